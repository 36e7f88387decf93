/*
 * The constructor sets up a grey stroke paint with a dash pattern of equal on and off lengths.
 * onDraw resets one path on every call, rebuilds it from the current size and strokes it.
 */
package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A dashed line through the middle of the view: vertical when the view is taller than wide,
 * horizontal otherwise. The line is as thick as the view's narrow side.
 */
public class DashView extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp in pixels for this screen's density, used for both the dash and the gap.
        float dash = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#CCCCCC"));
        mPaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Without the reset, the segment from the previous frame would be drawn again alongside
        // the new one.
        mPath.reset();
        // A square view takes the horizontal branch. Example: a 4×100 px view gets a vertical line
        // at x=2 with a 4 px stroke, so the line fills the width.
        if (height > width) {
            mPaint.setStrokeWidth(width);
            mPath.moveTo(width / 2f, 0);
            mPath.lineTo(width / 2f, height);
        } else {
            mPaint.setStrokeWidth(height);
            mPath.moveTo(0, height / 2f);
            mPath.lineTo(width, height / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
