/*
 * Shows a price breakdown list for the booking held by the shared FlightDetailContract presenter.
 * dataList mixes the presenter's selected passengers with the String markers defined here, and
 * FlightPriceDetailRecyclerViewAdapter receives that list along with the presenter, trip_type and
 * is_domestic from the activity intent. setPresenter has to run before onCreateView, because
 * initData calls the presenter without a null check. The rows are rebuilt each time the fragment
 * is shown again, and the back header calls FlightDetailActivity.hidePriceDetailFragment, so the
 * host has to be that activity.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.adapter.filight.FlightPriceDetailRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;

public class PriceDetailFragment extends BaseFragment implements FlightDetailContract.PriceDetailView {

    @BindView(R.id.save_fl)
    FrameLayout saveFl;
    @BindView(R.id.back_head_rl)
    RelativeLayout backHeadRl;
    @BindView(R.id.price_detail_rv)
    RecyclerView priceDetailRv;


    FlightPriceDetailRecyclerViewAdapter flightPriceDetailRecyclerViewAdapter;
    private Unbinder unbinder;

    private FlightDetailContract.Presenter presenter;

    /**
     * Public marker strings that are stored as row entries in dataList next to the passenger
     * objects.
     */
    public static final String DISCOUNT = "discount";
    public static final String NEED_ITINERARY = "NeedItinerary";
    public static final String TOTAL_PRICE = "totalPrice";

    private String trip_type;
    private boolean is_domestic;

    List<Object> dataList = new ArrayList<>();

    public PriceDetailFragment() {
        // Required empty public constructor
    }

    public static PriceDetailFragment newInstance() {
        PriceDetailFragment fragment = new PriceDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_flight_price_detail, container, false);
        unbinder = ButterKnife.bind(this, v);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            backHeadRl.getLayoutParams().height = DensityUtil.dp2px(getActivity(),120f) + ActivityUtils.getStatusBarHeight(getActivity());
        }

        //init data
        trip_type = getActivity().getIntent().getStringExtra("trip_type");
        // is_domestic defaults to true when the intent lacks the extra, while trip_type is then
        // null.
        is_domestic = getActivity().getIntent().getBooleanExtra("is_domestic", true);
        initData();
        //init view and set adapter
        initView();
        //init Event
        initEvent();

        return v;
    }

    /**
     * The row order is fixed: passengers first, then the itinerary marker if one is needed, then
     * the discount marker only when a coupon is selected, and TOTAL_PRICE last, which is always
     * present. For example, two passengers with an itinerary and no coupon give four rows ending
     * NEED_ITINERARY, TOTAL_PRICE.
     */
    private void initData(){
        dataList.clear();
        if(presenter.getSelectedPassenger() != null){
            dataList.addAll(presenter.getSelectedPassenger());
        }
        if(presenter.getIsNeedItinerary()){
            dataList.add(NEED_ITINERARY);
        }
        if(presenter.getSelectedCoupon() != null){
            dataList.add(DISCOUNT);
        }
        dataList.add(TOTAL_PRICE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Rebuilding on every show brings in passenger, itinerary or coupon changes made while the
        // fragment was hidden; the adapter still holds the same dataList object.
        if(!hidden){
            initData();
            flightPriceDetailRecyclerViewAdapter.notifyDataSetChanged();
        }
        super.onHiddenChanged(hidden);
    }

    private void initView(){
        flightPriceDetailRecyclerViewAdapter = new FlightPriceDetailRecyclerViewAdapter(getActivity(), dataList, presenter, is_domestic, trip_type);
        priceDetailRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        priceDetailRv.setAdapter(flightPriceDetailRecyclerViewAdapter);
    }

    private void initEvent(){
        backHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ((FlightDetailActivity)getActivity()).hidePriceDetailFragment();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Subscription follows onResume and onPause and is skipped while presenter is still null.
        if(null != presenter){
            presenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(null != presenter){
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
