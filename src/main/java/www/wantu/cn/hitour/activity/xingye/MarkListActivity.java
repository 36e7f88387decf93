/*
 * Shows a list of saved Xingye items in a RecyclerView, filtered by three tabs (all, product,
 * experience), and lets the user open an item or swipe it away to delete it. The presenter is
 * created in onCreate, subscribed in onResume and unsubscribed in onPause, and it pushes results
 * back through showMarkList and deleteMark. Both of those edit dataList in place, the same list
 * handed to the adapter. A scroll listener slides the top header (topFl) up by at most the title
 * bar's height while the list scrolls, and pins it back when the first row is fully visible.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.xingye.XingYeFavListRVAdapter;
import www.wantu.cn.hitour.contract.xingye.MarkListContract;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeFav;
import www.wantu.cn.hitour.presenter.xingye.MarkListPresenter;

public class MarkListActivity extends BaseActivity implements MarkListContract.MarkListView {
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_fl)
    FrameLayout titleFl;
    @BindView(R.id.tab_all_tv)
    TextView tabAllTv;
    @BindView(R.id.indicator_all_view)
    View indicatorAllView;
    @BindView(R.id.tab_product_tv)
    TextView tabProductTv;
    @BindView(R.id.indicator_product_view)
    View indicatorProductView;
    @BindView(R.id.tab_experience_tv)
    TextView tabExperienceTv;
    @BindView(R.id.indicator_experience_view)
    View indicatorExperienceView;
    @BindView(R.id.tab_cl)
    ConstraintLayout tabCl;
    @BindView(R.id.top_fl)
    FrameLayout topFl;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;
    public LoadingFragment loadingFragment;
    private MarkListContract.MarkListPresenter presenter;
    /**
     * The list object handed to the adapter in initView; showMarkList and deleteMark change its
     * contents rather than replacing it, so it should not be reassigned after initView.
     */
    private List<WantuXingyeFav.XingyeFavBean> dataList;
    private XingYeFavListRVAdapter favListRVAdapter;
    private LinearLayoutManager favLinearLayoutManager;
    /**
     * Current vertical offset of topFl in pixels, kept between minus the height of titleFl and 0.
     */
    private int ty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_list);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);

        //set the loading fragment
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);

        // onResume depends on this being non-null; if it is null there, the activity is restarted
        // instead of subscribing.
        presenter = new MarkListPresenter(this);
        initView();
    }

    private void initView() {
        // Highlights the "all" tab before any data arrives, so the visual state starts on the same
        // tab as the first list shown.
        selectTab(R.id.tab_all_tv);
        dataList = new ArrayList<>();
        favListRVAdapter = new XingYeFavListRVAdapter(dataList, this);
        favListRVAdapter.setOnItemClickListener(new XingYeFavListRVAdapter.OnItemClickListener() {
            @Override
            public void onClick(WantuXingyeFav.XingyeFavBean bean) {
                // Product favourites open ProductActivity with product_id; every other fav_type
                // opens SceneActivity with the item's poi_id passed as scene_id.
                if (bean.fav_type == WantuConstans.XINGYE_FAV_TYPE_PRODUCT) {
                    Intent intent = new Intent(MarkListActivity.this, ProductActivity.class);
                    // Concatenating with "" turns the id into a String, so the target screen must
                    // read it as a string extra.
                    intent.putExtra("product_id", "" + bean.product_id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MarkListActivity.this, SceneActivity.class);
                    intent.putExtra("scene_id", "" + bean.poi_id);
                    startActivity(intent);
                }
            }

            @Override
            public void onDelete(WantuXingyeFav.XingyeFavBean bean) {
                // Deletion goes through the presenter; the row is only removed from the list when
                // the presenter calls deleteMark back.
                presenter.deleteFavorite(bean);
            }
        });
        favLinearLayoutManager = new LinearLayoutManager(this);
        listRv.setLayoutManager(favLinearLayoutManager);
        listRv.setAdapter(favListRVAdapter);
        listRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        listRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int toolbarHeight = titleFl.getHeight();
                // dy is positive when the content scrolls up, so the header moves up by the same
                // amount. Example: title bar 120px, ty 0, dy 50 gives -50; a further dy 100 gives
                // -150, clamped to -120; then dy -30 gives -90.
                ty -= dy;
                ty = Math.min(ty, 0);
                ty = Math.max(ty, -toolbarHeight);
                topFl.setY(ty);
                // Once row 0 is fully visible, the header is shown in full whatever ty holds. ty
                // itself is not reset here; it is resynced from topFl at the next drag.
                if (favLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    topFl.setY(0);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING. At the start of each drag, ty is
                // reloaded from the header's real position, so a jump to 0 above is not undone by
                // a stale offset.
                if (newState == 1) {
                    ty = (int) topFl.getY();
                }
            }
        });
    }

    @Override
    public void showMarkList(List<WantuXingyeFav.XingyeFavBean> favBeanList) {
        // Refills the adapter's own list and redraws it all, then jumps to the top so a newly
        // chosen tab starts at its first row.
        dataList.clear();
        dataList.addAll(favBeanList);
        favListRVAdapter.notifyDataSetChanged();
        listRv.scrollToPosition(0);
    }

    @Override
    public void deleteMark(WantuXingyeFav.XingyeFavBean bean) {
        // The index is taken before removal because removing shifts later items, and
        // notifyItemRemoved needs the old position to animate the right row.
        int pos = dataList.indexOf(bean);
        dataList.remove(bean);
        favListRVAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void setPresenter(MarkListContract.MarkListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume so the presenter only works while the screen is in the
        // foreground.
        presenter.unSubscribe();
    }

    @OnClick({R.id.back_iv, R.id.tab_all_tv, R.id.tab_product_tv, R.id.tab_experience_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Each tab first updates its own highlight and then asks the presenter for the
            // matching list, which arrives later through showMarkList.
            case R.id.tab_all_tv:
                selectTab(R.id.tab_all_tv);
                presenter.showAllList();
                break;
            case R.id.tab_product_tv:
                selectTab(R.id.tab_product_tv);
                presenter.showProductList();
                break;
            case R.id.tab_experience_tv:
                selectTab(R.id.tab_experience_tv);
                presenter.showExperienceList();
                break;
            default:
                break;
        }
    }

    /**
     * Gives the chosen tab gray_6 text and a visible indicator, and the other two gray_5 text with
     * their indicators GONE; an id that matches no tab changes nothing.
     */
    private void selectTab(int tabId) {
        switch (tabId) {
            case R.id.tab_all_tv:
                tabAllTv.setTextColor(ContextCompat.getColor(this, R.color.gray_6));
                indicatorAllView.setVisibility(View.VISIBLE);

                tabProductTv.setTextColor(ContextCompat.getColor(this, R.color.gray_5));
                indicatorProductView.setVisibility(View.GONE);

                tabExperienceTv.setTextColor(ContextCompat.getColor(this, R.color.gray_5));
                indicatorExperienceView.setVisibility(View.GONE);
                break;
            case R.id.tab_product_tv:
                tabAllTv.setTextColor(ContextCompat.getColor(this, R.color.gray_5));
                indicatorAllView.setVisibility(View.GONE);

                tabProductTv.setTextColor(ContextCompat.getColor(this, R.color.gray_6));
                indicatorProductView.setVisibility(View.VISIBLE);

                tabExperienceTv.setTextColor(ContextCompat.getColor(this, R.color.gray_5));
                indicatorExperienceView.setVisibility(View.GONE);
                break;
            case R.id.tab_experience_tv:
                tabAllTv.setTextColor(ContextCompat.getColor(this, R.color.gray_5));
                indicatorAllView.setVisibility(View.GONE);

                tabProductTv.setTextColor(ContextCompat.getColor(this, R.color.gray_5));
                indicatorProductView.setVisibility(View.GONE);

                tabExperienceTv.setTextColor(ContextCompat.getColor(this, R.color.gray_6));
                indicatorExperienceView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
