/*
 * Shows one scene as a list filled by a presenter, with a location button that passes the scene's
 * coordinates to an installed map app, plus favouriting and sharing. onCreate binds the views,
 * attaches the loading and login fragments, creates the presenter, then builds the list and the
 * list of map apps. onResume subscribes the presenter and onPause unsubscribes it. The presenter
 * calls back into showScene and showSceneMap, which store the current scene that the share,
 * navigation and finish paths read. Marking while logged out opens the login dialog, and after a
 * login doMark makes the reload add the favourite.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.xingye.SceneRVAdapter;
import www.wantu.cn.hitour.contract.xingye.SceneContract;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.NavigateUtil;
import www.wantu.cn.hitour.library.utils.ToastUtils;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeScene;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.xingye.ScenePresenter;
import www.wantu.cn.hitour.weex.common.UserCommon;

/**
 * Implements SceneView so the presenter can push data and refresh rows, and LoginFragmentCallBack
 * so the embedded login dialog can report back or ask for the full login screen.
 */
public class SceneActivity extends BaseActivity implements SceneContract.SceneView, DialogLoginFragment.LoginFragmentCallBack {
    @BindView(R.id.map_iv)
    ImageView mapIv;

    @BindView(R.id.locate_iv)
    ImageView locateIv;

    @BindView(R.id.locate_label_tv)
    TextView locateLabelTv;

    @BindView(R.id.locate_ll)
    LinearLayout locateLl;

    @BindView(R.id.scene_rv)
    RecyclerView sceneRv;

    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;

    public LoadingFragment loadingFragment;

    @BindView(R.id.click_locate_view)
    View clickLocateView;

    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;

    public static final String SCENE_ID = "scene_id";

    /**
     * The adapter holds this same list object, so showScene refills it in place; assigning a new
     * list here would leave the adapter drawing the old one.
     */
    private List<Object> dataList;

    private SceneRVAdapter sceneRVAdapter;

    private SceneContract.ScenePresenter presenter;

    /**
     * Null until the first showScene call; finish checks for that, and every other reader runs
     * only after a scene has been shown.
     */
    private WantuXingyeScene.DataBean.Scene scene;

    /**
     * Both keys are written into the launch intent, which finish hands back to the caller as the
     * result data.
     */
    public static final String DO_LOGIN = "DO_LOGIN";

    public static final String IS_MARKED = "IS_MARKED";

    /**
     * Request code for LoginActivity, started in goLoginActivity and matched in onActivityResult.
     */
    public static final int SCENE_LOGIN = 1002;

    public static final int SCENE_RESULT_CODE = 1001;
    
    private DialogLoginFragment dialogLoginFragment;
    
    private LinearLayoutManager layoutManager;

    private boolean doMark = false;
    
    /**
     * Display labels of the installed map apps, in a fixed order; they are both the dialog items
     * and the switch keys in goSelectedMap.
     */
    private List<String> mapsList;
    
