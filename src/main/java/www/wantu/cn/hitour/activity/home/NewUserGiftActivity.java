/*
 * Shows a new-user gift page as a two-column grid, with a horizontal anchor strip that floats over
 * the grid and follows the scroll. The grid holds the gift header, then each recommendation group
 * followed by its products. onResume fetches the gift info until one reply succeeds; initListData
 * flattens that reply into the grid list and records where each group header sits. The scroll
 * listener and anchor clicks both use those positions to keep the grid and the strip in step.
 * Claiming the coupon first needs a stored customer id: without one it opens login, and
 * onLoginResult retries the claim. Requests go into a CompositeSubscription that is cleared in
 * onPause.
 */
package www.wantu.cn.hitour.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.adapter.home.NewUserGiftInfoRvAdapter;
import www.wantu.cn.hitour.adapter.home.NewUserGiftProductsNavRvAdapter;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.RoundImageView;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.home.NewUserGiftInfo;
import www.wantu.cn.hitour.model.http.entity.home.NewUserGiftRecommendGroup;
import www.wantu.cn.hitour.model.http.entity.home.WantuNewUserGiftInfoData;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.local.NewUserProductsNavs;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.common.UserCommon;

public class NewUserGiftActivity extends BaseActivity implements DialogLoginFragment.LoginFragmentCallBack {
    /**
     * Request code for LoginActivity; onActivityResult matches it to finish the login-then-claim
     * flow.
     */
    public static final int NEW_USER_GIFT_LOGIN = 1000;
    @BindView(R.id.blur_bg_iv)
    ImageView blurBgIv;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;
    @BindView(R.id.login_fragment_container)
    FrameLayout loginFragmentContainer;
    @BindView(R.id.parent_cl)
    ConstraintLayout parentCl;
    @BindView(R.id.gift_rv)
    RecyclerView giftRv;
    @BindView(R.id.anchor_rv)
    RecyclerView anchorRv;
    @BindView(R.id.result_bg)
    FrameLayout resultBg;
    @BindView(R.id.result_title_tv)
    TextView resultTitleTv;
    @BindView(R.id.result_msg_tv)
    TextView resultMsgTv;
    @BindView(R.id.result_use_tv)
    TextView resultUseTv;
    @BindView(R.id.result_bg_img)
    RoundImageView resultBgImg;
    public CompositeSubscription subscriptions;
    public DialogLoginFragment dialogLoginFragment;
    private boolean isAddLoginFragment;
    /**
     * Mixed list for the grid: the gift info at index 0, then each group object followed by its
     * products, then a trailing marker string.
     */
    private List<Object> dataList;
    /**
     * One entry per group; location is the index of that group's header in dataList, and
     * isSelected drives the highlighted tab.
     */
    private List<NewUserProductsNavs> anchorList;
    /**
     * The same header positions in ascending order, used for membership checks and for bracketing
     * a product between two headers.
     */
    private List<Integer> positionList;
    private NewUserGiftInfoRvAdapter newUserGiftInfoRvAdapter;
    private GridLayoutManager gridLayoutManager;
    public LoadingFragment loadingFragment;
    /**
     * Set only after a 200 reply, so onResume skips refetching once data is shown; failed attempts
     * leave it false and the next resume retries.
     */
    private boolean alreadyGetData = false;
    /**
     * Height of the anchor strip in pixels (40dp), used both as the sticky threshold and as the
     * scroll offset below the top.
     */
    private int navRvH;
    /**
     * Stays 0 below KitKat, where the strip is placed without a status bar offset.
     */
    private int statusBarH = 0;
    private int changeY = 0;
    private NewUserGiftProductsNavRvAdapter navRvAdapter;
    private LinearLayoutManager navLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_gift);
        ButterKnife.bind(this);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        subscriptions = new CompositeSubscription();
        // initView must come before initEvent, which registers listeners on the adapters and
        // layout manager that initView creates.
        initView();
        initEvent();
    }

    private void initEvent() {
        resultBg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                resultBg.setVisibility(View.GONE);
            }
        });
        resultUseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                resultBg.setVisibility(View.GONE);
                // Position 1 is the first group header (index 0 is the gift info); the 40dp offset
                // lands the header just below the anchor strip.
                gridLayoutManager.scrollToPositionWithOffset(1,DensityUtil.dp2px(NewUserGiftActivity.this,40));
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarH = ActivityUtils.getStatusBarHeight(this);
        }
        navRvH = DensityUtil.dp2px(this,40);
        giftRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int y) {
                super.onScrolled(recyclerView, dx, y);
                // While the gift header at position 0 is on screen, the strip is pinned to its
                // bottom edge. E.g. header y = -100, height 600 and strip 120px give strip y =
                // -100 + 600 - 120 + statusBarH = 380 + statusBarH. Once that bottom edge is no
                // lower than the strip height, the strip sticks just under the status bar.
                if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                    View  view= gridLayoutManager.findViewByPosition(0);
                    float viewY = view.getY();
                     float viewHeight=view.getHeight()  ;
                    if ((viewY+viewHeight) >navRvH){
                        anchorRv.setY(viewY+viewHeight-navRvH+statusBarH);
                    }else {
                        anchorRv.setY(statusBarH);
                    }
                }else {
                    anchorRv.setY(statusBarH);
                }
                int firstCompletelyVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                // When a group header is the first fully visible item, the selection depends on
                // direction: scrolling down (y > 0) with the header at or above the strip's bottom
                // selects that group; scrolling up (y < 0) with it at or below selects the
                // previous group, or the first if none precedes.
                if (positionList.contains(firstCompletelyVisiblePosition)){
                    View  view= gridLayoutManager.findViewByPosition(firstCompletelyVisiblePosition);
                    if (y>0 && view.getY()<=navRvH){
                        for (NewUserProductsNavs navs:anchorList) {
                            navs.isSelected=false;
                            if (navs.location==firstCompletelyVisiblePosition){
                                anchorRv.smoothScrollToPosition(anchorList.indexOf(navs));
                                navs.isSelected=true;

                            }
                        }
                    }if (y<0 && view.getY()>=navRvH){
                        for (NewUserProductsNavs navs:anchorList) {
                            navs.isSelected=false;
                            if (navs.location==firstCompletelyVisiblePosition){
                                if (anchorList.indexOf(navs)>0){
                                    anchorRv.smoothScrollToPosition(anchorList.indexOf(navs)-1);
                                    anchorList.get(anchorList.indexOf(navs)-1).isSelected=true;
                                }else {
                                    anchorList.get(0).isSelected=true;
                                }

                            }
                        }
                    }
                }else {
                    // Otherwise the first fully visible item is a product, so the loop looks for
                    // two consecutive header positions that bracket it and selects the earlier
                    // group. E.g. positions [1, 6, 10] and item 8: 6 < 8 < 10 selects the group at
                    // 6.
                    for (int i = 0; i < positionList.size()-1; i++) {
                        if (positionList.get(i)<firstCompletelyVisiblePosition&&firstCompletelyVisiblePosition<positionList.get(i+1)){
                            for (NewUserProductsNavs navs:anchorList) {
                                navs.isSelected=false;
                                if (navs.location==positionList.get(i)){
                                    anchorRv.smoothScrollToPosition(anchorList.indexOf(navs));
                                    navs.isSelected=true;

                                }
                            }
                        }
                    }
                }
                // Runs on every scroll callback so changed isSelected flags are redrawn in the
                // strip.
                navRvAdapter.notifyDataSetChanged();
            }
        });
        newUserGiftInfoRvAdapter.setOnItemClickListener(new NewUserGiftInfoRvAdapter.OnItemClickListener() {
            @Override
            public void receiveCoupon() {
                // An empty stored customer id sends the user to the login dialog; with an id the
                // claim request is made at once.
                if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
                    addOrShowLoginFragment();
                } else {
                    receiveGift();
                }
            }
        });
        navRvAdapter.setOnItemClickListener(new NewUserGiftProductsNavRvAdapter.OnItemClickListener() {
            @Override
            public void onClick(NewUserProductsNavs navs) {
                // Clears every flag so exactly one tab is selected, then scrolls the grid so the
                // tapped group's header sits 40dp from the top, just under the strip.
                for (NewUserProductsNavs navs1 : anchorList) {
                    navs1.isSelected=false;
                }
                navs.isSelected=true;
                navRvAdapter.notifyDataSetChanged();
                gridLayoutManager.scrollToPositionWithOffset(navs.location,DensityUtil.dp2px(NewUserGiftActivity.this,40));
            }
        });

    }

    private void receiveGift() {
        loadingFragment.showMe();
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        // The request runs on the io scheduler and delivers to the main thread, because every
        // callback touches views.
        Subscription subscribe = ApiClient.accountService.grantNewUserGift(customerId, "wantu")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuResponse>() {

                    @Override
                    public void onCompleted() {
                        loadingFragment.hideMe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the overlay shows its failed state, and its reload text
                        // reruns the same claim.
                        loadingFragment.showMe();
                        loadingFragment.showFailed();
                        loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                receiveGift();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                        // Hides the overlay before showing the result; onCompleted hides it again,
                        // which is harmless.
                        loadingFragment.hideMe();
                        showResult(response);
                    }
                });
        subscriptions.add(subscribe);

    }

    private void showResult(WantuResponse response) {
        // A 200 reply shows the result overlay with the server message; any other code shows that
        // message as a centered toast.
        if (response.code==200){
            resultMsgTv.setText(response.msg);
            resultBg.setVisibility(View.VISIBLE);
        }else {
            Toast toast = Toast.makeText(this, response.msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Reports the toast to the GrowingIO analytics agent, as the click handlers do with
            // VdsAgent.onClick.
            VdsAgent.showToast(toast);
        }

    }

    private void initView() {
        isAddLoginFragment = false;
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);

        dataList = new ArrayList<>();
        // Two columns, matching the left and right placement that initListData marks with isLeft.
        gridLayoutManager=new GridLayoutManager(this,2);
        giftRv.setLayoutManager(gridLayoutManager);
        newUserGiftInfoRvAdapter = new NewUserGiftInfoRvAdapter(this, dataList);
        giftRv.setAdapter(newUserGiftInfoRvAdapter);

        anchorList = new ArrayList<>();
        navLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        anchorRv.setLayoutManager(navLayoutManager);
        navRvAdapter = new NewUserGiftProductsNavRvAdapter(this, anchorList);
        anchorRv.setAdapter(navRvAdapter);
    }

    public void getGiftInfo() {
        if (alreadyGetData){
            return;
        }
        // Created fresh on each fetch attempt; the scroll listener reads this list, so it has to
        // exist before the first scroll, and onResume calls this method first.
        positionList = new ArrayList<>();
        loadingFragment.showMe();
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        Subscription subscribe = ApiClient.accountService.getNewUserGiftInfo(customerId, "wantu")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuNewUserGiftInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.showMe();
                        loadingFragment.showFailed();
                        loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                getGiftInfo();
                            }
                        });
                    }

                    @Override
                    public void onNext(WantuNewUserGiftInfoData newUserGiftInfo) {
                        // A non-200 reply is handled like a network error: failed state plus a
                        // reload that calls this method again.
                        if (newUserGiftInfo.code == 200) {
                            alreadyGetData = true;
                            initListData(newUserGiftInfo.data);
                            // initListData refilled dataList and anchorList in place, and these
                            // are the same list objects handed to the adapters in initView, so
                            // notifying both adapters is enough.
                            newUserGiftInfoRvAdapter.notifyDataSetChanged();
                            navRvAdapter.notifyDataSetChanged();
                            loadingFragment.hideMe();

                        }else {
                            loadingFragment.showMe();
                            loadingFragment.showFailed();
                            loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    getGiftInfo();
                                }
                            });
                        }

                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * Flattens the reply while index tracks each group header's position in dataList, starting at
     * 1 after the gift info. E.g. groups with 3 and 2 products put headers at 1 and 5 (1 + 1 + 3),
     * giving dataList [info, g1, p, p, p, g2, p, p, bottom].
     */
    private void initListData(NewUserGiftInfo newUserGiftInfo) {
        positionList.clear();
        dataList.clear();
        anchorList.clear();
        dataList.add(newUserGiftInfo);
        int index = 1;
        if (newUserGiftInfo.recommend_groups != null && newUserGiftInfo.recommend_groups.size() > 0) {
            for (NewUserGiftRecommendGroup group : newUserGiftInfo.recommend_groups) {
                dataList.add(group);
                if (group.products != null && group.products.size() > 0) {
                    for (int i = 0; i < group.products.size(); i++) {
                        group.products.get(i).isLastLine=false;
                        // Even indexes within a group go in the left column.
                        group.products.get(i).isLeft=i%2==0?true:false;
                    }
                    // Marks the products on the group's last row: with 5 products only index 4;
                    // with 4 products indexes 2 and 3.
                    if (group.products.size()%2==1){
                        group.products.get(group.products.size() - 1).isLastLine=true;
                    }else {
                        group.products.get(group.products.size() - 1).isLastLine=true;
                        group.products.get(group.products.size() - 2).isLastLine=true;

                    }
                    dataList.addAll(group.products);
                }
                // A nav entry is added for every group, even one without products; such a group
                // moves index forward by 1 only.
                NewUserProductsNavs navs=new NewUserProductsNavs();
                navs.title=group.title;
                navs.isSelected=false;
                navs.location=index;
                positionList.add(index);
                anchorList.add(navs);
                index=index+ 1+(group.products == null ? 0 : group.products.size());
            }
        }
        // The first group starts selected; with no groups the strip stays empty.
        if (!anchorList.isEmpty()) {
            anchorList.get(0).isSelected=true;
        }
        // Trailing marker item at the end of the grid list.
        dataList.add("new_user_gift_bottom");

    }

    @Override
    protected void onResume() {
        // Fetches before super.onResume; after a successful load getGiftInfo returns at once.
        getGiftInfo();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // clear unsubscribes pending requests so their callbacks don't touch views while paused,
        // and unlike unsubscribe it leaves the CompositeSubscription usable for later requests.
        subscriptions.clear();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void closeLoginDialog() {
        ActivityUtils.hideLoginFragment(dialogLoginFragment, NewUserGiftActivity.this, fragmentBackgroundFl, blurBgIv);
    }

    @Override
    public void loginResult(boolean isChoiceThirdPartyLogin) {
        onLoginResult();
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(NewUserGiftActivity.this, LoginActivity.class);
        startActivityForResult(intent, NewUserGiftActivity.NEW_USER_GIFT_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调给友盟SDK
        UMShareAPI.get(NewUserGiftActivity.this).onActivityResult(requestCode, resultCode, data);
        //处理登录回调
        if (requestCode == NewUserGiftActivity.NEW_USER_GIFT_LOGIN) {
            // Any result code for this request counts; onLoginResult checks the stored customer id
            // itself, so a cancelled login only closes the dialog.
            onLoginResult();
        }
    }

    /**
     * Closes the login dialog, then, if a customer id is now stored, refreshes user info and
     * retries the claim so the user doesn't have to tap again.
     */
    public void onLoginResult() {
        closeLoginDialog();
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            UserCommon.updateUserInfo(NewUserGiftActivity.this);//更新用户信息
            receiveGift();
        }
    }

    @Override
    public void onBackPressed() {
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {//先判断是否已经显示了登录界面，如果显示优先隐藏
            closeLoginDialog();
        } else if (resultBg.getVisibility()==View.VISIBLE){
            resultBg.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void addOrShowLoginFragment() {
        ActivityUtils.addOrShowLoginFragment(dialogLoginFragment, NewUserGiftActivity.this, fragmentBackgroundFl, giftRv, blurBgIv);
    }
}
