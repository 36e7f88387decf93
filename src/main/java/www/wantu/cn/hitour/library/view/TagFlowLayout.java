package www.wantu.cn.hitour.library.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search history's tag area: the same wrapping rows as {@link FluidLayout}.
 */
public class TagFlowLayout extends FluidLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
