/*
 * Shows a flight's details and booking form as one RecyclerView list and acts as the view half of
 * FlightDetailContract. The presenter, handed in through setPresenter, pushes item lists that
 * replace or edit the shared dataList, which the adapter renders. Adapter clicks are forwarded
 * back to the presenter. Scrolling fades in a header bar, and a bottom bar switches between a
 * booking button and a pay bar showing price and fund text. Calling customer service goes through
 * a runtime CALL_PHONE permission check, and the share button builds a title and link from the
 * outbound segments and the host intent's extras.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.adapter.filight.FlightDetailRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.flight.AdditionalRouting;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.product.RecommendProduct;

/**
 * 机票详情fragment
 */

public class FlightDetailFragment extends BaseFragment implements FlightDetailContract.View {
    public static final String ITERNATIONAL_REFUND_CHANGE = "国际退改签";
    public static final String CONTACT_INFO = "联系人信息";
    public static final String MAIL_ITINERARY = "邮寄行程单";
    public static final String AIRPORT_INFO = "机票信息";
    public static final String PASSENGER_INFO = "乘机人信息";
    public static final String INSURANCE_AND_REIMBURSEMENT_VOUCHER = "保险与报销凭证";
    public static final String COUPON_INFO = "优惠抵扣";
    public static final String POSITION_INFO = "舱位信息";
    @BindView(R.id.header_back_icon_iv)
    ImageView headerBackIconIv;
    @BindView(R.id.header_back_icon_rl)
    RelativeLayout headerBackIconRl;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.header_share_icon_rl)
    RelativeLayout headerShareIconRl;
    @BindView(R.id.status_bar_view1)
    View statusBarView1;
    @BindView(R.id.status_bar_view2)
    View statusBarView2;
    @BindView(R.id.detail_header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.flight_detail_rv)
    RecyclerView flightDetailRv;
    @BindView(R.id.show_price_rl)
    RelativeLayout showPriceLl;
    @BindView(R.id.show_price_tv)
    TextView showPriceTv;
    @BindView(R.id.fund_price_tv)
    TextView fundPriceTv;
    @BindView(R.id.booking_flight_tv)
    TextView bookingFlightTv;
    @BindView(R.id.go_pay_fl)
    FrameLayout goPayFl;
    @BindView(R.id.booking_flight_fl)
    FrameLayout bookingFlightFl;
    @BindView(R.id.pay_fl)
    FrameLayout payFl;
    /**
     * Public so outside code can reach the adapter; it renders dataList, the list instance it was
     * given in initView.
     */
    public FlightDetailRecyclerViewAdapter flightDetailRecyclerViewAdapter;
    private List<AdditionalRouting> mMorePositionList;
    int titleCityH;                   //头布局城市block的高度
    /**
     * The one list instance shared with the adapter; every method here edits it in place and then
     * notifies the adapter, and never reassigns it, so the adapter keeps seeing the current
     * contents.
     */
    private List<Object> dataList = new ArrayList<>();
    private FlightDetailContract.Presenter presenter;
    private Unbinder unbinder;
    private String trip_type;  // "1"单程，其余为往返
    private boolean is_domestic;  // 国内/国际标志
    public LinearLayoutManager flightDetailLinearLayoutManager;

    /**
     * Tags the CALL_PHONE request so onRequestPermissionsResult can tell its own result apart from
     * others.
     */
    private final int REQUEST_CODE = 0x1001;
    private int marginTop = 0;


    public static FlightDetailFragment newInstance() {
        return new FlightDetailFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read from the host activity's intent; is_domestic falls back to true when the extra is
        // missing, which also decides the phone number, the share link and the bottom-bar
        // behaviour.
        trip_type = getActivity().getIntent().getStringExtra("trip_type");
        is_domestic = getActivity().getIntent().getBooleanExtra("is_domestic", true);
        // initView must run before initEvent, because initEvent attaches listeners to the adapter
        // and RecyclerView that initView creates.
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        // 状态栏占位高度设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets both placeholder views to the status bar height on KitKat and later, so content
            // sits below the status bar.
            statusBarView1.getLayoutParams().height = ActivityUtils.getStatusBarHeight(getActivity());
            statusBarView2.getLayoutParams().height = ActivityUtils.getStatusBarHeight(getActivity());
        }

        flightDetailLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets the presenter reference as it stands at this moment; a later
        // setPresenter call changes only this fragment's field.
        flightDetailRecyclerViewAdapter = new FlightDetailRecyclerViewAdapter(getActivity(), presenter, dataList);
        flightDetailRv.setLayoutManager(flightDetailLinearLayoutManager);
        flightDetailRv.setAdapter(flightDetailRecyclerViewAdapter);

        // The header starts fully transparent and is faded in by the scroll listener below.
        headerLayout.setAlpha(0);
        //头部城市布局的高度
        titleCityH = DensityUtil.dp2px(getActivity(), 104);

        flightDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //第一项可见时，按其滚出的距离渐变头部透明度
                if (flightDetailLinearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    View itemView = flightDetailLinearLayoutManager.findViewByPosition(0);
                    // Alpha follows how far item 0 has scrolled up, out of half the header height;
                    // for example, with a 200px header and item 0 at y = -50, alpha is 50 / 100 =
                    // 0.5, and from -100 upward it stays at 1.
                    if (-itemView.getY() < headerLayout.getHeight() * 0.5) {
                        headerLayout.setAlpha((float) ((-itemView.getY()) / (headerLayout.getHeight() * 0.5)));
                    } else {
                        headerLayout.setAlpha(1f);
                    }
                } else {
                    headerLayout.setAlpha(1f);
                }

                // Any scroll leaves passenger delete mode and redraws the list, so no swiped-open
                // delete buttons stay visible.
                if (flightDetailRecyclerViewAdapter.isPassengerDeleteMode) {
                    flightDetailRecyclerViewAdapter.isPassengerDeleteMode = false;
                    flightDetailRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });

        // Both bottom bars start hidden; setBookingFlightTvText or the fill-in list methods reveal
        // one later.
        bookingFlightFl.setVisibility(View.GONE);
        payFl.setVisibility(View.GONE);
    }

    private void initEvent() {
        // Lets rows built on SwipeItemLayout respond to swipe gestures inside this RecyclerView.
        flightDetailRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        // Each adapter callback goes straight to the presenter; the strings "passenger" and
        // "address" choose which full list the presenter opens.
        flightDetailRecyclerViewAdapter.setOnItemClickListener(new FlightDetailRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void showInsuranceInfo(RecommendProduct product) {
                presenter.showInfoFragment(product.name, product.service_include);
            }

            @Override
            public void selectPassenger(CustomerPassenger passenger) {
                presenter.selectPassenger(passenger);
            }

            @Override
            public void showAllPassenger() {
                presenter.showPassengerAndAddressView("passenger");
            }

            @Override
            public void showAllAddress() {
                presenter.showPassengerAndAddressView("address");
            }
        });

        flightDetailRecyclerViewAdapter.setOnCallClickListener(new FlightDetailRecyclerViewAdapter.OnCallClickListener() {
            @Override
            public void call() {
                // 拨打客服热线
                requestPermission();
            }
        });
    }

    //用动态权限申请打电话权限，已授权时弹框确认拨打
    private void requestPermission() {
        // Three outcomes: if the permission is denied and a rationale is due, the app settings
        // page opens; if it is denied with no rationale due, the system prompt is shown; if it is
        // already granted, a confirmation dialog is shown.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, the user is sent to this app's system settings page instead
            // of being asked again, and the method returns without dialing.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CALL_PHONE)) {

                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                //跳转到系统设置权限页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The settings screen expects a "package:<name>" URI naming this app.
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
                return;
            } else {
                //申请授权
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
            }
        } else {
            // The number shown depends on is_domestic, following the same split that callPhone
            // uses to choose the number it dials.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            if (is_domestic) {
                builder.setMessage("拨打电话 400-000-0000");
            } else {
                builder.setMessage("拨打电话 0086-0000-0000-000");
            }
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callPhone();
                }
            });
            // Cancel only closes the dialog; nothing is dialed.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            builder.show();
        }

    }

    /**
     * Left empty; this view does nothing when the presenter asks it to update the passenger
     * header.
     */
    @Override
    public void updatePassengerSelectHeader() {

    }

    //拨打客服电话，需已授予打电话权限
    private void callPhone() {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE must be granted.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        if (is_domestic) {
            intent.setData(Uri.parse("tel:4000000000"));
        } else {
            intent.setData(Uri.parse("tel:008600000000000"));
        }
        // The permission is checked again here because this method is reached both from the dialog
        // and from the permission callback; without the grant, nothing starts.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {

            startActivity(intent);
        }
    }

    //授权回调的
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores results for other request codes; the length check guards against an empty result
        // array.
        if (requestCode == REQUEST_CODE) {
            // A fresh grant dials at once through callPhone, without the confirmation dialog that
            // requestPermission shows when the permission was already held.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //如果点击了开启权限
                callPhone();
            } else {

                Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe here pairs with unSubscribe in onPause, so presenter work only runs while the
        // fragment is resumed; without a presenter, control passes to
        // ActivityUtils.restartAfterRecycle.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be
        // touched after this.
        unbinder.unbind();
    }


    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showFlightDetail(List<Object> list) {
        // Replaces the whole list in place, then refreshes the adapter before the title is set.
        dataList.clear();
        dataList.addAll(list);
        flightDetailRecyclerViewAdapter.notifyDataSetChanged();
        // The title joins the first outbound segment's departure city and the last outbound
        // segment's arrival city; for example, segments A→B and B→C give "A-C". The list must be
        // non-empty and hold FlightSegment objects.
        FlightSegment fs = (FlightSegment) presenter.getGoAirportInfo().get(0);
        FlightSegment fs2 = (FlightSegment) presenter.getGoAirportInfo().get(presenter.getGoAirportInfo().size() - 1);
        String string = fs.getDeparture_airport().getCity().getCity_cn_name() + "-" + fs2.getArrival_airport().getCity().getCity_cn_name();
        headerTitleTv.setText(string);
    }

    @Override
    public void showFillInInfoList(List<Object> list) {
        bookingFlightFl.setVisibility(View.GONE);
        // Entering the fill-in form swaps the booking button for the pay bar.
        payFl.setVisibility(View.VISIBLE);
        dataList.clear();
        dataList.addAll(list);
        flightDetailRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFillInInfoListNoScroll(List<Object> list) {
        bookingFlightFl.setVisibility(View.GONE);
        payFl.setVisibility(View.VISIBLE);
        dataList.clear();
        dataList.addAll(list);
        flightDetailRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSelectedPassengerItem(CustomerPassenger customerPassenger, int position) {
        // Inserting at position shifts later rows down by one; position must lie within 0 to
        // dataList.size().
        dataList.add(position, customerPassenger);
        flightDetailRecyclerViewAdapter.notifyItemInserted(position);
    }

    @Override
    public void deleteSelectedPassengerItem(CustomerPassenger customerPassenger) {
        // indexOf matches by equals and finds the first equal entry; -1 means the passenger is not
        // listed, and nothing changes.
        int position = dataList.indexOf(customerPassenger);
        if (position > -1) {
            dataList.remove(customerPassenger);
            flightDetailRecyclerViewAdapter.notifyItemRemoved(position);
            flightDetailRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateSelectedPassengerItem(CustomerPassenger customerPassenger) {
        flightDetailRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPayFrameLayout(String cost) {

        // Shows the initial cost; tapping the price does nothing until updatePayFrameLayout
        // attaches the price-detail handler.
        showPriceTv.setText(cost);
        showPriceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        goPayFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addOrder();
            }
        });
    }

    @Override
    public void updatePayFrameLayout() {
        // With no total price, "--" is shown and both click listeners are removed, so neither the
        // price detail nor order creation can be triggered.
        if (!TextUtils.isEmpty(presenter.getTotalPrice())) {
            String s = "¥" + presenter.getTotalPrice();
            showPriceTv.setText(s);
            // Casts the host to FlightDetailActivity to open its price-detail fragment, so this
            // fragment must be hosted there.
            showPriceLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展示价格明细
                    ((FlightDetailActivity) getActivity()).addOrShowPriceDetailFragment();
                }
            });
            goPayFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.addOrder();
                }
            });
        } else {
            showPriceTv.setText("--");
            showPriceLl.setOnClickListener(null);
            goPayFl.setOnClickListener(null);
        }

        // Builds the fund label, for example a total fund of "20" becomes "返20基金"; an empty value
        // clears the text.
        if (!TextUtils.isEmpty(presenter.getTotalFund())) {
            String s = "返" + presenter.getTotalFund() + "基金";
            fundPriceTv.setText(s);
        } else {
            fundPriceTv.setText("");
        }

    }

    @Override
    public void updateDataChange(int position) {
        if (position == -1) {
            flightDetailRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            flightDetailRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setBookingFlightTvText(String titleName) {
        // Domestic flights only hide the pay bar and leave the booking bar as it is; international
        // flights show the booking bar with the given title, and tapping it asks the presenter for
        // the fill-in data.
        if (is_domestic){
            payFl.setVisibility(View.GONE);

        }else {
            bookingFlightFl.setVisibility(View.VISIBLE);
            payFl.setVisibility(View.GONE);
            bookingFlightFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getFillInInfoData();
                }
            });
            bookingFlightTv.setText(titleName);
        }

    }


    /**
     * ButterKnife routes clicks from both header buttons here.
     */
    @OnClick({R.id.header_back_icon_rl, R.id.header_share_icon_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_back_icon_rl:
                getActivity().onBackPressed();
                break;
            case R.id.header_back_icon_white_rl:

                break;
            case R.id.header_share_icon_rl:
                shareFlight();
                break;

        }
    }

    // 分享机票
    private void shareFlight() {
        // The title and link come from the presenter's segment lists plus the trip_type and
        // routing id values from the host intent.
        String title;
        String shareUrl;
        // 出发城市
        FlightSegment firstSegment = (FlightSegment) presenter.getGoAirportInfo().get(0);
        FlightSegment lastSegment = (FlightSegment) presenter.getGoAirportInfo().get(presenter.getGoAirportInfo().size() - 1);
        String startPlace = firstSegment.getDeparture_airport().getCity().getCity_cn_name();
        // 到达城市
        String endPlace = lastSegment.getArrival_airport().getCity().getCity_cn_name();
        // The departure time string is parsed by date4j DateTime, and YYYY, MM and DD in the
        // format pattern become year, month and day.
        String date = new DateTime(firstSegment.getDep_time()).format("YYYY年MM月DD日");
        // Only "1" counts as one-way; any other value, including null, is treated as a round trip
        // and also reads the first return segment's date.
        if (TextUtils.equals(trip_type, "1")) {
            title = date + "," + startPlace + "到" + endPlace + "的机票";
        } else {
            FlightSegment firstSegmentBack = (FlightSegment) presenter.getBackAirportInfo().get(0);
            String back_date = new DateTime(firstSegmentBack.getDep_time()).format("YYYY年MM月DD日");
            title = date + "-" + back_date + "," + startPlace + "往返" + endPlace + "的机票";
        }
        // Which of these three intent extras ends up in the link depends on the domestic flag and
        // the trip type below.
        String routing_id = getActivity().getIntent().getStringExtra("routing_id");
        String routing_id_go = getActivity().getIntent().getStringExtra("from_routing_id");
        String routing_id_back = getActivity().getIntent().getStringExtra("ret_routing_id");
        // Domestic one-way uses routing_id on the checkout path, domestic round trip joins the
        // outbound and return ids, and international uses routing_id whatever the trip type.
        if (is_domestic) {
            if (TextUtils.equals(trip_type, "1")) {
                shareUrl = "https://m.travel-app.example/v2/m/flight/checkout/routing_ids/" + routing_id + "?utm_source=wt_app&utm_medium=app";
            } else {
                shareUrl = "https://m.travel-app.example/v2/m/flight/detail/routing_ids/" + routing_id_go + "/" + routing_id_back + "?utm_source=wt_app&utm_medium=app";
            }
        } else {
            shareUrl = "https://m.travel-app.example/v2/m/flight/detail/routing_ids/" + routing_id + "?utm_source=wt_app&utm_medium=app";
        }
        // 开启分享
        UmengShareUtils.share(getActivity(), shareUrl, "https://img.travel-app.example/fbf4fdf58693d8992ea69bfb7d8a773b.jpg",
                "示例出行", title, new UMShareListener() {
                    // Only a completed share or an error shows a toast; cancel and start are
                    // ignored.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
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
