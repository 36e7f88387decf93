/*
 * Turns ViewPager page-change callbacks into calls to a listener that also gets the pair of pages
 * involved in a scroll and an offset for each. Each bind call attaches its own ViewPagerHelper.
 * The helper remembers the last scroll position, which lets it tell the scroll direction and skip
 * repeated positions.
 */
package www.wantu.cn.hitour.library.utils;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

public class ViewPagerUtil {
    public static void bind(@NonNull ViewPager pager, @NonNull OnPageScrollListener listener) {
        final ViewPagerHelper helper = new ViewPagerHelper();
        helper.setOnPageScrollListener(listener);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                helper.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                helper.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                helper.onPageScrollStateChanged(i);
            }
        });

    }

    public static class ViewPagerHelper {

        private OnPageScrollListener mOnPageScrollListener;
        /**
         * Holds position plus offset from the previous onPageScrolled call. Because it starts at
         * 0, a first report at page 0 with no offset is skipped.
         */
        private double mLastPositionOffsetSum = 0;

        public ViewPagerHelper() {
        }

        public void onPageScrolled(int i, float v, int i1) {

            int left;
            int right;
            float rightOffset;

            // Adding page and fraction gives one value that grows as the pager moves forward. For
            // example, page 2 at offset 0.25 gives 2.25, so comparing it with the last value shows
            // the direction.
            double positionOffsetSum = i + v;

            boolean rightToLeft = mLastPositionOffsetSum <= positionOffsetSum;

            if (positionOffsetSum == mLastPositionOffsetSum) {
                return;
            }

            // Traced examples: moving from 0.0 to page 0 at offset 0.3 takes the first branch and
            // gives left 1, right 0, rightOffset 0.3. Moving from 1.0 back to page 0 at offset 0.7
            // takes the second branch and gives left 0, right 1, rightOffset 0.3. A zero offset in
            // the first branch gives left i, right i-1 and rightOffset 1.
            if (rightToLeft) {
                left = v == 0 ? i : i + 1;
                right = left - 1;
                rightOffset = v != 0 ? v : 1;
            } else {
                right = i + 1;
                left = i;
                rightOffset = 1 - v;
            }

            if (mOnPageScrollListener != null) {
                mOnPageScrollListener.onPageScroll(left, right, i, v, rightOffset);
            }

            mLastPositionOffsetSum = positionOffsetSum;
        }

        public void onPageSelected(int i) {
            if (mOnPageScrollListener != null) {
                mOnPageScrollListener.onPageSelected(i);
            }
        }

        public void onPageScrollStateChanged(int i) {
            if (mOnPageScrollListener != null) {
                mOnPageScrollListener.onPageScrollStateChanged(i);
            }
        }

        public void setOnPageScrollListener(OnPageScrollListener onPageScrollListener) {
            this.mOnPageScrollListener = onPageScrollListener;
        }
    }


    public interface OnPageScrollListener {

        /**
         * 页面滚动时回调左右两页及其偏移数据
         *
         * @param leftPosition  当前页左侧页数
         * @param rightPosition 当前页右侧页数
         * @param position      当前页数
         * @param leftOffset    当前页左侧偏移量
         * @param rightOffset   当前页右侧偏移量
         */
        void onPageScroll(int leftPosition, int rightPosition, int position, float leftOffset, float rightOffset);

        /**
         * 当切换到某一页完成时，回调该页的数据
         *
         * @param position 当前页数
         */
        void onPageSelected(int position);

        /**
         * 当滚动状态发生改变时回调
         *
         * @param scrollState 滚动状态
         */
        void onPageScrollStateChanged(int scrollState);
    }
}
