/*
 * Shows a passenger or address list in a RecyclerView in the same way as
 * PassengerAndAddressSelectFragment, but without a header or presenter: the caller supplies the
 * mode and the SaleInfo through setData. setData fills dataList directly, so if it is called
 * before onCreateView, the adapter built in initView already has rows. updateData later rebuilds
 * the rows and redraws them, which needs both saleInfo and the adapter to exist. Taps are
 * forwarded to FlightDetailActivity for selecting a passenger, editing or adding, and address
 * selection is stored in the is_selected flags of the SaleInfo addresses.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.adapter.filight.FlightPassengerAndAddressRecyclerViewAdapter;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.DeliveryInfo;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;

public class PassengerAndAddressSelectListFragment extends BaseFragment {

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    /**
     * Created together with the fragment, so setData can fill it before any view exists.
     * Afterwards it is cleared and refilled in place.
     */
    List<Object> dataList = new ArrayList<>();
    FlightPassengerAndAddressRecyclerViewAdapter passengerAndAddressRecyclerViewAdapter;
    private Unbinder unbinder;
    SaleInfo saleInfo;
    DeliveryInfo deliveryInfo;
    /**
     * Takes the mode constants of PassengerAndAddressSelectFragment and is set only by setData.
     */
    private String currentType = PassengerAndAddressSelectFragment.TYPE_PASSENGER;
    List<CustomerPassenger> customerPassengers = new ArrayList<>();

    public static PassengerAndAddressSelectListFragment newInstance() {
        return new PassengerAndAddressSelectListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passenger_and_address_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must come before initEvent, because the listener is set on the adapter that
        // initView creates.
        initData();
        initView();
        initEvent();
        return view;
    }

    private void initData() {

    }

    private void initEvent() {
        passengerAndAddressRecyclerViewAdapter.setOnItemClickListener(new FlightPassengerAndAddressRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(CustomerAddress customerAddress) {
                // Only address mode handles this tap.
                if (currentType.equals(PassengerAndAddressSelectFragment.TYPE_ADDRESS)){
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

            @Override
            public void onClickPassenger(CustomerPassenger customerPassenger) {
                //返回选中的乘机人
                ((FlightDetailActivity)getActivity()).flightDetailPresenter.selectPassenger(customerPassenger);
            }

            @Override
            public void goEdit(int position) {
                // position is an index into dataList and is cast to the type that currentType
                // implies.
                FlightDetailActivity flightDetailActivity = (FlightDetailActivity)getActivity();
                if (currentType.equals(PassengerAndAddressSelectFragment.TYPE_PASSENGER)){
                    flightDetailActivity.editPassenger((CustomerPassenger) dataList.get(position));
                }else{
                    flightDetailActivity.editAddress((CustomerAddress) dataList.get(position));
                }
            }

            @Override
            public void addNew() {
                // New passengers get ticket_id "2"; new addresses are passed in empty.
                if (currentType.equals(PassengerAndAddressSelectFragment.TYPE_PASSENGER)){
                    CustomerPassenger customerPassenger = new CustomerPassenger();
                    customerPassenger.ticket_id = "2";
                    ((FlightDetailActivity)getActivity()).editPassenger(customerPassenger);
                }else{
                    ((FlightDetailActivity) getActivity()).editAddress(new CustomerAddress());
                }
            }
        });
    }

    private void initView() {
        // Receives the dataList and saleInfo stored by setData, if setData has already run.
        passengerAndAddressRecyclerViewAdapter = new FlightPassengerAndAddressRecyclerViewAdapter(getActivity(), dataList, saleInfo);
        listRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRv.setAdapter(passengerAndAddressRecyclerViewAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Does the same rebuild as setData with the stored mode and data, and also notifies the
     * adapter, so it must run after onCreateView.
     */
    public void updateData() {
        dataList.clear();
        if (currentType.equals(PassengerAndAddressSelectFragment.TYPE_PASSENGER)) {
            dataList.addAll(saleInfo.customer_passenger);
            dataList.add(PassengerAndAddressSelectFragment.TYPE_PASSENGER);
        } else {
            dataList.addAll(saleInfo.customer_address);
            dataList.add(PassengerAndAddressSelectFragment.TYPE_ADDRESS);
        }
        passengerAndAddressRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the mode and data and rebuilds dataList without notifying the adapter. For example,
     * address mode with one address gives [address, "address"]. For the rows to show, call
     * updateData afterwards or create the view after this call.
     */
    public void setData(String passengerAndAddressType, SaleInfo saleInfo, DeliveryInfo deliveryInfo) {
        this.currentType = passengerAndAddressType;
        this.saleInfo = saleInfo;
        this.deliveryInfo = deliveryInfo;
        dataList.clear();
        if (currentType.equals(PassengerAndAddressSelectFragment.TYPE_PASSENGER)) {
            dataList.addAll(saleInfo.customer_passenger);
            dataList.add(PassengerAndAddressSelectFragment.TYPE_PASSENGER);
        } else {
            dataList.addAll(saleInfo.customer_address);
            dataList.add(PassengerAndAddressSelectFragment.TYPE_ADDRESS);
        }
    }
}
