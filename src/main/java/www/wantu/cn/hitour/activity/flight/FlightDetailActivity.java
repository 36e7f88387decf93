/*
 * Runs the flight detail screen. It creates the main detail fragment and several overlay
 * fragments, for refund and change rules, international return, more positions, passenger and
 * address selection, price detail, info and login, and hands most of them to a
 * FlightDetailPresenter that fills their content. Each overlay is added to its container the first
 * time it is shown and is only shown or hidden after that, while a backing layer fades in or out
 * behind it. Back presses close the first visible overlay in a fixed order before the screen
 * itself is left. Results from the login, coupon, contact, passenger and address screens are
 * routed back into the presenter, and a notice dialog, deferred through needShowNoticeDialog until
 * resume, can send a reload result to the list screen.
 */
package www.wantu.cn.hitour.activity.flight;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import rx.Subscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.fragment.flight.FlightDetailFragment;
import www.wantu.cn.hitour.fragment.flight.FlightDetailInternationalReturnFragment;
import www.wantu.cn.hitour.fragment.flight.FlightDetailMorePositionFragment;
import www.wantu.cn.hitour.fragment.flight.FlightDetailRefundFragment;
import www.wantu.cn.hitour.fragment.flight.InfoFragment;
import www.wantu.cn.hitour.fragment.flight.PassengerAndAddressSelectFragment;
import www.wantu.cn.hitour.fragment.flight.PriceDetailFragment;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.NoticeDialog;
import www.wantu.cn.hitour.model.http.entity.common.ContactInfo;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.flight.AdditionalRouting;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.product.Coupon;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.flight.FlightDetailPresenter;
import www.wantu.cn.hitour.weex.common.UserCommon;

/**
 * Implements the login fragment callback so the login overlay reports its close button, its login
 * result and requests for the full login screen back to this activity.
 */
public class FlightDetailActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {

    @BindView(R.id.flight_refund_endorse_fragment_container)
    FrameLayout flightRefundEndorseFragmentContainer;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    /**
     * The refund overlay has its own backing layer, so it fades separately from the shared
     * fragmentBackgroundFl used by the other overlays.
     */
    @BindView(R.id.fragment_refund_background_fl)
    FrameLayout fragmentRefundBackgroundFl;
    @BindView(R.id.international_return_fragment_container)
    FrameLayout internationalReturnFragmentContainerFl;
    @BindView(R.id.more_position_fragment_container)
    FrameLayout morePositionFragmentContainer;
    @BindView(R.id.price_detail_fragment_container)
    FrameLayout priceDetailFragmentContainer;

    /**
     * Built at the end of onCreate from the fragment instances resolved there, so it is not usable
     * before that point.
     */
    public FlightDetailPresenter flightDetailPresenter;
    FlightDetailFragment flightDetailFragment;
    FlightDetailRefundFragment flightDetailRefundFragment;
    FlightDetailInternationalReturnFragment flightDetailInternationalReturnFragment;
    PriceDetailFragment priceDetailFragment;
    FlightDetailMorePositionFragment flightDetailMorePositionFragment;
    InfoFragment infoFragment;
    DialogLoginFragment dialogLoginFragment;
    public PassengerAndAddressSelectFragment passengerAndAddressSelectFragment;
    public LoadingFragment loadingFragment;
    /**
     * Boolean intent extra. When it is true, confirming the notice dialog returns
     * FLIGHT_DETAIL_RELOAD to the caller and finishes this screen.
     */
    public static final String FLIGHT_DETAIL_FROM_LIST = "flight_detail_from_list";
    public static final int FLIGHT_DETAIL_RELOAD = 2000;
    /**
     * Request code for LoginActivity. The login state is then re-read from preferences rather than
     * taken from the result code.
     */
    public static final int FLIGHT_DETAIL_LOGIN = 1000;

    /**
     * Request codes that onActivityResult matches together with the PassengerActivity and
     * AddressActivity save result codes.
     */
    public static int EDIT_PASSENGER_CODE = 300;
    public static int EDIT_ADDRESS_CODE = 400;
    /**
     * When true, the next back press re-runs the presenter's initViewData and clears the flag
     * instead of leaving the screen.
     */
    public boolean isBackDetail = false;

