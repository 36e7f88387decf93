/*
 * Binds the five view fields of a TripListDataHolder from its item view and clears them again. The
 * constructor looks up each id under source and assigns the result to the holder. unbind nulls
 * those same fields and may run only once per binding.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class TripListAdapter$TripListDataHolder_ViewBinding implements Unbinder {
	private TripListAdapter.TripListDataHolder target;

	@UiThread
	public TripListAdapter$TripListDataHolder_ViewBinding(TripListAdapter.TripListDataHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent under source or the view has another type, so the
		// layout and the fields must stay in step.
		target.tripIv = Utils.findRequiredViewAsType(source, R.id.trip_iv, "field 'tripIv'", ImageView.class);
		target.scenicSpotLl = Utils.findRequiredViewAsType(source, R.id.scenic_spot_ll, "field 'scenicSpotLl'", LinearLayout.class);
		target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
		target.cityEnNameTv = Utils.findRequiredViewAsType(source, R.id.city_en_name_tv, "field 'cityEnNameTv'", TextView.class);
		target.cityEnNameTopTv = Utils.findRequiredViewAsType(source, R.id.city_en_name_top_tv, "field 'cityEnNameTopTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TripListAdapter.TripListDataHolder target = this.target;
		// A null target means unbind already ran, so a second call fails loudly instead of passing
		// silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tripIv = null;
		target.scenicSpotLl = null;
		target.cityTv = null;
		target.cityEnNameTv = null;
		target.cityEnNameTopTv = null;
	}
}
