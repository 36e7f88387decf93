/*
 * Hosts a two-page pager of group lists, each page with a custom tab that has a title, a selection
 * indicator and a notice tag. The second tab's tag is shown until a preference token is stored,
 * and any tab switch stores that token, so after the first switch the tag stays hidden on later
 * visits.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.xingye.HoshinoPagerAdapter;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.NoScrollViewPager;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class HoshinoListActivity extends BaseActivity {
    @BindView(R.id.tab_tl)
    TabLayout tabTl;
    @BindView(R.id.hoshino_vp)
    NoScrollViewPager hoshinoVp;
    private HoshinoPagerAdapter adapter;
    public LoadingFragment loadingFragment;
    @OnClick(R.id.back_ll)
    public void  back_ll(){
        onBackPressed();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoshino);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this,getResources().getColor(R.color.white),true);
        // The loading overlay is public so that code with a reference to this activity can show or
        // hide it.
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);

        initEvent();
    }

    /**
     * Requires the adapter to provide at least two pages, since the custom views are set on tabs 0
     * and 1 directly.
     */
    private  void  initEvent(){
        adapter = new HoshinoPagerAdapter(this,getSupportFragmentManager());
        hoshinoVp.setAdapter(adapter);
        // A limit of 2 keeps every page of this two-page pager alive, so switching tabs does not
        // reload a list.
        hoshinoVp.setOffscreenPageLimit(2);
        tabTl.setupWithViewPager(hoshinoVp);
        tabTl.getTabAt(0).setCustomView(getTabView(0));
        tabTl.getTabAt(1).setCustomView(getTabView(1));
        tabTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab shows its indicator and always hides its tag.
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                tab.getCustomView().findViewById(R.id.tag_tv).setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Any tab switch records the token checked in getTabView, so tab 1's tag is hidden
                // the next time the activity is built.
                PreferencesHelper.getInstance().saveClicked("1111");
                tab.getCustomView().findViewById(R.id.indicator).setVisibility(View.GONE);
                tab.getCustomView().findViewById(R.id.tag_tv).setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the custom view for position 0 or 1; any other position returns the inflated view
     * without text.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.activity_hoshino_tab, tabTl, false);
        TextView tv = (TextView) v.findViewById(R.id.tab_tv);
        TextView tagTv = (TextView) v.findViewById(R.id.tag_tv);
        View indicator = v.findViewById(R.id.indicator);
        switch (position){
            case 0:
                tv.setText("最新旅季");
                tagTv.setVisibility(View.GONE);
                break;
            case 1:

                // Wrapping the stored list in commas matches only a whole entry: for "21111,3" the
                // test string ",21111,3," does not contain ",1111,", while for "2,1111" it does.
                if (("," + PreferencesHelper.getInstance().getClicked() + ",").contains(",1111,")){
                    tagTv.setVisibility(View.GONE);
                }else {
                    tagTv.setVisibility(View.VISIBLE);

                }
                // Tab 1 starts unselected, so its indicator starts hidden; tab 0 keeps the
                // layout's default visibility.
                indicator.setVisibility(View.GONE);

                tv.setText("体验清单");
                break;
        }
        return v;
    }


}
