/*
 * Keeps the filter panel for the return leg of a flight list. It holds three sets of state: option
 * lists filled by the presenter through setFilterDate and setFilterCities, the user's pending
 * choices, and a snapshot of the choices last sent with a search. Tapping a category row rebuilds
 * currentList, the list the RecyclerView adapter draws, with a filter-type header entry first.
 * Tapping a row toggles an item in the pending lists and keeps that category's red dot in step.
 * The search button passes the pending choices to presenter.backFilterList and copies them into
 * the snapshot, and each show copies the snapshot back, so edits made without searching are
 * dropped.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightListActivity;
import www.wantu.cn.hitour.adapter.filight.FlightListBackFilterRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightListContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.view.SwitchView;
import www.wantu.cn.hitour.model.http.entity.flight.FlightAircraft;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilter;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirline;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterAirport;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterExpense;
import www.wantu.cn.hitour.model.http.entity.flight.FlightFilterTime;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;

/**
 * Implements the filter-view contract, so the presenter drives it through setPresenter,
 * setFilterDate, setFilterCities and resetBackFilterView.
 */
public class FlightBackListFilterFragment extends BaseFragment implements FlightListContract.FlightFilterView {
    /**
     * Row labels for the stop-count tab, built from the transfer stop values in setFilterDate and
     * kept as these same strings in the pending and snapshot lists.
     */
    public static final String DIRECT_FLIGHT = "直达";
    public static final String TRANSIT_FLIGHT_ONCE = "一次";
    public static final String DIRECT_FLIGHT_MORE_THAN_ONCE = "两次及以上";
    /**
     * Class-type labels; setFilterDate always adds all three in this order rather than taking them
     * from the server data.
     */
    public static final String CLASS_FIRST_CLASS = "头等舱";
    public static final String CLASS_BUSINESS_CLASS = "公务舱";
    public static final String CLASS_ECONOMY_CLASS = "经济舱";

