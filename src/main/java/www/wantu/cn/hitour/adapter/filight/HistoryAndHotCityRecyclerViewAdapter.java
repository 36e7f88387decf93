/*
 * Shows a list of airports, one row each, labelled with the airport's Chinese city name. Tapping a
 * row passes that row's Airport to the listener registered through setOnItemClickListener.
 */
package www.wantu.cn.hitour.adapter.filight;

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
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

/**
 * desc : 历史或热门城市 列表适配器
 */

public class HistoryAndHotCityRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {



    /**
     * The list is kept by reference; a null list gives zero rows.
     */
    private ArrayList<Airport> airports;
    /**
     * This must be set before any row is tapped, because the click calls it without checking for
     * null.
     */
    private OnItemClickListener mOnItemClickListener;

    public HistoryAndHotCityRecyclerViewAdapter(ArrayList<Airport> airports) {
        this.airports = airports;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_history_hot_city_airport_item_view_holder_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Airport airport = airports.get(position);
        ((ViewHolder) holder).cityNameTv.setText(airport.getCity_cn_name());

        // The listener is replaced on each bind and captures the airport at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mOnItemClickListener.onClick(airport);
            }
        });
    }

    @Override
    public int getItemCount() {
        return airports == null ? 0 : airports.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flight_history_hot_city_item_tv)
        TextView cityNameTv;

        ViewHolder(View view, HistoryAndHotCityRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }


    /**
     * Package-private, so only classes in this package can implement it or register through
     * setOnItemClickListener.
     */
    interface OnItemClickListener {
        void onClick(Airport airport);
    }


    /**
     * Setting a new listener replaces the earlier one and affects clicks on rows that are already
     * bound.
     */
    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
