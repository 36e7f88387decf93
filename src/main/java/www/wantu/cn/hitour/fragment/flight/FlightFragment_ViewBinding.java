/*
 * Connects a FlightFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. It also
 * attaches debounced click listeners that forward taps to the target's handler methods. The views
 * that carry listeners are kept in this object's own fields so that unbind can detach them later.
 * unbind releases both the target's view fields and those listener views, and a second call
 * throws.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.view.ExpandableGridView;

public class FlightFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private FlightFragment target;

    /**
     * Views that received a click listener, kept so that unbind can clear each listener. The
     * singleHead, doubleHead, departDate, backDate and headerBackIcon views have no field on the
     * target, so these references are the only way unbind can reach them.
     */
    private View singleLayoutClickView;
    private View loadCheapAirportLlClickView;
    private View singleHeadLayoutClickView;
    private View doubleHeadLayoutClickView;
    private View departDateLayoutClickView;
    private View backDateLayoutClickView;
    private View headerBackIconRlClickView;

    @UiThread
    public FlightFragment_ViewBinding(final FlightFragment target, View source) {
        this.target = target;

        View view;
        target.departureCityTv = Utils.findRequiredViewAsType(source, R.id.departure_city_tv, "field 'departureCityTv'", TextView.class);
        target.departureAirportTv = Utils.findRequiredViewAsType(source, R.id.departure_airport_tv, "field 'departureAirportTv'", TextView.class);
        target.destinationCityTv = Utils.findRequiredViewAsType(source, R.id.destination_city_tv, "field 'destinationCityTv'", TextView.class);
        target.destinationAirportTv = Utils.findRequiredViewAsType(source, R.id.destination_airport_tv, "field 'destinationAirportTv'", TextView.class);
        target.exchangeDepDisIv = Utils.findRequiredViewAsType(source, R.id.exchange_dep_dis_iv, "field 'exchangeDepDisIv'", ImageView.class);
        target.exchangeDepDisFl = Utils.findRequiredViewAsType(source, R.id.exchange_dep_dis_fl, "field 'exchangeDepDisFl'", FrameLayout.class);
        target.depLl = Utils.findRequiredViewAsType(source, R.id.dep_ll, "field 'depLl'", LinearLayout.class);
        target.desLl = Utils.findRequiredViewAsType(source, R.id.des_ll, "field 'desLl'", LinearLayout.class);
        // A view that is both a field and a click target is looked up once without a type and then
        // cast, so the same instance gets both the field and the listener. The description string
        // names both, for the error message.
        view = Utils.findRequiredView(source, R.id.single_layout, "field 'singleLayout' and method 'singleLayout'");
        target.singleLayout = Utils.castView(view, R.id.single_layout, "field 'singleLayout'", LinearLayout.class);
        singleLayoutClickView = view;
        // DebouncingOnClickListener ignores a repeated click that arrives before the previous one
        // has been dispatched, so a rapid double tap calls singleLayout only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.singleLayout();
            }
        });
        // A plain field binding with no listener; only the views bound through findRequiredView
        // plus castView also take clicks.
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.depart_back_layout, "field 'backLayout'", LinearLayout.class);
        target.singleDate = Utils.findRequiredViewAsType(source, R.id.single_date, "field 'singleDate'", TextView.class);
        target.singleWeek = Utils.findRequiredViewAsType(source, R.id.single_week, "field 'singleWeek'", TextView.class);
        target.departDate = Utils.findRequiredViewAsType(source, R.id.depart_date, "field 'departDate'", TextView.class);
        target.departWeek = Utils.findRequiredViewAsType(source, R.id.depart_week, "field 'departWeek'", TextView.class);
        target.backDate = Utils.findRequiredViewAsType(source, R.id.back_date, "field 'backDate'", TextView.class);
        target.backWeek = Utils.findRequiredViewAsType(source, R.id.back_week, "field 'backWeek'", TextView.class);
        target.goSearchFlightTv = Utils.findRequiredViewAsType(source, R.id.go_search_flight_tv, "field 'goSearchFlightTv'", TextView.class);
        target.singleText = Utils.findRequiredViewAsType(source, R.id.single_text, "field 'singleText'", TextView.class);
        target.singleCursor = Utils.findRequiredViewAsType(source, R.id.single_cursor, "field 'singleCursor'", TextView.class);
        target.doubleText = Utils.findRequiredViewAsType(source, R.id.double_text, "field 'doubleText'", TextView.class);
        target.doubleCursor = Utils.findRequiredViewAsType(source, R.id.double_cursor, "field 'doubleCursor'", TextView.class);
        target.cheapAirportGv = Utils.findRequiredViewAsType(source, R.id.cheap_airport_gv, "field 'cheapAirportGv'", ExpandableGridView.class);
        target.loadArrowIv = Utils.findRequiredViewAsType(source, R.id.load_arrow_iv, "field 'loadArrowIv'", ImageView.class);
        target.cheapCl = Utils.findRequiredViewAsType(source, R.id.cheap_cl, "field 'cheapCl'", ConstraintLayout.class);
        // Same pattern as single_layout: one lookup feeds both the loadCheapAirportLl field and
        // its click handler.
        view = Utils.findRequiredView(source, R.id.load_cheap_airport_ll, "field 'loadCheapAirportLl' and method 'loadCheapAirportLl'");
        target.loadCheapAirportLl = Utils.castView(view, R.id.load_cheap_airport_ll, "field 'loadCheapAirportLl'", LinearLayout.class);
        loadCheapAirportLlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadCheapAirportLl();
            }
        });
        // Only a listener is attached here. The fragment has no field for this view, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.single_head_layout, "method 'singleHeadLayout'");
        singleHeadLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.singleHeadLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.double_head_layout, "method 'doubleHeadLayout'");
        doubleHeadLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doubleHeadLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.depart_date_layout, "method 'departDateLayout'");
        departDateLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.departDateLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_date_layout, "method 'backDateLayout'");
        backDateLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backDateLayout();
            }
        });
        // The header back view forwards to headerBackIcon; the fragment decides what going back
        // means.
        view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIcon'");
        headerBackIconRlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headerBackIcon();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightFragment target = this.target;
        // target doubles as the bound flag. After the first unbind it is null, so a second call
        // fails fast instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the old view hierarchy be collected while the fragment
        // object itself lives on after its view is destroyed.
        target.departureCityTv = null;
        target.departureAirportTv = null;
        target.destinationCityTv = null;
        target.destinationAirportTv = null;
        target.exchangeDepDisIv = null;
        target.exchangeDepDisFl = null;
        target.depLl = null;
        target.desLl = null;
        target.singleLayout = null;
        target.backLayout = null;
        target.singleDate = null;
        target.singleWeek = null;
        target.departDate = null;
        target.departWeek = null;
        target.backDate = null;
        target.backWeek = null;
        target.goSearchFlightTv = null;
        target.singleText = null;
        target.singleCursor = null;
        target.doubleText = null;
        target.doubleCursor = null;
        target.cheapAirportGv = null;
        target.loadArrowIv = null;
        target.cheapCl = null;
        target.loadCheapAirportLl = null;

        // Each anonymous listener captures target. Clearing the listeners first means a view still
        // held elsewhere can neither keep the fragment reachable nor call into it after unbind.
        singleLayoutClickView.setOnClickListener(null);
        singleLayoutClickView = null;
        loadCheapAirportLlClickView.setOnClickListener(null);
        loadCheapAirportLlClickView = null;
        singleHeadLayoutClickView.setOnClickListener(null);
        singleHeadLayoutClickView = null;
        doubleHeadLayoutClickView.setOnClickListener(null);
        doubleHeadLayoutClickView = null;
        departDateLayoutClickView.setOnClickListener(null);
        departDateLayoutClickView = null;
        backDateLayoutClickView.setOnClickListener(null);
        backDateLayoutClickView = null;
        headerBackIconRlClickView.setOnClickListener(null);
        headerBackIconRlClickView = null;
    }
}
