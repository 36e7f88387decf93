/*
 * Drives a mixed flight city/airport picker list from one List<Object>. Position 0 is always a
 * header. String elements become index headings, ArrayList elements become an embedded
 * three-column grid of history or hot airports, and every other element is bound as an Airport
 * row. getItemViewType picks a VIEW_TYPE from the position and the element's runtime type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Taps on plain
 * rows and in the nested grids all go to the single listener given to setOnItemClickListener.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

/**
 * 城市/机场列表适配器
 */
public class FlightCityListRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Element order defines the screen order. Element 0 is never bound, whatever its type.
     * Elements that are neither String nor ArrayList must be Airport, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    private List<Object> listData;
    /**
     * Read only when a tap happens, not at bind time, so rows bound before the listener was set
     * still report to it.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context context;

    public FlightCityListRecyclerViewAdapter(List<Object> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Position is tested before type, so element 0 always gets the header even if it is a
        // String or an Airport.
        if (position == 0) {
            return VIEW_TYPE.SELECT_CITY_OR_COUNTRY_VIEW.ordinal();
        } else if (listData.get(position) instanceof String) {
            return VIEW_TYPE.INDEX_VIEW.ordinal();
        } else if (listData.get(position) instanceof ArrayList) {
            return VIEW_TYPE.HISTORY_AND_HOT_VIEW.ordinal();
        } else {
            return VIEW_TYPE.CITY_AIRPORT_VIEW.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The enum ordinals serve as the int view types returned by getItemViewType, so both
        // methods stay consistent as long as they use the same enum.
        if (viewType == VIEW_TYPE.SELECT_CITY_OR_COUNTRY_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_city_airport_header_view_holder, parent, false);
            return new HeaderViewHolder(view, this);
        } else if (viewType == VIEW_TYPE.INDEX_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_city_airport_index_view_holder_layout, parent, false);
            return new IndexViewHolder(view, this);
        } else if (viewType == VIEW_TYPE.HISTORY_AND_HOT_VIEW.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_history_hot_city_airport_view_holder_layout, parent, false);
            return new HistoryAndHotCityViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_city_airport_view_holder_layout, parent, false);
            return new CityAirportViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header layout has no bound content.
        if (holder instanceof HeaderViewHolder) {
            //头部
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        } else if (holder instanceof IndexViewHolder) {
            //根据位置，设置索引，索引后面是历史搜索和热门城市
            String index = (String) listData.get(position);
            IndexViewHolder viewHolder = (IndexViewHolder) holder;
            // The markers "历" and "热" expand to the full headings "历史选择" and "热门城市" with the
            // divider hidden. Any other string, such as a letter "A", is shown as-is with the
            // divider visible. The visibility is set in every branch because holders are recycled.
            switch (index) {
                case "历":
                    viewHolder.flightIndexItemTv.setText("历史选择");
                    viewHolder.dividingLineView.setVisibility(View.INVISIBLE);
                    break;
                case "热":
                    viewHolder.flightIndexItemTv.setText("热门城市");
                    viewHolder.dividingLineView.setVisibility(View.INVISIBLE);
                    break;
                default:
                    viewHolder.flightIndexItemTv.setText(index);
                    viewHolder.dividingLineView.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof HistoryAndHotCityViewHolder) {
            //历史搜索和热门城市
            ArrayList<Airport> airports = (ArrayList<Airport>) listData.get(position);
            HistoryAndHotCityViewHolder viewHolder = (HistoryAndHotCityViewHolder) holder;
            // A fresh layout manager and nested adapter are created on every bind, so a recycled
            // holder never keeps the previous grid's airports.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            viewHolder.flightHistoryHotCityRv.setLayoutManager(layoutManager);
            HistoryAndHotCityRecyclerViewAdapter adapter = new HistoryAndHotCityRecyclerViewAdapter(airports);
            viewHolder.flightHistoryHotCityRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new HistoryAndHotCityRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(Airport airport) {
                    // Forwards the nested grid's selection to this adapter's listener, so callers
                    // handle both kinds of taps in one place.
                    mOnItemClickListener.onClick(airport);
                }
            });
        } else {
            // Final so that the click handler below captures this row's airport.
            final Airport airport = (Airport) listData.get(position);
            CityAirportViewHolder viewHolder = (CityAirportViewHolder) holder;
            // Only the city name is written here; the airport and end labels keep whatever the
            // layout or an earlier bind left in them.
            viewHolder.flightCityAirportItemCityTv.setText(airport.getCity_cn_name());
            // The click handler is replaced on each bind, so a recycled row reports its current
            // airport and not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO analytics SDK before passing it on.
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClick(airport);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return null == listData ? 0 : listData.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 回调
     */
    public interface OnItemClickListener {
        /**
         * 单个元素点击事件回调
         *
         * @param airport 被选中的机场/城市信息
         */
        public void onClick(Airport airport);
    }

    /**
     * The declaration order fixes the ordinals 0 to 3 that are used as view types.
     */
    private enum VIEW_TYPE {
        /**
         * 头部部分布局
         */
        SELECT_CITY_OR_COUNTRY_VIEW,
        /**
         * 索引部分布局
         */
        INDEX_VIEW,
        /**
         * 历史记录和热门城市部分布局
         */
        HISTORY_AND_HOT_VIEW,
        /**
         * 所有城市机场部分布局
         */
        CITY_AIRPORT_VIEW;
    }

    /**
     * Keeps the inflated header layout as it is; nothing inside it is looked up or bound.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View view, FlightCityListRecyclerViewAdapter adapter) {
            super(view);

        }
    }

    static class IndexViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flight_index_item_tv)
        TextView flightIndexItemTv;
        @BindView(R.id.dividing_line_view)
        View dividingLineView;

        /**
         * ButterKnife.bind fills the label and divider fields before onBindViewHolder uses them.
         */
        IndexViewHolder(View view, FlightCityListRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 历史搜索热门城市
     */
    static class HistoryAndHotCityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flight_history_hot_city_rv)
        RecyclerView flightHistoryHotCityRv;

        /**
         * The nested RecyclerView is bound here, while its layout manager and adapter are attached
         * later on every bind.
         */
        HistoryAndHotCityViewHolder(View view, FlightCityListRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 所有列表(机场/城市)部分
     *
     */
    static class CityAirportViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flight_city_airport_item_city_tv)
        TextView flightCityAirportItemCityTv;
        @BindView(R.id.flight_city_airport_item_airport_tv)
        TextView flightCityAirportItemAirportTv;
        @BindView(R.id.flight_city_airport_item_end_tv)
        TextView flightCityAirportItemEndTv;
        @BindView(R.id.flight_city_airport_view_holder_ll)
        LinearLayout flightCityAirportViewHolderLl;

        /**
         * All four fields are bound, though onBindViewHolder writes only the city label.
         */
        CityAirportViewHolder(View view, FlightCityListRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
