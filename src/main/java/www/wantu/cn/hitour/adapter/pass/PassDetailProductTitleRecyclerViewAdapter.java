/*
 * Shows a row of product tag tabs, one for each string in dataList. The tab at index tag is drawn
 * black with an underline, and the rest are grey. A tap on a tab's container stores its index,
 * rebinds every row to move the highlight, and then passes the index to the listener. setTag
 * stores a new index without rebinding, so the change shows only when rows are next bound.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;

/*
 * @Description 产品tag
 */
public class PassDetailProductTitleRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;

    private OnItemClickListener mOnItemClickListener;// 点击导航事件接口

    /**
     * Selected index; it starts at 0, so the first tag is highlighted first.
     */
    private int tag;

    /**
     * Raw list read as Strings; an element of another type fails the cast in onBindViewHolder.
     */
    private List dataList;

    // 构造方法
    PassDetailProductTitleRecyclerViewAdapter(Context context, List dataList) {

        this.context = context;

        this.dataList = dataList;

        this.tag = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pass_detail_product_navigation_item, parent, false);
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NavigationViewHolder navigationHolder = (NavigationViewHolder) holder;

        String type = (String) dataList.get(position);
        navigationHolder.textTv.setText(type);

        //设置card边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first tab gets 20dp on both sides and every other tab gets 20dp only on its right.
        // Three tabs lay out as 20dp, A, 20dp, B, 20dp, C, 20dp.
        if (position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(context, 20), 0, DensityUtil.dp2px(context, 20), 0);
        } else {
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(context, 20), 0);
        }

        // Both branches set colour and underline, so a recycled holder never keeps its old state.
        if (tag == position) {
            //选择
            navigationHolder.textTv.setTextColor(context.getResources().getColor(R.color.black));
            navigationHolder.line.setVisibility(View.VISIBLE);
        } else {
            //没选择
            navigationHolder.textTv.setTextColor(context.getResources().getColor(R.color.gray));
            navigationHolder.line.setVisibility(View.GONE);
        }

        // The listener sits on the inner container rather than the whole row, so only taps inside
        // the container select the tab.
        navigationHolder.navigationLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                tag = position;
                // Rebinding every row clears the underline from the previously selected tab.
                notifyDataSetChanged();

                // The listener must be set before any tap, since it is called without a null
                // check.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.navigation_ll)
        LinearLayout navigationLl;
        @BindView(R.id.text_tv)
        TextView textTv;
        @BindView(R.id.line)
        View line;

        NavigationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 重新定义tag
    public void setTag(int t) {
        // There is no rebind here, so the new highlight appears only after the host refreshes the
        // list or rows are bound again.
        this.tag = t;
    }

    // 修改监听器
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    // 定义回调接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
