/*
 * Lists airport search results, one row per Airport in the given list, and passes the tapped
 * Airport to the listener set with setOnItemClickListener. Every row uses the same layout, so
 * onCreateViewHolder ignores the view type. onBindViewHolder writes the city name and a second
 * line whose content depends on whether the entry stands for a whole city.
 */
package www.wantu.cn.hitour.adapter.filight;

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

import java.util.ArrayList;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

public class SearchAirportsResultRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; a null list shows no rows.
     */
    private ArrayList<Airport> airports;

    private OnItemClickListener mOnItemClickListener;

    public SearchAirportsResultRecyclerViewAdapter(ArrayList<Airport> airports) {
        this.airports = airports;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flight_city_airport_view_holder_layout, parent, false);
        return new ViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Airport airport = airports.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.flightCityAirportItemCityTv.setText(airport.getCity_cn_name());
        // City entries read "所有机场 " plus the city code, for example "所有机场 BJS". Airport entries
        // read the name, a space and the airport code, for example "首都国际机场 PEK".
        String info = airport.is_city() ?
                "所有机场 " + airport.getCity_iata_code() :
                airport.getAirport_cn_name() + " " + airport.getAirport_iata_code();
        viewHolder.flightCityAirportItemAirportTv.setText(info);

        // The listener is set again on each bind, so a recycled row passes its current Airport. It
        // is called without a null check, so it must be set before rows can be tapped.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flight_city_airport_item_city_tv)
        TextView flightCityAirportItemCityTv;
        @BindView(R.id.flight_city_airport_item_airport_tv)
        TextView flightCityAirportItemAirportTv;
        @BindView(R.id.flight_city_airport_item_end_tv)
        TextView flightCityAirportItemEndTv;
        @BindView(R.id.flight_city_airport_view_holder_ll)
        LinearLayout flightCityAirportViewHolderLl;

        ViewHolder(View itemView,
                   SearchAirportsResultRecyclerViewAdapter searchAirportsResultRecyclerViewAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(Airport airport);
    }

}
