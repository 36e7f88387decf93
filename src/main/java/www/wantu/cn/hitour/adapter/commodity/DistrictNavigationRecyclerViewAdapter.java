/*
 * Shows a list of district tabs and highlights the one whose tab_id equals the stored current id
 * with a visible line and red text. Clicking a tab stores its id as current and rebinds every row
 * through notifyDataSetChanged, which clears the old highlight. It then passes the id to the
 * listener given to setOnItemClickListener. setCurrent only changes the field, so rows already
 * bound keep their look until they are bound again.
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
import www.wantu.cn.hitour.model.http.entity.product.DistrictTabs;

public class DistrictNavigationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DistrictTabs> tabsList;
    /**
     * Holds a tab_id, not a list position; it starts at 0, so until setCurrent is called only a
     * tab whose id is 0 is highlighted.
     */
    private int current;
    private Activity activity;

    public DistrictNavigationRecyclerViewAdapter(List<DistrictTabs> list, Activity activity) {
        this.tabsList = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.district_navigation_layout_item, parent, false);
        return new DistrictTabsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DistrictTabsHolder tabsHolder = (DistrictTabsHolder) holder;
        tabsHolder.title.setText(tabsList.get(position).name);
        // Both branches set visibility and color because holders are reused, so a row that was
        // highlighted must be reset when it is bound to another tab.
        if (tabsList.get(position).tab_id == current) {
            tabsHolder.line.setVisibility(View.VISIBLE);
            tabsHolder.title.setTextColor(activity.getResources().getColor(R.color.my_text_red));
        } else {
            tabsHolder.line.setVisibility(View.GONE);
            tabsHolder.title.setTextColor(activity.getResources().getColor(R.color.gray));
        }
        tabsHolder.navigationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position captured at bind time is used here, and the full rebind that
                // follows refreshes every row's captured position. A listener must be set before
                // any tab is clicked, since it is called without a check.
                current = tabsList.get(position).tab_id;
                notifyDataSetChanged();
                mOnItemClickListener.onClick(tabsList.get(position).tab_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabsList == null ? 0 : tabsList.size();
    }

    static class DistrictTabsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.navigation_item)
        LinearLayout navigationItem;

        DistrictTabsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int tabId);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
