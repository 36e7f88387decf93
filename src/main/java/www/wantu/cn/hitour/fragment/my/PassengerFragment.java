/*
 * Shows a list in a RecyclerView using a LinearLayoutManager and a PassengerRecyclerViewAdapter
 * built over dataList. setPresenter has to be called before onCreateView, because initView hands
 * the presenter's value at that moment to the adapter's constructor.
 */
package www.wantu.cn.hitour.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.my.PassengerRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.my.MyPassengerAddressContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;

public class PassengerFragment extends BaseFragment implements MyPassengerAddressContract.passengerView {

    /**
     * Read once in initView when the adapter is created. A later setPresenter call changes this
     * field but not the adapter built from it.
     */
    private MyPassengerAddressContract.PassengerPresenter myPassengerPresent;

    @BindView(R.id.passenger_recycler_view) RecyclerView passengerRecyclerView;

    LinearLayoutManager passengerLayoutManager;
    PassengerRecyclerViewAdapter passengerRecyclerViewAdapter;
    /**
     * Starts empty and is passed to the adapter, so the list begins with no rows unless something
     * fills it.
     */
    List<Object> dataList = new ArrayList<>();

    public static PassengerFragment newInstance() {

        return new PassengerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_passenger_layout, container, false);
        // Binding must come before initView, which uses passengerRecyclerView.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        // 设置适配器
        passengerLayoutManager = new LinearLayoutManager(getActivity());
        // The activity is used as the adapter's context. The presenter and the list are passed in
        // as they are at this moment.
        passengerRecyclerViewAdapter = new PassengerRecyclerViewAdapter(getActivity(), myPassengerPresent, dataList);

        // 为RecyclerView绑定布局管理器和布局适配器
        passengerRecyclerView.setLayoutManager(passengerLayoutManager);
        // The layout manager is set before the adapter. The LinearLayoutManager here is created
        // with only a context, so it lays out items vertically.
        passengerRecyclerView.setAdapter(passengerRecyclerViewAdapter);
    }

    @Override
    public void setPresenter(MyPassengerAddressContract.PassengerPresenter myPassengerPresent) {
        this.myPassengerPresent = myPassengerPresent;
    }

}
