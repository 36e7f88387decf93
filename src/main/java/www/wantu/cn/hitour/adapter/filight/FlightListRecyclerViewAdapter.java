/*
 * Shows one card per flight ticket in a RecyclerView. Each card has departure and arrival times, a
 * day-crossing marker, stopover or transfer info, price, fund rebate, airline logo, a summary line
 * and an optional tag label. onBindViewHolder reads a FlightTicket's segments and first route, and
 * uses tripType and isDomestic to choose the price formula and the summary text builder. For
 * international tickets when tripType is "2", a row click stores its position in tag and toggles
 * isShow, then rebinds everything. The tagged row then grows a panel with one detail row per
 * segment and a button that passes the ticket to the presenter.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightListContract;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightTicket;

public class FlightListRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Every element is cast to FlightTicket when bound, so the list must hold only FlightTicket
     * objects. It is kept as given, not copied.
     */
    private List<Object> flightTickets;
    /**
     * The price, fund and detail-panel logic compare this against "1" and "2" only. Any other
     * value leaves the price text as it was.
     */
    private String tripType;
    private boolean isDomestic;
    private Context context;
    private FlightListContract.Presenter presenter;
    private DateFormat timeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A value of -1 matches no position, so no panel is open. Row clicks set it and setTag resets
     * it.
     */
    private int tag; //国际往返时展开详情的位置
    /**
     * Whether the panel at position tag is expanded. A click on a new row sets it to true, and a
     * repeat click on the same row flips it.
     */
    private boolean isShow;


    private OnItemClickListener mOnItemClickListener;

    /**
     * tag starts at -1 and isShow at false, so every card starts with its detail panel closed.
     */
    public FlightListRecyclerViewAdapter(Context context, List<Object> flightTickets, String tripType, boolean isDomestic, FlightListContract.Presenter presenter) {
        this.flightTickets = flightTickets;
        this.tripType = tripType;
        this.isDomestic = isDomestic;
        this.context = context;
        this.presenter = presenter;
        tag = -1;
        isShow = false;
    }

    @Override
    public FlightTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_ticket_item_view_holder_layout, parent, false);
        return new FlightTicketViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final FlightTicket flightTicket = (FlightTicket) flightTickets.get(position);

        FlightTicketViewHolder viewHolder = (FlightTicketViewHolder) holder;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemLl.getLayoutParams();
        // The first card gets 10dp top and 3dp bottom margins, and the last card gets a 60dp
        // bottom margin. A list of one item only takes the first branch, so it ends with 3dp at
        // the bottom.
        if (position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 10),
                    DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 3));
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(DensityUtil.dp2px(context, 10), 0,
                    DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 60));
        } else {
            layoutParams.setMargins(DensityUtil.dp2px(context, 10), 0,
                    DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 3));
        }
        viewHolder.itemLl.setLayoutParams(layoutParams);


        // Segments must be non-empty, because both get calls index into the list.
        FlightSegment firstSegment = flightTicket.getSegments().get(0);
        FlightSegment lastSegment = flightTicket.getSegments().get(flightTicket.getSegments().size() - 1);

        viewHolder.depTimeTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
        viewHolder.arriveTimeTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));

        // Times are "yyyy-MM-dd HH:mm:ss". Splitting on the space and keeping the first five
        // characters of the time part turns "08:05:00" into "08:05".
        viewHolder.depTimeTv.setText(firstSegment.getDep_time().split(" ")[1].substring(0, 5));
        viewHolder.arriveTimeTv.setText(lastSegment.getArr_time().split(" ")[1].substring(0, 5));

        // Counts days from the first segment's departure date to the last segment's arrival date.
        // "+0" is shown as blank, so only real day changes appear.
        String crossDay = getCrossDay(firstSegment.getDep_time().split(" ")[0], lastSegment.getArr_time().split(" ")[0]);
        if (crossDay.equals("+0")) {
            viewHolder.crossDaysTv.setText("");
        } else {
            viewHolder.crossDaysTv.setText(crossDay);
        }

        String departureAirport = firstSegment.getDeparture_airport().getCn_short_name() + firstSegment.getDep_terminal();
        viewHolder.depAirportTv.setText(departureAirport);

        String arrivalAirport = lastSegment.getArrival_airport().getCn_short_name() + lastSegment.getArr_terminal();
        viewHolder.arriveAirportTv.setText(arrivalAirport);

        // This is reset on every bind because holders are reused between tickets.
        viewHolder.stopByTv.setTextColor(ContextCompat.getColor(context, R.color.flight_price_red));

        // For a single segment, a null or empty stop_cities hides both views. INVISIBLE keeps
        // their space in the layout. One stop city is shown by name, and three stop cities show
        // "经停3次". For two segments, the transfer city is where the first segment arrives. For four
        // segments, the text reads "中转3次", which is the segment count minus one.
        if (flightTicket.getSegments().size() == 1) {
            if (firstSegment.getStop_cities() != null) {
                if (firstSegment.getStop_cities().size() == 0) {
                    viewHolder.stopByTv.setVisibility(View.INVISIBLE);
                    viewHolder.stopAirportTv.setVisibility(View.INVISIBLE);
                } else if (firstSegment.getStop_cities().size() == 1) {
                    viewHolder.stopByTv.setVisibility(View.VISIBLE);
                    viewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                    viewHolder.stopByTv.setText("经停");
                    viewHolder.stopAirportTv.setText(firstSegment.getStop_cities().get(0));
                } else if (firstSegment.getStop_cities().size() > 1) {
                    viewHolder.stopByTv.setVisibility(View.VISIBLE);
                    viewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                    viewHolder.stopByTv.setText("经停");
                    viewHolder.stopAirportTv.setText("经停" + firstSegment.getStop_cities().size() + "次");
                }
            } else {
                viewHolder.stopByTv.setVisibility(View.INVISIBLE);
                viewHolder.stopAirportTv.setVisibility(View.INVISIBLE);
            }
        } else if (flightTicket.getSegments().size() == 2) {
            viewHolder.stopByTv.setVisibility(View.VISIBLE);
            viewHolder.stopAirportTv.setVisibility(View.VISIBLE);
            viewHolder.stopByTv.setText("中转");
            viewHolder.stopAirportTv.setText(firstSegment.getArrival_airport().getCity().getCity_cn_name());
        } else if (flightTicket.getSegments().size() > 2) {
            viewHolder.stopByTv.setVisibility(View.VISIBLE);
            viewHolder.stopAirportTv.setVisibility(View.VISIBLE);
            viewHolder.stopByTv.setText("中转");
            viewHolder.stopAirportTv.setText("中转" + (flightTicket.getSegments().size() - 1) + "次");
        }

        // For "1", domestic cards show the first route's price and international cards show its
        // tax_price. For "2", domestic cards add min_ret_price to that route price, and
        // international cards show the ticket's min_tax_price.
        if (tripType.equals("1")) {
            if (isDomestic) {
                String flightPrice = flightTicket.getRoutes().get(0).getShow_price().getPrice() + "";
                viewHolder.flightPriceTv.setText(flightPrice);
            } else {
                String flightPrice = flightTicket.getRoutes().get(0).getShow_price().getTax_price() + "";
                viewHolder.flightPriceTv.setText(flightPrice);
            }
        } else if (tripType.equals("2")) {
            if (isDomestic) {
                String flightPrice = (flightTicket.getRoutes().get(0).getShow_price().getPrice() + flightTicket.getMin_ret_price()) + "";
                viewHolder.flightPriceTv.setText(flightPrice);
            } else {
                String flightPrice = flightTicket.getMin_tax_price() + "";
                viewHolder.flightPriceTv.setText(flightPrice);
            }
        }

        // A fund of 0 clears the text, so a reused holder shows no stale rebate.
        if (flightTicket.getRoutes().get(0).getShow_price().getFund() != 0) {
            if (tripType.equals("2") && isDomestic) {
                // Each double is summed as a BigDecimal built from its decimal string. This makes
                // 0.1 and 0.2 display as 0.3 and not 0.30000000000000004.
                String fundPrice = "返基金" + new BigDecimal(Double.toString(flightTicket.getRoutes().get(0).getShow_price().getFund())).add(new BigDecimal(Double.toString(flightTicket.getMin_ret_fund())));
                viewHolder.fundPriceTv.setText(fundPrice);

            } else {
                String fundPrice = "返基金" + flightTicket.getRoutes().get(0).getShow_price().getFund();
                viewHolder.fundPriceTv.setText(fundPrice);
            }
        } else {
            viewHolder.fundPriceTv.setText("");
        }

        // The card's logo always comes from the first segment's airline, even when later segments
        // use other airlines.
        GlideApp
                .with(context)
                .load(flightTicket.getSegments().get(0).getAirline().getLogo_image())
                .into(viewHolder.airlineIconIv);

        // Both builders return HTML-style text, and Html.fromHtml renders it so the font color
        // tags in the domestic text show as red.
        String airlineAndFlightInfoText = isDomestic ? getDomesticFlightInfoText(flightTicket) : getForeignFlightInfoText(flightTicket.getSegments());

        viewHolder.airlineAndFlightInfoTv.setText(Html.fromHtml(airlineAndFlightInfoText));

        // Only the first tag's name is shown. A null or empty tag list collapses the label with
        // GONE.
        if (flightTicket.getRoutes().get(0).getTags() == null || flightTicket.getRoutes().get(0).getTags().size() == 0)
            viewHolder.lowPriceLabelTv.setVisibility(View.GONE);
        else {
            viewHolder.lowPriceLabelTv.setVisibility(View.VISIBLE);
            viewHolder.lowPriceLabelTv.setText(flightTicket.getRoutes().get(0).getTags().get(0).getName());
        }

        // position is captured when the card is bound, so the click reports that index. The item
        // listener must be set before any click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener always receives null for the route argument.
                mOnItemClickListener.onClick(flightTicket, null, position);
                // A click on a row other than tag opens its panel, and a second click on the same
                // row closes it. notifyDataSetChanged rebinds every card, which closes the panel
                // on the previously tagged row.
                if (tag != position) {
                    isShow = true;
                } else {
                    isShow = !isShow;
                }
                tag = position;
                notifyDataSetChanged();

            }
        });

        viewHolder.selectTv.setText("选为去程");

        // The ticket captured at bind time goes to presenter.getBackFlightList.
        viewHolder.selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                presenter.getBackFlightList(flightTicket);
            }
        });

        // A reused holder may still carry detail rows from another ticket, so the panel is emptied
        // before any rows are added.
        viewHolder.listDetailContain.removeAllViews();
        // The panel exists only for international cards with tripType "2" at the tagged position.
        // Rows are still built when isShow is false, just hidden.
        if (!isDomestic && tag == position && tripType.equals("2")) {
            if (isShow) {
                viewHolder.listDetailContain.setVisibility(View.VISIBLE);
                viewHolder.lineView.setVisibility(View.VISIBLE);
                viewHolder.selectTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.listDetailContain.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
                viewHolder.selectTv.setVisibility(View.GONE);
            }

            // Adds one inflated detail row per segment, in segment order.
            for (int i = 0; i < flightTicket.getSegments().size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // The layout is inflated with no parent, and the row is added to listDetailContain
                // at the end of the loop.
                View childView = inflater.inflate(R.layout.flight_list_select_detail_item, null);

                LinearLayout transitLayout = childView.findViewById(R.id.transit_info_layout);
                TextView transferCityTv = childView.findViewById(R.id.transit_city);
                TextView transferTimeTv = childView.findViewById(R.id.transit_time);
                TextView airNumberTv = childView.findViewById(R.id.airport_number);
                TextView airNameTv = childView.findViewById(R.id.airport_name);
                TextView durationTv = childView.findViewById(R.id.duration);
                TextView depTimeTv = childView.findViewById(R.id.depart_time);
                TextView depAirportTv = childView.findViewById(R.id.depart_airport);
                TextView arrivalTimeTv = childView.findViewById(R.id.arrive_time);
                TextView arrivalAirportTv = childView.findViewById(R.id.arrive_airport);
                ImageView airlineLogoIv = childView.findViewById(R.id.airline_logo);
                TextView addDayTv = childView.findViewById(R.id.add_day);

                FlightSegment flightSegment = flightTicket.getSegments().get(i);
                DateTime depTime = new DateTime(flightSegment.getDep_time());
                DateTime arrivalTime = new DateTime(flightSegment.getArr_time());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // The first segment has no transfer before it, so its transit block is hidden.
                // Each later row shows the previous segment's transfer_min as the layover.
                if (i == 0) {
                    transitLayout.setVisibility(View.GONE);
                } else {
                    transferTimeTv.setText("中转时长 " + DateUtils.minuteChangeTime(flightTicket.getSegments().get(i - 1).getTransfer_min()));
                }

                // Same day arithmetic as the card header, applied to this segment alone. Its "+0"
                // hides the marker with GONE.
                String crossDay1 = getCrossDay(flightSegment.getDep_time().split(" ")[0], flightSegment.getArr_time().split(" ")[0]);
                if (crossDay1.equals("+0")) {
                    addDayTv.setVisibility(View.GONE);
                } else {
                    addDayTv.setVisibility(View.VISIBLE);
                    addDayTv.setText(crossDay1);
                }

                transferCityTv.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
                airNumberTv.setText(flightSegment.getFlight_number());
                airNameTv.setText(flightSegment.getAirline().getCn_short_name());
                durationTv.setText(DateUtils.minuteChangeTime(flightSegment.getDuration_min()));
                GlideApp.with(context).load(flightSegment.getAirline().getLogo_image())
                        .into(airlineLogoIv);
                depTimeTv.setText(depTime.format("hh:mm"));
                // Airport names and IATA codes are joined with one space here and two spaces for
                // the arrival airport.
                depAirportTv.setText(flightSegment.getDeparture_airport().getCn_name() + " " + flightSegment.getDeparture_airport().getIata_code());
                arrivalTimeTv.setText(arrivalTime.format("hh:mm"));
                arrivalAirportTv.setText(flightSegment.getArrival_airport().getCn_name() + "  " + flightSegment.getArrival_airport().getIata_code());

                viewHolder.listDetailContain.addView(childView);
            }
        } else {
            viewHolder.listDetailContain.setVisibility(View.GONE);
            viewHolder.lineView.setVisibility(View.GONE);
            viewHolder.selectTv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the domestic summary in this order: airline short name plus flight number; a red "共享"
     * when real_airline is set; then "|" and aircraft number, "|" and total duration, and a red
     * seat count when three or fewer seats remain. Only the first segment supplies airline, flight
     * and seat data.
     */
    private String getDomesticFlightInfoText(FlightTicket flightTicket) {

        List<FlightSegment> segments = flightTicket.getSegments();

        int totalDuration = 0;

        FlightSegment firstSegment = segments.get(0);

        String result = firstSegment.getAirline().getCn_short_name() + firstSegment.getFlight_number();

        if (firstSegment.getReal_airline() != null) {
            result = result + "<font color='#F02F45'>共享</font>";
        }

        result = result + "|" + firstSegment.getAircraft_number();

        List<FlightSegment> flightSegments = flightTicket.getSegments();
        FlightSegment longestFlightSegment = null;
        if (flightSegments != null && flightSegments.size() > 0) {
            for (FlightSegment flightSegment :
                    flightSegments) {
                if (longestFlightSegment == null || (longestFlightSegment.getDuration_min() < flightSegment.getDuration_min())) {
                    longestFlightSegment = flightSegment;
                }
                // Total time sums duration_min and transfer_min over all segments. For example,
                // 120+45 and 90+0 give 255 minutes, which getFlightDuration shows as "4时15分".
                totalDuration += (flightSegment.getDuration_min() + flightSegment.getTransfer_min());
            }
        }

        result = result + "|" + getFlightDuration(totalDuration);

        // Integer.parseInt throws NumberFormatException when available_seat is not an integer
        // string.
        int availableSeats = Integer.parseInt(firstSegment.getAvailable_seat());

        if (availableSeats <= 3) {
            String seatsInfoText = " 剩余" + firstSegment.getAvailable_seat() + "张";
            result = result + "<font color='#F02F45'>" + seatsInfoText + "</font>";
        }


        return result;
    }

    /**
     * Builds the international summary from the longest segment: its airline short name, "...等"
     * when there is more than one segment, the total duration, and its cabin description. Ties
     * keep the earlier segment because the comparison is strict. The list needs at least one
     * segment, otherwise longestFlightSegment stays null before it is used.
     */
    private String getForeignFlightInfoText(List<FlightSegment> flightSegments) {

        int totalDuration = 0;

        FlightSegment longestFlightSegment = null;
        if (flightSegments != null && flightSegments.size() > 0) {
            for (FlightSegment flightSegment :
                    flightSegments) {
                if (longestFlightSegment == null || (longestFlightSegment.getDuration_min() < flightSegment.getDuration_min())) {
                    longestFlightSegment = flightSegment;
                }
                totalDuration += (flightSegment.getDuration_min() + flightSegment.getTransfer_min());
            }
        }

        String result = longestFlightSegment.getAirline().getCn_short_name();

        if (flightSegments != null && flightSegments.size() > 1) {
            result = result + "...等";
        }

        result = result + "|" + getFlightDuration(totalDuration) + "|" + longestFlightSegment.getCabin_desc();

        return result;
    }

    /**
     * Uses integer division and remainder on minutes, so 135 gives "2时15分".
     */
    private String getFlightDuration(int duration) {
        return (duration / 60) + "时" + (duration % 60) + "分";
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class.
     */
    public static class FlightTicketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_ll)
        LinearLayout itemLl;

        @BindView(R.id.dep_time_tv)
        TextView depTimeTv;

        @BindView(R.id.stop_by_tv)
        TextView stopByTv;

        @BindView(R.id.arrive_time_tv)
        TextView arriveTimeTv;

        @BindView(R.id.cross_days_tv)
        TextView crossDaysTv;

        @BindView(R.id.flight_price_tv)
        TextView flightPriceTv;

        @BindView(R.id.dep_airport_tv)
        TextView depAirportTv;

        @BindView(R.id.stop_airport_tv)
        TextView stopAirportTv;

        @BindView(R.id.arrive_airport_tv)
        TextView arriveAirportTv;

        @BindView(R.id.fund_price_tv)
        TextView fundPriceTv;

        @BindView(R.id.airline_icon_iv)
        ImageView airlineIconIv;

        @BindView(R.id.airline_and_flight_info_tv)
        TextView airlineAndFlightInfoTv;

        @BindView(R.id.low_price_label_tv)
        TextView lowPriceLabelTv;

        @BindView(R.id.list_detail_contain)
        LinearLayout listDetailContain;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.select_tv)
        TextView selectTv;


        FlightTicketViewHolder(View view, final FlightListRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, not as an error.
        return flightTickets == null ? 0 : flightTickets.size();
    }

    public interface OnItemClickListener {
        void onClick(FlightTicket flightTicket, FlightRoute flightRoute, int position);
    }


    /**
     * 设置item的监听事件的接口
     *
     * @param listener 接口变量
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Returns "+N" ("-N" when time2 is earlier), where N is the day count from time1's date to
     * time2's date, both "yyyy-MM-dd". An unparsable date returns "+0".
     */
    private String getCrossDay(String time1, String time2) {
        try {
            // The later date, time2, is parsed first, so a positive difference means arrival falls
            // after departure.
            Date start = dayDateFormat.parse(time2);
            Date end = dayDateFormat.parse(time1);
            long diff;
            long days = 0;
            diff = start.getTime() - end.getTime();
            // Integer division by 86,400,000 ms truncates toward zero, so a one-day gap gives 1
            // and "+1". A negative count keeps its own minus sign, which is why "+" is added only
            // for non-negative values.
            days = diff / (1000 * 60 * 60 * 24);
            return (days < 0 ? "" : "+") + days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "+0";
    }

    /**
     * Sets tag back to -1 so no row matches and the panel closes. It leaves isShow alone and does
     * not notify, so callers must refresh the list themselves.
     */
    public void setTag() {
        tag = -1;
    }
}
