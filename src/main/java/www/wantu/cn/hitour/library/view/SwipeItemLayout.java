package www.wantu.cn.hitour.library.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides left to reveal its menu. The first child is the row's content and fills
 * the width; the other children (the menu, e.g. a delete button) sit in a row to the right of it,
 * outside the view, and come into sight as the content scrolls left. The dragging is done by
 * {@link OnSwipeItemTouchListener}, added to the RecyclerView holding the rows.
 */
public class SwipeItemLayout extends ViewGroup {

    private boolean isOpen;
    private ObjectAnimator animator;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Slides the menu fully into sight.
     */
    public void open() {
        isOpen = true;
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        isOpen = false;
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), x).setDuration(200);
        animator.start();
    }

    /**
     * A row leaving the list (deleted or recycled) comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        isOpen = false;
        scrollTo(0, 0);
    }

    /**
     * Total width of the menu children, the farthest the content can slide.
     */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    /**
     * Moves the content by dx px (negative is left), within closed and fully open.
     */
    void dragBy(float dx) {
        if (animator != null) {
            animator.cancel();
        }
        int x = (int) Math.max(0, Math.min(getMenuWidth(), getScrollX() - dx));
        scrollTo(x, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        // The content fills the row; each menu child is as tall as the row.
        content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // A recycled row keeps its state; a re-measured menu may have another width.
        scrollTo(isOpen ? getMenuWidth() : 0, 0);
    }

    /**
     * Added to a RecyclerView whose rows contain SwipeItemLayouts: a horizontal drag on a row
     * slides it, and on release the row opens if dragged past half its menu, else closes. While a
     * row is open, a touch anywhere but on its menu closes it and is not passed on.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touched;
        private float downX;
        private float downY;
        private float lastX;
        private boolean isDragging;
        private boolean isClosing;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = x;
                    downY = y;
                    isDragging = false;
                    isClosing = false;
                    touched = findSwipeItem(rv, (int) x, (int) y);
                    SwipeItemLayout opened = findOpenItem(rv);
                    if (opened != null) {
                        Rect bounds = new Rect();
                        opened.getHitRect(bounds);
                        offsetToList(rv, opened, bounds);
                        int menuLeft = bounds.right - opened.getMenuWidth();
                        if (!(bounds.contains((int) x, (int) y) && x >= menuLeft)) {
                            opened.close();
                            isClosing = true;
                            touched = null;
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (touched == null) {
                        return false;
                    }
                    if (!isDragging && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                        isDragging = true;
                        lastX = x;
                        rv.requestDisallowInterceptTouchEvent(true);
                    }
                    return isDragging;
            }
            return isDragging || isClosing;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (isClosing || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    touched.dragBy(e.getX() - lastX);
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (touched.getScrollX() > touched.getMenuWidth() / 2) {
                        touched.open();
                    } else {
                        touched.close();
                    }
                    isDragging = false;
                    touched = null;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static void offsetToList(RecyclerView rv, View view, Rect rect) {
            View parent = (View) view.getParent();
            while (parent != null && parent != rv) {
                rect.offset(parent.getLeft() - parent.getScrollX(), parent.getTop() - parent.getScrollY());
                parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
            }
        }

        private static SwipeItemLayout findSwipeItem(RecyclerView rv, int x, int y) {
            View row = rv.findChildViewUnder(x, y);
            return row == null ? null : findIn(row, x - row.getLeft(), y - row.getTop(), false);
        }

        private static SwipeItemLayout findOpenItem(RecyclerView rv) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                SwipeItemLayout item = findIn(rv.getChildAt(i), 0, 0, true);
                if (item != null) {
                    return item;
                }
            }
            return null;
        }

        /**
         * The SwipeItemLayout that is view or lies inside it: the open one when anyOpen, else the
         * one under (x, y), given in view's own coordinates.
         */
        private static SwipeItemLayout findIn(View view, int x, int y, boolean anyOpen) {
            if (view instanceof SwipeItemLayout && (!anyOpen || ((SwipeItemLayout) view).isOpen())) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    int cx = x + group.getScrollX() - child.getLeft();
                    int cy = y + group.getScrollY() - child.getTop();
                    if (anyOpen || (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight())) {
                        SwipeItemLayout found = findIn(child, cx, cy, anyOpen);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
            return null;
        }
    }
}
