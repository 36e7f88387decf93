/*
 * Shows a vertical list of detail items in a RecyclerView, filled by a presenter that calls back
 * through setHoshinoDetail. The presenter has to be set through setPresenter before onCreateView,
 * because initView hands it to the adapter at that moment, while the click lambda reads the field
 * later. onResume subscribes the presenter and onPause unsubscribes it; when no presenter is
 * present on resume, the activity is handed to ActivityUtils.restartAfterRecycle instead. The
 * group ID and the list for the adapter come from the hosting activity's intent.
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
import www.wantu.cn.hitour.activity.xingye.HoshinoDetailActivity;
import www.wantu.cn.hitour.adapter.xingye.HoshinoDetailContentAdapter;
import www.wantu.cn.hitour.contract.xingye.HoshinoDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;

public class HoshinoDetailFragment extends BaseFragment implements HoshinoDetailContract.HoshinoDetailView {
  @BindView(R.id.content_rv)
  RecyclerView contentRv;

  private Unbinder unbinder;
  private HoshinoDetailContract.Presenter presenter;
  /**
   * The adapter gets this same list object, so setHoshinoDetail changes it in place and the field
   * must not be reassigned.
   */
  private List<Object> dataList = new ArrayList<>();
  private HoshinoDetailContentAdapter adapter;

  public static HoshinoDetailFragment newInstance() {
    return new HoshinoDetailFragment();
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_hoshino_detail, container, false);
    unbinder = ButterKnife.bind(this, view);
    initView();
    return view;
  }


  @Override
  public void onResume() {
    super.onResume();
    // Subscribing only happens with a presenter; a null presenter leads to restartAfterRecycle
    // rather than a crash.
    if (presenter != null) {
      presenter.subscribe();
    } else {
      ActivityUtils.restartAfterRecycle(getActivity());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) {
      presenter.unSubscribe();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  void HoshinoItemFragment() {
  }

  private void initView() {
    // The cast fails with ClassCastException if the fragment is hosted by any activity other than
    // HoshinoDetailActivity.
    HoshinoDetailActivity activity = (HoshinoDetailActivity) (getActivity());
    // The adapter receives whatever presenter is set at this point, which is null if setPresenter
    // has not yet been called.
    adapter = new HoshinoDetailContentAdapter(activity, presenter, dataList);
    // The lambda reads the presenter field when clicked, not when created, so a presenter set
    // later is still used here.
    adapter.setOnItemClickListener(nav -> presenter.checkUserStatus(nav));
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
    contentRv.setLayoutManager(mLayoutManager);
    contentRv.setAdapter(adapter);
    // Either extra is null when the intent lacks it, and that null is passed on to the adapter
    // unchanged.
    String groupId = getActivity().getIntent().getStringExtra("group_id");
    List autoPlayVideo = (List) getActivity().getIntent().getSerializableExtra("Hoshino_detail");
    adapter.setGroupId(groupId, autoPlayVideo);

  }

  @Override
  public void setPresenter(HoshinoDetailContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setHoshinoDetail(List<Object> goods) {
    // The whole list is replaced, not appended, on every call.
    dataList.clear();
    dataList.addAll(goods);
    // After new data the header position goes back to 0 and the list scrolls to the top, so stale
    // scroll state from old data is not kept.
    adapter.setHeaderProductPosition(0);
    adapter.notifyDataSetChanged();
    contentRv.scrollToPosition(0);
  }
}
