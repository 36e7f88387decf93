/*
 * Screen with two tabs over a NoScrollViewPager whose pages come from PassengerAddressAdapter. The
 * tab layout is tied to the pager, and both tab titles are set by index. The header back icon and
 * the system back key both end the screen.
 */
package www.wantu.cn.hitour.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.my.PassengerAddressAdapter;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.view.NoScrollViewPager;

public class PassengerAddressActivity extends BaseActivity {

    @BindView(R.id.home_tl)
    TabLayout homeTl;
    @BindView(R.id.home_vp)
    NoScrollViewPager homeVp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        PassengerAddressAdapter adapter = new PassengerAddressAdapter(PassengerAddressActivity.this, getSupportFragmentManager());
        homeVp.setAdapter(adapter);
        homeTl.setupWithViewPager(homeVp);
        // setupWithViewPager makes one tab per adapter page, so the adapter must supply at least
        // two pages; otherwise getTabAt returns null and setText throws.
        homeTl.getTabAt(0).setText("常用旅客");
        homeTl.getTabAt(1).setText("常用地址");
    }

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always ends the screen: finish runs first, then the default back handling.
        finish();
        super.onBackPressed();
    }
}
