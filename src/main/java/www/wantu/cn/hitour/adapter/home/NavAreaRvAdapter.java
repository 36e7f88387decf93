/*
 * Shows a list of NavArea entries as text rows, marking each row selected when its entry's
 * selected flag is set, and hands a tapped row's NavArea to the listener given through
 * setOnItemClickListener. The constructor keeps the caller's list itself rather than a copy, so
 * edits to it appear once the adapter is notified. Each holder wires its click handler once, when
 * it is created, and looks up the entry only at tap time.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.home.NavArea;

public class NavAreaRvAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private ArrayList<NavArea> areas;

    public NavAreaRvAdapter(ArrayList<NavArea> areas) {
        this.areas = areas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.destination_nav_area_vh_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavArea area = areas.get(position);
        ((ViewHolder) holder).areaNameTv.setText(area.title);
        ((ViewHolder) holder).itemView.setSelected(area.selected);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return areas == null ? 0 : areas.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_name_tv)
        TextView areaNameTv;

        ViewHolder(View itemView, final NavAreaRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The position is read at tap time, so a recycled holder reports the entry it
                    // shows now.
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) comes back while the row is being removed or a data change
                    // awaits layout; returning here avoids areas.get(-1).
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is called without a null check, so it must be set before rows
                    // can be tapped.
                    adapter.mOnItemClickListener.onClick(adapter.areas.get(position));
                }
            });
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(NavArea area);
    }

}
