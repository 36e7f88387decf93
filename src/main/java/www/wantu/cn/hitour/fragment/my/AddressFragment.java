/*
 * Shows a vertical RecyclerView list as the address view of the passenger-and-address contract.
 * onCreateView inflates the layout, binds the recycler view field and then builds a linear layout
 * manager and an adapter that receives the activity, the current presenter and the data list.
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
import www.wantu.cn.hitour.adapter.my.AddressRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.my.MyPassengerAddressContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;

public class AddressFragment extends BaseFragment implements MyPassengerAddressContract.addressView {

    private AddressRecyclerViewAdapter addressRecyclerViewAdapter;
    private LinearLayoutManager addressLayoutManager;
    /**
     * Handed to the adapter in initView; it starts empty and no code in this class adds to it.
     */
    private List<Object> dataList = new ArrayList<>();
    /**
     * Set through setPresenter; the adapter receives whatever value this holds when initView runs,
     * so setPresenter must be called before onCreateView for the adapter to see a presenter.
     */
    private MyPassengerAddressContract.AddressPresenter presenter;
    @BindView(R.id.address_recycler_view)
    RecyclerView addressRv;

    public static AddressFragment newInstance() {
        return new AddressFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_layout, container,false);
        // Binding must come before initView, which reads addressRv.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView(){
        addressLayoutManager = new LinearLayoutManager(getActivity());
        addressRecyclerViewAdapter = new AddressRecyclerViewAdapter(getActivity(),presenter, dataList);
        addressRv.setLayoutManager(addressLayoutManager);
        addressRv.setAdapter(addressRecyclerViewAdapter);
    }

    @Override
    public void setPresenter(MyPassengerAddressContract.AddressPresenter presenter) {
        this.presenter = presenter;
    }
}
