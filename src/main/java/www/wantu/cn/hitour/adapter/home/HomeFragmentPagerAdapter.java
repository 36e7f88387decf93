/*
 * Supplies the four home tabs to a pager: position 1 is the destination tab, 2 the order tab and 3
 * the user tab, while 0 or any other position gives the discovery tab. Except for the order tab,
 * each fragment is created together with a presenter that receives the HomeActivity and that
 * fragment. The adapter keeps the newest of these presenters and the user fragment in its fields.
 * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
 */
package www.wantu.cn.hitour.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.fragment.home.HomeDestinationFragment;
import www.wantu.cn.hitour.fragment.home.HomeDiscoveryFragment;
import www.wantu.cn.hitour.fragment.home.HomeOrderFragment;
import www.wantu.cn.hitour.fragment.home.HomeUserFragment;
import www.wantu.cn.hitour.presenter.home.HomeDestinationPresenter;
import www.wantu.cn.hitour.presenter.home.HomeDiscoveryPresenter;
import www.wantu.cn.hitour.presenter.home.HomeOrderListPresenter;
import www.wantu.cn.hitour.presenter.home.HomeUserPresenter;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
    private HomeActivity homeActivity;

    public HomeFragmentPagerAdapter(HomeActivity homeActivity, FragmentManager fm) {
        super(fm);
        this.homeActivity = homeActivity;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            HomeDestinationFragment homeDestinationFragment = HomeDestinationFragment.newInstance();
            homeDestinationPresenter =
                    new HomeDestinationPresenter(homeActivity, homeDestinationFragment);
            return homeDestinationFragment;
        } else if (position == 2) {
            return HomeOrderFragment.newInstance();
        } else if (position == 3){
            // Stored in a public field and replaced each time this position is created again.
            homeUserFragment = HomeUserFragment.newInstance();
            homeUserPresenter = new HomeUserPresenter(homeActivity, homeUserFragment);
            return homeUserFragment;
        } else {
            HomeDiscoveryFragment homeDiscoveryFragment = HomeDiscoveryFragment.newInstance();
            homeDiscoveryPresenter =
                    new HomeDiscoveryPresenter(homeActivity, homeDiscoveryFragment);
            return homeDiscoveryFragment;
        }
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem, which cover positions 0 to 3.
        return 4;
    }

    private HomeDestinationPresenter homeDestinationPresenter;
    public HomeDiscoveryPresenter homeDiscoveryPresenter;
    public HomeUserFragment homeUserFragment;
    private HomeUserPresenter homeUserPresenter;

    private HomeOrderListPresenter homeOrderListPresenter;
}
