package www.wantu.cn.hitour.library.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The price filter's slider: what a drag reports. */
@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    private final List<float[]> reported = new ArrayList<>();

    private void drag(RangeSeekBar bar, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void dragReportsValuesInsideTheRangeWithTheLeftNeverPastTheRight() {
        RangeSeekBar bar = new RangeSeekBar(RuntimeEnvironment.getApplication());
        float radius = 12 * bar.getResources().getDisplayMetrics().density;
        // The line between the end thumbs' centres is 1000 px, so 1 px is 4.7 of the range.
        bar.measure(View.MeasureSpec.makeMeasureSpec((int) (1000 + 2 * radius), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, bar.getMeasuredWidth(), 100);
        bar.setRange(300, 5000);
        bar.setValue(300, 5000);
        bar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                reported.add(new float[]{leftValue, rightValue});
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // The right thumb moved to the middle of the line.
        drag(bar, radius + 1000, radius + 500);
        float[] last = reported.get(reported.size() - 1);
        assertEquals(300, last[0], 0.01);
        assertEquals(2650, last[1], 0.01);

        // The left thumb dragged past the right one stops on it.
        drag(bar, radius, radius + 900);
        last = reported.get(reported.size() - 1);
        assertEquals(2650, last[0], 0.01);
        assertEquals(2650, last[1], 0.01);

        // Thumbs on one spot: a drag rightwards takes the right thumb, and past the end gives the bound.
        drag(bar, radius + 501, radius + 2000);
        last = reported.get(reported.size() - 1);
        assertEquals(2650, last[0], 0.01);
        assertEquals(5000, last[1], 0.01);
    }
}
