/*
 * Category product-list screen. onCreate inflates the layout, binds views, attaches or restores
 * the loading and list fragments, obtains the filter-panel fragment, and builds a
 * CategoryPresenter over this activity and both fragments. The public methods set the title and
 * tabs, the filter badge and the error view, and drop the filter panel; the presenter's
 * getTitleListInfo and getSortInfo supply the tab and filter lists they check. A sort-bar click
 * opens the panel and the back key closes it, while the backdrop fades to 0.7 alpha on open and
 * back to 0 when a visible panel is hidden or removed.
 */
package www.wantu.cn.hitour.activity.commodity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.commodity.CategoryTitleRecyclerViewAdapter;
import www.wantu.cn.hitour.fragment.commodity.CategoryFragment;
import www.wantu.cn.hitour.fragment.commodity.CategorySortFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.presenter.commodity.CategoryPresenter;

/**
 * 商品分类: a title bar, the "全部" + sort tabs, the product list and its filter panel (sliding up
 * over a dimmed backdrop). Extras: "categoryId" and "type", the request key of the tab values.
 */
public class CategoryActivity extends BaseActivity {

    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.category_title_rv)
    RecyclerView categoryTitleRv;
    @BindView(R.id.category_contain)
    FrameLayout categoryContain;
    @BindView(R.id.error_ll)
    LinearLayout errorLl;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.sort_layout)
    LinearLayout sortLayout;
    @BindView(R.id.filter_icon_iv)
    ImageView filterIconIv;
    @BindView(R.id.selected_filter_number)
    TextView selectedFilterNumber;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.category_sort_contain)
    FrameLayout categorySortContain;

    /**
     * Public so code holding the activity can reach the overlay attached in onCreate.
     */
    public LoadingFragment loadingFragment;
    /**
     * Public like loadingFragment; isAdded() on it tells sortLayout whether to show an existing
     * panel or add a new one.
     */
    public CategorySortFragment categorySortFragment;
    private CategoryFragment categoryFragment;
    private CategoryPresenter presenter;
    private CategoryTitleRecyclerViewAdapter titleAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);

        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        categoryFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), CategoryFragment.newInstance(), R.id.category_contain);
        // Unlike the two lines above, this panel is not added here; sortLayout adds it when it is
        // not already attached.
        categorySortFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), CategorySortFragment.newInstance(), R.id.category_sort_contain);
        // The list fragment hands the presenter to its adapter when its view is made, after
        // onCreate.
        presenter = new CategoryPresenter(this, categoryFragment, categorySortFragment);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryTitleRv.setLayoutManager(linearLayoutManager);
        // Starts with the count hidden and the filter icon unselected.
        setSortAmount(0);
    }

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl() {
        onBackPressed();
    }

    /**
     * Opens the filter panel once the current tab has filter columns.
     */
    @OnClick(R.id.sort_layout)
    public void sortLayout() {
        // A null or empty filter list makes the click do nothing, so an empty panel is never
        // opened.
        if (presenter.getSortInfo() == null || presenter.getSortInfo().size() == 0) {
            return;
        }
        // A panel hidden by the back key is only shown again; a removed or never-added panel is
        // added with the slide-up from the bottom.
        if (categorySortFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), categorySortFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), categorySortFragment, R.id.category_sort_contain);
        }
        // The backdrop fades to 70% opacity over 300 ms to dim the list behind the panel.
        fragmentBackgroundFl.animate().alpha(0.7f).setDuration(300).start();
    }

    @Override
    public void onBackPressed() {
        // Back closes a visible panel first and keeps the screen open; only with no visible panel
        // does it leave the screen.
        if (categorySortFragment.isAdded() && !categorySortFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), categorySortFragment);
            hideFragmentBackground();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Drops the filter panel, so the next opening builds it from the chosen tab's columns.
     */
    public void removeSortFragment() {
        if (categorySortFragment.isAdded()) {
            // The backdrop fades only if the panel was visible, because hiding it already brought
            // the alpha back to 0.
            if (!categorySortFragment.isHidden()) {
                hideFragmentBackground();
            }
            ActivityUtils.removeFragmentToActivity(getSupportFragmentManager(), categorySortFragment);
        }
        // The badge is reset even when no panel was attached.
        setSortAmount(0);
    }

    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
    }

    /**
     * Shows the category name, and the tabs once the first load has brought them.
     */
    public void titleList(String categoryName) {
        headerTitleTv.setText(categoryName);
        // The tab adapter is built once, on the first call that finds a non-empty tab list; later
        // calls only change the title text.
        if (titleAdapter == null && presenter.getTitleListInfo() != null && presenter.getTitleListInfo().size() != 0) {
            titleAdapter = new CategoryTitleRecyclerViewAdapter(this, presenter.getTitleListInfo(), presenter);
            titleAdapter.setOnItemClickListener(new CategoryTitleRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick() {
                    // Tapping a tab calls setListPosition on the list fragment.
                    categoryFragment.setListPosition();
                }
            });
            categoryTitleRv.setAdapter(titleAdapter);
        }
    }

    /**
     * Shows how many filter columns are in use; 0 hides the count.
     */
    public void setSortAmount(int amount) {
        // Example: 3 shows "3" and selects the icon, while 0 or a negative count hides the number
        // and unselects the icon.
        if (amount > 0) {
            selectedFilterNumber.setText(String.valueOf(amount));
            selectedFilterNumber.setVisibility(View.VISIBLE);
        } else {
            selectedFilterNumber.setVisibility(View.GONE);
        }
        filterIconIv.setSelected(amount > 0);
    }

    /**
     * isError hides the list behind a message: a failed load when isNetError, else no products.
     */
    public void setError(boolean isError, boolean isNetError) {
        if (isError) {
            // Both error cases swap the list container for the message panel; passing false brings
            // the list back.
            errorTv.setText(isNetError ? "网络加载失败，请稍后再试" : "没有符合的结果，请修改查询条件");
            errorLl.setVisibility(View.VISIBLE);
            categoryContain.setVisibility(View.GONE);
        } else {
            errorLl.setVisibility(View.GONE);
            categoryContain.setVisibility(View.VISIBLE);
        }
    }
}
