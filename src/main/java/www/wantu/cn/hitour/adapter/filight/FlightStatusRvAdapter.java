/*
 * Drives the flight status screen's RecyclerView from one mixed list of objects. Marker strings in
 * the list stand for fixed rows: the header, the bottom follow bar and the no-pre-flight notice.
 * FlightStateData and WantuPreFlightState.PreFlightState items become the flight information card
 * and the pre-flight card. getItemViewType turns each entry into an ITEM_TYPE ordinal,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it by holder class.
 * The header and bottom rows read their state from the presenter's getFlightStatusInfo(), and
 * colors follow one state_category rule: 3 yellow, 4 red, anything else blue.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightStatusContract;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.DashView;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateData;
import www.wantu.cn.hitour.model.http.entity.flight.WantuPreFlightState;

/**
 * The list is held by reference rather than copied, so entries the caller adds or removes are what
 * this adapter reads on later binds.
 */
public class FlightStatusRvAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Marker strings the caller places in dataList for rows that have no data object of their own.
     * Only the header, bottom and no-pre-flight markers are matched in getItemViewType.
     */
    public static final String FLIGHT_STATUS_HEADER = "flight_status_header";
    public static final String FLIGHT_STATUS_BOTTOM = "flight_status_bottom";
    public static final String FLIGHT_NO_PRE_FLIGHT = "flight_no_pre_flight";
    public static final String FLIGHT_STATUS_INFO = "flight_status_info";
    public static final String FLIGHT_STATUS_PRE_FLIGHT = "flight_status_pre_flight";

    /**
     * View types are these constants' ordinals, 0 to 4, so reordering them changes the numbers
     * handed to RecyclerView.
     */
    enum ITEM_TYPE {
        FLIGHT_STATUS_HEADER,
        FLIGHT_STATUS_INFO,
        FLIGHT_STATUS_PRE_FLIGHT,
        FLIGHT_STATUS_BOTTOM,
        FLIGHT_NO_PRE_FLIGHT
    }

    private Activity activity;
    private FlightStatusContract.Presenter presenter;
    private List<Object> dataList;

    /**
     * Must be set through setOnItemClickListener before a bottom row's cancel view is tapped,
     * because the click handler calls it without a null check.
     */
    private OnItemClickListener mOnItemClickListener;

    public FlightStatusRvAdapter(Activity activity, FlightStatusContract.Presenter presenter, List<Object> dataList) {
        this.activity = activity;
        this.presenter = presenter;
        this.dataList = dataList;
        // Format 1 parses server times shaped like yyyy-MM-dd HH:mm:ss. Format 2 yields HH:mm, and
        // format 3 yields month and day with the Chinese 月 and 日 suffixes plus HH:mm, all in the
        // device's default time zone.
        timeDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeDateFormat2 = new SimpleDateFormat("HH:mm");
        timeDateFormat3 = new SimpleDateFormat("MM月dd日 HH:mm");
    }

    private DateFormat timeDateFormat1;
    private DateFormat timeDateFormat2;
    private DateFormat timeDateFormat3;

    /**
     * The instanceof test keeps a null entry out of the String switch. A null entry, or a String
     * that matches no marker, passes all three checks and falls through to the base adapter's
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = dataList.get(position);
        if (object instanceof String) {
            switch ((String) dataList.get(position)) {
                case FLIGHT_STATUS_HEADER:
                    return ITEM_TYPE.FLIGHT_STATUS_HEADER.ordinal();
                case FLIGHT_STATUS_BOTTOM:
                    return ITEM_TYPE.FLIGHT_STATUS_BOTTOM.ordinal();
                case FLIGHT_NO_PRE_FLIGHT:
                    return ITEM_TYPE.FLIGHT_NO_PRE_FLIGHT.ordinal();
                default:
                    break;
            }
        }
        if (object instanceof FlightStateData) {
            return ITEM_TYPE.FLIGHT_STATUS_INFO.ordinal();
        }
        if (object instanceof WantuPreFlightState.PreFlightState) {
            return ITEM_TYPE.FLIGHT_STATUS_PRE_FLIGHT.ordinal();
        }
        return super.getItemViewType(position);
    }

    /**
     * Each ITEM_TYPE ordinal gets its own layout and holder, and every holder receives the adapter
     * so it can reach activity and mOnItemClickListener. A viewType outside the five ordinals
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        if (viewType == ITEM_TYPE.FLIGHT_STATUS_HEADER.ordinal()) {
            // parent is passed only for layout params with attachToRoot false, since RecyclerView
            // attaches the item view itself.
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_status_header_vh, parent, false);
            vh = new FlightStatusHeaderViewHolder(view, this);
        }
        if (viewType == ITEM_TYPE.FLIGHT_STATUS_INFO.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_status_info_vh, parent, false);
            vh = new FlightStatusInfoViewHolder(view, this);
        }
        if (viewType == ITEM_TYPE.FLIGHT_STATUS_PRE_FLIGHT.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_status_pre_flight_info_vh, parent, false);
            vh = new FlightPreFlightViewHolder(view, this);
        }
        if (viewType == ITEM_TYPE.FLIGHT_STATUS_BOTTOM.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_status_bottom_vh, parent, false);
            vh = new FlightStatusBottomViewHolder(view, this);
        }
        if (viewType == ITEM_TYPE.FLIGHT_NO_PRE_FLIGHT.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flight_no_pre_flight_vh, parent, false);
            vh = new FlightNoPreflightBottomViewHolder(view, this);
        }
        return vh;
    }

    /**
     * Dispatch is by holder class, so each branch relies on onCreateViewHolder having made the
     * holder that matches this position's entry. The info and pre-flight branches cast
     * dataList.get(position) to their data class.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FlightStatusHeaderViewHolder) {
            FlightStatusHeaderViewHolder vh = (FlightStatusHeaderViewHolder) holder;
            // The header color comes from the presenter's current flight info, not from the list
            // entry, which here is only a marker.
            setStateCategoryBg(presenter.getFlightStatusInfo().state_category, vh.itemView);
        }
        if (holder instanceof FlightStatusInfoViewHolder) {
            FlightStatusInfoViewHolder vh = (FlightStatusInfoViewHolder) holder;
            FlightStateData data = (FlightStateData) dataList.get(position);

            setStateCategoryBg(data.state_category, vh.topBgView);

            // These casts require both half-circle views to have GradientDrawable backgrounds in
            // flight_status_info_vh. Any other drawable makes them throw ClassCastException.
            GradientDrawable leftBackground = (GradientDrawable)vh.leftHalfCircleView.getBackground();
            GradientDrawable rightBackground = (GradientDrawable)vh.rightHalfCircleView.getBackground();

            // Every branch sets the same 10 dp radius; only the color differs. As in
            // setStateCategoryBg, 0 and unlisted values get blue, 3 gets yellow and 4 gets red.
            switch (data.state_category) {
                case 0:
                    leftBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    leftBackground.setColor(ContextCompat.getColor(activity, R.color.flight_blue));

                    rightBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    rightBackground.setColor(ContextCompat.getColor(activity, R.color.flight_blue));
                    break;
                case 3:
                    leftBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    leftBackground.setColor(ContextCompat.getColor(activity, R.color.travel_essential_yellow));

                    rightBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    rightBackground.setColor(ContextCompat.getColor(activity, R.color.travel_essential_yellow));
                    break;
                case 4:
                    leftBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    leftBackground.setColor(ContextCompat.getColor(activity, R.color.free_travel_red));

                    rightBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    rightBackground.setColor(ContextCompat.getColor(activity, R.color.free_travel_red));
                    break;
                default:
                    leftBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    leftBackground.setColor(ContextCompat.getColor(activity, R.color.flight_blue));

                    rightBackground.setCornerRadius(DensityUtil.dp2px(activity, 10));
                    rightBackground.setColor(ContextCompat.getColor(activity, R.color.flight_blue));
                    break;
            }

            vh.depAirportTv.setText(data.dep_airport);
            vh.arrAirportTv.setText(data.arr_airport);

            // Only stop_over 1 shows the stop city, prefixed with 经停. Other values clear the text,
            // so a recycled card shows no stale city.
            if (data.stop_over == 1) {
                vh.stopCityTv.setText("经停" + data.stop_city);
            } else {
                vh.stopCityTv.setText("");
            }

            // 实际 预计
            if (!TextUtils.isEmpty(data.dep_actual_time)) {
                vh.depTimeTextTv.setText("实际起飞：");
                vh.depTimeTv.setText(data.dep_actual_time);
            } else {
                vh.depTimeTextTv.setText("预计起飞：");
                vh.depTimeTv.setText(data.dep_estimate_time);
            }
            if (!TextUtils.isEmpty(data.arr_actual_time)) {
                vh.arrTimeTextTv.setText("实际到达：");
                vh.arrTimeTv.setText(data.arr_actual_time);
            } else {
                vh.arrTimeTextTv.setText("预计到达：");
                vh.arrTimeTv.setText(data.arr_estimate_time);
            }
            // A plan date that fails to parse shows as empty text instead of throwing.
            vh.planDepTimeTv.setText(getMonDayHourMinTime(data.dep_plan_date));
            vh.planArrTimeTv.setText(getMonDayHourMinTime(data.arr_plan_date));

            vh.flightNoTv.setText(data.flight_no);
            vh.airlineTv.setText(data.airline_abbr);
            // For code_share 1 the share tag appears and realFlightTv gets the operating carrier's
            // abbreviation followed by its flight number. realFlightTv's visibility is changed
            // only by the share tag's click handler.
            if (data.code_share == 1) {
                vh.shareTv.setVisibility(View.VISIBLE);
                vh.realFlightTv.setText("实际承运 " + data.share_airline_abbr + data.share_flight_no);
            } else {
                vh.shareTv.setVisibility(View.GONE);
            }
            vh.flightCheckInTableTv.setText(data.checkin_table);
            vh.boardGateTv.setText(data.board_gate);

            // Glide loads the logo asynchronously into the icon, with the request tied to the
            // activity's lifecycle.
            GlideApp.with(activity).load(data.airline_logo).into(vh.airlineIconIv);

        }

        if (holder instanceof FlightStatusBottomViewHolder) {
            FlightStatusBottomViewHolder vh = (FlightStatusBottomViewHolder) holder;
            // Only subscribe_status 1 shows the cancel-follow view; every other value hides it.
            if (presenter.getFlightStatusInfo().subscribe_status == 1) {
                vh.cancelFollowTv.setVisibility(View.VISIBLE);
            } else {
                vh.cancelFollowTv.setVisibility(View.GONE);
            }

        }

        if (holder instanceof FlightPreFlightViewHolder) {
            FlightPreFlightViewHolder vh = (FlightPreFlightViewHolder) holder;
            WantuPreFlightState.PreFlightState data = (WantuPreFlightState.PreFlightState) dataList.get(position);
            // flight_progress chooses which progress segment is visible: 0 shows neither, 50 only
            // the 50 line, and 100 only the 100 line. Any other value leaves both as this recycled
            // holder last had them.
            if (data.flight_progress == 0) {
                vh.flightProgress50Line.setVisibility(View.INVISIBLE);
                vh.flightProgress100Line.setVisibility(View.INVISIBLE);
            } else if (data.flight_progress == 50) {
                vh.flightProgress50Line.setVisibility(View.VISIBLE);
                vh.flightProgress100Line.setVisibility(View.INVISIBLE);
            } else if (data.flight_progress == 100) {
                vh.flightProgress50Line.setVisibility(View.INVISIBLE);
                vh.flightProgress100Line.setVisibility(View.VISIBLE);
            }
            vh.arrCityTv.setText(data.arr_city);
            vh.depCityTv.setText(data.dep_city);
            vh.preFlightNoTv.setText(data.flight_no);
            vh.preFlightStatusTv.setText(data.flight_state);
            // This uses the same color rule as the info card, applied to the status text color
            // instead of a background.
            switch (data.state_category) {
                case 0:
                    vh.preFlightStatusTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_blue));
                    break;
                case 3:
                    vh.preFlightStatusTv.setTextColor(ContextCompat.getColor(activity, R.color.travel_essential_yellow));
                    break;
                case 4:
                    vh.preFlightStatusTv.setTextColor(ContextCompat.getColor(activity, R.color.free_travel_red));
                    break;
                default:
                    vh.preFlightStatusTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_blue));
                    break;
            }
            // The two times are joined with a hyphen; for example, 08:00 and 10:30 give
            // 08:00-10:30. A null side is printed as the word null.
            vh.preFlightEstimateTimeTv.setText(data.dep_estimate_time + "-" + data.arr_estimate_time);
            vh.preFlightPlanTimeTv.setText(data.dep_plan_time + "-" + data.arr_plan_time);
        }

    }

    /**
     * Parses with format 1 and reformats with format 3 behind the 计划 prefix. On ParseException it
     * logs the stack trace and returns an empty string.
     */
    private String getMonDayHourMinTime(String theTime) {
        try {
            Date date = timeDateFormat1.parse(theTime);
            return "计划" + timeDateFormat3.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Drops the date and seconds from a format 1 string, so 14:30:00 on any day becomes 14:30. It
     * returns an empty string when parsing fails.
     */
    private String getHourMinTime(String theTime) {
        try {
            Date date = timeDateFormat1.parse(theTime);
            return timeDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * States 1, 2 and any value other than 3 or 4 share the blue used for state 0.
     */
    private void setStateCategoryBg(int stateCategory, View view) {
        switch (stateCategory) {
            case 0:
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.flight_blue));
                break;
            case 3:
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.travel_essential_yellow));
                break;
            case 4:
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.free_travel_red));
                break;
            default:
                view.setBackgroundColor(ContextCompat.getColor(activity, R.color.flight_blue));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and nothing else here
        // touches dataList.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Has no bound fields; onBindViewHolder colors its whole item view.
     */
    static class FlightStatusHeaderViewHolder extends RecyclerView.ViewHolder {

        FlightStatusHeaderViewHolder(View itemView, FlightStatusRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FlightStatusInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.info_cl)
        ConstraintLayout infoCl;
        @BindView(R.id.info_cv)
        CardView infoCv;

        @BindView(R.id.top_bg_view)
        View topBgView;
        @BindView(R.id.plan_dep_time_tv)
        TextView planDepTimeTv;
        @BindView(R.id.plan_arr_time_tv)
        TextView planArrTimeTv;

        @BindView(R.id.left_half_circle_view)
        View leftHalfCircleView;
        @BindView(R.id.right_half_circle_view)
        View rightHalfCircleView;

        @BindView(R.id.line_fl)
        FrameLayout lineFl;

        @BindView(R.id.flight_no_text_tv)
        TextView flightNoTextTv;
        @BindView(R.id.airline_text_tv)
        TextView airlineTextTv;
        @BindView(R.id.dep_airport_tv)
        TextView depAirportTv;
        @BindView(R.id.arr_airport_tv)
        TextView arrAirportTv;

        @BindView(R.id.flight_no_tv)
        TextView flightNoTv;
        @BindView(R.id.stop_city_tv)
        TextView stopCityTv;
        @BindView(R.id.share_tv)
        TextView shareTv;
        @BindView(R.id.real_flight_tv)
        TextView realFlightTv;


        @BindView(R.id.airline_tv)
        TextView airlineTv;
        @BindView(R.id.airline_icon_iv)
        ImageView airlineIconIv;


        @BindView(R.id.line_2_view)
        DashView line2View;
        @BindView(R.id.line_3_view)
        View line3View;

        @BindView(R.id.dep_time_text_tv)
        TextView depTimeTextTv;
        @BindView(R.id.arr_time_text_tv)
        TextView arrTimeTextTv;
        @BindView(R.id.dep_time_tv)
        TextView depTimeTv;
        @BindView(R.id.arr_time_tv)
        TextView arrTimeTv;

        @BindView(R.id.flight_check_in_table_text_tv)
        TextView flightCheckInTableTextTv;
        @BindView(R.id.flight_check_in_table_tv)
        TextView flightCheckInTableTv;
        @BindView(R.id.board_gate_tv)
        TextView boardGateTv;
        @BindView(R.id.board_gate_text_tv)
        TextView boardGateTextTv;

        /**
         * ButterKnife.bind must run first so the fields below are non-null. The font is loaded
         * from assets each time a holder is created, and createFromAsset fails if the file is
         * missing there.
         */
        FlightStatusInfoViewHolder(View itemView, final FlightStatusRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            depTimeTv.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
            arrTimeTv.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
            flightCheckInTableTv.getPaint().setFakeBoldText(true);//字体加粗
            boardGateTv.getPaint().setFakeBoldText(true);//字体加粗
            // Each tap flips the operating-carrier line: VISIBLE becomes GONE, and any other
            // state, including INVISIBLE, becomes VISIBLE.
            shareTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(realFlightTv.getVisibility() == View.VISIBLE){
                        realFlightTv.setVisibility(View.GONE);
                    } else {
                        realFlightTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }

    /**
     * Only ButterKnife fills this holder's fields; all of its data is set in onBindViewHolder.
     */
    static class FlightPreFlightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pre_flight_text_tv)
        TextView preFlightTextTv;
        @BindView(R.id.flight_progress_line)
        FrameLayout flightProgressLine;
        @BindView(R.id.flight_progress_50_line)
        FrameLayout flightProgress50Line;
        @BindView(R.id.flight_progress_100_line)
        FrameLayout flightProgress100Line;

        @BindView(R.id.arr_city_tv)
        TextView arrCityTv;
        @BindView(R.id.dep_city_tv)
        TextView depCityTv;

        @BindView(R.id.pre_flight_no_tv)
        TextView preFlightNoTv;
        @BindView(R.id.pre_flight_status_tv)
        TextView preFlightStatusTv;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.pre_flight_estimate_time_text_tv)
        TextView preFlightEstimateTimeTextTv;
        @BindView(R.id.pre_flight_estimate_time_tv)
        TextView preFlightEstimateTimeTv;
        @BindView(R.id.pre_flight_plan_time_text_tv)
        TextView preFlightPlanTimeTextTv;
        @BindView(R.id.pre_flight_plan_time_tv)
        TextView preFlightPlanTimeTv;

        @BindView(R.id.pre_flight_cv)
        CardView preFlightCv;

        FlightPreFlightViewHolder(View itemView, final FlightStatusRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * The click handler reads the adapter's listener at tap time, so a listener set after the
     * holder was created still receives the tap.
     */
    static class FlightStatusBottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cancel_follow_tv)
        TextView cancelFollowTv;

        FlightStatusBottomViewHolder(View itemView, final FlightStatusRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cancelFollowTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.mOnItemClickListener.cancelFollow();
                }
            });
        }

    }

    /**
     * Shows a fixed layout; nothing is bound to it.
     */
    static class FlightNoPreflightBottomViewHolder extends RecyclerView.ViewHolder {

        FlightNoPreflightBottomViewHolder(View itemView, final FlightStatusRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Implemented by the screen to react to the cancel-follow tap. The adapter itself never
     * changes subscribe_status.
     */
    public interface OnItemClickListener {

        void cancelFollow();

    }

}
