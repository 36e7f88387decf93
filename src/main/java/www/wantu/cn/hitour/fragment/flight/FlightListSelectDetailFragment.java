/*
 * Shows the detail panel for one flight picked from the flight list and lets the user confirm it.
 * setAirportData must run before the view is created. onCreateView reads the host activity's
 * search intent, then initView renders from the stored data: every segment comes from flightTicket
 * when isBack is "1", and from flightRoute otherwise. initView fills the header from the first and
 * last segments and calls setting once per segment to append a row to listDetailContain. Tapping
 * select either opens FlightDetailActivity for a result or asks the presenter for the
 * return-flight list, then closes the panel through FlightListActivity.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.activity.flight.FlightListActivity;
import www.wantu.cn.hitour.contract.flight.FlightListContract;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightTicket;

public class FlightListSelectDetailFragment extends BaseFragment implements FlightListContract.FlightSelectView {

    @BindView(R.id.select_hint)
    TextView selectHint;
    private Unbinder unbinder;
    @BindView(R.id.dep_time)
    TextView depTime;
    @BindView(R.id.dep_city)
    TextView depCity;
    @BindView(R.id.arr_time)
    TextView arrTime;
    @BindView(R.id.arr_city)
    TextView arrCity;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.add_day)
    TextView addDay;
    @BindView(R.id.flight_price_tv)
    TextView flightPriceTv;
    @BindView(R.id.price_hint)
    TextView priceHint;
    @BindView(R.id.transit_text)
    TextView transitText;
    @BindView(R.id.list_detail_contain)
    LinearLayout listDetailContain;

    /**
     * The branch depends on tripType and isBack. A tripType of "1" opens the detail screen with
     * only the from-list flag. Otherwise, an isBack of "1" hands the ticket to the presenter to
     * load return flights, and any other isBack opens the detail screen with the route's search
     * data. Both strings are compared directly, so onCreateView and setAirportData must already
     * have run.
     */
    @OnClick(R.id.select_tv)
    public void selectTv(){
        if(tripType.equals("1")){
            Intent intent = new Intent();
            intent.setClass(getActivity(), FlightDetailActivity.class);
            intent.putExtra("flight_detail_from_list",true);
            startActivityForResult(intent, FlightListActivity.FLIGHT_LIST_GO_DETAIL);
        } else  {
            if(isBack.equals("1")){
                presenter.getBackFlightList(flightTicket);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FlightDetailActivity.class);
                intent.putExtra("from_city",fromCity);
                intent.putExtra("arrival_city",arrivalCity);
                intent.putExtra("trip_type",tripType);
                intent.putExtra("is_domestic",is_domestic);
                intent.putExtra("routing_id", flightRoute.getRouting_id());
                // The first segment's departure time is sent as the trip start, so the route needs
                // at least one segment.
                intent.putExtra("tour_date_start", flightRoute.getSegments().get(0).getDep_time());
                intent.putExtra("flight_detail_from_list",true);
                startActivityForResult(intent, FlightListActivity.FLIGHT_LIST_GO_DETAIL);
            }
        }
        ((FlightListActivity)getActivity()).hideSelectFragment();
    }

    private FlightListContract.Presenter presenter;
    private FlightRoute flightRoute;
    private FlightTicket flightTicket;
    String fromCity;
    String arrivalCity;

    String fromDate;
    String retDate;
    boolean is_domestic;
    String isBack;
    /**
     * Creates the fragment with no arguments; flight data arrives through setAirportData and
     * search data from the host activity's intent.
     */
    public static FlightListSelectDetailFragment newInstance() {
        FlightListSelectDetailFragment mFlightListSelectDetailFragment = new FlightListSelectDetailFragment();
        return mFlightListSelectDetailFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_list_select_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Search parameters come from the host activity's launch intent, not fragment arguments. A
        // missing is_domestic extra defaults to true, while trip_type must be present because
        // selectTv compares it.
        Intent intent = getActivity().getIntent();
        fromCity = intent.getStringExtra("from_city");
        tripType = intent.getStringExtra("trip_type");
        arrivalCity = intent.getStringExtra("arrival_city");
        fromDate = intent.getStringExtra("from_date");
        retDate = intent.getStringExtra("ret_date");
        is_domestic = intent.getBooleanExtra("is_domestic",true);
        initView();
        return view;
    }

    @OnClick(R.id.hide_select_layout)
    public void hideSelectInfoTv(){
        ((FlightListActivity)getActivity()).hideSelectFragment();
    }

    /**
     * Day-only pattern used by getCrossDay to parse the date halves of segment times.
     */
    DateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String tripType;
    /**
     * The header shows the first segment's departure and the last segment's arrival, so a
     * multi-leg journey reads as one trip. The chosen list must hold at least one segment or
     * get(0) fails.
     */
    private void initView() {
        FlightSegment flightSegment;
        FlightSegment flightSegmentEnd;
        if (isBack.equals("1")) {
            flightSegment = flightTicket.getSegments().get(0);
            flightSegmentEnd = flightTicket.getSegments().get(flightTicket.getSegments().size() - 1);
            String flightPrice = flightTicket.getMin_tax_price() + "";
            flightPriceTv.setText("¥" + flightPrice);

            // One row per segment, appended in order, so row i sits under row i-1 and can show the
            // layover stored on segment i-1.
            for (int i = 0;i < flightTicket.getSegments().size();i++){
                setting(i);
            }
            // More than one segment means at least one connection, so the transit label is shown.
            if(flightTicket.getSegments().size()>1){
                transitText.setVisibility(View.VISIBLE);
            } else {
                transitText.setVisibility(View.GONE);
            }
        } else {
            flightSegment = flightRoute.getSegments().get(0);
            flightSegmentEnd = flightRoute.getSegments().get(flightRoute.getSegments().size() - 1);
            flightPriceTv.setText("¥" + flightRoute.getShow_price().getTax_price());
            for (int i = 0;i< flightRoute.getSegments().size();i++){
                setting(i);
            }
            if(flightRoute.getSegments().size()>1){
                transitText.setVisibility(View.VISIBLE);
            } else {
                transitText.setVisibility(View.GONE);
            }
        }

        DateTime depTimes = new DateTime(flightSegment.getDep_time());
        DateTime arrTimes = new DateTime(flightSegmentEnd.getArr_time());

        // Keeps the text before the first space, the yyyy-MM-dd day, so the day offset ignores
        // clock time.
        String depTimeDay = flightSegment.getDep_time().split(" ")[0];
        String arrTimeDay = flightSegmentEnd.getArr_time().split(" ")[0];

        // Counts days from the first departure to the last arrival; a journey leaving on day D and
        // landing on D+1 yields "+1" in addDay.
        String days = getCrossDay(depTimeDay,arrTimeDay);



        depTime.setText(depTimes.format("hh:mm"));
        depCity.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
        arrTime.setText(arrTimes.format("hh:mm"));
        arrCity.setText(flightSegmentEnd.getArrival_airport().getCity().getCity_cn_name());

        // An isBack of "1" means the outbound choice is being made, so the button and hint use
        // outbound wording; both branches label the price as a round-trip total with tax.
        if(isBack.equals("1")){
            selectTv.setText("选为去程");
            selectHint.setText("选择去程航班");
            priceHint.setText("往返含税");
        } else {
            selectTv.setText("选为返程");
            selectHint.setText("选择返程航班");
            priceHint.setText("往返含税");
        }

        // "+0" comes from a same-day arrival and also from a parse failure in getCrossDay, so the
        // badge is hidden in both cases.
        if(days.equals("+0")){
            addDay.setVisibility(View.GONE);
        } else {
            addDay.setVisibility(View.VISIBLE);
            addDay.setText(days);
        }
    }

    /**
     * Builds one segment row and appends it to listDetailContain. position indexes the same list
     * initView iterates: flightTicket when isBack is "1", otherwise flightRoute.
     */
    private void setting(int position){
        View view = LayoutInflater.from(listDetailContain.getContext()).inflate(R.layout.flight_list_select_detail_item, null);
        LinearLayout transitLayout = (LinearLayout) view.findViewById(R.id.transit_info_layout);
        TextView transitCity = (TextView) view.findViewById(R.id.transit_city);
        TextView transitTime = (TextView) view.findViewById(R.id.transit_time);

        TextView airportNumber = (TextView) view.findViewById(R.id.airport_number);
        TextView airportName = (TextView) view.findViewById(R.id.airport_name);
        TextView duration = (TextView) view.findViewById(R.id.duration);
        TextView departTime = (TextView) view.findViewById(R.id.depart_time);
        TextView departAirport = (TextView) view.findViewById(R.id.depart_airport);
        TextView arrivalTime = (TextView) view.findViewById(R.id.arrive_time);
        TextView arrivalAirport = (TextView) view.findViewById(R.id.arrive_airport);
        ImageView airlineLogo = (ImageView) view.findViewById(R.id.airline_logo);
        TextView addDayTv = (TextView) view.findViewById(R.id.add_day);
        FlightSegment flightSegment;
        if(isBack.equals("1")) {
            flightSegment = flightTicket.getSegments().get(position);
        } else {
            flightSegment = flightRoute.getSegments().get(position);
        }
        String flightNumber = flightSegment.getFlight_number();

        DateTime depTimes = new DateTime(flightSegment.getDep_time());
        DateTime arrTimes = new DateTime(flightSegment.getArr_time());

        String depTime = flightSegment.getDep_time().split(" ")[0];
        String arrTime = flightSegment.getArr_time().split(" ")[0];

        DateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The first row has no preceding leg, so its transit block is hidden. Each later row shows
        // the transfer_min stored on the previous segment; for example, row 1 shows segment 0's
        // value as formatted by DateUtils.minuteChangeTime.
        if(position==0){
            transitLayout.setVisibility(View.GONE);
        } else {
            if(isBack.equals("1")){
                transitTime.setText(DateUtils.minuteChangeTime(flightTicket.getSegments().get(position-1).getTransfer_min()));
            } else {
                transitTime.setText(DateUtils.minuteChangeTime(flightRoute.getSegments().get(position-1).getTransfer_min()));
            }
        }

        // Per-segment offset, so an overnight leg gets its own "+1" even when the whole trip shows
        // a different value.
        String days = getCrossDay(depTime,arrTime);
        if(days.equals("+0")){
            addDayTv.setVisibility(View.GONE);
        } else {
            addDayTv.setVisibility(View.VISIBLE);
            addDayTv.setText(days);
        }


        // Set on every row but visible only from the second row on, where this segment's departure
        // city is the connection city.
        transitCity.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
        airportNumber.setText(flightNumber);
        airportName.setText(flightSegment.getAirline().getCn_short_name());
        duration.setText(DateUtils.minuteChangeTime(flightSegment.getDuration_min()));

        GlideApp.with(getContext()).load(flightSegment.getAirline().getLogo_image()).into(airlineLogo);

        departTime.setText(depTimes.format("hh:mm"));
        departAirport.setText(flightSegment.getDeparture_airport().getCn_name() +" "+ flightSegment.getDeparture_airport().getIata_code());
        arrivalTime.setText(arrTimes.format("hh:mm"));
        arrivalAirport.setText(flightSegment.getArrival_airport().getCn_name() + "  " + flightSegment.getArrival_airport().getIata_code());
        // Rows accumulate in listDetailContain; initView runs once per inflated view, so each
        // segment appears once.
        listDetailContain.addView(view);
    }

    /**
     * Whole days from depTime to arrTime, both "yyyy-MM-dd", returned as "+N" ("-N" when arrTime
     * is earlier). Example: dates one day apart differ by 86,400,000 ms, and 86,400,000 /
     * 86,400,000 = 1 gives "+1". Integer division truncates. A parse failure is logged and yields "+0".
     */
    private String getCrossDay(String depTime,String arrTime){
        String day = "+0";
        try {
            Date dep = dayDateFormat.parse(depTime);
            Date arr = dayDateFormat.parse(arrTime);
            long diff = arr.getTime() - dep.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            day = (days < 0 ? "" : "+") + days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields and click listeners; views must not be touched after
        // this.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores both sources, though only one is read: "1" in mIsBack selects flightTicket, and
     * anything else selects flightRoute. Call this before the view is created, since initView
     * reads isBack at once.
     */
    public void setAirportData(FlightTicket flightTicket, FlightRoute flightRoute, String mIsBack) {
        this.flightTicket = flightTicket;
        this.flightRoute = flightRoute;
        isBack = mIsBack;

    }
}
