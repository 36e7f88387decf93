/*
 * Hosts one Weex page whose settings arrive as a RouterModel in the launching intent. onCreate
 * reads that model first because the action bar and the render depend on it. It then builds a Weex
 * instance that renders from the network when the address contains "http", and from app assets
 * otherwise. Lifecycle calls and activity results are forwarded to that instance. Login is shown
 * either as a bottom dialog fragment over a dimmed background or as LoginActivity for result. Both
 * paths end in onLoginResult, which calls the page's loginCallback once a customer id is stored.
 * Back navigation can be blocked, can return a value to the caller, and can play modal exit
 * animations.
 */
package www.wantu.cn.hitour.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.AnimationUtils;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.common.UserCommon;
import www.wantu.cn.hitour.weex.component.ActionBarBuilder;
import www.wantu.cn.hitour.weex.model.RouterModel;

public class WeexActivity extends AppCompatActivity implements IWXRenderListener, DialogLoginFragment.LoginFragmentCallBack {

    /**
     * Request code for LoginActivity. onActivityResult matches it to re-check the login state.
     */
    public static final int WEEX_LOGIN = 1000;
    /**
     * Created by initWeex and replaced if initWeex runs again. It is null until then, which is why
     * the lifecycle forwarders check it.
     */
    WXSDKInstance mWXSDKInstance;

    protected ViewGroup mContainer;
    /**
     * Read from the intent in onCreate and used without a null check afterwards. The launching
     * intent must therefore carry it under Config.WeexRouterParams.
     */
    protected RouterModel mRouterParam;

    public ActionBarBuilder mActionBar;
    @BindView(R.id.weex_header_progress_bar)
    MaterialProgressBar progressBar;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    DialogLoginFragment dialogLoginFragment;
    /**
     * Set once the login fragment has been handed to the fragment manager, so a second add is not
     * requested even while isAdded() still reports false.
     */
    private boolean isAddLoginFragment;

