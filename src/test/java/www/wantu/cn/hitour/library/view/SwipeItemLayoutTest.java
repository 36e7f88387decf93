/*
 * Puts three SwipeItemLayout rows, each a full-width text plus a 150 px delete view, in a
 * RecyclerView with OnSwipeItemTouchListener. touch sends a down, four even moves and an up to the
 * RecyclerView, then idles the main looper so any settling runs. The test checks in order that a
 * short drag springs back, a longer one opens the first row, a tap on the open menu reaches its
 * click listener, and a tap on another row only closes the open one.
 */
package www.wantu.cn.hitour.library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Swipe-to-delete rows: a drag reveals the menu, a touch elsewhere hides it, the menu takes taps. */
@RunWith(RobolectricTestRunner.class)
public class SwipeItemLayoutTest {

    /**
     * Counts clicks on any row's delete view.
     */
    private int menuClicks;

    private void touch(RecyclerView rv, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // The drag is split into four equal steps; from w - 100 to w - 300 the moves land at w -
        // 150, w - 200, w - 250 and w - 300.
        for (int i = 1; i <= 4; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
        // Idling after the up lets the row finish opening or closing before the test reads isOpen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragOpensTheRowAndTheMenuTakesTapsUntilATouchElsewhereClosesIt() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SwipeItemLayout row = new SwipeItemLayout(activity);
                // Rows are 100 px high, so y = 50 falls in the first row and y = 150 in the
                // second.
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                row.addView(new TextView(activity), new ViewGroup.LayoutParams(-1, -1));
                TextView delete = new TextView(activity);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuClicks++;
                    }
                });
                // The delete view is 150 px wide, so a 60 px drag stays under half its width and
                // springs back, while a 200 px drag opens the row.
                row.addView(delete, new ViewGroup.LayoutParams(150, -1));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Added to the RecyclerView so it sees touches before the rows do, which is how a touch on
        // another row can close the open one.
        rv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));
        activity.setContentView(rv);
        // Idling lays the list out, so the rows exist and the width is known.
        shadowOf(Looper.getMainLooper()).idle();
        SwipeItemLayout first = (SwipeItemLayout) rv.getChildAt(0);
        int w = rv.getWidth();

        // A short drag springs back; one past half the menu opens the row.
        touch(rv, w - 100, w - 160, 50);
        assertFalse(first.isOpen());
        touch(rv, w - 100, w - 300, 50);
        assertTrue(first.isOpen());

        // A tap on the revealed menu reaches it and leaves the row open.
        touch(rv, w - 80, w - 80, 50);
        assertEquals(1, menuClicks);
        assertTrue(first.isOpen());

        // A tap on another row only closes the open one.
        touch(rv, w - 80, w - 80, 150);
        assertFalse(first.isOpen());
        assertEquals(1, menuClicks);
    }
}
