/*
 * On every call, draw rebuilds a rounded-rectangle clip path from the current size and then lets
 * ImageView draw inside it.
 */
package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView whose picture and background are clipped to rounded corners (6dp).
 */
public class RoundImageView extends ImageView {

    private Path mPath = new Path();
    private RectF mRect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels, used as both the x and y corner radius.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // Saving first keeps the clip to this view's drawing, so anything drawn on the canvas
        // after restoreToCount is not rounded.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
