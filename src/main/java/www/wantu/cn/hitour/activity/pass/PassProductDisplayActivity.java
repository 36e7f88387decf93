/*
 * Shows a horizontally paged strip of product images with an indicator bar whose width tracks the
 * selected page. onCreate binds the views, then initView fills the image list and hands it to the
 * adapter. initView also attaches a transformer that fades off-centre pages and a listener that
 * animates the bar's width. The listener reads urls, screenWidth and curBannerPosition, so
 * initView must fill them before any page can be selected.
 */
package www.wantu.cn.hitour.activity.pass;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.pass.PassProductDisplayAdapter;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;

public class PassProductDisplayActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.group_title_tv)
    TextView groupTitleTv;
    @BindView(R.id.header_rl)
    RelativeLayout headerRl;
    @BindView(R.id.banner_indicator_bg)
    View bannerIndicatorBg;
    @BindView(R.id.banner_indicator)
    View bannerIndicator;
    @BindView(R.id.product_vp)
    ViewPager productVp;
    private PassProductDisplayAdapter adapter;
    /**
     * Its size sets how many indicator segments the bar is split into; an empty list would divide
     * by zero in the width calculation.
     */
    private List<String> urls;
    private int screenWidth;
    /**
     * Last selected page, compared with each new selection to tell a forward move from a backward
     * one; it starts at 0 to match the pager's first item.
     */
    private int curBannerPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_product_display);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        groupTitleTv.setText("别样泰国体验 17选1");
        // Cached once because every indicator width is derived from it.
        screenWidth = DensityUtil.getScreenWidth(this);
        urls = new ArrayList<>();
        urls.add("https://pics.example/f6ddbd1557d54be17dbd69d8379c9a63.jpg");
        urls.add("https://pics.example/f7a420a623f928c944fc17c63a84c0b1.jpg");
        urls.add("https://pics.example/f6ddbd1557d54be17dbd69d8379c9a63.jpg");
        urls.add("https://pics.example/f7a420a623f928c944fc17c63a84c0b1.jpg");

        adapter = new PassProductDisplayAdapter(this, urls);
        productVp.setAdapter(adapter);
        // Passing false keeps the normal drawing order of pages.
        productVp.setPageTransformer(false, new ProductPageTransformer());
        // Adds a 10dp gap between neighbouring pages.
        productVp.setPageMargin(DensityUtil.dp2px(this, 10));
        productVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Each segment is (screenWidth − 40dp) / urls.size() pixels, and the bar ends one
                // segment past position % size. With 1000px left after the 40dp and 4 urls, going
                // forward from 1 to 2 animates 500→750, and going back from 3 to 2 animates
                // 1000→750. The start is taken from the neighbouring page rather than from
                // curBannerPosition, and integer division truncates each segment.
                if (position != curBannerPosition) {
                    // Animate the indicator width from the previous page's segment to the selected one
                    ValueAnimator va = ValueAnimator
                            .ofInt(curBannerPosition < position ?
                                            ((screenWidth - DensityUtil.dp2px(PassProductDisplayActivity.this, 40))
                                                    / urls.size() *
                                                    ((position - 1) % urls.size() + 1)) :
                                            ((screenWidth - DensityUtil.dp2px(PassProductDisplayActivity.this, 40))
                                                    / urls.size() *
                                                    ((position + 1) % urls.size() + 1))
                                    ,
                                    (screenWidth - DensityUtil.dp2px(PassProductDisplayActivity.this, 40))
                                            / urls.size() * (position % urls.size() + 1));
                    va.setDuration(200);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // The value is applied to the bar's width on each frame;
                            // setLayoutParams makes the new width take effect.
                            int currentValue = (Integer) animation.getAnimatedValue();
                            ViewGroup.LayoutParams params = bannerIndicator.getLayoutParams();
                            params.width = currentValue;
                            bannerIndicator.setLayoutParams(params);
                        }
                    });
                    va.start();
                    // Stored after starting the animation so the next selection is compared
                    // against this page.
                    curBannerPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the third image (index 2) instead of the first.
        productVp.setCurrentItem(2);
    }

    public class ProductPageTransformer implements ViewPager.PageTransformer {

        /**
         * Opacity floor for pages a full page width or more away from centre.
         */
        private float MINALPHA = 0.3f;

        @Override
        public void transformPage(View page, float position) {
            // Position is the page's offset from centre in page widths: 0 is centred, −1 is one
            // page left and 1 is one page right.
            if (position < -1 || position > 1) {
                page.setAlpha(MINALPHA);
            } else if (position < 0) {
                // Alpha rises linearly from 0.3 at −1 to 1 at 0; for example −0.5 gives 0.3 + 0.5
                // × 0.7 = 0.65.
                page.setAlpha(MINALPHA + (position + 1) * (1 - MINALPHA));
            } else {
                // Mirror of the left side: alpha falls from 1 at 0 to 0.3 at 1.
                page.setAlpha(MINALPHA + (1 - position) * (1 - MINALPHA));
            }
        }
    }

}
