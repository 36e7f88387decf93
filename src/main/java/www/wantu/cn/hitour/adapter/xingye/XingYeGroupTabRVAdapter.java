/*
 * Shows tour group tabs, one inflated row per bean. The selected bean gets the gray_6 text colour
 * and a visible indicator; the others get gray_5 and a hidden indicator. Each holder binds its
 * views through the generated binding and forwards row clicks, with the bean at the clicked
 * position, to the listener set by setOnItemClickListener. The adapter keeps the caller's list
 * reference, so selection flags changed on those beans show only after the adapter is notified.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.xingye.XingyeListGroup;

public class XingYeGroupTabRVAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<XingyeListGroup.TourListBean> listData;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is stored as given, not copied; a null list gives zero items through getItemCount.
     */
    public XingYeGroupTabRVAdapter(List<XingyeListGroup.TourListBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    @NonNull
    @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_tab_vh, parent, false);
        return new TabViewHolder(view, this);
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        XingyeListGroup.TourListBean bean = listData.get(position);
        tabViewHolder.tabTv.setText(bean.tab_name);
        // Both branches set the colour and the visibility, so a recycled holder never keeps the
        // previous row's look.
        if (bean.isSelected) {
            tabViewHolder.tabTv.setTextColor(ContextCompat.getColor(context, R.color.gray_6));
            tabViewHolder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            tabViewHolder.tabTv.setTextColor(ContextCompat.getColor(context, R.color.gray_5));
            tabViewHolder.indicatorView.setVisibility(View.GONE);
        }
    }

    @Override public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tab_tv) TextView tabTv;
        @BindView(R.id.indicator_view) View indicatorView;

        /**
         * The holder keeps the adapter so that a click reads the listener and the list at click
         * time, not at creation.
         */
        TabViewHolder(View view, final XingYeGroupTabRVAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is not tied to a current item, for example
                    // while it is being removed, so the click is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // A listener must be set before any row is clicked, because it is read here
                    // without a null check.
                    adapter.mOnItemClickListener.onClick(adapter.listData.get(position));
                }
            });
        }
    }

    public interface OnItemClickListener {

        void onClick(XingyeListGroup.TourListBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
