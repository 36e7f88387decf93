/*
 * Feeds a list view one month page per row, starting from the current month, or from yesterday's
 * month when the constructor's select type is 4, with the row count taken from the
 * DatePickerController. Each row is a SimpleMonthView that receives its year, month, selection and
 * cheap-fare data as a map of drawing parameters rebuilt on every getView. Day taps come back
 * through onDayClick and update the begin/last selection, either as a single day or as a two-tap
 * range, and each change is reported to the controller. Setters for dates, selection and cheap
 * fares call notifyDataSetChanged, while the flag setters take effect only on the next redraw.
 */
package www.wantu.cn.hitour.library.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import hirondelle.date4j.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;

/**
 * An adapter for a list of {@link SimpleMonthView} items.
 */
public class SimpleMonthAdapter extends BaseAdapter implements SimpleMonthView.OnDayClickListener {
    /**
     * Used to wrap a list position onto a month number.
     */
    protected static final int MONTHS_IN_YEAR = 12;

    private final Context mContext;
    private final DatePickerController mController;
    private final TypedArray typedArray;
    /**
     * The month shown at position 0; it is final, so it is fixed at construction.
     */
    private final DateTime dateTime;
    private DateTime minDate;
    private DateTime maxDate;
    private DateTime beginDay;
    private DateTime lastDay;
    /**
     * True while a range start is chosen and its end is still awaited; onDayTapped uses it to
     * decide whether the next tap sets the end or restarts the range.
     */
    private boolean hasSelectedBeginDay;
    private boolean isSingleChoice;
    private boolean isChangColor;
    private boolean showCheapDate;
    /**
     * Set only through setSelectType; the constructor's selectType argument never reaches this
     * field, so setSelectType must run before setMinDate for the type 4 branch there to apply.
     */
    private int selectType;
    /**
     * Filled by setCheapDateList together with priceList; index i of each list comes from the same
     * ticket.
     */
    private List<String> dateList;
    private List<String> priceList;
    private int windowWidth;



