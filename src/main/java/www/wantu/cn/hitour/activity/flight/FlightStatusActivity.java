/*
 * Shows the live status of one flight. onCreate reads the flight number and date from the
 * launching Intent, creates the presenter and wires a RecyclerView to a list that showFlightStatus
 * refills whenever the presenter delivers data. The presenter is started in onResume and stopped
 * in onPause. The header colour, follow button and notification bell are all derived from the
 * FlightStateData the presenter holds. A scroll listener shrinks and slides the large status text
 * into the header as the first row scrolls away, and snaps the list to row 0 or 1 when scrolling
 * stops; following a flight may need a login, after which the follow is retried.
 */
package www.wantu.cn.hitour.activity.flight;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.LoginActivity;
import www.wantu.cn.hitour.adapter.filight.FlightStatusRvAdapter;
import www.wantu.cn.hitour.contract.flight.FlightStatusContract;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.flight.FlightStatusPresenter;
import www.wantu.cn.hitour.weex.common.UserCommon;

/**
 * 实时航班动态详情
 */
public class FlightStatusActivity extends BaseActivity implements FlightStatusContract.View, DialogLoginFragment.LoginFragmentCallBack {
    @BindView(R.id.header_back_icon_white_iv)
    ImageView headerBackIconWhiteIv;
    @BindView(R.id.header_back_icon_white_rl)
    RelativeLayout headerBackIconWhiteRl;
    @BindView(R.id.header_share_icon_white_rl)
    RelativeLayout headerShareIconWhiteRl;
    @BindView(R.id.header_notification_icon_rl)
    RelativeLayout headerNotificationIconRl;
    @BindView(R.id.status_bar_view1)
    View statusBarView1;
    @BindView(R.id.header_share_icon_white_iv)
    ImageView headerShareIconWhiteIv;
    @BindView(R.id.header_title_white_tv)
    TextView headerTitleWhiteTv;
    @BindView(R.id.header_notification_icon_iv)
    ImageView headerNotificationIconIv;
    @BindView(R.id.header_rl)
    RelativeLayout headerRl;
    @BindView(R.id.base_line_view)
    View baseLineView;
    @BindView(R.id.status_time_tv)
    TextView statusTimeTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.flight_status_rv)
    RecyclerView flightStatusRv;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.follow_fl)
    FrameLayout followFl;
    @BindView(R.id.blur_bg_iv)
    ImageView blurBgIv;
    @BindView(R.id.login_fragment_container)
    FrameLayout loginFragmentContainer;
    @BindView(R.id.container_cl)
    ConstraintLayout containerCl;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;

    /**
     * Created in onCreate and possibly replaced through setPresenter; onResume restarts the
     * activity through ActivityUtils when it is null.
     */
    private FlightStatusContract.Presenter presenter;
    /**
     * The same list instance is handed to the adapter in initView, so showFlightStatus must clear
     * and refill it in place rather than assign a new list, or the adapter would keep showing the
     * old rows.
     */
    private List<Object> dataList;
    public FlightStatusRvAdapter flightStatusRvAdapter;
    private int mToPosition;
    private boolean mShouldScroll;
    public LoadingFragment loadingFragment;//加载中的弹窗
    public LinearLayoutManager linearLayoutManager;
    /**
     * Rewritten on every onScrolled call from the sign of dy (dy of 0 gives false), and read when
     * scrolling stops to choose which row to snap to.
     */
    boolean scrollToBottom = true;//上一次rv的滚动方向，是否向下滚动
    /**
     * Each of these start and end coordinates uses 0 to mean not yet captured, so the scroll
     * listener measures them lazily on the first scroll, after layout has given the views real
     * positions.
     */
    float statusTimeTvY = 0;//状态时间控件的初始 y 坐标
    float statusTvStartY = 0;//现在状态的y轴坐标值
    float statusTvEndY = 0;
    float statusTvStartX = 0;
    float statusTvEndX = 0;
    public DialogLoginFragment dialogLoginFragment;//登录彈窗Fragment
    /**
     * Keys for the extras this screen reads from its Intent and forwards to
     * NotificationListActivity.
     */
    public static final String FLIGHT_ARRIVAL = "flight_arrival";
    public static final String FLIGHT_DEPARTURE = "flight_departure";
    public static final String FLIGHT_DATE = "flight_date";
    public static final String FLIGHT_NO = "flight_no";
    public static final String ACTIVITY_SOURCE = "activity_source";
    public static final String SHARE_FLIGHT_NO = "share_flight_no";
    //点击登录时的标记，登录成功后自动执行关注
    public static final int FLIGHT_STATUS_LOGIN = 1006;

    /**
     * Both values come from the launching Intent in onCreate and are only passed on when the
     * notification bell is tapped.
     */
    String flight_no;
    String date;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_status);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        //设置全屏模式
        ActivityUtils.fullScreen(this);
        // The presenter is created before initView because the adapter built there receives it.
        presenter = new FlightStatusPresenter(this);

        Intent intent = getIntent();
        flight_no = intent.getStringExtra(FLIGHT_NO);
        date = intent.getStringExtra(FLIGHT_DATE);

        // initView must run first: initEvent attaches listeners to the adapter and reads the
        // layout manager that initView creates, and both would still be null otherwise.
        initView();
        initEvent();
    }

    /**
     * Equals the first row's Y offset divided by -70dp. It is 0 while the list rests at the top
     * and reaches 1 once that row has moved 70dp upward.
     */
    float statusTvScalingRatio;//现在状态下降至第一条信息时的y值变化比例
    /**
     * At full collapse the status text is drawn at 40% of its size, so the scale runs from 1 down
     * to 0.4 as the ratio goes from 0 to 1.
     */
    float statusTvEndScalingRatio = 0.4f;//滚动到最顶上时，现在状态字符缩放的比例

    /**
     * Both listeners rely on linearLayoutManager and flightStatusRvAdapter, which initView has
     * already created.
     */
    private void initEvent() {
        flightStatusRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy>0向下滚动
                scrollToBottom = dy > 0 ? true : false;
                if (statusTimeTvY == 0) {
                    statusTimeTvY = statusTimeTv.getY();
                }
                if (statusTvStartX == 0) statusTvStartX = statusTv.getX();
                if (statusTvStartY == 0) statusTvStartY = statusTv.getY();
                if (statusTvEndX == DensityUtil.getScreenWidth(FlightStatusActivity.this) / 2) {
                    statusTvEndX = (DensityUtil.getScreenWidth(FlightStatusActivity.this) - statusTv.getWidth()) / 2;
                }
                if (statusTvEndY == 0) {
                    // The collapsed Y is the summed offsets of the header, the back button
                    // container and its icon, minus 18dp, which puts the shrunken text on the
                    // header row beside the back icon.
                    statusTvEndY = headerRl.getY() + headerBackIconWhiteRl.getY() + headerBackIconWhiteIv.getY() - DensityUtil.dp2px(FlightStatusActivity.this, 18);
                }


                // The status text is interpolated only while row 0 is still on screen; once it
                // scrolls out, the else branch pins the text to its collapsed state.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    //如果在第一项，要动态改变状态字符
                    View view = linearLayoutManager.findViewByPosition(0);
                    if (view != null) {
                        // The time line moves by the same offset as row 0, so it scrolls together
                        // with the list.
                        statusTimeTv.setY(statusTimeTvY + view.getY());
                        // The text fades over the first 30dp of travel. With 30dp = 90px, a row Y
                        // of -45 gives alpha 1 - (-45 / -90) = 0.5; at -90px or beyond, the alpha
                        // is 0.
                        if (view.getY() > -DensityUtil.dp2px(FlightStatusActivity.this, 30)) {
                            statusTimeTv.setAlpha(1 - (view.getY() / -DensityUtil.dp2px(FlightStatusActivity.this, 30)));
                        } else {
                            statusTimeTv.setAlpha(0);
                        }
                        // With 70dp = 210px and a row Y of -105, the ratio is 0.5. The scale is
                        // then 1 - 0.6 * 0.5 = 0.7, and X and Y sit halfway between their start
                        // and end values.
                        statusTvScalingRatio = view.getY() / -DensityUtil.dp2px(FlightStatusActivity.this, 70);
                        statusTv.setScaleX(1 - ((1 - statusTvEndScalingRatio) * statusTvScalingRatio));
                        statusTv.setScaleY(1 - ((1 - statusTvEndScalingRatio) * statusTvScalingRatio));
                        statusTv.setX(statusTvStartX + (statusTvEndX - statusTvStartX) * statusTvScalingRatio);
                        statusTv.setY(statusTvStartY + (statusTvEndY - statusTvStartY) * statusTvScalingRatio);
                    }
                } else {
                    // This check skips the four setters when the text already sits in its
                    // collapsed state, so repeated scroll events away from the top change nothing.
                    if (statusTv.getScaleX() != statusTvEndScalingRatio || statusTv.getScaleY() != statusTvEndScalingRatio || statusTv.getX() != statusTvEndX || statusTv.getY() != statusTvEndY) {
                        statusTv.setScaleX(statusTvEndScalingRatio);
                        statusTv.setScaleY(statusTvEndScalingRatio);
                        statusTv.setX(statusTvEndX);
                        statusTv.setY(statusTvEndY);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //如果是在第一项RecyclerView的滚动状态是“非滚动状态”
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    View selectedView = linearLayoutManager.findViewByPosition(0);
                    if (selectedView != null) {
                        //按上一次的滚动方向，吸附到第二条或第一条信息的位置
                        if (scrollToBottom) {
                            smoothMoveToPosition(recyclerView, 1);
                        } else {
                            smoothMoveToPosition(recyclerView, 0);
                        }
                    }
                }
            }


        });

        //适配器点击事件
        flightStatusRvAdapter.setOnItemClickListener(new FlightStatusRvAdapter.OnItemClickListener() {
            @Override
            public void cancelFollow() {
                // The adapter reports a cancel tap here, and the presenter then drops the flight
                // subscription.
                presenter.unSubscribeFlight();
            }
        });
    }


    /**
     * RecyclerView 移动到当前位置，
     *
     * @param view
     * @param n    要跳转的位置
     */
    private void smoothMoveToPosition(RecyclerView view, final int n) {
        // There are three cases, based on the first and last attached rows. A target above the
        // visible range uses smoothScrollToPosition. A visible target is scrolled by its child's
        // top, which aligns it with the list top; for example, row 1 at top 400px with row 0 first
        // scrolls by 400. A target below the range scrolls into view and records mToPosition and
        // mShouldScroll.
        int firstItem = view.getChildLayoutPosition(view.getChildAt(0));
        int lastItem = view.getChildLayoutPosition(view.getChildAt(view.getChildCount() - 1));
        if (n < firstItem) {
            view.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // This guard keeps the child index inside the attached children before getChildAt is
            // read.
            if (n - firstItem >= 0 && n - firstItem < view.getChildCount())
                view.smoothScrollBy(0, view.getChildAt(n - firstItem).getTop());
        } else {
            view.smoothScrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }
    }

    private void initView() {
        //获取手机状态栏的高度，并将view的高度进行设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The spacer view takes the status bar's height, because the screen is drawn full
            // screen; this applies only on KitKat and later.
            statusBarView1.getLayoutParams().height = ActivityUtils.getStatusBarHeight(this);
        }
        //创建登录弹窗DialogFragment
        dialogLoginFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), DialogLoginFragment.newInstance(), R.id.login_fragment_container);
        //添加loadingFragment
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);

        dataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        flightStatusRvAdapter = new FlightStatusRvAdapter(this, presenter, dataList);
        flightStatusRv.setLayoutManager(linearLayoutManager);
        flightStatusRv.setAdapter(flightStatusRvAdapter);
    }

    @Override
    public void showFlightStatus(List<Object> dataList) {
        // The header state comes from the presenter's FlightStateData, while the parameter only
        // supplies the rows for the list.
        FlightStateData data = presenter.getFlightStatusInfo();
        setStateCategoryBg(data.state_category, statusBarView1);
        // A subscribe_status of 0 shows the follow button and hides the bell. Any other value
        // hides the button and shows the bell, which is yellow for state_category 4 and red
        // otherwise.
        if (data.subscribe_status == 0) {
            //未订阅
            followFl.setVisibility(View.VISIBLE);
            headerNotificationIconRl.setVisibility(View.GONE);
        } else {
            //已订阅
            followFl.setVisibility(View.GONE);
            headerNotificationIconRl.setVisibility(View.VISIBLE);
            if (data.state_category == 4) {
                GlideApp.with(this)
                        .load(R.mipmap.icon_notice_on_yellow)
                        .into(headerNotificationIconIv);
            } else {
                GlideApp.with(this)
                        .load(R.mipmap.icon_notice_on_red)
                        .into(headerNotificationIconIv);
            }
        }
        statusTv.setText(data.flight_state);
        statusTimeTv.setText(data.flight_tip);
        setStateCategoryBg(data.state_category, headerRl);

        // Centres the collapsed text horizontally; for example, a 1080px screen and a 300px wide
        // text give an X of 390.
        statusTvEndX = (DensityUtil.getScreenWidth(this) - statusTv.getWidth()) / 2;

        // The list is refilled in place because the adapter holds this same list instance.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        flightStatusRvAdapter.notifyDataSetChanged();
    }

    /**
     * Repeats the follow button and bell toggle from showFlightStatus without touching the colours
     * or the status text, then rebinds every row.
     */
    @Override
    public void changeSubscribeStatus() {
        FlightStateData data = presenter.getFlightStatusInfo();
        if (data.subscribe_status == 0) {
            //未订阅
            followFl.setVisibility(View.VISIBLE);
            headerNotificationIconRl.setVisibility(View.GONE);
        } else {
            //已订阅
            followFl.setVisibility(View.GONE);
            headerNotificationIconRl.setVisibility(View.VISIBLE);
            if (data.state_category == 4) {
                GlideApp.with(this)
                        .load(R.mipmap.icon_notice_on_yellow)
                        .into(headerNotificationIconIv);
            } else {
                GlideApp.with(this)
                        .load(R.mipmap.icon_notice_on_red)
                        .into(headerNotificationIconIv);
            }
        }
        flightStatusRvAdapter.notifyDataSetChanged();
    }

    /**
     * Category 3 gives yellow, category 4 gives red, and 0 to 2 or any other value fall back to
     * blue.
     */
    private void setStateCategoryBg(int state, View vie) {
        switch (state) {
            case 0:
                vie.setBackgroundColor(ContextCompat.getColor(this, R.color.flight_blue));
                break;
            case 1:
                vie.setBackgroundColor(ContextCompat.getColor(this, R.color.flight_blue));
                break;
            case 2:
                vie.setBackgroundColor(ContextCompat.getColor(this, R.color.flight_blue));
                break;
            case 3:
                vie.setBackgroundColor(ContextCompat.getColor(this, R.color.travel_essential_yellow));
                break;
            case 4:
                vie.setBackgroundColor(ContextCompat.getColor(this, R.color.free_travel_red));
                break;
            default:
                vie.setBackgroundColor(ContextCompat.getColor(this, R.color.flight_blue));
                break;
        }
    }

    @Override
    public void setPresenter(FlightStatusContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter starts loading when the screen becomes visible and is stopped again in
        // onPause.
        if (presenter != null) presenter.subscribe();
        else  ActivityUtils.restartAfterRecycle(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @OnClick({R.id.header_notification_icon_rl,R.id.header_back_icon_white_rl, R.id.follow_tv, R.id.header_share_icon_white_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back_icon_white_rl:
                onBackPressed();
                break;
            case R.id.follow_tv:
                //关注航班
                presenter.followFlight();
                break;
            case R.id.header_share_icon_white_rl:
                //分享航班动态
                shareFlightStatus();
                break;
            // The bell opens the notification list for the same flight number and date this screen
            // was opened with.
            case R.id.header_notification_icon_rl:
                Intent intent=new Intent(this,NotificationListActivity.class);
                intent.putExtra(FlightStatusActivity.FLIGHT_NO, flight_no);
                intent.putExtra(FlightStatusActivity.FLIGHT_DATE, date);
                startActivity(intent);
                break;
        }
    }

    /**
     * 分享航班动态
     */
    private void shareFlightStatus() {
        FlightStateData data = presenter.getFlightStatusInfo();
        // Without loaded flight data there is nothing to share, so the tap is ignored.
        if (data == null) {
            return;
        }
        String url = data.flight_url;
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = "";
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");//设置日期格式
        try {
            // Parses the planned departure time as yyyy-MM-dd HH:mm:ss and reformats it as month,
            // day, hour and minute. If parsing fails, date stays empty and the share text is still
            // built.
            date = df.format(mFormat.parse(data.dep_plan_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String content = data.dep_airport + "-" + data.arr_airport + "的" + data.flight_no + "计划于" + date
                + "起飞，点击查看该航班的更多详情";
        // An empty flight_url shows a failure toast instead of sharing. Every toast on this screen
        // is also passed to VdsAgent.showToast after show.
        if (url.equals("")) {
            Toast x = Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT);
            x.show();
            VdsAgent.showToast(x);
        } else {
            UmengShareUtils.share(this, url, "", "实时航班动态", content, new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    Toast x = Toast.makeText(FlightStatusActivity.this, "分享成功", Toast.LENGTH_SHORT);
                    x.show();
                    VdsAgent.showToast(x);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    Toast x = Toast.makeText(FlightStatusActivity.this, "分享失败", Toast.LENGTH_SHORT);
                    x.show();
                    VdsAgent.showToast(x);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }
            });
        }
    }

    //从订阅列表进入时，返回订阅id、订阅状态是否改变和列表位置
    @Override
    public void onBackPressed() {
        // Back first closes a visible login dialog, and only leaves the screen when no dialog is
        // showing.
        if (dialogLoginFragment.isAdded() && !dialogLoginFragment.isHidden()) {
            closeLoginDialog();
        } else {
            if (getIntent().getStringExtra(FlightStatusActivity.ACTIVITY_SOURCE) != null && getIntent().getStringExtra(FlightStatusActivity.ACTIVITY_SOURCE).equals("subscribeList")) {
                // The result must be set before super.onBackPressed finishes the activity. The
                // position is whatever the caller passed in, or 0 when it passed none.
                Intent data = new Intent();
                data.putExtra("subscribe_id", presenter.getSubscribeId());
                data.putExtra("isChangeStatus", presenter.getChangeStatus());
                data.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(FlightStateListActivity.FLIGHT_STATUS_WATCH, data);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Umeng share SDK first, so share callbacks still arrive
        // when the request code is not the login one.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The login code is handled whatever resultCode is, because onLoginResult judges
            // success by the stored customer id.
            case FLIGHT_STATUS_LOGIN:
                onLoginResult();
                break;
        }
    }

    /**
     * Called both from a LoginActivity result and from the dialog's callback. It closes the dialog
     * and, only when a customer id is now stored, refreshes the user info and retries the follow.
     */
    private void onLoginResult() {
        // 隐藏登录弹窗
        closeLoginDialog();
        //登陆成功如果customerId不为空，执行关注
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            UserCommon.updateUserInfo(this);
            presenter.followFlight();
        }
    }

    @Override
    public void closeLoginDialog() {
        ActivityUtils.hideLoginFragment(dialogLoginFragment, this, fragmentBackgroundFl, blurBgIv);
    }

    /**
     * Whatever the flag says, this defers to onLoginResult, which checks the stored customer id
     * itself.
     */
    @Override
    public void loginResult(boolean result) {
        onLoginResult();
    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void goLoginActivity() {
        // 执行跳转到LoginActivity
        Intent intent = new Intent();
        intent.setClass(FlightStatusActivity.this, LoginActivity.class);
        // The FLIGHT_STATUS_LOGIN request code routes the result back through onActivityResult to
        // onLoginResult.
        startActivityForResult(intent, FLIGHT_STATUS_LOGIN);
    }

    public void addOrShowLoginFragment() {
        // Shows the login dialog over the blurred background. closeLoginDialog reverses this using
        // the same background views.
        ActivityUtils.addOrShowLoginFragment(dialogLoginFragment, this, fragmentBackgroundFl, containerCl, blurBgIv);
    }
}
