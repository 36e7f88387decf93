/*
 * Shows the user's orders in a RecyclerView under a row of five tab labels, of which the code
 * keeps exactly one selected. onCreateView binds the views, then initView selects the all-orders
 * tab and gives the adapter a list that the fragment owns. showOrderList later refills that same
 * list in place. A presenter must arrive through setPresenter before the first resume, because
 * onResume subscribes it and onPause unsubscribes it. Tab clicks go through onViewClicked to
 * selectTab.
 */
package www.wantu.cn.hitour.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.home.OrderListRvAdapter;
import www.wantu.cn.hitour.contract.home.HomeContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.model.http.entity.order.Order;

/**
 * View half of the order-list contract: the presenter drives it by calling showOrderList.
 */
public class HomeOrderListFragment extends BaseFragment implements
        HomeContract.OrderListView {

    @BindView(R.id.order_list_rv)
    RecyclerView orderListRv;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.no_order_tv)
    TextView noOrderTv;
    @BindView(R.id.all_order_tv)
    TextView allOrderTv;
    @BindView(R.id.to_be_use_order_tv)
    TextView toBeUseOrderTv;
    @BindView(R.id.unpaid_order_tv)
    TextView unpaidOrderTv;
    @BindView(R.id.process_order_tv)
    TextView processOrderTv;
    @BindView(R.id.refund_order_tv)
    TextView refundOrderTv;

    /**
     * Built once in initView around orderList; it reads that list directly, so the list must only
     * be mutated, never replaced.
     */
    private OrderListRvAdapter orderListRvAdapter;
    private List<Order> orderList;
    /**
     * Set only through setPresenter and dereferenced without a check in onResume and onPause.
     */
    private HomeContract.OrderListPresenter presenter;
    private Unbinder unbinder;

    /**
     * Tab type codes from 1 to 5, which onViewClicked passes to selectTab along with the matching
     * label.
     */
    public static final int TYPE_ALL_ORDER = 1;
    public static final int TYPE_TO_BE_USE_ORDER = 2;
    public static final int TYPE_UNPAID_ORDER = 3;
    public static final int TYPE_PROCESS_ORDER = 4;
    public static final int TYPE_REFUND_ORDER = 5;

    public static HomeOrderListFragment newInstance() {
        HomeOrderListFragment fragment = new HomeOrderListFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_order_list, container, false);
        // Binding has to come before initView, which touches the bound views; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvents();
        return view;
    }

    private void initView() {
        // The all-orders tab starts selected, so the tab row begins in the same state that
        // selectTab(allOrderTv, TYPE_ALL_ORDER) would leave.
        allOrderTv.setSelected(true);
        orderListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This list is the one shared with the adapter; showOrderList changes its contents but
        // never swaps the reference.
        orderList = new ArrayList<>();
        orderListRvAdapter = new OrderListRvAdapter(getActivity(), orderList);
        orderListRv.setAdapter(orderListRvAdapter);
    }

    private void initEvents() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Relies on setPresenter having run first, otherwise this throws a NullPointerException.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the old view tree is not held after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(HomeContract.OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showOrderList(List<Order> list) {
        // Clearing before adding replaces the contents rather than appending: a new list of 3
        // orders shown over 5 old ones leaves exactly 3.
        orderList.clear();
        orderList.addAll(list);
        // A full data-set notification, because the contents may have changed entirely.
        orderListRvAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.all_order_tv, R.id.to_be_use_order_tv, R.id.unpaid_order_tv,
            R.id.process_order_tv, R.id.refund_order_tv})
    public void onViewClicked(View view) {
        // Maps the clicked view's id to its label field and type code; an unknown id does nothing.
        switch (view.getId()) {
            case R.id.all_order_tv:
                selectTab(allOrderTv, TYPE_ALL_ORDER);
                break;
            case R.id.to_be_use_order_tv:
                selectTab(toBeUseOrderTv, TYPE_TO_BE_USE_ORDER);
                break;
            case R.id.unpaid_order_tv:
                selectTab(unpaidOrderTv, TYPE_UNPAID_ORDER);
                break;
            case R.id.process_order_tv:
                selectTab(processOrderTv, TYPE_PROCESS_ORDER);
                break;
            case R.id.refund_order_tv:
                selectTab(refundOrderTv, TYPE_REFUND_ORDER);
                break;
            default:
                break;
        }
    }

    /**
     * Deselects all five labels and then selects the given one, which is how the single-selection
     * rule is kept.
     */
    private void selectTab(TextView tv, int type) {
        allOrderTv.setSelected(false);
        toBeUseOrderTv.setSelected(false);
        unpaidOrderTv.setSelected(false);
        processOrderTv.setSelected(false);
        refundOrderTv.setSelected(false);
        tv.setSelected(true);
    }
}
