package www.wantu.cn.hitour.library.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A row of round avatars that overlap like a pile: each added avatar sits spWidth px over the
 * one before it, and later ones are drawn on top. Avatars are squares as tall as the layout
 * (32dp when the height is not fixed).
 */
public class PileLayout extends ViewGroup {

    /**
     * How far each avatar overlaps the previous one, in px.
     */
    private int spWidth;

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the pile before a new list of avatars is added.
     */
    public void refreshUrls() {
        removeAllViews();
    }

    /**
     * Adds one avatar loaded from avatarUrl, shown as a grey circle until it arrives.
     */
    public void setOneUrls(String avatarUrl) {
        ImageView avatar = new ImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.LTGRAY);
        placeholder.setStroke((int) getResources().getDisplayMetrics().density, Color.WHITE);
        avatar.setBackground(placeholder);
        addView(avatar);
        Glide.with(getContext()).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(avatar);
    }

    public void setSpWidth(int spWidth) {
        this.spWidth = spWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                : (int) (32 * getResources().getDisplayMetrics().density);
        int childSpec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int width = count == 0 ? 0 : count * side - (count - 1) * spWidth;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(side + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() - spWidth;
        }
    }
}
