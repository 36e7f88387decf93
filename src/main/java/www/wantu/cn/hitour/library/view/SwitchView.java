/*
 * Tap handling, the stored state and the drawing are tied together by isOpened: performClick
 * either flips it or leaves the change to the listener, setOpened stores it and redraws, and
 * onDraw reads it to pick the colour and the knob's side. Nothing is animated, so a change shows
 * on the next frame.
 */
package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round knob, green and knob right when opened, grey and
 * knob left when closed. A tap asks the listener for the other state (toggleToOn / toggleToOff);
 * the listener decides and calls setOpened. Without a listener a tap flips the state itself.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();
    private boolean isOpened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so a tap reaches performClick even when no OnClickListener is set.
        setClickable(true);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // With a listener the state changes only if it calls setOpened, so a listener that refuses
        // leaves the switch as it was.
        if (listener == null) {
            setOpened(!isOpened);
        } else if (isOpened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        // The super call still fires any OnClickListener and the accessibility click event after
        // the state handling.
        return super.performClick();
    }

    /**
     * wrap_content gives 50 x 30 dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // An exact size from the layout wins; with AT_MOST, resolveSize takes the smaller of the
        // default and the limit. At density 3 the default is 150 x 90 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height makes the track's ends semicircles. For example, a 60 px height
        // gives radius 30, and at density 2 the 4 px border leaves a knob radius of 26.
        float radius = height / 2;
        float border = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setColor(isOpened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The knob's centre sits one radius in from the track's right end when opened, from its
        // left end when closed.
        float cx = isOpened ? mRect.right - radius : mRect.left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mRect.centerY(), radius - border, mPaint);
    }
}
