package www.wantu.cn.hitour.library.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import hirondelle.date4j.DateTime;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.model.http.entity.flight.AirTicket;

/**
 * The calendar: a vertical list of months ({@link SimpleMonthView}), one list row a month,
 * starting at the current month. setType chooses the first month (see {@link SimpleMonthAdapter})
 * and must come before setmController, which builds the adapter; the other setters are handed on to
 * the adapter, so they are called after it. Taps reach the controller's onDayOfMonthSelected.
 */
public class DayPickerView extends ListView {

    /**
     * The DayPickerView attributes of the layout, kept for every month view the adapter creates.
     */
    private TypedArray typedArray;
    private int type;
    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmController(DatePickerController controller) {
        mAdapter = new SimpleMonthAdapter(getContext(), controller, typedArray, type);
        setAdapter(mAdapter);
    }

    public void setSelectType(int selectType) {
        mAdapter.setSelectType(selectType);
    }

    public void setSelectedDate(DateTime beginDay, DateTime lastDay) {
        mAdapter.setSelectedDay(beginDay, lastDay);
    }

    public void setMinDate(DateTime minDate) {
        mAdapter.setMinDate(minDate);
    }

    public void setMaxDate(DateTime maxDate) {
        mAdapter.setMaxDate(maxDate);
    }

    public void setColor(boolean isChangColor) {
        mAdapter.setColor(isChangColor);
    }

    public void setSingleChoice(boolean isSingleChoice) {
        mAdapter.setSingleChoice(isSingleChoice);
    }

    public void setShowCheapDate(boolean showCheapDate) {
        mAdapter.setShowCheapDate(showCheapDate);
    }

    public void setCheapDateList(List<AirTicket> ticketList) {
        mAdapter.setCheapDateList(ticketList);
    }

    public DateTime getBeginDate() {
        return mAdapter.getBeginDate();
    }

    public DateTime getLastDate() {
        return mAdapter.getLastDate();
    }
}
