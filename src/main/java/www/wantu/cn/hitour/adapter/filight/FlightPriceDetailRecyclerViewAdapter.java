/*
 * Shows a price breakdown as a list of rows: one per passenger with fare, taxes, fuel surcharge
 * and selected insurance, plus delivery, discount and total rows when their markers are present.
 * dataList decides which rows exist and in what order. getItemViewType maps each entry to a row
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Passenger
 * rows read their own CustomerPassenger entry, and all rows read shared values from the presenter.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.DeliveryInfo;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;
import www.wantu.cn.hitour.model.http.entity.product.RecommendProduct;

public class FlightPriceDetailRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Mixed list of CustomerPassenger objects and the marker strings "NeedItinerary", "discount"
     * and "totalPrice". Any other entry is treated as a passenger, so it must be a
     * CustomerPassenger or the cast in onBindViewHolder throws ClassCastException.
     */
    private List<Object> dataList;
    /**
     * Its getters are called again on every bind, so rebinding a row shows the presenter's current
     * values.
     */
    private FlightDetailContract.Presenter presenter;
    private OnItemClickListener mOnItemClickListener;
    private boolean is_domestic;
    private String trip_type;

    /**
     * Ordinals serve as the view type ints, so getItemViewType and onCreateViewHolder stay in step
     * as long as both use ordinal().
     */
    private enum ITEM_TYPE {
        TYPE_PASSENGER,
        TYPE_OTHER,
        TYPE_DISCOUNT,
        TYPE_TOTAL
    }

    public FlightPriceDetailRecyclerViewAdapter(Context context, List<Object> dataList, FlightDetailContract.Presenter presenter, boolean is_domestic, String trip_type) {
        this.context = context;
        this.dataList = dataList;
        this.presenter = presenter;
        this.is_domestic = is_domestic;
        this.trip_type = trip_type;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the three known strings get their own row kind; any other object or string falls
        // through to the passenger type.
        if (dataList.get(position) instanceof String) {
            String str = (String) dataList.get(position);
            switch (str) {
                case "NeedItinerary":
                    return ITEM_TYPE.TYPE_OTHER.ordinal();
                case "totalPrice":
                    return ITEM_TYPE.TYPE_TOTAL.ordinal();
                case "discount":
                    return ITEM_TYPE.TYPE_DISCOUNT.ordinal();
                default:
                    break;
            }
        }
        return ITEM_TYPE.TYPE_PASSENGER.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.TYPE_PASSENGER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_total_price_passenger_item_view_holder_layout, parent, false);
            return new PassengerViewHolder(view, this);
        } else if (viewType == ITEM_TYPE.TYPE_OTHER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_other_info_item_view_holder_layout, parent, false);
            return new ItineraryViewHolder(view, this);
        } else if (viewType == ITEM_TYPE.TYPE_DISCOUNT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_discount_item_view_holder_layout, parent, false);
            return new DiscountViewHolder(view, this);
        } else {
            // Every type not matched above ends here, which for this enum is TYPE_TOTAL.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_total_price_view_holder_layout, parent, false);
            return new TotalViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched for every row, though only passenger rows use it, to look up the ticket type
        // name by ticket_id.
        final SaleInfo saleInfo = presenter.getSaleInfo();
        // Recycled views keep the margins from their previous position, so each branch sets all
        // four margins rather than only the one it needs.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first row gets 30dp above, the last gets 60dp below, and the others get none. With a
        // single row, position 0 matches first, so that row gets no bottom margin.
        if (position == 0) {
            marginLayoutParams.setMargins(0, DensityUtil.dp2px(context, 30.0f), 0, 0);
        } else if (position == getItemCount() - 1) {
            marginLayoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(context, 60.0f));
        } else {
            marginLayoutParams.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(marginLayoutParams);

        if (holder instanceof PassengerViewHolder) {
            CustomerPassenger customerPassenger = (CustomerPassenger) dataList.get(position);
            final PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
            // first_name and last_name are joined without a separator, and the result is replaced
            // by zh_name when that is non-empty. For example, first "A", last "B" and an empty
            // zh_name give "AB".
            String ch_name = "";
            if (!TextUtils.isEmpty(customerPassenger.first_name)) {
                ch_name = customerPassenger.first_name;
            }
            if (!TextUtils.isEmpty(customerPassenger.last_name)) {
                ch_name += customerPassenger.last_name;
            }
            if (!TextUtils.isEmpty(customerPassenger.zh_name)) {
                ch_name = customerPassenger.zh_name;
            }
            passengerViewHolder.passengerNameTv.setText(ch_name);

            // saleInfo.ticket_types must hold a non-null entry for this ticket_id, or reading
            // cn_name fails.
            String ticketType = "机票票款(" + saleInfo.ticket_types.get(customerPassenger.ticket_id).cn_name + ")";
            passengerViewHolder.ticketTypeTv.setText(ticketType);

            float price = 0.0f;
            float tax = 0.0f;
            float q = 0.0f;
            // The taxes label differs between domestic and other bookings. Only for domestic with
            // trip_type "2" are the backFlightPrice values added, so backFlightPrice must then be
            // set and trip_type must be non-null.
            if (is_domestic) {
                passengerViewHolder.taxesTv.setText("机场建设费");
                passengerViewHolder.fuelSurchargeTv.setText("燃油附加费");
                if (trip_type.equals("2")) {
                    price = customerPassenger.flightPrice.price + customerPassenger.backFlightPrice.price;
                    // tax and q are strings; parseFloat throws NumberFormatException on empty or
                    // non-numeric text. For example, tax "50" plus back tax "50" gives 100.0.
                    tax = Float.parseFloat(customerPassenger.flightPrice.tax) + Float.parseFloat(customerPassenger.backFlightPrice.tax);
                    q = Float.parseFloat(customerPassenger.flightPrice.q) + Float.parseFloat(customerPassenger.backFlightPrice.q);
                } else {
                    price = customerPassenger.flightPrice.price;
                    tax = Float.parseFloat(customerPassenger.flightPrice.tax);
                    q = Float.parseFloat(customerPassenger.flightPrice.q);
                }
            } else {
                passengerViewHolder.taxesTv.setText("税费");
                passengerViewHolder.fuelSurchargeTv.setText("燃油附加费");
                price = customerPassenger.flightPrice.price;
                tax = Float.parseFloat(customerPassenger.flightPrice.tax);
                q = Float.parseFloat(customerPassenger.flightPrice.q);
            }
            // Math.round on a float returns an int rounded half up, so a price of 1234.5 shows as
            // "¥ 1235".
            String ticketPrice = "¥ " + Integer.toString(Math.round(price));
            String taxesPrice = "¥ " + Integer.toString(Math.round(tax));
            String fuelSurchargePrice = "¥ " + Integer.toString(Math.round(q));

            passengerViewHolder.ticketPriceTv.setText(ticketPrice);
            passengerViewHolder.taxesPriceTv.setText(taxesPrice);
            passengerViewHolder.fuelSurchargePriceTv.setText(fuelSurchargePrice);

            List<RecommendProduct> insuranceList = presenter.getSelectedInsuranceList();
            // Clears rows added by an earlier bind of this recycled holder; without it the
            // insurance rows would pile up on every rebind.
            passengerViewHolder.insuranceItemLl.removeAllViews();
            // Each insurance price is multiplied by this count. For example, price "30" with 2
            // segments shows "¥60", written without the space used in the other prices.
            int segmentsNumber = presenter.getSegmentsNumber();
            for (RecommendProduct insurance : insuranceList) {
                View view = LayoutInflater.from(passengerViewHolder.insuranceItemLl.getContext()).inflate(R.layout.flight_insurance_item_layout, passengerViewHolder.insuranceItemLl, false);
                TextView insuranceNameTv = (TextView) view.findViewById(R.id.insurance_name_tv);
                TextView insurancePriceTv = (TextView) view.findViewById(R.id.insurance_price_tv);
                String insurancePriceStr;
                insuranceNameTv.setText(insurance.name);
                // An empty price shows "¥ 0". A non-empty one must be an integer string, since
                // parseInt throws NumberFormatException on text like "30.5".
                if (TextUtils.isEmpty(insurance.price)) {
                    insurancePriceStr = "¥ 0";
                } else {
                    insurancePriceStr = "¥" + Integer.parseInt(insurance.price) * segmentsNumber;
                }
                insurancePriceTv.setText(insurancePriceStr);
                passengerViewHolder.insuranceItemLl.addView(view);
            }

        } else if (holder instanceof ItineraryViewHolder) {
            ItineraryViewHolder itineraryViewHolder = (ItineraryViewHolder) holder;
            // deliveryInfo and its show_prices must be non-null whenever the list contains
            // "NeedItinerary"; the price string is shown as given, without parsing.
            DeliveryInfo deliveryInfo = presenter.getDeliveryInfo();
            String itineraryPrice;
            if (TextUtils.isEmpty(deliveryInfo.show_prices.price)) {
                itineraryPrice = "¥ 0";
            } else {
                itineraryPrice = "¥ " + deliveryInfo.show_prices.price;
            }
            itineraryViewHolder.postItineraryPriceTv.setText(itineraryPrice);
        } else if (holder instanceof DiscountViewHolder) {
            DiscountViewHolder discountViewHolder = (DiscountViewHolder) holder;
            String discoutonPrice = presenter.getDisPrice();
            // An empty discount shows "¥ 0" with no minus sign; otherwise a minus is prefixed, so
            // "20" becomes "-¥ 20".
            if (TextUtils.isEmpty(discoutonPrice)) {
                discoutonPrice = "¥ 0";
            } else {
                discoutonPrice = "-¥ " + discoutonPrice;
            }
            discountViewHolder.discoutonPriceTv.setText(discoutonPrice);
        } else {
            // Every holder not matched above is treated as the total row, because
            // onCreateViewHolder creates no other kind.
            TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
            String totalPrice;
            if (TextUtils.isEmpty(presenter.getTotalPrice())) {
                totalPrice = "¥ 0";
            } else {
                totalPrice = "¥ " + presenter.getTotalPrice();
            }
            totalViewHolder.totalPriceTv.setText(totalPrice);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    interface OnItemClickListener {
        void onClick(CustomerPassenger passenger, int pos);
    }

    /**
     * Holds the views filled by a passenger bind; ButterKnife.bind in the constructor assigns the
     * annotated fields through the matching _ViewBinding class.
     */
    public static class PassengerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.passenger_name_tv)
        TextView passengerNameTv;
        @BindView(R.id.ticket_type_tv)
        TextView ticketTypeTv;
        @BindView(R.id.ticket_price_tv)
        TextView ticketPriceTv;
        @BindView(R.id.taxes_tv)
        TextView taxesTv;
        @BindView(R.id.taxes_price_tv)
        TextView taxesPriceTv;
        @BindView(R.id.fuel_surcharge_tv)
        TextView fuelSurchargeTv;
        @BindView(R.id.fuel_surcharge_price_tv)
        TextView fuelSurchargePriceTv;
        @BindView(R.id.insurance_item_ll)
        LinearLayout insuranceItemLl;

        PassengerViewHolder(View itemView, final FlightPriceDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItineraryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.post_itinerary_price_tv)
        TextView postItineraryPriceTv;

        ItineraryViewHolder(View itemView, final FlightPriceDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class DiscountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.discouton_price_tv)
        TextView discoutonPriceTv;

        DiscountViewHolder(View itemView, final FlightPriceDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TotalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_price_tv)
        TextView totalPriceTv;

        TotalViewHolder(View itemView, final FlightPriceDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