    /**
     * The labels double as case values in goSelectedMap, so any change to the text must keep all
     * three distinct.
     */
    public static final String GUGE_DIDTU = "谷歌地图";
    public static final String GAODE_DITU = "高德地图";
    public static final String BAIDU_DITU = "百度地图";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        // Reuses a loading fragment restored after recreation instead of adding a second one to
        // the container.
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        // Unlike the loading fragment, this one is not added here; addOrShowLoginFragment adds it
        // on first use, which is why its callers check isAdded.
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);
        presenter = new ScenePresenter(this);
        initView();
        initData();
    }

    /**
     * Runs once in onCreate, so a map app installed while this screen is open is not offered until
     * the activity is recreated.
     */
    private void initData() {
        mapsList = new ArrayList<>();
        if (NavigateUtil.isMapAppAvilible(this,"com.google.android.apps.maps")) {
            mapsList.add(GUGE_DIDTU);
        }
        if (NavigateUtil.isMapAppAvilible(this,"com.autonavi.minimap")) {
            mapsList.add(GAODE_DITU);
        }
        if (NavigateUtil.isMapAppAvilible(this,"com.baidu.BaiduMap")) {
            mapsList.add(BAIDU_DITU);
        }
    }

    private void initView() {

        dataList = new ArrayList<>();

        sceneRVAdapter = new SceneRVAdapter(dataList, SceneActivity.this);

        sceneRVAdapter.setOnItemClickListener(new SceneRVAdapter.OnItemClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickShare(WantuXingyeScene.DataBean.Scene scene) {
                share();
            }

            @Override
            public void onClickMark(WantuXingyeScene.DataBean.Scene scene, final MarkView markView, final TextView tv_mark) {
                // A non-empty customer id counts as logged in.
                if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
                    // The star and its label flip right away, before the presenter's request, so
                    // the view shows the new state at once.
                    markView.setMark(!markView.isMarked);
                    if (markView.isMarked) {
                        tv_mark.setText(getString(R.string.marked));
                    } else {
                        tv_mark.setText(getString(R.string.add_to_mark));
                    }
                    // The request is chosen from the scene's is_favorite, not from the view: 1
                    // means delete, any other value means add.
                    if (scene.is_favorite == 1) {
                        presenter.deleteFavorite(scene);
                    } else {
                        presenter.addFavorite(scene);
                    }
                } else {
                    // Logged out: the star is left unchanged and the login dialog opens; after a
                    // login, doMark adds the favourite on reload.
                    addOrShowLoginFragment();
                }
            }

            @Override
            public void onGoProduct(WantuXingyeScene.DataBean.Scene.ProductInfoBean product_info) {
                Intent intent = new Intent(SceneActivity.this, ProductActivity.class);
                // The id is sent as a string by concatenation, e.g. 42 becomes "42".
                intent.putExtra("product_id", product_info.product_id + "");
                startActivity(intent);
            }
        });

        layoutManager = new LinearLayoutManager(this);
        sceneRv.setLayoutManager(layoutManager);
        sceneRv.setAdapter(sceneRVAdapter);
        sceneRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }


    @Override
    public void setPresenter(SceneContract.ScenePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null presenter means the activity was rebuilt without onCreate finishing its setup, so
        // it restarts instead of subscribing.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showScene(List<Object> dataList, WantuXingyeScene.DataBean.Scene scene) {
        // Set only after a login. On the reload that login triggers, the favourite the user tapped
        // while logged out is added automatically. Clearing doMark here stops a later showScene
        // from adding the same scene again.
        if (doMark) {
            doMark = false;
            // Adds only if the scene is not already a favourite, and sets the flag locally so the
            // list and finish report it without waiting for a reload.
            if (scene.is_favorite != 1) {
                presenter.addFavorite(scene);
                scene.is_favorite = 1;
            }
        }
        // The scene is stored before the list is refilled so that callbacks fired by the redraw
        // see the new scene.
        this.scene = scene;
        this.dataList.clear();
        this.dataList.addAll(dataList);
        sceneRVAdapter.notifyDataSetChanged();

        // A position of exactly 0,0 is treated as no location; a single non-zero value, e.g. lat 0
        // and lng 10, still shows the button.
        if (scene.poi_lat != 0 || scene.poi_lng != 0) {
            locateLabelTv.setText(scene.poi_name);
            locateLl.setVisibility(View.VISIBLE);
            // x is half the screen width minus 50dp; e.g. on a 1080px screen at density 3 that is
            // 540 − 150 = 390px.
            locateLl.setX(DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dp2px(this, 50));

            // The click view is sized to the label and placed at the same x, so it acts as the tap
            // area over it.
            ViewGroup.LayoutParams locateViewLP = clickLocateView.getLayoutParams();
            locateViewLP.width = locateLl.getWidth();
            locateViewLP.height = locateLl.getHeight();
            clickLocateView.setLayoutParams(locateViewLP);

            clickLocateView.setX(DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dp2px(this, 50));
            clickLocateView.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each showScene; it reads the scene field when
            // tapped, so it always uses the latest scene.
            clickLocateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 仅当列表首项可见且未滚出时才弹出导航选择
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        View firstView = layoutManager.findViewByPosition(0);
                        if (firstView != null) {
                            // With density 3 the limit is −225px: a first row at y −200 still
                            // opens the chooser, one at −300 does not.
                            if (firstView.getY() > -DensityUtil.dp2px(SceneActivity.this, 75)) {
                                showSelectMapApp();
                            }
                        }
                    }


                }
            });

        } else {
            locateLl.setVisibility(View.GONE);
            clickLocateView.setVisibility(View.GONE);
        }

    }

    private void showSelectMapApp() {
        // With no supported map app installed, a long toast is shown instead of an empty dialog.
        if (mapsList.size() > 0) {
            // setItems needs an array, and the click index which points into it.
            String[] items = new String[mapsList.size()];
            for (int i = 0; i < mapsList.size(); i++) {
                items[i] = mapsList.get(i);
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("选择导航地图");
            alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String selectApp = items[which];
                    goSelectedMap(selectApp);
                }
            });
            alertDialog.show();
        }else{
            ToastUtils.getInstance(this).showLongToast("您未安装百度地图，高德地图或谷歌地图！");
        }
    }

    private void goSelectedMap(String selectApp){
        // An unknown label matches no case and does nothing; coordinates come from the scene
        // stored at tap time.
        switch (selectApp){
            case GUGE_DIDTU:
                NavigateUtil.openGoogleMapApp(this,scene.poi_lat,scene.poi_lng,scene.poi_name);
                break;
            case GAODE_DITU:
                NavigateUtil.openGaodeMapApp(this,scene.poi_lat,scene.poi_lng,scene.poi_name);
                break;
            case BAIDU_DITU:
                NavigateUtil.openBaiduMapApp(this,scene.poi_lat,scene.poi_lng,scene.poi_name);
                break;
        }
    }

    @Override
    public void showSceneMap(String sceneMap) {
        if (!TextUtils.isEmpty(sceneMap)) {
            // The image is resized to the map view's current width and height.
            GlideApp.with(this).load(sceneMap).override(mapIv.getWidth(),mapIv.getHeight()).into(mapIv);
        } else {
            // An empty or null URL gives a grey background instead of an image.
            mapIv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_2));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share through a platform's app answers here; the share SDK hands it to the share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A login return is handled whatever the result code; onLoginResult decides success by the
        // stored customer id.
        switch (requestCode) {
            case SCENE_LOGIN:
                onLoginResult();
                break;
        }
    }

    @Override
    public void notifyMarkView() {
        if (dataList != null) {
            // Only the row holding the current scene is redrawn; if the scene is not in the list,
            // nothing is refreshed.
            if (dataList.contains(scene)) {
                sceneRVAdapter.notifyItemChanged(dataList.indexOf(scene));
            }
        }
    }

    @Override
    public void finish() {
        // IS_MARKED carries the int is_favorite, next to the DO_LOGIN flag that onLoginResult
        // stored. The back button also ends here, so the caller always gets SCENE_RESULT_CODE.
        Intent intent = getIntent();
        // Without a shown scene, IS_MARKED is left out of the result.
        if (scene != null) {
            intent.putExtra(IS_MARKED, scene.is_favorite);
        }
        setResult(SCENE_RESULT_CODE, intent);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back while the login dialog is visible does not leave the screen; onLoginResult reloads
        // if a login happened and otherwise just closes the dialog.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            onLoginResult();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeLoginDialog() {
        // Guard so that closing a dialog that was never added, or is already hidden, does nothing.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
        }
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(SceneActivity.this, LoginActivity.class);
        startActivityForResult(intent, SCENE_LOGIN);
    }

    @Override
    public void loginResult(boolean success) {
        // The success flag is ignored; onLoginResult checks the stored customer id instead.
        onLoginResult();
    }

    /**
     * Shared by the login activity result, the login fragment callback and the back key. When
     * logged in it sets doMark, marks the intent with DO_LOGIN, reloads through getScene (which
     * leads back to showScene) and closes the dialog.
     */
    public void onLoginResult() {
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            doMark = true;
            getIntent().putExtra(DO_LOGIN, true);
            presenter.getScene();
            closeLoginDialog();

            UserCommon.updateUserInfo(this);// 登录后保存最新的userInfo

        } else {
            closeLoginDialog();
        }
    }

    public void addOrShowLoginFragment() {
        // The fragment is added the first time and only shown afterwards, so the container never
        // holds two copies.
        if (dialogLoginFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), dialogLoginFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), dialogLoginFragment, R.id.login_fragment_container);
        }
        showFragmentBackground();
    }

    public void hideLoginFragment() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), dialogLoginFragment);
            hideFragmentBackground();
        }
    }

    private void showFragmentBackground() {
        // Dims the backdrop to 0.8 alpha over 300ms; hideFragmentBackground fades it back to 0 and
        // also closes the keyboard.
        fragmentBackgroundFl.animate().alpha(0.8f).setDuration(300).start();
    }

    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
        hideSoftKeyboard();
    }

    public void hideSoftKeyboard() {
        // Hiding the keyboard needs the focused view's window token; with no focused view nothing
        // is done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        0); //强制隐藏键盘
            }
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Needs a shown scene. The page link embeds poi_id, the thumbnail is the first image with
        // a 100×100 resize suffix or an empty string, the title is poi_name with a suffix or a
        // fixed name, and the description falls back to a fixed text.
        UmengShareUtils.share(
                SceneActivity.this,
                "https://www.wantu.cn/m/ye/poi/" + scene.poi_id + "?utm_source=wt_app&utm_medium=app",
                scene.img != null && scene.img.size() > 0 ? scene.img.get(0).img_url + "?imageView2/2/w/100/h/100" : "",
                !TextUtils.isEmpty(scene.poi_name) ? scene.poi_name + " | 轻攻略" : "玩途旅行",
                !TextUtils.isEmpty(scene.poi_short_desc) ? scene.poi_short_desc : "www.wantu.cn",
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(SceneActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(SceneActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(SceneActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }
}
