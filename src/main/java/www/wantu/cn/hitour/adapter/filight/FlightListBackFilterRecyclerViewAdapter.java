/*
 * Shows the choices for one category on the return-flight filter screen, plus an optional
 * price-range row. Index 0 of the list holds an Integer category code and doubles as the "不限" row,
 * meaning no option chosen. getItemViewType sends FlightFilterExpense entries to the seek-bar
 * holder and every other entry to the option holder. onBindViewHolder marks a row selected by
 * reading the fragment's backSelected* collections. Row taps go to the OnItemClickListener, and
 * seek-bar moves go to filterFragment.setSelectPrice. For the AIRPORT and INTERNATION_TIME_FILTER
 * categories, setShowTitle and setArrItem should be called before binding, because arrPosition
 * divides departure rows from arrival rows.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.fragment.flight.FlightBackListFilterFragment;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.RangeSeekBar;
import www.wantu.cn.hitour.model.http.entity.flight.FlightAircraft;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirline;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirport;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterExpense;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterTime;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;

public class FlightListBackFilterRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {


    /**
     * These are the two view-type codes. Any entry that is not a FlightFilterExpense gets
     * FLIGHT_FILTER, and that includes the Integer at index 0.
     */
    private static final int FLIGHT_EXPENSE = 1;
    private static final int FLIGHT_FILTER = 2;
    private Context context;
    /**
     * The list holds mixed types. Index 0 is the Integer category code. The other entries are cast
     * according to that code: FlightFilterAirline, FlightFilterTime.Time, String, CityBean,
     * FlightAircraft or FlightFilterAirport. A FlightFilterExpense can also appear for the price
     * row.
     */
    private List<Object> list;
    /**
     * The fragment supplies the selection state (the backSelected* collections and is_domestic)
     * and receives price changes. Binding only reads the selection collections here.
     */
    private FlightBackListFilterFragment filterFragment;
    /**
     * When true, row 0 of the AIRPORT and INTERNATION_TIME_FILTER categories shows a "起飞" section
     * title above it.
     */
    private boolean isShowTitle = false;
    /**
     * This is the index of the arrival "不限" row. Rows after it are arrival options, and rows from
     * 1 up to it are departure options. It defaults to 0, so if it is never set, every row after
     * index 0 is treated as an arrival option.
     */
    private int arrPosition;

    /**
     * The listener receives the tapped position and the raw list element at that position. For row
     * 0 the element is the Integer category code, not an option object.
     */
    public interface OnItemClickListener {
        public void onClick(int position, Object model);
    }
    private OnItemClickListener mOnItemClickListener;

    public FlightListBackFilterRecyclerViewAdapter(Context context, List<Object> list, FlightBackListFilterFragment filterFragment) {
        this.context = context;
        this.list = list;
        this.filterFragment = filterFragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the class of the element decides the view type. For example, the list [code,
        // expense] gives types FLIGHT_FILTER, then FLIGHT_EXPENSE.
        Object object = list.get(position);
        if (object instanceof FlightFilterExpense) {
            return FLIGHT_EXPENSE;
        }
        return FLIGHT_FILTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns these two codes, so the null return below is not
        // reached through this adapter's own type lookup.
        if (viewType == FLIGHT_FILTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_filter_list_view_holder_layout, parent, false);
            return new FilterViewHolder(view, this);
        } else if (viewType == FLIGHT_EXPENSE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_filter_list_expense_layout, parent, false);
            return new ExpenseViewHolder(view, this);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Option rows and the price row are bound separately. Each branch sets every piece of view
        // state it uses, because holders are recycled across positions.
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            // the first list element holds the filter type
            int ftype = (int) list.get(0);
            // Row 0 is always the "不限" row. It is shown as selected exactly when the fragment's
            // selection collection for this category is empty.
            if (position == 0) {
                filterViewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                filterViewHolder.flightFilterItemTv.setText("不限");
                // If the code matches no case, the row's selected state is left as it was.
                // DEP_TIME_FILTER and INTERNATION_TIME_FILTER both test backSelectedDepTimes here.
                switch (ftype) {
                    case FlightBackListFilterFragment.AIRLINE_FILTER:
                        if (filterFragment.backSelectedFlightFilterAirlines.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.DEP_TIME_FILTER:
                        if (filterFragment.backSelectedDepTimes.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.TRANSIT_OR_DIRECT_FILTER:
                        if (filterFragment.backSelectedDirectOrTransits.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.CLASS_TYPE_FILTER:
                        if (filterFragment.backSelectedClassTypes.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.TRANSIT_CITY_FILTER:
                        if (filterFragment.backSelectedCities.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.AIRCRAFT_FILTER:
                        if (filterFragment.backSelectedAircraft.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.AIRPORT:
                        // The "起飞" title marks the departure half of a list that also holds
                        // arrival rows. The arrival half gets its own "到达" title at arrPosition.
                        if (isShowTitle) {
                            filterViewHolder.flightFilterTitleTv.setText("起飞");
                            filterViewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                        } else {
                            filterViewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                        }
                        if (filterFragment.backSelectedDepAirport.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.INTERNATION_TIME_FILTER:
                        if (isShowTitle) {
                            filterViewHolder.flightFilterTitleTv.setText("起飞");
                            filterViewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                        } else {
                            filterViewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                        }
                        if (filterFragment.backSelectedDepTimes.size() == 0) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                }
                // Row 0 never shows the leading icon. Only airline option rows turn it on.
                filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
            } else {
                // The title is hidden by default for option rows. The AIRPORT and
                // INTERNATION_TIME_FILTER cases show it again only at arrPosition.
                filterViewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                switch (ftype) {
                    case FlightBackListFilterFragment.AIRLINE_FILTER:
                        // Airline rows are the only rows that show a leading image. The logo is
                        // loaded with GlideApp into the start icon.
                        final FlightFilterAirline airline = (FlightFilterAirline) list.get(position);
                        filterViewHolder.flightFilterItemStartIv.setVisibility(View.VISIBLE);
                        GlideApp.with(context).load(airline.getLogo_image())
                                .into(filterViewHolder.flightFilterItemStartIv);
                        filterViewHolder.flightFilterItemTv.setText(airline.getName());
                        // The selected check compares whole FlightFilterAirline objects, so it
                        // relies on that class's equals.
                        if (filterFragment.backSelectedFlightFilterAirlines.contains(airline)) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.DEP_TIME_FILTER:
                        final FlightFilterTime.Time time = (FlightFilterTime.Time) list.get(position);
                        filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                        // The label is formatted as before, two spaces, dash, two spaces, after,
                        // then the name. For example, "06:00", "12:00" and "Morning" give "06:00
                        // -  12:00  Morning".
                        filterViewHolder.flightFilterItemTv.setText(
                                time.getTimebefore()+"  -  "+time.getTimeafter()+"  "+ time.getName());
                        if (filterFragment.backSelectedDepTimes.contains(time)) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.TRANSIT_OR_DIRECT_FILTER:
                        String dirOrTran = (String) list.get(position);
                        filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                        String txt = dirOrTran;
                        // Every value except "直达" gets a prefix: "经停" when the fragment's
                        // is_domestic is true, otherwise "转机".
                        if (!TextUtils.equals("直达",dirOrTran)){
                            if (filterFragment.is_domestic){
                                txt = "经停" + dirOrTran;
                            }else {
                                txt = "转机" + dirOrTran;
                            }
                        }
                        filterViewHolder.flightFilterItemTv.setText(txt);
                        // Selection is checked against the raw list string, not the prefixed label
                        // text.
                        if (filterFragment.backSelectedDirectOrTransits.contains(dirOrTran)) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.CLASS_TYPE_FILTER:
                        String ctype = (String) list.get(position);
                        filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                        filterViewHolder.flightFilterItemTv.setText(ctype);
                        if (filterFragment.backSelectedClassTypes.contains(ctype)) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.TRANSIT_CITY_FILTER:
                        // Transit cities show the Chinese city name. The row is marked selected
                        // when the whole CityBean is in backSelectedCities.
                        final FlightSegment.DepartureAirportBean.CityBean cityBean = (FlightSegment.DepartureAirportBean.CityBean) list.get(position);
                        filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                        filterViewHolder.flightFilterItemTv.setText(cityBean.getCity_cn_name());
                        if (filterFragment.backSelectedCities.contains(cityBean)) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.AIRCRAFT_FILTER:
                        final FlightAircraft aircraft = (FlightAircraft) list.get(position);
                        filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                        filterViewHolder.flightFilterItemTv.setText(aircraft.getName());
                        // For aircraft, the selection collection is compared with getValue(), not
                        // with the FlightAircraft object. Airports are handled the same way with
                        // getIata_code().
                        if (filterFragment.backSelectedAircraft.contains(aircraft.getValue())) {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                        } else {
                            filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                        }
                        break;
                    case FlightBackListFilterFragment.AIRPORT:
                        // The row at arrPosition is the arrival "不限" row with a "到达" title. It is
                        // selected when backSelectedArrAirport is empty.
                        if (arrPosition == position){
                            filterViewHolder.flightFilterTitleTv.setText("到达");
                            filterViewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                            filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            filterViewHolder.flightFilterItemTv.setText("不限");
                            if (filterFragment.backSelectedArrAirport.size() == 0) {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            // The break comes before the cast below, so the element stored at
                            // arrPosition is never cast to FlightFilterAirport.
                            break;
                        }else {
                            filterViewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                        }
                        final FlightFilterAirport airport = (FlightFilterAirport) list.get(position);
                        // Take a list [code, depA, depB, marker, arrC] with arrPosition 3. Rows 1
                        // and 2 are checked against backSelectedDepAirport. Row 4 is checked
                        // against backSelectedArrAirport. Both checks use the IATA code.
                        if (position>arrPosition){
                            filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            filterViewHolder.flightFilterItemTv.setText(airport.getName());
                            if (filterFragment.backSelectedArrAirport.contains(airport.getIata_code())) {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                        }else {
                            filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            filterViewHolder.flightFilterItemTv.setText(airport.getName());
                            if (filterFragment.backSelectedDepAirport.contains(airport.getIata_code())) {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                        }
                        break;
                    case FlightBackListFilterFragment.INTERNATION_TIME_FILTER:
                        // This mirrors the AIRPORT case for times. The arrPosition row is the
                        // arrival "不限" row, and it is selected when backSelectedArrTimes is empty.
                        if (arrPosition == position){
                            filterViewHolder.flightFilterTitleTv.setText("到达");
                            filterViewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                            filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            filterViewHolder.flightFilterItemTv.setText("不限");
                            if (filterFragment.backSelectedArrTimes.size() == 0) {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        }
                        filterViewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                        final FlightFilterTime.Time arrtime = (FlightFilterTime.Time) list.get(position);
                        // Arrival time rows are checked against backSelectedArrTimes. Departure
                        // time rows are checked against backSelectedDepTimes, the same collection
                        // DEP_TIME_FILTER uses.
                        if (position>arrPosition){
                            filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            filterViewHolder.flightFilterItemTv.setText(
                                    arrtime.getTimebefore()+"  -  "+arrtime.getTimeafter()+"  "+ arrtime.getName());
                            if (filterFragment.backSelectedArrTimes.contains(arrtime)) {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        }else{
                            filterViewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            filterViewHolder.flightFilterItemTv.setText(
                                    arrtime.getTimebefore()+"  -  "+arrtime.getTimeafter()+"  "+ arrtime.getName());
                            if (filterFragment.backSelectedDepTimes.contains(arrtime)) {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                filterViewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        }
                }
            }
            // A new listener is attached on every bind. It captures this bind's position and reads
            // the list element when the tap happens. mOnItemClickListener has to be set before any
            // tap.
            filterViewHolder.flightFilterViewHolderLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClick(position,list.get(position));
                }
            });
        } else if (holder instanceof ExpenseViewHolder) {
            final ExpenseViewHolder viewHolder = (ExpenseViewHolder) holder;
            // On this path the element is a FlightFilterExpense, whose fare bounds are strings
            // parsed with Integer.valueOf. A string that is not a number throws
            // NumberFormatException.
            final FlightFilterExpense expense = (FlightFilterExpense) list.get(position);
            int lowFare, highFare;
            // If the fragment holds no saved price range, or either of its bounds is null, the
            // thumbs cover the full range and the label reads "不限". Otherwise the saved range is
            // restored. For example, with bounds 300..5000 and a saved range of 800..2000, the
            // thumbs sit at 800 and 2000 and the label reads "¥800-¥2000".
            if (null == filterFragment.backSelectedExpense || filterFragment.backSelectedExpense.getLowfare() == null || filterFragment.backSelectedExpense.getHighfare() == null) {
                lowFare = Integer.valueOf(expense.getLowfare());
                highFare = Integer.valueOf(expense.getHighfare());
                viewHolder.flightFilterExpenseTv.setText("不限");
            } else {
                lowFare = Integer.valueOf(filterFragment.backSelectedExpense.getLowfare());
                highFare = Integer.valueOf(filterFragment.backSelectedExpense.getHighfare());
                viewHolder.flightFilterExpenseTv.setText("¥" + lowFare + "-¥" + highFare);
            }
            // The scale always spans this item's full fare bounds. Only the thumb positions depend
            // on the saved range.
            viewHolder.seekBar.setRange(Integer.valueOf(expense.getLowfare()), Integer.valueOf(expense.getHighfare()));
            viewHolder.seekBar.setValue(lowFare, highFare);
            viewHolder.seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    boolean isSelect;
                    int low = (int) leftValue;
                    int high = (int) rightValue;
                    // If both thumbs are back at the full bounds, there is no price filter. For
                    // example, with bounds 300..5000, a left value of 300.7 becomes 300 and gives
                    // isSelect false.
                    if (low == Integer.valueOf(expense.getLowfare()) && high == Integer.valueOf(expense.getHighfare())) {
                        viewHolder.flightFilterExpenseTv.setText("不限");
                        isSelect = false;
                    } else {
                        viewHolder.flightFilterExpenseTv.setText("¥" + low + "-¥" + high);
                        isSelect = true;
                    }
                    // The fragment gets the range as strings together with whether it restricts
                    // anything. It gets this on every change, not only when a drag ends.
                    filterFragment.setSelectPrice(String.valueOf(low), String.valueOf(high), isSelect);
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });
            // The end labels always show the full fare bounds, whatever range is saved.
            viewHolder.flightPriceTv.setText("价格区间");
            viewHolder.lowPriceTv.setText("¥" + expense.getLowfare());
            viewHolder.highPriceTv.setText("¥" + expense.getHighfare());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    /**
     * This listener receives taps from option rows only. The price row reports through
     * setSelectPrice instead.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * This only affects row 0 of the AIRPORT and INTERNATION_TIME_FILTER categories. Set it before
     * binding, or call a refresh afterwards.
     */
    public void setShowTitle(boolean isShowTitle){
        this.isShowTitle = isShowTitle;
    }
    /**
     * This should hold the index of the arrival "不限" row within the list. It only matters for the
     * AIRPORT and INTERNATION_TIME_FILTER categories.
     */
    public void setArrItem(int arrPosition){
        this.arrPosition = arrPosition;
    }

    /**
     * This holder is used for every non-price row, including row 0. Its fields are filled by
     * ButterKnife.bind from the annotated ids.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flight_filter_item_start_iv)
        ImageView flightFilterItemStartIv;
        @BindView(R.id.flight_filter_item_tv)
        TextView flightFilterItemTv;
        @BindView(R.id.check_item_end_iv)
        ImageView checkItemEndIv;
        @BindView(R.id.flight_filter_view_holder_ll)
        LinearLayout flightFilterViewHolderLl;
        @BindView(R.id.flight_filter_title_tv)
        TextView flightFilterTitleTv;
        @BindView(R.id.flight_filter_title_ll)
        LinearLayout flightFilterTitleLl;
        @BindView(R.id.line_view)
        View lineView;

        FilterViewHolder(View view, FlightListBackFilterRecyclerViewAdapter presenter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder is used for the price row. It holds the RangeSeekBar, the "价格区间" header, the
     * range label, and the two end labels.
     */
    public static class ExpenseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.seek_bar)
        RangeSeekBar seekBar;
        @BindView(R.id.flight_price_tv)
        TextView flightPriceTv;
        @BindView(R.id.flight_filter_expense_tv)
        TextView flightFilterExpenseTv;
        @BindView(R.id.low_price_tv)
        TextView lowPriceTv;
        @BindView(R.id.high_price_tv)
        TextView highPriceTv;

        ExpenseViewHolder(View view, FlightListBackFilterRecyclerViewAdapter presenter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
