/*
 * Shows tour groups in a two-column grid with a full-width footer row, fed by a presenter through
 * HoshinoContract.TripListView. The presenter is subscribed in onResume and unsubscribed in
 * onPause; without one at resume, the activity is restarted. setTripListData refills the list that
 * both the adapter and the span lookup read, then refreshes.
 */
package www.wantu.cn.hitour.fragment.xingye;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import www.wantu.cn.hitour.adapter.xingye.TripListAdapter;
import www.wantu.cn.hitour.contract.xingye.HoshinoContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoList;

/**
 * 体验清单: the tour groups in two columns, with the footer across both.
 */
public class TripListFragment extends BaseFragment implements HoshinoContract.TripListView {
  @BindView(R.id.trip_rv)
  RecyclerView tripRv;

  private Unbinder unbinder;
  private HoshinoContract.Presenter presenter;
  /**
   * Shared by the adapter and the span lookup, so both always see the same rows.
   */
  private List<Object> dataList = new ArrayList<>();
  private TripListAdapter adapter;

  public static TripListFragment newInstance() {
    return new TripListFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_trip_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    adapter = new TripListAdapter(getActivity(), dataList);
    // Two spans per row.
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // A TourGroup takes one span and anything else takes both. For example, 3 groups fill rows
        // of 2 and 1, and then the footer gets its own row.
        return dataList.get(position) instanceof HoshinoList.TourGroup ? 1 : 2;
      }
    });
    tripRv.setLayoutManager(manager);
    tripRv.setAdapter(adapter);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (presenter != null) {
      presenter.subscribe();
    } else {
      // Without a presenter nothing can load the list, so the activity is restarted.
      ActivityUtils.restartAfterRecycle(getActivity());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Resubscribed on the next onResume.
    if (presenter != null) {
      presenter.unSubscribe();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views; tripRv is null after this.
    unbinder.unbind();
  }

  @Override
  public void setPresenter(HoshinoContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setTripListData(List<HoshinoList.TourGroup> ptList) {
    dataList.clear();
    dataList.addAll(ptList);
    // The footer is always last; an empty group list still gives one row, the footer.
    dataList.add(TripListAdapter.TRIP_LIST_FOOTER);
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
}
