/*
 * Binds the insurance item holder's seven views by id under a root view, including a `SwitchView`
 * from the app's own library package, and nulls all of them on `unbind`. The constructor must
 * complete before the holder's fields are read, and `unbind` works only once.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.SwitchView;

public class FlightDetailRecyclerViewAdapter$InsuranceItemViewHolder_ViewBinding implements Unbinder {
  private FlightDetailRecyclerViewAdapter.InsuranceItemViewHolder target;

  @UiThread
  public FlightDetailRecyclerViewAdapter$InsuranceItemViewHolder_ViewBinding(FlightDetailRecyclerViewAdapter.InsuranceItemViewHolder target,
      View source) {
    this.target = target;

    target.insuranceNameTv = Utils.findRequiredViewAsType(source, R.id.insurance_name_tv, "field 'insuranceNameTv'", TextView.class);
    // `insuranceQuestionMarkIv` must be an `ImageView`; the checked cast throws if the layout
    // places another class at that id.
    target.insuranceQuestionMarkIv = Utils.findRequiredViewAsType(source, R.id.insurance_question_mark_iv, "field 'insuranceQuestionMarkIv'", ImageView.class);
    target.insurancePriceTv = Utils.findRequiredViewAsType(source, R.id.insurance_price_tv, "field 'insurancePriceTv'", TextView.class);
    target.insuranceNumberTv = Utils.findRequiredViewAsType(source, R.id.insurance_number_tv, "field 'insuranceNumberTv'", TextView.class);
    target.insuranceSummaryTv = Utils.findRequiredViewAsType(source, R.id.insurance_summary_tv, "field 'insuranceSummaryTv'", TextView.class);
    // The cast targets `SwitchView`, so the layout must place that class or a subclass at
    // `select_insurance_switch_view`. Any other view class there fails at bind time.
    target.selectInsuranceSwitchView = Utils.findRequiredViewAsType(source, R.id.select_insurance_switch_view, "field 'selectInsuranceSwitchView'", SwitchView.class);
    target.insuranceItemLl = Utils.findRequiredViewAsType(source, R.id.insurance_item_ll, "field 'insuranceItemLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDetailRecyclerViewAdapter.InsuranceItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first makes any repeated call throw "Bindings already cleared." before
    // fields are touched.
    this.target = null;

    target.insuranceNameTv = null;
    target.insuranceQuestionMarkIv = null;
    target.insurancePriceTv = null;
    target.insuranceNumberTv = null;
    target.insuranceSummaryTv = null;
    target.selectInsuranceSwitchView = null;
    target.insuranceItemLl = null;
  }
}
