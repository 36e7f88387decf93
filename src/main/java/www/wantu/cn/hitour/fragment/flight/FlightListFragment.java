/*
 * Shows flight search results in two RecyclerViews, an outbound (or one-way) list and a return
 * list, with only one of them visible at a time. Search parameters are read from the host
 * activity's intent when the view is created. The presenter pushes ticket lists in through the
 * display and update methods. It is subscribed in onResume and unsubscribed in onPause. A click on
 * the outbound list either opens FlightDetailActivity or, for a round trip, records the chosen
 * outbound flight so that the return list and later detail requests can use it.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.activity.flight.FlightListActivity;
import www.wantu.cn.hitour.adapter.filight.FlightBackListRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.filight.FlightListRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightListContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightTicket;

public class FlightListFragment extends BaseFragment implements FlightListContract.FlightListView {
    private FlightListContract.Presenter presenter;
    private Unbinder unbinder;
    public static final int SHOW_LIST_TYPE_GO = 1;   // 显示单程或者往返中去程列表
    public static final int SHOW_LIST_TYPE_BACK = 2; // 显示返程列表

    /**
     * Most of these are filled from the intent in onCreateView; tour_date_start and
     * from_routing_id stay null until an outbound flight is picked on a round trip, and the
     * return-list clicks read them.
     */
    String fromCity, tripType, tour_date_start, arrivalCity, fromDate, retDate, from_routing_id;
    boolean is_domestic;
    /**
     * Typed as Object because the return list holds FlightTicket items for domestic trips and
     * FlightRoute items for international ones; the adapters receive these list objects, and the
     * display methods refill them in place instead of reassigning them.
     */
    List<Object> flightTickets = new ArrayList<>();
    List<Object> backFlightTickets = new ArrayList<>();

    public static FlightListFragment newInstance() {
        return new FlightListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_flight_list_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        // is_domestic falls back to true when the extra is absent.
        Intent intent = getActivity().getIntent();
        fromCity = intent.getStringExtra("from_city");
        tripType = intent.getStringExtra("trip_type");
        arrivalCity = intent.getStringExtra("arrival_city");
        fromDate = intent.getStringExtra("from_date");
        retDate = intent.getStringExtra("ret_date");
        is_domestic = intent.getBooleanExtra("is_domestic", true);
        // Must run after ButterKnife.bind, because initView uses the bound RecyclerViews and the
        // refresh layout.
        initView();
        return root;
    }

    private void initView() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

        flightListLinearLayoutManager = new LinearLayoutManager(getActivity());
        flightListRv.setLayoutManager(flightListLinearLayoutManager);
        flightListRv.setLayoutAnimation(controller);
        // The presenter is handed over at construction, so setPresenter must already have been
        // called for this adapter to receive a non-null presenter.
        flightListRecyclerViewAdapter = new FlightListRecyclerViewAdapter(getActivity(), flightTickets, tripType, is_domestic, presenter);
        flightListRv.setAdapter(flightListRecyclerViewAdapter);

        backFlightListLinearLayoutManager = new LinearLayoutManager(getActivity());
        backFlightListRv.setLayoutManager(backFlightListLinearLayoutManager);
        backFlightListRv.setLayoutAnimation(controller);
        backFlightListRecyclerViewAdapter = new FlightBackListRecyclerViewAdapter(getActivity(), backFlightTickets, tripType, is_domestic);
        backFlightListRv.setAdapter(backFlightListRecyclerViewAdapter);
        backFlightListRv.setItemAnimator(new DefaultItemAnimator());
        flightListRecyclerViewAdapter.setOnItemClickListener(new FlightListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(FlightTicket flightTicket, FlightRoute flightRoute, int position) {
                // Trip type "2" marks a round trip; tripType must be non-null here or equals
                // throws.
                if (tripType.equals("2")) { //往返判断
                    if (is_domestic) { //国内往返 切换到返程列表
                        // Both the price and the fund come from the first route's show price; they
                        // are stored in the return adapter and in the presenter before the return
                        // list is requested.
                        int goFlightPrice = flightTicket.getRoutes().get(0).getShow_price().getPrice();
                        double fundPrice = flightTicket.getRoutes().get(0).getShow_price().getFund();
                        from_routing_id = flightTicket.getRoutes().get(0).getRouting_id();
                        backFlightListRecyclerViewAdapter.setFundGoPrice(fundPrice); // 去程燃油费价格
                        backFlightListRecyclerViewAdapter.setListTypeAndGoFlightPrice(goFlightPrice); // 切换返程列表 更新展示的去程价格
                        presenter.setDomesticGoPrice(goFlightPrice); //切换为显示返程列表 保存选择的国内往返去程价格信息
                        // Saved now because every detail intent built from the return list sends
                        // this departure time as tour_date_start.
                        tour_date_start = flightTicket.getSegments().get(0).getDep_time();
                        //获取返程列表
                        presenter.getBackFlightList(flightTicket);
                    } else { // 国际往返
                        // International round trips use the tax-inclusive price and request no
                        // return list here; the click only updates the shown outbound price and
                        // scrolls the picked flight to the top.
                        int goFlightPrice = flightTicket.getRoutes().get(0).getShow_price().getTax_price();
                        backFlightListRecyclerViewAdapter.setListTypeAndGoFlightPrice(goFlightPrice); // 更新展示的去程价格 （国际：含税）
                        tour_date_start = flightTicket.getSegments().get(0).getDep_time();
                        flightListLinearLayoutManager.scrollToPositionWithOffset(position, 0); // 滚动到所选航班
                    }
                } else { //直接跳到航班详情
                    // One-way trips go straight to the detail screen with a single routing_id;
                    // round-trip detail requests use different keys below.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FlightDetailActivity.class);
                    intent.putExtra("from_city", fromCity);
                    intent.putExtra("arrival_city", arrivalCity);
                    intent.putExtra("trip_type", tripType);
                    intent.putExtra("is_domestic", is_domestic);
                    intent.putExtra("routing_id", flightTicket.getRoutes().get(0).getRouting_id());
                    intent.putExtra("tour_date_start", flightTicket.getSegments().get(0).getDep_time());
                    intent.putExtra("flight_detail_from_list", true);
                    startActivityForResult(intent, FlightListActivity.FLIGHT_LIST_GO_DETAIL);
                }
            }
        });

        backFlightListRecyclerViewAdapter.setOnItemClickListener(new FlightBackListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(FlightTicket flightTicket, FlightRoute flightRoute, int position) {
                // The domestic detail request sends both from_routing_id, saved on the earlier
                // outbound click, and ret_routing_id; if no outbound flight was chosen,
                // from_routing_id is null.
                if (is_domestic) { //国内往返 直接跳到返程详情页
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FlightDetailActivity.class);
                    intent.putExtra("from_city", fromCity);
                    intent.putExtra("arrival_city", arrivalCity);

                    intent.putExtra("trip_type", tripType);
                    intent.putExtra("is_domestic", is_domestic);
                    intent.putExtra("from_routing_id", from_routing_id);
                    intent.putExtra("ret_routing_id", flightTicket.getRoutes().get(0).getRouting_id()); // 国内返程 routing id
                    intent.putExtra("tour_date_start", tour_date_start); // 去程的出发时间
                    intent.putExtra("flight_detail_from_list", true);
                    startActivityForResult(intent, FlightListActivity.FLIGHT_LIST_GO_DETAIL);
                } else { //国际往返
                    backFlightListLinearLayoutManager.scrollToPositionWithOffset(position, 0); // 滚动到所选航班
                }
            }

            @Override
            public void onClickBack(FlightRoute route) { // 进去航班详情
                Intent intent = new Intent();
                intent.setClass(getActivity(), FlightDetailActivity.class);
                intent.putExtra("from_city", fromCity);
                intent.putExtra("arrival_city", arrivalCity);

                intent.putExtra("trip_type", tripType);
                intent.putExtra("is_domestic", is_domestic);
                intent.putExtra("routing_id", route.getRouting_id());
                intent.putExtra("tour_date_start", tour_date_start); // 去程的出发时间
                intent.putExtra("flight_detail_from_list", true);
                startActivityForResult(intent, FlightListActivity.FLIGHT_LIST_GO_DETAIL);
            }
        });
        // The pull gesture is switched off; the layout serves only as the outbound list's
        // container, and its visibility decides which list is shown.
        flightListSwipeRefreshLayout.setEnabled(false);
    }

    @BindView(R.id.flight_list_swipe_refresh_layout)
    SwipeRefreshLayout flightListSwipeRefreshLayout;

    LinearLayoutManager flightListLinearLayoutManager;
    @BindView(R.id.flight_list_rv)
    RecyclerView flightListRv;
    FlightListRecyclerViewAdapter flightListRecyclerViewAdapter;

    @BindView(R.id.back_flight_list_rv)
    RecyclerView backFlightListRv;
    LinearLayoutManager backFlightListLinearLayoutManager;
    FlightBackListRecyclerViewAdapter backFlightListRecyclerViewAdapter;


    public void backToGoList() {
        presenter.backToGoList();
    }

    @Override
    public void setPresenter(FlightListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showGoFlightList() { // 切换显示去程列表
        flightListSwipeRefreshLayout.setVisibility(View.VISIBLE);
        backFlightListRv.setVisibility(View.GONE);
    }

    @Override
    public void displayFlightList(List<FlightTicket> flightTickets) {
        flightListSwipeRefreshLayout.setVisibility(View.VISIBLE);
        backFlightListRv.setVisibility(View.GONE);
        this.flightTickets.clear();
        this.flightTickets.addAll(flightTickets);
        // setTag runs before the notify, so the rows are redrawn after the adapter's state has
        // been set.
        flightListRecyclerViewAdapter.setTag();
        flightListRecyclerViewAdapter.notifyDataSetChanged();
        flightListMoveToTop();
        runLayoutAnimation(flightListRv);
    }

    @Override
    public void updateFlightList(List<FlightTicket> flightTickets) {
        this.flightTickets.clear();
        this.flightTickets.addAll(flightTickets);
        flightListRecyclerViewAdapter.setTag();
        flightListRecyclerViewAdapter.notifyDataSetChanged();
        flightListMoveToTop();
        runLayoutAnimation(flightListRv);
    }

    @Override
    public void displayBackFlightList(List<FlightTicket> domesticBackFlightList, List<FlightRoute> internationBackFlightList) {
        flightListSwipeRefreshLayout.setVisibility(View.GONE);
        backFlightListRv.setVisibility(View.VISIBLE);
        // Adapter state is reset and isShow cleared before refilling, so nothing from a previous
        // return list carries over.
        backFlightListRecyclerViewAdapter.resetTag();
        backFlightListRecyclerViewAdapter.isShow = false;
        backFlightTickets.clear();
        // Only one of the two lists is used, chosen by is_domestic; the other argument is ignored.
        if (is_domestic) {
            backFlightTickets.addAll(domesticBackFlightList);
        } else {
            backFlightTickets.addAll(internationBackFlightList);
        }
        backFlightListRecyclerViewAdapter.notifyDataSetChanged();
        backFlightListMoveToTop();
        runLayoutAnimation(backFlightListRv);
    }

    @Override
    public void updateBackFlightList(List<FlightTicket> domesticBackFlightList, List<FlightRoute> internationBackFlightList) {
        backFlightTickets.clear();
        if (is_domestic) {
            backFlightTickets.addAll(domesticBackFlightList);
        } else {
            backFlightTickets.addAll(internationBackFlightList);
        }
        backFlightListRecyclerViewAdapter.resetTag();
        backFlightListRecyclerViewAdapter.notifyDataSetChanged();
        backFlightListMoveToTop();
        runLayoutAnimation(backFlightListRv);
    }

    // 给RecyclerView设计显示动画
    private void runLayoutAnimation(RecyclerView recyclerView) {
        // The controller is reloaded on every call; scheduleLayoutAnimation after the notify makes
        // the fall-down animation play on the next layout pass.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void flightListMoveToTop() { // 去程列表移到top
        // Offset 0 places item 0 flush with the top edge.
        flightListLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void backFlightListMoveToTop() { // 返程列表移到top
        backFlightListLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter only arrives through setPresenter; if it is missing on resume, the
        // activity is restarted instead of subscribing.
        if (presenter != null) {
            presenter.flightListViewSubscribe();
        } else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Pairs with the subscribe in onResume, so the presenter only delivers while the
            // fragment is resumed.
            presenter.flightListViewUnSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
