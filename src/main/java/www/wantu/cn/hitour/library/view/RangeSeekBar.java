package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs over the range set by setRange. Dragging a thumb reports the left and
 * right values through OnRangeChangedListener; the left value never passes the right one and both
 * stay inside the range, so a thumb pushed to an end reports exactly that end.
 */
public class RangeSeekBar extends View {

    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");
    private static final int COLOR_PROGRESS = Color.parseColor("#FF9900");

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    /**
     * Radius of the thumbs; the line runs between the centres of the thumbs at the two ends.
     */
    private float thumbRadius;
    private boolean isLeftTouched;
    private OnRangeChangedListener callback;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    /**
     * Sets the bounds; the thumbs are kept inside them.
     */
    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        setValue(leftValue, rightValue);
    }

    /**
     * Places the thumbs. Nothing is reported: only a drag reports a change.
     */
    public void setValue(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float lineWidth() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float valueToX(float value) {
        float span = maxValue - minValue;
        return lineLeft() + (span <= 0 ? 0 : (value - minValue) / span * lineWidth());
    }

    private float xToValue(float x) {
        return clamp(minValue + (x - lineLeft()) / lineWidth() * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(thumbRadius / 4);
        mPaint.setColor(COLOR_LINE);
        canvas.drawLine(lineLeft(), cy, lineLeft() + lineWidth(), cy, mPaint);
        mPaint.setColor(COLOR_PROGRESS);
        canvas.drawLine(leftX, cy, rightX, cy, mPaint);
        for (float x : new float[]{leftX, rightX}) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, thumbRadius - 1, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(COLOR_PROGRESS);
            canvas.drawCircle(x, cy, thumbRadius - 1, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float leftX = valueToX(leftValue);
                float rightX = valueToX(rightValue);
                // The nearer thumb is taken. When both sit on the same spot, at the right end only the
                // left thumb can move, at the left end only the right one, elsewhere the touched side.
                if (leftX == rightX) {
                    isLeftTouched = rightValue >= maxValue || (leftValue > minValue && x < leftX);
                } else {
                    isLeftTouched = Math.abs(x - leftX) <= Math.abs(x - rightX);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null) {
                    callback.onStartTrackingTouch(this, isLeftTouched);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (callback != null) {
                    callback.onStopTrackingTouch(this, isLeftTouched);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (isLeftTouched) {
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (callback != null) {
            callback.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
