/*
 * Connects FlightListActivity to its layout. The constructor looks up each view by id, stores it
 * in the matching activity field, and attaches debouncing click listeners to nine views; each
 * listener calls an activity method. unbind reverses this: it nulls every activity field and
 * detaches each listener, so the views no longer hold the activity through the anonymous listener
 * classes. The binding needs the views to be present in the searched root. unbind may run only
 * once.
 */
package www.wantu.cn.hitour.activity.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class FlightListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private FlightListActivity target;

    /**
     * Clickable views are kept only so unbind can clear their listeners. price_sort_ll and
     * time_sort_ll have no activity field, so these saved views are their only references here.
     */
    private View flightDateLayoutView;
    private View returnBtView;
    private View dateLayoutView;
    private View depInfoLlView;
    private View errorButtonTvView;
    private View backPriceSortLlView;
    private View backTimeSortLlView;
    private View priceSortLlView;
    private View timeSortLlView;

    @UiThread
    public FlightListActivity_ViewBinding(FlightListActivity target) {
        // Convenience constructor. It searches the whole window decor view, so it finds the views
        // only once the activity's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor. source is the root searched for every id, which lets a caller bind against
     * a view other than the decor view.
     */
    @UiThread
    public FlightListActivity_ViewBinding(final FlightListActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a click listener.
        View view;
        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has another type. A layout change therefore fails at bind time rather than
        // as a later null.
        target.flightListHeader = Utils.findRequiredViewAsType(source, R.id.flight_list_header, "field 'flightListHeader'", LinearLayout.class);
        target.flightListLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.flight_list_layout_fragment_container, "field 'flightListLayoutFragmentContainer'", FrameLayout.class);
        target.fragmentBackgroundFl = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl, "field 'fragmentBackgroundFl'", FrameLayout.class);
        target.fragmentBackgroundFlBottom = Utils.findRequiredViewAsType(source, R.id.fragment_background_fl_bottom, "field 'fragmentBackgroundFlBottom'", FrameLayout.class);
        target.flightSortLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.flight_sort_layout_fragment_container, "field 'flightSortLayoutFragmentContainer'", FrameLayout.class);
        target.flightFilterLayoutFragmentContainer = Utils.findRequiredViewAsType(source, R.id.flight_filter_layout_fragment_container, "field 'flightFilterLayoutFragmentContainer'", FrameLayout.class);
        // A view that also receives clicks is fetched untyped first. The same instance is then
        // cast into the field, saved for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.flight_date_layout_fragment_container, "field 'flightDateLayoutFragmentContainer' and method 'flightDateLayoutFragmentContainer'");
        target.flightDateLayoutFragmentContainer = Utils.castView(view, R.id.flight_date_layout_fragment_container, "field 'flightDateLayoutFragmentContainer'", FrameLayout.class);
        flightDateLayoutView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap runs
        // flightDateLayoutFragmentContainer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flightDateLayoutFragmentContainer();
            }
        });
        target.flightSelectInfoFragmentContainer = Utils.findRequiredViewAsType(source, R.id.flight_select_info_fragment_container, "field 'flightSelectInfoFragmentContainer'", FrameLayout.class);
        target.selectBackFlightFl = Utils.findRequiredViewAsType(source, R.id.select_back_flight_fl, "field 'selectBackFlightFl'", FrameLayout.class);
        target.errorFl = Utils.findRequiredViewAsType(source, R.id.error_fl, "field 'errorFl'", FrameLayout.class);
        target.filterErrorFl = Utils.findRequiredViewAsType(source, R.id.filter_error_fl, "field 'filterErrorFl'", FrameLayout.class);
        target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
        // The recycler_view id is stored in the field recyclerDateView.
        target.recyclerDateView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerDateView'", RecyclerView.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.headerBackIconIv = Utils.findRequiredViewAsType(source, R.id.header_back_icon_iv, "field 'headerBackIconIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.return_bt, "field 'returnBt' and method 'returnBt'");
        target.returnBt = Utils.castView(view, R.id.return_bt, "field 'returnBt'", RelativeLayout.class);
        returnBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnBt();
            }
        });
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        // line is kept as a plain View, so no cast is applied.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.date_layout, "field 'dateLayout' and method 'dateLayout'");
        target.dateLayout = Utils.castView(view, R.id.date_layout, "field 'dateLayout'", RelativeLayout.class);
        dateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateLayout();
            }
        });
        target.flightInfoTv = Utils.findRequiredViewAsType(source, R.id.flight_info_tv, "field 'flightInfoTv'", TextView.class);
        target.depTimeText = Utils.findRequiredViewAsType(source, R.id.dep_time_text, "field 'depTimeText'", TextView.class);
        target.rightArrowIv = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'rightArrowIv'", ImageView.class);
        target.arrTimeText = Utils.findRequiredViewAsType(source, R.id.arr_time_text, "field 'arrTimeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dep_info_ll, "field 'depInfoLl' and method 'depInfoLl'");
        target.depInfoLl = Utils.castView(view, R.id.dep_info_ll, "field 'depInfoLl'", LinearLayout.class);
        depInfoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.depInfoLl();
            }
        });
        target.selectBackFlightTv = Utils.findRequiredViewAsType(source, R.id.select_back_flight_tv, "field 'selectBackFlightTv'", TextView.class);
        target.addDay = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'addDay'", TextView.class);
        target.arrCity = Utils.findRequiredViewAsType(source, R.id.arr_city, "field 'arrCity'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.priceSortTv = Utils.findRequiredViewAsType(source, R.id.price_sort_tv, "field 'priceSortTv'", TextView.class);
        target.priceSortIv = Utils.findRequiredViewAsType(source, R.id.price_sort_iv, "field 'priceSortIv'", ImageView.class);
        target.timeSortTv = Utils.findRequiredViewAsType(source, R.id.time_sort_tv, "field 'timeSortTv'", TextView.class);
        target.timeSortIv = Utils.findRequiredViewAsType(source, R.id.time_sort_iv, "field 'timeSortIv'", ImageView.class);
        target.errorIv = Utils.findRequiredViewAsType(source, R.id.error_iv, "field 'errorIv'", ImageView.class);
        target.errorMsgTv = Utils.findRequiredViewAsType(source, R.id.error_msg_tv, "field 'errorMsgTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.error_button_tv, "field 'errorButtonTv' and method 'errorButtonTv'");
        target.errorButtonTv = Utils.castView(view, R.id.error_button_tv, "field 'errorButtonTv'", TextView.class);
        errorButtonTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.errorButtonTv();
            }
        });
        target.filterIv = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'filterIv'", ImageView.class);
        target.filterTv1 = Utils.findRequiredViewAsType(source, R.id.filter_tv_1, "field 'filterTv1'", TextView.class);
        target.filterTv2 = Utils.findRequiredViewAsType(source, R.id.filter_tv_2, "field 'filterTv2'", TextView.class);
        target.backBottomLayout = Utils.findRequiredViewAsType(source, R.id.back_bottom_layout, "field 'backBottomLayout'", LinearLayout.class);
        // back_price_sort_ll is stored in priceSortLl, and its clicks run
        // target.backPriceSortLl().
        view = Utils.findRequiredView(source, R.id.back_price_sort_ll, "field 'priceSortLl' and method 'backPriceSortLl'");
        target.priceSortLl = Utils.castView(view, R.id.back_price_sort_ll, "field 'priceSortLl'", LinearLayout.class);
        backPriceSortLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backPriceSortLl();
            }
        });
        target.backPriceSortIv = Utils.findRequiredViewAsType(source, R.id.back_price_sort_iv, "field 'backPriceSortIv'", ImageView.class);
        target.backPriceSortTv = Utils.findRequiredViewAsType(source, R.id.back_price_sort_tv, "field 'backPriceSortTv'", TextView.class);
        // back_time_sort_ll is stored in backTimeSortLl, while its clicks run target.timeSortLl().
        view = Utils.findRequiredView(source, R.id.back_time_sort_ll, "field 'backTimeSortLl' and method 'timeSortLl'");
        target.backTimeSortLl = Utils.castView(view, R.id.back_time_sort_ll, "field 'backTimeSortLl'", LinearLayout.class);
        backTimeSortLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timeSortLl();
            }
        });
        target.backTimeSortIv = Utils.findRequiredViewAsType(source, R.id.back_time_sort_iv, "field 'backTimeSortIv'", ImageView.class);
        target.backTimeSortTv = Utils.findRequiredViewAsType(source, R.id.back_time_sort_tv, "field 'backTimeSortTv'", TextView.class);
        target.backFilterLl = Utils.findRequiredViewAsType(source, R.id.back_filter_ll, "field 'backFilterLl'", LinearLayout.class);
        target.backFilterTv1 = Utils.findRequiredViewAsType(source, R.id.back_filter_tv_1, "field 'backFilterTv1'", TextView.class);
        target.backFilterTv2 = Utils.findRequiredViewAsType(source, R.id.back_filter_tv_2, "field 'backFilterTv2'", TextView.class);
        target.backFilterIv = Utils.findRequiredViewAsType(source, R.id.back_filter_iv, "field 'backFilterIv'", ImageView.class);
        // price_sort_ll only gets a listener; no activity field receives it, and its clicks run
        // target.priceSortLl().
        view = Utils.findRequiredView(source, R.id.price_sort_ll, "method 'priceSortLl'");
        priceSortLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.priceSortLl();
            }
        });
        // time_sort_ll also has no field, and its clicks run target.backTimeSortLl().
        view = Utils.findRequiredView(source, R.id.time_sort_ll, "method 'backTimeSortLl'");
        timeSortLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backTimeSortLl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightListActivity target = this.target;
        // target is cleared before any field, so a second unbind call throws here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled, which drops the activity's references
        // to the bound views.
        target.flightListHeader = null;
        target.flightListLayoutFragmentContainer = null;
        target.fragmentBackgroundFl = null;
        target.fragmentBackgroundFlBottom = null;
        target.flightSortLayoutFragmentContainer = null;
        target.flightFilterLayoutFragmentContainer = null;
        target.flightDateLayoutFragmentContainer = null;
        target.flightSelectInfoFragmentContainer = null;
        target.selectBackFlightFl = null;
        target.errorFl = null;
        target.filterErrorFl = null;
        target.filterLl = null;
        target.recyclerDateView = null;
        target.listTitle = null;
        target.headerBackIconIv = null;
        target.returnBt = null;
        target.titleLayout = null;
        target.line = null;
        target.dateLayout = null;
        target.flightInfoTv = null;
        target.depTimeText = null;
        target.rightArrowIv = null;
        target.arrTimeText = null;
        target.depInfoLl = null;
        target.selectBackFlightTv = null;
        target.addDay = null;
        target.arrCity = null;
        target.bottomLayout = null;
        target.priceSortTv = null;
        target.priceSortIv = null;
        target.timeSortTv = null;
        target.timeSortIv = null;
        target.errorIv = null;
        target.errorMsgTv = null;
        target.errorButtonTv = null;
        target.filterIv = null;
        target.filterTv1 = null;
        target.filterTv2 = null;
        target.backBottomLayout = null;
        target.priceSortLl = null;
        target.backPriceSortIv = null;
        target.backPriceSortTv = null;
        target.backTimeSortLl = null;
        target.backTimeSortIv = null;
        target.backTimeSortTv = null;
        target.backFilterLl = null;
        target.backFilterTv1 = null;
        target.backFilterTv2 = null;
        target.backFilterIv = null;

        // Each anonymous listener captures target, so it is removed before the saved view is
        // nulled. The saved views are dereferenced without a check, so this relies on the
        // constructor having completed.
        flightDateLayoutView.setOnClickListener(null);
        flightDateLayoutView = null;
        returnBtView.setOnClickListener(null);
        returnBtView = null;
        dateLayoutView.setOnClickListener(null);
        dateLayoutView = null;
        depInfoLlView.setOnClickListener(null);
        depInfoLlView = null;
        errorButtonTvView.setOnClickListener(null);
        errorButtonTvView = null;
        backPriceSortLlView.setOnClickListener(null);
        backPriceSortLlView = null;
        backTimeSortLlView.setOnClickListener(null);
        backTimeSortLlView = null;
        priceSortLlView.setOnClickListener(null);
        priceSortLlView = null;
        timeSortLlView.setOnClickListener(null);
        timeSortLlView = null;
    }
}
