/*
 * Shows the discovery feed as a two-column grid with pull-to-refresh. The presenter, set through
 * setPresenter, subscribes in onResume and unsubscribes in onPause. It supplies the initial items
 * through showDataList and refresh results through refreshDataList or refreshDataListError, and
 * all three stop or update the refresh spinner. Two test buttons open a web page and
 * HoshinoListActivity, but only when Config.DEBUG is set.
 */
package www.wantu.cn.hitour.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.xingye.HoshinoListActivity;
import www.wantu.cn.hitour.adapter.home.DiscoveryRvAdapter;
import www.wantu.cn.hitour.contract.home.HomeContract;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.weex.Config;

public class HomeDiscoveryFragment extends BaseFragment implements HomeContract.DiscoveryView {

    private HomeContract.DiscoveryPresenter presenter;

    private Unbinder unbinder;
    /**
     * The adapter is built on dataList, which is only cleared and refilled afterwards, never
     * reassigned.
     */
    private DiscoveryRvAdapter discoveryRvAdapter;
    private List<Object> dataList;
    private LocalBroadcastManager localBroadcastManager;
    private boolean flag;
    private int ty = 0;
    private int initY = 0;

    @BindView(R.id.discovery_rv)
    RecyclerView discoveryRv;

    @BindView(R.id.imageButton)
    ImageButton imageButton;

    @BindView(R.id.imageButton2)
    ImageButton imageButton2;
    @BindView(R.id.discovery_swipe_refresh_layout)
    SwipeRefreshLayout discoverySwipeRefreshLayout;

    public static HomeDiscoveryFragment newInstance() {
        return new HomeDiscoveryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_discovery, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvents();
        return view;
    }

    private void initView() {
        // Two columns for the discovery items.
        discoveryRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dataList = new ArrayList<>();
        discoveryRvAdapter = new DiscoveryRvAdapter(getActivity(), dataList);
        discoveryRv.setAdapter(discoveryRvAdapter);

        // The refresh spinner cycles through these five colours.
        discoverySwipeRefreshLayout.setColorSchemeResources(
                R.color.free_travel_red,
                R.color.travel_essential_yellow,
                R.color.around_blue,
                R.color.destination_green,
                R.color.flight_blue);

        // Outside debug builds the test buttons are hidden; their click handlers check the same
        // flag again.
        if (!Config.DEBUG) {
            imageButton.setVisibility(View.GONE);
            imageButton2.setVisibility(View.GONE);
        }
    }

    private void initEvents() {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!Config.DEBUG) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("url", "http://sandbox.demo-travel.example/v2/m/promotion/koi_double_11&channel=wantu_app");
                intent.putExtra("title", "test");
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
        });

        imageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!Config.DEBUG) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HoshinoListActivity.class);
                startActivity(intent);
            }
        });

        // A pull asks the presenter to reload. The spinner stays on until refreshDataList or
        // refreshDataListError turns it off.
        discoverySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshDiscoveryData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no presenter was injected, the activity is handed to
        // ActivityUtils.restartAfterRecycle instead of subscribing.
        if (null != presenter) {
            presenter.subscribe();
        }else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
        // Turns off a spinner left running when the fragment was paused mid-refresh, since onPause
        // unsubscribes and its callback may never arrive.
        discoverySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(HomeContract.DiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataList(List<Object> data) {
        dataList.clear();
        dataList.addAll(data);
        discoveryRvAdapter.notifyDataSetChanged();
    }

    /**
     * The spinner stops either way. The shown items are replaced only when the reply has at least
     * three entries: a reply of 2 items leaves the current list unchanged, while 5 items replace
     * it.
     */
    @Override
    public void refreshDataList(List<Object> data) {
        discoverySwipeRefreshLayout.setRefreshing(false);
        if (data.size() >= 3) {
            dataList.clear();
            dataList.addAll(data);
            discoveryRvAdapter.notifyDataSetChanged();
            discoveryRvAdapter.notifyItemRangeChanged(0, 3);
        }
    }

    @Override
    public void refreshDataListError() {
        // A failed refresh keeps the current items and shows a short toast.
        discoverySwipeRefreshLayout.setRefreshing(false);
        Toast toast = Toast.makeText(getActivity(), "刷新失败，请稍后再试试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

}
