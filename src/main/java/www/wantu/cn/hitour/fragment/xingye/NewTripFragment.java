/*
 * Shows a vertical list of seasons followed by two fixed marker rows, fed by a presenter through
 * HoshinoContract.NewListView. The presenter arrives through setPresenter; it is subscribed in
 * onResume and unsubscribed in onPause. If no presenter is set by resume, the activity is
 * restarted through ActivityUtils. setNewListData rebuilds the list the adapter shares and
 * refreshes it.
 */
package www.wantu.cn.hitour.fragment.xingye;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import www.wantu.cn.hitour.adapter.xingye.NewTripListAdapter;
import www.wantu.cn.hitour.contract.xingye.HoshinoContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoList;

/**
 * 最新旅季: one card per season, then the service row and the partner row.
 */
public class NewTripFragment extends BaseFragment implements HoshinoContract.NewListView {
  @BindView(R.id.trip_rv)
  RecyclerView tripRv;

  private Unbinder unbinder;
  private HoshinoContract.Presenter presenter;
  /**
   * This same instance is given to the adapter, so it is changed in place and never replaced.
   */
  private List<Object> dataList = new ArrayList<>();
  private NewTripListAdapter adapter;

  public static NewTripFragment newInstance() {
    return new NewTripFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_new_trip, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Built after inflation; because setNewListData checks the adapter for null, data that arrives
    // earlier stays in dataList and shows once this adapter is created.
    adapter = new NewTripListAdapter(getActivity(), dataList);
    tripRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    tripRv.setAdapter(adapter);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The pager adapter builds the presenter and nothing else starts it, so the page drives the
    // load.
    if (presenter != null) {
      presenter.subscribe();
    } else {
      // Without a presenter nothing can load the page, so the activity is restarted instead.
      ActivityUtils.restartAfterRecycle(getActivity());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) {
      // Stops the presenter's work while the page is not visible; the next onResume subscribes
      // again.
      presenter.unSubscribe();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView; tripRv is null afterwards.
    unbinder.unbind();
  }

  @Override
  public void setPresenter(HoshinoContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setNewListData(List<HoshinoList.Season> newList) {
    // The adapter holds this list; its last two entries must be the two marker rows.
    dataList.clear();
    // Even an empty season list yields the two marker rows, so the row count is newList.size() +
    // 2; for example, 3 seasons give 5 rows.
    dataList.addAll(newList);
    dataList.add(NewTripListAdapter.NEW_TRIP_LIST_SERVICES);
    dataList.add(NewTripListAdapter.NEW_TRIP_LIST_PARTNERS);
    if (adapter != null) {
      // Full refresh, since the whole list was replaced.
      adapter.notifyDataSetChanged();
    }
  }
}