    /**
     * Tab ids kept in currentFilterType. Each list rebuild also puts the current id in currentList
     * as a header entry: at index 0, and again at arrPosition for two-part tabs. The click handler
     * treats position 0 as a reset of that tab.
     */
    public static final int AIRLINE_FILTER = 1;
    public static final int DEP_TIME_FILTER = 2;
    public static final int TRANSIT_OR_DIRECT_FILTER = 3;
    public static final int CLASS_TYPE_FILTER = 4;
    public static final int TRANSIT_CITY_FILTER = 5;
    public static final int AIRCRAFT_FILTER = 6;
    public static final int AIRPORT = 7;
    /**
     * Used in place of DEP_TIME_FILTER when is_domestic is false; its list holds departure times
     * and then arrival times, each part led by a header entry.
     */
    public static final int INTERNATION_TIME_FILTER = 8;
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.hide_sort_tv)
    ImageView hideSortTv;
    @BindView(R.id.filter_header_rl)
    RelativeLayout filterHeaderRl;
    @BindView(R.id.flight_airline_rl)
    RelativeLayout flightAirlineRl;
    @BindView(R.id.flight_dep_time_rl)
    RelativeLayout flightDepTimeRl;
    @BindView(R.id.flight_transit_rl)
    RelativeLayout flightTransitRl;
    @BindView(R.id.flight_class_type_rl)
    RelativeLayout flightClassTypeRl;
    @BindView(R.id.airport_rl)
    RelativeLayout airportRl;
    @BindView(R.id.transit_city_airline_rl)
    RelativeLayout transitCityAirlineRl;
    @BindView(R.id.flight_aircraft_rl)
    RelativeLayout flightAircraftRl;
    @BindView(R.id.flight_expense_rl)
    RelativeLayout flightExpenseRl;
    @BindView(R.id.airline_tv)
    TextView airlineTv;
    @BindView(R.id.dep_time_tv)
    TextView depTimeTv;
    @BindView(R.id.transit_tv)
    TextView transitTv;
    @BindView(R.id.class_type_tv)
    TextView classTypeTv;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.filter_rv)
    RecyclerView filterRv;
    @BindView(R.id.search_filter_flight_tv)
    TextView searchFilterFlightTv;
    @BindView(R.id.transit_city_tv)
    TextView transitCityTv;
    @BindView(R.id.crow_flight_tv)
    TextView crowFlightTv;
    @BindView(R.id.select_crow_flight_switch_view)
    SwitchView selectCrowFlightSwitchView;
    @BindView(R.id.expense_red_dot_view)
    View expenseRedDotView;
    @BindView(R.id.airline_red_dot_view)
    View airlineRedDotView;
    @BindView(R.id.dep_time_red_dot_view)
    View depTimeRedDotView;
    @BindView(R.id.transit_red_dot_view)
    View transitRedDotView;
    @BindView(R.id.class_type_red_dot_view)
    View classTypeRedDotView;
    @BindView(R.id.transit_city_red_dot_view)
    View transitCityRedDotView;
    @BindView(R.id.aircraft_red_dot_view)
    View aircraftRedDotView;
    @BindView(R.id.airport_red_dot_view)
    View airportRedDotView;
    /**
     * Set by resetBackFilterView so that the next show hides every red dot after they have been
     * recomputed; cleared once it has acted, and also after a search.
     */
    public boolean backNeedResetRedDot = false;
    LinearLayoutManager filterListLinearLayoutManager;
    FlightListBackFilterRecyclerViewAdapter flightFilterBackListRecyclerViewAdapter;
    /**
     * Read from the host intent with a default of true; chooses the domestic or international
     * layout for the time tab, the transit city tab and the switch label.
     */
    public boolean is_domestic;
    /**
     * Pending state of the switch, labelled in initData as hiding shared flights (domestic) or
     * direct only (international); sent with the search.
     */
    boolean isBackShow = false;
    private Unbinder unbinder;
    /**
     * Pending choices, changed by row taps, the reset button and setSelectPrice. Airlines, times
     * and cities hold the option objects themselves, while aircraft and airports hold getValue and
     * getIata_code strings.
     */
    public List<FlightFilterAirline> backSelectedFlightFilterAirlines = new ArrayList<>();
    public List<FlightFilterTime.Time> backSelectedDepTimes = new ArrayList<>();
    public List<FlightFilterTime.Time> backSelectedArrTimes = new ArrayList<>();
    public List<String> backSelectedDirectOrTransits = new ArrayList<>();
    public List<String> backSelectedClassTypes = new ArrayList<>();
    public List<FlightSegment.DepartureAirportBean.CityBean> backSelectedCities = new ArrayList<>();
    public List<String> backSelectedAircraft = new ArrayList<>();
    public List<String> backSelectedDepAirport = new ArrayList<>();
    public List<String> backSelectedArrAirport = new ArrayList<>();
    public FlightFilterExpense backSelectedExpense = new FlightFilterExpense();

    /**
     * Snapshot of the pending choices at the last search; onHiddenChanged copies it back into the
     * pending lists each time the panel is shown, and resetBackFilterView empties it.
     */
    public List<FlightFilterAirline> searchBackSelectedFlightFilterAirlines = new ArrayList<>();
    public List<FlightFilterTime.Time> searchBackSelectedDepTimes = new ArrayList<>();
    public List<FlightFilterTime.Time> searchBackSelectedArrTimes = new ArrayList<>();
    public List<String> searchBackSelectedDirectOrTransits = new ArrayList<>();
    public List<String> searchBackSelectedClassTypes = new ArrayList<>();
    public List<FlightSegment.DepartureAirportBean.CityBean> searchBackSelectedCities = new ArrayList<>();
    public List<String> searchBackSelectedAircraft = new ArrayList<>();
    public List<String> searchBackSelectedDepAirport = new ArrayList<>();
    public List<String> searchBackSelectedArrAirport = new ArrayList<>();
    public FlightFilterExpense searchBackSelectedExpense = new FlightFilterExpense();
    public boolean searchBackIsShow = false;
    private FlightFilter flightFilterData;
    private FlightListContract.Presenter presenter;
    /**
     * Starts on the domestic departure-time tab, matching flightDepTimeRl being marked selected in
     * initView; initData switches it for international lists.
     */
    private int currentFilterType = DEP_TIME_FILTER;
    public int currentListType = 1;

    /**
     * The adapter is built over this list object, so every rebuild clears and refills it in place
     * before notifyDataSetChanged. Assigning a new list here would leave the adapter drawing the
     * old one.
     */
    private List<Object> currentList = new ArrayList<>();
    /**
     * Options from setFilterDate, cleared and refilled on each call and never changed by taps; the
     * tab handlers copy them into currentList.
     */
    List<FlightFilterTime.Time> backDepTimes = new ArrayList<>();
    List<FlightFilterTime.Time> backArrTimes = new ArrayList<>();
    List<FlightFilterAirline> backAirlines = new ArrayList<>();
    List<String> backDirectOrTransits = new ArrayList<>();
    List<String> backClassTypes = new ArrayList<>();
    public List<FlightFilterAirport> backDepAirport = new ArrayList<>();
    public List<FlightFilterAirport> backArrAirport = new ArrayList<>();
    /**
     * Replaced by the list passed to setFilterCities rather than filled, and not touched by
     * setFilterDate.
     */
    List<FlightSegment.DepartureAirportBean.CityBean> backCities = new ArrayList<>();
    public List<FlightAircraft> backAircraft = new ArrayList<>();
    /**
     * The single expense option: the low fare of the first server range and the high fare of the
     * last; the expense tab shows it as its only row.
     */
    FlightFilterExpense backExpense = new FlightFilterExpense();

    public static FlightBackListFilterFragment newInstance() {
        return new FlightBackListFilterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_list_filter_layout, container, false);
        // Binding must come before initData and initView, which use bound views such as
        // crowFlightTv, filterRv and transitTv.
        unbinder = ButterKnife.bind(this, view);
        // Read before initData because the first list layout and the switch label branch on it.
        is_domestic = getActivity().getIntent().getBooleanExtra("is_domestic",true);
        initData();
        initView();
        initEvent();
        return view;
    }

    /**
     * Index in currentList of the second header entry in the two-part tabs, international times
     * and airports. Positions between 0 and arrPosition are departure rows, and positions after it
     * are arrival rows. For example, 3 departure options give [header, d1, d2, d3, header, a1,
     * ...] and arrPosition 4. Other tabs leave it unchanged.
     */
    private int arrPosition;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On each show, this resets the tab to departure times, restores the pending choices and
        // switch from the snapshot, recomputes every red dot, and rebuilds currentList. On hide
        // only the super call runs.
        if (!hidden) {
            flightAirlineRl.setSelected(false);
            flightDepTimeRl.setSelected(true);
            flightTransitRl.setSelected(false);
            flightClassTypeRl.setSelected(false);
            airportRl.setSelected(false);
            transitCityAirlineRl.setSelected(false);
            flightAircraftRl.setSelected(false);
            flightExpenseRl.setSelected(false);
            // Cleared here and refilled further down, so the adapter's list is rebuilt in place
            // for the time tab.
            currentList.clear();

            backSelectedFlightFilterAirlines.clear();
            backSelectedDepTimes.clear();
            backSelectedArrTimes.clear();
            backSelectedDirectOrTransits.clear();
            backSelectedClassTypes.clear();
            backSelectedCities.clear();
            backSelectedAircraft.clear();
            backSelectedDepAirport.clear();
            backSelectedArrAirport.clear();
            backSelectedExpense = null;


            backSelectedFlightFilterAirlines.addAll(searchBackSelectedFlightFilterAirlines);
            backSelectedDepTimes.addAll(searchBackSelectedDepTimes);
            backSelectedArrTimes.addAll(searchBackSelectedArrTimes);
            backSelectedDirectOrTransits.addAll(searchBackSelectedDirectOrTransits);
            backSelectedClassTypes.addAll(searchBackSelectedClassTypes);
            backSelectedCities.addAll(searchBackSelectedCities);
            backSelectedAircraft.addAll(searchBackSelectedAircraft);
            backSelectedDepAirport.addAll(searchBackSelectedDepAirport);
            backSelectedArrAirport.addAll(searchBackSelectedArrAirport);
            // This copies the reference, not the fields, so the pending and the applied expense
            // are one object from here on. setSelectPrice replaces a shared object instead of
            // editing it, so the applied snapshot is left as it was.
            backSelectedExpense = searchBackSelectedExpense;
            // The switch state is also restored from the snapshot, then pushed into the view by
            // setOpened below.
            isBackShow = searchBackIsShow;
            //修改红点
            if (searchBackSelectedFlightFilterAirlines.size() > 0)
                airlineRedDotView.setVisibility(View.VISIBLE);
            else
                airlineRedDotView.setVisibility(View.GONE);
            // The time dot covers both departure and arrival times, so it shows if either snapshot
            // list has entries.
            if (searchBackSelectedDepTimes.size() > 0 ||
                    searchBackSelectedArrTimes.size() > 0)
                depTimeRedDotView.setVisibility(View.VISIBLE);
            else
                depTimeRedDotView.setVisibility(View.GONE);
            if (searchBackSelectedDirectOrTransits.size() > 0)
                transitRedDotView.setVisibility(View.VISIBLE);
            else
                transitRedDotView.setVisibility(View.GONE);
            if (searchBackSelectedClassTypes.size() > 0)
                classTypeRedDotView.setVisibility(View.VISIBLE);
            else
                classTypeRedDotView.setVisibility(View.GONE);
            if (searchBackSelectedCities.size() > 0)
                transitCityRedDotView.setVisibility(View.VISIBLE);
            else
                transitCityRedDotView.setVisibility(View.GONE);
            if (searchBackSelectedAircraft.size() > 0)
                aircraftRedDotView.setVisibility(View.VISIBLE);
            else
                aircraftRedDotView.setVisibility(View.GONE);
            if (searchBackSelectedDepAirport.size() > 0 ||
                    searchBackSelectedArrAirport.size() > 0)
                airportRedDotView.setVisibility(View.VISIBLE);
            else
                airportRedDotView.setVisibility(View.GONE);
            // The expense may be null after a reset or after a search made with no price, so null
            // counts as no price filter. Otherwise the dot shows when either fare is set.
            if (backSelectedExpense != null) {
                if (backSelectedExpense.getHighfare() != null ||
                        backSelectedExpense.getLowfare() != null)
                    expenseRedDotView.setVisibility(View.VISIBLE);
                else
                    expenseRedDotView.setVisibility(View.GONE);
            }else
                expenseRedDotView.setVisibility(View.GONE);

            selectCrowFlightSwitchView.setOpened(isBackShow);

            if (is_domestic) {
                currentFilterType = DEP_TIME_FILTER;
                currentList.add(0, currentFilterType);
                currentList.addAll(backDepTimes);
            } else {
                currentFilterType = INTERNATION_TIME_FILTER;
                currentList.addAll(backDepTimes);

                // The header is inserted at 0 after the departure times are appended, which shifts
                // them to 1..n. The second header then goes at n+1, the end of the list, before
                // the arrival times. For example, 2 departure times give [h, d1, d2, h, a1, ...]
                // and arrPosition 3.
                currentList.add(0, currentFilterType);
                currentList.add(backDepTimes.size() + 1, currentFilterType);
                currentList.addAll(backArrTimes);
                arrPosition = backDepTimes.size() + 1;
                flightFilterBackListRecyclerViewAdapter.setArrItem(arrPosition);
            }
            // Runs after the dot updates above, so a pending reset request overrides them.
            if (backNeedResetRedDot) {
                airlineRedDotView.setVisibility(View.GONE);
                depTimeRedDotView.setVisibility(View.GONE);
                transitRedDotView.setVisibility(View.GONE);
                classTypeRedDotView.setVisibility(View.GONE);
                transitCityRedDotView.setVisibility(View.GONE);
                aircraftRedDotView.setVisibility(View.GONE);
                airportRedDotView.setVisibility(View.GONE);
                expenseRedDotView.setVisibility(View.GONE);
                backNeedResetRedDot = false;
            }

            flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Builds the adapter and the first list. If setFilterDate has not run yet, the option lists
     * are empty and only the header entries are added; later rebuilds on a tab tap or a show pick
     * up the filled lists.
     */
    private void initData() {

        filterListLinearLayoutManager = new LinearLayoutManager(getActivity());
        flightFilterBackListRecyclerViewAdapter = new FlightListBackFilterRecyclerViewAdapter(getActivity(), currentList, this);
        if (is_domestic) {
            currentFilterType = DEP_TIME_FILTER;
            crowFlightTv.setText("隐藏共享航班");
            currentList.add(0, currentFilterType);
            currentList.addAll(backDepTimes);
        } else {
            // Same two-part build as in onHiddenChanged, with the adapter also told to show titles
            // for the two parts.
            currentFilterType = INTERNATION_TIME_FILTER;
            crowFlightTv.setText("仅看直飞");

            currentList.addAll(backDepTimes);

            currentList.add(0, currentFilterType);
            currentList.add(backDepTimes.size() + 1, currentFilterType);
            currentList.addAll(backArrTimes);
            arrPosition = backDepTimes.size() + 1;
            flightFilterBackListRecyclerViewAdapter.setArrItem(arrPosition);
            flightFilterBackListRecyclerViewAdapter.setShowTitle(true);
        }

        flightFilterBackListRecyclerViewAdapter.setOnItemClickListener(new FlightListBackFilterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                // Position 0 is the header entry. Tapping it clears only the current tab's pending
                // choices, and hides that tab's dot.
                if (position == 0) {
                    //重置
                    switch (currentFilterType) {
                        case AIRLINE_FILTER:
                            backSelectedFlightFilterAirlines.clear();
                            airlineRedDotView.setVisibility(View.GONE);
                            break;
                        case DEP_TIME_FILTER:
                            backSelectedDepTimes.clear();
                            depTimeRedDotView.setVisibility(View.GONE);
                            break;
                        case TRANSIT_OR_DIRECT_FILTER:
                            backSelectedDirectOrTransits.clear();
                            transitRedDotView.setVisibility(View.GONE);
                            break;
                        case CLASS_TYPE_FILTER:
                            backSelectedClassTypes.clear();
                            classTypeRedDotView.setVisibility(View.GONE);
                            break;
                        case TRANSIT_CITY_FILTER:
                            backSelectedCities.clear();
                            transitCityRedDotView.setVisibility(View.GONE);
                            break;
                        case AIRCRAFT_FILTER:
                            backSelectedAircraft.clear();
                            aircraftRedDotView.setVisibility(View.GONE);
                            break;
                        // For airports the header at 0 clears only departure airports; arrival
                        // airports are cleared through the header at arrPosition in the branch
                        // below. The dot is hidden only when both lists are empty.
                        case AIRPORT:
                            backSelectedDepAirport.clear();
                            if (backSelectedDepAirport.size() == 0 &&
                                    backSelectedArrAirport.size() == 0)
                                airportRedDotView.setVisibility(View.GONE);
                            break;
                        case INTERNATION_TIME_FILTER : {
                            // As with airports, only departure times are cleared here; arrival
                            // times are cleared through the second header.
                            backSelectedDepTimes.clear();

                            if (backSelectedDepTimes.size() == 0 &&
                                    backSelectedArrTimes.size() == 0)
                                depTimeRedDotView.setVisibility(View.GONE);
                            break;
                        }
                    }
                } else {
                    // Other positions toggle an option: it is added if absent and removed if
                    // present. Membership uses List.contains, so it follows the element type's
                    // equals. The dot is shown on an add and hidden when the list becomes empty.
                    switch (currentFilterType) {
                        case AIRLINE_FILTER:
                            FlightFilterAirline flightFilterAirline = (FlightFilterAirline) o;
                            if (!backSelectedFlightFilterAirlines.contains(flightFilterAirline)) {
                                backSelectedFlightFilterAirlines.add(flightFilterAirline);
                                airlineRedDotView.setVisibility(View.VISIBLE);
                            } else {
                                backSelectedFlightFilterAirlines.remove(flightFilterAirline);
                                if (backSelectedFlightFilterAirlines.size() == 0)
                                    airlineRedDotView.setVisibility(View.GONE);
                            }
                            break;
                        case DEP_TIME_FILTER:
                            FlightFilterTime.Time time = (FlightFilterTime.Time) o;
                            if (!backSelectedDepTimes.contains(time)) {
                                backSelectedDepTimes.add(time);
                                depTimeRedDotView.setVisibility(View.VISIBLE);
                            } else {
                                backSelectedDepTimes.remove(time);
                                if (backSelectedDepTimes.size() == 0)
                                    depTimeRedDotView.setVisibility(View.GONE);
                            }
                            break;
                        case INTERNATION_TIME_FILTER : {
                            // The second header entry clears arrival times only.
                            if (position == arrPosition){

                                backSelectedArrTimes.clear();

                                if (backSelectedDepTimes.size() == 0 &&
                                        backSelectedArrTimes.size() == 0)
                                    depTimeRedDotView.setVisibility(View.GONE);
                            }else {
                                FlightFilterTime.Time internationTime = (FlightFilterTime.Time) o;
                                // Positions after arrPosition are arrival times and earlier ones
                                // are departure times. With arrPosition 4, position 2 toggles a
                                // departure time and position 6 an arrival time.
                                if (position > arrPosition){
                                    if (!backSelectedArrTimes.contains(internationTime)) {
                                        backSelectedArrTimes.add(internationTime);
                                        depTimeRedDotView.setVisibility(View.VISIBLE);
                                    } else {
                                        backSelectedArrTimes.remove(internationTime);
                                    }
                                }else {
                                    if (!backSelectedDepTimes.contains(internationTime)) {
                                        backSelectedDepTimes.add(internationTime);
                                        depTimeRedDotView.setVisibility(View.VISIBLE);
                                    } else {
                                        backSelectedDepTimes.remove(internationTime);
                                    }
                                }
                                // The removals above do not touch the dot, so this shared check
                                // hides it only once both departure and arrival lists are empty.
                                if (backSelectedDepTimes.size() == 0 &&
                                        backSelectedArrTimes.size() == 0)
                                    depTimeRedDotView.setVisibility(View.GONE);
                            }
                            break;
                        }
                        case TRANSIT_OR_DIRECT_FILTER:
                            String directOrTransit = (String) o;
                            if (!backSelectedDirectOrTransits.contains(directOrTransit)) {
                                backSelectedDirectOrTransits.add(directOrTransit);
                                transitRedDotView.setVisibility(View.VISIBLE);
                            } else {
                                backSelectedDirectOrTransits.remove(directOrTransit);
                                if (backSelectedDirectOrTransits.size() == 0)
                                    transitRedDotView.setVisibility(View.GONE);
                            }
                            break;
                        case CLASS_TYPE_FILTER:
                            String classType = (String) o;
                            if (!backSelectedClassTypes.contains(classType)) {
                                backSelectedClassTypes.add(classType);
                                classTypeRedDotView.setVisibility(View.VISIBLE);
                            } else {
                                backSelectedClassTypes.remove(classType);
                                if (backSelectedClassTypes.size() == 0)
                                    classTypeRedDotView.setVisibility(View.GONE);
                            }
                            break;
                        case TRANSIT_CITY_FILTER:
                            FlightSegment.DepartureAirportBean.CityBean transitCity = (FlightSegment.DepartureAirportBean.CityBean) o;
                            if (!backSelectedCities.contains(transitCity)) {
                                backSelectedCities.add(transitCity);
                                transitCityRedDotView.setVisibility(View.VISIBLE);
                            } else {
                                backSelectedCities.remove(transitCity);
                                if (backSelectedCities.size() == 0)
                                    transitCityRedDotView.setVisibility(View.GONE);
                            }
                            break;
                        case AIRCRAFT_FILTER:
                            FlightAircraft flightAircraft = (FlightAircraft) o;
                            // Aircraft are kept by their getValue string, so a second tap on an
                            // option with the same value removes it.
                            if (!backSelectedAircraft.contains(flightAircraft.getValue())) {
                                backSelectedAircraft.add(flightAircraft.getValue());
                                aircraftRedDotView.setVisibility(View.VISIBLE);
                            } else {
                                backSelectedAircraft.remove(flightAircraft.getValue());
                                if (backSelectedAircraft.size() == 0)
                                    aircraftRedDotView.setVisibility(View.GONE);
                            }
                            break;
                        case AIRPORT:
                            // Airports follow the same two-part layout as international times,
                            // with the header at arrPosition clearing arrival airports.
                            if (position == arrPosition) {
                                backSelectedArrAirport.clear();
                                if (backSelectedDepAirport.size() == 0 &&
                                        backSelectedArrAirport.size() == 0)
                                    airportRedDotView.setVisibility(View.GONE);
                            } else {
                                FlightFilterAirport flightFilterAirport = (FlightFilterAirport) o;
                                if (position > arrPosition){
                                    // Airports are stored as IATA code strings taken from the
                                    // option, not as the option objects.
                                    if (!backSelectedArrAirport.contains(flightFilterAirport.getIata_code())) {
                                        backSelectedArrAirport.add(flightFilterAirport.getIata_code());
                                        airportRedDotView.setVisibility(View.VISIBLE);
                                    } else {
                                        backSelectedArrAirport.remove(flightFilterAirport.getIata_code());
                                    }
                                } else {
                                    if (!backSelectedDepAirport.contains(flightFilterAirport.getIata_code())) {
                                        backSelectedDepAirport.add(flightFilterAirport.getIata_code());
                                        airportRedDotView.setVisibility(View.VISIBLE);
                                    } else {
                                        backSelectedDepAirport.remove(flightFilterAirport.getIata_code());
                                    }
                                }
                                if (backSelectedDepAirport.size() == 0 &&
                                        backSelectedArrAirport.size() == 0)
                                    airportRedDotView.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
                // Every tap refreshes all rows, whichever branch ran.
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        filterRv.setLayoutManager(filterListLinearLayoutManager);
        filterRv.setAdapter(flightFilterBackListRecyclerViewAdapter);

    }

    private void initEvent() {
        // The reset button clears only the pending choices and the switch. The snapshot is
        // untouched, so hiding and showing the panel again without searching brings back the last
        // searched choices.
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelectedFlightFilterAirlines.clear();
                backSelectedDepTimes.clear();
                backSelectedArrTimes.clear();
                backSelectedDirectOrTransits.clear();
                backSelectedClassTypes.clear();
                backSelectedCities.clear();
                backSelectedAircraft.clear();
                backSelectedDepAirport.clear();
                backSelectedArrAirport.clear();
                backSelectedExpense = null;
                selectCrowFlightSwitchView.setOpened(false);
                isBackShow = false;
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
                airlineRedDotView.setVisibility(View.GONE);
                depTimeRedDotView.setVisibility(View.GONE);
                transitRedDotView.setVisibility(View.GONE);
                classTypeRedDotView.setVisibility(View.GONE);
                transitCityRedDotView.setVisibility(View.GONE);
                aircraftRedDotView.setVisibility(View.GONE);
                airportRedDotView.setVisibility(View.GONE);
                expenseRedDotView.setVisibility(View.GONE);
            }
        });
        // Tapping the header asks the host to hide this panel; the cast requires the host activity
        // to be a FlightListActivity, otherwise a ClassCastException is thrown.
        filterHeaderRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FlightListActivity) getActivity()).hideBackFilterFragment();
            }
        });
        // Each tab handler sets currentFilterType, marks its own row selected and the others not,
        // and rebuilds currentList in place.
        flightAirlineRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = AIRLINE_FILTER;
                flightAirlineRl.setSelected(true);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(false);

                currentList.clear();
                currentList.addAll(backAirlines);
                // Adding at 0 after addAll puts the header entry in front of the options, so the
                // options sit at positions 1..n.
                currentList.add(0, currentFilterType);
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        flightDepTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time tab uses the international id when the list is not domestic, which
                // selects the two-part click handling.
                if(is_domestic){
                    currentFilterType = DEP_TIME_FILTER;
                }else {
                    currentFilterType = INTERNATION_TIME_FILTER;
                }
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(true);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(false);
                currentList.clear();
                currentList.addAll(backDepTimes);
                currentList.add(0, currentFilterType);
                // Rebuilds the arrival part, recomputing arrPosition from the current number of
                // departure options.
                if (!is_domestic) {
                    currentList.add(backDepTimes.size() + 1, currentFilterType);
                    currentList.addAll(backArrTimes);
                    arrPosition = backDepTimes.size() + 1;
                    flightFilterBackListRecyclerViewAdapter.setArrItem(arrPosition);
                    flightFilterBackListRecyclerViewAdapter.setShowTitle(true);
                }

                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        flightTransitRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = TRANSIT_OR_DIRECT_FILTER;
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(true);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(false);
                currentList.clear();
                currentList.addAll(backDirectOrTransits);
                currentList.add(0, currentFilterType);
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        flightClassTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = CLASS_TYPE_FILTER;
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(true);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(false);
                currentList.clear();
                currentList.addAll(backClassTypes);
                currentList.add(0, currentFilterType);
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        // Airports are always a two-part list, whatever is_domestic is. For example, 2 departure
        // airports give arrPosition 3.
        airportRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = AIRPORT;
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(true);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(false);
                currentList.clear();
                currentList.addAll(backDepAirport);
                currentList.add(0, currentFilterType);

                currentList.add(backDepAirport.size() + 1, currentFilterType);
                currentList.addAll(backArrAirport);
                arrPosition = backDepAirport.size() + 1;
                flightFilterBackListRecyclerViewAdapter.setArrItem(arrPosition);
                flightFilterBackListRecyclerViewAdapter.setShowTitle(true);

                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        transitCityAirlineRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = TRANSIT_CITY_FILTER;
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(true);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(false);
                currentList.clear();
                currentList.addAll(backCities);
                currentList.add(0, currentFilterType);
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        flightAircraftRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFilterType = AIRCRAFT_FILTER;
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(true);
                flightExpenseRl.setSelected(false);
                currentList.clear();
                currentList.addAll(backAircraft);
                currentList.add(0, currentFilterType);
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        // The expense tab does not change currentFilterType and adds no header entry; the list
        // holds only backExpense at position 0.
        flightExpenseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(true);
                currentList.clear();
                currentList.add(backExpense);
                flightFilterBackListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        searchFilterFlightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter must have been set through setPresenter before this tap; if it is
                // null, this call throws a NullPointerException.
                presenter.backFilterList(backSelectedFlightFilterAirlines,
                        backSelectedDepTimes,
                        backSelectedArrTimes,
                        backSelectedDirectOrTransits,
                        backSelectedClassTypes,
                        backSelectedCities,
                        backSelectedAircraft,
                        backSelectedDepAirport,
                        backSelectedArrAirport,
                        isBackShow,
                        backSelectedExpense);
                // The snapshot is refilled after the presenter call, with new copies of the
                // pending lists. Later taps therefore do not change what is restored on the next
                // show.
                searchBackSelectedFlightFilterAirlines.clear();
                searchBackSelectedDepTimes.clear();
                searchBackSelectedArrTimes.clear();
                searchBackSelectedDirectOrTransits.clear();
                searchBackSelectedClassTypes.clear();
                searchBackSelectedCities.clear();
                searchBackSelectedAircraft.clear();
                searchBackSelectedDepAirport.clear();
                searchBackSelectedArrAirport.clear();
                searchBackSelectedExpense = null;

                searchBackSelectedFlightFilterAirlines.addAll(backSelectedFlightFilterAirlines);
                searchBackSelectedDepTimes.addAll(backSelectedDepTimes);
                searchBackSelectedArrTimes.addAll(backSelectedArrTimes);
                searchBackSelectedDirectOrTransits.addAll(backSelectedDirectOrTransits);
                searchBackSelectedClassTypes.addAll(backSelectedClassTypes);
                searchBackSelectedCities.addAll(backSelectedCities);
                searchBackSelectedAircraft.addAll(backSelectedAircraft);
                searchBackSelectedDepAirport.addAll(backSelectedDepAirport);
                searchBackSelectedArrAirport.addAll(backSelectedArrAirport);
                searchBackSelectedExpense = backSelectedExpense;
                searchBackIsShow = isBackShow;
                // Clears any pending reset request, since the snapshot now matches the current
                // choices.
                backNeedResetRedDot = false;
            }
        });
        // Switch changes update only the pending flag; they reach the presenter with the next
        // search.
        selectCrowFlightSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                selectCrowFlightSwitchView.setOpened(true);
                isBackShow = true;
            }

            @Override
            public void toggleToOff(SwitchView view) {
                selectCrowFlightSwitchView.setOpened(false);
                isBackShow = false;
            }
        });


    }

    /**
     * When needSearch is true, defaultDepPrice becomes the low fare and defaultArrPrice the high
     * fare of the pending expense, and the dot is shown. When it is false, the price filter is
     * dropped. An existing pending expense is edited in place, unless it is shared with the
     * snapshot, in which case a new one is made.
     */
    public void setSelectPrice(String defaultDepPrice, String defaultArrPrice, boolean needSearch) {
        if (needSearch) {
            if (backSelectedExpense == null || backSelectedExpense == searchBackSelectedExpense) {
                FlightFilterExpense flightFilterExpense = new FlightFilterExpense();
                flightFilterExpense.setLowfare(defaultDepPrice);
                flightFilterExpense.setHighfare(defaultArrPrice);
                backSelectedExpense = flightFilterExpense;
            } else {
                backSelectedExpense.setLowfare(defaultDepPrice);
                backSelectedExpense.setHighfare(defaultArrPrice);
            }
            expenseRedDotView.setVisibility(View.VISIBLE);

        } else {
            // Dropping the price sets the pending expense to null rather than clearing its fares.
            // This matches how the reset button and the expense dot check in onHiddenChanged treat
            // null as no price filter.
            backSelectedExpense = null;
            expenseRedDotView.setVisibility(View.GONE);
        }
    }

    /**
     * The domestic layout hides the transit city tab and uses a different label for the stop tab.
     * The departure-time row is marked selected to match the starting currentFilterType.
     */
    private void initView() {
        if (is_domestic) {
            transitTv.setText("经停/直飞");
            transitCityAirlineRl.setVisibility(View.GONE);
        } else {
            transitTv.setText("中转/直飞");
            transitCityAirlineRl.setVisibility(View.VISIBLE);
        }
        flightDepTimeRl.setSelected(true);
    }

    @Override
    public void resetFilterView() {
    }

    /**
     * Clears both the snapshot and the pending choices, so the next show restores nothing.
     * backNeedResetRedDot makes that show hide every dot. No view or list is rebuilt here.
     */
    @Override
    public void resetBackFilterView() {
        searchBackSelectedFlightFilterAirlines.clear();
        searchBackSelectedDepTimes.clear();
        searchBackSelectedArrTimes.clear();
        searchBackSelectedDirectOrTransits.clear();
        searchBackSelectedClassTypes.clear();
        searchBackSelectedCities.clear();
        searchBackSelectedAircraft.clear();
        searchBackSelectedDepAirport.clear();
        searchBackSelectedArrAirport.clear();
        searchBackSelectedExpense = null;
        searchBackIsShow = false;

        backSelectedFlightFilterAirlines.clear();
        backSelectedDepTimes.clear();
        backSelectedArrTimes.clear();
        backSelectedDirectOrTransits.clear();
        backSelectedClassTypes.clear();
        backSelectedCities.clear();
        backSelectedAircraft.clear();
        backSelectedDepAirport.clear();
        backSelectedArrAirport.clear();
        backSelectedExpense = null;
        backNeedResetRedDot = true;
        isBackShow = false;
    }

    @Override
    public void setFilterDate(FlightFilter flightFilterData) {

        this.flightFilterData = flightFilterData;
        backDepTimes.clear();
        backArrTimes.clear();
        backAirlines.clear();
        backDirectOrTransits.clear();
        backClassTypes.clear();
        backDepAirport.clear();
        backArrAirport.clear();
        backAircraft.clear();


        backDepTimes.addAll(this.flightFilterData.getTime().getDep_time());
        backArrTimes.addAll(this.flightFilterData.getTime().getArr_time());
        backAirlines.addAll(this.flightFilterData.getAirlines());

        for (int i = 0; i < this.flightFilterData.getTransfer().size(); i++) {
            // Stop "0" becomes direct and "1" becomes one transfer. Any other value, including
            // larger counts, becomes two or more, which is listed once. Repeated "0" or "1"
            // values give repeated rows.
            switch (this.flightFilterData.getTransfer().get(i).getStop()){
                case "0":
                    backDirectOrTransits.add(DIRECT_FLIGHT);
                    break;
                case "1":
                    backDirectOrTransits.add(TRANSIT_FLIGHT_ONCE);
                    break;
                default:
                    if (!backDirectOrTransits.contains(DIRECT_FLIGHT_MORE_THAN_ONCE))
                        backDirectOrTransits.add(DIRECT_FLIGHT_MORE_THAN_ONCE);
            }
        }

        // Class types are fixed and do not come from the server data.
        backClassTypes.add(CLASS_FIRST_CLASS);
        backClassTypes.add(CLASS_BUSINESS_CLASS);
        backClassTypes.add(CLASS_ECONOMY_CLASS);

        backDepAirport.addAll(this.flightFilterData.getAirports().getDep_airports());
        backArrAirport.addAll(this.flightFilterData.getAirports().getArr_airports());
        backAircraft.addAll(this.flightFilterData.getAircraft());

        // The range runs from the first entry's low fare to the last entry's high fare, so the
        // expense list must not be empty. For example, ranges 500–1000 and 1000–3000 give 500 to
        // 3000. backExpense stays the same object across calls and is edited in place.
        backExpense.setLowfare(this.flightFilterData.getExpense().get(0).getLowfare());
        backExpense.setHighfare(this.flightFilterData.getExpense().get(this.flightFilterData.getExpense().size() - 1).getHighfare());



    }

    @Override
    public void setPresenter(FlightListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views; the bound fields must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void setFilterCities(List<FlightSegment.DepartureAirportBean.CityBean> cities) {
        // Stores the caller's list object itself, so the transit city tab shows whatever that list
        // holds when the tab is next tapped.
        backCities = cities;
    }

    @Override
    public void setCurrentListType(int listType) {
        this.currentListType = listType;
    }
}
