/*
 * Shows one group's travel lists: a horizontal tab strip of lists, a vertical list of scenes and
 * products for the selected list, a top bar that slides away on scroll, and a share action. The
 * activity is the view for a presenter that loads data and calls back setTabData, showDataList and
 * showAllDataList. Both lists live in fields that the adapters also hold, so each refill clears,
 * adds and notifies in place. Marking a scene as a favourite needs a customer id; without one a
 * bottom login dialog opens, and after login the reloaded data marks the remembered scene through
 * doMark. The scene and login screens are started for results, which onActivityResult routes back
 * into the same marking and reload paths.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.xingye.XingYeGroupRVAdapter;
import www.wantu.cn.hitour.adapter.xingye.XingYeGroupTabRVAdapter;
import www.wantu.cn.hitour.contract.xingye.TravelListContract;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.model.http.entity.xingye.XingyeListGroup;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.xingye.TravelListPresenter;
import www.wantu.cn.hitour.weex.common.UserCommon;

/**
 * Also implements the login dialog callback, so the dialog's close, full-screen login and result
 * calls land in this activity.
 */
public class TravelListActivity extends BaseActivity implements TravelListContract.TravelListView, DialogLoginFragment.LoginFragmentCallBack {

    public static final String GROUP_ID = "group_id";
    public static final String CUR_LIST_ID = "cur_list_id";
    public static final String GROUP_NAME = "group_name";
    /**
     * Request code for the scene screen; onActivityResult checks it before reading the returned
     * mark state.
     */
    public static final int SCENE_REQUEST_CODE = 1000;
    /**
     * Serves both as the request code for the login screen and as the result code expected back
     * from the scene screen.
     */
    public static final int TRAVEL_LIST_LOGIN = 1001;

    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.title_fl)
    FrameLayout titleFl;

    /**
     * Checked in onResume; when it is null the activity is restarted instead of being used.
     */
    private TravelListContract.TravelListPresenter presenter;
    public LoadingFragment loadingFragment;
    /**
     * Only looked up or created in onCreate and added to its container when first shown, so every
     * visibility check tests isAdded first.
     */
    private DialogLoginFragment dialogLoginFragment;


    /**
     * Same list instance handed to groupRVAdapter; rows are plain objects, of which PoiBean rows
     * are found by type when marking.
     */
    private List<Object> dataList;
    private XingYeGroupRVAdapter groupRVAdapter;
    private LinearLayoutManager groupLinearLayoutManager;
    private String group_id;

    @BindView(R.id.tab_rv)
    RecyclerView tabRv;
    private XingYeGroupTabRVAdapter tabRVAdapter;
    /**
     * Shared with tabRVAdapter; the isSelected flags on its beans mark the current tab and also
     * feed the share title.
     */
    private List<XingyeListGroup.TourListBean> tabList;
    @BindView(R.id.top_fl)
    FrameLayout topFl;


    /**
     * Set only after a successful login. The next reloaded data marks the scene tapped before
     * login as a favourite and keeps the scroll position.
     */
    private boolean doMark = false;

    /**
     * Scene whose mark button was tapped last; kept so that showDataList can mark it after a login
     * that started from that tap.
     */
    private XingyeListGroup.TourListBean.PoiBean curDoMarkPoiBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_list);
        // Must come after setContentView, since the bindings look up the views by id in the
        // inflated layout.
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);

        // The loading fragment is added now or restored after recreation, while the login fragment
        // is only restored or created here and added later by addOrShowLoginFragment.
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);

        presenter = new TravelListPresenter(this);

        // Used as the city segment of the share link.
        group_id = getIntent().getStringExtra("group_id");

        setGroupTitle();
        initView();
        initEvent();
    }

    private void initView() {
        tabList = new ArrayList<>();
        tabRVAdapter = new XingYeGroupTabRVAdapter(tabList, this);
        tabRVAdapter.setOnItemClickListener(new XingYeGroupTabRVAdapter.OnItemClickListener() {
            @Override
            public void onClick(XingyeListGroup.TourListBean bean) {
                // Clears every tab's flag before setting the tapped one, so after a click only
                // that tab is selected.
                Iterator<XingyeListGroup.TourListBean> it = tabList.iterator();
                while (it.hasNext()) {
                    XingyeListGroup.TourListBean bean1 = it.next();
                    bean1.isSelected = false;
                }
                bean.isSelected = true;
                tabRVAdapter.notifyDataSetChanged();
                presenter.setListData(bean);
            }
        });
        tabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabRv.setAdapter(tabRVAdapter);

        dataList = new ArrayList<>();
        groupRVAdapter = new XingYeGroupRVAdapter(dataList, this);
        groupRVAdapter.setOnItemClickListener(new XingYeGroupRVAdapter.OnItemClickListener() {
            @Override
            public void markScene(XingyeListGroup.TourListBean.PoiBean poiBean, MarkView markView) {
                // Stored before the login check so the tapped scene is still known once login
                // finishes.
                curDoMarkPoiBean = poiBean;
                // An empty customer id means no login: the dialog opens and the mark stays
                // unchanged.
                if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
                    addOrShowLoginFragment();
                    return;
                }
                // The view flips at once; which request is sent depends on the bean's is_favorite,
                // where 1 means already a favourite.
                markView.setMark(!markView.isMarked);
                if (poiBean.is_favorite == 1) {
                    presenter.deleteFavoriteScene(poiBean);
                } else {
                    presenter.addFavoriteScene(poiBean);
                }
            }

            @Override
            public void openScene(XingyeListGroup.TourListBean.PoiBean poiBean) {
                // Remembered so the mark state returned by the scene screen can be applied to this
                // bean.
                openPoiBean = poiBean;

                Intent intentScene = new Intent(TravelListActivity.this, SceneActivity.class);
                intentScene.putExtra("scene_id", "" + poiBean.poi_id);
                startActivityForResult(intentScene, SCENE_REQUEST_CODE);

            }

            @Override
            public void openProduct(XingyeListGroup.TourListBean.ProductInfoBean productInfoBean) {
                Intent intent = new Intent(TravelListActivity.this, ProductActivity.class);
                intent.putExtra("product_id", "" + productInfoBean.product_id);
                startActivity(intent);
            }
        });
        groupLinearLayoutManager = new LinearLayoutManager(this);
        listRv.setLayoutManager(groupLinearLayoutManager);
        listRv.setAdapter(groupRVAdapter);

    }

    /**
     * Vertical offset of topFl in pixels, kept between minus the title bar height and 0.
     */
    private int ty;

    private void initEvent() {
        listRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int titleFlHeight = titleFl.getHeight();

                int firstVisibleItemPosition = groupLinearLayoutManager.findFirstCompletelyVisibleItemPosition();

                // Scrolling down hides the bar as far as its height. Example with height 120: ty
                // 0, dy 50 gives -50; dy 100 gives -150, clamped to -120; dy -30 then gives -90.
                ty = ty - dy;
                ty = Math.min(ty, 0);
                ty = Math.max(ty, -titleFlHeight);
                topFl.setY(ty);
                // With the first row fully visible the bar is shown whole, while ty keeps its
                // value until the next drag resyncs it.
                if (firstVisibleItemPosition == 0) {
                    topFl.setY(0);
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Resyncs ty with the bar's real position, which may have been forced to 0
                    // above, so the next drag starts from where the bar is.
                    ty = (int) topFl.getY();
                }
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    private void setGroupTitle() {
        // A missing or empty name leaves the layout's title text in place.
        String groupName = getIntent().getStringExtra(GROUP_NAME);
        if (!TextUtils.isEmpty(groupName)) {
            String s = groupName + "·旅行清单";
            titleTv.setText(s);
        }
    }

    @Override
    public void setPresenter(TravelListContract.TravelListPresenter presenter) {
        // Replaces the presenter built in onCreate.
        this.presenter = presenter;
    }


    private XingyeListGroup.TourListBean.PoiBean openPoiBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share through a platform's app answers here; the share SDK hands it to the share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The scene screen returns TRAVEL_LIST_LOGIN with IS_MARKED, where -1 means absent. Only a
        // differing value is applied: is_favorite 0 and IS_MARKED 1 sets the bean to 1 and rebinds
        // its row.
        if (requestCode == SCENE_REQUEST_CODE) {
            if (resultCode == TRAVEL_LIST_LOGIN) {
                if (data != null) {

                    if (data.getIntExtra("IS_MARKED", -1) != -1 && data.getIntExtra("IS_MARKED", -1) != openPoiBean.is_favorite) {
                        openPoiBean.is_favorite = data.getIntExtra("IS_MARKED", -1);
                        notifyMarkChanged(openPoiBean);
                    }

                    // A login done inside the scene screen reloads the whole group list.
                    if (data.getBooleanExtra(SceneActivity.DO_LOGIN, false)) {
                        presenter.getGroupListData();
                    }
                }
            }
        }
        // Results from the login screen go through the same handler as the login dialog.
        if (requestCode == TRAVEL_LIST_LOGIN) {
            onLoginResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Paired with unSubscribe in onPause, so the presenter works only while the activity
            // is in the foreground.
            presenter.subscribe();
        } else {
            // No presenter means the activity came back without its state, so it is restarted.
            ActivityUtils.restartAfterRecycle(TravelListActivity.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }


    /**
     * Public form for the presenter, with the same suffix and the same handling of an empty name.
     */
    public void setGroupTitle(String groupName) {
        if (!TextUtils.isEmpty(groupName)) {
            String s = groupName + "·旅行清单";
            titleTv.setText(s);
        }
    }

    /**
     * Refills the list the tab adapter already holds instead of replacing it, so the adapter sees
     * the change.
     */
    public void setTabData(List<XingyeListGroup.TourListBean> tourListBeanList) {
        tabList.clear();
        tabList.addAll(tourListBeanList);
        tabRVAdapter.notifyDataSetChanged();
    }

    public void showDataList(List<Object> dataList) {
        // After login, the remembered scene is added to the favourites and flagged in the incoming
        // data, and the scroll position is kept. Otherwise the list jumps back to the top.
        if (doMark) {
            Iterator<Object> it = dataList.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                if (obj instanceof XingyeListGroup.TourListBean.PoiBean) {
                    XingyeListGroup.TourListBean.PoiBean bean = (XingyeListGroup.TourListBean.PoiBean) obj;
                    // Matches by poi_id, not by reference, because the remembered bean comes from
                    // the earlier data.
                    if (TextUtils.equals(bean.poi_id, curDoMarkPoiBean.poi_id)) {
                        // The add request is sent only when the scene is not yet a favourite, but
                        // the flag is set either way so the row shows as marked.
                        if (bean.is_favorite != 1) {
                            presenter.addFavoriteScene(bean);
                        }
                        bean.is_favorite = 1;
                    }
                }
            }
            this.dataList.clear();
            this.dataList.addAll(dataList);
            groupRVAdapter.notifyDataSetChanged();
            // Cleared so that only the first reload after a login marks the scene and keeps the
            // scroll position.
            doMark = false;
        } else {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            groupRVAdapter.notifyDataSetChanged();
            listRv.scrollToPosition(0);
        }
    }

    /**
     * Refills without scrolling and without looking at doMark.
     */
    public void showAllDataList(List<Object> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        groupRVAdapter.notifyDataSetChanged();
    }

    public void notifyMarkChanged(XingyeListGroup.TourListBean.PoiBean poiBean) {
        // indexOf matches by equals; a bean that is not in the list triggers no refresh.
        if (dataList.indexOf(poiBean) >= 0) {
            groupRVAdapter.notifyItemChanged(dataList.indexOf(poiBean));
        }
    }

    @Override
    public void onBackPressed() {
        // Back with the dialog showing goes through onLoginResult, which closes the dialog and
        // reloads if a login happened, instead of leaving the screen.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            onLoginResult();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeLoginDialog() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
        }
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(TravelListActivity.this, LoginActivity.class);
        // The result arrives in onActivityResult under TRAVEL_LIST_LOGIN.
        startActivityForResult(intent, TRAVEL_LIST_LOGIN);
    }

    @Override
    public void loginResult(boolean loginResult) {
        // The flag is ignored; onLoginResult decides from the stored customer id.
        onLoginResult();
    }

    public void onLoginResult() {
        // A non-empty customer id counts as logged in: doMark makes the coming reload mark the
        // remembered scene.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            doMark = true;
            presenter.getGroupListData();
            closeLoginDialog();
            // Refreshes the stored user info after login.
            UserCommon.updateUserInfo(TravelListActivity.this);
        } else {
            closeLoginDialog();
        }
    }


    public void addOrShowLoginFragment() {
        // A fragment added once is shown again rather than added a second time.
        if (dialogLoginFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), dialogLoginFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), dialogLoginFragment, R.id.login_fragment_container);
        }
        // Fades the dim backdrop to 0.8 alpha over 300 ms behind the dialog.
        showFragmentBackground();
    }

    public void hideLoginFragment() {
        // Does nothing when the dialog was never added or is already hidden, so the backdrop and
        // keyboard are left alone.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), dialogLoginFragment);
            hideFragmentBackground();
        }
    }

    private void showFragmentBackground() {
        fragmentBackgroundFl.animate()
                .alpha(0.8f)
                .setDuration(300)
                .start();
    }

    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate()
                .alpha(0f)
                .setDuration(300)
                .start();
        // The keyboard may still be open from the dialog's input fields, so it is closed along
        // with the backdrop.
        hideSoftKeyboard();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // The focused view's window token is needed; with nothing focused there is nothing to
        // hide.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    private void share() {
        // The presenter's current list supplies the list id for the link and the scenes for the
        // image and title.
        XingyeListGroup.TourListBean listBean = presenter.getCurListBean();
        String title = "漫游假日";
        String url = "https://www.travelapp.example/m/ye/experience_list/" + listBean.list_id + "/city/" + group_id + "?utm_source=wt_app&utm_medium=app";
        String image = "";
        // Each level is checked before use; the first scene's first image gets a resize query
        // appended, otherwise the image stays empty.
        if (listBean.poi != null && listBean.poi.size() > 0 && listBean.poi.get(0).img != null && listBean.poi.get(0).img.size() > 0 && !TextUtils.isEmpty(listBean.poi.get(0).img.get(0).img_url)) {
            image = listBean.poi.get(0).img.get(0).img_url + "?imageView2/2/w/100/h/100";
        }

        String placeName;
        // With scenes present, the title becomes the scene count, the group's cn_name and each
        // selected tab's tab_name: 3 scenes and one selected tab give the count 3, then the name,
        // then that tab. With no scenes the default title is kept.
        if (listBean.poi != null && listBean.poi.size() > 0) {
            placeName = listBean.poi.size() + "项体验清单 | " + presenter.getXingyeListGroup().cn_name;
            Iterator<XingyeListGroup.TourListBean> it = tabList.iterator();
            while (it.hasNext()) {
                XingyeListGroup.TourListBean bean = it.next();
                if (bean.isSelected) {
                    placeName += "·" + bean.tab_name;
                }
            }
            title = placeName;
        }
        String desc = "你未曾感受的日本之美";
        // The listener only shows a toast for success, error or cancel; onStart does nothing.
        UmengShareUtils.share(this, url, image, title, desc, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(TravelListActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(TravelListActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(TravelListActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
