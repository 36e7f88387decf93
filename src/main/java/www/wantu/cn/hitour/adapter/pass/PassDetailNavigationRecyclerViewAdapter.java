/*
 * Shows a row of equal-width navigation tabs and highlights the tab whose index is stored in tag.
 * Each bind sizes its cell to a share of the width, sets the title, and picks the highlight colour
 * and underline by comparing its position with tag. A tap stores the new index and rebinds every
 * row so only one tab stays highlighted. It then reports the index to the listener given through
 * setOnItemClickListener. setTag moves the highlight the same way, but without a callback.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailNavigationModel;

/*
 * @Description 通行证详情导航adapter
 */
public class PassDetailNavigationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Total width the tabs share, split evenly among them in onBindViewHolder.
     */
    private int cardWidth;

    private OnItemClickListener mOnItemClickListener;// 点击导航事件接口

    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is selected before any tap.
     */
    private int tag;

    private List<PassDetailNavigationModel> navigationList;

    // 构造方法
    public PassDetailNavigationRecyclerViewAdapter(Activity ac, List<PassDetailNavigationModel> navigationList) {
        this.activity = ac;

        this.navigationList = navigationList;

        this.tag = 0;

        // Screen width minus 92dp. For example, on a 1080px screen at density 3, 92dp is 276px,
        // which leaves 804px.
        cardWidth = DensityUtil.getScreenWidth(ac) - DensityUtil.dp2px(ac, 92);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pass_detail_navigation_adapter_item, parent, false);
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NavigationViewHolder navigationHolder = (NavigationViewHolder) holder;

        ViewGroup.LayoutParams layoutParams = navigationHolder.itemView.getLayoutParams();
        // Each tab gets an equal share; for example, 804px over 4 tabs gives 201px each, and
        // integer division drops any remainder. The list is non-empty here, because rows are bound
        // only when getItemCount is above zero.
        layoutParams.width = cardWidth / navigationList.size();
        navigationHolder.itemView.setLayoutParams(layoutParams);

        navigationHolder.navigationText.setText(navigationList.get(position).title);

        // Colour and underline are set in both branches, so a recycled holder never keeps the look
        // of its previous position.
        if (position == tag) {
            navigationHolder.navigationText.setTextColor(activity.getResources().getColor(R.color.pass_detail_navigation));
            navigationHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            navigationHolder.navigationText.setTextColor(activity.getResources().getColor(R.color.white));
            navigationHolder.lineView.setVisibility(View.GONE);
        }


        navigationHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                tag = position;
                // A full refresh is needed so the previously highlighted row is rebound and loses
                // its colour and underline.
                notifyDataSetChanged();

                // The listener must be set before the first tap, since it is called without a null
                // check.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return navigationList == null ? 0 : navigationList.size();
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.navigation_text)
        TextView navigationText;
        @BindView(R.id.line_view)
        View lineView;


        NavigationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 重新定义tag
    public void setTag(int t) {
        this.tag = t;
        // Rebinds all rows so the highlight moves at once.
        notifyDataSetChanged();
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
