/*
 * Runs the app's four-tab home screen: a pager whose tabs are built from custom views, a sign-in
 * dialog layered over it, a promotional popup, and a background lookup that saves the user's city
 * code. Login gating works through shared state: the order and user tabs swallow touches while no
 * customer id is stored, open the dialog and record the wanted tab in goPage, and a later login
 * result moves the pager there. The back key peels layers in a fixed order: dialog, popup, then a
 * two-press exit. Timers and network calls share one CompositeSubscription, which is cleared on
 * every pause.
 */
package www.wantu.cn.hitour.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.UMShareAPI;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.home.HomeFragmentPagerAdapter;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.LocationUtils;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.NoScrollViewPager;
import www.wantu.cn.hitour.model.db.dao.PopupDao;
import www.wantu.cn.hitour.model.http.entity.flight.FlightNearbyAirportsResponse;
import www.wantu.cn.hitour.model.http.entity.home.Popup;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.common.UserCommon;

public class HomeActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {

    /**
     * Tab positions; getTabView, switchTab and goPage rely on these values matching the pager
     * indices 0 to 3.
     */
    public static final int DISCOVERY_PAGE = 0;
    public static final int DESTINATION_NAV_PAGE = 1;
    public static final int ORDER_LIST_PAGE = 2;
    public static final int USER_PAGE = 3;
    public static final String TO_DISCOVERY_PAGE = "to_discovery_page";
    public static final String TO_DESTINATION_NAV_PAGE = "to_destination_nav_page";
    public static final String TO_ORDER_LIST_PAGE = "to_order_list_page";
    public static final String TO_USER_PAGE = "to_user_page";
    /**
     * Request code for LoginActivity; onActivityResult matches it to run the login follow-up.
     */
    public static final int HOME_LOGIN = 1000;
    /**
     * Static, so the armed state of the two-press exit is shared by every instance; the 2000 ms
     * timer and onPause both set it back to false.
     */
    public static boolean clickExit = false;
    @BindView(R.id.container_ll)
    LinearLayout containerLl;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;
    @BindView(R.id.login_fragment_container)
    FrameLayout loginFragmentContainer;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    DialogLoginFragment dialogLoginFragment;
    public LoadingFragment loadingFragment;
    @BindView(R.id.home_tl)
    TabLayout homeTl;
    @BindView(R.id.home_vp)
    NoScrollViewPager homeVp;
    @BindView(R.id.blur_bg_iv)
    ImageView blurBgIv;
    @BindView(R.id.popup_cl)
    ConstraintLayout popupCl;
    @BindView(R.id.popup_iv)
    ImageView popupIv;
    @BindView(R.id.popup_btn_tv)
    TextView popupBtnTv;
    @BindView(R.id.popup_back_icon_iv)
    ImageView popupBackIconIv;
    @BindView(R.id.popup_back_icon_fl)
    FrameLayout popupBackIconFl;
    @BindView(R.id.parent_cl)
    ConstraintLayout parentCl;
    /**
     * Static flag that is true only between onResume and onPause of this activity.
     */
    public static boolean isForeground = false;
    private boolean isAddLoginFragment;
    private HomeFragmentPagerAdapter homeFragmentPagerAdapter;
    private Toast clickExitToast;
    private CompositeSubscription subscriptions;
    private Subscription clickExitTimeSubscription;
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "www.wantu.cn.hitour.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private int nowPage = 0;
    private PopupDao popupDao;
    private boolean isPopupWindowShow = false;
    /**
     * Tab to open after a successful login. It is DISCOVERY_PAGE unless a guarded tab was tapped
     * while logged out.
     */
    private int goPage = DISCOVERY_PAGE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initView because it uses the bound pager and tab layout.
        // weexSwitchTab runs last because switchTab needs the adapter built in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        initView();
        initEvent();
        popupDao = new PopupDao(this);
        weexSwitchTab();
    }

    private void initEvent() {
        getNetworkLocation();
    }

    private void initView() {
        // Created here, before any timer or request is added to it. onPause only clears it, so
        // later additions still work.
        subscriptions = new CompositeSubscription();
        // The add-or-restore helpers reuse a fragment already in the manager after recreation
        // instead of stacking a second copy.
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);
        isAddLoginFragment = false;

        homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(this, getSupportFragmentManager());
        homeVp.setAdapter(homeFragmentPagerAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        homeVp.setOffscreenPageLimit(4);
        homeTl.setupWithViewPager(homeVp);
        // Each tab gets its custom view by index, which only works because the adapter yields
        // exactly four pages.
        homeTl.getTabAt(0).setCustomView(getTabView(0));
        homeTl.getTabAt(1).setCustomView(getTabView(1));
        homeTl.getTabAt(2).setCustomView(getTabView(2));
        homeTl.getTabAt(3).setCustomView(getTabView(3));
    }

    /**
     * Inflates one tab item and sets its selector icon and label by position. The order and user
     * tabs also get the login guard. A position outside 0 to 3 returns the bare inflated layout.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_home_tablayout_item, homeTl, false);
        ImageView icon = (ImageView) view.findViewById(R.id.home_tl_tab_iv);
        TextView title = (TextView) view.findViewById(R.id.home_tl_tab_tv);
        switch (position) {
            case DISCOVERY_PAGE:
                icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_home_discovery_tab_icon, null));
                title.setText(R.string.home_tab_discovery);
                break;
            case DESTINATION_NAV_PAGE:
                icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_home_destination_tab_icon, null));
                title.setText(R.string.home_tab_destination);
                break;
            case ORDER_LIST_PAGE:
                icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_home_order_icon, null));
                title.setText(R.string.home_tab_order_list);
                // Logged-out users get the login dialog instead of the tab
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
                            // The dialog opens only on ACTION_UP, so one tap opens it once. Down
                            // and move events are still consumed, so the tab never gets selected.
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                addOrShowLoginFragment();
                                // This must come after addOrShowLoginFragment, because that call
                                // resets goPage to DISCOVERY_PAGE.
                                goPage = ORDER_LIST_PAGE;
                            }
                            return true;
                        }
                        // Returning false once a customer id exists lets the TabLayout handle the
                        // touch normally.
                        return false;
                    }
                });
                break;
            case USER_PAGE:
                icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_home_user_tab_icon, null));
                title.setText(R.string.home_tab_user);
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Same guard as the order tab: consume every event while logged out and
                        // open the dialog on release.
                        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                addOrShowLoginFragment();
                                goPage = USER_PAGE;
                            }
                            return true;
                        }
                        return false;

                    }
                });
                break;
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost layer first. A visible login dialog wins over the popup, and the
        // popup wins over exiting.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            closeLoginDialog();
        } else if (isPopupWindowShow) {
            hidePopupWindow();
        } else if (!clickExit) {
            showClickExitToast();
        } else {
            // Second press within the window: the hint toast is cancelled so it does not linger
            // after the activity finishes.
            if (clickExitToast != null) {
                clickExitToast.cancel();
            }
            super.onBackPressed();
        }
    }

    /**
     * Arms the exit flag and shows the hint 200 dp above the bottom. A 2000 ms timer disarms it,
     * so two presses count as an exit only when they are less than two seconds apart.
     */
    private void showClickExitToast() {
        clickExit = true;
        clickExitToast = Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT);
        clickExitToast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(this, 200f));
        clickExitToast.show();
        clickExitTimeSubscription = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        clickExit = false;
                    }
                });
        // Kept in the composite so onPause cancels the timer along with the flag reset.
        subscriptions.add(clickExitTimeSubscription);
    }

    public void addOrShowLoginFragment() {
        // Defaults the post-login tab to discovery. Tab guards overwrite it right after this
        // returns.
        goPage = DISCOVERY_PAGE;
        ActivityUtils.addOrShowLoginFragment(dialogLoginFragment, this, fragmentBackgroundFl, containerLl, blurBgIv);
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            // Only hides the keyboard when some view holds focus, because the window token comes
            // from that view.
            InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int requestCodeResult, Intent data) {
        super.onActivityResult(requestCode, requestCodeResult, data);
        // The result is forwarded to the Umeng share SDK before the login check, since its share
        // and sign-in flows report back through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, requestCodeResult, data);
        // The result code is ignored; onLoginResult checks the stored customer id itself, so a
        // cancelled LoginActivity changes nothing.
        if (requestCode == HOME_LOGIN) {
            onLoginResult();
        }
    }

    public void onLoginResult() {
        // All follow-up work runs only when a customer id is now stored.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            // Refreshes the user tab's fragment, taken from the adapter, so it shows the signed-in
            // account.
            homeFragmentPagerAdapter.homeUserFragment.initEvents();
            closeLoginDialog();
            // goPage is reset to 0 whenever the login dialog opens, so a login not started from a
            // guarded tab lands on the discovery tab.
            homeVp.setCurrentItem(goPage);
            // Reset after use so a later login from elsewhere does not reopen this tab.
            goPage = DISCOVERY_PAGE;
            // Pushes the new user info to the Weex side.
            UserCommon.updateUserInfo(this);
        }
    }

    @Override
    public void closeLoginDialog() {
        ActivityUtils.hideLoginFragment(dialogLoginFragment, this, fragmentBackgroundFl, blurBgIv);
    }

    @Override
    public void loginResult(boolean isLogin) {
        // The dialog's flag is not used; whether the login succeeded is read from the stored
        // customer id.
        onLoginResult();
    }

    @Override
    public void goLoginActivity() {
        // Started for a result with HOME_LOGIN, so finishing LoginActivity comes back through
        // onActivityResult.
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, HOME_LOGIN);
    }

    /**
     * Moves the pager to tab t. Choosing discovery also calls subscribe on its presenter so that
     * page's data is loaded again.
     */
    public void switchTab(int t) {
        homeVp.setCurrentItem(t);
        if (t == DISCOVERY_PAGE) {
            homeFragmentPagerAdapter.homeDiscoveryPresenter.subscribe();
        }
    }

    private void weexSwitchTab() {
        // A missing extra means a normal launch and leaves the pager on its first page.
        String result = getIntent().getStringExtra("WEEX_EXTRA_SWITCH_TAB");
        if (result == null) {
            return;
        }
        Log.d("weexSwitchTab", "result: " + result);
        // Maps the Weex names explore, dest, order and user to tab indices. Any other value is
        // only logged.
        switch (result) {
            case "explore":
                switchTab(DISCOVERY_PAGE);
                break;
            case "dest":
                switchTab(DESTINATION_NAV_PAGE);
                break;
            case "order":
                switchTab(ORDER_LIST_PAGE);
                break;
            case "user":
                switchTab(USER_PAGE);
                break;
            default:
                Log.e("weexSwitchTab", "切换失败，错误的值: " + result);
                break;
        }
    }

    /**
     * Opens the download URL with ACTION_VIEW in whatever app handles it. A null URL does nothing,
     * and any exception is ignored so the home screen stays up.
     */
    public void openUpgradeDialog(String downUrl) {
        if (downUrl == null) {
            return;
        }
        try {
            Uri uri = Uri.parse(downUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Sizes the popup image, loads it, styles the button from the popup's colours and routes the
     * button tap by popup.type. The popup is shown only once the image has loaded.
     */
    public void initPopupWindow(Popup popup) {
        // The popup is the screen width minus 80 dp. Example: on a 1080 px screen where 80 dp is
        // 240 px, the width is 840.
        int popupWidth = DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 80f);
        // Divides before multiplying in integer maths: 840 / 3 = 280, times 4 = 1120 px tall.
        // Widths 840 to 842 all give 1120.
        int popupHeight = popupWidth / 3 * 4;
        ViewGroup.LayoutParams layoutParams = popupIv.getLayoutParams();
        layoutParams.width = popupWidth;
        layoutParams.height = popupHeight;
        popupIv.setLayoutParams(layoutParams);
        // Appends the target pixel size to the image URL so the requested image matches the view,
        // for example "?imageView2/1/w/840/h/1120".
        String imageUrl = popup.image_url + "?imageView2/1/w/" + popupWidth + "/h/" + popupHeight;
        GlideApp.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.placeholder_bg)
                .override(popupWidth, popupHeight)
                .centerCrop()
                .transforms(new RoundedCorners(DensityUtil.dp2px(this, 2f)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Show happens in the load callback, so a failed load leaves the popup
                        // hidden.
                        popupIv.setImageDrawable(resource);
                        showPopupWindow();
                    }
                });
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // anything else.
        popupBtnTv.setTextColor(Color.parseColor(popup.button_fg_color));
        popupBtnTv.setText(popup.button_label);
        // The cast needs the button's background in the layout to be a shape drawable; setColor
        // then tints it with the popup's own colour.
        GradientDrawable gradientDrawable = ((GradientDrawable) popupBtnTv.getBackground());
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(this, 2f));
        gradientDrawable.setColor(Color.parseColor(popup.button_bg_color));
        popupBackIconIv.setColorFilter(Color.parseColor(popup.button_bg_color));
        popupBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
                // The clicked state is saved through popupDao before navigating, so the stored
                // record reflects the tap.
                popup.is_clicked = true;
                popupDao.updatePopup(popup);
                switch (popup.type) {
                    case "LINK":
                        String newUrl;
                        Intent webIntent;
                        // The channel tag is joined with "&" when the link already has a query,
                        // otherwise with "?". Example: "a?x=1" becomes "a?x=1&channel=travel_app".
                        if (popup.button_link.contains("?")) {
                            newUrl = popup.button_link + "&channel=travel_app";
                        } else {
                            newUrl = popup.button_link + "?channel=travel_app";
                        }
                        webIntent = new Intent(HomeActivity.this, WebViewActivity.class);
                        webIntent.putExtra("url", newUrl);
                        webIntent.putExtra("title", "");
                        startActivity(webIntent);
                        break;
                    case "THEME":
                        // The theme id is appended to a fixed base path with no "?", so checking
                        // button_link alone picks the right separator.
                        String webUrl = "http://www.travel.example/v2/theme/" + popup.button_link;
                        String newWebUrl;
                        Intent intent;
                        if (popup.button_link.contains("?")) {
                            newWebUrl = webUrl + "&channel=travel_app";
                        } else {
                            newWebUrl = webUrl + "?channel=travel_app";
                        }
                        intent = new Intent(HomeActivity.this, WebViewActivity.class);
                        intent.putExtra("url", newWebUrl);
                        startActivity(intent);
                        break;
                    case "PRODUCT":
                        Intent productIntent = new Intent(HomeActivity.this, ProductActivity.class);
                        // Concatenating with "" turns the link into a String extra, whatever type
                        // button_link holds.
                        productIntent.putExtra("product_id", "" + popup.button_link);
                        startActivity(productIntent);
                        break;
                    case "DEST":
                        Intent districtIntent = new Intent(HomeActivity.this, DistrictActivity.class);
                        districtIntent.putExtra("cityId", popup.button_link);
                        startActivity(districtIntent);
                        break;
                    case "GIFT":
                        Intent giftIntent = new Intent(HomeActivity.this, NewUserGiftActivity.class);
                        startActivity(giftIntent);
                        break;
                    case "PASS":
                        Intent passIntent = new Intent(HomeActivity.this, PassDetailActivity.class);
                        passIntent.putExtra("pass_id", popup.button_link);
                        startActivity(passIntent);
                        break;
                    // Unknown types just close the popup; the record is still marked clicked.
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Places the popup just below the parent's bottom edge, then slides it to y 0 over 300 ms
     * while the dim layer fades to 0.7 alpha.
     */
    public void showPopupWindow() {
        isPopupWindowShow = true;
        popupCl.setY(parentCl.getHeight());
        popupCl.setVisibility(View.VISIBLE);
        fragmentBackgroundFl.animate().alpha(0.7f).setDuration(300).start();
        popupCl.animate().y(0).setDuration(300).start();
    }

    /**
     * Fades the dim layer out over 300 ms but moves the popup back below the screen at once,
     * without animation.
     */
    public void hidePopupWindow() {
        isPopupWindowShow = false;
        fragmentBackgroundFl.animate().alpha(0).setDuration(300).start();
        popupCl.setY(parentCl.getHeight());
    }

    @OnClick({R.id.popup_back_icon_fl, R.id.popup_btn_tv, R.id.popup_cl, R.id.popup_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_cl:
                hidePopupWindow();
                break;
            case R.id.popup_back_icon_fl:
                hidePopupWindow();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Set before super so the flag is already true while the activity resumes.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        // Leaving the screen disarms the pending exit press, and clearing the composite stops its
        // timer and any running airport request.
        clickExit = false;
        subscriptions.clear();
        super.onPause();
    }

    /**
     * Handles only MESSAGE_RECEIVED_ACTION. It builds a text from the message and adds the extras
     * line only when extras are non-empty. Any exception, such as a null intent, is caught so the
     * receiver never fails.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!StringUtils.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent inside this process reach
     * the receiver. The priority is set on the filter as well.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Last step of the location chain. It uses the last GPS fix if there is one, otherwise it
     * waits for a GPS update and ignores a null one.
     */
    public void getGPSLocation() {
        Location location = LocationUtils.getGPSLocation(this);
        if (location == null) {
            LocationUtils.addLocationListener(getApplicationContext(), LocationManager.GPS_PROVIDER, new LocationUtils.ILocationListener() {
                @Override
                public void onSuccessLocation(Location location) {
                    if (location != null) {
                        getNearbyAirports(location.getLatitude(), location.getLongitude());
                    }
                }
            });
        } else {
            getNearbyAirports(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * First step: it tries the network provider's location and falls back to getBestLocation when
     * that is null. Every branch of the chain ends in getNearbyAirports.
     */
    private void getNetworkLocation() {
        Location location = LocationUtils.getNetWorkLocation(this);
        if (location == null) {
            getBestLocation();
        } else {
            getNearbyAirports(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Asks for the best provider that meets these criteria: low power, no altitude, no cost, fine
     * accuracy and medium bearing accuracy. It falls back to GPS when there is no fix.
     */
    private void getBestLocation() {
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        Location location = LocationUtils.getBestLocation(this, criteria);
        if (location == null) {
            getGPSLocation();
        } else {
            getNearbyAirports(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Sends the coordinates as strings, makes the call on the io scheduler and handles the reply
     * on the main thread.
     */
    private void getNearbyAirports(double latitude, double longitude) {
        Subscription subscription = ApiClient.flightService.getNearbyAirports(String.valueOf(latitude), String.valueOf(longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FlightNearbyAirportsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FlightNearbyAirportsResponse flightNearbyAirportsResponse) {
                        // Only a code of 200 counts. The first airport's city_code is stored, so
                        // the list order decides which city is saved.
                        if (flightNearbyAirportsResponse.code == 200) {
                            PreferencesHelper.getInstance().saveCityCode(flightNearbyAirportsResponse.data.get(0).city_code);
                        }
                    }
                });
        // Added to the shared composite so a pause cancels a request that is still in flight.
        subscriptions.add(subscription);

    }
}
