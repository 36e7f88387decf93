package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A ViewPager that shows the edges of the neighbouring pages beside the current one. Pages are as
 * wide as the pager minus its side padding, and the padding is not clipped, so the previous and
 * next pages show in it. Without padding from the layout each side gets 28dp, which makes one page
 * step the screen width minus 56dp, the distance HoshinoDetailContentAdapter maps its tags on.
 */
public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        this(context, null);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setClipChildren(false);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                    getResources().getDisplayMetrics());
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
    }
}
