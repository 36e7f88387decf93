/*
 * District detail screen hosting a list fragment, a filter panel and two loading overlays.
 * onCreate attaches or restores the main loading and list fragments, obtains the filter fragment,
 * and builds a DistrictPresenter over this activity and both fragments. The sort bar and the back
 * key open and close the panel over a backdrop that fades between 0 and 0.7 alpha. A new intent
 * with "reorder" set drops the panel and calls the presenter's setReorder. A second loading
 * overlay for search is added and removed on demand, with at most one attached at a time.
 */
package www.wantu.cn.hitour.activity.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.commodity.DistrictFragment;
import www.wantu.cn.hitour.fragment.commodity.DistrictSortFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.presenter.commodity.DistrictPresenter;

/**
 * 目的地详情: hosts the district list, its filter panel (sliding up over a dimmed backdrop) and
 * two loading overlays. Extras: "cityId", optional "tabId", and "reorder" on a new intent.
 */
public class DistrictActivity extends BaseActivity {

    @BindView(R.id.district_contain)
    FrameLayout districtContain;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.district_sort_contain)
    FrameLayout districtSortContain;
    @BindView(R.id.selected_filter_number)
    TextView selectedFilterNumber;
    @BindView(R.id.filter_icon_iv)
    ImageView filterIconIv;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;
    @BindView(R.id.search_loading_fragment_container)
    FrameLayout searchLoadingFragmentContainer;

    /**
     * Public so code holding the activity can reach the overlay attached in onCreate and the
     * filter panel.
     */
    public LoadingFragment loadingFragment;
    public DistrictSortFragment districtSortFragment;
    /**
     * Non-null only while a search overlay is attached.
     */
    private LoadingFragment searchLoadingFragment;
    private DistrictFragment districtFragment;
    private DistrictPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district);
        ButterKnife.bind(this);

        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        districtFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), DistrictFragment.newInstance(), R.id.district_contain);
        districtSortFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DistrictSortFragment.newInstance(), R.id.district_sort_contain);
        // Both fragments read the presenter when their views are made, which happens after
        // onCreate, so it is built here.
        presenter = new DistrictPresenter(this, districtFragment, districtSortFragment);
        setSortAmount(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls see its extras instead of the launching
        // intent's.
        setIntent(intent);
        // Without "reorder" the new intent only replaces the stored one.
        if (intent.getBooleanExtra("reorder", false)) {
            // The panel is removed before setReorder, so the next sortLayout click adds it again.
            removeSortFragment();
            presenter.setReorder();
        }
    }

    /**
     * Opens the filter panel; it needs at least one filter column.
     */
    @OnClick(R.id.sort_layout)
    public void sortLayout() {
        // The click is ignored while getSortInfo() is null or empty.
        if (presenter.getSortInfo() == null || presenter.getSortInfo().size() == 0) {
            return;
        }
        // A hidden panel is shown again; a removed or never-added one is added with the slide-up
        // from the bottom.
        if (districtSortFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), districtSortFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), districtSortFragment, R.id.district_sort_contain);
        }
        // Dims the list to 70% backdrop opacity over 300 ms.
        fragmentBackgroundFl.animate().alpha(0.7f).setDuration(300).start();
    }

    @Override
    public void onBackPressed() {
        // Back closes a visible panel and keeps the screen; otherwise it leaves as usual.
        if (districtSortFragment.isAdded() && !districtSortFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), districtSortFragment);
            hideFragmentBackground();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Drops the filter panel, so the next opening builds it from the current tab's columns.
     */
    public void removeSortFragment() {
        if (districtSortFragment.isAdded()) {
            // Fades the backdrop only if the panel was on screen; hiding it already returned the
            // alpha to 0.
            if (!districtSortFragment.isHidden()) {
                hideFragmentBackground();
            }
            // Unlike the category screen, the filter badge is left as it is here; setSortAmount
            // resets it.
            ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(), districtSortFragment);
        }
    }

    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
    }

    /**
     * Shows how many filter columns are in use; 0 hides the count.
     */
    public void setSortAmount(int amount) {
        // Example: 2 shows "2" and selects the icon, while 0 hides the number and unselects it.
        if (amount > 0) {
            selectedFilterNumber.setText(String.valueOf(amount));
            selectedFilterNumber.setVisibility(View.VISIBLE);
        } else {
            selectedFilterNumber.setVisibility(View.GONE);
        }
        filterIconIv.setSelected(amount > 0);
    }

    public void setSortVisibility(boolean visible) {
        // GONE also frees the bar's space in the layout, unlike INVISIBLE.
        sortLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void addSearchLoading() {
        // Removing first keeps only one search overlay, so a second call replaces the first
        // instead of stacking another.
        removeSearchLoading();
        searchLoadingFragment = LoadingFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), searchLoadingFragment, R.id.search_loading_fragment_container);
    }

    public void removeSearchLoading() {
        // Does nothing when no overlay is attached; clearing the field lets the next add start
        // fresh.
        if (searchLoadingFragment != null) {
            ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(), searchLoadingFragment);
            searchLoadingFragment = null;
        }
    }
}
