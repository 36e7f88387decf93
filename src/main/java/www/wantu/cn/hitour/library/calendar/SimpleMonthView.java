/*
 * Draws one month on a canvas and maps taps back to days. setMonthParams must run before measuring
 * or drawing: it stores the month and its marks and derives firstColumn, numDays and numRows.
 * onMeasure turns numRows into the view height. onDraw and getDayFromLocation use the same cell
 * numbering (cell = firstColumn + day − 1, row = cell / 7, column = cell % 7), so the drawn grid
 * and hit testing agree. isSelectable decides both the grey text and whether a tap reaches the
 * listener.
 */
package www.wantu.cn.hitour.library.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import hirondelle.date4j.DateTime;

import java.util.HashMap;
import java.util.List;

import www.wantu.cn.hitour.R;

/**
 * One month of the calendar: the month title, a row of weekday names (Sunday first) and one row
 * per week, seven equal columns across the width. Days before the first bookable day (minDate, or
 * today when there is none) or after maxDate are grey and ignore taps; a tap on any other day is
 * reported to the OnDayClickListener. The selected days and cheap fares come from setMonthParams.
 */
public class SimpleMonthView extends View {

    /**
     * Column count used by the layout, the hit testing and the ceiling in numRows.
     */
    private static final int DAYS_IN_WEEK = 7;
    /**
     * Header order must match firstColumn, where column 0 is date4j weekday 1.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    /**
     * Applied only to the header names in columns 0 and 6, never to day numbers.
     */
    private static final int COLOR_WEEKEND = Color.parseColor("#999999");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");

    /**
     * Either may be null: a null minDate falls back to today, and a null maxDate means no upper
     * limit.
     */
    private final DateTime minDate;
    private final DateTime maxDate;
    /**
     * Used as the width only when the parent measures with UNSPECIFIED.
     */
    private final int windowWidth;
    private final int selectedColor;
    private final int rangeColor;
    private final int priceColor;
    /**
     * The month title is drawn in the selected colour when set (the calendar without a title bar).
     */
    private final boolean isChangColor;
    /**
     * Pixel sizes converted once from dp, so measure, draw and hit testing share the same values.
     */
    private final int titleHeight;
    private final int weekHeight;
    private final int rowHeight;
    private final float dayTextSize;
    private final float smallTextSize;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int year;
    private int month;
    /**
     * Column of the month's first day, 0 for Sunday.
     */
    private int firstColumn;
    private int numDays;
    private int numRows;
    private DateTime beginDay;
    private DateTime lastDay;
    private boolean isSingleChoice;
    private boolean showCheapDate;
    private List<String> cheapDates;
    private List<String> cheapPrices;
    private OnDayClickListener mOnDayClickListener;