    /**
     * @param context
     * @param controller
     * @param typedArray
     * @param selectType
     */
    public SimpleMonthAdapter(Context context, DatePickerController controller, TypedArray typedArray, int selectType) {
        this.typedArray = typedArray;
        mContext = context;
        mController = controller;
        // Type 4 makes yesterday both the earliest selectable day and the first month shown.
        if (selectType == 4) {
            // Start one day before today
            String format = DateUtils.getCurrentDate() + " 00:00:00";
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateOne = null;
            try {
                dateOne = sf.parse(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Midnight today minus 86400000 ms, which is midnight of the previous day.
            Long times = dateOne.getTime() - 1 * 24 * 60 * 60 * 1000;

            Date d1 = new Date(times);
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
           sp.format(d1);
            minDate = new DateTime(sp.format(d1));
            dateTime = minDate;
        }else{
            dateTime = DateUtils.getCurrentDate();
        }

        // Passed to each newly created SimpleMonthView.
        windowWidth = DensityUtil.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        // Each row is one month, and the controller alone decides how many there are.
        return mController.geMonthCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int month = 0;
        int year = dateTime.getYear();
        SimpleMonthView v;
        HashMap<String, Object> drawingParams = null;
        if (convertView != null) {
            v = (SimpleMonthView) convertView;
            // We store the drawing parameters in the view so it can be recycled
            drawingParams = (HashMap<String, Object>) v.getTag();
        } else {
            // Min and max dates, the colour flag and the width are passed only when a view is
            // created; a recycled view receives just the params map below.
            v = new SimpleMonthView(mContext, typedArray, minDate, maxDate,isChangColor, windowWidth);
            // Set up the new view
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);
            v.setClickable(true);
            v.setOnDayClickListener(this);
        }
        if (drawingParams == null) {
            drawingParams = new HashMap<>();
        }
        // The map is cleared and refilled so a recycled view does not keep a begin day from an
        // earlier binding, since begin_day is put only when set.
        drawingParams.clear();
        // Example: with a November start (11), position 1 gives 12 % 12 = 0, which becomes 12
        // below, and position 2 gives 13 % 12 = 1.
        month = (dateTime.getMonth() + (position % MONTHS_IN_YEAR)) % MONTHS_IN_YEAR;
        if (month == 0) month = 12;
        // A month number below the start month means the list has passed December, so the January
        // at position 2 above falls in the next year.
        if (month < dateTime.getMonth()) {
            year++;
        }

        // Invokes requestLayout() to ensure that the recycled view is set with the appropriate
        // height/number of weeks before being displayed.
        v.reuse();


        if (beginDay != null) {
            drawingParams.put("begin_day", beginDay);
        }

        drawingParams.put("last_day", lastDay);
        // Stored inverted: 0 means single choice or show cheap dates and 1 means not, and the view
        // must read both flags that way.
        drawingParams.put("is_single_choice", isSingleChoice ? 0 : 1);
        drawingParams.put("show_cheap_date", showCheapDate ? 0 : 1);


        drawingParams.put("select_type", selectType);
        drawingParams.put("year", year);
        drawingParams.put("month", month);
        drawingParams.put("select_type", selectType);
        drawingParams.put("has_selected_begin_date", hasSelectedBeginDay);

        drawingParams.put("cheap_date", dateList);
        drawingParams.put("cheap_price", priceList);


        v.setMonthParams(drawingParams);
        v.invalidate();
        return v;
    }

    @Override
    public void onDayClick(SimpleMonthView simpleMonthView, DateTime clickday) {
        // A null day is ignored.
        if (clickday != null) {
            onDayTapped(clickday);
        }
    }

    /**
     * Updates the selected begin/last day according to the tapped day.
     *
     * @param day The day that was tapped
     */
    protected void onDayTapped(DateTime day) {

        // setSelectedDay with a null last day marks a pending begin and redraws; the controller
        // then gets the day with no end.
        if (isSingleChoice) {
            beginDay = day;
            lastDay = null;
            setSelectedDay(beginDay, lastDay);
            // Fire the listener
            mController.onDayOfMonthSelected(day, null);
        } else {
            // In range mode, the first tap, or a tap after a completed range, starts a new range.
            if (beginDay == null || !hasSelectedBeginDay) {
                beginDay = day;
                lastDay = null;
                hasSelectedBeginDay = true;
                notifyDataSetChanged();
                mController.onDayOfMonthSelected(day, null);
                return;
            }
            // A tap before the current start moves the start rather than making a reversed range.
            if (beginDay != null && day.lt(beginDay)) {
                beginDay = day;
                lastDay = null;
                hasSelectedBeginDay = true;
                notifyDataSetChanged();
                mController.onDayOfMonthSelected(day, null);
                return;
            }
            // A tap on or after the start closes the range, and a tap on the same day gives a
            // one-day range; the controller then receives both ends.
            if ((day.isSameDayAs(beginDay) || day.gt(beginDay)) && hasSelectedBeginDay) {
                lastDay = day;
                hasSelectedBeginDay = false;
            }
            mController.onDayOfMonthSelected(beginDay, lastDay);
            notifyDataSetChanged();
        }
    }


    /**
     * Set the selected days
     *
     * @param beginDay The first selected day
     * @param lastDay  The last selected day
     */
    public void setSelectedDay(DateTime beginDay, DateTime lastDay) {
        // A begin without a last day means a range is half chosen, so the next range-mode tap sets
        // the end; any other pair leaves no range pending.
        if (beginDay != null && lastDay == null) {
            hasSelectedBeginDay = true;
        } else {
            hasSelectedBeginDay = false;
        }

        this.beginDay = beginDay;
        this.lastDay = lastDay;
        notifyDataSetChanged();
    }

    /**
     * No redraw here; the flag applies on the next getView or tap.
     */
    public void setSingleChoice(boolean isSingleChoice) {
        this.isSingleChoice = isSingleChoice;
    }

    public void setShowCheapDate(boolean showCheapDate) {
        this.showCheapDate = showCheapDate;
    }

    /**
     * Splits ticket dates and floor prices into two index-aligned lists that getView hands to the
     * views as cheap_date and cheap_price; an empty ticket list clears both.
     */
    public void setCheapDateList(List<AirTicket> ticketList) {
        List<String> dateList = new ArrayList<>();
        List<String> priceList = new ArrayList<>();
        for (int i = 0; i < ticketList.size(); i++) {
            dateList.add(ticketList.get(i).from_date);
            priceList.add(ticketList.get(i).floor_price);
        }
        this.dateList = dateList;
        this.priceList = priceList;
        notifyDataSetChanged();
    }


    public void setSelectType(int selectType){
        this.selectType=selectType;
    }
    /**
     * Applies only to views created afterwards, because getView passes it to the SimpleMonthView
     * constructor.
     */
    public void setColor(boolean isChangColor){
        this.isChangColor=isChangColor;
    }

    public DateTime getBeginDate() {
        return beginDay;
    }

    public DateTime getLastDate() {
        return lastDay;
    }
    public void setMinDate(DateTime minDate) {
        // For type 4 the argument is ignored and the minimum is recomputed as yesterday, as in the
        // constructor.
        if (selectType == 4) {
            String format = DateUtils.getCurrentDate() + " 00:00:00";
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateOne = null;
            try {
                dateOne = sf.parse(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Long times = dateOne.getTime() - 1 * 24 * 60 * 60 * 1000;

            Date d1 = new Date(times);
            SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
            sp.format(d1);
            this.minDate = new DateTime(sp.format(d1));
        }else{
            this.minDate = minDate;
        }
        notifyDataSetChanged();
    }

    public void setMaxDate(DateTime maxDate) {
        this.maxDate = maxDate;
        notifyDataSetChanged();
    }
}