    /**
     * Intent extra key. When true, onCreate skips adding the white status-bar view.
     */
    public static final String IS_FRAGMENT = "is_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weex);
        ButterKnife.bind(this);
        if (!getIntent().getBooleanExtra(IS_FRAGMENT, false))
            ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);

        dialogLoginFragment = DialogLoginFragment.newInstance();
        isAddLoginFragment = false;

        mContainer = (ViewGroup) findViewById(R.id.index_container);

        // The order matters: initActionbar and initWeex both read mRouterParam, so it must be
        // loaded first.
        initRouterParams();
        initActionbar();
        initWeex();
    }

    protected void destroyWXInstance() {
        if (mWXSDKInstance != null) {
            // Listeners are unregistered before destroy so the old instance can no longer call
            // back into this activity.
            mWXSDKInstance.registerRenderListener(null);
            mWXSDKInstance.registerOnWXScrollListener(null);
            mWXSDKInstance.destroy();
        }
    }

    /**
     * init data
     */
    private void initRouterParams() {
        mRouterParam = (RouterModel) getIntent().getSerializableExtra(Config.WeexRouterParams);
    }

    private void initActionbar() {
        mActionBar = new ActionBarBuilder(this);

        // When navShow is false the bar is hidden and the method returns early, so canBack, the
        // click listener and the title are never applied.
        if (!mRouterParam.navShow) {
            mActionBar.hiddenActionBar();
            return;
        }

        if (!mRouterParam.canBack) {
            mActionBar.hiddenLeftItem();
        }
        mActionBar.setLeftItemClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                WeexActivity.this.onBackPressed();

            }
        });
        // Draws the progress bar above its siblings. This step runs only when the navigation bar
        // is shown.
        progressBar.bringToFront();
        mActionBar.setTitleText(mRouterParam.navTitle);


    }

    @Override
    public void onBackPressed() {
        // An open login dialog takes the back press first. It is closed and the login state is
        // re-checked, and the page stays open.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
            onLoginResult();
            return;
        }
        Log.d("WeexActivity", "onBackPressed");
        // With canBackPress false the back press is ignored entirely. The login dialog can still
        // be closed, because that check comes first.
        if (!mRouterParam.canBackPress) {
            return;
        }
        Log.d("WeexActivity", "backCallback: " + mRouterParam.backCallback);
        if (mRouterParam.backCallback != null) {
            mRouterParam.backCallback.invoke(mRouterParam.backCallbackParams);
        }

        // backCallbackParams is cast to String, so any non-null value stored through
        // setBackCallbackParams must be a String. The result is then returned to the caller with
        // WEEX_RESULT_CODE.
        if (mRouterParam.backCallbackParams != null) {
            Intent intent = getIntent();
            intent.putExtra("weexData", (String) mRouterParam.backCallbackParams);
            setResult(WantuConstans.WEEX_RESULT_CODE, intent);
        }

        // super finishes the activity; the transition override after it replaces the exit
        // animation of that finish.
        super.onBackPressed();

        if (mRouterParam.isModal) {
            Log.d("WeexActivity", "isModal");
            // For a modal page, animated picks the "out" exit animation for the closing page;
            // otherwise both sides use the "up" animation.
            overridePendingTransition(R.anim.weex_activity_exit_up, mRouterParam.animated ? R.anim.weex_activity_exit_out : R.anim.weex_activity_exit_up);
        }


    }

    /**
     * 远程地址按 URL 渲染，本地路径从 assets 读取后渲染
     */
    private void initWeex() {
        // On the first call there is no instance yet, so nothing is destroyed.
        destroyWXInstance();

        String uri = getUri();
        RenderContainer container = new RenderContainer(this);
        mContainer.addView(container);
        mWXSDKInstance = new WXSDKInstance(this);
        mWXSDKInstance.registerRenderListener(this);
        mWXSDKInstance.setRenderContainer(container);

        // An empty route URL falls back to the default index bundle on Config.SEVER_URL.
        String destURL = uri.isEmpty() ? Config.SEVER_URL + "/weex/index.js" : uri;
        Log.d("WeexActivity", "加载 JS: " + destURL);

        Map<String, Object> options = new HashMap<>();
        options.put("pageParams", mRouterParam.params);
        // substring drops the last character, so the page receives the base address without its
        // trailing slash.
        options.put("serverUrl", "https://www.wantu.cn/".substring(0, "https://www.wantu.cn/".length() - 1));

        // Any address containing "http" is fetched from the network. Anything else, such as
        // "weex/index" produced by getUri, is read from assets by that relative path.
        if (destURL.indexOf("http") != -1) {
            options.put(WXSDKInstance.BUNDLE_URL, destURL);
            mWXSDKInstance.renderByUrl("hitourWeex", destURL, options, null, WXRenderStrategy.APPEND_ONCE);
        } else {
            String scriptsFramework = WXFileUtils.loadAsset(destURL, this);
            options.put(WXSDKInstance.BUNDLE_URL, destURL);
            mWXSDKInstance.render("hitourWeex",
                    scriptsFramework, options, null,
                    WXRenderStrategy.APPEND_ONCE);
        }


    }

    /**
     * Stores the value returned on back press. onBackPressed casts it to String, so only a String
     * or null should be passed here.
     */
    public void setBackCallbackParams(Object object) {
        mRouterParam.backCallbackParams = object;
    }

    public void setRouterAnimated(boolean animated) {
        mRouterParam.animated = animated;
    }

    /**
     * 将uri 转化为本地uri
     */
    private String getUri() {

        String urlString = mRouterParam.url;


        Uri uriData = Uri.parse(urlString);
        Log.d("WeexActivity", "URIDATA toString ====" + uriData.toString());
        Log.d("WeexActivity", "URIDATA getPath ====" + uriData.getPath());
        Log.d("WeexActivity", "URIDATA getHost=====" + uriData.getHost());
        Log.d("WeexActivity", "URIDATA getQuery() ==== " + uriData.getQuery());
        Log.d("WeexActivity", "URIDATA getScheme() ==== " + uriData.getScheme());

        String scheme = uriData.getScheme();

        if (Config.Scheme.equals(scheme)) {
            String beforeTrim = uriData.toString();

            //htweex://test/index
            String path = uriData.getPath();
            return "weex" + path;
        }


        return urlString;
    }


    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // The root view is added only when it has no parent, since adding a view that already has
        // a parent throws IllegalStateException.
        if (view != null && view.getParent() == null) {
            this.mContainer.addView(view);
        }

        mContainer.requestLayout();

    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

        // Fades the progress bar out over 300 ms once the first render finishes.
        AnimationUtils.showAndHiddenAnimation(progressBar, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        AnimationUtils.showAndHiddenAnimation(progressBar, AnimationUtils.AnimationState.STATE_HIDDEN, 300);

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // Errors also hide the bar, so a failed render does not leave it spinning.
        AnimationUtils.showAndHiddenAnimation(progressBar, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        // Releases the UMShare resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share SDK and to the Weex instance before the login check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
        }

        // The check runs whatever the resultCode is, because onLoginResult itself decides from the
        // stored customer id.
        if (requestCode == WEEX_LOGIN) {
            onLoginResult();
        }
    }


    @Override
    public void closeLoginDialog() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
        }
    }

    @Override
    public void loginResult(boolean result) {
        // The boolean result is not read. Success is decided by onLoginResult from the stored
        // customer id.
        closeLoginDialog();
        onLoginResult();
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, WEEX_LOGIN);
    }

    public SimpleJSCallback loginCallback;

    /**
     * Does nothing while no customer id is stored. Once one exists it closes the dialog, calls the
     * page's loginCallback with null, and refreshes the user info.
     */
    public void onLoginResult() {
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            closeLoginDialog();
            if (loginCallback != null) {
                loginCallback.invoke(null);
            }
            UserCommon.updateUserInfo(this);
        }
    }

    /**
     * show login fragment
     */
    public void addOrShowLoginFragment() {
        // The fragment is added only the first time; later calls show the existing instance. Both
        // paths dim the background.
        if (!dialogLoginFragment.isAdded() && !isAddLoginFragment) {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), dialogLoginFragment, R.id.login_fragment_container);
            isAddLoginFragment = true;
        } else {
            ActivityUtils.showFragment(getSupportFragmentManager(), dialogLoginFragment);
        }
        showFragmentBackground();
    }

    /**
     * hide login fragment
     */
    public void hideLoginFragment() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), dialogLoginFragment);
            hideFragmentBackground();
        }
    }

    /**
     * show background
     */
    private void showFragmentBackground() {
        // Dims the backdrop to 0.8 alpha over 300 ms. hideFragmentBackground returns it to 0.
        fragmentBackgroundFl.animate().alpha(0.8f).setDuration(300).start();
    }

    /**
     * hide background
     */
    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0.0f).setDuration(300).start();
        // Hiding the backdrop also dismisses any keyboard opened by the login form.
        hideSoftKeyboard();
    }

    /**
     * hide keyboard
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();

        // Nothing is focused means no keyboard window token, so nothing is done.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
