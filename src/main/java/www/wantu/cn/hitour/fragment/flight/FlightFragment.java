/*
 * Drives the flight search form: one-way or round-trip tabs, departure and destination airports,
 * travel dates and a grid of cheap tickets. onCreateView binds the views, then initEvent restores
 * trip type and dates from PreferencesHelper, clamps them and shows them through setDate. The
 * presenter is attached through setPresenter and subscribed in onResume; the FlightContract.View
 * setters fill the airports and cheap tickets. Date picking goes to FlightActivity by setting its
 * isSingle and isBack flags before addDateFragment. The search button reads the shared fields
 * from_city, arrival_city, from_date, ret_date and trip_type, saves dates and trip type, and
 * starts FlightListActivity.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightActivity;
import www.wantu.cn.hitour.activity.flight.FlightListActivity;
import www.wantu.cn.hitour.activity.flight.SelectFlightAirportActivity;
import www.wantu.cn.hitour.adapter.filight.FlightCheapGridAdapter;
import www.wantu.cn.hitour.contract.flight.FlightContract;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.ExpandableGridView;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class FlightFragment extends BaseFragment implements FlightContract.View {

    /**
     * Trip type codes kept in preferences and sent as the "trip_type" extra. setDate compares
     * trip_type with the literal "2", so the round-trip value must stay "2".
     */
    public static String TRIP_TYPE_SINGLE_TRIP = "1";
    public static String TRIP_TYPE_ROUND_TRIP = "2";

    /**
     * Request codes for the airport picker. The picker is started through the host activity, so
     * Android delivers its result to the activity, not to this fragment.
     */
    public static int REQUEST_CODE_DEP = 1;
    public static int REQUEST_CODE_DES = 2;

    private FlightContract.Presenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.single_text)
    TextView singleText;
    @BindView(R.id.double_text)
    TextView doubleText;
    @BindView(R.id.single_cursor)
    TextView singleCursor;
    @BindView(R.id.double_cursor)
    TextView doubleCursor;
    @BindView(R.id.exchange_dep_dis_fl)
    FrameLayout exchangeDepDisFl;
    @BindView(R.id.exchange_dep_dis_iv)
    ImageView exchangeDepDisIv;
    @BindView(R.id.departure_city_tv)
    TextView departureCityTv;
    @BindView(R.id.departure_airport_tv)
    TextView departureAirportTv;
    @BindView(R.id.destination_city_tv)
    TextView destinationCityTv;
    @BindView(R.id.destination_airport_tv)
    TextView destinationAirportTv;
    @BindView(R.id.depart_back_layout)
    LinearLayout backLayout;
    @BindView(R.id.depart_week)
    TextView departWeek;
    @BindView(R.id.depart_date)
    TextView departDate;
    @BindView(R.id.single_layout)
    LinearLayout singleLayout;
    @BindView(R.id.single_week)
    TextView singleWeek;
    @BindView(R.id.single_date)
    TextView singleDate;
    @BindView(R.id.back_week)
    TextView backWeek;
    @BindView(R.id.back_date)
    TextView backDate;
    @BindView(R.id.cheap_airport_gv)
    ExpandableGridView cheapAirportGv;
    @BindView(R.id.go_search_flight_tv)
    TextView goSearchFlightTv;
    @BindView(R.id.cheap_cl)
    ConstraintLayout cheapCl;
    @BindView(R.id.load_cheap_airport_ll)
    LinearLayout loadCheapAirportLl;
    @BindView(R.id.load_arrow_iv)
    ImageView loadArrowIv;

    /**
     * Holds TRIP_TYPE_SINGLE_TRIP or TRIP_TYPE_ROUND_TRIP. It is written by the tab handlers and
     * by setDate, and read by the search button.
     */
    private String trip_type;
    /**
     * City code and name are rebuilt from the chosen Airport in setDepAirport and setDesAirport.
     */
    private String from_city;
    private String from_city_name;
    private String arrival_city;
    private String arrival_city_name;
    /**
     * Dates kept as YYYY-MM-DD text because that is the form saved to preferences and passed as
     * extras.
     */
    private String from_date;
    private String ret_date;
    private String customer_id;
    private Airport depAirport;
    private Airport desAirport;
    private FlightCheapGridAdapter cheapAdapter;
    private List<AirTicket> cheapList = new ArrayList<>();
    /**
     * Last return date applied in round-trip mode. When setDate is called without a return date,
     * it reuses this value if it still falls after the departure.
     */
    private DateTime saveBackDateTime;
    public DateTime backDateTime;
    public DateTime goDateTime;
    @BindView(R.id.dep_ll)
    LinearLayout depLl;
    @BindView(R.id.des_ll)
    LinearLayout desLl;
    /**
     * Both values are fixed when the fragment is created. Tomorrow is the earliest departure
     * initEvent allows, and nowDay is the reference for the today and tomorrow labels.
     */
    private DateTime nowDayPlusOne = DateUtils.getCurrentDate().plusDays(1);
    private DateTime nowDay = DateUtils.getCurrentDate();

    public FlightFragment() {
    }

    /**
     * Highlights the one-way tab and shows the single date row in place of the depart and return
     * pair. from_date and ret_date are left as they were.
     */
    @OnClick(R.id.single_head_layout)
    public void singleHeadLayout() {
        doubleText.setTextColor(getResources().getColor(R.color.gray));
        doubleCursor.setVisibility(View.GONE);
        singleText.setTextColor(getResources().getColor(R.color.flight_blue));
        singleCursor.setVisibility(View.VISIBLE);
        trip_type = TRIP_TYPE_SINGLE_TRIP;
        singleLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of singleHeadLayout for the round-trip tab, showing the depart and return pair.
     */
    @OnClick(R.id.double_head_layout)
    public void doubleHeadLayout() {
        singleText.setTextColor(getResources().getColor(R.color.gray));
        singleCursor.setVisibility(View.GONE);
        doubleText.setTextColor(getResources().getColor(R.color.flight_blue));
        doubleCursor.setVisibility(View.VISIBLE);
        trip_type = TRIP_TYPE_ROUND_TRIP;
        singleLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the host activity in single-date mode, asks the presenter for the cheap calendar from
     * today to getCheapEndDate, and opens the date fragment. The literal arguments "1" and "90"
     * are passed through unchanged.
     */
    @OnClick(R.id.single_layout)
    public void singleLayout() {
        FlightActivity activity = (FlightActivity) getActivity();
        activity.isSingle = true;
        String currentDate = DateUtils.getCurrentDate().format("YYYY-MM-DD");
        String endDate = new DateTime(DateUtils.formatDate(getCheapEndDate())).format("YYYY-MM-DD");
        presenter.getCheapCalendar(from_city, arrival_city, currentDate, endDate, "1", "90");
        activity.addDateFragment();
    }

    /**
     * Today plus 89 days. Counting today, the cheap-calendar window is 90 calendar days, for
     * example day 1 through day 90.
     */
    public Date getCheapEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 89);
        return calendar.getTime();
    }

    /**
     * Opens the date fragment for the departure end of a round trip. isBack=false tells the
     * activity which date is being edited.
     */
    @OnClick(R.id.depart_layout)
    public void departDateLayout() {
        FlightActivity activity = (FlightActivity) getActivity();
        activity.isSingle = false;
        activity.isBack = false;
        activity.addDateFragment();
    }

    /**
     * Same as departDateLayout, but with isBack=true so the pick is applied to the return date.
     */
    @OnClick(R.id.back_layout)
    public void backDateLayout() {
        FlightActivity activity = (FlightActivity) getActivity();
        activity.isSingle = false;
        activity.isBack = true;
        activity.addDateFragment();
    }

    @OnClick(R.id.header_back_icon)
    public void headerBackIcon() {
        FlightActivity activity = (FlightActivity) getActivity();
        activity.onBackPressed();
    }

    /**
     * The rotation is reset to 0 first so every tap spins a full turn. Without the reset, a second
     * tap would animate from 360 to 360 and not move.
     */
    @OnClick(R.id.load_cheap_airport_ll)
    public void loadCheapAirportLl() {
        loadArrowIv.setRotation(0);
        loadArrowIv.animate().rotation(360).setDuration(400).start();
        presenter.changeCheapAirport();
    }

    public static FlightFragment newInstance() {
        return new FlightFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before initEvent, which reads and sets listeners on the bound
        // fields.
        View view = inflater.inflate(R.layout.flight_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    /**
     * Any stored trip type other than "1" selects the round-trip tab. An "isGoBack" intent extra
     * then forces round trip whatever the preference says.
     */
    private void initEvent() {
        trip_type = PreferencesHelper.getInstance().getSingleTrip();
        if (!trip_type.equals(TRIP_TYPE_SINGLE_TRIP)) {
            doubleHeadLayout();
        } else {
            singleHeadLayout();
        }
        if (Boolean.valueOf(getActivity().getIntent().getBooleanExtra("isGoBack", false))) {
            doubleHeadLayout();
        }

        // An empty stored departure date defaults to tomorrow.
        if (PreferencesHelper.getInstance().getDepartDate().equals("")) {
            goDateTime = nowDayPlusOne;
            from_date = nowDayPlusOne.format("YYYY-MM-DD");
        } else {
            String date = PreferencesHelper.getInstance().getDepartDate();
            goDateTime = new DateTime(date);
            // A stored departure date earlier than tomorrow is moved up to tomorrow.
            if (goDateTime.lt(nowDayPlusOne)) {
                goDateTime = nowDayPlusOne;
            }
            from_date = goDateTime.format("YYYY-MM-DD");
        }

        // With no stored return date, the return is the day after departure. Otherwise the stored
        // date is kept, unless departure falls on the window end or the stored date precedes
        // departure.
        if (PreferencesHelper.getInstance().getBackDate().equals("")) {
            ret_date = goDateTime.plusDays(1).format("YYYY-MM-DD");
            backDateTime = goDateTime.plusDays(1);
        } else {
            String date = PreferencesHelper.getInstance().getBackDate();
            backDateTime = new DateTime(date);
            // The window end is the last day of the month 11 months from now. For example, from
            // any day in March it is the last day of February next year. A departure on that day
            // gets a same-day return.
            DateTime endMonth = new DateTime(DateUtils.formatDate(getOneYear()));
            DateTime endDate = new DateTime(endMonth.getEndOfMonth().format("YYYY-MM-DD"));
            // Compared as text, so both sides must use the YYYY-MM-DD form.
            if (from_date.equals(endDate.toString())) {
                backDateTime = goDateTime;
            } else {
                if (backDateTime.lt(goDateTime)) {
                    backDateTime = goDateTime.plusDays(1);
                }
                if (backDateTime.getDayOfYear() < goDateTime.getDayOfYear() && backDateTime.getYear().equals(goDateTime.getYear())) {
                    backDateTime = goDateTime.plusDays(1);
                }
            }
            ret_date = backDateTime.format("YYYY-MM-DD");
        }
        // Passing null makes setDate work out the return date itself from the stored preference
        // and saveBackDateTime. saveBackDateTime is still null at this point.
        setDate(goDateTime, null);
        // Swaps the two airports by copying every field between the existing objects, because the
        // fragment keeps the same Airport references. The departure values are saved in locals
        // first, since the destination values overwrite them. The setters then redraw both sides
        // and save them to preferences.
        exchangeDepDisFl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String dep_iata_code = depAirport.getAirport_iata_code();
                String dep_name = depAirport.getAirport_cn_name();
                String dep_city_iata_code = depAirport.getCity_iata_code();
                String dep_city_name = depAirport.getCity_cn_name();
                boolean dep_is_city_only_airport = depAirport.is_city_only_airport();
                boolean dep_is_city = depAirport.is_city();

                depAirport.setAirport_iata_code(desAirport.getAirport_iata_code());
                depAirport.setAirport_cn_name(desAirport.getAirport_cn_name());
                depAirport.setCity_iata_code(desAirport.getCity_iata_code());
                depAirport.setCity_cn_name(desAirport.getCity_cn_name());
                depAirport.setIs_city_only_airport(desAirport.is_city_only_airport());
                depAirport.setIs_city(desAirport.is_city());

                desAirport.setAirport_iata_code(dep_iata_code);
                desAirport.setAirport_cn_name(dep_name);
                desAirport.setCity_iata_code(dep_city_iata_code);
                desAirport.setCity_cn_name(dep_city_name);
                desAirport.setIs_city_only_airport(dep_is_city_only_airport);
                desAirport.setIs_city(dep_is_city);

                setDepAirport(depAirport);
                setDesAirport(desAirport);
            }
        });
        // The picker is told which side it edits through "is_dep". The request code lets the
        // activity route the result.
        depLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("is_dep", true);
                intent.setClass(getActivity(), SelectFlightAirportActivity.class);
                getActivity().startActivityForResult(intent, REQUEST_CODE_DEP);
            }
        });
        desLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("is_dep", false);
                intent.setClass(getActivity(), SelectFlightAirportActivity.class);
                getActivity().startActivityForResult(intent, REQUEST_CODE_DES);
            }
        });
        // Dates and trip type are saved before validation, so they persist even when the search is
        // then refused.
        goSearchFlightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PreferencesHelper.getInstance().saveDepartDate(from_date);
                PreferencesHelper.getInstance().saveBackDate(ret_date);
                PreferencesHelper.getInstance().saveSingleTrip(trip_type);
                Intent intent = new Intent();
                intent.putExtra("from_city", from_city);
                intent.putExtra("from_city_name", from_city_name);
                intent.putExtra("trip_type", trip_type);
                intent.putExtra("arrival_city", arrival_city);
                intent.putExtra("arrival_city_name", arrival_city_name);
                intent.putExtra("from_date", from_date);
                intent.putExtra("ret_date", ret_date);
                // Nothing happens until both airports are known. Matching city codes are refused
                // with a toast saying the departure and arrival cities cannot be the same.
                if(depAirport!=null&&desAirport!=null){
                    if(TextUtils.equals(depAirport.getCity_iata_code(),desAirport.getCity_iata_code())){
                        Toast toast = Toast.makeText(getActivity(), "出发城市和到达城市不能相同", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }else{
                        // The search counts as domestic only when both airports report
                        // is_domestic.
                        if(depAirport.is_domestic()&&desAirport.is_domestic()){
                            intent.putExtra("is_domestic",true);
                        }else{
                            intent.putExtra("is_domestic",false);
                        }
                        intent.setClass(getActivity(), FlightListActivity.class);
                        getActivity().startActivity(intent);
                    }
                }

            }
        });
        // The adapter shares cheapList, so setCheapAirport changes this same list in place and
        // only has to notify the adapter.
        cheapAdapter = new FlightCheapGridAdapter(getActivity(), cheapList);
        cheapAirportGv.setAdapter(cheapAdapter);
        cheapAirportGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Ignores taps while the list is empty.
                if(cheapList.size()==0||cheapList==null)return;
                // Starts the list screen with the same extra keys as the search button, taken from
                // the ticket instead of the form. A trip_scope of "1" maps to is_domestic=true,
                // and any other value to false.
                AirTicket ticket = cheapList.get(position);
                Intent intent = new Intent();
                intent.putExtra("from_city", ticket.from_city);
                intent.putExtra("from_city_name", ticket.from_city_name);
                intent.putExtra("trip_type", ticket.trip_type);
                intent.putExtra("arrival_city", ticket.to_city);
                intent.putExtra("arrival_city_name", ticket.to_city_name);
                intent.putExtra("from_date", ticket.from_date);
                intent.putExtra("ret_date", ticket.ret_date);
                if(ticket.trip_scope.equals("1")){
                    intent.putExtra("is_domestic",true);
                }else{
                    intent.putExtra("is_domestic",false);
                }
                intent.setClass(getActivity(), FlightListActivity.class);
                getActivity().startActivity(intent);

            }
        });

    }

    /**
     * Adds 11 months to now. initEvent and setDate take the end of the resulting month as the last
     * allowed departure.
     */
    public Date getOneYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 11);
        return calendar.getTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing presenter is passed to ActivityUtils.restartAfterRecycle instead of
        // subscribing. onPause unsubscribes only when a presenter is attached, matching this.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps the caller's object, the same one the swap listener later changes in place. from_city
     * is the city code in every branch. Only the label differs: a city with more than one airport
     * shows "所有机场" (all airports) and the city code, while a single airport shows its name and
     * code.
     */
    @Override
    public void setDepAirport(Airport depAirport) {
        this.depAirport = depAirport;
        departureCityTv.setText(depAirport.getCity_cn_name());
        from_city_name = depAirport.getCity_cn_name();
        if (depAirport.is_city()) {
            from_city = depAirport.getCity_iata_code();
            if (depAirport.is_city_only_airport()) {
                departureAirportTv.setText(depAirport.getAirport_cn_name() + " " + depAirport.getAirport_iata_code());
            } else {
                departureAirportTv.setText("所有机场 " + depAirport.getCity_iata_code());
            }
        } else {
            from_city = depAirport.getCity_iata_code();
            departureAirportTv.setText(depAirport.getAirport_cn_name() + " " + depAirport.getAirport_iata_code());
        }
        // Only the airport code and the is_city flag are saved to preferences.
        PreferencesHelper.getInstance().saveFlightDepAirport(this.depAirport.getAirport_iata_code(), this.depAirport.is_city());
    }

    @Override
    public void setDesAirport(Airport desAirport) {
        this.desAirport = desAirport;
        destinationCityTv.setText(desAirport.getCity_cn_name());
        arrival_city_name = desAirport.getCity_cn_name();
        if (desAirport.is_city()) {
            arrival_city = desAirport.getCity_iata_code();
            if (desAirport.is_city_only_airport()) {
                destinationAirportTv.setText(desAirport.getAirport_cn_name() + " " + desAirport.getAirport_iata_code());
            } else {
                destinationAirportTv.setText("所有机场 " + desAirport.getCity_iata_code());
            }
        } else {
            arrival_city = desAirport.getCity_iata_code();
            destinationAirportTv.setText(desAirport.getAirport_cn_name() + " " + desAirport.getAirport_iata_code());
        }
        PreferencesHelper.getInstance().saveFlightDesAirport(this.desAirport.getAirport_iata_code(), this.desAirport.is_city());
    }

    /**
     * When backDate is null, the method derives it before displaying anything. With a stored
     * return date, a later saveBackDateTime wins, then a stored date after goDate, then the day
     * after goDate. Example: goDate day 10, saveBackDateTime day 8 and stored day 15 give day 15;
     * with stored day 5 the result is day 11. In every fallback path, a goDate on the window end
     * gives a same-day return.
     */
    @Override
    public void setDate(DateTime goDate, DateTime backDate) {
        if (backDate == null) {
            if (!PreferencesHelper.getInstance().getBackDate().equals("")) {
                String date = PreferencesHelper.getInstance().getBackDate();
                DateTime time = new DateTime(date);
                // With no explicit return date, the last return date shown is kept only if it
                // falls after the new departure. Otherwise the stored preference is used if it is
                // later still, and failing that the day after departure.
                if (saveBackDateTime != null && saveBackDateTime.gt(goDate)) {
                    backDate = saveBackDateTime;
                } else {
                    if (goDate.lt(time)) {
                        backDate = time;
                    } else {
                        backDate = goDate.plusDays(1);
                        if (saveBackDateTime != null && goDate.gteq(saveBackDateTime)) {
                            backDate = goDate.plusDays(1);
                        } else if (saveBackDateTime != null) {
                            backDate = saveBackDateTime;
                        }
                        DateTime endMonth = new DateTime(DateUtils.formatDate(getOneYear()));
                        DateTime endDate = new DateTime(endMonth.getEndOfMonth().format("YYYY-MM-DD"));
                        if (goDate.format("YYYY-MM-DD").equals(endDate.toString())) {
                            backDate = goDate;
                        }
                    }
                }
            } else {
                // With no stored return date, a saveBackDateTime later than goDate is reused.
                // Otherwise the return is the day after goDate, or goDate itself when it is the
                // window end.
                if (saveBackDateTime != null && saveBackDateTime.gt(goDate)) {
                    backDate = saveBackDateTime;
                } else {
                    DateTime endMonth = new DateTime(DateUtils.formatDate(getOneYear()));
                    DateTime endDate = new DateTime(endMonth.getEndOfMonth().format("YYYY-MM-DD"));
                    if (!goDate.format("YYYY-MM-DD").equals(endDate.toString())) {
                        backDate = goDate.plusDays(1);
                    } else {
                        backDate = goDate;
                    }
                }
            }
        }
        // In round-trip mode both date strings are updated and the return date is remembered in
        // saveBackDateTime. In one-way mode only from_date changes, leaving ret_date and
        // saveBackDateTime as they were. Both modes fill every label, so switching tabs shows
        // current dates without recomputing.
        if (trip_type.equals("2")) {
            trip_type = TRIP_TYPE_ROUND_TRIP;
            from_date = goDate.format("YYYY-MM-DD");
            ret_date = backDate.format("YYYY-MM-DD");
            saveBackDateTime = backDate;
            singleDate.setText(goDate.format("M月D日"));
            // The weekday text is replaced by the today or tomorrow wording whenever isNowDay
            // returns a non-empty label.
            singleWeek.setText(isNowDay(goDate).equals("") ? DateUtils.changeWeek(goDate) : isNowDay(goDate));
            departDate.setText(goDate.format("M月D日"));
            departWeek.setText(isNowDay(goDate).equals("") ? DateUtils.changeWeek(goDate) : isNowDay(goDate));
            this.backDate.setText(backDate.format("M月D日"));
            backWeek.setText(isNowDay(backDate).equals("") ? DateUtils.changeWeek(backDate) : isNowDay(backDate));
        } else {
            trip_type = TRIP_TYPE_SINGLE_TRIP;
            from_date = goDate.format("YYYY-MM-DD");

            singleDate.setText(goDate.format("M月D日"));
            singleWeek.setText(isNowDay(goDate).equals("") ? DateUtils.changeWeek(goDate) : isNowDay(goDate));
            departDate.setText(goDate.format("M月D日"));
            departWeek.setText(isNowDay(goDate).equals("") ? DateUtils.changeWeek(goDate) : isNowDay(goDate));
            this.backDate.setText(backDate.format("M月D日"));
            backWeek.setText(isNowDay(backDate).equals("") ? DateUtils.changeWeek(backDate) : isNowDay(backDate));
        }

    }

    @Override
    public void setFlightSubscribeSize(int size) {

    }

    @Override
    public void setCheapAirport(List<AirTicket> airTickets) {
        // The contents are replaced in place rather than the list reassigned, because the adapter
        // and the item click listener hold this instance.
        cheapList.clear();
        cheapList.addAll(airTickets);
        // INVISIBLE hides the block while keeping its layout space. The reload control below uses
        // GONE and collapses.
        if (cheapList.size() != 0) {
            cheapCl.setVisibility(View.VISIBLE);
        } else {
            cheapCl.setVisibility(View.INVISIBLE);
        }
        // The reload control appears only when the presenter reports more than 4 cheap airports in
        // total, so a further batch can be requested.
        if(presenter.getCheapAirportSize()>4){
            loadCheapAirportLl.setVisibility(View.VISIBLE);
        }else{
            loadCheapAirportLl.setVisibility(View.GONE);
        }
        cheapAdapter.notifyDataSetChanged();
        // Starts fully transparent so each refresh fades in over 400 ms.
        cheapAirportGv.setAlpha(0);
        cheapAirportGv.animate().alpha(1).setDuration(400).start();
    }

    /**
     * Returns "今天" (today) or "明天" (tomorrow) relative to nowDay, or an empty string otherwise.
     * Tomorrow is matched only within the same year and month. So when nowDay is the 31st, the 1st
     * of the next month returns "" and falls back to the weekday name.
     */
    public String isNowDay(DateTime day) {
        if (day.getYear().equals(nowDay.getYear()) && day.getMonth().equals(nowDay.getMonth())) {
            if (day.getDay().equals(nowDay.getDay())) {
                return "今天";
            } else if (day.getDay() - nowDay.getDay() == 1) {
                return "明天";
            }
        }
        return "";
    }
}
