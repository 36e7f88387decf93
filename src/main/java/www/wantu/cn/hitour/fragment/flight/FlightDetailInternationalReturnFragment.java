/*
 * Shows the outbound and return legs of an international round-trip flight one leg at a time: a
 * header summary, then one row per flight segment. The host supplies both segment lists and the
 * starting leg through setInternationalReturnInfo. That call must come before onCreateView,
 * because the view renders from those lists right after binding. The go and back tabs each redraw
 * the whole screen from their list through initData or initBackData, which first empty the segment
 * container. Tapping the hide area empties both lists and asks the host activity to hide the
 * fragment, so showing it again needs fresh data.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;

public class FlightDetailInternationalReturnFragment extends BaseFragment implements FlightDetailContract.InternationalReturnView {

    /**
     * 去程出发时间
     */
    @BindView(R.id.depart_time)
    TextView departTime;

    /**
     * 到达时间
     */
    @BindView(R.id.arrive_time)
    TextView arriveTime;

    /**
     * 机场
     */
    @BindView(R.id.depart_airport)
    TextView departAirport;

    /**
     * 机场
     */
    @BindView(R.id.arrive_airport)
    TextView arriveAirport;

    /**
     * 往返标识
     */
    @BindView(R.id.go_back_logo)
    TextView goBackLogo;

    /**
     * 出发时间
     */
    @BindView(R.id.depart_date)
    TextView departDate;

    /**
     * 餐机机型
     */
    @BindView(R.id.airport_info)
    TextView airportInfo;

    /**
     * 航段信息容器
     */
    @BindView(R.id.detail_international_contain)
    LinearLayout detailInternationalContainLl;

    /**
     * Leg summary text: the flight time for a direct leg, otherwise the transfer city or a
     * transfer count.
     */
    @BindView(R.id.duration)
    TextView duration;

    @BindView(R.id.go_text)
    TextView goText;

    @BindView(R.id.back_text)
    TextView backText;

    @BindView(R.id.go_line)
    View goLine;

    /**
     * Bound to the header's add_day id; each inflated segment row looks up its own add_day view
     * separately.
     */
    @BindView(R.id.add_day)
    TextView titleAddDay;

    @BindView(R.id.back_line)
    View backLine;

    /**
     * Shows the "中转" tag only when the displayed leg has more than one segment.
     */
    @BindView(R.id.transit)
    TextView transit;

    /**
     * Segments of the outbound leg, each cast to FlightSegment when rendered; only
     * setInternationalReturnInfo fills it, and hide_select_info_tv empties it.
     */
    private List<Object> goDataList = new ArrayList<>();
    private List<Object> backDataList = new ArrayList<>();
    private FlightDetailContract.Presenter presenter;

    @BindView(R.id.go_layout)
    LinearLayout goLayout;

    @BindView(R.id.back_layout)
    LinearLayout backLayout;

    @BindView(R.id.hide_select_layout)
    RelativeLayout hideSelectLayout;

    private Unbinder unbinder;
    /**
     * Chooses which leg onCreateView renders first; tab taps switch legs without changing it.
     */
    private boolean isGo = true;

    /**
     * Both lists are cleared before hiding, so the host must call setInternationalReturnInfo again
     * before the next display. The host must be a FlightDetailActivity, or the cast throws
     * ClassCastException.
     */
    @OnClick(R.id.hide_select_layout)
    public void hide_select_info_tv() {
        FlightDetailActivity activity = (FlightDetailActivity) getActivity();
        goDataList.clear();
        backDataList.clear();
        activity.hideInternationalReturnFragment();
    }

    public FlightDetailInternationalReturnFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with no arguments; all data arrives later through
     * setInternationalReturnInfo.
     */
    public static FlightDetailInternationalReturnFragment newInstance() {
        FlightDetailInternationalReturnFragment fragment = new FlightDetailInternationalReturnFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_detail_international_return_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // On KITKAT and later, the hide area's height becomes 120 dp in pixels plus the status bar
        // height. For example, if dp2px gives 360 px and the bar is 72 px, the height is 432 px.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = hideSelectLayout.getLayoutParams();
            params.height = DensityUtil.dp2px(getActivity(), 60 + 60 + 0f) + ActivityUtils.getStatusBarHeight(getActivity());
        }
        // Tab listeners are attached before the first render; that render then follows isGo.
        initView();
        if (isGo) {
            initData();
        } else {
            initBackData();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Each tab redraws from its stored list on every tap, even when that leg is already shown.
     */
    private void initView() {
        goLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            @Instrumented
            public void onClick(View view) {
                // VdsAgent.onClick reports the tap to the GrowingIO analytics SDK before the leg
                // is redrawn.
                VdsAgent.onClick(this, view);
                initData();
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                initBackData();
            }
        });
    }

    /**
     * Renders the outbound leg from goDataList. It sets the tab styles, fills the header from the
     * first and last segments, inflates one row per segment, then writes the leg summary. The list
     * must hold at least one FlightSegment; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private void initData() {
        List<Object> list = new ArrayList<>();
        list.clear();
        // Removing the old rows first keeps a tab switch from appending a second set of segments
        // below the first.
        detailInternationalContainLl.removeAllViews();
        list.addAll(goDataList);
        // The shown tab gets 30 sp white text and a visible underline. The other drops to 12 sp
        // gray, and INVISIBLE keeps its underline's space so the tabs don't shift.
        goText.setTextSize(30f);
        goText.setTextColor(getResources().getColor(R.color.white));
        backText.setTextSize(12f);
        backText.setTextColor(getResources().getColor(R.color.gray));
        goLine.setVisibility(View.VISIBLE);
        backLine.setVisibility(View.INVISIBLE);
        /**
         * 获取到第一段和最后一段
         */
        FlightSegment g_segment = (FlightSegment) list.get(0);
        FlightSegment t_segment = (FlightSegment) list.get(list.size() - 1);
        // The header day offset compares only the text before the first space of each timestamp,
        // the yyyy-MM-dd date. Departing at 23:00 and landing at 06:00 the next day gives "+1"
        // even though under 24 hours pass, and "+0" hides the badge.
        String addDay = getCrossDay(g_segment.getDep_time().split(" ")[0], t_segment.getArr_time().split(" ")[0]);
        if (addDay.equals("+0")) {
            titleAddDay.setVisibility(View.GONE);
        } else {
            titleAddDay.setVisibility(View.VISIBLE);
            titleAddDay.setText(addDay);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateTime departTimeTemp = new DateTime(g_segment.getDep_time());
        DateTime departDateTemp = new DateTime(g_segment.getDep_time());
        DateTime arriveTimeTemp = new DateTime(t_segment.getArr_time());

        departTime.setText(departTimeTemp.format("hh:mm"));
        arriveTime.setText(arriveTimeTemp.format("hh:mm"));
        // Airport short name and terminal are joined with no separator.
        departAirport.setText(g_segment.getDeparture_airport().getCn_short_name() + g_segment.getDep_terminal());
        arriveAirport.setText(t_segment.getArrival_airport().getCn_short_name() + t_segment.getArr_terminal());
        goBackLogo.setText("去");
        goBackLogo.setBackgroundResource(R.drawable.red_bg_radius_4dp);
        departDate.setText(departDateTemp.format("MM月DD日"));
        String meal = g_segment.getMeal();
        // A meal value of "0" adds nothing; any other value puts "有餐饮|" before the aircraft
        // number. A null meal throws NullPointerException.
        String mealStr = meal.equals("0") ? "" : "有餐饮|";
        airportInfo.setText(mealStr + g_segment.getAircraft_number());

        for (int i = 0; i < list.size(); i++) {
            FlightSegment segment = (FlightSegment) list.get(i);
            // Inflated without a parent, so the row root's layout attributes are dropped and the
            // container supplies default layout params on addView.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.flight_detail_head_internation_single_item, null);
            LinearLayout transitInfoLl = (LinearLayout) view.findViewById(R.id.transit_info_layout);
            TextView transitCityTv = (TextView) view.findViewById(R.id.transit_city);
            TextView transitTimeTv = (TextView) view.findViewById(R.id.transit_time);
            TextView airNumberTv = (TextView) view.findViewById(R.id.airport_number);
            TextView airNameTv = (TextView) view.findViewById(R.id.airport_name);
            TextView airTypeTv = (TextView) view.findViewById(R.id.airport_type);
            TextView departTimeTv = (TextView) view.findViewById(R.id.depart_time);
            TextView departAirTv = (TextView) view.findViewById(R.id.depart_airport);
            TextView arriveTimeTv = (TextView) view.findViewById(R.id.arrive_time);
            TextView arriveAirTv = (TextView) view.findViewById(R.id.arrive_airport);
            ImageView airLogoIv = (ImageView) view.findViewById(R.id.airline_logo);
            TextView addDayTv = (TextView) view.findViewById(R.id.add_day);

            DateTime dTime = new DateTime(segment.getDep_time());
            DateTime aTime = new DateTime(segment.getArr_time());

            // The first row hides its transit block. Row i shows the layover taken from segment
            // i-1's transfer minutes, and its city label (set below) is segment i's departure
            // city.
            if (i == 0) {
                transitInfoLl.setVisibility(View.GONE);
            } else {
                transitTimeTv.setText(DateUtils.minuteChangeTime(((FlightSegment) list.get(i - 1)).getTransfer_min()));
            }
            // Each segment's day offset uses the same date-only comparison as the header.
            String aDay = getCrossDay(segment.getDep_time().split(" ")[0], segment.getArr_time().split(" ")[0]);
            if (aDay.equals("+0")) {
                addDayTv.setVisibility(View.GONE);
            } else {
                addDayTv.setVisibility(View.VISIBLE);
                addDayTv.setText((aDay));
            }

            transitCityTv.setText(segment.getDeparture_airport().getCity().getCity_cn_name());
            airNumberTv.setText(segment.getFlight_number());
            airNameTv.setText(segment.getAirline().getCn_short_name());
            airTypeTv.setText(DateUtils.minuteChangeTime(segment.getDuration_min()));
            GlideApp.with(getContext())
                    .load(segment.getAirline().getLogo_image())
                    .into(airLogoIv);
            departTimeTv.setText(dTime.format("hh:mm"));
            departAirTv.setText(segment.getDeparture_airport().getCn_name() + " " + segment.getDeparture_airport().getIata_code());
            arriveTimeTv.setText(aTime.format("hh:mm"));
            arriveAirTv.setText(segment.getArrival_airport().getCn_name() + "  " + segment.getArrival_airport().getIata_code());
            detailInternationalContainLl.addView(view);

        }

        // With two segments, duration shows the single transfer city, which is the second
        // segment's departure city. With three or more it shows the transfer count, so four
        // segments give "3程". A single segment shows its own flight minutes through
        // minuteChangeTime and hides the tag.
        if (list.size() > 1) {
            transit.setText("中转");
            transit.setVisibility(View.VISIBLE);
            FlightSegment segment = (FlightSegment) list.get(1);
            if (list.size() == 2) {
                duration.setText(segment.getDeparture_airport().getCity().getCity_cn_name());
            } else {
                duration.setText((list.size() - 1) + "程");
            }

        } else {
            duration.setText(DateUtils.minuteChangeTime(g_segment.getDuration_min()));
            transit.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the return leg from backDataList the same way as initData, with tab emphasis swapped
     * and the "返" badge on a green background. It also needs at least one segment in the list.
     */
    private void initBackData() {
        List<Object> list = new ArrayList<>();
        list.clear();
        detailInternationalContainLl.removeAllViews();
        list.addAll(backDataList);
        goText.setTextSize(12f);
        goText.setTextColor(getResources().getColor(R.color.gray));
        backText.setTextSize(30f);
        backText.setTextColor(getResources().getColor(R.color.white));
        goLine.setVisibility(View.INVISIBLE);
        backLine.setVisibility(View.VISIBLE);
        /**
         * 获取到第一段和最后一段
         */
        FlightSegment g_segment = (FlightSegment) list.get(0);
        FlightSegment t_segment = (FlightSegment) list.get(list.size() - 1);
        // Same date-only header offset rule as the outbound leg.
        String addDay = getCrossDay(g_segment.getDep_time().split(" ")[0], t_segment.getArr_time().split(" ")[0]);
        if (addDay.equals("+0")) {
            titleAddDay.setVisibility(View.GONE);
        } else {
            titleAddDay.setVisibility(View.VISIBLE);
            titleAddDay.setText(addDay);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateTime departTimeTemp = new DateTime(g_segment.getDep_time());
        DateTime departDateTemp = new DateTime(g_segment.getDep_time());
        DateTime arriveTimeTemp = new DateTime(t_segment.getArr_time());

        departTime.setText(departTimeTemp.format("hh:mm"));
        arriveTime.setText(arriveTimeTemp.format("hh:mm"));
        departAirport.setText(g_segment.getDeparture_airport().getCn_short_name() + g_segment.getDep_terminal());
        arriveAirport.setText(t_segment.getArrival_airport().getCn_short_name() + t_segment.getArr_terminal());
        duration.setText(DateUtils.minuteChangeTime(g_segment.getDuration_min()));
        // The badge marks the return leg; initData sets "去" on a red background instead.
        goBackLogo.setText("返");
        goBackLogo.setBackgroundResource(R.drawable.green_bg_radius_4dp);
        departDate.setText(departDateTemp.format("MM月DD日"));
        String meal = g_segment.getMeal();
        String mealStr = meal.equals("0") ? "" : "有餐饮|";
        airportInfo.setText(mealStr + g_segment.getAircraft_number());
        for (int i = 0; i < list.size(); i++) {
            FlightSegment segment = (FlightSegment) list.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.flight_detail_head_internation_single_item, null);
            LinearLayout transitInfoLl = (LinearLayout) view.findViewById(R.id.transit_info_layout);
            TextView transitCityTv = (TextView) view.findViewById(R.id.transit_city);
            TextView transitTimeTv = (TextView) view.findViewById(R.id.transit_time);
            TextView airNumberTv = (TextView) view.findViewById(R.id.airport_number);
            TextView airNameTv = (TextView) view.findViewById(R.id.airport_name);
            TextView airTypeTv = (TextView) view.findViewById(R.id.airport_type);
            TextView departTimeTv = (TextView) view.findViewById(R.id.depart_time);
            TextView departAirTv = (TextView) view.findViewById(R.id.depart_airport);
            TextView arriveTimeTv = (TextView) view.findViewById(R.id.arrive_time);
            TextView arriveAirTv = (TextView) view.findViewById(R.id.arrive_airport);
            ImageView airLogoIv = (ImageView) view.findViewById(R.id.airline_logo);
            TextView addDayTv = (TextView) view.findViewById(R.id.add_day);

            DateTime dTime = new DateTime(segment.getDep_time());
            DateTime aTime = new DateTime(segment.getArr_time());

            if (i == 0) {
                transitInfoLl.setVisibility(View.GONE);
            } else {
                transitTimeTv.setText(DateUtils.minuteChangeTime(((FlightSegment) list.get(i - 1)).getTransfer_min()));
            }
            // Unlike the outbound rows, each return row's offset comes from
            // DateUtils.getTimeExpendDay on the full timestamps parsed with format. The badge is
            // made visible only when the result is above zero; otherwise the row keeps its
            // layout's visibility.
            int diffDay = (int) DateUtils.getTimeExpendDay(segment.getDep_time(), segment.getArr_time(), format);
            if (diffDay > 0) {
                addDayTv.setVisibility(View.VISIBLE);
                addDayTv.setText("+" + diffDay);
            }

            transitCityTv.setText(segment.getDeparture_airport().getCity().getCity_cn_name());
            airNumberTv.setText(segment.getFlight_number());
            airNameTv.setText(segment.getAirline().getCn_short_name());
            airTypeTv.setText(DateUtils.minuteChangeTime(segment.getDuration_min()));
            GlideApp.with(getContext())
                    .load(segment.getAirline().getLogo_image())
                    .into(airLogoIv);
            departTimeTv.setText(dTime.format("hh:mm"));
            departAirTv.setText(segment.getDeparture_airport().getCn_name() + " " + segment.getDeparture_airport().getIata_code());
            arriveTimeTv.setText(aTime.format("hh:mm"));
            arriveAirTv.setText(segment.getArrival_airport().getCn_name() + "  " + segment.getArrival_airport().getIata_code());
            detailInternationalContainLl.addView(view);

        }
        // Same summary rule as initData; this replaces the duration text set earlier in this
        // method.
        if (list.size() > 1) {
            transit.setText("中转");
            transit.setVisibility(View.VISIBLE);
            FlightSegment segment = (FlightSegment) list.get(1);
            if (list.size() == 2) {
                duration.setText(segment.getDeparture_airport().getCity().getCity_cn_name());
            } else {
                duration.setText((list.size() - 1) + "程");
            }

        } else {
            duration.setText(DateUtils.minuteChangeTime(g_segment.getDuration_min()));
            transit.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "+N" ("-N" if the arrival date is earlier), where N is the whole days between two
     * "yyyy-MM-dd" dates. For example, an
     * arrival one calendar day later gives 86,400,000 ms / nd, which is "+1". A parse failure is
     * logged and leaves "+0", which callers treat as the same day and hide.
     */
    private String getCrossDay(String departTime, String arriveTime) {
        // Milliseconds in one day: 1000 × 24 × 60 × 60 = 86,400,000, which fits in an int before
        // widening to long.
        long nd = 1000 * 24 * 60 * 60;
        String result = "+0";

        DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing both dates in UTC puts each at midnight with no daylight-saving shift, so their
        // difference is an exact multiple of nd and the division below loses nothing.
        df2.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date d1 = df2.parse(arriveTime);
            Date d2 = df2.parse(departTime);
            long diff = d1.getTime() - d2.getTime();
            long days = diff / nd;
            result = (days < 0 ? "" : "+") + days;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setInternationalReturnInfo(List<Object> detailInfoGo, List<Object> detailInfoBack, boolean isGo) {
        goDataList.clear();
        backDataList.clear();
        goDataList.addAll(detailInfoGo);
        backDataList.addAll(detailInfoBack);
        this.isGo = isGo;
    }
}
