/*
 * Shows the user's subscribed flights in a list with swipeable rows, and lets the user add a
 * flight through a search screen or sign in through an overlay login fragment. onCreate binds the
 * views, obtains the login and loading fragments, creates the presenter and then builds the list.
 * The presenter is subscribed in onResume and unsubscribed in onPause. setDataList and removeItem
 * change the list the adapter shares and toggle between two empty-state views: addFlightTv when
 * rows exist and addWatchFlightInfo when none do. loginTv shows only while no customer id is
 * stored, and both back paths finish with SUBSCRIBE_RESULT.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.adapter.filight.FlightInfoWatchRecyclerViewAdapter;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeData;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.flight.FlightSubscribePresenter;
import www.wantu.cn.hitour.weex.common.UserCommon;

public class FlightSubscribeListActivity extends BaseActivity
        implements DialogLoginFragment.LoginFragmentCallBack {

    /**
     * Result code passed to setResult on both exit paths, the header back icon and the back
     * button, so the calling screen can recognise this return.
     */
    public static final int SUBSCRIBE_RESULT = 1001;

    @BindView(R.id.flight_info_list_rv)
    RecyclerView flightInfoListRv;

    @BindView(R.id.add_watch_flight_info)
    RelativeLayout addWatchFlightInfo;

    @BindView(R.id.add_flight)
    TextView addFlightTv;

    @BindView(R.id.login_tv)
    TextView loginTv;

    // Login fragment
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;

    @BindView(R.id.container_ll)
    LinearLayout containerLl;

    @BindView(R.id.blur_bg_iv)
    ImageView blurBgIv;

    /**
     * Shown and hidden as an overlay by addOrShowLoginFragment and closeLoginDialog; onBackPressed
     * checks whether it is added and visible.
     */
    DialogLoginFragment dialogLoginFragment;

    /**
     * Mixes String date headers with FlightSubscribeData rows. The same instance is handed to the
     * adapter, so it must be changed in place and never replaced.
     */
    private List<Object> dataList;

    public LoadingFragment loadingFragment;

    private FlightInfoWatchRecyclerViewAdapter watchAdapter;

    private FlightSubscribePresenter flightInfoPresenter;

    private LinearLayoutManager flightInfoWatchListLinearLayoutManager;

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl() {
        setResult(SUBSCRIBE_RESULT);
        finish();
    }

    @OnClick(R.id.add_watch_flight_info_bt)
    public void addWatchFlightInfoBt() {
        Intent intent = new Intent();
        intent.setClass(this,FlightInformationSearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.add_flight)
    public void addFlight() {
        Intent intent = new Intent();
        intent.setClass(this,FlightInformationSearchActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login_tv)
    public void login_tv(){
        addOrShowLoginFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_information);
        ButterKnife.bind(this);

        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);

        // Placed in the loading container; exposed publicly so other code can reach it.
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        ActivityUtils.addStatusViewWithColor(
                this, getResources().getColor(R.color.white), true);
        // Must be created before initView, because the adapter constructed there receives this
        // presenter.
        flightInfoPresenter = new FlightSubscribePresenter(this);

        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null presenter means onCreate did not complete its setup, so the activity is restarted
        // instead of loading data.
        if (flightInfoPresenter != null){
            flightInfoPresenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (flightInfoPresenter != null) {
            flightInfoPresenter.unSubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible login overlay; only when none is showing does it leave with
        // the result code.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            closeLoginDialog();
        } else {
            setResult(SUBSCRIBE_RESULT);
            finish();
        }
    }

    public void initView() {
        // Renders an HTML prompt in which one word is coloured red to mark the login action.
        loginTv.setText(
                Html.fromHtml("关注过的航班没看见？去<font color=\"#ff0000\">登录</font>查看"));
        // A stored customer id counts as signed in. For a guest, the add-watch panel is shown up
        // front because no list can be loaded yet.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())){
            loginTv.setVisibility(View.GONE);
        } else {
            loginTv.setVisibility(View.VISIBLE);
            addFlightTv.setVisibility(View.GONE);
            addWatchFlightInfo.setVisibility(View.VISIBLE);
        }

        dataList = new ArrayList<>();
        flightInfoWatchListLinearLayoutManager = new LinearLayoutManager(this);
        flightInfoListRv.setLayoutManager(flightInfoWatchListLinearLayoutManager);
        // The adapter gets the presenter as well as the shared list, so rows can trigger presenter
        // calls.
        watchAdapter = new FlightInfoWatchRecyclerViewAdapter(this, dataList, flightInfoPresenter);
        flightInfoListRv.setAdapter(watchAdapter);
    }

    private void initEvent() {
        flightInfoListRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    public void setDataList(List<Object> list){

        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())){
            loginTv.setVisibility(View.GONE);
        } else {
            loginTv.setVisibility(View.VISIBLE);
        }

        // A null list only switches to the empty state and returns early, so rows shown before
        // stay in dataList and on screen.
        if (list == null){
            addFlightTv.setVisibility(View.GONE);
            addWatchFlightInfo.setVisibility(View.VISIBLE);
            return;
        }

        if (list.size() != 0){
            addFlightTv.setVisibility(View.VISIBLE);
            addWatchFlightInfo.setVisibility(View.GONE);
        } else {
            addFlightTv.setVisibility(View.GONE);
            addWatchFlightInfo.setVisibility(View.VISIBLE);
        }
        // Cleared and refilled in place so the adapter, which holds this same list, sees the new
        // rows.
        dataList.clear();
        dataList.addAll(list);
        watchAdapter.notifyDataSetChanged();
    }

    /**
     * Removes one flight row and also drops its date header when that row was the last one for its
     * date. For example, with ["d1", A(d1), B(d1), "d2", C(d2)], removeItem(4) counts total 1 with
     * val 3, so both C and "d2" go. removeItem(1) counts total 2, so only A goes.
     */
    public void removeItem(int position){
        int val = 0;
        int total = 0;
        // The position must point at a FlightSubscribeData; a header index fails this cast.
        FlightSubscribeData data = (FlightSubscribeData)dataList.get(position);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof String) {
                // val ends as the index of the last header whose text equals the removed row's
                // date.
                if (((String) dataList.get(i)).equals(data.date)) {
                    val = i;
                }
            }
            if (dataList.get(i) instanceof FlightSubscribeData) {
                if (((FlightSubscribeData) dataList.get(i)).date.equals(data.date)) {
                    // The count includes the row being removed, so total >= 2 means the date still
                    // has another row afterwards.
                    total ++;
                }
            }
        }
        dataList.remove(position);
        if (total >= 2){
            addFlightTv.setVisibility(View.VISIBLE);
            addWatchFlightInfo.setVisibility(View.GONE);
        } else {
            // val was computed before the row was removed; it still points at the header as long
            // as the header sits before the removed row.
            dataList.remove(val);
        }
        watchAdapter.notifyDataSetChanged();
        // Visibility is settled again from the final size, overriding whatever the branch above
        // set.
        if (dataList.size() == 0){
            addFlightTv.setVisibility(View.GONE);
            addWatchFlightInfo.setVisibility(View.VISIBLE);
        } else {
            addFlightTv.setVisibility(View.VISIBLE);
            addWatchFlightInfo.setVisibility(View.GONE);
        }
    }

    public void addOrShowLoginFragment() {
        ActivityUtils.addOrShowLoginFragment(dialogLoginFragment,
                this, fragmentBackgroundFl, containerLl, blurBgIv);
    }

    @Override
    public void closeLoginDialog() {
        ActivityUtils.hideLoginFragment(dialogLoginFragment, this,
                fragmentBackgroundFl, blurBgIv);
    }

    @Override
    public void loginResult(boolean result) {
        // The boolean is ignored; onLoginResult checks the stored customer id instead.
        onLoginResult();
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // Request code 1000 is the one onActivityResult matches to finish the login.
        startActivityForResult(intent, 1000);
    }

    public void onLoginResult() {
        // Acts only if a customer id now exists. It closes the overlay, refreshes user info and
        // reloads the subscribed list.
        if(!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())){
            closeLoginDialog();
            UserCommon.updateUserInfo(this);
            flightInfoPresenter.getSubscribeFlightList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1000:
                // The result is passed to the Umeng share API first, then the login state is
                // checked the same way as for an in-overlay login.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                onLoginResult();
                break;
        }
    }
}
