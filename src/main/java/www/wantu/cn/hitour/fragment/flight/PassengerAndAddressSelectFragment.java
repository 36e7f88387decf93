/*
 * Shows either the passenger list or the mailing-address list from the presenter's SaleInfo in one
 * RecyclerView inside the flight detail screen; currentType chooses which. The presenter must be
 * set before onCreateView, because initData reads SaleInfo from it. setPageType switches the mode,
 * and the next show through onHiddenChanged rebuilds the list and the title. dataList holds the
 * entries of the chosen kind followed by the type string as a final entry. Passenger selection,
 * editing and adding are sent back to FlightDetailActivity, while address selection is kept in the
 * is_selected flags of the SaleInfo address objects.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.adapter.filight.FlightPassengerAndAddressRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.DeliveryInfo;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;

public class PassengerAndAddressSelectFragment extends BaseFragment
        implements FlightDetailContract.PassengerAndAddressSelectView {

    /**
     * The two values of currentType; each one is also appended as the last entry of dataList.
     */
    public static final String TYPE_PASSENGER = "passenger";
    public static final String TYPE_ADDRESS = "address";
    @BindView(R.id.back_head_rl)
    RelativeLayout backHeadRl;
    @BindView(R.id.save_fl)
    FrameLayout saveFl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    /**
     * Mixed list of CustomerPassenger or CustomerAddress objects followed by one String. It is
     * created once in initData, and updateData then clears and refills it in place.
     */
    List<Object> dataList;
    FlightPassengerAndAddressRecyclerViewAdapter passengerAndAddressRecyclerViewAdapter;
    private FlightDetailContract.Presenter presenter;
    private Unbinder unbinder;
    SaleInfo saleInfo;
    DeliveryInfo deliveryInfo;
    List<CustomerPassenger> customerPassengers = new ArrayList<>();
    /**
     * Defaults to passenger mode and is changed only by setPageType.
     */
    public String currentType = TYPE_PASSENGER;

    public static PassengerAndAddressSelectFragment newInstance() {
        return new PassengerAndAddressSelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passenger_and_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Adds the status-bar height to a 120 dp header on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            backHeadRl.getLayoutParams().height = DensityUtil.dp2px(getActivity(), 120.0F) + ActivityUtils.getStatusBarHeight(getActivity());
        }
        // initData must run before initView, which hands dataList and saleInfo to the adapter.
        // initView must run before initEvent, which sets a listener on that adapter.
        initData();
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown, the list is rebuilt from saleInfo and the title is set
        // for the current type, which picks up a type change made by setPageType and any edits to
        // the lists.
        if(!hidden){
            updateData();
            if (currentType.equals(TYPE_PASSENGER)){
                titleTv.setText("乘机人信息");
            }else{
                titleTv.setText("邮寄地址");
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Rebuilds the rows for currentType and redraws them. For example, two passengers give
     * [passenger1, passenger2, "passenger"]. It needs initData and initView to have run, because
     * dataList, saleInfo and the adapter are set there.
     */
    public void updateData(){
        dataList.clear();
        if (currentType.equals(TYPE_PASSENGER)) {
            dataList.addAll(saleInfo.customer_passenger);
            dataList.add(TYPE_PASSENGER);
        } else {
            dataList.addAll(saleInfo.customer_address);
            dataList.add(TYPE_ADDRESS);
        }
        passengerAndAddressRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initData() {
        // Reads from the presenter, so setPresenter must be called before the view is created.
        saleInfo = presenter.getSaleInfo();
        deliveryInfo = presenter.getDeliveryInfo();
        dataList = new ArrayList<>();
        if (currentType.equals(TYPE_PASSENGER)) {
            dataList.addAll(saleInfo.customer_passenger);
            dataList.add(TYPE_PASSENGER);
        } else {
            dataList.addAll(saleInfo.customer_address);
            dataList.add(TYPE_ADDRESS);
        }
    }

    private void initView() {
        passengerAndAddressRecyclerViewAdapter = new FlightPassengerAndAddressRecyclerViewAdapter(getActivity(), dataList, saleInfo);
        listRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRv.setAdapter(passengerAndAddressRecyclerViewAdapter);
        if (currentType.equals(TYPE_PASSENGER)) {
            titleTv.setText("乘机人信息");
        } else {
            titleTv.setText("邮寄地址");
        }
    }

    private void initEvent() {
        backHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((FlightDetailActivity)getActivity()).hidePassengerAndAddressSelectFragment();
            }
        });
        passengerAndAddressRecyclerViewAdapter.setOnItemClickListener(new FlightPassengerAndAddressRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(CustomerAddress customerAddress) {
                // Address taps only take effect in address mode.
                if (currentType.equals(TYPE_ADDRESS)){
                    //返回选中的地址
                    if (!customerAddress.is_selected) {
                        for (CustomerAddress customerAddress1 : saleInfo.customer_address) {
                            customerAddress1.is_selected = false;
                        }
                        customerAddress.is_selected = true;
                        passengerAndAddressRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }

            // Passenger selection goes to the activity's presenter instead of being handled here.
            @Override
            public void onClickPassenger(CustomerPassenger customerPassenger) {
                //返回选中的乘机人
                ((FlightDetailActivity)getActivity()).flightDetailPresenter.selectPassenger(customerPassenger);
            }

            @Override
            public void goEdit(int position) {
                // position indexes dataList, so it must point at an object row; the cast relies on
                // currentType matching what was put into the list.
                FlightDetailActivity flightDetailActivity = (FlightDetailActivity)getActivity();
                if (currentType.equals(TYPE_PASSENGER)){
                    flightDetailActivity.editPassenger((CustomerPassenger) dataList.get(position));
                }else{
                    flightDetailActivity.editAddress((CustomerAddress) dataList.get(position));
                }
            }

            @Override
            public void addNew() {
                if (currentType.equals(TYPE_PASSENGER)){
                    // A new passenger is created with ticket_id set to "2" before it goes to the
                    // editor; a new address is passed in empty.
                    CustomerPassenger customerPassenger = new CustomerPassenger();
                    customerPassenger.ticket_id = "2";
                    ((FlightDetailActivity)getActivity()).editPassenger(customerPassenger);
                }else{
                    ((FlightDetailActivity) getActivity()).editAddress(new CustomerAddress());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscription follows the resume and pause cycle; a null presenter skips it.
        if (presenter != null) {
            presenter.subscribe();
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
        // Pairs with the bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only stores the type. The list and title follow it on creation, or on the next show through
     * onHiddenChanged.
     */
    @Override
    public void setPageType(String passengerAndAddressType) {
        this.currentType = passengerAndAddressType;
    }
}
