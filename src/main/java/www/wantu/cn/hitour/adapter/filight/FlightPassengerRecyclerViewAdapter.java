/*
 * Shows the passenger names in a RecyclerView, at most nine rows, and reports taps to an
 * OnItemClickListener. When the list has nine or more entries, the ninth row is a show-all entry
 * instead of a name. Tapping a name flips its is_selected flag in the shared list. A long press
 * turns on delete mode for every row, which shows each row's delete control and starts its wobble.
 * Rows read isPassengerDeleteMode on each bind, so every change to it is followed by
 * notifyDataSetChanged, except through the setter. The listener must be set before any row is
 * tapped.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;

/**
 * 乘客选择显示
 */
@SuppressWarnings("RedundantIfStatement")
public class FlightPassengerRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept, and taps flip is_selected on its entries, so the caller sees
     * selection changes.
     */
    private List<CustomerPassenger> passengers;

    public static int PASSENGER_TYPE = 1;
    public static int SHOW_ALL_TYPE = 2;

    public FlightPassengerRecyclerViewAdapter(List<CustomerPassenger> passengers) {
        this.passengers = passengers;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount caps at 9, so position 8 exists only for lists of nine or more: twelve
        // passengers show eight names plus show-all, and exactly nine show eight names plus
        // show-all.
        if (position == 8) {
            return SHOW_ALL_TYPE;
        } else {
            return PASSENGER_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than PASSENGER_TYPE gets the show-all layout.
        if (viewType == PASSENGER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_passenger_item_view_holder_layout, parent, false);
            return new PassengerViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_passenger_show_all_item_view_holder_layout, parent, false);
            return new ShowAllViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PassengerViewHolder) {
            final CustomerPassenger passenger = passengers.get(position);
            final PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;

            // Set on every bind because a recycled holder still carries the previous row's
            // selected state.
            if (passenger.is_selected) {
                passengerViewHolder.flightPassengerNameRl.setSelected(true);
            } else {
                passengerViewHolder.flightPassengerNameRl.setSelected(false);
            }

            if (!TextUtils.isEmpty(passenger.zh_name)) {
                passengerViewHolder.flightPassengerNameTv.setText(passenger.zh_name);
            } else {
                // Used when zh_name is null or empty; the two parts are joined with no separator.
                String fullName = passenger.first_name + passenger.last_name;
                passengerViewHolder.flightPassengerNameTv.setText(fullName);
            }

            // Set again on each bind so the listener captures this row's passenger and position,
            // not the recycled holder's old ones.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // 如果删除状态，再次点击退出删除状态
                    if (isPassengerDeleteMode) {
                        isPassengerDeleteMode = false;
                        mOnItemClickListener.changeDeletePassengerMode(isPassengerDeleteMode);
                        notifyDataSetChanged();
                    } else {
                        // 如果不是删除状态，切换选中状态
                        passenger.is_selected = !passenger.is_selected;
                        mOnItemClickListener.onClick(passenger, position);
                    }
                }
            });
            if (isPassengerDeleteMode) {
                passengerViewHolder.deletePassengerFl.setVisibility(View.VISIBLE);
                passengerViewHolder.deletePassengerFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        mOnItemClickListener.deletePassenger(passenger, position);
                    }
                });
                // Starts the endless wobble built in PassengerViewHolder.
                passengerViewHolder.rotateAnimation.start();
            } else {
                // end() leaves the view at the animator's final angle, so the rotation is set back
                // to 0 to straighten the row.
                passengerViewHolder.rotateAnimation.end();
                passengerViewHolder.itemView.setRotation(0);
                passengerViewHolder.deletePassengerFl.setVisibility(View.GONE);
            }
        } else {
            ShowAllViewHolder showAllViewHolder = (ShowAllViewHolder) holder;
            showAllViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The show-all row passes a null passenger and position 9, so the listener's
                    // onClick must accept null.
                    mOnItemClickListener.onClick(null, 9);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (passengers == null) {
            return 0;
        }
        // Never more than nine rows, whatever the list size.
        if (passengers.size() > 9) {
            return 9;
        } else {
            return passengers.size();
        }
    }

    public static class ShowAllViewHolder extends RecyclerView.ViewHolder {
        ShowAllViewHolder(View view, final FlightPassengerRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class PassengerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flight_passenger_name_rl)
        RelativeLayout flightPassengerNameRl;

        @BindView(R.id.flight_passenger_name_tv)
        TextView flightPassengerNameTv;

        @BindView(R.id.delete_passenger_iv)
        ImageView deletePassengerIv;

        @BindView(R.id.delete_passenger_fl)
        FrameLayout deletePassengerFl;

        /**
         * Rotates the row between -1 and 2 degrees every 100 ms, reversing endlessly until end()
         * is called on bind.
         */
        ValueAnimator rotateAnimation;

        PassengerViewHolder(View view, final FlightPassengerRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            //动画
            rotateAnimation = ObjectAnimator.ofFloat(view, "rotation", -1, 2);
            rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);
            rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimation.setDuration(100);

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Tells the listener, then switches on delete mode and redraws all rows so
                    // each shows its delete control and wobbles. Returning true consumes the long
                    // press.
                    adapter.mOnItemClickListener.onLongClick();
                    adapter.isPassengerDeleteMode = true;
                    adapter.notifyDataSetChanged();

                    return true;
                }
            });


        }
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared by all rows. It is set by a long press, cleared by tapping a row while in delete
     * mode, or set through setPassengerDeleteMode.
     */
    public boolean isPassengerDeleteMode = false;

    /**
     * Does not redraw anything; the caller must notify the adapter for rows to pick up the new
     * mode.
     */
    public void setPassengerDeleteMode(boolean passengerDeleteMode) {
        isPassengerDeleteMode = passengerDeleteMode;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives selection toggles, show-all taps, delete requests, delete-mode exits and long
     * presses.
     */
    interface OnItemClickListener {
        void onClick(CustomerPassenger passenger, int position);

        void deletePassenger(CustomerPassenger passenger, int position);

        void changeDeletePassengerMode(boolean isDeleteMode);

        void onLongClick();
    }
}
