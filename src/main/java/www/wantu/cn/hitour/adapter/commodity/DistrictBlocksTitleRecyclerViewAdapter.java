/*
 * Adapter for district category tabs, one per DistrictCategories entry, each titled with cityName
 * followed by the category name. current marks the highlighted tab; a click moves the highlight,
 * redraws all tabs and passes the position to the listener. setCityName should be called before
 * the tabs are bound, because the title reads that field at bind time.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.app.Activity;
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
import www.wantu.cn.hitour.model.http.entity.product.DistrictCategories;

public class DistrictBlocksTitleRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<DistrictCategories> dataList;

    /**
     * 条目点击事件
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Selected tab position, starting at 0 so the first tab is highlighted at first.
     */
    private int current;

    public DistrictBlocksTitleRecyclerViewAdapter(Activity activity, List<DistrictCategories> dataList) {

        this.activity = activity;
        this.dataList = dataList;
        current = 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.district_navigation_layout_item, parent, false);
        return new ListRecyclerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListRecyclerViewHolder listHolder = (ListRecyclerViewHolder) holder;
        // Only the first tab gets a 20dp left padding, converted to pixels for the screen density.
        // Other positions reset the padding to zero.
        if (position==0) {
            int padding=DensityUtil.dp2px(activity, 20f);
            listHolder.navigationItemLl.setPadding(padding,0,0,0);
        } else {
            listHolder.navigationItemLl.setPadding(0,0,0,0);
        }

        // The highlighted tab shows the underline and red text, and the other tabs hide the line
        // and use gray, which also resets recycled holders.
        if (position == current) {
            listHolder.line.setVisibility(View.VISIBLE);
            listHolder.title.setTextColor(activity.getResources().getColor(R.color.my_text_red));
        } else {
            listHolder.line.setVisibility(View.GONE);
            listHolder.title.setTextColor(activity.getResources().getColor(R.color.gray));
        }

        // cityName is read at bind time, so a later setCityName only shows on tabs bound
        // afterwards, e.g. after the next notifyDataSetChanged.
        listHolder.title.setText(cityName+dataList.get(position).category_name);

        listHolder.navigationItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The clicked position is the one captured when the holder was bound. The listener
                // from setOnItemClickListener must be set before the first click.
                current = position;
                notifyDataSetChanged();

                mOnItemClickListener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no extra row here: the tab count equals the list size, and a null list yields
        // no tabs.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Prefix placed before every tab title; set through setCityName.
     */
    private String cityName;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    static class ListRecyclerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.navigation_item)
        LinearLayout navigationItemLl;
        @BindView(R.id.line)
        TextView line;
        @BindView(R.id.title)
        TextView title;

        ListRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
