/*
 * Runs the pass detail screen and two sheets that slide up over it: a content list and a login
 * dialog. onCreate creates or restores a login, loading, detail and content list fragment, then
 * passes the detail and list fragments to the presenter. Showing either sheet dims the detail view
 * and blurs it behind the sheet, and hiding the sheet clears that background. Login through the
 * dialog, the back key or the separate login activity ends in onLoginResult, which calls the
 * presenter's buyPass only when a customer ID is stored.
 */
package www.wantu.cn.hitour.activity.pass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.fragment.pass.PassContentListFragment;
import www.wantu.cn.hitour.fragment.pass.PassDetailFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.pass.PassDetailPresenter;
import www.wantu.cn.hitour.weex.common.UserCommon;

public class PassDetailActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {

    public static final String FROM_WHERE = "fromWhere";
    public static final String FROM_HOME_GROUP = "fromHomeGroup";
    public static final String FROM_PASS_LIST = "fromPassList";
    public static final String FROM_HOME_HISTORY = "fromHomeHistory";
    /**
     * Request code for the login activity started by goLoginActivity; onActivityResult matches on
     * it.
     */
    public static final int PASS_DETAIL_LOGIN = 1005;
    public static final String HOME_PASS_PRODUCT = "homePassProduct";
    @BindView(R.id.pass_detail_fl)
    FrameLayout passDetailFl;
    public PassDetailPresenter presenter;
    private PassDetailFragment passDetailFragment;
    private PassContentListFragment passContentListFragment;

    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;

    @BindView(R.id.pass_content_list_fragment_container)
    FrameLayout passContentListFragmentContainer;
    @BindView(R.id.blur_bg_iv)
    ImageView blurBgIv;
    @BindView(R.id.login_fragment_container)
    FrameLayout loginFragmentContainer;

    public LoadingFragment loadingFragment;

    DialogLoginFragment dialogLoginFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_detail);
        ButterKnife.bind(this);

        ActivityUtils.fullScreen(this);

        // Created here, or taken back after a restore, but only added on first use. Every show and
        // hide checks isAdded first.
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        passDetailFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), PassDetailFragment.newInstance(), R.id.pass_detail_fl);
        passContentListFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), PassContentListFragment.newInstance(), R.id.pass_content_list_fragment_container);
        // Built last because it takes the detail and list fragments returned by the calls above.
        presenter = new PassDetailPresenter(this, passDetailFragment, passContentListFragment);
    }

    @Override
    public void onBackPressed() {
        // Back closes the open sheet in a fixed order: the content list first, then the login
        // dialog. Only when neither is showing does the default back handling run. Closing the
        // login dialog this way goes through onLoginResult, so a user who is already logged in
        // still goes on to buy.
        if (passContentListFragment.isAdded() && !passContentListFragment.isHidden()) {
            hidePassContentListFragment();
        } else if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            onLoginResult();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled login also reaches onLoginResult. That
        // method buys only if a customer ID has been stored.
        if (requestCode == PASS_DETAIL_LOGIN) {
            onLoginResult();
        }
    }

    public void showPassContentListFragment(List<Object> passContentList, String title) {
        // The data is set before the fragment is added or shown, on the first opening and on later
        // ones alike.
        passContentListFragment.setData(passContentList, title);
        if (passContentListFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), passContentListFragment);
        } else {
            // The first opening adds the fragment with the bottom entry; later openings only show
            // the existing instance.
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), passContentListFragment, R.id.pass_content_list_fragment_container);
        }
        showFragmentBackground();
    }

    public void hidePassContentListFragment() {
        if (passContentListFragment.isAdded() && !passContentListFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), passContentListFragment);
            hideFragmentBackground();
        }
    }

    private void showFragmentBackground() {
        // Fades the dimming layer to 70% opacity over 300 ms and places a blurred capture of the
        // detail container in the image view. If the blur throws, the image is hidden again and
        // only the dimming remains.
        fragmentBackgroundFl.animate().alpha(0.7f).setDuration(300).start();
        blurBgIv.setVisibility(View.VISIBLE);
        try {
            Blurry.with(this)
                    .capture(passDetailFl)
                    .into(blurBgIv);
        } catch (Exception e) {
            blurBgIv.setVisibility(View.GONE);
        }
    }

    private void hideFragmentBackground() {
        // The blur goes at once, while the dimming fades to transparent over 300 ms.
        blurBgIv.setVisibility(View.GONE);
        fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
    }

    @Override
    public void closeLoginDialog() {
        // Guarded, so a call while the dialog is not showing does nothing.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
        }
    }

    @Override
    public void loginResult(boolean success) {
        onLoginResult();
    }

    public void onLoginResult() {
        closeLoginDialog();
        // A non-empty customer ID counts as logged in: the purchase goes ahead and the user info
        // is refreshed. With no ID the dialog is only closed.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            presenter.buyPass();
            UserCommon.updateUserInfo(this);

        }
    }

    @Override
    public void goLoginActivity() {
        // The answer comes back through onActivityResult with PASS_DETAIL_LOGIN.
        Intent loginIntent = new Intent();
        loginIntent.setClass(this, LoginActivity.class);
        startActivityForResult(loginIntent, PASS_DETAIL_LOGIN);
    }

    public void addOrShowLoginFragment() {
        // Same add-once, then show pattern as the content list, followed by the dimmed and blurred
        // background.
        if (dialogLoginFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), dialogLoginFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), dialogLoginFragment, R.id.login_fragment_container);
        }
        showFragmentBackground();
    }

    public void hideLoginFragment() {
        if (dialogLoginFragment.isAdded()&&!dialogLoginFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), dialogLoginFragment);
            hideFragmentBackground();
        }
    }
}
