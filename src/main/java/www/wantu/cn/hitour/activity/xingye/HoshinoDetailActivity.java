/*
 * Shows one group's detail page in a child fragment and overlays a floating panel with saved-marks
 * and orders shortcuts, a share button and a bottom login sheet. Tapping a shortcut while logged
 * out records the destination in goToActivity and shows the login sheet. A login result, from the
 * sheet's callback or from LoginActivity via onActivityResult, ends in onLoginResult, which opens
 * that destination and clears it. The panel's open state lives in isShow and, for logged-in users,
 * in the float status preference, which initView and setFloatType read to restore colours and
 * icons.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.fragment.xingye.HoshinoDetailFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetail;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.xingye.HoshinoDetailPresenter;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.WeexEngine;
import www.wantu.cn.hitour.weex.common.UserCommon;
import www.wantu.cn.hitour.weex.model.RouterModel;

/**
 * Implements the login sheet's callbacks, so the sheet can close itself, report a result or hand
 * off to the full LoginActivity.
 */
public class HoshinoDetailActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {
    /**
     * Login sheet shown over fragmentBackgroundFl; many methods check isAdded and isHidden on it
     * before hiding it.
     */
    DialogLoginFragment dialogLoginFragment;
    @BindView(R.id.mark_ll)
    LinearLayout markLl;
    @BindView(R.id.order_ll)
    LinearLayout orderLl;
    @BindView(R.id.float_layout)
    LinearLayout floatLayout;
    @BindView(R.id.mark_iv)
    ImageView markIv;
    @BindView(R.id.mark_tv)
    TextView markTv;
    @BindView(R.id.order_iv)
    ImageView orderIv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.float_iv)
    ImageView floatIv;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.login_fragment_container)
    FrameLayout loginFragmentContainer;
    @BindView(R.id.hoshino_detail_fl)
    FrameLayout hoshinoDetailFl;
    public LoadingFragment loadingFragment;


    /**
     * True while the order and mark shortcuts are visible; it starts true, so a logged-out user
     * always opens with the panel expanded.
     */
    private boolean isShow = true;
    /**
     * Group id from the launching intent, or from saveGroupId; it is passed to checkUserStatus
     * after a page opened with XINGYE_DETAIL returns.
     */
    private String group_id;
    /**
     * Request code for the mark list and orders pages opened after a login, so their return
     * triggers a status refresh.
     */
    public static final int XINGYE_DETAIL = 1000;
    /**
     * Request code for LoginActivity; its result is routed into onLoginResult.
     */
    public static final int XINGYE_DETAIL_LOGINGIN = 1200;
    /**
     * Pending destination ("markList" or "weexOrder") to open once login succeeds; empty means
     * nothing pending.
     */
    private String goToActivity = "";
    private HoshinoDetailFragment hoshinoFragment;
    private HoshinoDetailPresenter presenter;


    /**
     * Opens the saved-marks list at once when a customer id is stored; otherwise remembers
     * "markList" and shows the login sheet.
     */
    @OnClick(R.id.mark_ll)
    public void tag_ll() {
        String customId = PreferencesHelper.getInstance().getCustomerId();
        if (!TextUtils.isEmpty(customId)){
            Intent intent = new Intent();
            intent.setClass(this,MarkListActivity.class);
            startActivity(intent);
        }else {
            goToActivity = "markList";
            addOrShowLoginFragment();
        }

    }
    /**
     * Opens the orders page in WeexActivity with back navigation enabled, or defers it as
     * "weexOrder" until login.
     */
    @OnClick(R.id.order_ll)
    public void order_ll() {
        String customId = PreferencesHelper.getInstance().getCustomerId();
        if (!TextUtils.isEmpty(customId)){
            //直接跳转
            Intent intent = new Intent(this, WeexActivity.class);
            intent.putExtra("is_fragment",false);
            RouterModel routerModel = WeexEngine.getWeexEngine(this).getRouterModel("orders",new HashMap<String,String>());
            routerModel.canBack = true;
            routerModel.canBackPress = true;
            intent.putExtra("WeexRouterParams",routerModel);
            startActivity(intent);
        }else {
            goToActivity = "weexOrder";
            addOrShowLoginFragment();
        }

    }
    /**
     * Toggles the shortcut panel. For example, with isShow true it hides both shortcuts, shows a
     * user icon (dark for logged-in users, white otherwise), saves false when logged in, and
     * leaves isShow false; the next tap reverses this with an arrow icon.
     */
    @OnClick(R.id.float_ll)
    public void float_ll(){
        String customId = PreferencesHelper.getInstance().getCustomerId();
        if (isShow){
            orderLl.setVisibility(View.GONE);
            markLl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(customId)){
                floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.xingye_user));
            }else {
                floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.xingye_user_white));
            }
        }else {
            orderLl.setVisibility(View.VISIBLE);
            markLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(customId)){
                floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.right_black_icon));
            }else {
                floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.right_white_icon));
            }
        }

        // Only logged-in users persist the panel state; logged-out toggles last only for this
        // screen.
        if (!TextUtils.isEmpty(customId)){
            PreferencesHelper.getInstance().saveFloatStatus(!isShow);
        }
        isShow = !isShow;
    }
    @OnClick(R.id.back_iv)
    public void back_iv(){
        onBackPressed();
    }
    @OnClick(R.id.share_iv)
    public void share_iv(){
        share();
    }
    /**
     * Views must be bound before the status bar and fragments are set up, and the presenter needs
     * the detail fragment, so it is built after that fragment is placed.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoshino_detail);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this,getResources().getColor(R.color.white),true);
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        hoshinoFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), HoshinoDetailFragment.newInstance(), R.id.hoshino_detail_fl);
        presenter = new HoshinoDetailPresenter(this,hoshinoFragment);
        initView();
        setFloatType();


    }

    @Override
    public void onBackPressed() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()){
            closeLoginDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Restores the panel's visibility and isShow from the saved float status for logged-in users;
     * logged-out users keep the default expanded panel.
     */
    public  void  initView(){
        group_id  = getIntent().getStringExtra("group_id");
        if(!PreferencesHelper.getInstance().getCustomerId().equals("")){
            if (PreferencesHelper.getInstance().getFloatStatus()){
                orderLl.setVisibility(View.VISIBLE);
                markLl.setVisibility(View.VISIBLE);
                isShow = true;
            }else {
                orderLl.setVisibility(View.GONE);
                markLl.setVisibility(View.GONE);
                isShow = false;
            }
        }
    }

    /**
     * Logged out, the panel is dark with white icons and a right arrow; logged in, it is white
     * with grey text, and the float icon is an arrow when the saved status says the panel is open,
     * else a user icon.
     */
    public  void  setFloatType(){
        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())){
            floatLayout.setBackground(getResources().getDrawable(R.drawable.black_242sf44_radius_23dp));
            markIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_marked_white));
            markTv.setTextColor(getResources().getColor(R.color.white));
            orderIv.setImageDrawable(getResources().getDrawable(R.mipmap.xingye_order_white));
            orderTv.setTextColor(getResources().getColor(R.color.white));
            floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.right_white_icon));
        }else {
            floatLayout.setBackground(getResources().getDrawable(R.drawable.white_radius_23dp));
            markIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_no_mark));
            markTv.setTextColor(getResources().getColor(R.color.gray_6));
            orderIv.setImageDrawable(getResources().getDrawable(R.mipmap.xingye_order));
            orderTv.setTextColor(getResources().getColor(R.color.gray_6));
            floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.xingye_user));

            if (PreferencesHelper.getInstance().getFloatStatus()){
                floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.right_black_icon));
            }else {
                floatIv.setImageDrawable(getResources().getDrawable(R.mipmap.xingye_user));
            }

        }

    }
    /**
     * Returns false and shows the login sheet when no customer id is stored, so callers can stop
     * an action and let the user log in.
     */
    public  boolean isLogin(){
        boolean isLogined=true;
        if(TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())){
            isLogined =false;
            addOrShowLoginFragment();
        }
        return  isLogined;
    }


    @Override
    public void closeLoginDialog() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
            goToActivity="";
        }
    }

    @Override
    public void loginResult(boolean isSuccess) {
        onLoginResult();
    }

    /**
     * Hides the sheet, then, only if a customer id is now stored, persists the current panel
     * state, restyles the panel for a logged-in user, refreshes user info and opens the pending
     * destination. The pending destination is cleared whether or not login succeeded.
     */
    public void onLoginResult() {

        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
        }
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            PreferencesHelper.getInstance().saveFloatStatus(isShow);
            setFloatType();
            // 登录成功,更新用户信息
            UserCommon.updateUserInfo(this);

            if(goToActivity.equals("markList")){
                Intent intent = new Intent();
                intent.setClass(this,MarkListActivity.class);
                // Opened for a result so that returning runs the XINGYE_DETAIL branch of
                // onActivityResult.
                startActivityForResult(intent,XINGYE_DETAIL);

            }else if (goToActivity.equals("weexOrder")){
                Intent intent = new Intent(this, WeexActivity.class);
                intent.putExtra("is_fragment",false);
                RouterModel routerModel = WeexEngine.getWeexEngine(this).getRouterModel("orders",new HashMap<String,String>());
                routerModel.canBack = true;
                routerModel.canBackPress = true;
                intent.putExtra("WeexRouterParams",routerModel);
                startActivityForResult(intent,XINGYE_DETAIL);
            }
        }
        goToActivity = "";

    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this,LoginActivity.class);
        startActivityForResult(intent,XINGYE_DETAIL_LOGINGIN);
    }

    /**
     * Reuses the sheet if it is already attached and only re-shows it; otherwise adds it to its
     * container with a from-bottom entry, then dims the background.
     */
    public void addOrShowLoginFragment() {
        if (dialogLoginFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), dialogLoginFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), dialogLoginFragment, R.id.login_fragment_container);
        }
        showFragmentBackground();
    }

    /**
     * Does nothing when the sheet is absent or already hidden, so callers may call it
     * unconditionally.
     */
    public void hideLoginFragment() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), dialogLoginFragment);
            hideFragmentBackground();
        }
    }

    private void showFragmentBackground() {
        // Fades the backdrop behind the login sheet to 70% opacity over 300 ms;
        // hideFragmentBackground fades it back to transparent.
        fragmentBackgroundFl.animate().alpha(0.7f).setDuration(300).start();
    }

    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share through a platform's app answers here; the share SDK hands it to the share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(requestCode == XINGYE_DETAIL_LOGINGIN){
            //登录流程
            onLoginResult();
        }
        // Read after onLoginResult, so a login that just succeeded is already reflected.
        String customId = PreferencesHelper.getInstance().getCustomerId();
        // After the mark list or orders page returns, a logged-in user's status for this group is
        // rechecked and the panel state is saved and restyled.
        if (requestCode == XINGYE_DETAIL){
            if(!TextUtils.isEmpty(customId)){
                presenter.checkUserStatus(group_id);
                PreferencesHelper.getInstance().saveFloatStatus(isShow);
                setFloatType();
            }
        }

    }
    /**
     * Shares the first entry of the presenter's share data, so that list must hold at least one
     * entry; the link is built from its group_id with app tracking parameters.
     */
    private void share(){
        HoshinoDetail.MainProducts data = presenter.getShareDate().get(0);
        String url = "https://www.travel.example/m/ye/season/"+data.group_id+"?utm_source=wt_app&utm_medium=app";
        String img = "";
        if(data.h5_image_url!=null){
            // Appends a resize query (100 by 100) to the image URL; with no image the empty string
            // is shared.
            img = data.h5_image_url+"?imageView2/1/w/100/h/100";
        }
        UmengShareUtils.share(this, url, img,
             data.title,
            "你未曾感受的日本之美",new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast toast = Toast.makeText(HoshinoDetailActivity.this,"分享成功",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast toast = Toast.makeText(HoshinoDetailActivity.this,"分享失败",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast toast = Toast.makeText(HoshinoDetailActivity.this,"分享取消",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }

                );
    }

    /**
     * Replaces the group id used by later status checks in onActivityResult.
     */
    public void saveGroupId(String s) {
        group_id = s;
    }
}
