/*
 * Drives the flight list's filter panel: a column of category tabs and a RecyclerView that shows
 * the options of the chosen category. Taps on option rows toggle entries in the selected* lists
 * and show or hide one red dot per category. The search button hands those lists to the presenter
 * and copies them into the searchSelected* snapshot. Each time the panel is shown again,
 * onHiddenChanged rebuilds the working selections from that snapshot, which drops any choices that
 * were never searched. The presenter supplies option data through setFilterDate and
 * setFilterCities, and currentListType decides whether that data and price changes are accepted at
 * all.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightListActivity;
import www.wantu.cn.hitour.adapter.filight.FlightListFilterRecyclerViewAdapter;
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
 * Views are bound by ButterKnife in onCreateView. is_domestic picks between two layouts: the
 * domestic one has a single departure-time list, and the international one has departure and
 * arrival times in one list, split at arrPosition, plus a visible transit-city tab.
 */
public  class FlightListFilterFragment extends BaseFragment implements  FlightListContract.FlightFilterView{


    /**
     * Read from the host activity's intent in onCreateView, defaulting to true when the extra is
     * absent. It must be set before initData, because initData uses it to choose the shape of the
     * time list.
     */
    public boolean is_domestic;


    /**
     * Each filter category has a tab container, usually a label, and a red dot view that is
     * visible while the category has a working selection. The click handlers keep exactly one tab
     * container selected.
     */
    @BindView(R.id.filter_header_rl)
    RelativeLayout filterHeaderRl;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;

    @BindView(R.id.reset_tv)
    TextView resetTv;

    @BindView(R.id.crow_flight_tv)
    TextView crowFlightTv;

    @BindView(R.id.select_crow_flight_switch_view)
    SwitchView selectCrowFlightSwitchView;

    @BindView(R.id.flight_airline_rl)
    RelativeLayout flightAirlineRl;
    @BindView(R.id.airline_tv)
    TextView airlineTv;
    @BindView(R.id.airline_red_dot_view)
    View airlineRedDotView;

    @BindView(R.id.flight_dep_time_rl)
    RelativeLayout flightDepTimeRl;
    @BindView(R.id.dep_time_tv)
    TextView depTimeTv;
    @BindView(R.id.dep_time_red_dot_view)
    View depTimeRedDotView;

    @BindView(R.id.flight_transit_rl)
    RelativeLayout flightTransitRl;
    @BindView(R.id.transit_tv)
    TextView transitTv;
    @BindView(R.id.transit_red_dot_view)
    View transitRedDotView;

    @BindView(R.id.flight_class_type_rl)
    RelativeLayout flightClassTypeRl;
    @BindView(R.id.class_type_tv)
    TextView classTypeTv;
    @BindView(R.id.class_type_red_dot_view)
    View classTypeRedDotView;

    @BindView(R.id.airport_rl)
    RelativeLayout airportRl;
    @BindView(R.id.airport_red_dot_view)
    View airportRedDotView;

    @BindView(R.id.transit_city_airline_rl)
    RelativeLayout transitCityAirlineRl;
    @BindView(R.id.transit_city_tv)
    TextView transitCityTv;
    @BindView(R.id.transit_city_red_dot_view)
    View transitCityRedDotView;

    @BindView(R.id.flight_aircraft_rl)
    RelativeLayout flightAircraftRl;
    @BindView(R.id.aircraft_red_dot_view)
    View aircraftRedDotView;

    @BindView(R.id.flight_expense_rl)
    RelativeLayout flightExpenseRl;
    @BindView(R.id.expense_red_dot_view)
    View expenseRedDotView;


    /**
     * Shows currentList through flightFilterListRecyclerViewAdapter, which is attached at the end
     * of initData.
     */
    @BindView(R.id.filter_rv)
    RecyclerView filterRv;

    @BindView(R.id.search_filter_flight_tv)
    TextView searchFilterFlightTv;

    @BindView(R.id.hide_sort_tv)
    ImageView hideSortTv;

    LinearLayoutManager filterListLinearLayoutManager;
    FlightListFilterRecyclerViewAdapter flightFilterListRecyclerViewAdapter;



    /**
     * Set by the reset button and by resetFilterView. The next time the panel is shown, it forces
     * every red dot to GONE after the dots have been recomputed from the snapshot, then clears
     * itself. The search button also clears it.
     */
    public boolean needResetRedDot =false;
    //假班
    boolean isShow =false;