    public NoticeDialog noticeDialog;
    /**
     * Assigned outside this class and unsubscribed in onDestroy, so a pending reload cannot call
     * back into a destroyed activity.
     */
    public Subscription reloadSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_detail);
        ButterKnife.bind(this);
        ActivityUtils.fullScreen(this);

        // The loading fragment and the detail fragment are attached right away. The overlays below
        // are only resolved here and are added on demand by the show methods, which check isAdded.
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);

        // These instances must exist before the presenter is built, since they are passed to its
        // constructor. After a restore the ones the fragment manager brought back are used.
        flightDetailFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), FlightDetailFragment.newInstance(), R.id.flight_detail_layout_fragment_container);
        flightDetailRefundFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), FlightDetailRefundFragment.newInstance(), R.id.flight_refund_endorse_fragment_container);
        flightDetailMorePositionFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), FlightDetailMorePositionFragment.newInstance(), R.id.more_position_fragment_container);
        passengerAndAddressSelectFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), PassengerAndAddressSelectFragment.newInstance(), R.id.passenger_and_address_select_fragment_container);
        flightDetailInternationalReturnFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), FlightDetailInternationalReturnFragment.newInstance(), R.id.international_return_fragment_container);
        priceDetailFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), PriceDetailFragment.newInstance(), R.id.price_detail_fragment_container);
        infoFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), InfoFragment.newInstance(), R.id.info_fragment_container);
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);


        // The refund and login fragments are not passed to the presenter. The activity feeds the
        // refund fragment directly through setData and handles login through its callbacks.
        flightDetailPresenter = new FlightDetailPresenter(this, flightDetailFragment, flightDetailInternationalReturnFragment, flightDetailMorePositionFragment, passengerAndAddressSelectFragment, priceDetailFragment, infoFragment);

        // The dialog is built once here and shown later from onResume, never from onCreate.
        initReloadListNoticeDialog();
    }

    /**
     * Confirming always dismisses the dialog, but it sets FLIGHT_DETAIL_RELOAD and finishes only
     * when the screen was opened with FLIGHT_DETAIL_FROM_LIST true. Otherwise the user simply
     * stays on the detail screen.
     */
    private void initReloadListNoticeDialog() {
        noticeDialog = new NoticeDialog(this, R.style.PopWindowDialog);
        noticeDialog.initDialog("提示", "航班可能有新变化，为您重新查询", "好的", new NoticeDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                noticeDialog.dismiss();
                if (getIntent().getBooleanExtra(FLIGHT_DETAIL_FROM_LIST, false)) {
                    setResult(FLIGHT_DETAIL_RELOAD);
                    finish();
                }
            }
        });
    }

    /**
     * True only between onResume and onPause. It lets code outside this class tell whether the
     * activity is in the foreground.
     */
    public boolean isOnResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        isOnResume = true;
        // A pending request is consumed once and then cleared, so each time needShowNoticeDialog
        // is set produces at most one display. The VdsAgent call tells the GrowingIO tracking
        // agent that the dialog was shown.
        if (needShowNoticeDialog && noticeDialog != null) {
            noticeDialog.show();
            VdsAgent.showDialog((Dialog) noticeDialog);
            needShowNoticeDialog = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnResume = false;
    }

    public boolean needShowNoticeDialog = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reloadSubscription != null)
            reloadSubscription.unsubscribe();
    }



    /**
     * The data is set before the add or show, so the fragment already has the routing and route
     * list when it appears. This overlay uses the separate refund backing layer.
     */
    public void showRefundChangeInfoFragment(AdditionalRouting additionalRouting, List<FlightRoute> flightRouteList) {
        flightDetailRefundFragment.setData(additionalRouting, flightRouteList);

        if (flightDetailRefundFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), flightDetailRefundFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), flightDetailRefundFragment, R.id.flight_refund_endorse_fragment_container);
        }
        flightRefundEndorseFragmentContainer.setVisibility(View.VISIBLE);

        showRefundBackground();
    }

    /**
     * The guard means a call with nothing visible neither fades the backing layer nor touches the
     * keyboard.
     */
    public void hideRefundChangeInfoFragment() {
        if (flightDetailRefundFragment.isAdded() && !flightDetailRefundFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), flightDetailRefundFragment);

            hideRefundBackground();
        }
    }


    /**
     * Same pattern as the refund overlay, except that it uses the shared backing layer.
     */
    public void showInternationalReturnFragment() {
        if (flightDetailInternationalReturnFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), flightDetailInternationalReturnFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), flightDetailInternationalReturnFragment, R.id.international_return_fragment_container);
        }

        internationalReturnFragmentContainerFl.setVisibility(View.VISIBLE);

        showFragmentBackground();
    }

    public void hideInternationalReturnFragment() {
        if (flightDetailInternationalReturnFragment.isAdded() && !flightDetailInternationalReturnFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), flightDetailInternationalReturnFragment);

            hideFragmentBackground();
        }
    }


    public void showMorePositionFragment() {
        if (flightDetailMorePositionFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), flightDetailMorePositionFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), flightDetailMorePositionFragment, R.id.more_position_fragment_container);
        }

        morePositionFragmentContainer.setVisibility(View.VISIBLE);

        showFragmentBackground();
    }

    public void hideMorePositionFragment() {
        if (flightDetailMorePositionFragment.isAdded() && !flightDetailMorePositionFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), flightDetailMorePositionFragment);

            hideFragmentBackground();
        }
    }


    /**
     * Each press handles a single layer, checked in this order: passenger delete mode, login,
     * passenger and address selection, price detail, info, more positions, refund, international
     * return, then isBackDetail. For example, with both info and refund visible, the first press
     * hides info and the second hides refund.
     */
    @Override
    public void onBackPressed() {
        // Leaving delete mode only needs the flag reset and a full adapter refresh to redraw the
        // passenger rows.
        if (flightDetailFragment.flightDetailRecyclerViewAdapter.isPassengerDeleteMode) {
            flightDetailFragment.flightDetailRecyclerViewAdapter.isPassengerDeleteMode = false;
            flightDetailFragment.flightDetailRecyclerViewAdapter.notifyDataSetChanged();
        } else if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            // Closing the login overlay with back goes through onLoginResult, so a login completed
            // inside the overlay still triggers fetchSaleInfo.
            onLoginResult();
        } else if (passengerAndAddressSelectFragment.isAdded() && !passengerAndAddressSelectFragment.isHidden()) {
            hidePassengerAndAddressSelectFragment();
        } else if (priceDetailFragment.isAdded() && !priceDetailFragment.isHidden()) {
            hidePriceDetailFragment();
        } else if (infoFragment.isAdded() && !infoFragment.isHidden()) {
            hideInfoFragment();
        } else if (flightDetailMorePositionFragment.isAdded() && !flightDetailMorePositionFragment.isHidden()) {
            // Delegates to the fragment's own hide_select_info_tv instead of
            // hideMorePositionFragment.
            flightDetailMorePositionFragment.hide_select_info_tv();
        } else if (flightDetailRefundFragment.isAdded() && !flightDetailRefundFragment.isHidden()) {
            hideRefundChangeInfoFragment();
        } else if (flightDetailInternationalReturnFragment.isAdded() && !flightDetailInternationalReturnFragment.isHidden()) {
            // Does the same work as hideInternationalReturnFragment, inlined.
            ActivityUtils.hideFragment(getSupportFragmentManager(), flightDetailInternationalReturnFragment);
            hideFragmentBackground();
        }else if (isBackDetail){
            // Rebuilds the detail view data from the presenter rather than finishing the activity.
            flightDetailPresenter.initViewData();
            isBackDetail = false;
        }else {
            super.onBackPressed();
        }
    }


    /**
     * Unlike the refund, return and more-position overlays, this one does not change its
     * container's visibility.
     */
    public void addOrShowPriceDetailFragment() {
        if (priceDetailFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), priceDetailFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), priceDetailFragment, R.id.price_detail_fragment_container);
        }

        showFragmentBackground();
    }

    public void hidePriceDetailFragment() {
        if (priceDetailFragment.isAdded() && !priceDetailFragment.isHidden()) {

            ActivityUtils.hideFragment(getSupportFragmentManager(), priceDetailFragment);

            hideFragmentBackground();
        }
    }


    public void addOrShowInfoFragment() {
        if (infoFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), infoFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), infoFragment, R.id.info_fragment_container);
        }

        showFragmentBackground();
    }

    public void hideInfoFragment() {
        if (infoFragment.isAdded() && !infoFragment.isHidden()) {
            ActivityUtils.hideFragment(getSupportFragmentManager(), infoFragment);

            hideFragmentBackground();
        }
    }

    public void addOrShowPassengerAndAddressSelectFragment() {
        if (passengerAndAddressSelectFragment.isAdded()) {
            ActivityUtils.showFragment(getSupportFragmentManager(), passengerAndAddressSelectFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromBottom(getSupportFragmentManager(), passengerAndAddressSelectFragment, R.id.passenger_and_address_select_fragment_container);
        }

        showFragmentBackground();
    }

    /**
     * The current selection is pushed to the presenter before hiding, so closing the overlay by
     * back press or by any other call keeps what the user picked.
     */
    public void hidePassengerAndAddressSelectFragment() {
        if (passengerAndAddressSelectFragment.isAdded() && !passengerAndAddressSelectFragment.isHidden()) {
            flightDetailPresenter.setSelectedPassengersAndAddress();

            ActivityUtils.hideFragment(getSupportFragmentManager(), passengerAndAddressSelectFragment);

            hideFragmentBackground();
        }
    }

    /**
     * Forwards to the presenter, which fills the passenger view data and shows the view.
     */
    public void editPassenger(CustomerPassenger customerPassenger) {
        flightDetailPresenter.setPassengerViewDataAndShowView(customerPassenger);
    }

    public void editAddress(CustomerAddress customerAddress) {
        flightDetailPresenter.setAddressViewDataAndShowView(customerAddress);
    }

    public void addOrShowLoginFragment() {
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

    /**
     * 点击登录界面 关闭的监听回调
     */
    @Override
    public void closeLoginDialog() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            hideLoginFragment();
        }
    }

    /**
     * 登录结果 监听回调
     */
    @Override
    public void loginResult(boolean isLogin) {
        onLoginResult();
    }

    /**
     * A non-empty customer id in preferences counts as logged in. In that case sale info is
     * refetched and the Weex user info is updated. The login overlay closes in both branches.
     */
    public void onLoginResult() {
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            flightDetailPresenter.fetchSaleInfo();
            closeLoginDialog();
            UserCommon.updateUserInfo(FlightDetailActivity.this);
        } else {
            closeLoginDialog();
        }
    }

    /**
     * 登录跳转
     */
    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivityForResult(intent, FLIGHT_DETAIL_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so that third-party login flows handled by UMShareAPI get their callback
        // whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//结束登录，第三方登录回调

        // Any return from LoginActivity is handled the same way, because onLoginResult checks the
        // stored customer id itself.
        if (requestCode == FLIGHT_DETAIL_LOGIN) {
            onLoginResult();
        }
        //优惠券
        if (requestCode == WantuConstans.WEEX_REQUEST_CODE && resultCode == WantuConstans.WEEX_RESULT_CODE) {
            String weexData = data.getStringExtra("weexData");
            if (!TextUtils.isEmpty(weexData) && !weexData.equals("{}")) {
                Coupon selectedCoupon = JSON.parseObject(JSON.parseObject(weexData).get("selected_coupon").toString(), Coupon.class);

                flightDetailPresenter.setSelectedCoupon(selectedCoupon);
            } else {
                flightDetailPresenter.setSelectedCoupon(null);
            }
        }
        //联系人
        if (requestCode == ContactActivity.EDIT_CONTACT_CODE && resultCode == ContactActivity.CONTACT_SAVE_CODE) {
            ContactInfo contactInfo = (ContactInfo) data.getSerializableExtra(ContactActivity.CONTACT_ACTIVITY_CONTACT);
            flightDetailPresenter.saveCustomerContact(contactInfo);
        }

        // isAdd defaults to false when the extra is absent, so the presenter treats the passenger
        // as an edit rather than a new entry.
        if (requestCode == EDIT_PASSENGER_CODE && resultCode == PassengerActivity.PASSENGER_SAVE_CODE) {
            CustomerPassenger customerPassenger = (CustomerPassenger) data.getSerializableExtra(PassengerActivity.PASSENGER_ACTIVITY_PASSENGER);
            boolean isAdd = data.getBooleanExtra(PassengerActivity.PASSENGER_ACTIVITY_IS_ADD, false);
            flightDetailPresenter.saveCustomerPassenger(customerPassenger, isAdd);
        }

        // Same handling as passengers: the address and its isAdd flag, default false, go to the
        // presenter.
        if (requestCode == EDIT_ADDRESS_CODE && resultCode == AddressActivity.ADDRESS_SAVE_CODE) {
            CustomerAddress customerAddress = (CustomerAddress) data.getSerializableExtra(AddressActivity.ADDRESS_ACTIVITY_ADDRESS);
            boolean isAdd = data.getBooleanExtra(AddressActivity.ADDRESS_ACTIVITY_IS_ADD, false);
            flightDetailPresenter.saveCustomerAddress(customerAddress, isAdd);
        }
    }

    /**
     * Fades the shared backing layer to 0.8 alpha over 300 ms. The hide counterpart fades it to 0
     * and also dismisses the keyboard.
     */
    private void showFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0.8f).setDuration(300).start();
    }

    private void hideFragmentBackground() {
        fragmentBackgroundFl.animate().alpha(0f).setDuration(300).start();
        hideSoftKeyboard();
    }

    private void showRefundBackground() {
        fragmentRefundBackgroundFl.animate().alpha(0.8f).setDuration(300).start();
    }

    private void hideRefundBackground() {
        fragmentRefundBackgroundFl.animate().alpha(0f).setDuration(300).start();
        hideSoftKeyboard();
    }

    /**
     * The keyboard is closed through the focused view's window token, so the method does nothing
     * when no view has focus.
     */
    public void hideSoftKeyboard() {
        View focusView = FlightDetailActivity.this.getCurrentFocus();
        if (focusView == null) return;
        InputMethodManager mInputMethodManager = (InputMethodManager) FlightDetailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }
}
