/*
 * Backs an order list in which each Order becomes one row, with the view type chosen from the
 * order's is_flight_order flag. onCreateViewHolder gives both types a ViewHolder over
 * order_list_item_vh_layout. onBindViewHolder reads the order at the position and casts the holder
 * to ViewHolder, which has no bound fields.
 */
package www.wantu.cn.hitour.adapter.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;
import www.wantu.cn.hitour.model.http.entity.order.Order;

public class OrderListRvAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Order> orderList;

    public static final int TYPE_NORMAL = 0;//普通，非机票
    public static final int TYPE_FLIGHT_TICKET = 1;//机票

    public OrderListRvAdapter(Activity activity, List<Order> orderList) {
        this.activity = activity;
        this.orderList = orderList;
    }

    @Override
    public int getItemViewType(int position) {
        // Flight orders map to TYPE_FLIGHT_TICKET (1) and all others to TYPE_NORMAL (0), so one
        // list can mix both kinds of row.
        if (orderList.get(position).is_flight_order) {//机票
            return TYPE_FLIGHT_TICKET;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL, TYPE_FLIGHT_TICKET included, takes the else
        // branch.
        if (viewType == TYPE_NORMAL) {//普通，非机票
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item_vh_layout, parent, false);
            return new ViewHolder(view, this);
        } else {//机票
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item_vh_layout, parent, false);
            return new ViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Order order = orderList.get(position);
        ViewHolder holder1 = (ViewHolder) holder;

    }

    @Override
    public int getItemCount() {
        // A null order list shows as empty.
        return orderList == null ? 0 : orderList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view, OrderListRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Listener type whose callback takes an Airport; setOnItemClickListener stores it in the field
     * above.
     */
    public interface OnItemClickListener {
        void onClick(Airport airport);
    }
}
