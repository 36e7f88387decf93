/*
 * Flight list fragment that inflates its layout and binds its views to itself when the view is
 * created, then releases them when the view is destroyed. The presenter reaches it through
 * `setPresenter`.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.contract.flight.FlightListContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;

public class FlightListDateFragment extends BaseFragment implements FlightListContract.FlightDateView {

  private Unbinder unbinder;

  private FlightListContract.Presenter presenter;

  /**
   * Takes no arguments and puts nothing in a bundle, so the fragment carries no state from its
   * creator.
   */
  public static FlightListDateFragment newInstance() {
    return new FlightListDateFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // With `attachToRoot` false, the container only supplies layout params, and the framework adds
    // the returned view itself.
    View view = inflater.inflate(R.layout.fragment_flight_list_sort_layout, container, false);
    // The returned `Unbinder` is the only handle for clearing the bindings, and `onDestroyView`
    // relies on it being set here.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void setPresenter(FlightListContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setDate() {

  }

  @Override
  public void changeDate() {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so releasing the bindings lets the old hierarchy be
    // collected. The same `Unbinder` throws if it is unbound twice.
    unbinder.unbind();
  }
}
