/*
 * Fills the cabin list on the flight detail screen from a list whose entries are either one
 * AdditionalRouting (one leg) or a list holding an outbound and a return routing. Binding shows
 * the price, builds a discount label for each leg, and wires clicks. Tapping a discount label asks
 * the presenter for that leg's refund and change policy. Tapping reserve marks the
 * FlightDetailActivity, calls the item listener, then passes the chosen routings to the presenter.
 * setOnItemClickListener must be called before any reserve tap.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.model.http.entity.flight.AdditionalRouting;

//舱位列表adapter
public class FlightDetailMorePositionRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    /**
     * Mixed-type entries: an AdditionalRouting, or a List<AdditionalRouting> of at least two
     * elements; the constructor replaces this default with the caller's list.
     */
    private List<Object> morePositionList = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener; the reserve click calls it without a null check.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Cast to FlightDetailActivity when reserve is tapped, so it must be that class.
     */
    private Activity activity;
    private FlightDetailContract.Presenter flightDetailPresenter;

    public FlightDetailMorePositionRecyclerViewAdapter(List<Object> morePositionList, Activity activity, FlightDetailContract.Presenter flightDetailPresenter) {
        this.morePositionList = morePositionList;
        this.activity = activity;
        this.flightDetailPresenter = flightDetailPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_plane_position_item_layout, parent, false);
        return new FlightDetailPlanePositionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FlightDetailPlanePositionHolder planeHolder = (FlightDetailPlanePositionHolder) holder;
        if (planeHolder instanceof FlightDetailPlanePositionHolder) {
            final AdditionalRouting routing;
            final AdditionalRouting backRouting;
            int price;
            // In the single-routing case backRouting is null, so the presenter later receives null
            // for the return leg.
            if (morePositionList.get(position) instanceof AdditionalRouting) {
                routing = (AdditionalRouting) morePositionList.get(position);
                backRouting = null;
                // Every price and discount here is read from the prices entry under key "2".
                price = routing.prices.get("2").price;
                planeHolder.priceText.setText("¥ " + price);
            } else {
                // Unchecked cast; index 0 is the outbound routing and index 1 the return routing.
                List<AdditionalRouting> additionalRoutingList = (List<AdditionalRouting>) morePositionList.get(position);
                routing = additionalRoutingList.get(0);
                backRouting = additionalRoutingList.get(1);
                planeHolder.arrivePositionDiscountLayout.setVisibility(View.VISIBLE);
                planeHolder.departLogo.setVisibility(View.VISIBLE);
                /*去回程的 折扣显示*/
                double backDiscount = new BigDecimal(Double.toString(backRouting.prices.get("2").discount))
                        .multiply(new BigDecimal(Double.toString(10))).divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // The discount is multiplied by 10 and rounded half-up to two decimals, e.g. 0.85
                // becomes 8.5 and the label "8.5折".
                String backDiscountStr = backDiscount + "折";
                // A value of exactly 10 (discount 1.0) means full price, so no discount text is
                // shown.
                backDiscountStr = backDiscount == 10 ? "" : backDiscountStr;
                planeHolder.arrivePositionDiscount.setText(backRouting.cabin_desc+ backDiscountStr + " | " + "查看退改签政策");
                // Shows the refund and change policy for the return leg.
                planeHolder.arrivePositionDiscount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        flightDetailPresenter.setMorePositionRefundChangeInfo(backRouting, false);
                    }
                });
                int priceGo = routing.prices.get("2").price;
                int priceBack = backRouting.prices.get("2").price;
                // The round-trip price is the sum of both legs, e.g. 500 + 400 shows "¥ 900".
                price = priceGo + priceBack;
                planeHolder.priceText.setText("¥ " + price);
            }
            /*去程的 折扣显示*/
            double goDiscount = new BigDecimal(Double.toString(routing.prices.get("2").discount))
                    .multiply(new BigDecimal(Double.toString(10))).divide(new BigDecimal("1"), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Same rounding as the return leg: 0.7 gives 7.0 and "7.0折", 1.0 gives an empty label.
            String goDiscountStr = goDiscount + "折";
            goDiscountStr = goDiscount == 10 ? "" : goDiscountStr;
            planeHolder.departPositionDiscount.setText(routing.cabin_desc+ goDiscountStr + " | " + "查看退改签政策");
            planeHolder.departPositionDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    flightDetailPresenter.setMorePositionRefundChangeInfo(routing, false);
                }
            });
            planeHolder.reserve.setText("预订");
            // The listener runs before the presenter gets the selection, so anything it does
            // happens first.
            planeHolder.reserve.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO SDK before the click is handled.
                    VdsAgent.onClick(this, v);
                    ((FlightDetailActivity) activity).isBackDetail = true;
                    mOnItemClickListener.onClick();
                    flightDetailPresenter.setSelectedAdditionalRouting(routing, backRouting);
                }
            });
        }
    }

    public static class FlightDetailPlanePositionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.price_text) TextView priceText;
        @BindView(R.id.depart_position_discount) TextView departPositionDiscount;
        @BindView(R.id.reserve_bt) TextView reserve;
        @BindView(R.id.depart_logo) TextView departLogo;
        @BindView(R.id.arrive_position_discount) TextView arrivePositionDiscount;
        @BindView(R.id.arrive_position_discount_layout) LinearLayout arrivePositionDiscountLayout;

        FlightDetailPlanePositionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        // One row per entry, so a round-trip pair counts as one row.
        return morePositionList.size();
    }

    /**
     * Takes no arguments; the chosen routings go to the presenter, not to this callback.
     */
    public interface OnItemClickListener {
        void onClick();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
