/*
 * Shows a new-member coupon offer screen. On resume it loads coupon details once from the xingye
 * service, fills the top coupon texts and a grid of order-50 coupons, and offers retry on the
 * loading overlay until a 200 response arrives. Tapping obtain either opens a bottom login dialog
 * over a blurred snapshot of the member layout or, with a stored customer id, checks the user's
 * status and then requests the coupon grant. Results from the login dialog, LoginActivity and the
 * back press all lead to onLoginResult, which rechecks status once a customer id exists. All
 * requests share one CompositeSubscription that is cleared on pause and destroy, so pausing
 * cancels any request still in flight.
 */
package www.wantu.cn.hitour.activity.xingye;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.adapter.xingye.CouponGridAdapter;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.fragment.xingye.NewMemberFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.ExpandableGridView;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.CouponInfo;
import www.wantu.cn.hitour.model.http.entity.xingye.CouponInfoResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.CustomerIdRequest;
import www.wantu.cn.hitour.model.http.entity.xingye.UserStatusResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.common.UserCommon;

public class NewMemberActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.top_price_tv)
    TextView topPriceTv;
    @BindView(R.id.top_use_desc_tv)
    TextView topUseDescTv;
    @BindView(R.id.validity_tv)
    TextView validityTv;
    @BindView(R.id.hint1_tv)
    TextView hint1Tv;
    @BindView(R.id.black_bg_view)
    View blackBgView;
    @BindView(R.id.lock_iv)
    ImageView lockIv;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.blur_bg_iv)
    ImageView blurBgIv;
    @BindView(R.id.member_rv)
    RelativeLayout memberRv;


    @BindView(R.id.coupon_gv)
    ExpandableGridView couponGv;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;


    /**
     * Request code for LoginActivity; onActivityResult matches only this code and then runs the
     * login follow-up whatever the result code is.
     */
    public static final int New_Member = 1010;
    private Unbinder unbinder;
    private CompositeSubscription subscriptions;
    private CouponGridAdapter adapter;

    DialogLoginFragment dialogLoginFragment;
    public LoadingFragment loadingFragment;

    /**
     * Set only after a successful coupon load. Because onPause clears the subscriptions, a load
     * cancelled by pausing leaves this false, so the next onResume fetches again.
     */
    private boolean alreadyGetData = false;

    private NewMemberFragment newMemberFragment;

    /**
     * The adapter is built with this list instance, so setView changes its contents in place
     * rather than assigning a new list, which would leave the grid showing stale data.
     */
    private List<CouponInfo.Order50Coupon> order50Coupons = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member);
        unbinder = ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        // The login dialog may not be attached yet, so every caller checks isAdded first, and
        // addOrShowLoginFragment attaches it on first use.
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);
        subscriptions = new CompositeSubscription();
        newMemberFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), NewMemberFragment.newInstance(), R.id.fragment_container);
        // Must run after newMemberFragment is assigned, because initView calls hintFragment, which
        // reads it.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!alreadyGetData) {
            getCouponInfo();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing unsubscribes pending requests so their callbacks don't update views after
        // pause, while the composite stays usable for later adds.
        subscriptions.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    // An open login dialog is handled first instead of leaving the screen
    @Override
    public void onBackPressed() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            onLoginResult();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the grant-result fragment at start so that it appears only after a successful grant,
     * through showFragment.
     */
    private void initView() {
        adapter = new CouponGridAdapter(this, order50Coupons);
        couponGv.setAdapter(adapter);
        hintFragment();
    }

    /**
     * Shows the loading overlay, then on a 200 fills the views and hides it. On a transport error
     * or any other code it switches the overlay to its failed state and wires the reload text to
     * call this method again, so retries can repeat until one succeeds.
     */
    public void getCouponInfo() {
        loadingFragment.showMe();
        Subscription subscription = ApiClient.xingyeService.getCouponInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.showMe();
                        loadingFragment.showFailed();
                        loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCouponInfo();
                            }
                        });
                    }

                    @Override
                    public void onNext(CouponInfoResponse response) {
                        if (response.code == 200) {
                            setView(response.data);
                            loadingFragment.hideMe();
                            alreadyGetData = true;
                        } else {
                            loadingFragment.showMe();
                            loadingFragment.showFailed();
                            loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getCouponInfo();
                                }
                            });
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends the stored customer id to the grant endpoint. On a 200 it reveals the new-member
     * fragment and updates the hint, otherwise it toasts the server message. The loading overlay
     * is hidden on every outcome, both onNext branches and onError.
     */
    public void grantJapCoupon() {
        loadingFragment.showMe();
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        CustomerIdRequest request = new CustomerIdRequest();
        request.customer_id = customerId;
        Subscription subscription = ApiClient.xingyeService.grantJapCouponForApp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.hideMe();
                        Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        if (response.code == 200) {
                            showFragment();
                            Toast.makeText(getApplication(), "领取成功", Toast.LENGTH_SHORT).show();
                            // The hint changes only after a success code.
                            hintTv.setText("已获得：自由行线路首单用券立减300元");
                        } else {
                            Toast.makeText(getApplication(), response.msg, Toast.LENGTH_SHORT).show();
                        }
                        loadingFragment.hideMe();
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Reached only with a non-empty customer id, because obtain_ll and onLoginResult both check
     * it. It shows no loading overlay. A user who has a flight order is refused with a toast, and
     * otherwise the grant is requested. A non-200 response is dropped without feedback.
     */
    public void checkUserStatus() {
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscription = ApiClient.xingyeService.getUserStatus(customerId, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserStatusResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getApplication(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserStatusResponse response) {
                        if (response.code == 200) {
                            if (response.data.user_growth.has_flight_order) {
                                Toast.makeText(getApplication(), "领取失败，您已经购买过自由行商品。", Toast.LENGTH_SHORT).show();
                            } else {
                                grantJapCoupon();
                                // The lock and dim layer are removed straight from this status
                                // flag, before and independent of the grant request's outcome.
                                if (response.data.user_growth.has_gfit_coupon) {
                                    blackBgView.setVisibility(View.GONE);
                                    lockIv.setVisibility(View.GONE);
                                    hint1Tv.setText("已获得：购买自由行商品后解锁200元当地玩乐券");
                                }
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Expects wantu_first_order_300_coupon to hold at least one entry, because get(0) is read
     * twice. The discount string is parsed as a float and truncated, so "300.00" becomes 300 and
     * "299.9" becomes 299.
     */
    private void setView(CouponInfo couponInfo) {
        hintTv.setText("神券1：自由行线路首单用券立减300元");
        int price = (int) Float.parseFloat(couponInfo.wantu_first_order_300_coupon.get(0).discount);
        // Appending "" makes the argument a String, so the CharSequence overload of setText is
        // used rather than the one that takes an int resource id.
        topPriceTv.setText(price + "");
        topUseDescTv.setText(couponInfo.wantu_first_order_300_coupon.get(0).use_desc);
        validityTv.setText("领取后3个月内有效");
        hint1Tv.setText("待解锁：购买自由行商品后解锁200元当地玩乐券");

        order50Coupons.clear();
        order50Coupons.addAll(couponInfo.wantu_first_order_gift_50_coupon);
        adapter.notifyDataSetChanged();
    }


    //点击立即领取,去登录
    @OnClick(R.id.obtain_ll)
    public void obtain_ll() {
        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            addOrShowLoginFragment();
        } else {
            checkUserStatus();
        }
    }

    @Override
    public void closeLoginDialog() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
        }
    }

    @Override
    public void loginResult(boolean b) {
        onLoginResult();
    }

    /**
     * Closes the dialog first, then continues only if login stored a customer id. A cancelled
     * login leaves it empty, so nothing more happens. Because back press also lands here, leaving
     * the dialog after a successful login still triggers the status check.
     */
    public void onLoginResult() {
        closeLoginDialog();
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        if (!TextUtils.isEmpty(customerId)) {
            UserCommon.updateUserInfo(NewMemberActivity.this);
            if (!TextUtils.isEmpty(customerId)) {
                checkUserStatus();
            }

        }
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(NewMemberActivity.this, LoginActivity.class);
        startActivityForResult(intent, New_Member);
    }

    /**
     * Reuses the attached dialog when it exists and adds it otherwise. In both cases it dims and
     * blurs the content behind it.
     */
    public void addOrShowLoginFragment() {
        if (dialogLoginFragment.isAdded()) {
            ActivityUtils.showFragment(this.getSupportFragmentManager(), dialogLoginFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(this.getSupportFragmentManager(), dialogLoginFragment, R.id.login_fragment_container);
        }
        showFragmentBackground();
    }

    public void hideLoginFragment() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            ActivityUtils.hideFragment(this.getSupportFragmentManager(), dialogLoginFragment);
            hideFragmentBackground();
        }
    }

    private void showFragmentBackground() {
        // Fades the dim layer to 70% over 300 ms and draws a blurred capture of memberRv behind
        // the dialog. If the capture throws, the blur image is hidden and only the dim layer
        // remains.
        fragmentBackgroundFl.animate().alpha(0.7f).setDuration(300).start();
        blurBgIv.setVisibility(View.VISIBLE);
        try {
            Blurry.with(this).capture(memberRv).into(blurBgIv);
        } catch (Exception exception) {
            blurBgIv.setVisibility(View.GONE);
        }
    }

    private void hideFragmentBackground() {
        // Undoes showFragmentBackground: hides the blur at once and fades the dim layer to
        // transparent.
        blurBgIv.setVisibility(View.GONE);
        fragmentBackgroundFl.animate().alpha(0).setDuration(300).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI before the request code check, so results meant for
        // that SDK still reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == New_Member) {
            onLoginResult();
        }
    }

    @OnClick(R.id.back_ll)
    public void back_ll() {
        onBackPressed();
    }

    public void showFragment() {
        // The container is made visible first because hintFragment sets it to GONE.
        fragmentContainer.setVisibility(View.VISIBLE);
        if (newMemberFragment.isAdded()) {
            ActivityUtils.showFragment(this.getSupportFragmentManager(), newMemberFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(this.getSupportFragmentManager(), newMemberFragment, R.id.fragment_container);
        }
    }

    public void hintFragment() {
        // Acts only when the fragment is attached and visible, and only then collapses the
        // container.
        if (newMemberFragment.isAdded() && !newMemberFragment.isHidden()) {
            ActivityUtils.hideFragment(this.getSupportFragmentManager(), newMemberFragment);
            fragmentContainer.setVisibility(View.GONE);
        }
    }

}
