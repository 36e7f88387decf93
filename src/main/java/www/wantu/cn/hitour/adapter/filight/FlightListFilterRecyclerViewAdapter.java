/*
 * Drives the flight filter list from one shared List<Object>. Element 0 is an Integer naming the
 * filter kind and is also rendered as the "不限" (no limit) row. A FlightFilterExpense element gets
 * the price slider row, and every other element gets a plain selectable row. onBindViewHolder
 * reads the filter fragment's public selection collections to mark rows selected. Taps go to
 * whatever OnItemClickListener was set, and slider moves go to filterFragment.setSelectPrice. For
 * the airport and international time lists, the caller sets the arrival row index with setArrItem,
 * and optionally the title flag with setShowTitle. Both are read only when rows are bound.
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
import www.wantu.cn.hitour.fragment.flight.FlightListFilterFragment;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.RangeSeekBar;
import www.wantu.cn.hitour.model.http.entity.flight.FlightAircraft;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirline;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirport;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterExpense;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterTime;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;

public class FlightListFilterRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {


    /**
     * These are the view type ids from getItemViewType. Only these two values are produced, so the
     * final null return of onCreateViewHolder is not reached for this adapter's own types.
     */
    private static final int FLIGHT_EXPENSE = 1;
    private static final int FLIGHT_FILTER = 2;

    private Context context;
    /**
     * When true, the departure "no limit" row of the airport and international time lists shows
     * the 起飞 (departure) title. The 到达 (arrival) title at arrPosition is shown regardless of this
     * flag.
     */
    private boolean isShowTitle = false;
    // Index of the arrival "unlimited" item; items after it belong to the arrival section
    private int arrPosition;
    /**
     * Holds the caller's list by reference. Element 0 must be an Integer, because it is cast on
     * every FilterViewHolder bind.
     */
    private List<Object> list;
    /**
     * Supplies currentListType, is_domestic and the selection collections read during binding, and
     * receives price changes through setSelectPrice.
     */
    private FlightListFilterFragment filterFragment;


    public FlightListFilterRecyclerViewAdapter(Context context, List<Object> list, FlightListFilterFragment filterFragment) {
        this.context = context;
        this.list = list;
        this.filterFragment = filterFragment;

    }

    /**
     * Only a FlightFilterExpense element gets the slider layout. Everything else, including the
     * Integer at index 0, uses the plain filter row.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position) instanceof FlightFilterExpense) {
            return FLIGHT_EXPENSE;
        } else {
            return FLIGHT_FILTER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Rows are inflated against parent with attachToRoot false, because RecyclerView attaches
        // the item view itself.
        if (viewType == FLIGHT_FILTER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_filter_list_view_holder_layout, parent, false);
            return new FilterViewHolder(view, this);
        } else if (viewType == FLIGHT_EXPENSE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_filter_list_expense_layout, parent, false);
            return new ExpenseViewHolder(view, this);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof FilterViewHolder) {
            final FilterViewHolder viewHolder = (FilterViewHolder) holder;
            // The first list element holds the filter list type
            int listType = (Integer) list.get(0);
            // Position 0 is always the "no limit" row. It is selected exactly when the matching
            // selection collection is empty, so choosing it stands for clearing that filter.
            if (position == 0) {
                viewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                viewHolder.flightFilterItemTv.setText("不限");

                // Selection state and titles are set only when currentListType is 1. For any other
                // value, row 0 gets only its label and hidden title and icon, and every row keeps
                // the selected state its recycled view already had.
                if (filterFragment.currentListType == 1) {
                    switch (listType) {
                        case FlightListFilterFragment.AIRLINE_FILTER:
                            if (filterFragment.selectedFlightFilterAirlines.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }

                            break;
                        case FlightListFilterFragment.DEP_TIME_FILTER:
                            if (filterFragment.selectedDepTimes.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }

                            break;
                        case FlightListFilterFragment.TRANSIT_OR_DIRECT_FILTER:
                            if (filterFragment.selectedDirectOrTransits.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }

                            break;
                        case FlightListFilterFragment.CLASS_TYPE_FILTER:

                            if (filterFragment.selectedClassTypes.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        case FlightListFilterFragment.TRANSIT_CITY_FILTER:
                            if (filterFragment.selectedCities.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        case FlightListFilterFragment.AIRCRAFT_FILTER:
                            if (filterFragment.selectedAircraft.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        case FlightListFilterFragment.AIRPORT:
                            // isShowTitle controls only this departure heading. Without it, the
                            // title bar stays hidden on position 0.
                            if (isShowTitle) {
                                viewHolder.flightFilterTitleTv.setText("起飞");
                                viewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                            }
                            if (filterFragment.selectedDepAirport.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;

                        // INTERNATION_TIME_FILTER uses selectedDepTimes, the same collection as
                        // DEP_TIME_FILTER, for its departure section.
                        case FlightListFilterFragment.INTERNATION_TIME_FILTER:
                            if (isShowTitle) {
                                viewHolder.flightFilterTitleTv.setText("起飞");
                                viewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                            }


                            if (filterFragment.selectedDepTimes.size() == 0) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }

                            break;
                    }
                }


                // The leading icon is made visible only for airline logos, so the "no limit" row
                // always hides it.
                viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);

            } else {
                if (filterFragment.currentListType == 1) {
                    // Only position 0 and, in two-section lists, arrPosition show a title, so
                    // every other row hides it here. This undoes a title left on a recycled
                    // holder.
                    viewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                    switch (listType) {
                        case FlightListFilterFragment.AIRLINE_FILTER:
                            // Each case casts list.get(position) to the type its filter kind
                            // stores, so an element that does not match listType throws
                            // ClassCastException.
                            FlightFilterAirline airline = (FlightFilterAirline) list.get(position);
                            viewHolder.flightFilterItemStartIv.setVisibility(View.VISIBLE);
                            // Glide loads the airline logo asynchronously into the start icon,
                            // which is made visible just above.
                            GlideApp.with(context)
                                    .load(airline.getLogo_image())

                                    .into(viewHolder.flightFilterItemStartIv);
                            viewHolder.flightFilterItemTv.setText(airline.getName());

                            // Airline, time and city rows match their selection by the element
                            // object itself, since contains uses equals. Aircraft and airport rows
                            // match by the getValue or getIata_code string instead.
                            if (filterFragment.selectedFlightFilterAirlines.contains(airline)) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        case FlightListFilterFragment.DEP_TIME_FILTER:
                            FlightFilterTime.Time depTime = (FlightFilterTime.Time) list.get(position);
                            viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);

                            // A time row reads "before  -  after  name", with two spaces on each
                            // side of the dash and two before the name.
                            viewHolder.flightFilterItemTv.setText(depTime.getTimebefore() + "  -  " + depTime.getTimeafter() + "  " + depTime.getName());

                            if (filterFragment.selectedDepTimes.contains(depTime)) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }

                            break;
                        case FlightListFilterFragment.TRANSIT_OR_DIRECT_FILTER:
                            String directType = (String) list.get(position);
                            viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            String directString = null;
                            // The stored string is shown as is when it equals 直达 (direct). Any
                            // other value v becomes 经停v (stopover) for domestic searches and 转机v
                            // (transfer) otherwise. Selection still compares the raw v, not the
                            // shown label.
                            if (TextUtils.equals("直达", directType))
                                directString = directType;
                            else
                                directString = filterFragment.is_domestic ? "经停" + directType : "转机" + directType;
                            viewHolder.flightFilterItemTv.setText(directString);
                            if (filterFragment.selectedDirectOrTransits.contains(directType)) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }

                            break;
                        case FlightListFilterFragment.CLASS_TYPE_FILTER:
                            String cabinType = (String) list.get(position);
                            viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            viewHolder.flightFilterItemTv.setText(cabinType);
                            if (filterFragment.selectedClassTypes.contains(cabinType)) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        case FlightListFilterFragment.TRANSIT_CITY_FILTER:
                            FlightSegment.DepartureAirportBean.CityBean cityBean = (FlightSegment.DepartureAirportBean.CityBean) list.get(position);
                            viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            viewHolder.flightFilterItemTv.setText(cityBean.getCity_cn_name());
                            if (filterFragment.selectedCities.contains(cityBean)) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }
                            break;
                        case FlightListFilterFragment.AIRCRAFT_FILTER:
                            FlightAircraft aircraft = (FlightAircraft) list.get(position);
                            viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                            viewHolder.flightFilterItemTv.setText(aircraft.getName());


                            if (filterFragment.selectedAircraft.contains(aircraft.getValue())) {
                                viewHolder.flightFilterViewHolderLl.setSelected(true);
                            } else {
                                viewHolder.flightFilterViewHolderLl.setSelected(false);
                            }

                            break;

                        case FlightListFilterFragment.AIRPORT:
                            // Indices 1 to arrPosition-1 are departure airports, arrPosition is
                            // the arrival "no limit" row, and later indices are arrival airports.
                            // For example, with arrPosition 3, rows 1 and 2 check
                            // selectedDepAirport and row 4 checks selectedArrAirport. If
                            // setArrItem was never called, arrPosition is 0, so every row after
                            // position 0 is treated as arrival.
                            if (arrPosition == position) {
                                viewHolder.flightFilterTitleTv.setText("到达");
                                viewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                                viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                                viewHolder.flightFilterItemTv.setText("不限");

                                if (filterFragment.selectedArrAirport.size() == 0) {
                                    viewHolder.flightFilterViewHolderLl.setSelected(true);
                                } else {
                                    viewHolder.flightFilterViewHolderLl.setSelected(false);
                                }

                            } else {
                                viewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                                // The element at arrPosition is never cast, so any marker object
                                // may sit there. Every other row in this section must be a
                                // FlightFilterAirport.
                                FlightFilterAirport airport = (FlightFilterAirport) list.get(position);
                                if (position > arrPosition) {
                                    viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                                    viewHolder.flightFilterItemTv.setText(airport.getName());

                                    if (filterFragment.selectedArrAirport.contains(airport.getIata_code())) {
                                        viewHolder.flightFilterViewHolderLl.setSelected(true);
                                    } else {
                                        viewHolder.flightFilterViewHolderLl.setSelected(false);
                                    }
                                } else {
                                    viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                                    viewHolder.flightFilterItemTv.setText(airport.getName());
                                    if (filterFragment.selectedDepAirport.contains(airport.getIata_code())) {
                                        viewHolder.flightFilterViewHolderLl.setSelected(true);
                                    } else {
                                        viewHolder.flightFilterViewHolderLl.setSelected(false);
                                    }
                                }
                            }

                            break;

                        case FlightListFilterFragment.INTERNATION_TIME_FILTER:
                            // Same split as the airport list, except that arrival rows check
                            // selectedArrTimes and departure rows check selectedDepTimes,
                            // comparing Time objects rather than codes.
                            if (arrPosition == position) {
                                viewHolder.flightFilterTitleTv.setText("到达");
                                viewHolder.flightFilterTitleLl.setVisibility(View.VISIBLE);
                                viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                                viewHolder.flightFilterItemTv.setText("不限");

                                if (filterFragment.selectedArrTimes.size() == 0) {
                                    viewHolder.flightFilterViewHolderLl.setSelected(true);
                                } else {
                                    viewHolder.flightFilterViewHolderLl.setSelected(false);
                                }

                            } else {
                                viewHolder.flightFilterTitleLl.setVisibility(View.GONE);
                                FlightFilterTime.Time time = (FlightFilterTime.Time) list.get(position);
                                if (position > arrPosition) {
                                    viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                                    viewHolder.flightFilterItemTv.setText(time.getTimebefore() + "  -  " + time.getTimeafter() + "  " + time.getName());

                                    if (filterFragment.selectedArrTimes.contains(time)) {
                                        viewHolder.flightFilterViewHolderLl.setSelected(true);
                                    } else {
                                        viewHolder.flightFilterViewHolderLl.setSelected(false);
                                    }
                                } else {
                                    viewHolder.flightFilterItemStartIv.setVisibility(View.GONE);
                                    viewHolder.flightFilterItemTv.setText(time.getTimebefore() + "  -  " + time.getTimeafter() + "  " + time.getName());

                                    if (filterFragment.selectedDepTimes.contains(time)) {
                                        viewHolder.flightFilterViewHolderLl.setSelected(true);
                                    } else {
                                        viewHolder.flightFilterViewHolderLl.setSelected(false);
                                    }
                                }
                            }
                            break;
                    }
                }

            }

            // A new listener is set on each bind and captures this bind's position. The item
            // passed is list.get(position), so row 0 passes the Integer filter kind and the
            // arrival row passes whatever sits at arrPosition. setOnItemClickListener must be
            // called before any tap, since the listener field is used without a null check.
            viewHolder.flightFilterViewHolderLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // VdsAgent.onClick reports the tap to the GrowingIO analytics SDK before the
                    // adapter's own listener runs.
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClick(position, list.get(position));
                }
            });


        } else if (holder instanceof ExpenseViewHolder) {

            final ExpenseViewHolder viewHolder = (ExpenseViewHolder) holder;
            // The price bounds are strings parsed with Integer.valueOf, so a null or non-integer
            // fare throws when this row is bound.
            final FlightFilterExpense expense = (FlightFilterExpense) list.get(position);
            if (filterFragment.currentListType == 1) {

                int low;
                int high;
                // The thumbs start at the fragment's saved range only when selectedExpense and
                // both of its fares are set. Otherwise they cover the whole range from expense,
                // and the label shows 不限.
                if ((filterFragment.selectedExpense == null) || (filterFragment.selectedExpense.getLowfare() == null) || (filterFragment.selectedExpense.getHighfare() == null)) {
                    low = Integer.valueOf(expense.getLowfare());
                    high = Integer.valueOf(expense.getHighfare());
                    viewHolder.flightFilterExpenseTv.setText("不限");
                } else {
                    low = Integer.valueOf(filterFragment.selectedExpense.getLowfare());
                    high = Integer.valueOf(filterFragment.selectedExpense.getHighfare());
                    viewHolder.flightFilterExpenseTv.setText("¥" + low + "-¥" + high);
                }
                viewHolder.seekBar.setVisibility(View.VISIBLE);
                // The slider's limits always come from expense, while the thumb positions may come
                // from the saved selection.
                viewHolder.seekBar.setRange(Integer.valueOf(expense.getLowfare()), Integer.valueOf(expense.getHighfare()));
                viewHolder.seekBar.setValue(low, high);
                viewHolder.seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                    @Override
                    public void onRangeChanged(RangeSeekBar view, float minValue, float maxValue, boolean isFromUser) {
                        boolean isLimit;
                        // The int casts truncate the float thumb values toward zero; for example,
                        // 800.9 becomes 800.
                        int low = (int) minValue;
                        int high = (int) maxValue;
                        // When both thumbs are back at the ends of the full range, there is no
                        // price filter, so isLimit is false and the label is 不限. Any other pair
                        // gives isLimit true; for example, 800 and 3000 on a 500 to 3000 range
                        // gives the label "¥800-¥3000".
                        if (low == (Integer.valueOf(expense.getLowfare())) && high == (Integer.valueOf(expense.getHighfare()))) {
                            isLimit = false;
                            viewHolder.flightFilterExpenseTv.setText("不限");
                        } else {
                            isLimit = true;
                            viewHolder.flightFilterExpenseTv.setText("¥" + low + "-¥" + high);
                        }

                        // Each range change is forwarded to the fragment, with the ints turned
                        // back into strings.
                        filterFragment.setSelectPrice(String.valueOf(low), String.valueOf(high), isLimit);
                    }

                    @Override
                    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                    }

                    @Override
                    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                    }
                });
            }
            // The heading and both end labels are set whatever currentListType is, unlike the
            // slider, which is configured only when it is 1.
            viewHolder.flightPriceTv.setText("价格区间");
            viewHolder.lowPriceTv.setText("¥" + expense.getLowfare());
            viewHolder.highPriceTv.setText("¥" + expense.getHighfare());
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is requested.
        return list == null ? 0 : list.size();
    }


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

        /**
         * Binding happens in the constructor, so the fields are ready before onBindViewHolder
         * first uses the holder.
         */
        ExpenseViewHolder(View view, FlightListFilterRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a plain filter row: a start icon, a label, an end icon, a clickable container whose
     * selected state marks the choice, and a title bar that is shown only on section heads.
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

        FilterViewHolder(View view, FlightListFilterRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Replaces any earlier listener. Rows already bound use the new one too, because their click
     * handlers read this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter index, and itemData is the raw list element at that index.
         */
        void onClick(int position, Object itemData);
    }

    /**
     * Takes effect only when rows are next bound, since this setter does not notify the adapter.
     */
    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    /**
     * Like setShowTitle, the value is read only at bind time. Call it before the rows are shown,
     * or refresh the list afterwards, for the section split to apply.
     */
    public void setArrItem(int position) {
        arrPosition = position;
    }
}