    /**
     * 以下是每次点击 后 立即保存的数据   点击恢复后就清空
     */
    //航司
    public List<FlightFilterAirline> selectedFlightFilterAirlines = new ArrayList<>();
    //出发时间
    public List<FlightFilterTime.Time> selectedDepTimes = new ArrayList<>();
    //到达时间
    public List<FlightFilterTime.Time> selectedArrTimes = new ArrayList<>();
    //直飞、经停
    public List<String> selectedDirectOrTransits = new ArrayList<>();
    //舱位等级
    public List<String> selectedClassTypes = new ArrayList<>();
    //经停
    public List<FlightSegment.DepartureAirportBean.CityBean> selectedCities = new ArrayList<>();
    //机型
    public List<String> selectedAircraft = new ArrayList<>();
    //起飞机场
    public  List<String> selectedDepAirport = new ArrayList<>();
    //到达机场
    public  List<String> selectedArrAirport = new ArrayList<>();
    //费用
    public FlightFilterExpense selectedExpense= new FlightFilterExpense();



    /**
     * 用于 每次搜索行程后  需要 显示 选中的 筛选保存的数据
     */
    //航司
    public List<FlightFilterAirline> searchSelectedFlightFilterAirlines = new ArrayList<>();
    //出发时间
    public List<FlightFilterTime.Time> searchSelectedDepTimes = new ArrayList<>();
    //到达时间
    public List<FlightFilterTime.Time> searchSelectedArrTimes = new ArrayList<>();
    //直飞、经停
    public List<String> searchSelectedDirectOrTransits = new ArrayList<>();
    //舱位等级
    public List<String> searchSelectedClassTypes = new ArrayList<>();
    //经停
    public List<FlightSegment.DepartureAirportBean.CityBean> searchSelectedCities = new ArrayList<>();
    //机型
    public List<String> searchSelectedAircraft = new ArrayList<>();
    //起飞机场
    public  List<String> searchSelectedDepAirport = new ArrayList<>();
    //到达机场
    public  List<String> searchSelectedArrAirport = new ArrayList<>();
    //费用
    public FlightFilterExpense searchSelectedExpense= new FlightFilterExpense();

    /**
     * Snapshot of isShow taken when the search button is tapped. onHiddenChanged restores it into
     * isShow and into the switch.
     */
    public boolean searchIsShow =false;


    /**
     * Shares the currentFilterType value space with the constants below, so every value must stay
     * distinct; the item-click switch branches on them.
     */
    public static final int AIRPORT =7;

    /**
     * Decides how a tapped option row is interpreted. It is also stored as element 0 of
     * currentList, and again at arrPosition for two-part lists. The expense tab does not change
     * it.
     */
    private int currentFilterType = DEP_TIME_FILTER;
    public static final int AIRLINE_FILTER = 1;
    public static final int DEP_TIME_FILTER = 2;
    public static final int TRANSIT_OR_DIRECT_FILTER = 3;
    public static final int CLASS_TYPE_FILTER = 4;
    public static final int TRANSIT_CITY_FILTER = 5;
    public static final int  AIRCRAFT_FILTER = 6;

    /**
     * Used instead of DEP_TIME_FILTER when is_domestic is false; its list holds departure times
     * followed by arrival times.
     */
    public static final int INTERNATION_TIME_FILTER = 8;


    /**
     * Only the value 1 lets setFilterDate, setFilterCities and setSelectPrice change the selection
     * or option data. It is set through setCurrentListType.
     */
    public int currentListType =1;

    /**
     * The same instance is handed to the adapter in initData. It is only changed in place (clear,
     * add, addAll) and never reassigned, so the adapter keeps reading it. Element 0 is an Integer
     * marker and the option objects follow; two-part lists carry a second marker at arrPosition.
     * The expense tab holds only the expense object.
     */
    private List<Object> currentList= new ArrayList<>();


    /**
     * Source option lists filled by setFilterDate. A tab click copies one of them into
     * currentList.
     */
    List<FlightFilterTime.Time> depTimes = new ArrayList<>();
    List<FlightFilterTime.Time> arrTimes = new ArrayList<>();
    List<FlightFilterAirline> airlines = new ArrayList<>();
    List<String> directOrTransits = new ArrayList<>();
    List<String> classTypes = new ArrayList<>();
    public List<FlightFilterAirport> depAirport = new ArrayList<>();
    public List<FlightFilterAirport> arrAirport = new ArrayList<>();
    /**
     * Replaced wholesale by setFilterCities, which keeps the caller's list reference rather than
     * copying it.
     */
    List<FlightSegment.DepartureAirportBean.CityBean> cities = new ArrayList<>();
    public List<FlightAircraft> aircraft = new ArrayList<>();
    /**
     * The full price range. setFilterDate builds it from the first expense entry's low fare and
     * the last entry's high fare, and the expense tab shows it as the only row.
     */
    FlightFilterExpense expense = new FlightFilterExpense();

    /**
     * The last payload passed to setFilterDate, kept even when currentListType is not 1.
     */
    private FlightFilter flightFilterData;

    //中转次数
    public static final String TRANSIT_FLIGHT_ONCE = "一次";
    /**
     * setFilterDate produces these labels; selectedDirectOrTransits holds them and is sent to the
     * presenter. Membership tests compare them with String.equals.
     */
    public static final String DIRECT_FLIGHT = "直达";
    public static final String  DIRECT_FLIGHT_MORE_THAN_ONCE = "两次及以上";

