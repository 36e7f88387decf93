/*
 * Fills a return-flight list from a mixed list of FlightTicket and FlightRoute items, all drawn
 * with one row layout held by FlightTicketViewHolder. onBindViewHolder chooses a branch by item
 * type. Ticket rows show times, day shift, stops, price, fund, airline info and a tag label. Route
 * rows show the same summary and, outside domestic lists, an expandable per-segment detail with a
 * select button. The fields tag and isShow remember the expanded row across rebinds; row clicks
 * change them and then rebind everything. Clicks reach an OnItemClickListener, which has to be set
 * before any row is tapped.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.content.Intent;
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
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.flight.FlightRoute;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.flight.FlightTicket;

public class FlightBackListRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Holds FlightTicket and FlightRoute items. Any item that is not a FlightTicket is cast to
     * FlightRoute when it is bound.
     */
    private List<Object> flightTickets;
    /**
     * Outbound price, read only by ticket rows when tripType is "2" and the list is domestic. It
     * stays 0 until setListTypeAndGoFlightPrice is called.
     */
    private int goFlightPrice = 0;
    /**
     * Outbound fund added to every ticket row's fund before rounding. It stays 0 until
     * setFundGoPrice is called.
     */
    private double fundGoPrice = 0;
    /**
     * Compared with "1" and "2" in the ticket branch to decide which price is shown.
     */
    private String tripType;
    private boolean isDomestic;
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;
    /**
     * Position of the route row last clicked, or -1 for none. Only the row at this position can
     * show the detail panel.
     */
    private int tag;
    /**
     * Whether the row at tag is open. A repeated click on that same row flips it.
     */
    public boolean isShow;
    private String fromCity;
    private String arrivalCity;
    private boolean is_domestic;
    private DateFormat timeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Parses only the date part, so getCrossDay counts whole calendar days.
     */
    DateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Starts with no row open and no row matching tag. It reads city names and a domestic flag
     * from the hosting activity's Intent; a missing is_domestic extra reads as true.
     */
    public FlightBackListRecyclerViewAdapter(Activity activity, List<Object> flightTickets, String tripType, boolean isDomestic) {

        this.flightTickets = flightTickets;
        this.tripType = tripType;
        this.isDomestic = isDomestic;
        this.activity = activity;
        tag = -1;
        isShow=false;
        Intent intent = activity.getIntent();
        fromCity = intent.getStringExtra("from_city");
        arrivalCity = intent.getStringExtra("arrival_city");
        is_domestic = intent.getBooleanExtra("is_domestic", true);

    }

    /**
     * Rows of both item types share one layout and holder, so viewType is never checked.
     */
    @Override
    public FlightTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_ticket_item_view_holder_layout, parent, false);
        return new FlightTicketViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (flightTickets.get(position) instanceof FlightTicket) {
            final FlightTicket flightTicket = ((FlightTicket) flightTickets.get(position));
            FlightTicketViewHolder flightTicketViewHolder = (FlightTicketViewHolder) holder;
            // Holders are reused across positions. Each branch below therefore sets all four
            // margins, so no margin from an earlier position survives.
            ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) flightTicketViewHolder.itemLl.getLayoutParams(); //取控件当前的布局参数

            // The first row gets a 10dp gap above it and the last row a 60dp gap below it. Every
            // other row gets only 3dp below.
            if (position == 0) {
                linearParams.setMargins(DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 3));// 设置左、上、右、下的间距
            } else if (position == getItemCount() - 1) {
                linearParams.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 60));// 设置左、上、右、下的间距
            } else {
                linearParams.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 3));// 设置左、上、右、下的间距
            }
            flightTicketViewHolder.itemLl.setLayoutParams(linearParams);
            // Needs at least one segment. The first and last segments supply the overall departure
            // and arrival.
            FlightSegment segmentF = flightTicket.getSegments().get(0);
            FlightSegment segmentL = flightTicket.getSegments().get(flightTicket.getSegments().size() - 1);
            flightTicketViewHolder.depTimeTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
            flightTicketViewHolder.arriveTimeTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));

            // The time string is split on its space, and the first five characters of the time
            // part are kept. A time part of 08:35:00 shows as 08:35.
            flightTicketViewHolder.depTimeTv.setText(segmentF.getDep_time().split(" ")[1].substring(0, 5));
            flightTicketViewHolder.arriveTimeTv.setText(segmentL.getArr_time().split(" ")[1].substring(0, 5));

            // The day shift compares only the two date parts. A same-day flight and an unparsable
            // date both yield "+0", which blanks the label.
            String crossDay = getCrossDay(segmentF.getDep_time().split(" ")[0], segmentL.getArr_time().split(" ")[0]);
            if (crossDay.equals("+0")) {
                flightTicketViewHolder.crossDaysTv.setText("");
            } else {
                flightTicketViewHolder.crossDaysTv.setText(crossDay);
            }
            flightTicketViewHolder.depAirportTv.setText(segmentF.getDeparture_airport().getCn_short_name() + segmentF.getDep_terminal());
            flightTicketViewHolder.arriveAirportTv.setText(segmentL.getArrival_airport().getCn_short_name() + segmentL.getArr_terminal());

            flightTicketViewHolder.stopByTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            // With a single segment, stop_cities decides what is shown. If it is null or empty,
            // both stop views turn INVISIBLE and keep their space. One city shows 经停 with that
            // city's name, and several show how many stops there are.
            if (flightTicket.getSegments().size() == 1) {
                if (flightTicket.getSegments().get(0).getStop_cities() != null) {
                    if (segmentF.getStop_cities().size() == 0) {
                        flightTicketViewHolder.stopByTv.setVisibility(View.INVISIBLE);
                        flightTicketViewHolder.stopAirportTv.setVisibility(View.INVISIBLE);
                    } else if (segmentF.getStop_cities().size() == 1) {
                        flightTicketViewHolder.stopByTv.setVisibility(View.VISIBLE);
                        flightTicketViewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                        flightTicketViewHolder.stopByTv.setText("经停");
                        flightTicketViewHolder.stopAirportTv.setText(segmentF.getStop_cities().get(0));
                    } else if (segmentF.getStop_cities().size() > 1) {
                        flightTicketViewHolder.stopByTv.setVisibility(View.VISIBLE);
                        flightTicketViewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                        flightTicketViewHolder.stopByTv.setText("经停");
                        flightTicketViewHolder.stopAirportTv.setText("经停" + segmentF.getStop_cities().size() + "次");
                    }
                } else {
                    flightTicketViewHolder.stopByTv.setVisibility(View.INVISIBLE);
                    flightTicketViewHolder.stopAirportTv.setVisibility(View.INVISIBLE);
                }
            } else if (flightTicket.getSegments().size() == 2) {
                flightTicketViewHolder.stopByTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopByTv.setText("中转");
                flightTicketViewHolder.stopAirportTv.setText(segmentF.getArrival_airport().getCity().getCity_cn_name());
            } else if (flightTicket.getSegments().size() > 2) {
                flightTicketViewHolder.stopByTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopByTv.setText("中转");
                flightTicketViewHolder.stopAirportTv.setText("中转" + (flightTicket.getSegments().size() - 1) + "次");
            }

            // With tripType "1", the row shows the first route's price, or its tax price when the
            // list is not domestic. With "2", domestic lists bring in goFlightPrice, and others
            // show the ticket's minimum tax price.
            if (tripType.equals("1")) {
                if (isDomestic) {
                    flightTicketViewHolder.flightPriceTv.setText(flightTicket.getRoutes().get(0).getShow_price().getPrice() + "");
                } else {
                    flightTicketViewHolder.flightPriceTv.setText(flightTicket.getRoutes().get(0).getShow_price().getTax_price() + "");
                }
            } else if (tripType.equals("2")) {
                if (isDomestic) {
                    flightTicketViewHolder.flightPriceTv.setText(flightTicket.getRoutes().get(0).getShow_price().getPrice() + goFlightPrice + "");
                } else {
                    flightTicketViewHolder.flightPriceTv.setText(flightTicket.getMin_tax_price() + "");
                }
            }

            // The fund is this route's fund plus fundGoPrice, rounded half up to two places. For
            // example, 10.126 plus 5 gives 15.126, shown as 返基金15.13. A zero fund clears the text.
            if (flightTicket.getRoutes().get(0).getShow_price().getFund() != 0) {
                double fund = flightTicket.getRoutes().get(0).getShow_price().getFund() + fundGoPrice;
                BigDecimal b = new BigDecimal(fund);
                fund = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                flightTicketViewHolder.fundPriceTv.setText(("返基金" + fund));

            } else {
                flightTicketViewHolder.fundPriceTv.setText("");
            }

            // The airline logo always comes from the first segment.
            GlideApp
                    .with(activity)
                    .load(flightTicket.getSegments().get(0).getAirline().getLogo_image())
                    .into(flightTicketViewHolder.airlineIconIv);

            // Domestic lists name the first segment's flight. Other lists name the airline of the
            // longest segment.
            String airlineNameAndFlightInfoText = isDomestic ? getDomesticFlightInfoText(flightTicket) : getForeignFlightInfoText(flightTicket.getSegments());
            flightTicketViewHolder.airlineAndFlightInfoTv.setText(Html.fromHtml(airlineNameAndFlightInfoText));

            // Both branches do the same thing: they show the first tag's name from the first
            // route, or hide the label when there are no tags.
            if (isDomestic) {
                if (flightTicket.getRoutes().get(0).getTags() == null || flightTicket.getRoutes().get(0).getTags().size() == 0) {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.GONE);
                } else {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.VISIBLE);
                    flightTicketViewHolder.lowPriceLabelTv.setText(flightTicket.getRoutes().get(0).getTags().get(0).getName());
                }
            } else {
                if (flightTicket.getRoutes().get(0).getTags() == null || flightTicket.getRoutes().get(0).getTags().size() == 0) {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.GONE);
                } else {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.VISIBLE);
                    flightTicketViewHolder.lowPriceLabelTv.setText(flightTicket.getRoutes().get(0).getTags().get(0).getName());
                }
            }

            // A fresh listener is attached on every bind. It captures this bind's position and
            // item, and it calls mOnItemClickListener directly.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Hands the click to VdsAgent before the adapter's own handling.
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClick(flightTicket, null, position);
                }
            });
        } else {
            // Route branch: follows the ticket layout steps, with its own rules for stops, price,
            // info text and the expandable detail.
            final FlightRoute flightRoute = ((FlightRoute) flightTickets.get(position));
            FlightTicketViewHolder flightTicketViewHolder = (FlightTicketViewHolder) holder;
            ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) flightTicketViewHolder.itemLl.getLayoutParams(); //取控件当前的布局参数
            if (position == 0) {
                linearParams.setMargins(DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 3));// 设置左、上、右、下的间距
            } else if (position == getItemCount() - 1) {
                linearParams.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 60));// 设置左、上、右、下的间距
            } else {
                linearParams.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 3));// 设置左、上、右、下的间距
            }
            flightTicketViewHolder.itemLl.setLayoutParams(linearParams);
            FlightSegment segmentF = flightRoute.getSegments().get(0);
            FlightSegment segmentL = flightRoute.getSegments().get(flightRoute.getSegments().size() - 1);
            flightTicketViewHolder.depTimeTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
            flightTicketViewHolder.arriveTimeTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));


            flightTicketViewHolder.depTimeTv.setText(segmentF.getDep_time().split(" ")[1].substring(0, 5));
            flightTicketViewHolder.arriveTimeTv.setText(segmentL.getArr_time().split(" ")[1].substring(0, 5));

            String crossDay = getCrossDay(segmentF.getDep_time().split(" ")[0], segmentL.getArr_time().split(" ")[0]);
            if (crossDay.equals("+0")) {
                flightTicketViewHolder.crossDaysTv.setText("");
            } else {
                flightTicketViewHolder.crossDaysTv.setText(crossDay);
            }
            flightTicketViewHolder.depAirportTv.setText(segmentF.getDeparture_airport().getCn_short_name() + segmentF.getDep_terminal());
            flightTicketViewHolder.arriveAirportTv.setText(segmentL.getArrival_airport().getCn_short_name() + segmentL.getArr_terminal());

            flightTicketViewHolder.stopByTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            // Route stops depend only on the segment count; stop_cities is not read here.
            if (flightRoute.getSegments().size() == 1) {
                flightTicketViewHolder.stopByTv.setVisibility(View.INVISIBLE);
                flightTicketViewHolder.stopAirportTv.setVisibility(View.INVISIBLE);
            } else if (flightRoute.getSegments().size() == 2) {
                flightTicketViewHolder.stopByTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopByTv.setText("中转");
                flightTicketViewHolder.stopAirportTv.setText(segmentF.getArrival_airport().getCity().getCity_cn_name());
            } else if (flightRoute.getSegments().size() > 2) {
                flightTicketViewHolder.stopByTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopAirportTv.setVisibility(View.VISIBLE);
                flightTicketViewHolder.stopByTv.setText("中转");
                flightTicketViewHolder.stopAirportTv.setText("中转" + (flightRoute.getSegments().size() - 1) + "次");
            }

            // Routes always show the tax price. Their fund is shown as is, without fundGoPrice and
            // without rounding.
            flightTicketViewHolder.flightPriceTv.setText(flightRoute.getShow_price().getTax_price() + "");
            if (flightRoute.getShow_price().getFund() != 0) {
                flightTicketViewHolder.fundPriceTv.setText(("返基金" + flightRoute.getShow_price().getFund()));
            } else {
                flightTicketViewHolder.fundPriceTv.setText("");
            }

            GlideApp
                    .with(activity)
                    .load(flightRoute.getSegments().get(0).getAirline().getLogo_image())
                    .into(flightTicketViewHolder.airlineIconIv);

            // Takes the airline and cabin from the first segment and adds ...等 when there are
            // several segments. The total time is the sum of each segment's duration_min plus
            // transfer_min.
            String airlineNameAndFlightInfoText =
                    segmentF.getAirline().getCn_short_name() + (flightRoute.getSegments().size() > 1 ? "...等" : "") + "|"
                            + getFlightDuration(flightRoute.getSegments() == null || flightRoute.getSegments().size() <= 0 ? 0 : flightRoute.getSegments().stream().mapToInt(s -> s.getDuration_min() + s.getTransfer_min()).sum()) + "|"
                            + segmentF.getCabin_desc();
            flightTicketViewHolder.airlineAndFlightInfoTv.setText(Html.fromHtml(airlineNameAndFlightInfoText));
            // Both segment-count branches apply the same tag rule as ticket rows.
            if (flightRoute.getSegments().size() == 1) {
                if (flightRoute.getTags() == null || flightRoute.getTags().size() == 0) {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.GONE);
                } else {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.VISIBLE);
                    flightTicketViewHolder.lowPriceLabelTv.setText(flightRoute.getTags().get(0).getName());
                }
            } else {
                if (flightRoute.getTags() == null || flightRoute.getTags().size() == 0) {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.GONE);
                } else {
                    flightTicketViewHolder.lowPriceLabelTv.setVisibility(View.VISIBLE);
                    flightTicketViewHolder.lowPriceLabelTv.setText(flightRoute.getTags().get(0).getName());
                }
            }


            // The route is reported first, and then the open row is updated. Clicking a different
            // row opens it with isShow set to true, and clicking the same row toggles it.
            // notifyDataSetChanged rebinds every row, so the row that was open before closes.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClick(null, flightRoute, position);
                    if (tag != position) {
                        isShow = true;
                    } else {
                        isShow = !isShow;
                    }
                    tag = position;
                    notifyDataSetChanged();
                }
            });
            // The select button hands this route to onClickBack. It is visible only while the row
            // is open.
            flightTicketViewHolder.selectTv.setText("选为返程");
            flightTicketViewHolder.selectTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mOnItemClickListener.onClickBack(flightRoute);
                }
            });

            // Emptied on every bind, so recycled holders and repeated rebinds do not pile up
            // detail views.
            flightTicketViewHolder.listDetailContain.removeAllViews();
            // Domestic lists never show the detail panel, the divider line or the select button.
            if (isDomestic) {
                flightTicketViewHolder.listDetailContain.setVisibility(View.GONE);
                flightTicketViewHolder.lineView.setVisibility(View.GONE);
                flightTicketViewHolder.selectTv.setVisibility(View.GONE);
            } else {
                // Only the row at tag builds its segment views. When isShow is false they are
                // still built, but the container stays hidden.
                if (tag == position) {
                    if (isShow) {
                        flightTicketViewHolder.listDetailContain.setVisibility(View.VISIBLE);
                        flightTicketViewHolder.lineView.setVisibility(View.VISIBLE);
                        flightTicketViewHolder.selectTv.setVisibility(View.VISIBLE);
                    } else {
                        flightTicketViewHolder.listDetailContain.setVisibility(View.GONE);
                        flightTicketViewHolder.lineView.setVisibility(View.GONE);
                        flightTicketViewHolder.selectTv.setVisibility(View.GONE);
                    }
                    // Inflates one detail view per segment without a parent, then appends it to
                    // the container.
                    for (int i = 0; i < flightRoute.getSegments().size(); i++) {
                        View listDetailChildItemView = LayoutInflater.from(activity).inflate(R.layout.flight_list_select_detail_item, null);
                        LinearLayout transitInfoLayout = (LinearLayout) listDetailChildItemView.findViewById(R.id.transit_info_layout);
                        TextView transitCityTv = (TextView) listDetailChildItemView.findViewById(R.id.transit_city);
                        TextView transitTimeTv = (TextView) listDetailChildItemView.findViewById(R.id.transit_time);
                        TextView airportNumberTv = (TextView) listDetailChildItemView.findViewById(R.id.airport_number);
                        TextView airportNameTv = (TextView) listDetailChildItemView.findViewById(R.id.airport_name);
                        TextView durationTv = (TextView) listDetailChildItemView.findViewById(R.id.duration);
                        TextView departTimeTv = (TextView) listDetailChildItemView.findViewById(R.id.depart_time);
                        TextView departAirportTv = (TextView) listDetailChildItemView.findViewById(R.id.depart_airport);
                        TextView arriveTimeTv = (TextView) listDetailChildItemView.findViewById(R.id.arrive_time);
                        TextView arriveAirportTv = (TextView) listDetailChildItemView.findViewById(R.id.arrive_airport);
                        ImageView airlineLogoIv = (ImageView) listDetailChildItemView.findViewById(R.id.airline_logo);
                        TextView addDayTv = (TextView) listDetailChildItemView.findViewById(R.id.add_day);

                        FlightSegment segment = flightRoute.getSegments().get(i);
                        DateTime departTime = new DateTime(segment.getDep_time());
                        DateTime arriveTime = new DateTime(segment.getArr_time());
                        SimpleDateFormat simpleDateFormat0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        // The first segment has no stop before it, so its transit block is hidden.
                        // Later segments show the previous segment's transfer_min as the wait,
                        // formatted by DateUtils.minuteChangeTime.
                        if (i == 0) {
                            transitInfoLayout.setVisibility(View.GONE);
                        } else {
                            transitTimeTv.setText("中转时长 " + DateUtils.minuteChangeTime(flightRoute.getSegments().get(i - 1).getTransfer_min()));
                        }

                        // Hides add_day when this segment arrives on its departure date; otherwise
                        // it shows the shift, such as +1.
                        String crossDay0 = getCrossDay(segment.getDep_time().split(" ")[0], segment.getArr_time().split(" ")[0]);
                        if (crossDay0.equals("+0")) {
                            addDayTv.setVisibility(View.GONE);
                        } else {
                            addDayTv.setVisibility(View.VISIBLE);
                            addDayTv.setText(crossDay0);
                        }

                        transitCityTv.setText(segment.getDeparture_airport().getCity().getCity_cn_name());
                        airportNumberTv.setText(segment.getFlight_number());
                        airportNameTv.setText(segment.getAirline().getCn_short_name());
                        durationTv.setText(DateUtils.minuteChangeTime(segment.getDuration_min()));

                        GlideApp
                                .with(activity)
                                .load(segment.getAirline().getLogo_image())
                                .into(airlineLogoIv);

                        departTimeTv.setText(departTime.format("hh:mm"));
                        departAirportTv.setText(segment.getDeparture_airport().getCn_name() + " " + segment.getDeparture_airport().getIata_code());

                        arriveTimeTv.setText(arriveTime.format("hh:mm"));
                        arriveAirportTv.setText(segment.getArrival_airport().getCn_name() + "  " + segment.getArrival_airport().getIata_code());


                        flightTicketViewHolder.listDetailContain.addView(listDetailChildItemView);
                    }


                } else {
                    flightTicketViewHolder.listDetailContain.setVisibility(View.GONE);
                    flightTicketViewHolder.lineView.setVisibility(View.GONE);
                    flightTicketViewHolder.selectTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 返回国内航班航司航线信息
     *
     * @param flightTicket
     */
    private String getDomesticFlightInfoText(FlightTicket flightTicket) {
        // Builds HTML for Html.fromHtml from the first segment: airline short name, flight number,
        // a red 共享 mark when getReal_airline is non-null, aircraft number, and the total time
        // summed over all segments.
        List<FlightSegment> segments = flightTicket.getSegments();
        FlightSegment segment = segments.get(0);
        String airlineNameAndFlightInfoText =
                segment.getAirline().getCn_short_name() + segment.getFlight_number()
                        + (segment.getReal_airline() != null ? "<font color='#F02F45'>共享</font>" : "") +
                        "|" + segment.getAircraft_number() +
                        "|" + getFlightDuration(
                        flightTicket.getSegments() == null || flightTicket.getSegments().size() <= 0 ? 0 :
                                flightTicket.getSegments().stream().mapToInt(s -> s.getDuration_min() + s.getTransfer_min()).sum()
                );
        // Available_seat must parse as an int. A value of 3 or less appends a red seat notice, so
        // 2 appends 剩余2张; 4 or more appends nothing.
        airlineNameAndFlightInfoText = Integer.parseInt(segment.getAvailable_seat()) > 3 ? airlineNameAndFlightInfoText :
                airlineNameAndFlightInfoText + "<font color='#F02F45'>" + " 剩余" + segment.getAvailable_seat() + "张" + "</font>";
        return airlineNameAndFlightInfoText;
    }

    /**
     * 返回国际航班航司航线信息
     *
     * @param segments
     */
    private String getForeignFlightInfoText(List<FlightSegment> segments) {
        // Finds the segment with the largest duration_min; on a tie the earlier one stays, because
        // the test is strict. It also sums duration plus transfer minutes. The list must hold at
        // least one segment, since the name and cabin are read from the chosen segment.
        FlightSegment maxDurationSegement = null;
        int totalDurationMin = 0;
        if (segments != null && segments.size() > 0) {
            for (FlightSegment segment : segments) {
                if (maxDurationSegement == null || (maxDurationSegement.getDuration_min() < segment.getDuration_min())) {
                    maxDurationSegement = segment;
                }
                totalDurationMin += segment.getDuration_min() + segment.getTransfer_min();
            }
        }
        // The airline name and cabin come from the longest segment. ...等 marks a trip with more
        // than one segment.
        String airlineNameAndFlightInfoText =
                maxDurationSegement.getAirline().getCn_short_name() + ((segments != null && segments.size() > 1) ? "...等" : "") +
                        "|" + getFlightDuration(totalDurationMin) +
                        "|" + maxDurationSegement.getCabin_desc();
        return airlineNameAndFlightInfoText;
    }

    /**
     * 设置去程价格
     *
     * @param goFlightPrice
     */
    public void setListTypeAndGoFlightPrice(int goFlightPrice) {
        // Ticket rows read this value during binding, so the new price appears at their next bind.
        this.goFlightPrice = goFlightPrice;

    }

    //航班飞行时长转换
    private String getFlightDuration(int durationMin) {
        // Uses integer division and remainder, so 135 minutes gives 2时15分 and 45 gives 0时45分.
        long hour = (durationMin / 60);
        int minutes = durationMin % 60;
        return hour + "时" + minutes + "分";

    }

    //跨日判断
    private String getCrossDay(String date0, String date1) {
        try {
            // The difference in milliseconds is divided by 86,400,000. An arrival one date later
            // gives "+1"; an earlier arrival date gives a negative value such as "-1", with no
            // plus sign.
            long days = (dayDateFormat.parse(date1).getTime() - dayDateFormat.parse(date0).getTime()) / (1000 * 60 * 60 * 24);
            return (days < 0 ? "" : "+") + days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure. Callers treat "+0" as no shift.
        return "+0";
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return flightTickets == null ? 0 : flightTickets.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * onClick receives a ticket from ticket rows and a route from route rows, with null in the
     * other argument. onClickBack fires only from the select button.
     */
    public interface OnItemClickListener {
        void onClick(FlightTicket flightTicket, FlightRoute flightRoute, int position);

        void onClickBack(FlightRoute flightRoute);

    }

    public static class FlightTicketViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.list_detail_contain)
        LinearLayout listDetailContain;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.select_tv)
        TextView selectTv;

        FlightTicketViewHolder(View view, FlightBackListRecyclerViewAdapter flightTicketListAdapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 重置展开项标记
     */
    public void resetTag() {
        // No row matches tag afterwards, so every route row closes on the next bind. isShow keeps
        // its value, and the next row click sets it to true.
        this.tag = -1;
    }

    /**
     * Ticket rows add this amount to their fund at the next bind.
     */
    public void setFundGoPrice(double fundGoPrice) {
        this.fundGoPrice = fundGoPrice;
    }
}