    public SimpleMonthView(Context context, TypedArray typedArray, DateTime minDate, DateTime maxDate, boolean isChangColor, int windowWidth) {
        super(context);
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.isChangColor = isChangColor;
        this.windowWidth = windowWidth;
        // The hard-coded colours apply when the layout does not set these DayPickerView
        // attributes.
        selectedColor = typedArray.getColor(R.styleable.DayPickerView_calendarSelectedColor, Color.parseColor("#2D9CDB"));
        rangeColor = typedArray.getColor(R.styleable.DayPickerView_calendarRangeColor, Color.parseColor("#D5EBF8"));
        priceColor = typedArray.getColor(R.styleable.DayPickerView_calendarPriceColor, Color.parseColor("#FF7A45"));
        titleHeight = dp(44);
        weekHeight = dp(30);
        rowHeight = dp(52);
        dayTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnDayClickListener {
        void onDayClick(SimpleMonthView simpleMonthView, DateTime calendarDay);
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        mOnDayClickListener = onDayClickListener;
    }

    /**
     * Called before a recycled view gets another month, whose number of weeks may differ.
     */
    public void reuse() {
        requestLayout();
    }

    /**
     * Takes the month to show and its marks; the keys are those SimpleMonthAdapter.getView puts.
     * The two flags arrive as 0 for true and 1 for false.
     */
    @SuppressWarnings("unchecked")
    public void setMonthParams(HashMap<String, Object> params) {
        // "year" and "month" must be present, because a missing key unboxes null into int and
        // throws.
        year = (Integer) params.get("year");
        month = (Integer) params.get("month");
        beginDay = (DateTime) params.get("begin_day");
        lastDay = (DateTime) params.get("last_day");
        // Only an Integer 0 means true; a missing key or any other value gives false.
        isSingleChoice = Integer.valueOf(0).equals(params.get("is_single_choice"));
        showCheapDate = Integer.valueOf(0).equals(params.get("show_cheap_date"));
        cheapDates = (List<String>) params.get("cheap_date");
        cheapPrices = (List<String>) params.get("cheap_price");

        DateTime first = DateTime.forDateOnly(year, month, 1);
        // date4j numbers weekdays 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
        // column; a month starting on Wednesday (4) begins in column 3.
        firstColumn = first.getWeekDay() - 1;
        numDays = first.getNumDaysInMonth();
        // Ceiling of the used cells over 7. A 31-day month starting in column 6 needs (6 + 31 + 6)
        // / 7 = 6 rows, while a 28-day month starting in column 0 needs 34 / 7 = 4.
        numRows = (firstColumn + numDays + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height grows with numRows, which is why reuse requests a new layout.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? windowWidth : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, titleHeight + weekHeight + numRows * rowHeight);
    }

    /**
     * The day drawn at (x, y), or null outside the day cells.
     */
    private DateTime getDayFromLocation(float x, float y) {
        float top = titleHeight + weekHeight;
        if (y < top || x < 0 || x >= getWidth()) {
            return null;
        }
        // Example: with firstColumn 3, a tap in row 1, column 2 gives day 7 + 2 − 3 + 1 = 7, the
        // inverse of cell = 3 + 7 − 1 = 9.
        int row = (int) ((y - top) / rowHeight);
        // x < getWidth() keeps the column at 6 or below; blank leading and trailing cells fall
        // outside 1..numDays.
        int column = (int) (x * DAYS_IN_WEEK / getWidth());
        int day = row * DAYS_IN_WEEK + column - firstColumn + 1;
        if (day < 1 || day > numDays) {
            return null;
        }
        return DateTime.forDateOnly(year, month, day);
    }

    private boolean isSelectable(DateTime day) {
        // numDaysFrom counts from the receiver to its argument, so a negative value means the day
        // is before the first bookable day; maxDate itself is still selectable.
        DateTime first = minDate != null ? minDate : DateUtils.getCurrentDate();
        if (first.numDaysFrom(day) < 0) {
            return false;
        }
        return maxDate == null || day.numDaysFrom(maxDate) >= 0;
    }

    /**
     * The fare for day from the cheap-date list, or null.
     */
    private String getCheapPrice(DateTime day) {
        if (!showCheapDate || cheapDates == null || cheapPrices == null) {
            return null;
        }
        // Dates are matched as strings in DateUtils.FORMAT_YYMMDD, and the price is taken at the
        // same index of the parallel price list; a shorter price list gives null.
        int index = cheapDates.indexOf(day.format(DateUtils.FORMAT_YYMMDD));
        return index >= 0 && index < cheapPrices.size() ? cheapPrices.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The day is chosen from the position where the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            DateTime day = getDayFromLocation(event.getX(), event.getY());
            if (day != null && isSelectable(day) && mOnDayClickListener != null) {
                mOnDayClickListener.onDayClick(this, day);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DAYS_IN_WEEK;

        textPaint.setTextSize(dayTextSize);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(isChangColor ? selectedColor : COLOR_TEXT);
        drawCentered(canvas, year + "年" + month + "月", getWidth() / 2f, titleHeight / 2f);
        textPaint.setFakeBoldText(false);

        textPaint.setTextSize(smallTextSize * 1.2f);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            textPaint.setColor(i == 0 || i == DAYS_IN_WEEK - 1 ? COLOR_WEEKEND : COLOR_TEXT);
            drawCentered(canvas, WEEK_NAMES[i], cellWidth * (i + 0.5f), titleHeight + weekHeight / 2f);
        }

        // In single choice only the begin day is highlighted; a range also needs both ends.
        boolean hasRange = !isSingleChoice && beginDay != null && lastDay != null;
        for (int day = 1; day <= numDays; day++) {
            int cell = firstColumn + day - 1;
            float left = cell % DAYS_IN_WEEK * cellWidth;
            float top = titleHeight + weekHeight + cell / DAYS_IN_WEEK * rowHeight;
            float cx = left + cellWidth / 2;
            DateTime date = DateTime.forDateOnly(year, month, day);
            boolean isBegin = beginDay != null && beginDay.isSameDayAs(date);
            boolean isLast = hasRange && lastDay.isSameDayAs(date);
            // Strictly between the ends, so the two end cells get the filled highlight instead.
            boolean inRange = hasRange && beginDay.numDaysFrom(date) > 0 && date.numDaysFrom(lastDay) > 0;
            boolean selectable = isSelectable(date);

            int textColor = selectable ? COLOR_TEXT : COLOR_DISABLED;
            if (isBegin || isLast) {
                fillPaint.setColor(selectedColor);
                // End cells are inset by 2 px on every side, whereas range cells span the full
                // cell width so that neighbouring cells join into one band.
                canvas.drawRect(left + 2, top + 2, left + cellWidth - 2, top + rowHeight - 2, fillPaint);
                textColor = Color.WHITE;
            } else if (inRange) {
                fillPaint.setColor(rangeColor);
                canvas.drawRect(left, top + 2, left + cellWidth, top + rowHeight - 2, fillPaint);
            }

            // Prices show only on bookable days; a price moves the number up to 38% of the row,
            // with the price at 75%.
            String price = selectable ? getCheapPrice(date) : null;
            float dayY = price == null ? top + rowHeight / 2f : top + rowHeight * 0.38f;
            textPaint.setTextSize(dayTextSize);
            textPaint.setColor(textColor);
            drawCentered(canvas, String.valueOf(day), cx, dayY);
            if (price != null) {
                textPaint.setTextSize(smallTextSize);
                // White keeps the price readable on the selected fill.
                textPaint.setColor(isBegin || isLast ? Color.WHITE : priceColor);
                drawCentered(canvas, "¥" + price, cx, top + rowHeight * 0.75f);
            }
        }
    }

    /**
     * Draws text centred horizontally on cx and vertically on cy.
     */
    private void drawCentered(Canvas canvas, String text, float cx, float cy) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so half their sum moves the baseline to the
        // visual centre; ascent −30 with descent 8 puts the baseline at cy + 11.
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
