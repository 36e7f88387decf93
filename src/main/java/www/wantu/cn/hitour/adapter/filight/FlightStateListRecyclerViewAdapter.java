/*
 * Fills a RecyclerView with flight status rows for FlightStateListActivity, all built from one
 * item layout. onBindViewHolder copies a FlightStateData into the row: the flight, departure and
 * arrival times, a code-share line, a follow star, and a status badge coloured by state_category.
 * Tapping the follow area either asks the activity to show login or hands the model to the
 * presenter to subscribe or unsubscribe. Tapping the row opens FlightStatusActivity for a result.
 * tagModel is state shared by the follow click, setTagModel, setChange and the next bind: when the
 * tagged row is next bound, its follow state is flipped once and written back to the model.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightStateListActivity;
import www.wantu.cn.hitour.activity.flight.FlightStatusActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.flight.FlightStateListPresenter;

public class FlightStateListRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * The activity supplies the context for Glide and resources, shows the login fragment, and
     * starts FlightStatusActivity; the holder reaches it through adapter.activity.
     */
    private FlightStateListActivity activity;
    /**
     * The list is kept by reference; both binding and row clicks index into it by position, so it
     * must match what the RecyclerView was last told.
     */
    private List<FlightStateData> dataList;
    /**
     * The row last acted on; while non-null, the next bind of an equal model flips that row's
     * follow state.
     */
    private FlightStateData tagModel;
    /**
     * The presenter receives the target model first and then a subscribe or unsubscribe call.
     */
    private FlightStateListPresenter presenter;

    public FlightStateListRecyclerViewAdapter(FlightStateListActivity activity, List<FlightStateData> dataList, FlightStateListPresenter presenter) {
        this.activity = activity;
        this.dataList = dataList;
        this.presenter = presenter;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.flight_state_list_item, viewGroup, false);
        return new DataListHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DataListHolder.
        DataListHolder itemHolder = (DataListHolder) holder;
        final FlightStateData model = dataList.get(position);

        // Only the last row gets a 20dp bottom margin, and not when it is also the first. With 3
        // items, position 2 gets 20dp; with 1 item, position 0 gets 0. Other rows are reset to 0
        // because a recycled holder may still carry the earlier margin.
        if (position == 0 || position != dataList.size() - 1) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, DensityUtil.dp2px(activity, 20));
        }

        GlideApp.with(activity).load(model.airline_logo).into(itemHolder.flightIconIv);
        // The airline abbreviation and the flight number are joined with no separator.
        itemHolder.flightTv.setText(model.airline_abbr + model.flight_no);

        // An empty actual time falls back to the estimate. equals is called on dep_actual_time, so
        // that field must not be null.
        String depart = model.dep_actual_time.equals("") ? model.dep_estimate_time : model.dep_actual_time;
        itemHolder.depTimeTv.setText(depart);
        itemHolder.depCityTv.setText(model.dep_city);
        itemHolder.depCityAirportTv.setText(model.dep_airport);


        // Uses the same fallback as departure and has the same non-null need for arr_actual_time.
        String arrive = model.arr_actual_time.equals("") ? model.arr_estimate_time : model.arr_actual_time;
        itemHolder.arrTimeTv.setText(arrive);
        itemHolder.arrCityTv.setText(model.arr_city);
        itemHolder.arrAirportTv.setText(model.arr_airport);

        // A code_share of 1 shows both share views; any other value hides them with GONE. Both
        // branches run on every bind so recycled rows do not keep stale visibility.
        if (model.code_share == 1) {
            itemHolder.shareTv.setVisibility(View.VISIBLE);
            itemHolder.shareTv.setText("共享");
            itemHolder.shareFlightTv.setVisibility(View.VISIBLE);
            itemHolder.shareFlightTv.setText(model.share_airline_abbr + model.share_flight_no);
        } else {
            itemHolder.shareTv.setVisibility(View.GONE);
            itemHolder.shareFlightTv.setVisibility(View.GONE);
        }

        // A subscribe_status of 1 marks watchLl as selected and shows the full star and the
        // followed label; any other value shows the outline star. The later tag block may still
        // invert this.
        if (model.subscribe_status == 1) {
            itemHolder.watchLl.setSelected(true);
            GlideApp.with(activity).load(R.mipmap.icon_star_full).into(itemHolder.subscribeIv);
            itemHolder.subscribeTv.setText("已关注");
        } else {
            itemHolder.watchLl.setSelected(false);
            GlideApp.with(activity).load(R.mipmap.icon_star_line).into(itemHolder.subscribeIv);
            itemHolder.subscribeTv.setText("关注");
        }

        // A new listener is set on each bind. It captures this row's model and holder, so a
        // recycled holder always acts on its current item.
        itemHolder.watchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no stored customer id, the row is tagged and the activity is asked for
                // login, passing the model along.
                if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
                    tagModel = model;
                    activity.addOrShowLoginFragment(tagModel);
                } else {
                    // The choice uses the selected state of watchLl, which the bind set from
                    // subscribe_status or from the tag flip, not the model field directly.
                    if (itemHolder.watchLl.isSelected()) {
                        tagModel = model;
                        presenter.setTargetDataData(model);
                        presenter.unSubscribeState();
                    } else {
                        tagModel = model;
                        presenter.setTargetDataData(model);
                        presenter.subscribeState();
                    }
                }

            }
        });

        // After a follow or unfollow, the tagged row inverts the state set just above, once. It
        // writes subscribe_status back to the model and drops the tag so later binds agree. A
        // subscribe_id of "0" skips this.
        if (tagModel != null) {
            // Only an equal model whose subscribe_id is not "0" is flipped. Any other bound row
            // leaves the tag in place for a later bind.
            if (tagModel.equals(model) && !(tagModel.subscribe_id.equals("0"))) {
                if (itemHolder.watchLl.isSelected()) {
                    model.subscribe_status = 0;
                    GlideApp.with(activity).load(R.mipmap.icon_star_line).into(itemHolder.subscribeIv);
                    itemHolder.subscribeTv.setText("关注");
                    itemHolder.watchLl.setSelected(false);
                } else {
                    model.subscribe_status = 1;
                    GlideApp.with(activity).load(R.mipmap.icon_star_full).into(itemHolder.subscribeIv);
                    itemHolder.subscribeTv.setText("已关注");
                    itemHolder.watchLl.setSelected(true);
                }

                // An empty subscribe_id forces the unfollowed state after the flip. For example,
                // an unselected row flips to status 1 and is then set back to 0 here.
                if (tagModel.subscribe_id.equals("")) {
                    model.subscribe_status = 0;
                    GlideApp.with(activity).load(R.mipmap.icon_star_line).into(itemHolder.subscribeIv);
                    itemHolder.subscribeTv.setText("关注");
                    itemHolder.watchLl.setSelected(false);
                }
                // Clearing the tag makes the flip happen at most once per tag.
                tagModel = null;
            }
        }


        itemHolder.flightStatusTv.setText(model.flight_state);
        // A fresh drawable is fetched on each bind, and tintDrawable tints that copy.
        Drawable rightDrawable = activity.getResources().getDrawable(R.mipmap.flight_info_right_arrow);
        // state_category 3 gives yellow, 4 gives red, and 0 or any other value gives blue. For
        // example, 2 falls to default and is styled exactly like 0.
        switch (model.state_category) {
            case 0:
                itemHolder.flightStatusTv.setBackground(activity.getResources().getDrawable(R.drawable.blue_bg_ring_12dp));
                itemHolder.flightStatusTv.setTextColor(activity.getResources().getColor(R.color.flight_blue));
                itemHolder.arrowIv.setBackground(tintDrawable(rightDrawable, ColorStateList.valueOf(activity.getResources().getColor(R.color.flight_blue))));
                break;
            case 3:
                itemHolder.flightStatusTv.setBackground(activity.getResources().getDrawable(R.drawable.yellow_bg_ring_12dp));
                itemHolder.flightStatusTv.setTextColor(activity.getResources().getColor(R.color.travel_essential_yellow));
                itemHolder.arrowIv.setBackground(tintDrawable(rightDrawable, ColorStateList.valueOf(activity.getResources().getColor(R.color.travel_essential_yellow))));
                break;
            case 4:
                itemHolder.flightStatusTv.setBackground(activity.getResources().getDrawable(R.drawable.red_bg_ring_12dp));
                itemHolder.flightStatusTv.setTextColor(activity.getResources().getColor(R.color.free_travel_red));
                itemHolder.arrowIv.setBackground(tintDrawable(rightDrawable, ColorStateList.valueOf(activity.getResources().getColor(R.color.free_travel_red))));
                break;
            default:
                itemHolder.flightStatusTv.setBackground(activity.getResources().getDrawable(R.drawable.blue_bg_ring_12dp));
                itemHolder.flightStatusTv.setTextColor(activity.getResources().getColor(R.color.flight_blue));
                itemHolder.arrowIv.setBackground(tintDrawable(rightDrawable, ColorStateList.valueOf(activity.getResources().getColor(R.color.flight_blue))));
                break;
        }


    }

    private static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate gives this drawable its own state, so setting the tint does not recolour other
        // drawables loaded from the same resource.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Fields are filled from the row view by ButterKnife.bind in the constructor through the
     * matching ViewBinding class.
     */
    static class DataListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flight_icon_iv)
        ImageView flightIconIv;
        @BindView(R.id.flight_tv)
        TextView flightTv;
        @BindView(R.id.dep_time_tv)
        TextView depTimeTv;
        @BindView(R.id.dep_city_tv)
        TextView depCityTv;
        @BindView(R.id.dep_city_airport_tv)
        TextView depCityAirportTv;
        @BindView(R.id.arr_time_tv)
        TextView arrTimeTv;
        @BindView(R.id.arr_city_tv)
        TextView arrCityTv;
        @BindView(R.id.arr_airport_tv)
        TextView arrAirportTv;
        @BindView(R.id.watch_ll)
        LinearLayout watchLl;
        @BindView(R.id.subscribe_iv)
        ImageView subscribeIv;
        @BindView(R.id.subscribe_tv)
        TextView subscribeTv;
        @BindView(R.id.flight_status_tv)
        TextView flightStatusTv;
        @BindView(R.id.arrow_iv)
        ImageView arrowIv;
        @BindView(R.id.share_tv)
        TextView shareTv;
        @BindView(R.id.share_flight_tv)
        TextView shareFlightTv;
        @BindView(R.id.card_cv)
        CardView cardCv;

        DataListHolder(View view, FlightStateListRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            // One Intent is reused for every click on this holder. All seven extras are written on
            // each click, so earlier values are overwritten.
            final Intent intent = new Intent(adapter.activity, FlightStatusActivity.class);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // NO_POSITION means the row is no longer placed in the adapter, for example
                    // while it is being removed, so the click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final FlightStateData model = adapter.dataList.get(getAdapterPosition());
                    intent.putExtra("flight_no", model.flight_no);
                    intent.putExtra("flight_date", model.date);
                    intent.putExtra("share_flight_no", model.share_flight_no);
                    intent.putExtra("flight_departure", model.dep_code);
                    intent.putExtra("flight_arrival", model.arr_code);
                    intent.putExtra("position", getAdapterPosition());
                    intent.putExtra("activity_source", "subscribeList");
                    // The result comes back to the activity under its FLIGHT_STATUS_WATCH request
                    // code.
                    adapter.activity.startActivityForResult(intent, FlightStateListActivity.FLIGHT_STATUS_WATCH);
                }
            });


        }

    }


    /**
     * With false, the tag is dropped so the redraw shows each model's stored status; with true,
     * the tag is kept so the tagged row flips on this redraw. Either way, all rows are rebound.
     */
    public void setChange(boolean isSubscribe) {
        if (!isSubscribe) {
            tagModel = null;
        }
        notifyDataSetChanged();
    }


    /**
     * The new tag takes effect at the next bind of an equal model.
     */
    public void setTagModel(FlightStateData tagModel) {
        this.tagModel = tagModel;
    }


}
