package www.wantu.cn.hitour.library.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing in an activity, by watching the visible frame of
 * its decor view: the frame shrinking by more than 1/4 of the screen height counts as the keyboard
 * showing, growing back by as much as hiding; height is the change in px. Each setListener call
 * adds its own watcher, so several screens of one activity can each follow the keyboard.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View decorView;
    private final OnSoftKeyBoardChangeListener listener;
    /**
     * Visible frame height at the last report; 0 until the first layout is seen.
     */
    private int visibleHeight;

    private KeyboardChangeListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.decorView = activity.getWindow().getDecorView();
        this.listener = listener;
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        visibleHeight = rect.height();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new KeyboardChangeListener(activity, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        int threshold = decorView.getResources().getDisplayMetrics().heightPixels / 4;
        if (visibleHeight - height > threshold) {
            listener.keyBoardShow(visibleHeight - height);
            visibleHeight = height;
        } else if (height - visibleHeight > threshold) {
            listener.keyBoardHide(height - visibleHeight);
            visibleHeight = height;
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
