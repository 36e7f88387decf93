/*
 * Shows a flight's refund, date-change, endorsement and baggage rules in a slide-in panel, along
 * with a children's ticket price. setData stores an AdditionalRouting and copies a list of
 * FlightRoute entries. Whichever of these is present is rendered when the view is created and
 * again every time the fragment is shown. Each rule becomes one inflated row appended to
 * flightDetailRefundChangeItemLl, and any refund, change or endorse text that is empty hides its
 * line in that row. Tapping the top area asks FlightDetailActivity to hide the fragment.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.flight.AdditionalRouting;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRule;

/**
 * 退改签详情
 */

public class FlightDetailRefundFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.flight_detail_refund_change_item)
    LinearLayout flightDetailRefundChangeItemLl;
    @BindView(R.id.ticket_info_layout)
    LinearLayout ticketInfoLayoutLl;
    @BindView(R.id.children_ticket_price)
    TextView childrenTicketPrice;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.hide_select_layout)
    RelativeLayout hideSelectLayout;
    /**
     * Null until setData receives a non-null routing. A later setData call with null keeps the
     * previous value.
     */
    private AdditionalRouting routing;
    /**
     * Never null. setData replaces its contents.
     */
    private List<FlightRoute> internationalRules = new ArrayList<>();

    public static FlightDetailRefundFragment newInstance() {
        return new FlightDetailRefundFragment();
    }

    /**
     * Requires the host to be FlightDetailActivity, since the activity is cast.
     */
    @OnClick(R.id.hide_select_layout)
    public void hideSelectInfoTv() {
        ((FlightDetailActivity) getActivity()).hideRefundChangeInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_detail_refund_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // On KitKat and later, the hide area's height becomes 120 dp converted to pixels plus the
        // status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hideSelectLayout.getLayoutParams().height = DensityUtil.dp2px(getActivity(), 120) + ActivityUtils.getStatusBarHeight(getActivity());
        }
        // When both sources are present, rows from routing are added first and the list's rows
        // follow them.
        if (routing != null)
            initView();
        if (internationalRules != null)
            initListView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * On becoming visible, the existing rows are removed before rebuilding. This stops repeated
     * showing from duplicating rows and picks up any data passed to setData while the fragment was
     * hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            flightDetailRefundChangeItemLl.removeAllViews();
            if (routing != null)
                initView();
            if (internationalRules != null)
                initListView();
        }
        super.onHiddenChanged(hidden);
    }

    private void initView() {
        // Reads the price entry keyed "3" from routing.prices and shows it with a yuan sign and a
        // per-person suffix.
        childrenTicketPrice.setText("¥" + routing.prices.get("3").price + "/人");
        for (int i = 0; i < routing.rules.size(); i++) {
            FlightRule flightRule = routing.rules.get(i);
            // The container is passed only for layout params; attachToRoot is false because the
            // row is added explicitly at the end of the loop.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.flight_detail_refund_change_item, flightDetailRefundChangeItemLl, false);
            TextView buy_ticket_state = (TextView) view.findViewById(R.id.buy_ticket_state);
            TextView refund_ticket_info = (TextView) view.findViewById(R.id.refund_ticket_info);
            TextView chang_ticket_info = (TextView) view.findViewById(R.id.chang_ticket_info);
            TextView turn_ticket_info = (TextView) view.findViewById(R.id.turn_ticket_info);
            TextView baggage_ticket_info = (TextView) view.findViewById(R.id.baggage_ticket_info);
            buy_ticket_state.setText(flightRule.ticket_name + "购票说明");
            // An empty refund text hides the line instead of showing a bare "退票:" label. The
            // change and endorse checks below follow the same pattern.
            if (flightRule.refund.equals(""))
                refund_ticket_info.setVisibility(View.GONE);
            else
                refund_ticket_info.setText("退票:" + flightRule.refund);
            if (flightRule.change.equals(""))
                chang_ticket_info.setVisibility(View.GONE);
            else
                chang_ticket_info.setText("改期:" + flightRule.change);
            if (flightRule.endorse.equals(""))
                turn_ticket_info.setVisibility(View.GONE);
            else
                turn_ticket_info.setText("签转:" + flightRule.endorse);
            // Baggage is always shown, even when its text is empty.
            baggage_ticket_info.setText("行李:" + flightRule.baggage);
            flightDetailRefundChangeItemLl.addView(view);
        }
    }

    private void initListView() {
        for (int i = 0; i < internationalRules.size(); i++) {
            // This local variable shadows the routing field inside the loop.
            FlightRoute routing = internationalRules.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.flight_detail_refund_change_item, flightDetailRefundChangeItemLl, false);
            TextView buy_ticket_state = (TextView) view.findViewById(R.id.buy_ticket_state);
            TextView refund_ticket_info = (TextView) view.findViewById(R.id.refund_ticket_info);
            TextView chang_ticket_info = (TextView) view.findViewById(R.id.chang_ticket_info);
            TextView turn_ticket_info = (TextView) view.findViewById(R.id.turn_ticket_info);
            TextView baggage_ticket_info = (TextView) view.findViewById(R.id.baggage_ticket_info);
            View top_line = view.findViewById(R.id.top_line);
            // Only the first row hides its top_line view.
            if (i == 0)
                top_line.setVisibility(View.GONE);
            buy_ticket_state.setText(routing.getTicket_name() + "购票说明");
            if (routing.getRefund().equals(""))
                refund_ticket_info.setVisibility(View.GONE);
            else
                refund_ticket_info.setText("退票:" + routing.getRefund());
            if (routing.getChange().equals(""))
                chang_ticket_info.setVisibility(View.GONE);
            else
                chang_ticket_info.setText("改期:" + routing.getChange());
            if (routing.getEndorse().equals(""))
                turn_ticket_info.setVisibility(View.GONE);
            else
                turn_ticket_info.setText("签转:" + routing.getEndorse());
            baggage_ticket_info.setText("行李:" + routing.getBaggage());
            flightDetailRefundChangeItemLl.addView(view);
        }
    }

    /**
     * Null arguments leave the stored values unchanged. The list is copied into the fragment's own
     * list. Nothing is redrawn here; new data appears on the next view creation or the next time
     * the fragment is shown. For example, setData(null, twoRules) keeps the earlier routing and
     * replaces the stored rules with those two.
     */
    public void setData(AdditionalRouting routing, List<FlightRoute> internationalRules) {
        if (internationalRules != null) {
            this.internationalRules.clear();
            this.internationalRules.addAll(internationalRules);
        }
        if (routing != null)
            this.routing = routing;
    }
}