    //机票舱位等级
    public static final String CLASS_FIRST_CLASS = "头等舱";
    /**
     * setFilterDate always adds all three labels, whatever the data contains.
     */
    public static final String CLASS_BUSINESS_CLASS = "公务舱";
    public static final String CLASS_ECONOMY_CLASS = "经济舱";

    /**
     * Index in currentList of the second marker. Rows above it are arrival entries and rows below
     * it are departure entries. It is updated whenever a two-part list is built and otherwise
     * keeps its last value.
     */
    private  int arrPosition;

    /**
     * Takes no arguments; is_domestic comes from the activity intent rather than from fragment
     * arguments.
     */
    public static FlightListFilterFragment newInstance() {
        FlightListFilterFragment flightListFilterFragment = new FlightListFilterFragment();

        return flightListFilterFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding comes first because initData and initView touch bound views such as
        // crowFlightTv. is_domestic is read next, before initData uses it.
        View view = inflater.inflate(R.layout.fragment_flight_list_filter_layout,container,false);
        unbinder = ButterKnife.bind(this, view);
        is_domestic =getActivity().getIntent().getBooleanExtra("is_domestic",true);
        initData();
        initView();
        initEvent();
        return view;
    }


    /**
     * Released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Supplied through setPresenter. The search click dereferences it with no null check, so
     * setPresenter must run before the search button can be tapped.
     */
    private FlightListContract.Presenter presenter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Work happens only when the panel becomes visible; hiding it leaves all state as it is.
        if(hidden==false){

            // Highlights the time tab again so it matches the time list rebuilt below.
            flightAirlineRl.setSelected(false);
            flightDepTimeRl.setSelected(true);
            flightTransitRl.setSelected(false);
            flightClassTypeRl.setSelected(false);
            airportRl.setSelected(false);
            transitCityAirlineRl.setSelected(false);
            flightAircraftRl.setSelected(false);
            flightExpenseRl.setSelected(false);


            // The working lists keep their own instances and receive copies of the snapshot
            // contents, so later taps do not alter the snapshot lists.
            currentList.clear();
            selectedFlightFilterAirlines.clear();
            selectedDepTimes.clear();
            selectedArrTimes.clear();
            selectedDirectOrTransits.clear();
            selectedClassTypes.clear();
            selectedCities.clear();
            selectedAircraft.clear();
            selectedDepAirport.clear();
            selectedArrAirport.clear();
            selectedExpense =null;

            selectedFlightFilterAirlines.addAll(searchSelectedFlightFilterAirlines);
            selectedDepTimes.addAll(searchSelectedDepTimes);
            selectedArrTimes.addAll(searchSelectedArrTimes);
            selectedDirectOrTransits.addAll(searchSelectedDirectOrTransits);
            selectedClassTypes.addAll(searchSelectedClassTypes);
            selectedCities.addAll(searchSelectedCities);
            selectedAircraft.addAll(searchSelectedAircraft);
            selectedDepAirport.addAll(searchSelectedDepAirport);
            selectedArrAirport.addAll(searchSelectedArrAirport);
            // Assigns the same object, not a copy. setSelectPrice checks for this identity and
            // creates a new expense instead of editing the one the snapshot holds.
            selectedExpense=searchSelectedExpense;
            isShow =searchIsShow;


            // Dots are computed from the snapshot lists, which at this point have the same
            // contents as the working lists.
            if(searchSelectedFlightFilterAirlines.size()>0){
                airlineRedDotView.setVisibility(View.VISIBLE);
            }else{
                airlineRedDotView.setVisibility(View.GONE);
            }
            if(searchSelectedDepTimes.size()>0||searchSelectedArrTimes.size()>0){
                depTimeRedDotView.setVisibility(View.VISIBLE);
            }else{
                depTimeRedDotView.setVisibility(View.GONE);
            }
            if(searchSelectedDirectOrTransits.size()>0){
                transitRedDotView.setVisibility(View.VISIBLE);
            }else{
                transitRedDotView.setVisibility(View.GONE);
            }
            if(searchSelectedClassTypes.size()>0){
                classTypeRedDotView.setVisibility(View.VISIBLE);
            }else{
                classTypeRedDotView.setVisibility(View.GONE);
            }
            if(searchSelectedCities.size()>0){
                transitCityRedDotView.setVisibility(View.VISIBLE);
            }else{
                transitCityRedDotView.setVisibility(View.GONE);
            }
            if(searchSelectedAircraft.size()>0){
                aircraftRedDotView.setVisibility(View.VISIBLE);
            }else{
                aircraftRedDotView.setVisibility(View.GONE);
            }
            if(searchSelectedDepAirport.size()>0||searchSelectedArrAirport.size()>0){
                airportRedDotView.setVisibility(View.VISIBLE);
            }else {
                airportRedDotView.setVisibility(View.GONE);
            }
            // The expense dot needs a non-null expense with at least one bound set.
            if(selectedExpense!=null&&(selectedExpense.getHighfare()!=null||selectedExpense.getLowfare()!=null)){
                expenseRedDotView.setVisibility(View.VISIBLE);
            }else {
                expenseRedDotView.setVisibility(View.GONE);
            }


            // Brings the switch in line with the restored isShow flag.
            selectCrowFlightSwitchView.setOpened(isShow);


            // The domestic list is the marker followed by departure times.
            if(is_domestic){
                currentFilterType = DEP_TIME_FILTER;
                currentList.add(0,currentFilterType);
                currentList.addAll(depTimes);
            }else{
                currentFilterType = INTERNATION_TIME_FILTER;
                currentList.addAll(depTimes);
                currentList.add(0,currentFilterType);
                currentList.add(depTimes.size()+1,currentFilterType);
                currentList.addAll(arrTimes);
                arrPosition = depTimes.size()+1;
                flightFilterListRecyclerViewAdapter.setArrItem(arrPosition);
            }

            // A pending reset overrides the dots just computed from the snapshot, even though the
            // snapshot selections were restored above.
            if(needResetRedDot){
                airlineRedDotView.setVisibility(View.GONE);
                depTimeRedDotView.setVisibility(View.GONE);
                transitRedDotView.setVisibility(View.GONE);
                classTypeRedDotView.setVisibility(View.GONE);
                transitCityRedDotView.setVisibility(View.GONE);
                aircraftRedDotView.setVisibility(View.GONE);
                airportRedDotView.setVisibility(View.GONE);
                expenseRedDotView.setVisibility(View.GONE);

                needResetRedDot =false;
            }

            // Redraws every row after the list and selections are replaced.
            flightFilterListRecyclerViewAdapter.notifyDataSetChanged();
        }

