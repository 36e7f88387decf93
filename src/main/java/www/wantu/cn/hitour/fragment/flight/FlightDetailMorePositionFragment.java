/*
 * Shows a slide-in panel listing the extra cabin options for a flight and closes it on request.
 * The presenter supplies data through setMorePosition, which appends into morePositionList.
 * onCreateView then builds a RecyclerView whose adapter receives that same list object together
 * with the presenter. Tapping the top hide area or picking a row both ask FlightDetailActivity to
 * hide the fragment and then empty the list, so the next batch starts from nothing. The title
 * count is written only in initView, from the list size at the moment the view is created.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.adapter.filight.FlightDetailMorePositionRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;

/**
 * 更多舱位列表
 */

public class FlightDetailMorePositionFragment extends BaseFragment implements FlightDetailContract.MorePositionView {
    /**
     * Tappable area above the list. Its height is adjusted in onCreateView, and a tap on it closes
     * the panel.
     */
    @BindView(R.id.hide_select_layout)
    RelativeLayout hideSelectLayout;
    @BindView(R.id.more_position_title)
    TextView morePositionTitle;
    @BindView(R.id.more_position_container)
    RecyclerView morePositionContainer;
    private Unbinder unbinder;
    private FlightDetailContract.Presenter presenter;
    LinearLayoutManager morePositionLayoutManager;
    FlightDetailMorePositionRecyclerViewAdapter adapter;
    /**
     * Holds every batch passed to setMorePosition and is emptied when the panel is closed
     * through the hide layout or by picking an item.
     */
    private List<Object> morePositionList = new ArrayList<Object>();

    public static FlightDetailMorePositionFragment newInstance() {
        return new FlightDetailMorePositionFragment();
    }

    /**
     * The cast requires the hosting activity to be FlightDetailActivity; any other host throws
     * ClassCastException here. The list is cleared after the hide request.
     */
    @OnClick(R.id.hide_select_layout)
    public void hide_select_info_tv() {
        ((FlightDetailActivity) getActivity()).hideMorePositionFragment();
        morePositionList.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_detail_more_position_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // On KitKat and later, the hide area's height becomes 120 dp converted to pixels plus the
        // status bar height in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hideSelectLayout.getLayoutParams().height = DensityUtil.dp2px(getActivity(), 120) + ActivityUtils.getStatusBarHeight(getActivity());
        }
        // Must run after ButterKnife.bind, because initView reads the bound title and RecyclerView
        // fields.
        initView();
        return view;
    }

    private void initView() {
        // The count comes from the list size at view creation, so items appended later do not
        // change this text.
        morePositionTitle.setText("有"+morePositionList.size()+"个舱位可以选");
        morePositionLayoutManager = new LinearLayoutManager(getActivity());
        // The presenter passed here is whatever setPresenter stored before the view was created.
        // If setPresenter has not run yet, the adapter receives null.
        adapter = new FlightDetailMorePositionRecyclerViewAdapter(morePositionList,getActivity(),presenter);
        morePositionContainer.setLayoutManager(morePositionLayoutManager);
        morePositionContainer.setAdapter(adapter);
        // Picking a row closes the panel the same way the hide area does.
        adapter.setOnItemClickListener(new FlightDetailMorePositionRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                ((FlightDetailActivity) getActivity()).hideMorePositionFragment();
                morePositionList.clear();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setMorePosition(List<Object> morePositionList) {
        // Appends rather than replaces, and nothing here refreshes the title or the adapter. Two
        // calls with 3 items each leave 6 items unless a close clears the list in between.
        this.morePositionList.addAll(morePositionList);
    }
}
