/*
 * Shows Destination search results in a RecyclerView, one row per list entry, and passes a tapped
 * row's Destination to a listener. onCreateViewHolder inflates the row layout, and ViewHolder
 * binds its views through ButterKnife. onBindViewHolder then fills that row from the entry at the
 * same position and attaches the click handler. The constructor keeps the caller's list by
 * reference, so rows show whatever the list holds when they are bound.
 */
package www.wantu.cn.hitour.adapter.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import www.wantu.cn.hitour.model.http.entity.home.Destination;

public class SearchDestinationResultRvAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<Destination> destinations;
    /**
     * Must be set with setOnItemClickListener before a row is tapped, because the click handler
     * calls it directly.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onClick(Destination destination);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public SearchDestinationResultRvAdapter(Activity activity, ArrayList<Destination> destinations) {
        this.activity = activity;
        this.destinations = destinations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flight_city_airport_view_holder_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position must lie within the list size; getItemCount keeps RecyclerView inside that
        // range.
        Destination destination = destinations.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.flightCityAirportItemCityTv.setText(destination.cn_name);
        // TextUtils.equals also returns true when both codes are null, so such an entry takes the
        // country branch. Clearing the second text in that branch matters because a recycled
        // holder may still show the country name of an earlier city row.
        if (TextUtils.equals(destination.country_code, destination.city_code)) {
            viewHolder.flightCityAirportItemEndTv.setText("国家");
            viewHolder.flightCityAirportItemAirportTv.setText("");
        } else {
            viewHolder.flightCityAirportItemEndTv.setText("城市");
            viewHolder.flightCityAirportItemAirportTv.setText(destination.country_cn_name);
        }

        // A fresh listener replaces the one set at the holder's previous position, so a recycled
        // row reports the Destination it shows now.
        viewHolder.flightCityAirportViewHolderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mOnItemClickListener.onClick(destination);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested and get is never called on it.
        return null == destinations ? 0 : destinations.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flight_city_airport_view_holder_ll)
        LinearLayout flightCityAirportViewHolderLl;
        @BindView(R.id.flight_city_airport_item_city_tv)
        TextView flightCityAirportItemCityTv;
        @BindView(R.id.flight_city_airport_item_airport_tv)
        TextView flightCityAirportItemAirportTv;
        @BindView(R.id.flight_city_airport_item_end_tv)
        TextView flightCityAirportItemEndTv;

        /**
         * The adapter argument is not kept; ButterKnife.bind fills the four annotated fields from
         * itemView.
         */
        ViewHolder(View itemView, SearchDestinationResultRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
