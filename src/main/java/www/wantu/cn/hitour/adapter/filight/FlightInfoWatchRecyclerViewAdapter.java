/*
 * Shows one RecyclerView list that mixes date headers with subscribed flight cards, both drawn
 * from a single list of objects. getItemViewType picks a type from each element's runtime class,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the element
 * back and fills the holder. Flight cards send a delete tap to the presenter, and a tap on the
 * card opens FlightStatusActivity with the flight's identifiers. The list is held by reference and
 * read again on every bind and click.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import hirondelle.date4j.DateTime;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightStatusActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeData;
import www.wantu.cn.hitour.presenter.flight.FlightSubscribePresenter;

public class FlightInfoWatchRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Elements are either date strings, shown as headers, or FlightSubscribeData entries; this is
     * the caller's own list object, not a copy.
     */
    private List<Object> dataList;
    private Context context;

    private FlightSubscribePresenter presenter;

    public FlightInfoWatchRecyclerViewAdapter(Context context, List<Object> dataList, FlightSubscribePresenter presenter) {
        this.context = context;
        this.dataList = dataList;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // String maps to type 1 and FlightSubscribeData to type 2, and onCreateViewHolder keys its
        // layout choice on these same numbers.
        if (dataList.get(position) instanceof String) {
            return 1;
        } else if (dataList.get(position) instanceof FlightSubscribeData) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_info_watch_list_date_item, parent, false);
            return new DateHolder(view);
        } else if (viewType == 2) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_info_watch_list_time, parent, false);
            // The holder gets the adapter so its card click can read the current dataList and
            // context when it fires.
            return new ItemHolder(view, this);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DateHolder) {
            DateHolder dateHolder = (DateHolder) holder;
            String date = (String) dataList.get(position);
            // The header string is parsed by date4j; the pattern YYYY/MM/DD gives a four-digit
            // year and two-digit month and day joined by slashes, followed by two spaces and the
            // text from DateUtils.changeWeek_2.
            DateTime dateTime = new DateTime(date);
            String dateString = dateTime.format("YYYY/MM/DD") + "  " + DateUtils.changeWeek_2(dateTime);
            dateHolder.dateTv.setText(dateString);
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;

            FlightSubscribeData data = (FlightSubscribeData) dataList.get(position);

            // The listener is replaced on every bind so it always carries this bind's data and
            // position; it passes both to the presenter and then calls unSubscribeState.
            itemHolder.cancelWatchLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    presenter.unSubscribeData(data, position);

                    presenter.unSubscribeState();
                }
            });

            // 重设边距
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // The top margin is always 10dp, and the bottom is 20dp only for the last element of a
            // list with more than one element, else 2dp. For a list of size 5, position 4 gets
            // 20dp; for a list of size 1, position 0 gets 2dp.
            if (position != 0 && position == dataList.size() - 1) {
                layoutParams.setMargins(0, DensityUtil.dp2px(context,  10), 0, DensityUtil.dp2px(context,  20));
            } else {
                layoutParams.setMargins(0, DensityUtil.dp2px(context,  10), 0, DensityUtil.dp2px(context,  2));
            }

            // 共享 或 主号
            if (data.code_share == 1) {
                itemHolder.shareTv.setVisibility(View.VISIBLE);
                itemHolder.shareTv.setText("共享");

                itemHolder.shareFlightTv.setVisibility(View.VISIBLE);
                itemHolder.shareFlightTv.setText(data.share_airline_abbr + data.share_flight_no);
            } else {
                // Both labels are hidden explicitly because holders are reused, and a view last
                // bound to a code-share flight would otherwise still show its share text.
                itemHolder.shareTv.setVisibility(View.GONE);
                itemHolder.shareFlightTv.setVisibility(View.GONE);
            }

            // LOGO
            GlideApp.with(context)
                    .load(data.airline_logo)
                    .into(itemHolder.flightIconIv);

            // 航班号
            itemHolder.flightTv.setText(data.airline_abbr + data.flight_no);

            // 出发时间
            String depTime = data.dep_actual_time.equals("") ? data.dep_estimate_time : data.dep_actual_time;
            // The actual time is used when it is non-empty; an empty string falls back to the
            // estimate, and the arrival time below follows the same rule.
            itemHolder.depTimeTv.setText(depTime);
            itemHolder.depCityTv.setText(data.dep_city);
            itemHolder.depAirportTv.setText(data.dep_airport);

            // 到达时间
            String arrTime = data.arr_actual_time.equals("") ? data.arr_estimate_time : data.arr_actual_time;
            itemHolder.arrTimeTv.setText(arrTime);
            itemHolder.arrCityTv.setText(data.arr_city);
            itemHolder.arrAirportTv.setText(data.arr_airport);

            itemHolder.flightStatusTv.setText(data.flight_state);

            // A fresh drawable is loaded on each bind and then tinted to match the status colour.
            Drawable iconDrawable = context.getResources().getDrawable(R.mipmap.flight_info_right_arrow);

            int status = data.state_category;
            // A value of 3 gives yellow and 4 gives red, while 0 and any other value give blue;
            // each case sets the status background, the text colour and the arrow tint together,
            // so all three always match.
            switch (status) {
                case 0:
                    itemHolder.flightStatusTv.setBackground(context.getResources().getDrawable(R.drawable.blue_bg_ring_12dp));
                    itemHolder.flightStatusTv.setTextColor(context.getResources().getColor(R.color.flight_blue));

                    itemHolder.arrowIv.setBackground(tintDrawable(iconDrawable, ColorStateList.valueOf(context.getResources().getColor(R.color.flight_blue))));
                    break;
                case 3:
                    itemHolder.flightStatusTv.setBackground(context.getResources().getDrawable(R.drawable.yellow_bg_ring_12dp));
                    itemHolder.flightStatusTv.setTextColor(context.getResources().getColor(R.color.travel_essential_yellow));

                    itemHolder.arrowIv.setBackground(tintDrawable(iconDrawable, ColorStateList.valueOf(context.getResources().getColor(R.color.travel_essential_yellow))));
                    break;
                case 4:
                    itemHolder.flightStatusTv.setBackground(context.getResources().getDrawable(R.drawable.red_bg_ring_12dp));
                    itemHolder.flightStatusTv.setTextColor(context.getResources().getColor(R.color.free_travel_red));

                    itemHolder.arrowIv.setBackground(tintDrawable(iconDrawable, ColorStateList.valueOf(context.getResources().getColor(R.color.free_travel_red))));
                    break;
                default:
                    itemHolder.flightStatusTv.setBackground(context.getResources().getDrawable(R.drawable.blue_bg_ring_12dp));
                    itemHolder.flightStatusTv.setTextColor(context.getResources().getColor(R.color.flight_blue));

                    itemHolder.arrowIv.setBackground(tintDrawable(iconDrawable, ColorStateList.valueOf(context.getResources().getColor(R.color.flight_blue))));
                    break;
            }

        }
    }

    private static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate() comes before wrapping so the tint changes only this drawable and not the state
        // it shares with other drawables loaded from the same resource; DrawableCompat.wrap lets
        // setTintList work on older API levels.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no holder is ever created or bound.
        return dataList != null ? dataList.size() : 0;
    }



    /**
     * Header row holding one text view, which is filled from a date string element.
     */
    static class DateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;

        DateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Flight card row; its fields are bound by id through ButterKnife in the constructor, and they
     * are filled per element in onBindViewHolder.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.watch_item_sl)
        SwipeItemLayout watchItemSl;

        @BindView(R.id.item_cv)
        CardView itemCv;

        // icon
        @BindView(R.id.flight_icon_iv)
        ImageView flightIconIv;

        // 航班号
        @BindView(R.id.flight_tv)
        TextView flightTv;

        // 删除按钮
        @BindView(R.id.cancel_watch_ll)
        LinearLayout cancelWatchLl;

        // 起飞数据
        @BindView(R.id.dep_time_tv)
        TextView depTimeTv;
        @BindView(R.id.dep_city_tv)
        TextView depCityTv;
        @BindView(R.id.dep_airport_tv)
        TextView depAirportTv;

        // 到达数据
        @BindView(R.id.arr_time_tv)
        TextView arrTimeTv;
        @BindView(R.id.arr_city_tv)
        TextView arrCityTv;
        @BindView(R.id.arr_airport_tv)
        TextView arrAirportTv;

        @BindView(R.id.flight_status_tv)
        TextView flightStatusTv;

        // 箭头
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;

        // 是否共享
        @BindView(R.id.share_tv)
        TextView shareTv;
        @BindView(R.id.share_flight_tv)
        TextView shareFlightTv;

        ItemHolder(View itemView, FlightInfoWatchRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One Intent is made per holder and reused for every tap; each tap overwrites the same
            // five extras before starting the activity.
            final Intent intent = new Intent(adapter.context, FlightStatusActivity.class);

            itemCv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The position is read at click time, not at bind time, so it matches the
                    // holder's current place; NO_POSITION, for example while the item is being
                    // removed, ends the click without opening anything.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The cast holds because only type 2 elements, which are FlightSubscribeData,
                    // get an ItemHolder.
                    FlightSubscribeData data = (FlightSubscribeData) adapter.dataList.get(position);
                    intent.putExtra("flight_no", data.flight_no);
                    intent.putExtra("flight_date", data.date);
                    intent.putExtra("share_flight_no", data.share_flight_no);
                    intent.putExtra("flight_departure", data.dep_code);
                    intent.putExtra("flight_arrival", data.arr_code);
                    adapter.context.startActivity(intent);
                }
            });
        }
    }
}
