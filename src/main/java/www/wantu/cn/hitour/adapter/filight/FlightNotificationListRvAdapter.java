/*
 * Shows a list of flight notifications in a RecyclerView, where the first row uses a card layout
 * and every later row uses a normal layout. getItemViewType picks the row kind from the position
 * alone, and onCreateViewHolder inflates the matching layout. onBindViewHolder then copies the
 * hint, time and tip text of the item at that position into the holder. Both holder kinds use
 * ButterKnife to fill their view fields. The list passed in is held by reference, so the row count
 * and content follow whatever that list holds when the RecyclerView asks.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.flight.WantuEvolvement;

public class FlightNotificationListRvAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private List<WantuEvolvement.FlightNotification> dataList;
    private Activity activity;

    public FlightNotificationListRvAdapter(Activity context, List<WantuEvolvement.FlightNotification> dataList) {
        this.activity = context;
        this.dataList = dataList;
    }

    /**
     * Only position 0 gets the card type, whatever its data holds; for three items the types are
     * CARD_ITEM, NORMAL_ITEM, NORMAL_ITEM. The enum ordinals (0 and 1) serve as the type ints, so
     * onCreateViewHolder must compare against the same ordinals.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return FlightNotificationListRvAdapter.ITEM_TYPE.CARD_ITEM.ordinal();
        }
        return FlightNotificationListRvAdapter.ITEM_TYPE.NORMAL_ITEM.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == FlightNotificationListRvAdapter.ITEM_TYPE.CARD_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_notification_card_vh, parent, false);
            return new FlightNotificationListRvAdapter.CardViewHolder(view, this);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flight_notification_normal_vh, parent, false);
        return new FlightNotificationListRvAdapter.NormalViewHolder(view, this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WantuEvolvement.FlightNotification flightNotification = dataList.get(position);
        if (holder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            // Visibility is set in both branches because holders are reused, and a holder that
            // last showed the final item would otherwise keep its bottom line hidden.
            if (flightNotification.isLast) {
                cardViewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                cardViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            cardViewHolder.hintTv.setText(flightNotification.hint);
            cardViewHolder.timeTv.setText(flightNotification.time);
            cardViewHolder.flightTipTv.setText(flightNotification.flight_tip);
        }

        if (holder instanceof NormalViewHolder) {
            FlightNotificationListRvAdapter.NormalViewHolder normalViewHolder = (FlightNotificationListRvAdapter.NormalViewHolder) holder;
            if (flightNotification.isLast) {
                normalViewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                normalViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            normalViewHolder.hintTv.setText(flightNotification.hint);
            normalViewHolder.timeTv.setText(flightNotification.time);
            normalViewHolder.flightTipTv.setText(flightNotification.flight_tip);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is created or bound.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Holds the views of every row after the first; ButterKnife fills the annotated fields in the
     * constructor, and the adapter argument is not stored.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hint_tv)
        TextView hintTv;

        @BindView(R.id.bottom_line)
        View bottomLine;

        @BindView(R.id.top_line)
        View topLine;

        @BindView(R.id.flight_icon_iv)
        ImageView flightIconIv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.flight_tip_tv)
        TextView flightTipTv;

        NormalViewHolder(View view, FlightNotificationListRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Works like NormalViewHolder but has no top line view, and it is used only for position 0.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flight_icon_iv)
        ImageView flightIconIv;

        @BindView(R.id.bottom_line)
        View bottomLine;

        @BindView(R.id.hint_tv)
        TextView hintTv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.flight_tip_tv)
        TextView flightTipTv;


        CardViewHolder(View view, FlightNotificationListRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    enum ITEM_TYPE {
        CARD_ITEM,
        NORMAL_ITEM
    }
}
