/*
 * Shows the airport selection screen. It sets the layout, goes full screen, places a
 * SelectAirportFragment in its container, and hands that fragment to a new SelectAirportPresenter
 * together with this activity.
 */
package www.wantu.cn.hitour.activity.flight;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.flight.SelectAirportFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.presenter.flight.SelectAirportPresenter;

public class SelectFlightAirportActivity extends BaseActivity {

    SelectAirportFragment selectAirportFragment;
    SelectAirportPresenter selectAirportPresenter;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_flight_airport);
        // Binding runs after setContentView because the views must already exist to be found.
        ButterKnife.bind(this);
        ActivityUtils.fullScreen(this);

        // The presenter below is built from the fragment this call returns, so this call must come
        // first.
        selectAirportFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), SelectAirportFragment.newInstance(), R.id.select_airport_fragment_container);

        selectAirportPresenter = new SelectAirportPresenter(this, selectAirportFragment);
    }
}
