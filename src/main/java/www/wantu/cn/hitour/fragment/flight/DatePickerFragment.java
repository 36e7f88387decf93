/*
 * Shows a month calendar for choosing one date or a departure-and-return range, with an optional
 * header for the chosen dates and a confirm button. The host calls the setters (dates, limits,
 * select type, single choice, cheap dates, title mode, return activity) before the view exists,
 * because onCreateView and onViewCreated read them to build the header and configure the
 * DayPickerView. The picker calls back through the DatePickerController methods, where
 * onDayOfMonthSelected updates the header and may report the choice at once. Results leave through
 * OnDateSelectedListener and touches above or below the content through OnClickOutsideListener.
 * The return button asks the host activity to remove the fragment.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import hirondelle.date4j.DateTime;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightActivity;
import www.wantu.cn.hitour.activity.flight.FlightInformationSearchActivity;
import www.wantu.cn.hitour.library.calendar.DatePickerController;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.calendar.DayPickerView;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;

/**
 * @des 时间选择器
 */
public class DatePickerFragment extends BaseFragment implements DatePickerController, View.OnClickListener {
    public static final String TAG = "DatePickerFragment";
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.date_picker_layout)
    FrameLayout datePickerLayout;
    View doneBtn;
    TextView arriveDay;
    TextView arriveMonth;
    TextView arriveWeek;
    TextView departDay;
    TextView departMonth;
    TextView departWeek;
    TextView arriveDateHint;
    RelativeLayout arriveDateLayout;
    LinearLayout departBackTitle;
    /**
     * 控件
     */
    RelativeLayout returnBt;
    /**
     * Looked up in onCreateView and null before that, which is why refreshData and onClick check
     * it.
     */
    DayPickerView mDayPickerView;
    FrameLayout searchLayout;
    Button searchBt;
    /**
     * Two-digit day formatter, so day 5 shows as "05". It is created in onCreateView and also used
     * by onDayOfMonthSelected.
     */
    DecimalFormat df;
    private Unbinder unbinder;

    /**
     * 低价日期的机票数据
     */
    private List<AirTicket> dateList;

    /**
     * Passed to DayPickerView as both its type and its select type in onViewCreated; holds one of
     * the SELECT_TYPE_ constants.
     */
    private int selectType = SELECT_TYPE_FLIGHT;

    /**
     * 数据
     */
    private DateTime minDate;
    private DateTime maxDate;
    /**
     * Return date; while it is null, the return part of the header keeps its hint.
     */
    private DateTime toDate;
    /**
     * Departure date; while it is null, the header shows today and the calendar is not scrolled.
     */
    private DateTime fromDate;
    /**
     * 参数
     */
    private boolean showCheapDate;
    private boolean isSingleChoice;//单双选选择
    private boolean isBackDate = false;
    private int height;
    /**
     * When true, the range header is hidden and a completed range is reported at once instead of
     * through the confirm button.
     */
    boolean isListNoSingle = false;

    /**
     * 用于区分返回的页面
     */
    int returnActivity;
    // 0为FlightActivity，1为FlightInformationSearchActivity

    int count;

    /**
     * Values for returnActivity; they choose which host activity the return button casts to.
     */
    public static final int RETURN_ACTIVITY_FLIGHT = 0;
    public static final int RETURN_ACTIVITY_INFO_SEARCH = 1;
    /**
     * 选择时间的入口
     */
    public static final int SELECT_TYPE_FLIGHT = 1;
    /**
     * Selection-mode values passed through to DayPickerView; the flight value is the default.
     */
    public static final int SELECT_TYPE_HOTEL = 2;

    //动态
    public static final int SELECT_TYPE_Dynamic = 4;

    public static DatePickerFragment newInstance() {
        return new DatePickerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker_layout, container, false);
        final View contentView = view.findViewById(R.id.contentView);
        unbinder = ButterKnife.bind(this, view);

        height = getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) datePickerLayout.getLayoutParams();
        // Without a title, the calendar height is 3/5 of the screen in integer math: 1920 px gives
        // 1920 / 5 * 3 = 1152. The title layout is also hidden and the background is plain white.
        if (isNoTitle) {
            /**无标题时日历高度为屏幕高度的3/5*/
            params.height = height / 5 * 3;
            datePickerLayout.setBackgroundResource(R.color.white);
            titleLayout.setVisibility(View.GONE);
        } else {
            datePickerLayout.setBackgroundResource(R.drawable.date_background);
            titleLayout.setVisibility(View.VISIBLE);
        }

        // From KitKat on, the title gets a top margin equal to the status bar height, so it starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            titleLayout.setLayoutParams(layoutParams);
        }
        // Applies the height that may have been changed above.
        datePickerLayout.setLayoutParams(params);
        departDay = (TextView) view.findViewById(R.id.depart_day);
        departMonth = (TextView) view.findViewById(R.id.depart_month);
        departWeek = (TextView) view.findViewById(R.id.depart_week);

        arriveDay = (TextView) view.findViewById(R.id.arrive_day);
        arriveMonth = (TextView) view.findViewById(R.id.arrive_month);
        arriveWeek = (TextView) view.findViewById(R.id.arrive_week);
        arriveDateHint = (TextView) view.findViewById(R.id.arrive_date_hint);
        arriveDateLayout = (RelativeLayout) view.findViewById(R.id.arrive_date_layout);

        returnBt = (RelativeLayout) view.findViewById(R.id.return_bt);

        departBackTitle = (LinearLayout) view.findViewById(R.id.depart_back_title);
        searchLayout = (FrameLayout) view.findViewById(R.id.search_layout);

        searchBt = (Button) view.findViewById(R.id.search_bt);

        // The departure/return header appears only for range selection outside list mode.
        if (!isSingleChoice && !isListNoSingle) {
            departBackTitle.setVisibility(View.VISIBLE);
        } else {
            departBackTitle.setVisibility(View.GONE);
        }

        df = new DecimalFormat("00");


        // Without a preset return date, the return hint stays as the layout defines it.
        if (toDate != null) {
            arriveDateHint.setVisibility(View.GONE);
            arriveDateLayout.setVisibility(View.VISIBLE);
            arriveDay.setText(df.format(toDate.getDay()));
            arriveMonth.setText(DateUtils.changeMonth(toDate) + "月");
            arriveWeek.setText(DateUtils.changeWeek(toDate));
        }

        DateTime today = DateUtils.getCurrentDate();
        // Without a preset departure date, the header falls back to today's date.
        if (fromDate != null) {
            departDay.setText(df.format(fromDate.getDay()));
            departMonth.setText(DateUtils.changeMonth(fromDate) + "月");
            departWeek.setText(DateUtils.changeWeek(fromDate));
        } else {
            departDay.setText(df.format(today.getDay()));
            departMonth.setText(DateUtils.changeMonth(today) + "月");
            departWeek.setText(DateUtils.changeWeek(today));
        }

        // A touch whose y lies above contentView's top or below its bottom counts as outside; each
        // case calls the listener if one is set.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < contentView.getTop()) {
                    getActivity().getFragmentManager().beginTransaction().commitAllowingStateLoss();
                    if (onClickOutSideListener != null) {
                        onClickOutSideListener.onClickOutside();
                    }
                }
                if (event.getY() > contentView.getBottom()) {
                    getActivity().getFragmentManager().beginTransaction().commitAllowingStateLoss();
                    if (onClickOutSideListener != null) {
                        onClickOutSideListener.onClickOutside();
                    }
                }
                // Returns false so the touch is not consumed and still reaches other handlers.
                return false;
            }
        });

        // Both buttons go to onClick: return_bt removes the fragment, and any other ID reports the
        // current range.
        searchBt.setOnClickListener(this);
        returnBt.setOnClickListener(this);

        mDayPickerView = (DayPickerView) view.findViewById(R.id.pickerView);
        // Posted so it runs after the list is laid out. The month offset counts from the current
        // month: a March departure with today in January gives 2, and a February departure next
        // year with today in November gives 2 - 11 + 12 = 3. The formula covers only departures in
        // this year or the next.
        mDayPickerView.post(new Runnable() {
            @Override
            public void run() {
                if (fromDate == null) {
                    return;
                }
                DateTime currentDay = DateUtils.getCurrentDate();
                int selectPosition;
                if (fromDate.getYear().equals(currentDay.getYear())) {
                    selectPosition = fromDate.getMonth() - DateUtils.getCurrentDate().getMonth();
                } else {
                    selectPosition = fromDate.getMonth() - DateUtils.getCurrentDate().getMonth() + 12;
                }
                mDayPickerView.setSelection(selectPosition);
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the parent's background becomes fully transparent; when shown, it gets a
        // translucent dark tint behind the picker. Nothing changes if there is no view or no
        // parent.
        if (hidden) {
            if (this.getView() != null) {
                ViewParent parent = getView().getParent();
                if (parent != null)
                    ((View) parent).setBackgroundColor(0x00000000);
            }
        } else {
            if (this.getView() != null) {
                ViewParent parent = getView().getParent();
                if (parent != null)
                    ((View) parent).setBackgroundColor(0x33000000);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Month count the picker reads through geMonthCount; it stays 0 until this line runs.
        count = 12;

        // Type and controller are set first so the picker can call back into this fragment.
        // refreshData then pushes the single-choice and cheap-date settings, followed by the
        // preset dates and the min/max limits.
        mDayPickerView.setType(selectType);
        mDayPickerView.setmController(this);

        refreshData();

        mDayPickerView.setSelectType(selectType);
        mDayPickerView.setSelectedDate(fromDate, toDate);

        mDayPickerView.setMinDate(minDate);
        mDayPickerView.setMaxDate(maxDate);
        // The colour mode follows isNoTitle, matching the white or drawn background chosen in
        // onCreateView.
        mDayPickerView.setColor(isNoTitle);
    }

    private OnDateSelectedListener onDateSelectedListener;

    /**
     * 是否不显示标题栏
     */
    boolean isNoTitle = false;

    public void setNoTitle(boolean noTitle) {
        isNoTitle = noTitle;
    }

    public void setListNoSingle(boolean listNoSingle) {
        isListNoSingle = listNoSingle;
    }

    public void setMinDate(DateTime minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(DateTime maxDate) {
        this.maxDate = maxDate;
    }

    public void setBackDate(boolean isBackDate) {
        this.isBackDate = isBackDate;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only returnBt and searchBt are registered here, so the default branch is the confirm
        // button. It reports the begin and last dates the picker currently holds.
        switch (v.getId()) {
            case R.id.return_bt:
                // The host must match returnActivity, or the cast throws ClassCastException.
                if (returnActivity == this.RETURN_ACTIVITY_INFO_SEARCH) {
                    FlightInformationSearchActivity activity = (FlightInformationSearchActivity) getActivity();
                    activity.removeDateFragment();
                } else {
                    FlightActivity activity = (FlightActivity) getActivity();
                    activity.removeFragment();
                }

                break;
            default:
                // Nothing is reported if the view has not been created or no listener is set.
                if (mDayPickerView != null && onDateSelectedListener != null) {
                    onDateSelectedListener.onDateSelected(mDayPickerView.getBeginDate(),
                            mDayPickerView.getLastDate());
                }
                break;
        }
    }

    private OnClickOutsideListener onClickOutSideListener;

    public void setOnClickOutSideListener(OnClickOutsideListener onClickOutSideListener) {
        this.onClickOutSideListener = onClickOutSideListener;
    }

    /**
     * This setter and the next two store the value and call refreshData. They take effect at once
     * when the picker exists, and otherwise in onViewCreated.
     */
    public void setSingleChoice(boolean isSingleChoice) {
        this.isSingleChoice = isSingleChoice;
        refreshData();
    }

    public void setShowCheapDate(boolean showCheapDate) {
        this.showCheapDate = showCheapDate;
        refreshData();
    }

    public void setCheapDate(List<AirTicket> dateList) {
        this.dateList = dateList;
        refreshData();
    }

    /**
     * Can be called before the view exists, because each part is skipped while its view is null.
     */
    private void refreshData() {
        if (doneBtn != null) {
            if (isSingleChoice) {
                doneBtn.setVisibility(View.GONE);
            } else {
                doneBtn.setVisibility(View.VISIBLE);
            }
        }

        if (mDayPickerView != null) {
            mDayPickerView.setSingleChoice(isSingleChoice);
            mDayPickerView.setShowCheapDate(showCheapDate);
            // A null or empty cheap-date list leaves the picker's earlier list in place.
            if (dateList != null && dateList.size() != 0) {
                mDayPickerView.setCheapDateList(dateList);
            }
        }
    }

    /**
     * 设置起飞日期和返程日期
     */
    public void setSelectedDate(DateTime fromDate, DateTime toDate) {
        // Read only in onCreateView and onViewCreated, so it must be set before the fragment's
        // view is created.
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * 分情况对进入选择器判别
     */
    public void setSelectType(int type) {
        // Read only in onViewCreated, so it must be set before the view is created.
        selectType = type;
    }

    /**
     * Number of months the calendar shows, 12 once the view is created.
     */
    @Override
    public int geMonthCount() {
        return count;
    }

    /**
     * Called by the picker after a tap. In single choice, the first date is reported with a null
     * second date and the header is left unchanged.
     */
    @Override
    public void onDayOfMonthSelected(DateTime dateTime, DateTime dateTime2) {
        if (isSingleChoice) {
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(dateTime, null);
            }
        }

        // In range mode the departure header always follows dateTime; dateTime2 is null while only
        // the start of the range has been picked.
        if (!isSingleChoice) {
            departDay.setText(df.format(dateTime.getDay()));
            departMonth.setText(DateUtils.changeMonth(dateTime) + "月");
            departWeek.setText(DateUtils.changeWeek(dateTime));

            if (dateTime2 != null) {
                arriveDateHint.setVisibility(View.GONE);
                arriveDateLayout.setVisibility(View.VISIBLE);
                arriveDay.setText(df.format(dateTime2.getDay()));
                arriveMonth.setText(DateUtils.changeMonth(dateTime2) + "月");
                arriveWeek.setText(DateUtils.changeWeek(dateTime2));
                // In list mode a finished range is reported at once and the confirm bar stays
                // hidden.
                if (isListNoSingle) {
                    searchLayout.setVisibility(View.GONE);
                    if (mDayPickerView != null && onDateSelectedListener != null) {
                        onDateSelectedListener.onDateSelected(mDayPickerView.getBeginDate(),
                                mDayPickerView.getLastDate());
                    }
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The count includes both ends: from the 1st to the 3rd, numDaysFrom gives 2,
                    // plus 1 is 3, so the button shows 3 days.
                    int daysCount = dateTime.numDaysFrom(dateTime2) + 1;
                    searchBt.setText("确定" + daysCount + "天");
                    searchLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Back to half a range: the confirm bar and the return date are hidden and the
                // hint is shown.
                searchLayout.setVisibility(View.GONE);
                arriveDateLayout.setVisibility(View.GONE);
                arriveDateHint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls only the two bound layout fields; the views found with findViewById stay
        // referenced.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Receives the chosen dates; the second one is null for a single choice.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DateTime beginDate, DateTime lastDta);
    }

    /**
     * Called for a touch above or below the content area.
     */
    public interface OnClickOutsideListener {
        void onClickOutside();
    }

    /**
     * Takes one of the RETURN_ACTIVITY_ values; if this is never called, the int default of 0
     * selects RETURN_ACTIVITY_FLIGHT.
     */
    public void setActivity(int returnActivity) {
        this.returnActivity = returnActivity;
    }
}
