/*
 * Shows a district's products in a two-column grid under a horizontal tab strip, with
 * pull-to-refresh. The presenter pushes data through the DistrictContract.View callbacks:
 * setDataList replaces the grid and tabs, setMore appends a page, and the refresh callbacks stop
 * the spinner. The fragment subscribes the presenter on resume and unsubscribes it on pause.
 * initView hands the presenter, as it is at that moment, to the grid adapter. navigationTabId
 * tracks the selected tab, with -1 meaning none chosen yet.
 */
package www.wantu.cn.hitour.fragment.commodity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.adapter.commodity.DistrictNavigationRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.commodity.DistrictRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.commodity.DistrictContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTabs;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;

public class DistrictFragment extends BaseFragment implements DistrictContract.View {
    @BindView(R.id.district_rv)
    RecyclerView districtRv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.navigation_Rv)
    RecyclerView navigationRv;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.district_swipe)
    SwipeRefreshLayout districtSwipe;
    private DistrictRecyclerViewAdapter districtRecyclerViewAdapter;
    private DistrictNavigationRecyclerViewAdapter districtNavigationRecyclerViewAdapter;
    private DistrictContract.Presenter presenter;
    /**
     * Grid rows of mixed types; shared with the grid adapter and changed in place before each
     * notify.
     */
    private List<Object> dataList = new ArrayList<>();
    private int ty = 0;
    private int slidY = 0;
    /**
     * -1 means no tab chosen; setDataList then takes the intent extra "tabId" or the first tab,
     * and setCleanData sets it back to -1.
     */
    public int navigationTabId = -1;
    private List<DistrictTabs> tabsList;
    private boolean isClean = false;

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl(){
        ((DistrictActivity)getActivity()).onBackPressed();
    }

    public static DistrictFragment newInstance() {
        return new DistrictFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_district, container, false);
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a presenter the fragment cannot load, so restartAfterRecycle is asked to restart
        // from the activity instead.
        if(presenter!=null){
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter!=null){
            presenter.unSubscribe();
        }
    }

    private void initView() {
        // Pull-to-refresh starts off and is turned on only through setRefreshState.
        districtSwipe.setEnabled(false);
        districtSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getRefreshDistrictInfo();
            }
        });
        districtSwipe.setColorSchemeResources(R.color.free_travel_red, R.color.travel_essential_yellow, R.color.around_blue, R.color.destination_green, R.color.flight_blue);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount;
                // TYPE_ITEM rows take one of the two spans, so two products sit side by side;
                // every other row type takes both spans and fills the width.
                if (districtRv.getAdapter().getItemViewType(position) ==
                        DistrictRecyclerViewAdapter.ITEM.TYPE_ITEM.ordinal()) {
                    spanCount = 1;
                } else {
                    spanCount = 2;
                }
                return spanCount;
            }
        });
        districtRv.setLayoutManager(gridLayoutManager);
        districtRecyclerViewAdapter = new DistrictRecyclerViewAdapter(getActivity(), dataList,presenter);
        districtRv.setAdapter(districtRecyclerViewAdapter);
        districtRecyclerViewAdapter.setOnItemClickListener(new DistrictRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                districtRv.smoothScrollToPosition(0);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigationRv.setLayoutManager(linearLayoutManager);
        tabsList = new ArrayList<>();
        districtNavigationRecyclerViewAdapter = new DistrictNavigationRecyclerViewAdapter(tabsList,getActivity());
        navigationRv.setAdapter(districtNavigationRecyclerViewAdapter);
        districtNavigationRecyclerViewAdapter.setOnItemClickListener(new DistrictNavigationRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int tabId) {
                // Loads page 1 of the tapped tab; the id is also stored on the adapter because
                // setDataList reads it back from there on later loads.
                presenter.getDistrictInfo(null,1,tabId);
                navigationTabId = tabId;
                districtRecyclerViewAdapter.navigationTabId = tabId;
                districtRv.smoothScrollToPosition(0);
            }
        });

        DensityUtil.dp2px(getActivity(),182.0F);
    }

    /**
     * 设置presenter
     */
    @Override
    public void setPresenter(DistrictContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDataList(List<Object> list) {
        districtRecyclerViewAdapter.setEmptyPage();
        dataList.clear();
        dataList.addAll(list);
        districtRecyclerViewAdapter.notifyDataSetChanged();
        // On the first load the intent's "tabId" wins, else the first tab from the presenter,
        // which must then hold at least one tab. Later loads take the tab last recorded on the
        // grid adapter.
        if(navigationTabId == -1){
            navigationTabId = getActivity().getIntent().getIntExtra("tabId",-1);
            if(navigationTabId == -1){
                navigationTabId = presenter.getDistrictTabs().get(0).tab_id;
            }
        } else {
            navigationTabId = districtRecyclerViewAdapter.navigationTabId;
        }
        // The current tab is set before the tab list is refilled; both take effect with the notify
        // below.
        districtNavigationRecyclerViewAdapter.setCurrent(navigationTabId);
        headerTitleTv.setText(presenter.getTitle());
        tabsList.clear();
        tabsList.addAll(presenter.getDistrictTabs());
        districtNavigationRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCleanData() {
        // Marks the tab as unchosen so the next setDataList resolves it again from the intent or
        // the first tab.
        navigationTabId = -1;
        districtRecyclerViewAdapter.setNavigationTabId();
    }

    @Override
    public void setMore(List<ProductsInfo> productList) {
        // Appends the next page after the existing rows instead of replacing them, then tells the
        // adapter loading has finished.
        dataList.addAll(productList);
        districtRecyclerViewAdapter.moreLoaded();
        districtRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDataList() {
        districtSwipe.setRefreshing(false);
    }

    @Override
    public void refreshDataListError() {
        districtSwipe.setRefreshing(false);
        // Stops the spinner and shows a long toast; VdsAgent.showToast passes the same toast to
        // the GrowingIO SDK.
        Toast toast = Toast.makeText(getActivity(),"刷新失败，请稍后再试试",Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void setRefreshState(boolean enabled) {
        // Guards against a call that arrives before the views are bound, when districtSwipe is
        // still null.
        if (districtSwipe != null) {
            if(enabled) {
                districtSwipe.setEnabled(true);
            } else {
                districtSwipe.setEnabled(false);
            }
        }
    }
}
