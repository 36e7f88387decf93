/*
 * Runs the user profile tab. It shows login state, a display name, an avatar and a coupon count
 * taken from PreferencesHelper, and its click handlers open account, passenger, order and coupon
 * screens or place a phone call. initEvents reads the preferences on every run: once from
 * onCreateView, and again on each setUserVisibleHint call after the first view exists, so the page
 * refreshes when it is revisited. The coupon request is an RxJava call whose Subscription goes
 * into a CompositeSubscription that onPause clears. The call flow is: a click handler sets
 * isDomestic, requestPermission checks CALL_PHONE, a granted permission leads to a confirmation
 * dialog and callPhone, and a fresh grant comes back through onRequestPermissionsResult straight
 * to callPhone.
 */
package www.wantu.cn.hitour.fragment.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.my.MyAccountActivity;
import www.wantu.cn.hitour.activity.my.PassengerAddressActivity;
import www.wantu.cn.hitour.contract.home.HomeContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.LoginUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexEngine;

public class HomeUserFragment extends BaseFragment implements HomeContract.UserView{

    @BindView(R.id.head_portrait)
    ImageView headPortrait;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.logout_layout)
    LinearLayout logoutLayout;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    /**
     * Tags the CALL_PHONE request so onRequestPermissionsResult can tell its own result from
     * others.
     */
    private final int REQUEST_CODE = 4097;

    private HomeContract.UserPresenter presenter;
    private Unbinder unbinder;
    /**
     * Created in onCreateView and cleared in onPause; allCoupons adds to it, so it must exist
     * before initEvents runs.
     */
    private CompositeSubscription subscriptions;
    /**
     * Stays true until the first onCreateView finishes, which stops setUserVisibleHint from
     * calling initEvents before the views are bound.
     */
    private boolean isNew = true;
    /**
     * Chosen by whichever call layout was clicked and read later by the dialog and by callPhone,
     * so it must be set before requestPermission runs.
     */
    private boolean isDomestic;

    /**
     * On-click Listener for my_account_layout_rl
     */
    @OnClick(R.id.my_account_layout_rl)
    public void myAccountLayoutRl() {
        // An empty customer id counts as logged out in every check here; the cast assumes the host
        // is a HomeActivity.
        if (PreferencesHelper.getInstance().getCustomerId().equals("")) {
            ((HomeActivity)getActivity()).addOrShowLoginFragment();
            Toast.makeText(getActivity(), "未登录", Toast.LENGTH_LONG).show();
        } else {
            Intent dailyIntent = new Intent();
            dailyIntent.setClass(getActivity(), MyAccountActivity.class);
            startActivity(dailyIntent);
        }
    }

    /**
     * On-click Listener for passenger_address_layout
     */
    @OnClick(R.id.passenger_address_layout)
    public void passengerAddressLayout() {
        Intent dailyIntent = new Intent();
        dailyIntent.setClass(getActivity(), PassengerAddressActivity.class);
        startActivity(dailyIntent);
    }


    /**
     * On-click Listener for international_call_layout
     */
    @OnClick(R.id.international_call_layout)
    public void callInternationalPhone() {
        isDomestic = false;
        // The flag is set first because the dialog text and the dialed number both depend on it.
        requestPermission();
    }

    /**
     * On-click Listener for domestic_call_layout
     */
    @OnClick(R.id.domestic_call_layout)
    public void callDomesticPhone() {
        isDomestic = true;
        requestPermission();
    }


    /**
     * On-click Listener for logout_layout
     */
    @OnClick(R.id.logout_layout)
    public void logoutLayout() {
        // After the logout helper runs, the page is switched to its logged-out look right away
        // instead of waiting for initEvents, and the host moves to tab 0.
        LoginUtils.handleLoginOut(getActivity());
        Toast.makeText(getActivity(), "退出成功", Toast.LENGTH_LONG).show();
        userName.setText("未登录状态");
        logoutLayout.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).switchTab(0);
    }

    /**
     * On-click Listener for my_orders_layout
     */
    @OnClick({R.id.my_orders_layout})
    public void myOrders(){
        WeexEngine weexEngine = WeexEngine.getWeexEngine(getActivity());
        HashMap<String,Object> map = new HashMap<>();
        // Opens a page through WeexEngine by name, here with an empty parameter map.
        weexEngine.startActivity(getActivity(), "orders", map);
    }

    /**
     * On-click Listener for discounts_layout
     */
    @OnClick({R.id.discounts_layout})
    public void discountsLayout(){
        WeexEngine weexEngine = WeexEngine.getWeexEngine(getActivity());
        HashMap<String,Object> map = new HashMap<>();
        weexEngine.startActivity(getActivity(), "my_coupons", map);
    }

    public static HomeUserFragment newInstance() {
        HomeUserFragment fragment = new HomeUserFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Has to exist before initEvents, because a logged-in user triggers allCoupons, which adds
        // to it.
        subscriptions = new CompositeSubscription();
        initEvents();

        // Cleared only after the first initEvents, so later visibility changes can refresh views
        // that are already bound.
        isNew = false;
        return view;
    }

    public void initEvents() {
        // When logged out, the logout entry and coupon count are hidden and the name shows the
        // logged-out text.
        if (PreferencesHelper.getInstance().getCustomerId().equals("")) {
            userName.setText("未登录状态");
            logoutLayout.setVisibility(View.GONE);
            couponCount.setVisibility(View.GONE);
        } else {
            allCoupons();
            // Picks the display name in this order: first name, then telephone, then the text
            // before the first "@" in the email, and otherwise an empty string.
            if (!PreferencesHelper.getInstance().getFirstName().equals("")) {
                userName.setText(PreferencesHelper.getInstance().getFirstName() + "");
            } else if (!PreferencesHelper.getInstance().getTelephone().equals("")) {
                userName.setText(PreferencesHelper.getInstance().getTelephone());
            } else if (!PreferencesHelper.getInstance().getEmail().equals("")) {
                int position = PreferencesHelper.getInstance().getEmail().indexOf("@");
                String before = PreferencesHelper.getInstance().getEmail().substring(0, position);
                userName.setText(before);
            }else {
                userName.setText("");
            }
            logoutLayout.setVisibility(View.VISIBLE);
        }


        if (!PreferencesHelper.getInstance().getCustomerId().equals("")) {

            if (!PreferencesHelper.getInstance().getAvatarUrl().equals("")) {
                // The current time is used as the Glide signature, so every load gets a new cache
                // key and an avatar changed at the same URL is fetched again.
                String timestamp = new Date().getTime()+"";
                GlideApp.with(getContext()).load(PreferencesHelper.getInstance().getAvatarUrl())
                        .signature(new ObjectKey(timestamp))
                        .transform(new RoundedCorners(DensityUtil.dp2px(getActivity(), 85)))
                        .into(headPortrait);
            } else {
                // With no avatar URL, or when logged out, the bundled default image is cropped to
                // a circle.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_head_portrait);
                headPortrait.setImageBitmap(createCircleImage(bitmap));
            }
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_head_portrait);
            headPortrait.setImageBitmap(createCircleImage(bitmap));
        }




    }

    public void allCoupons(){
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // below may touch views.
        Subscription subscription = ApiClient.accountService
                .allCoupons(PreferencesHelper.getInstance().getCustomerId(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the exception's message as a toast.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        // Only a 200 code updates the badge; data is cast to a raw List and only
                        // its size is used, so 3 entries show "3张" and 0 entries hide the badge.
                        if (response.code == 200) {
                            List list = (List) response.data;
                            if (list.size() > 0) {

                                couponCount.setVisibility(View.VISIBLE);
                                couponCount.setText(list.size()+"张");
                            }else {
                                couponCount.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        // Kept so onPause can cancel a request still in flight before its callbacks reach the
        // views.
        subscriptions.add(subscription);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes on every hint change, both shown and hidden, once the view exists and the
        // fragment is attached.
        if (!isNew && isAdded()) {
            initEvents();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    public static Bitmap createCircleImage(Bitmap source) {
        // The output is a square whose side is the shorter edge: a 200x300 source gives 200, and a
        // circle of radius 100 centered at (100,100).
        int length = source.getWidth() < source.getHeight() ? source.getWidth() : source.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap target = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawCircle(length / 2, length / 2, length / 2, paint);
        // SRC_IN keeps source pixels only where the circle was drawn; the source is drawn at the
        // origin, so the crop covers its top-left square.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return target;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no presenter has been set, control goes to ActivityUtils.restartAfterRecycle
        // instead of subscribing.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (subscriptions != null) {
            // Cancels a pending coupon request; clear leaves the CompositeSubscription usable, so
            // later allCoupons calls can still add to it.
            subscriptions.clear();
        }
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(HomeContract.UserPresenter presenter) {
        this.presenter = presenter;
    }



    //请求拨号权限，已授权时弹窗确认拨打
    private void requestPermission(){
        // Three outcomes: go to the app settings, ask for the permission, or show the call dialog
        // when it is already granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, the user is sent to this app's
            // details page in Settings instead of being asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // Uses the fragment's own requestPermissions so the result comes back to this
                // fragment's onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            if (isDomestic){
                builder.setMessage("拨打电话 400-000-0000");
            }else {
                builder.setMessage("拨打电话 0086-0210-0000-000");
            }
            // Only the confirm button places the call; the cancel button just dismisses the
            // dialog.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    callPhone();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                }
            });
            builder.show();
        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        //直接拨打电话--设置Action为Intent.ACTION_CALL
        intent.setAction(Intent.ACTION_CALL);
        //设置拨打的号码
        if (isDomestic){
            intent.setData(Uri.parse("tel:4000000000"));
        }else {
            intent.setData(Uri.parse("tel:008602100000000"));
        }

        // Checks the permission again before starting, since ACTION_CALL needs it; if it has been
        // revoked, nothing happens.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as a refusal
            // and shows the failure toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            }else {
                Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

}