        super.onHiddenChanged(hidden);

    }

    /**
     * Builds the adapter on currentList, fills the initial time list and registers the
     * option-click handler. The list uses whatever depTimes and arrTimes hold at this moment, and
     * they stay empty until setFilterDate runs.
     */
    private void initData() {

        filterListLinearLayoutManager = new LinearLayoutManager(getActivity());
        flightFilterListRecyclerViewAdapter = new FlightListFilterRecyclerViewAdapter(getActivity(), currentList,this);

        if(is_domestic){
            currentFilterType = DEP_TIME_FILTER;
            // The switch's label depends on is_domestic.
            crowFlightTv.setText("隐藏共享航班");
            currentList.add(0,currentFilterType);
            currentList.addAll(depTimes);
        }else{
            currentFilterType = INTERNATION_TIME_FILTER;
            crowFlightTv.setText("仅看直飞");
            currentList.addAll(depTimes);
            currentList.add(0,currentFilterType);
            currentList.add(depTimes.size()+1,currentFilterType);
            currentList.addAll(arrTimes);
             arrPosition = depTimes.size()+1;
            flightFilterListRecyclerViewAdapter.setArrItem(arrPosition);
            // Only two-part lists call setShowTitle, and they always pass true.
            flightFilterListRecyclerViewAdapter.setShowTitle(true);

        }

        flightFilterListRecyclerViewAdapter.setOnItemClickListener(new FlightListFilterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position,Object itemObject) {
                // Position 0 is the marker row. Tapping it clears the current category's working
                // selection; for two-part lists it clears only the departure half.
                if(position==0){
                    switch (currentFilterType){
                        //航司
                        case AIRLINE_FILTER:
                            selectedFlightFilterAirlines.clear();
                            airlineRedDotView.setVisibility(View.GONE);
                            break;
                        //出发时间
                        case DEP_TIME_FILTER:
                            selectedDepTimes.clear();
                            depTimeRedDotView.setVisibility(View.GONE);

                            break;
                        //直飞、经停
                        case TRANSIT_OR_DIRECT_FILTER:
                            selectedDirectOrTransits.clear();
                            transitRedDotView.setVisibility(View.GONE);

                            break;
                        //舱位等级
                        case CLASS_TYPE_FILTER:
                            selectedClassTypes.clear();
                            classTypeRedDotView.setVisibility(View.GONE);

                            break;
                        //经停
                        case TRANSIT_CITY_FILTER:
                            selectedCities.clear();
                            transitCityRedDotView.setVisibility(View.GONE);

                            break;
                        //机型
                        case AIRCRAFT_FILTER:
                            selectedAircraft.clear();
                            aircraftRedDotView.setVisibility(View.GONE);
                            break;
                        //起飞、到达机场
                        case AIRPORT:
                            // Only departure airports are cleared, so the shared airport dot is
                            // hidden only if arrival airports are also empty.
                            selectedDepAirport.clear();

                            if(selectedDepAirport.size()==0&&selectedArrAirport.size()==0){
                                airportRedDotView.setVisibility(View.GONE);
                            }


                            break;
                        case INTERNATION_TIME_FILTER:
                            selectedDepTimes.clear();
                            if(selectedDepTimes.size()==0&&selectedArrTimes.size()==0){
                                depTimeRedDotView.setVisibility(View.GONE);
                            }
                            break;
                    }
                }else{
                    // Every other row toggles one entry: it is added and the dot shown if absent,
                    // or removed if present. contains and remove decide membership by the entries'
                    // equals.
                    switch (currentFilterType){
                        //航司
                        case AIRLINE_FILTER:
                            FlightFilterAirline selectedFlightFilterAirline = (FlightFilterAirline) itemObject;
                            if(!selectedFlightFilterAirlines.contains(selectedFlightFilterAirline)){
                                selectedFlightFilterAirlines.add(selectedFlightFilterAirline);
                                airlineRedDotView.setVisibility(View.VISIBLE);
                            }else{
                                selectedFlightFilterAirlines.remove(selectedFlightFilterAirline);
                                if(selectedFlightFilterAirlines.size()==0){
                                    airlineRedDotView.setVisibility(View.GONE);
                                }
                            }
                            break;
                        //出发时间
                        case DEP_TIME_FILTER:
                            FlightFilterTime.Time selectedDepTime  =(FlightFilterTime.Time)itemObject;
                            if(!selectedDepTimes.contains(selectedDepTime)){
                                selectedDepTimes.add(selectedDepTime);
                                depTimeRedDotView.setVisibility(View.VISIBLE);
                            }else{
                                selectedDepTimes.remove(selectedDepTime);
                                if(selectedDepTimes.size()==0){
                                    depTimeRedDotView.setVisibility(View.GONE);
                                }
                            }
                            break;
                        //直飞、经停
                        case TRANSIT_OR_DIRECT_FILTER:
                            String selectedTransitOrDirect = (String)itemObject;
                            if(!selectedDirectOrTransits.contains(selectedTransitOrDirect)){
                                selectedDirectOrTransits.add(selectedTransitOrDirect);
                                transitRedDotView.setVisibility(View.VISIBLE);
                            }else{
                                selectedDirectOrTransits.remove(selectedTransitOrDirect);
                                if(selectedDirectOrTransits.size()==0){
                                    transitRedDotView.setVisibility(View.GONE);
                                }
                            }
                            break;
                        //舱位等级
                        case CLASS_TYPE_FILTER:
                            String selectedClassType = (String)itemObject;
                            if(!selectedClassTypes.contains(selectedClassType)){
                                selectedClassTypes.add(selectedClassType);
                                classTypeRedDotView.setVisibility(View.VISIBLE);
                            }else{
                                selectedClassTypes.remove(selectedClassType);
                                if(selectedClassTypes.size()==0){
                                    classTypeRedDotView.setVisibility(View.GONE);
                                }
                            }
                            break;
                        //经停
                        case TRANSIT_CITY_FILTER:
                            FlightSegment.DepartureAirportBean.CityBean selectedCity =(FlightSegment.DepartureAirportBean.CityBean)itemObject;
                            if(!selectedCities.contains(selectedCity)){
                                selectedCities.add(selectedCity);
                                transitCityRedDotView.setVisibility(View.VISIBLE);
                            }else{
                                selectedCities.remove(selectedCity);
                                if(selectedCities.size()==0){
                                    transitCityRedDotView.setVisibility(View.GONE);
                                }
                            }
                            break;
                        //机型
                        case AIRCRAFT_FILTER:
                            // Aircraft are stored by their value string, so two aircraft objects
                            // with the same value count as one selection.
                            FlightAircraft selectedAircraftItem =(FlightAircraft)itemObject;
                            if(!selectedAircraft.contains(selectedAircraftItem.getValue())){
                                selectedAircraft.add(selectedAircraftItem.getValue());
                                aircraftRedDotView.setVisibility(View.VISIBLE);
                            }else{
                                selectedAircraft.remove(selectedAircraftItem.getValue());
                                if(selectedAircraft.size()==0){
                                    aircraftRedDotView.setVisibility(View.GONE);
                                }
                            }
                            break;
                        //起飞、到达机场
                        case AIRPORT:
                            // arrPosition is the second marker row. Tapping it clears only the
                            // arrival airports.
                            if(position == arrPosition){
                                selectedArrAirport.clear();

                                if(selectedDepAirport.size()==0&&selectedArrAirport.size()==0){
                                    airportRedDotView.setVisibility(View.GONE);
                                }

                            }else{
                                // With 2 departure airports the list is [7,d0,d1,7,a0] and
                                // arrPosition is 3. Positions 1 and 2 toggle departure IATA codes,
                                // and position 4 toggles an arrival code.
                                FlightFilterAirport selectedAirport =(FlightFilterAirport)itemObject;

                                if(position>arrPosition){
                                    if(!selectedArrAirport.contains(selectedAirport.getIata_code())){
                                        selectedArrAirport.add(selectedAirport.getIata_code());
                                        airportRedDotView.setVisibility(View.VISIBLE);

                                    }else{
                                        selectedArrAirport.remove(selectedAirport.getIata_code());

                                    }
                                }else{
                                    if(!selectedDepAirport.contains(selectedAirport.getIata_code())){
                                        selectedDepAirport.add(selectedAirport.getIata_code());
                                        airportRedDotView.setVisibility(View.VISIBLE);

                                    }else{
                                        selectedDepAirport.remove(selectedAirport.getIata_code());

                                    }
                                }
                                // One combined check hides the shared dot once both halves are
                                // empty, whichever half was just changed.
                                if(selectedDepAirport.size()==0&&selectedArrAirport.size()==0){
                                    airportRedDotView.setVisibility(View.GONE);
                                }
                            }

                            break;
                        // Same scheme as the airport case, applied to departure and arrival times,
                        // which share depTimeRedDotView.
                        case INTERNATION_TIME_FILTER:
                            if(position == arrPosition){
                                selectedArrTimes.clear();
                                if(selectedDepTimes.size()==0&&selectedArrTimes.size()==0){
                                    depTimeRedDotView.setVisibility(View.GONE);
                                }
                            }else{
                                FlightFilterTime.Time selectedInterHaberTime =(FlightFilterTime.Time)itemObject;
                                if(position>arrPosition){
                                    if(!selectedArrTimes.contains(selectedInterHaberTime)){
                                        selectedArrTimes.add(selectedInterHaberTime);
                                        depTimeRedDotView.setVisibility(View.VISIBLE);
                                    }else{
                                        selectedArrTimes.remove(selectedInterHaberTime);
                                    }
                                }else{
                                    if(!selectedDepTimes.contains(selectedInterHaberTime)){
                                        selectedDepTimes.add(selectedInterHaberTime);
                                        depTimeRedDotView.setVisibility(View.VISIBLE);
                                    }else{
                                        selectedDepTimes.remove(selectedInterHaberTime);
                                    }
                                }
                                if(selectedDepTimes.size()==0&&selectedArrTimes.size()==0){
                                    depTimeRedDotView.setVisibility(View.GONE);
                                }
                            }
                            break;
                    }
                }
                // Redraws every row after any tap.
                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        filterRv.setLayoutManager(filterListLinearLayoutManager);
        filterRv.setAdapter(flightFilterListRecyclerViewAdapter);
    }



    /**
     * Registers handlers for reset, header close, each category tab, search and the switch. Each
     * click handler first passes the click to VdsAgent.
     */
    private void initEvent() {
        resetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Reset clears only the working selections and the switch. The search snapshot is
                // kept, so reopening the panel without searching restores those selections, while
                // needResetRedDot keeps their dots hidden.
                selectedFlightFilterAirlines.clear();
                selectedDepTimes.clear();
                selectedArrTimes.clear();
                selectedDirectOrTransits.clear();
                selectedClassTypes.clear();
                selectedCities.clear();
                selectedAircraft.clear();
                selectedDepAirport.clear();
                selectedArrAirport.clear();
                selectedExpense =null;
                needResetRedDot =true;

                selectCrowFlightSwitchView.setOpened(false);
                isShow =false;

                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();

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

        // Asks the host to hide this panel. The host must be a FlightListActivity, or the cast
        // throws ClassCastException.
        filterHeaderRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((FlightListActivity)getActivity()).hideFilterFragment();
            }
        });

        // Each tab handler follows one pattern: set currentFilterType, highlight only its own
        // container, then rebuild currentList as the marker followed by the options. The options
        // are added first and the marker is inserted at 0, which gives the same order.
        flightAirlineRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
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
                currentList.addAll(airlines);
                currentList.add(0,currentFilterType);
                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        // The time tab chooses the filter type from is_domestic, and only the international form
        // appends the second marker and the arrival half.
        flightDepTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(is_domestic){
                    currentFilterType = DEP_TIME_FILTER;
                }else{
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
                currentList.addAll(depTimes);
                currentList.add(0,currentFilterType);
                if(!is_domestic){
                    currentList.add(depTimes.size()+1,currentFilterType);
                    currentList.addAll(arrTimes);
                    arrPosition = depTimes.size()+1;
                    flightFilterListRecyclerViewAdapter.setArrItem(arrPosition);
                    flightFilterListRecyclerViewAdapter.setShowTitle(true);

                }
                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        flightTransitRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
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
                currentList.addAll(directOrTransits);
                currentList.add(0,currentFilterType);

                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();

            }
        });

        flightClassTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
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
                currentList.addAll(classTypes);
                currentList.add(0,currentFilterType);

                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();

            }
        });
        // The airport list is always two-part, whatever is_domestic says, with departures before
        // arrivals. For example, 3 departure airports put the second marker at index 4.
        airportRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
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
                currentList.addAll(depAirport);
                currentList.add(0,currentFilterType);
                currentList.add(depAirport.size()+1,currentFilterType);
                currentList.addAll(arrAirport);
                arrPosition = depAirport.size()+1;
                flightFilterListRecyclerViewAdapter.setArrItem(arrPosition);
                flightFilterListRecyclerViewAdapter.setShowTitle(true);


                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();

            }
        });
        // This tab is hidden by initView when is_domestic is true.
        transitCityAirlineRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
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
                currentList.addAll(cities);
                currentList.add(0,currentFilterType);

                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();

            }
        });
        flightAircraftRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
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
                currentList.addAll(aircraft);
                currentList.add(0,currentFilterType);

                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();

            }
        });
        // Leaves currentFilterType at its previous value and puts only the expense object in the
        // list, with no marker row.
        flightExpenseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                flightAirlineRl.setSelected(false);
                flightDepTimeRl.setSelected(false);
                flightTransitRl.setSelected(false);
                flightClassTypeRl.setSelected(false);
                airportRl.setSelected(false);
                transitCityAirlineRl.setSelected(false);
                flightAircraftRl.setSelected(false);
                flightExpenseRl.setSelected(true);
                currentList.clear();
                currentList.add(expense);
                flightFilterListRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        // The presenter receives the working list instances themselves. Afterwards their contents
        // are copied into the snapshot lists, which stay separate instances.
        searchFilterFlightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                presenter.filterList(selectedFlightFilterAirlines,selectedDepTimes,selectedArrTimes,
                        selectedDirectOrTransits,selectedClassTypes,selectedCities,selectedAircraft,
                        selectedDepAirport,selectedArrAirport,isShow,selectedExpense);


                //每次点击查询之后把保存数据也同时清除
                searchSelectedFlightFilterAirlines.clear();
                searchSelectedDepTimes.clear();
                searchSelectedArrTimes.clear();
                searchSelectedDirectOrTransits.clear();
                searchSelectedClassTypes.clear();
                searchSelectedCities.clear();
                searchSelectedAircraft.clear();
                searchSelectedDepAirport.clear();
                searchSelectedArrAirport.clear();
                // The snapshot takes the working expense object itself, not a copy; see
                // setSelectPrice.
                searchSelectedExpense =null;

                searchSelectedFlightFilterAirlines.addAll(selectedFlightFilterAirlines);
                searchSelectedDepTimes.addAll(selectedDepTimes);
                searchSelectedArrTimes.addAll(selectedArrTimes);
                searchSelectedDirectOrTransits.addAll(selectedDirectOrTransits);
                searchSelectedClassTypes.addAll(selectedClassTypes);
                searchSelectedCities.addAll(selectedCities);
                searchSelectedAircraft.addAll(selectedAircraft);
                searchSelectedDepAirport.addAll(selectedDepAirport);
                searchSelectedArrAirport.addAll(selectedArrAirport);
                searchSelectedExpense =selectedExpense;
                searchIsShow =isShow;
                // Cleared so that the next onHiddenChanged shows the dots for the selections just
                // searched.
                needResetRedDot =false;

            }
        });
        // The switch only updates isShow. The value reaches the presenter at the next search.
        selectCrowFlightSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                selectCrowFlightSwitchView.setOpened(true);
                //假班
                isShow =true;
            }

            @Override
            public void toggleToOff(SwitchView view) {
                selectCrowFlightSwitchView.setOpened(false);
                //假班
                isShow =false;
            }
        });




    }

    /**
     * isReset true stores the given range, creating the expense if none is held or the held one is
     * the applied snapshot's. false drops it.
     * The dot follows isReset whatever currentListType is.
     */
    public void setSelectPrice(String currentLowPrice,String currentHighestPrice,boolean isReset) {

        if(isReset){
            if(currentListType ==1){
                // If the working expense is the object the snapshot holds, or there is none, a new
                // object is created. This keeps the snapshot's range from changing before the next
                // search.
                if(selectedExpense==null||selectedExpense==searchSelectedExpense){
                    FlightFilterExpense selectedTime = new FlightFilterExpense();
                    selectedTime.setLowfare(currentLowPrice);
                    selectedTime.setHighfare(currentHighestPrice);
                    selectedExpense =selectedTime;
                }else{
                    selectedExpense.setLowfare(currentLowPrice);
                    selectedExpense.setHighfare(currentHighestPrice);
                }
            }
            expenseRedDotView.setVisibility(View.VISIBLE);
        }else{
            if(currentListType ==1){
                selectedExpense = null;
            }
            expenseRedDotView.setVisibility(View.GONE);
        }

    }


    /**
     * The transit tab label and the transit-city tab depend on is_domestic. The time tab starts
     * highlighted to match the list built by initData.
     */
    private void initView(){
        if(is_domestic){
            transitTv.setText("经停/直飞");
            transitCityAirlineRl.setVisibility(View.GONE);

        }else{
            transitTv.setText("中转/直飞");
            transitCityAirlineRl.setVisibility(View.VISIBLE);

        }
        flightDepTimeRl.setSelected(true);
    }

    /**
     * Clears both the snapshot and the working selections and sets needResetRedDot, so the dots
     * are hidden the next time the panel is shown. The switch field is null until ButterKnife
     * binds the view, so the guard lets this run before the view exists; in that case isShow keeps
     * its value.
     */
    @Override
    public void resetFilterView() {
        searchSelectedFlightFilterAirlines.clear();
        searchSelectedDepTimes.clear();
        searchSelectedArrTimes.clear();
        searchSelectedDirectOrTransits.clear();
        searchSelectedClassTypes.clear();
        searchSelectedCities.clear();
        searchSelectedAircraft.clear();
        searchSelectedDepAirport.clear();
        searchSelectedArrAirport.clear();
        searchSelectedExpense =null;
        searchIsShow =false;

        selectedFlightFilterAirlines.clear();
        selectedDepTimes.clear();
        selectedArrTimes.clear();
        selectedDirectOrTransits.clear();
        selectedClassTypes.clear();
        selectedCities.clear();
        selectedAircraft.clear();
        selectedDepAirport.clear();
        selectedArrAirport.clear();
        selectedExpense =null;

        needResetRedDot =true;
        if(selectCrowFlightSwitchView!=null) {
            selectCrowFlightSwitchView.setOpened(false);
            isShow = false;
        }

    }

    @Override
    public void resetBackFilterView() {

    }

    /**
     * Runs only when currentListType is 1 and refills the source option lists; cities are left to
     * setFilterCities. currentList is not rebuilt here, so new options appear after the next tab
     * tap or the next time the panel is shown. The time, airport and expense parts must be present
     * and the expense list must be non-empty, or get(0) fails.
     */
    @Override
    public void setFilterDate(FlightFilter flightFilterData) {
        this.flightFilterData = flightFilterData;
        if(currentListType ==1){
            depTimes.clear();
            arrTimes.clear();
            airlines.clear();
            directOrTransits.clear();
            classTypes.clear();
            depAirport.clear();
            arrAirport.clear();
            aircraft.clear();

            depTimes.addAll(this.flightFilterData.getTime().getDep_time());
            arrTimes.addAll(this.flightFilterData.getTime().getArr_time());
            airlines.addAll(this.flightFilterData.getAirlines());
            // One label per transfer entry: stop "0" gives direct, "1" gives one transfer, and any
            // other value gives two or more, which is listed once. Repeated "0" or "1" values in the
            // data produce repeated rows.
            for (int i=0;i<this.flightFilterData.getTransfer().size();i++){
                switch (this.flightFilterData.getTransfer().get(i).getStop()){
                    case "0":
                        directOrTransits.add(DIRECT_FLIGHT);
                        break;
                    case "1":
                        directOrTransits.add(TRANSIT_FLIGHT_ONCE);
                        break;
                    default:
                        if (!directOrTransits.contains(DIRECT_FLIGHT_MORE_THAN_ONCE))
                            directOrTransits.add(DIRECT_FLIGHT_MORE_THAN_ONCE);
                        break;
                }
            }
            // Cabin classes come from these constants, not from the payload.
            classTypes.add(CLASS_FIRST_CLASS);
            classTypes.add(CLASS_BUSINESS_CLASS);
            classTypes.add(CLASS_ECONOMY_CLASS);


            depAirport.addAll(this.flightFilterData.getAirports().getDep_airports());
            arrAirport.addAll(this.flightFilterData.getAirports().getArr_airports());
            aircraft.addAll(this.flightFilterData.getAircraft());
            // The range runs from the first entry's low fare to the last entry's high fare. For
            // entries 100–500, 500–900 and 900–2000 it becomes 100 to 2000; entries in between are
            // not inspected.
            expense.setLowfare(this.flightFilterData.getExpense().get(0).getLowfare());
            expense.setHighfare(this.flightFilterData.getExpense().get(this.flightFilterData.getExpense().size()-1).getHighfare());

        }
    }



    @Override
    public void setPresenter(FlightListContract.Presenter presenter) {
        this.presenter =presenter;
    }

    /**
     * ButterKnife releases the bound views after the base teardown, so bound fields are unusable
     * until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. The call is ignored unless currentListType is 1.
     */
    @Override
    public void setFilterCities(List<FlightSegment.DepartureAirportBean.CityBean> cities) {
        if(currentListType ==1){
            this.cities = cities;
        }
    }

    /**
     * Affects only later calls to setFilterDate, setFilterCities and setSelectPrice; data already
     * loaded stays as it is.
     */
    @Override
    public void setCurrentListType(int listType) {
        this.currentListType =listType;
    }
}
