package www.wantu.cn.hitour.adapter.xingye;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.xingye.HoshinoListActivity;
import www.wantu.cn.hitour.fragment.xingye.NewTripFragment;
import www.wantu.cn.hitour.fragment.xingye.TripListFragment;
import www.wantu.cn.hitour.presenter.xingye.HoshinoPresenter;

/**
 * Two-page pager whose fragments are built once here and shared with the presenter, so the pages
 * shown are the same objects the presenter updates.
 */
public class HoshinoPagerAdapter extends FragmentPagerAdapter {

    private HoshinoListActivity activity;
    HoshinoPresenter hoshinoPresenter;
    private NewTripFragment newTripFragment;
    private TripListFragment tripListFragment;
    public HoshinoPagerAdapter(HoshinoListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        // Pages the fragment manager restored with the activity are shown again without getItem,
        // so those are the ones the presenter must get.
        newTripFragment = restoredPageOr(fm, 0, NewTripFragment.newInstance());
        tripListFragment = restoredPageOr(fm, 1, TripListFragment.newInstance());
        // The presenter gets these exact instances; getItem must keep returning them rather than
        // building new fragments.
        hoshinoPresenter = new HoshinoPresenter(this.activity, newTripFragment, tripListFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // 第二页为行程列表，其余为新行程
        if (position == 1) {
            return tripListFragment;
        }
        return newTripFragment;
    }

    /** The page at position that the fragment manager holds under this pager's tag, else fragment. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T restoredPageOr(FragmentManager fm, int position, T fragment) {
        Fragment restored = fm.findFragmentByTag("android:switcher:" + R.id.hoshino_vp + ":" + position);
        return restored != null ? (T) restored : fragment;
    }

    @Override
    public int getCount() {
        // Fixed page count; getItem only tells apart position 1 from the rest.
        return 2;
    }
}
