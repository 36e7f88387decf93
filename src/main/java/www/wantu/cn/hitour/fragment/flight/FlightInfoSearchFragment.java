/*
 * Fragment for the flight status search screen, with two modes: search by flight number, or search
 * by departure and arrival airport or city. Two tabs switch between the modes by toggling
 * isFlightNumSearch and which input block is visible. The contract's view methods setDepAirport,
 * setDesAirport and setDate update the labels and cache the codes and date that a search sends;
 * the airport setters also persist their choice to PreferencesHelper. Airport pickers and the date
 * picker are opened through the host activity, which is cast to FlightInformationSearchActivity.
 * goSearchFlightFl validates the active mode and starts FlightStateListActivity, while onResume
 * and onPause subscribe and unsubscribe the presenter.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import hirondelle.date4j.DateTime;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightInformationSearchActivity;
import www.wantu.cn.hitour.activity.flight.FlightStateListActivity;
import www.wantu.cn.hitour.activity.flight.SelectFlightAirportActivity;
import www.wantu.cn.hitour.contract.flight.FlightInfoSearchContract;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

//搜索航班信息碎片
public class FlightInfoSearchFragment extends BaseFragment implements FlightInfoSearchContract.View {
    //出发活动请求码
    public static int REQUEST_CODE_DEP = 1;
    //目的活动请求码
    public static int REQUEST_CODE_DES = 2;

    /**
     * Bound fields are filled by ButterKnife.bind in onCreateView and released by the unbinder in
     * onDestroyView, so they are valid only between those two calls.
     */
    @BindView(R.id.departure_city_tv)
    TextView departureCityTv;
    @BindView(R.id.departure_airport_tv)
    TextView departureAirportTv;
    @BindView(R.id.destination_city_tv)
    TextView destinationCityTv;
    @BindView(R.id.destination_airport_tv)
    TextView destinationAirportTv;
    @BindView(R.id.exchange_dep_dis_fl)
    FrameLayout exchangeDepDisFl;
    @BindView(R.id.single_date_tv)
    TextView singleDateTv;
    @BindView(R.id.single_week_tv)
    TextView singleWeekTv;
    @BindView(R.id.flight_code_tv)
    TextView flightCodeTv;
    @BindView(R.id.flight_code_cursor)
    TextView flightCodeCursor;
    @BindView(R.id.flight_dep_arr_tv)
    TextView flightDepArrTv;
    @BindView(R.id.flight_dep_arr_cursor)
    TextView flightDepArrCursor;
    @BindView(R.id.flight_code_ll)
    LinearLayout flightCodeLl;
    @BindView(R.id.flight_dep_arr_rl)
    RelativeLayout flightDepArrRl;
    @BindView(R.id.flight_num_et)
    EditText flightNumEt;

    /**
     * Returned by ButterKnife.bind. onDestroyView uses it to drop the view references.
     */
    private Unbinder unbinder;
    /**
     * Set through setPresenter. If it is still null when the fragment resumes, onResume hands off
     * to ActivityUtils.restartAfterRecycle instead of subscribing.
     */
    private FlightInfoSearchContract.Presenter presenter;

    // 出发机场
    private Airport depAirport;
    // 到达机场
    private Airport desAirport;
    /**
     * Codes sent with a route search. Each holds the city IATA code when the chosen Airport is a
     * city, otherwise the airport IATA code, and is written by setDepAirport or setDesAirport.
     */
    private String from_city;
    private String arrival_city;
    /**
     * Departure date in date4j's YYYY-MM-DD pattern. initEvent and setDate write it, and
     * goSearchFlightFl saves and sends it.
     */
    private String from_date;
    // 出发城市
    private String from_city_name;
    // 到达城市
    private String arrival_city_name;

    /**
     * Captured once when the fragment object is created, so "today" stays fixed for initEvent and
     * isNowDay for the fragment's lifetime.
     */
    private DateTime nowDay = DateUtils.getCurrentDate();
    /**
     * Departure date chosen when the view is built; initEvent sets it and passes it to setDate.
     */
    public DateTime goDateTime;

    // 是否为航班号方式查询
    private boolean isFlightNumSearch = true;

    /**
     * The cast requires the host to be FlightInformationSearchActivity; any other host throws
     * ClassCastException here.
     */
    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl() {
        FlightInformationSearchActivity activity = (FlightInformationSearchActivity) getActivity();
        activity.onBackPressed();
    }

    /**
     * Selects flight-number mode: full opacity and a visible cursor on this tab, a dimmed title
     * and hidden cursor on the other, and the number input block shown. Unlike flightDepArrRv, it
     * leaves the soft keyboard as it is.
     */
    @OnClick(R.id.flight_code_rv)
    public void flightCodeRv() {
        flightCodeTv.setAlpha(1);
        flightCodeCursor.setVisibility(View.VISIBLE);

        flightDepArrTv.setAlpha(0.5f);
        flightDepArrCursor.setVisibility(View.GONE);

        isFlightNumSearch = true;
        flightCodeLl.setVisibility(View.VISIBLE);
        flightDepArrRl.setVisibility(View.GONE);
    }

    /**
     * Selects route mode, mirroring flightCodeRv. It then hides the soft keyboard, which may still
     * be open from the flight number field.
     */
    @OnClick(R.id.flight_dep_arr_rv)
    public void flightDepArrRv() {
        flightCodeTv.setAlpha(0.5f);
        flightCodeCursor.setVisibility(View.GONE);

        flightDepArrTv.setAlpha(1);
        flightDepArrCursor.setVisibility(View.VISIBLE);

        isFlightNumSearch = false;

        flightCodeLl.setVisibility(View.GONE);
        flightDepArrRl.setVisibility(View.VISIBLE);

        FlightInformationSearchActivity activity = (FlightInformationSearchActivity) getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Asks the host activity to add its date fragment and hides the keyboard so it does not stay
     * over the new screen.
     */
    @OnClick(2131231142)
    public void singleLayout() {
        FlightInformationSearchActivity activity = (FlightInformationSearchActivity) getActivity();
        activity.addDateFragment();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Opens the airport picker with is_dep true. Because the activity, not the fragment, starts
     * it, the result goes to the activity's onActivityResult under REQUEST_CODE_DEP.
     */
    @OnClick(R.id.dep_ll)
    public void depLl() {
        Intent intent = new Intent();
        intent.putExtra("is_dep", true);
        intent.setClass(getActivity(), SelectFlightAirportActivity.class);
        getActivity().startActivityForResult(intent, REQUEST_CODE_DEP);
    }

    /**
     * Same as depLl for the arrival side, with is_dep false and REQUEST_CODE_DES.
     */
    @OnClick(R.id.des_ll)
    public void des_ll() {
        Intent intent = new Intent();
        intent.putExtra("is_dep", false);
        intent.setClass(getActivity(), SelectFlightAirportActivity.class);
        getActivity().startActivityForResult(intent, REQUEST_CODE_DES);
    }

    //跳转查询航班
    @OnClick(R.id.go_search_flight_fl)
    public void goSearchFlightFl() {
        // The date and the typed flight number are saved before validation, so initEvent restores
        // them next time even when this search is rejected.
        PreferencesHelper.getInstance().saveSubscribeDate(from_date);
        PreferencesHelper.getInstance().saveSubscribeCode(flightNumEt.getText().toString());
        Intent intent = new Intent();
        // Only the active mode's values are sent. The other mode's extras are empty strings, so
        // the receiver finds all five keys in either mode.
        if (isFlightNumSearch) {
            intent.putExtra("flight_num", flightNumEt.getText().toString());
            intent.putExtra("from_city", "");
            intent.putExtra("from_city_name", "");
            intent.putExtra("arrival_city", "");
            intent.putExtra("arrival_city_name", "");
        } else {
            intent.putExtra("flight_num", "");
            intent.putExtra("from_city", from_city);
            intent.putExtra("from_city_name", from_city_name);
            intent.putExtra("arrival_city", arrival_city);
            intent.putExtra("arrival_city_name", arrival_city_name);
        }
        intent.putExtra("from_date", from_date);
        //是否为航班号搜索
        intent.putExtra("is_flight_num_search",isFlightNumSearch);
        // Flight-number mode rejects an empty field. Route mode rejects a departure and arrival
        // with the same city IATA code, such as two airports of one city. If either airport is
        // still null, that check is skipped and the search goes ahead.
        if(isFlightNumSearch){
            if(TextUtils.isEmpty(flightNumEt.getText().toString())){
                Toast toast = Toast.makeText(getActivity(), "查询航班号不能空", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
        }else {
            //判断出发和到达城市是否相同
            if (depAirport != null &&desAirport != null &&TextUtils.equals(depAirport.getCity_iata_code(), desAirport.getCity_iata_code())) {
                Toast toast = Toast.makeText(getActivity(), "出发城市和到达城市不能相同", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
        }

        intent.setClass(getActivity(), FlightStateListActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * No arguments are set; the fragment's state comes from preferences and the contract
     * callbacks.
     */
    public static FlightInfoSearchFragment newInstance() {
        FlightInfoSearchFragment fragment = new FlightInfoSearchFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before initEvent, which writes to bound views.
        View view = inflater.inflate(R.layout.fragment_flight_info_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    @Override
    public void setPresenter(FlightInfoSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initEvent() {
        // When no date was saved, today becomes the departure date.
        if(PreferencesHelper.getInstance().getSubscribeDate().equals("")){
            from_date = nowDay.format("YYYY-MM-DD");
            goDateTime = nowDay;
        }else {
            String d = PreferencesHelper.getInstance().getSubscribeDate();
            // Parsed by date4j from the stored YYYY-MM-DD string. numDaysFrom(nowDay) counts days
            // from it to today, so a date three days back gives 3 and is replaced. Today gives 0
            // and a later date gives a negative value, and both are kept.
            goDateTime = new DateTime(d);
            // A saved date before today is moved up to today.
            if(goDateTime.numDaysFrom(nowDay) > 0){
               goDateTime=nowDay;
            }
            from_date = goDateTime.format("YYYY-MM-DD");
        }
        // A saved flight number is put back into the field so the last searched code reappears.
        if(!PreferencesHelper.getInstance().getSubscribeCode().equals("")){
            flightNumEt.setText(PreferencesHelper.getInstance().getSubscribeCode());
        }
        setDate(goDateTime);
        // The swap copies fields between the two Airport objects rather than exchanging
        // references. Both setters then run again, so labels, cached codes and saved preferences
        // follow the swap. Both airports must already be set, as the handler reads them without a
        // check.
        exchangeDepDisFl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Departure values are held in locals because depAirport is overwritten before
                // desAirport receives them.
                String tempAirportIataCode = depAirport.getAirport_iata_code();
                String tempAirportCnName = depAirport.getAirport_cn_name();
                String tempCityIataCode=depAirport.getCity_iata_code();
                String tempCityCnName = depAirport.getCity_cn_name();
                boolean tempIsCityOnlyAirport = depAirport.is_city_only_airport();
                boolean tempIsCity = depAirport.is_city();

                //交换出发地
                depAirport.setAirport_iata_code(desAirport.getAirport_iata_code());
                depAirport.setAirport_cn_name(desAirport.getAirport_cn_name());
                depAirport.setCity_iata_code(desAirport.getCity_iata_code());
                depAirport.setCity_cn_name(desAirport.getCity_cn_name());
                depAirport.setIs_city_only_airport(desAirport.is_city_only_airport());
                depAirport.setIs_city(desAirport.is_city());

                //交换到达地
                desAirport.setAirport_iata_code(tempAirportIataCode);
                desAirport.setAirport_cn_name(tempAirportCnName);
                desAirport.setCity_iata_code(tempCityIataCode);
                desAirport.setCity_cn_name(tempCityCnName);
                desAirport.setIs_city_only_airport(tempIsCityOnlyAirport);
                desAirport.setIs_city(tempIsCity);

                setDepAirport(depAirport);
                setDesAirport(desAirport);
            }
        });
    }

    /**
     * 设置出发城市信息
     *
     * @param depAirport 出发机场city信息
     */
    @Override
    public void setDepAirport(Airport depAirport) {
        // Label rule: a city with a single airport shows that airport's name and code, a city with
        // several shows 所有机场 plus the city code, and a lone airport shows its name and code.
        // from_city gets the city code in both city cases and the airport code otherwise.
        this.depAirport = depAirport;
        departureCityTv.setText(depAirport.getCity_cn_name());
        from_city_name = depAirport.getCity_cn_name();
        if (depAirport.is_city()) { //该城市
            from_city = depAirport.getCity_iata_code();
            if (depAirport.is_city_only_airport()) {
                String s = depAirport.getAirport_cn_name() + " " + depAirport.getAirport_iata_code();
                departureAirportTv.setText(s);
            } else {
                String s = "所有机场 " + depAirport.getCity_iata_code();
                departureAirportTv.setText(s);
            }
        } else {
            from_city = depAirport.getAirport_iata_code();
            String s = depAirport.getAirport_cn_name() + " " + depAirport.getAirport_iata_code();
            departureAirportTv.setText(s);
        }
        // Persists the airport code and the city flag, not the city code, even when a city was
        // chosen.
        PreferencesHelper.getInstance().saveSubscribeDepAirport(this.depAirport.getAirport_iata_code(), this.depAirport.is_city());
    }

    /**
     * 设置到达城市信息
     *
     * @param desAirport 到达机场city信息
     */
    @Override
    public void setDesAirport(Airport desAirport) {
        // Mirrors setDepAirport for the arrival side: it fills arrival_city and arrival_city_name
        // and saves through saveSubscribeDesAirport.
        this.desAirport = desAirport;
        destinationCityTv.setText(desAirport.getCity_cn_name());
        arrival_city_name = desAirport.getCity_cn_name();
        if (desAirport.is_city()) { //该城市
            arrival_city = desAirport.getCity_iata_code();
            if (desAirport.is_city_only_airport()) {
                String s = desAirport.getAirport_cn_name() + " " + desAirport.getAirport_iata_code();
                destinationAirportTv.setText(s);
            } else {
                String s = "所有机场 " + desAirport.getCity_iata_code();
                destinationAirportTv.setText(s);
            }
        } else {
            arrival_city = desAirport.getAirport_iata_code();
            String s = desAirport.getAirport_cn_name() + " " + desAirport.getAirport_iata_code();
            destinationAirportTv.setText(s);
        }
        PreferencesHelper.getInstance().saveSubscribeDesAirport(this.desAirport.getAirport_iata_code(), this.desAirport.is_city());
    }

    /**
     * 更新选择的时间
     */
    @Override
    public void setDate(DateTime date) {
        // The M and D patterns print month and day without padding, so month 3, day 5 prints 3月5日.
        singleDateTv.setText(date.format("M月D日"));
        // The weekday label is replaced by 今天 or 明天 when isNowDay finds a match; otherwise
        // DateUtils.changeWeek supplies it.
        singleWeekTv.setText(isNowDay(date).equals("") ? DateUtils.changeWeek(date) : isNowDay(date));
        // from_date is refreshed here, so the date that goSearchFlightFl sends follows the last
        // setDate.
        from_date = date.format("YYYY-MM-DD");
    }

    /**
     * Compares against nowDay: the same year and month with an equal day gives 今天, and a day
     * exactly one greater gives 明天. Anything else gives an empty string, which setDate reads as no
     * match. With nowDay on day 14, day 14 returns 今天, day 15 returns 明天 and day 16 returns empty.
     */
    public String isNowDay(DateTime d) {
        String s = "";
        if (d.getYear().equals(nowDay.getYear()) && d.getMonth().equals(nowDay.getMonth())) {
            if (d.getDay().equals(nowDay.getDay()))
                return "今天";
            else if (d.getDay() - nowDay.getDay() == 1) {
                return "明天";
            }
        }
        return s;
    }

    @Override
    public void onResume() {
        // Subscribing on each resume and unsubscribing in onPause ties the presenter's work to the
        // period when the fragment is in the foreground.
        super.onResume();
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
        // Releases the bound views, which must not be used after this; onCreateView binds again if
        // the view is recreated.
        unbinder.unbind();
    }
}
