/*
 * Builds the flight booking detail screen as one RecyclerView over a mixed List<Object>.
 * getItemViewType maps section title strings, Integer counts, CustomerPassenger and
 * RecommendProduct items to view types. onCreateViewHolder inflates a matching holder, and
 * onBindViewHolder fills it through one bind method per type. Most row content is read on every
 * bind from the FlightDetailContract.Presenter, and user actions go back to it or to the host's
 * OnItemClickListener and OnCallClickListener, which the host must register before rows are
 * tapped. Several rows capture presenter values at bind time, so the adapter must be notified
 * after presenter data changes.
 */
package www.wantu.cn.hitour.adapter.filight;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import hirondelle.date4j.DateTime;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.calendar.DateUtils;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.M7Utils;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.library.view.SwipeItemLayout;
import www.wantu.cn.hitour.library.view.SwitchView;
import www.wantu.cn.hitour.model.http.entity.common.ContactInfo;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaRangeItem;
import www.wantu.cn.hitour.model.http.entity.flight.AdditionalRouting;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSegment;
import www.wantu.cn.hitour.model.http.entity.product.Coupon;
import www.wantu.cn.hitour.model.http.entity.product.RecommendProduct;
import www.wantu.cn.hitour.presenter.flight.FlightDetailPresenter;
import www.wantu.cn.hitour.weex.WeexEngine;
import www.wantu.cn.hitour.weex.model.RouterModel;

/**
 * The superclass supplies the view type for rows that match none of the cases in getItemViewType.
 */
public class FlightDetailRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {


    /**
     * Row view type ids: getItemViewType derives one per row and onCreateViewHolder switches on it
     * to choose a layout and holder. The values only need to stay distinct from each other; no
     * constant here takes 4.
     */
    public static final int DETAIL_HEAD_TYPE = 0;
    public static final int DETAIL_TITLE_TYPE = 1;
    public static final int DETAIL_POSITION_TYPE = 2;
    public static final int DETAIL_BOTTOM_TYPE = 3;
    public static final int DETAIL_SELECT_PASSENGER_TYPE = 5;
    public static final int DETAIL_PASSENGER_TYPE = 6;
    public static final int DETAIL_CONTACT_INFO_TYPE = 7;
    public static final int DETAIL_INSURANCE_TITLE_TYPE = 8;
    public static final int DETAIL_INSURANCE_ITEM_TYPE = 9;
    public static final int DETAIL_MAIL_ITINERARY_TYPE = 10;
    public static final int DETAIL_COUPON_TYPE = 11;
    public static final int DETAIL_REFUND_CHANG=12;


    /**
     * Row models, read by index on every bind. The adapter keeps the caller's list reference and
     * never edits it, so the caller changes the list and then notifies the adapter. Cabin rows
     * take their data from presenter.getPosition() instead, see setPlaneItem.
     */
    private List<Object> dataList;
    /**
     * Source of most row content and target of most user actions; each bind queries it again, so
     * its getters must return loaded data before the list is shown.
     */
    private FlightDetailContract.Presenter presenter;
    /**
     * Used for colors, strings, Glide image loading and dialogs; setPlaneItem casts it to
     * FlightDetailActivity, so the host must be that activity.
     */
    private Activity activity;
    /**
     * Dereferenced without a null check by passenger grid taps, passenger deletes, the mail
     * address block and the insurance question mark, so it must be set before the list is
     * interactive.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Invoked without a null check by the footer's phone button.
     */
    private OnCallClickListener onCallClickListener;
    /**
     * Delete mode of the nested passenger grid. The grid's callbacks write it here, and
     * bindSelectPassengerViewHolder copies it back into the grid adapter, so the mode survives the
     * passenger row being rebound or recycled.
     */
    public boolean isPassengerDeleteMode = false;

    /**
     * Stores the collaborators as given; both listeners are registered afterwards through their
     * setters.
     */
    public FlightDetailRecyclerViewAdapter(Activity activity, FlightDetailContract.Presenter presenter, List<Object> dataList) {
        this.activity = activity;
        this.presenter = presenter;
        this.dataList = dataList;
    }

    /**
     * Chooses the view type from the runtime class of the row model. A String whose text matches
     * no case also fails the instanceof checks below and gets the superclass type.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof String) {
            // Title strings in dataList must equal these literals character for character.
            // "BOTTOM" marks the footer with the phone and online service buttons.
            switch ((String) dataList.get(position)) {
                case "机票信息":
                    return DETAIL_HEAD_TYPE;
                case "舱位信息":
                    return DETAIL_POSITION_TYPE;
                case "乘机人信息":
                    return FlightDetailRecyclerViewAdapter.DETAIL_SELECT_PASSENGER_TYPE;
                case "联系人信息":
                    return DETAIL_CONTACT_INFO_TYPE;
                case "保险与报销凭证":
                    return DETAIL_INSURANCE_TITLE_TYPE;
                case "邮寄行程单":
                    return DETAIL_MAIL_ITINERARY_TYPE;
                case "优惠抵扣":
                    return DETAIL_COUPON_TYPE;
                case "国际退改签":
                    return DETAIL_REFUND_CHANG;
                case "BOTTOM":
                    return DETAIL_BOTTOM_TYPE;

            }
        }
        if (dataList.get(position) instanceof CustomerPassenger) {
            return DETAIL_PASSENGER_TYPE;
        }
        if (dataList.get(position) instanceof RecommendProduct) {
            return DETAIL_INSURANCE_ITEM_TYPE;
        }
        // An Integer row carries the number of further cabins that can be revealed.
        // onBindViewHolder reads that value back for the cabin title.
        if (dataList.get(position) instanceof Integer) {
            return DETAIL_TITLE_TYPE;
        }

        return super.getItemViewType(position);
    }

    /**
     * Inflates with attachToRoot false, as RecyclerView requires, and wraps the view in the holder
     * class that onBindViewHolder later recognises with instanceof.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case DETAIL_POSITION_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_plane_position_item_layout, parent, false);
                return new FlightDetailPlanePositionHolder(view);
            case DETAIL_HEAD_TYPE:
                // The head row has two shapes. NO_DOMESTIC_SINGLE and IS_DOMESTIC_SINGLE_TRANS
                // flights get the single-itinerary layout with a per-segment transfer list, and
                // every other flight type gets the go/return header.
                if (presenter.getFlightType() == FlightDetailPresenter.NO_DOMESTIC_SINGLE || presenter.getFlightType() == FlightDetailPresenter.IS_DOMESTIC_SINGLE_TRANS) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_head_internation_single_layout, parent, false);
                    return new FlightDetailSingleAirportInfoHolder(view, this);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_header, parent, false);
                    return new FlightDetailAirportInfoHolder(view, this);
                }


            case DETAIL_TITLE_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_plane_position_title_layout, parent, false);
                return new FlightDetailPlanePositionTitleHolder(view);
            case DETAIL_BOTTOM_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_bottom_layout, parent, false);
                return new FlightDetailBottomHolder(view);
            case DETAIL_SELECT_PASSENGER_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_select_passenger_view_holder_layout, parent, false);
                return new SelectPassengerViewHolder(view, this);
            case DETAIL_PASSENGER_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_passenger_item_view_holder_layout, parent, false);
                return new PassengerViewHolder(view, this);
            case DETAIL_CONTACT_INFO_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_contact_info_view_holder_layout, parent, false);
                return new ContactViewHolder(view, this);
            case DETAIL_INSURANCE_TITLE_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_insurance_title_view_holder_layout, parent, false);
                return new InsuranceTitleViewHolder(view, this);
            case DETAIL_INSURANCE_ITEM_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_insurance_item_view_holder_layout, parent, false);
                return new InsuranceItemViewHolder(view, this);
            case DETAIL_MAIL_ITINERARY_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_mail_itinerary_view_holder_layout, parent, false);
                return new MailItineraryViewHolder(view, this);
            case DETAIL_COUPON_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_coupon_view_holder_layout, parent, false);
                return new CouponViewHolder(view, this);
            case DETAIL_REFUND_CHANG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flight_detail_international_refund_change_item, parent, false);
                return new InternationalRefundChangeHolder(view);
            // Reached by any view type without a case above, such as the superclass fallback from
            // getItemViewType.
            default:
                return null;
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Every holder class here
     * extends RecyclerView.ViewHolder directly, so exactly one of these independent checks matches
     * a given holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FlightDetailAirportInfoHolder) {
            setHeadInfo(holder, position);
        }
        if (holder instanceof FlightDetailSingleAirportInfoHolder) {
            setHeadInfoTwo(holder, position);
        }
        if (holder instanceof FlightDetailPlanePositionTitleHolder) {
            FlightDetailPlanePositionTitleHolder flightDetailPlanePositionTitleHolder = (FlightDetailPlanePositionTitleHolder) holder;
            // The cast unboxes the count of hidden cabins. For example, 3 shows the link reading
            // "查看剩余3个舱位" together with the expand icon.
            int positionNumber = (int) dataList.get(position);
            if (positionNumber != 0) {
                flightDetailPlanePositionTitleHolder.morePosition.setVisibility(View.VISIBLE);
                flightDetailPlanePositionTitleHolder.morePosition.setText("查看剩余" + dataList.get(position).toString() + "个舱位");
                flightDetailPlanePositionTitleHolder.morePosition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaves the list update to the presenter; this title row changes only
                        // when it is rebound.
                        presenter.setMorePositionViewShowView();
                    }
                });
                flightDetailPlanePositionTitleHolder.positionIcon.setVisibility(View.VISIBLE);
            } else {
                // Both views are hidden here and shown above because holders are recycled across
                // title rows with different counts.
                flightDetailPlanePositionTitleHolder.positionIcon.setVisibility(View.GONE);
                flightDetailPlanePositionTitleHolder.morePosition.setVisibility(View.GONE);
            }

        }
        if (holder instanceof FlightDetailPlanePositionHolder) {
            setPlaneItem((FlightDetailPlanePositionHolder) holder, position);
        }
        // The footer listeners are re-attached on every bind. The phone button goes through
        // OnCallClickListener, and the online service button calls M7Utils directly with the
        // activity.
        if (holder instanceof FlightDetailBottomHolder) {
            FlightDetailBottomHolder flightDetailBottomHolder = (FlightDetailBottomHolder) holder;
            flightDetailBottomHolder.callRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCallClickListener.call();
                }
            });
            flightDetailBottomHolder.onlineServiceRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    M7Utils.contactCustomerService(activity);
                }
            });
        }
        if (holder instanceof SelectPassengerViewHolder) {
            bindSelectPassengerViewHolder(holder, position);
        }
        if (holder instanceof PassengerViewHolder) {
            bindPassengerViewHolder(holder, position);
        }
        if (holder instanceof ContactViewHolder) {
            bindContactViewHolder(holder, position);
        }
        if (holder instanceof InsuranceTitleViewHolder) {
            bindInsuranceTitleViewHolder(holder, position);
        }
        if (holder instanceof InsuranceItemViewHolder) {
            bindInsuranceItemViewHolder(holder, position);
        }
        if (holder instanceof MailItineraryViewHolder) {
            bindMailItineraryViewHolder(holder, position);
        }
        // This row passes a null routing and true to the presenter, whereas cabin rows in
        // setPlaneItem pass their own routing and false.
        if (holder instanceof InternationalRefundChangeHolder){
            InternationalRefundChangeHolder changeHolder=(InternationalRefundChangeHolder)holder;
            changeHolder.refundChangeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setMorePositionRefundChangeInfo(null,true);
                }
            });
        }
        if (holder instanceof CouponViewHolder) {
            bindCouponViewHolder(holder, position);
        }


    }

    /**
     * Fills the coupon row from the presenter's coupon list, selected coupon and discount amount,
     * and makes the whole row open the Weex coupon picker. The picker's inputs are read once at
     * bind time, so after the presenter's coupon state changes the row must be rebound for both
     * the text and the click payload to update.
     */
    private void bindCouponViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        final List<Coupon> couponList = presenter.getCouponList();
        final Coupon selectedCoupon = presenter.getSelectedCoupon();
        // With a coupon chosen, the row shows the discount with a minus sign, for example "50"
        // becomes "-¥50", or "¥ 0" when the presenter returns an empty amount. The notice text is
        // gray in this state and red otherwise.
        if (selectedCoupon != null) {
            String disPrice = presenter.getDisPrice();
            if (TextUtils.isEmpty(disPrice)) {
                disPrice = "¥ 0";
            } else {
                disPrice = "-¥" + disPrice;
            }
            couponViewHolder.couponNumberTv.setText("使用优惠券之后基金不可返");
            couponViewHolder.couponNumberTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));
            couponViewHolder.couponNameTv.setText(disPrice);
            couponViewHolder.couponNameTv.setVisibility(View.VISIBLE);
        } else {
            // Without a selection, the row shows how many coupons are available, for example 2
            // gives "您有2张优惠券"; a null or empty list shows the no-coupon text. The amount view is
            // hidden so a recycled row does not keep an earlier discount.
            if (couponList != null && couponList.size() > 0) {
                couponViewHolder.couponNumberTv.setText("您有" + couponList.size() + "张优惠券");
            } else {
                couponViewHolder.couponNumberTv.setText("没有可用优惠券");
            }
            couponViewHolder.couponNumberTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            couponViewHolder.couponNameTv.setVisibility(View.GONE);
        }

        final String productId = presenter.getProductId();
        final String subTotal = presenter.getFlightSubTotal();
        final Map<String, Integer> quantities = presenter.getFlightQuantities();
        // The list and the selection reach the picker as fastjson JSON text; a null list or
        // selection is sent as an empty string rather than null.
        final String couponsJson = couponList == null ? "" : JSON.toJSONString(couponList);
        final String selectedCouponJson = selectedCoupon == null ? "" : JSON.toJSONString(selectedCoupon);

        // Builds the route options from the captured values, marks the "checkout_coupons" page as
        // modal without a navigation bar, and starts it through WeexEngine. Nothing in this
        // adapter receives a result from that page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeexEngine weexEngine = WeexEngine.getWeexEngine(activity);
                HashMap<String, Object> options = new HashMap<>();
                options.put("product_id", productId);
                options.put("sub_total", subTotal);
                options.put("quantities", quantities);
                options.put("coupons", couponsJson);
                options.put("selected_coupon", selectedCouponJson);
                RouterModel routerModel = weexEngine.getRouterModel("checkout_coupons", options);
                routerModel.isModal = true;
                routerModel.navShow = false;
                weexEngine.startActivity(activity, routerModel);
            }
        });
    }

    /**
     * Shows the postage fee, the mail itinerary switch and the mailing address block. Turning the
     * switch writes the choice back with setIsNeedItinerary and shows or hides the address block
     * at once, without a rebind.
     */
    private void bindMailItineraryViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MailItineraryViewHolder mailItineraryViewHolder = (MailItineraryViewHolder) holder;
        CustomerAddress mailAddress = presenter.getMailAddress();
        // 邮寄的费用
        String postageFees = "邮寄费用" + presenter.getDeliveryInfo().show_prices.price + "元";
        mailItineraryViewHolder.postageFeesTv.setText(postageFees);

        // Restores the switch and the block visibility from the presenter on every bind, so a
        // recycled holder does not show another row's state.
        if (presenter.getIsNeedItinerary()) {
            mailItineraryViewHolder.selectMailItinerarySwitchView.setOpened(true);
            mailItineraryViewHolder.postItineraryInfoFl.setVisibility(View.VISIBLE);
        } else {
            mailItineraryViewHolder.selectMailItinerarySwitchView.setOpened(false);
            mailItineraryViewHolder.postItineraryInfoFl.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind. Each callback updates the switch, the address
        // block and the presenter together so the three stay in step.
        mailItineraryViewHolder.selectMailItinerarySwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                mailItineraryViewHolder.selectMailItinerarySwitchView.setOpened(true);
                mailItineraryViewHolder.postItineraryInfoFl.setVisibility(View.VISIBLE);
                presenter.setIsNeedItinerary(true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                mailItineraryViewHolder.selectMailItinerarySwitchView.setOpened(false);
                mailItineraryViewHolder.postItineraryInfoFl.setVisibility(View.GONE);
                presenter.setIsNeedItinerary(false);
            }
        });
        // With an address, name, phone and address each show their value in gray, or a red prompt
        // when that field is empty. Name and address are made visible again because the
        // null-address branch below hides them.
        if (mailAddress != null) {
            mailItineraryViewHolder.postItineraryNameTv.setVisibility(View.VISIBLE);
            mailItineraryViewHolder.postItineraryAddressTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mailAddress.firstname)) {
                mailItineraryViewHolder.postItineraryNameTv.setText(mailAddress.firstname);
                mailItineraryViewHolder.postItineraryNameTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));
            } else {
                mailItineraryViewHolder.postItineraryNameTv.setText("请填写联系人姓名");
                mailItineraryViewHolder.postItineraryNameTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            }
            if (!TextUtils.isEmpty(mailAddress.telephone)) {
                mailItineraryViewHolder.postItineraryPhoneNumberTv.setText(mailAddress.telephone);
                mailItineraryViewHolder.postItineraryPhoneNumberTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));
            } else {
                mailItineraryViewHolder.postItineraryPhoneNumberTv.setText("请填写联系人电话");
                mailItineraryViewHolder.postItineraryPhoneNumberTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            }
            if (!TextUtils.isEmpty(mailAddress.address)) {
                mailItineraryViewHolder.postItineraryAddressTv.setText(mailAddress.address);
                mailItineraryViewHolder.postItineraryAddressTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));
            } else {
                mailItineraryViewHolder.postItineraryAddressTv.setText("请填写联系人地址");
                mailItineraryViewHolder.postItineraryAddressTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            }
        } else {
            // Without an address, only the phone view stays visible, reused to show the red prompt
            // asking for mailing information.
            mailItineraryViewHolder.postItineraryNameTv.setVisibility(View.GONE);
            mailItineraryViewHolder.postItineraryPhoneNumberTv.setText("请填写邮寄信息");
            mailItineraryViewHolder.postItineraryPhoneNumberTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            mailItineraryViewHolder.postItineraryAddressTv.setVisibility(View.GONE);
        }


        // Tapping the address block hands off to the host through showAllAddress.
        mailItineraryViewHolder.postItineraryInfoFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.showAllAddress();
            }
        });
    }

    /**
     * Renders the RecommendProduct at this position and binds its switch to the product's
     * is_selected flag. Toggling changes that flag on the object held in dataList and then asks
     * the presenter to recalculate the price.
     */
    private void bindInsuranceItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InsuranceItemViewHolder insuranceItemViewHolder = (InsuranceItemViewHolder) holder;
        final RecommendProduct insurance = (RecommendProduct) dataList.get(position);
        String insuranceName = insurance.name;
        String insuranceNumber = "";
        // With more than one segment, the shown price is the unit price times the segment count:
        // "30" with 2 segments shows " ¥60", and with 1 segment " ¥30". An empty price shows
        // nothing, and a price that is not an integer string makes Integer.parseInt throw
        // NumberFormatException.
        String insurancePrice = !TextUtils.isEmpty(insurance.price) ? (presenter.getSegmentsNumber() > 1 ? " ¥" + ((presenter.getSegmentsNumber()) * Integer.parseInt(insurance.price)) : " ¥" + Integer.parseInt(insurance.price)) : "";
        // The quantity suffix follows the selected passenger count, for example 3 gives "x3人", and
        // is blank when none are selected. The price above is not multiplied by this count.
        if (presenter.getSelectedPassenger() != null && presenter.getSelectedPassenger().size() > 0) {
            insuranceNumber = "x" + presenter.getSelectedPassenger().size() + "人";
        }

        insuranceItemViewHolder.insuranceNameTv.setText(insuranceName);
        insuranceItemViewHolder.insurancePriceTv.setText(insurancePrice);
        insuranceItemViewHolder.insuranceNumberTv.setText(insuranceNumber);
        String insuranceSummary = insurance.summary;
        insuranceItemViewHolder.insuranceSummaryTv.setText(insuranceSummary);
        // Sets the switch from the model on every bind so a recycled holder shows this product's
        // choice.
        if (insurance.is_selected) {
            insuranceItemViewHolder.selectInsuranceSwitchView.setOpened(true);
        } else {
            insuranceItemViewHolder.selectInsuranceSwitchView.setOpened(false);

        }
        // Replaced on every bind so the callbacks refer to this row's product rather than one from
        // an earlier binding of the holder.
        insuranceItemViewHolder.selectInsuranceSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                insuranceItemViewHolder.selectInsuranceSwitchView.setOpened(true);
                insurance.is_selected = true;
                presenter.calculatePrice();
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                insuranceItemViewHolder.selectInsuranceSwitchView.setOpened(false);
                insurance.is_selected = false;
                presenter.calculatePrice();
            }
        });
    }

    /**
     * The insurance title row has no data to bind.
     */
    private void bindInsuranceTitleViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Shows either the add-contact prompt or the contact's name, phone and email, each in gray
     * when valid or as a red prompt otherwise. The whole row opens the contact editor through the
     * presenter.
     */
    private void bindContactViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        ContactInfo contactInfo = presenter.getContactInfo();
        if (contactInfo != null) {
            contactViewHolder.addContactIv.setVisibility(View.GONE);
            contactViewHolder.addContactTv.setVisibility(View.GONE);
            contactViewHolder.contactInfoRl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contactInfo.firstname)) {
                contactViewHolder.contactNameTv.setText(contactInfo.firstname);
                contactViewHolder.contactNameTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));
            } else {
                contactViewHolder.contactNameTv.setText("请填写姓名");
                contactViewHolder.contactNameTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            }
            // The phone number must also pass StringUtils.checkMobile; a non-empty number that
            // fails it gets the same prompt as an empty one.
            if (!TextUtils.isEmpty(contactInfo.telephone) && StringUtils.checkMobile(contactInfo.telephone)) {
                contactViewHolder.contactPhoneNumberTv.setText(contactInfo.telephone);
                contactViewHolder.contactPhoneNumberTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));
            } else {
                contactViewHolder.contactPhoneNumberTv.setText("请填写电话");
                contactViewHolder.contactPhoneNumberTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            }
            if (!TextUtils.isEmpty(contactInfo.email)) {
                contactViewHolder.contactEmailTv.setText(contactInfo.email);
                contactViewHolder.contactEmailTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));
            } else {
                contactViewHolder.contactEmailTv.setText("请填写邮箱");
                contactViewHolder.contactEmailTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
            }
        } else {
            // With no contact at all, the add icon and text replace the info block. All three
            // visibilities are set in both branches so recycled holders come out right.
            contactViewHolder.addContactIv.setVisibility(View.VISIBLE);
            contactViewHolder.addContactTv.setVisibility(View.VISIBLE);
            contactViewHolder.contactInfoRl.setVisibility(View.GONE);
        }
        contactViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setContactViewDataAndShowView();
            }
        });
    }


    /**
     * Renders one selected passenger: a numbered name, then the certificate type and number if
     * verifyPassenger accepts the passenger, or a red prompt to complete the data. Tapping the
     * body opens the passenger editor; the delete icon opens the swipe menu, and its delete button
     * deselects the passenger through the host.
     */
    private void bindPassengerViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PassengerViewHolder passengerViewHolder = (PassengerViewHolder) holder;
        final CustomerPassenger passenger = (CustomerPassenger) dataList.get(position);
        Map<String, PaxMetaItem> paxMetaItems = presenter.getPaxMetaMap();
        // The number is the adapter position minus one, so it depends on how many rows come before
        // the passengers. For example, position 3 gives "乘机人2·".
        String passengerPrefix = "乘机人" + (position - 1) + "·";
        String passengerName;
        // The Chinese name is preferred; otherwise first_name and last_name are joined with no
        // space, so "A" and "B" show as "AB".
        if (passenger.zh_name != null && passenger.zh_name.length() > 0) {
            passengerName = passengerPrefix + passenger.zh_name;
        } else {
            passengerName = passengerPrefix + passenger.first_name + passenger.last_name;
        }
        passengerViewHolder.passengerNameTv.setText(passengerName);

        // Reset to gray before the check, because the red color of an incomplete passenger would
        // otherwise carry over to a recycled holder.
        passengerViewHolder.passengerIdCardInfoTv.setTextColor(ContextCompat.getColor(activity, R.color.gray_4));

        if (verifyPassenger(passenger)) {
            // Finds the metadata item whose storage_field is certificate_type. Its range holds a
            // JSON array of choices with value and title, which fastjson parses.
            for (PaxMetaItem paxMetaItem : paxMetaItems.values()) {
                if (paxMetaItem.storage_field.equals("certificate_type")) {
                    List<PaxMetaRangeItem> paxMetaRangeItems = JSONArray.parseArray(paxMetaItem.range, PaxMetaRangeItem.class);
                    for (PaxMetaRangeItem paxMetaRangeItem : paxMetaRangeItems) {
                        // The matching choice's title plus the id number is shown and the scan
                        // stops. Each non-matching choice before it clears the text, so a
                        // certificate type missing from the range leaves the view empty.
                        if (paxMetaRangeItem.value.equals(passenger.certificate_type)) {
                            String passengerIdCardInfo = paxMetaRangeItem.title + " " + passenger.id_number;
                            passengerViewHolder.passengerIdCardInfoTv.setText(passengerIdCardInfo);
                            break;
                        } else {
                            passengerViewHolder.passengerIdCardInfoTv.setText("");
                        }
                    }
                }
            }
        } else {
            passengerViewHolder.passengerIdCardInfoTv.setText("请补全乘机人信息");
            passengerViewHolder.passengerIdCardInfoTv.setTextColor(ContextCompat.getColor(activity, R.color.flight_price_red));
        }
        // The icon only opens the swipe menu; deleting takes a second tap on the revealed button.
        passengerViewHolder.showDeleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passengerViewHolder.passengerItemSwipeItemLayout.isOpen()) {
                    passengerViewHolder.passengerItemSwipeItemLayout.open();
                }
            }
        });
        passengerViewHolder.deletePassengerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the shared passenger object unselected before handing it to the host's
                // selectPassenger.
                passenger.is_selected = false;
                onItemClickListener.selectPassenger(passenger);
            }
        });
        passengerViewHolder.passengerItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setPassengerViewDataAndShowView(passenger);
            }
        });
    }

    /**
     * Checks a passenger against the field list that the sale's pax rule maps to its ticket_id,
     * using the presenter's metadata for each field. The first empty field decides the result:
     * true only if that field is birth_date. The first field with a regex decides it by whether
     * the regex finds a match. Otherwise the result is true once the list is walked to the end.
     */
    private boolean verifyPassenger(CustomerPassenger customerPassenger) {
        // presenter.getSaleInfo().pax_rule.id_map must be loaded. A ticket_id with no entry makes
        // the passenger count as incomplete.
        List<String> paxMeta = presenter.getSaleInfo().pax_rule.id_map.get(customerPassenger.ticket_id);
        if (paxMeta != null) {
            for (String metaKey : paxMeta) {
                PaxMetaItem paxMetaItem = presenter.getPaxMetaMap().get(metaKey);
                // Values are looked up by storage_field in the map the passenger builds from its
                // fields. A metaKey missing from getPaxMetaMap() leaves paxMetaItem null, and the
                // dereference then throws.
                String metaValue = customerPassenger.fieldsValueMap().get(paxMetaItem.storage_field);
                if (TextUtils.isEmpty(metaValue)) {
                    return TextUtils.equals(paxMetaItem.storage_field, "birth_date");
                }
                if (!TextUtils.isEmpty(paxMetaItem.regex)) {
                    // 身份证号等需要校验
                    Pattern r = Pattern.compile(paxMetaItem.regex);
                    Matcher m = r.matcher(metaValue);
                    // find() accepts a match anywhere in the value, so a pattern must carry its
                    // own anchors to test the whole string. For example, "\\d{3}" finds a match in
                    // "a123b".
                    return m.find();
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Refreshes the nested passenger grid: copies the delete mode in, replaces the contents of the
     * list given to the grid adapter, then notifies it. presenter.getPassengers() must be non-null
     * here because ArrayList.addAll throws on null.
     */
    private void bindSelectPassengerViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectPassengerViewHolder selectPassengerViewHolder = (SelectPassengerViewHolder) holder;
        selectPassengerViewHolder.passengerRecyclerViewAdapter.isPassengerDeleteMode = isPassengerDeleteMode;
        selectPassengerViewHolder.customerPassengers.clear();
        selectPassengerViewHolder.customerPassengers.addAll(presenter.getPassengers());
        selectPassengerViewHolder.passengerRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the go/return header from the presenter's outbound segment list and, when isLeft is
     * false, from its return segment list. isLeft true skips the return block and hides the go
     * label; transfer selects how a single-segment leg is described. Each list used must hold at
     * least one FlightSegment, because its first and last entries are read without checks.
     */
    private void headType(final FlightDetailAirportInfoHolder holder, boolean isLeft, boolean transfer) {
        // For round trips, tapping a leg tells the presenter which one was chosen: the return
        // block passes false and the outbound block passes true.
        if (presenter.getFlightType() == FlightDetailPresenter.IS_DOMESTIC_ROUND || presenter.getFlightType() == FlightDetailPresenter.NO_DOMESTIC_ROUND) {
            holder.backAirportLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setInternationalReturn(false);
                }
            });
            holder.departAirportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setInternationalReturn(true);
                }
            });
        }


        // In transfer mode the label text is always the transit string. With two segments it shows
        // the second segment's departure city; with more it shows the leg count, for example 3
        // segments give "2程". A single segment hides the label and shows the flight duration
        // instead.
        if (transfer) {
            holder.transitTv.setText(activity.getString(R.string.transit));

            if (presenter.getGoAirportInfo().size() > 1) {
                holder.transitTv.setVisibility(View.VISIBLE);
                FlightSegment flightSegment = (FlightSegment) presenter.getGoAirportInfo().get(1);
                if (presenter.getGoAirportInfo().size() == 2) {
                    holder.transitText.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
                } else {
                    holder.transitText.setText((presenter.getGoAirportInfo().size() - 1) + "程");
                }
            } else {
                holder.transitTv.setVisibility(View.GONE);
                FlightSegment departFlightSegment = (FlightSegment) presenter.getGoAirportInfo().get(0);
                holder.transitText.setText(DateUtils.minuteChangeTime(departFlightSegment.getDuration_min()));
            }
        } else {
            // Outside transfer mode, connecting flights are described the same way. A single
            // segment with stop cities shows the stop label and its first stop city; only when it
            // has none is the duration shown.
            if (presenter.getGoAirportInfo().size() > 1) {
                holder.transitTv.setText(activity.getString(R.string.transit));
                holder.transitTv.setVisibility(View.VISIBLE);
                FlightSegment flightSegment = (FlightSegment) presenter.getGoAirportInfo().get(1);
                if (presenter.getGoAirportInfo().size() == 2) {
                    holder.transitText.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
                } else {
                    holder.transitText.setText((presenter.getGoAirportInfo().size() - 1) + "程");
                }
            } else {
                holder.transitTv.setText("经停");
                FlightSegment departFlightSegment = (FlightSegment) presenter.getGoAirportInfo().get(0);
                if (departFlightSegment.getStop_cities().size() >= 1) {
                    holder.transitTv.setVisibility(View.VISIBLE);
                    holder.transitText.setText(departFlightSegment.getStop_cities().get(0));
                } else {
                    holder.transitTv.setVisibility(View.GONE);
                    FlightSegment departFlightSegment2 = (FlightSegment) presenter.getGoAirportInfo().get(0);
                    holder.transitText.setText(DateUtils.minuteChangeTime(departFlightSegment2.getDuration_min()));
                }
            }

        }
        if (isLeft) {
            holder.goLogo.setVisibility(View.GONE);
        }
        // The header spans the whole leg: departure details come from the first segment and
        // arrival details from the last.
        FlightSegment departFlightSegment = (FlightSegment) presenter.getGoAirportInfo().get(0);
        FlightSegment arriveFlightSegment = (FlightSegment) presenter.getGoAirportInfo().get(presenter.getGoAirportInfo().size() - 1);

        // Only the date part before the first space is compared, so the badge counts calendar
        // days. A leg leaving late on one day and landing early the next shows "+1" whatever the
        // hours.
        String date1 = departFlightSegment.getDep_time().split(" ")[0];
        String date2 = arriveFlightSegment.getArr_time().split(" ")[0];
        String addDay = getCrossDay(date1, date2);
        if (addDay.equals("+0")) {
            holder.addDay.setVisibility(View.GONE);
        } else {
            holder.addDay.setVisibility(View.VISIBLE);
            holder.addDay.setText(addDay);
        }

        DateTime departDateTime = new DateTime(departFlightSegment.getDep_time());
        DateTime departDateTime2 = new DateTime(departFlightSegment.getArr_time());
        DateTime arriveDateTime = new DateTime(arriveFlightSegment.getArr_time());
        String airport_name = departFlightSegment.getAirline().getCn_short_name();
        String airport_logo = departFlightSegment.getAirline().getLogo_image();
        int duration_min = departFlightSegment.getDuration_min();
        // The airline name and logo come from the segment with the longest duration_min. The
        // comparison is strict, so a tie keeps the earlier segment: durations 90, 150 and 60 pick
        // the second segment. The flight number below still comes from the first segment.
        if (presenter.getGoAirportInfo().size() > 1) {
            for (int i = 1; i < presenter.getGoAirportInfo().size(); i++) {
                FlightSegment flightSegment = (FlightSegment) presenter.getGoAirportInfo().get(i);
                if (duration_min < flightSegment.getDuration_min()) {
                    airport_name = flightSegment.getAirline().getCn_short_name();
                    airport_logo = flightSegment.getAirline().getLogo_image();
                    duration_min = flightSegment.getDuration_min();
                }
            }
        }

        holder.airportName.setText(airport_name);
        GlideApp.with(activity).load(airport_logo).into(holder.airportLogo);
        holder.departCity.setText(departFlightSegment.getDeparture_airport().getCity().getCity_cn_name());
        holder.arriveCity.setText(arriveFlightSegment.getArrival_airport().getCity().getCity_cn_name());
        holder.airportNumber.setText(departFlightSegment.getFlight_number());
        // The times and dates are formatted with date4j DateTime format strings.
        holder.departTime.setText(departDateTime.format("hh:mm"));
        holder.arriveTime.setText(arriveDateTime.format("hh:mm"));
        holder.departAirportName.setText(departFlightSegment.getDeparture_airport().getCn_short_name() + departFlightSegment.getDep_terminal());
        holder.arriveAirportName.setText(arriveFlightSegment.getArrival_airport().getCn_short_name() + arriveFlightSegment.getArr_terminal());
        holder.departDate.setText(departDateTime.format("MM月DD日"));
        // getOn_time_rate() is treated as a fraction in text form and truncated to a whole
        // percent, so "0.85" gives 85. A non-numeric string makes Float.valueOf throw.
        float f = Float.valueOf(departFlightSegment.getOn_time_rate());
        int on_time_rate = (int) (f * 100);
        // A meal value of "0" leaves out the meal note; any other value adds it with its
        // separator. getMeal() must not return null.
        String meal = departFlightSegment.getMeal().equals("0") ? "" : ("有餐饮" + "|");
        holder.airportInfo.setText("准点率 " + on_time_rate + "%" + "|" + meal + departFlightSegment.getAircraft_number());
        // The return block repeats the outbound rules on getBackAirportInfo() with its own badge,
        // times, airports and on-time text. Here the airline shown is that of the first return
        // segment, not the longest one.
        if (!isLeft) {
            if (transfer) {
                holder.backTransitTv.setText(activity.getString(R.string.transit));
                if (presenter.getBackAirportInfo().size() > 1) {
                    holder.backTransitTv.setVisibility(View.VISIBLE);
                    FlightSegment flightSegment = (FlightSegment) presenter.getBackAirportInfo().get(1);
                    if (presenter.getBackAirportInfo().size() == 2) {
                        holder.backTransitText.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
                    } else {
                        holder.backTransitText.setText((presenter.getBackAirportInfo().size() - 1) + "程");
                    }
                } else {
                    holder.backTransitTv.setVisibility(View.GONE);
                    FlightSegment departFlightSegment2 = (FlightSegment) presenter.getBackAirportInfo().get(0);
                    holder.backTransitText.setText(DateUtils.minuteChangeTime(departFlightSegment2.getDuration_min()));
                }
            } else {
                if (presenter.getBackAirportInfo().size() > 1) {
                    holder.backTransitTv.setText(activity.getString(R.string.transit));
                    holder.backTransitTv.setVisibility(View.VISIBLE);
                    FlightSegment flightSegment = (FlightSegment) presenter.getBackAirportInfo().get(1);
                    if (presenter.getBackAirportInfo().size() == 2) {
                        holder.backTransitText.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
                    } else {
                        holder.backTransitText.setText((presenter.getBackAirportInfo().size() - 1) + "程");
                    }
                } else {
                    FlightSegment departFlightSegment2 = (FlightSegment) presenter.getBackAirportInfo().get(0);
                    if (departFlightSegment2.getStop_cities().size() >= 1) {
                        holder.backTransitTv.setText("经停");
                        holder.backTransitTv.setVisibility(View.VISIBLE);
                        holder.backTransitText.setText(departFlightSegment2.getStop_cities().get(0));
                    } else {
                        holder.backTransitTv.setVisibility(View.GONE);
                        FlightSegment departFlightSegment3 = (FlightSegment) presenter.getBackAirportInfo().get(0);
                        holder.backTransitText.setText(DateUtils.minuteChangeTime(departFlightSegment3.getDuration_min()));
                    }
                }
            }

            // Only this branch sets the return block visible; when isLeft is true its visibility
            // is left as the layout or an earlier bind set it.
            holder.backAirportLl.setVisibility(View.VISIBLE);
            final FlightSegment returnFlightStartSegment = (FlightSegment) presenter.getBackAirportInfo().get(0);
            final FlightSegment returnFlightEndSegment = (FlightSegment) presenter.getBackAirportInfo().get(presenter.getBackAirportInfo().size() - 1);
            String date3 = returnFlightStartSegment.getDep_time().split(" ")[0];
            String date4 = returnFlightEndSegment.getArr_time().split(" ")[0];
            String returnAddDay = getCrossDay(date3, date4);
            if (returnAddDay.equals("+0")) {
                holder.backAddDay.setVisibility(View.GONE);
            } else {
                holder.backAddDay.setVisibility(View.VISIBLE);
                holder.backAddDay.setText(returnAddDay);
            }

            DateTime departDateTime1 = new DateTime(returnFlightStartSegment.getDep_time());
            DateTime departDateTime12 = new DateTime(returnFlightStartSegment.getArr_time());
            DateTime arriveDateTime2 = new DateTime(returnFlightEndSegment.getDep_time());
            DateTime arriveDateTime1 = new DateTime(returnFlightEndSegment.getArr_time());
            holder.backAirportName.setText(returnFlightStartSegment.getAirline().getCn_short_name());
            holder.backAirportNumber.setText(returnFlightStartSegment.getFlight_number());
            holder.backDepartTime.setText(departDateTime1.format("hh:mm"));
            holder.backArriveTime.setText(arriveDateTime1.format("hh:mm"));
            holder.backDepartAirportName.setText(returnFlightStartSegment.getDeparture_airport().getCn_short_name() + returnFlightStartSegment.getDep_terminal());
            holder.backArriveAirportName.setText(returnFlightEndSegment.getArrival_airport().getCn_short_name() + returnFlightEndSegment.getArr_terminal());
            holder.backDepartDate.setText(departDateTime1.format("MM月DD日"));
            GlideApp.with(activity).load(returnFlightStartSegment.getAirline().getLogo_image()).into(holder.backAirportLogo);
            float f1 = Float.valueOf(returnFlightStartSegment.getOn_time_rate());
            int on_time_rate2 = (int) (f1 * 100);
            String meal2 = returnFlightStartSegment.getMeal().equals("0") ? "" : ("有餐饮" + "|");
            holder.backAirportInfo.setText("准点率 " + on_time_rate2 + "%" + "|" + meal2 + returnFlightStartSegment.getAircraft_number());
        }
    }

    /**
     * Picks headType's flags from the presenter's numeric flight type: 1 binds only the outbound
     * leg, 2 binds both legs, and 4 binds both legs in transfer mode. Any other value leaves the
     * holder's views as inflated or as last bound.
     */
    private void setHeadInfo(RecyclerView.ViewHolder holder, int position) {
        int flight_type = presenter.getFlightType();
        FlightDetailAirportInfoHolder flightDetailAirportInfoHolder = (FlightDetailAirportInfoHolder) holder;
        switch (flight_type) {
            case 1:
                headType(flightDetailAirportInfoHolder, true, false);
                break;
            case 2:
                headType(flightDetailAirportInfoHolder, false, false);
                break;
            case 4:
                headType(flightDetailAirportInfoHolder, false, true);
                break;

        }

    }

    /**
     * Returns the whole number of days from date1 (departure) to date2 (arrival) as "+N", or "-N"
     * when the arrival date is earlier, e.g.
     * dates one day apart give "+1". d1 holds date2, so a later arrival counts as positive. Both
     * strings must be yyyy-MM-dd. If either fails to parse, "+0" is returned and callers, which
     * compare against that exact string, hide the badge.
     */
    private String getCrossDay(String date1, String date2) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = myFmt.parse(date2);
            Date d2 = myFmt.parse(date1);
            long diff = d1.getTime() - d2.getTime();
            // Days come from integer division of the millisecond difference, so 172,800,000 ms
            // gives 2, and a remainder short of a full day is dropped toward zero.
            long days = diff / (1000 * 60 * 60 * 24);
            return (days < 0 ? "" : "+") + days;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "+0";
    }

    /**
     * Fills the single-itinerary header. Summary fields come from the first and last segments,
     * then transferLayout gets one inflated row per segment showing its flight, airline, times,
     * airports and the layover before it. The segment list must not be empty.
     */
    private void setHeadInfoTwo(RecyclerView.ViewHolder holder, int position) {
        final FlightDetailSingleAirportInfoHolder flightDetailAirportInfoHolder = (FlightDetailSingleAirportInfoHolder) holder;
        FlightSegment departFlightSegment = (FlightSegment) presenter.getGoAirportInfo().get(0);
        DateTime departDateTime = new DateTime(departFlightSegment.getDep_time());
        DateTime arriveDateTime = new DateTime(departFlightSegment.getArr_time());
        flightDetailAirportInfoHolder.transitTv.setText(activity.getString(R.string.transit));

        // The connection label follows headType's transfer-mode rule: the second segment's city
        // for two segments, the leg count for more, and the flight duration for one.
        if (presenter.getGoAirportInfo().size() > 1) {
            flightDetailAirportInfoHolder.transitTv.setVisibility(View.VISIBLE);
            FlightSegment flightSegment = (FlightSegment) presenter.getGoAirportInfo().get(1);
            if (presenter.getGoAirportInfo().size() == 2) {
                flightDetailAirportInfoHolder.transitText.setText(flightSegment.getDeparture_airport().getCity().getCity_cn_name());
            } else {
                flightDetailAirportInfoHolder.transitText.setText((presenter.getGoAirportInfo().size() - 1) + "程");
            }
        } else {
            flightDetailAirportInfoHolder.transitTv.setVisibility(View.GONE);
            FlightSegment departFlightSegment2 = (FlightSegment) presenter.getGoAirportInfo().get(0);
            flightDetailAirportInfoHolder.transitText.setText(DateUtils.minuteChangeTime(departFlightSegment2.getDuration_min()));
        }

        // 格式化时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final FlightSegment flightSegment = (FlightSegment) presenter.getGoAirportInfo().get(presenter.getGoAirportInfo().size() - 1);
        final FlightSegment departFlightSegment1 = (FlightSegment) presenter.getGoAirportInfo().get(0);
        String date1 = departFlightSegment1.getDep_time().split(" ")[0];
        String date2 = flightSegment.getArr_time().split(" ")[0];
        String addDay = getCrossDay(date1, date2);
        if (addDay.equals("+0")) {
            flightDetailAirportInfoHolder.addDay.setVisibility(View.GONE);
        } else {
            flightDetailAirportInfoHolder.addDay.setVisibility(View.VISIBLE);
            flightDetailAirportInfoHolder.addDay.setText(addDay);
        }

        DateTime arriveTime = new DateTime(flightSegment.getArr_time());
        DateUtils.minuteChangeTime(departFlightSegment1.getDuration_min());
        flightDetailAirportInfoHolder.departCity.setText(departFlightSegment1.getDeparture_airport().getCity().getCity_cn_name());
        flightDetailAirportInfoHolder.arriveCity.setText(flightSegment.getArrival_airport().getCity().getCity_cn_name());
        // In this layout the airportNumber view shows the first segment's cabin description;
        // flight numbers appear in the per-segment rows below.
        flightDetailAirportInfoHolder.airportNumber.setText(departFlightSegment1.getCabin_desc());
        flightDetailAirportInfoHolder.departTime.setText(departDateTime.format("hh:mm"));
        flightDetailAirportInfoHolder.arriveTime.setText(arriveTime.format("hh:mm"));
        flightDetailAirportInfoHolder.departAirportName.setText(departFlightSegment1.getDeparture_airport().getCn_short_name() + departFlightSegment1.getDep_terminal());
        flightDetailAirportInfoHolder.arriveAirportName.setText(flightSegment.getArrival_airport().getCn_short_name() + flightSegment.getArr_terminal());
        flightDetailAirportInfoHolder.departDate.setText(departDateTime.format("MM月DD日"));
        float f = Float.valueOf(departFlightSegment1.getOn_time_rate());
        int on_time_rate = (int) (f * 100);
        String meal = departFlightSegment1.getMeal().equals("0") ? "" : ("有餐饮" + "|");
         // 换乘信息的 布局
        flightDetailAirportInfoHolder.transferLayout.removeAllViews();
        for (int i = 0; i < presenter.getGoAirportInfo().size(); i++) {
            final FlightSegment fs = (FlightSegment) presenter.getGoAirportInfo().get(i);
            // Inflated without a parent, so layout_ attributes on the item's root are ignored and
            // addView gives it the LinearLayout's default parameters.
            final View transferView = LayoutInflater.from(flightDetailAirportInfoHolder.transferLayout.getContext()).inflate(R.layout.flight_detail_head_internation_single_item, null);
            LinearLayout transitInfoLayout = (LinearLayout) transferView.findViewById(R.id.transit_info_layout);
            TextView stopCity = (TextView) transferView.findViewById(R.id.transit_city);
            TextView stopTime = (TextView) transferView.findViewById(R.id.transit_time);
            TextView airportNumber = (TextView) transferView.findViewById(R.id.airport_number);
            TextView airportName = (TextView) transferView.findViewById(R.id.airport_name);
            TextView airportType = (TextView) transferView.findViewById(R.id.airport_type);
            TextView departTime = (TextView) transferView.findViewById(R.id.depart_time);
            TextView departAirTml = (TextView) transferView.findViewById(R.id.depart_airport);
            TextView arriveTimeView = (TextView) transferView.findViewById(R.id.arrive_time);
            TextView arriveAirTml = (TextView) transferView.findViewById(R.id.arrive_airport);
            ImageView airlineLogo = (ImageView) transferView.findViewById(R.id.airline_logo);
            TextView addDayView = (TextView) transferView.findViewById(R.id.add_day);
            DateTime fsDepartTime = new DateTime(fs.getDep_time());
            DateTime fsArriveTime = new DateTime(fs.getArr_time());
            // The first segment has no layover, so its transit block is hidden. Each later row
            // shows the transfer_min stored on the previous segment, beside the current segment's
            // departure city.
            if (i == 0) {
                transitInfoLayout.setVisibility(View.GONE);
            } else {
                FlightSegment transferSegment = (FlightSegment) presenter.getGoAirportInfo().get(i - 1);
                stopTime.setText(DateUtils.minuteChangeTime(transferSegment.getTransfer_min()));
            }
            String date3 = fs.getDep_time().split(" ")[0];
            String date4 = fs.getArr_time().split(" ")[0];
            // Each segment row gets its own day badge from its own departure and arrival dates,
            // separate from the header badge that covers the whole leg.
            String addDay1 = getCrossDay(date3, date4);
            if (addDay1.equals("+0")) {
                addDayView.setVisibility(View.GONE);
            } else {
                addDayView.setVisibility(View.VISIBLE);
                addDayView.setText(addDay1);
            }
            stopCity.setText(fs.getDeparture_airport().getCity().getCity_cn_name());
            airportNumber.setText(fs.getFlight_number());
            airportName.setText(fs.getAirline().getCn_short_name());
            airportType.setText(DateUtils.minuteChangeTime(fs.getDuration_min()));
            GlideApp.with(activity).load(fs.getAirline().getLogo_image()).into(airlineLogo);
            departTime.setText(fsDepartTime.format("hh:mm"));
            // Airport lines combine the full Chinese name with the IATA code; the arrival line
            // separates them with two spaces and the departure line with one.
            departAirTml.setText(fs.getDeparture_airport().getCn_name() + " " + fs.getDeparture_airport().getIata_code());
            arriveTimeView.setText(fsArriveTime.format("hh:mm"));
            arriveAirTml.setText(fs.getArrival_airport().getCn_name() + "  " + fs.getArrival_airport().getIata_code());
            flightDetailAirportInfoHolder.transferLayout.addView(transferView);

        }


    }


    /**
     * Binds one cabin offer row. The matching element of presenter.getPosition() is either a
     * single AdditionalRouting for a one-way offer, or a two-element list of outbound and return
     * routings for a round trip. Each routing's discount line opens its refund and change policy,
     * and the reserve button books the offer.
     */
    private void setPlaneItem(FlightDetailPlanePositionHolder planePositionHolder, int position) {
        AdditionalRouting backPosition = null;
        AdditionalRouting departPosition;
        List<Object> positionList = presenter.getPosition();
        // 单个舱位，或去程与返程舱位的组合
        if (positionList.get(position-2) instanceof AdditionalRouting) {
            departPosition = (AdditionalRouting) presenter.getPosition().get(position-2);
            // Prices are read from the entry keyed "2" in the prices map; a routing without that
            // key throws when .price is read.
            int money = departPosition.prices.get("2").price;
            String moneyText = "¥ " + money;
            planePositionHolder.priceText.setText(moneyText);
        } else {
            // In this unchecked cast, element 0 is the outbound routing and element 1 the return
            // routing; the return discount line and the go label are made visible here.
            List<AdditionalRouting> departAndBackPositionList = (List<AdditionalRouting>) presenter.getPosition().get(position-2);
            departPosition = departAndBackPositionList.get(0);
            backPosition = departAndBackPositionList.get(1);
            planePositionHolder.arrivePositionDiscountLayout.setVisibility(View.VISIBLE);
            planePositionHolder.departLogo.setVisibility(View.VISIBLE);
            // The discount fraction becomes a rate out of ten, rounded half up to two decimals:
            // 0.85 gives 8.5, shown as "8.5折", while 1.0 gives 10.0 and the rate text is left out.
            // Building the BigDecimal from Double.toString keeps 0.85 as exactly 0.85 rather than
            // its binary expansion.
            BigDecimal b_d1 = new BigDecimal(Double.toString(backPosition.prices.get("2").discount)); // 折扣
            BigDecimal b_d2 = new BigDecimal(Double.toString(10.0));  // 10.0折
            double p = b_d1.multiply(b_d2).divide(new BigDecimal("1"),2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String discountText = p + "折";
            if (p==10.0){
                discountText = "";
            }
            planePositionHolder.arrivePositionDiscount.setText(backPosition.cabin_desc + discountText+" | 查看退改签政策");
            final AdditionalRouting finalBackPosotion = backPosition;
            planePositionHolder.arrivePositionDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setMorePositionRefundChangeInfo(finalBackPosotion,false);
                }
            });
            // A round trip's price is the sum of both routings, so 800 plus 650 shows "¥ 1450".
            int money = departPosition.prices.get("2").price + backPosition.prices.get("2").price;
            String moneyText = "¥ " + money;
            planePositionHolder.priceText.setText(moneyText);
        }
        // The outbound line follows the same rate rule as the return line above.
        BigDecimal b_d1 = new BigDecimal(Double.toString(departPosition.prices.get("2").discount)); // 折扣
        BigDecimal b_d2 = new BigDecimal(Double.toString(10.0));  // 10.0折
        double price = b_d1.multiply(b_d2).divide(new BigDecimal("1"),2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String discountText = price + "折";
        if (price==10.0){
            discountText = "";
        }
        planePositionHolder.departPositionDiscount.setText(departPosition.cabin_desc + discountText+" | 查看退改签政策");
        final AdditionalRouting finalDepartPosition = departPosition;
        planePositionHolder.departPositionDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setMorePositionRefundChangeInfo(finalDepartPosition,false);
            }
        });
        planePositionHolder.reserve.setText("预订");
        final AdditionalRouting bp = backPosition;
        final AdditionalRouting dp = departPosition;


        // Reserving flags the host activity and passes both routings to the presenter; for a
        // one-way offer the return routing is null.
        planePositionHolder.reserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FlightDetailActivity) activity).isBackDetail = true;
                presenter.setSelectedAdditionalRouting(dp, bp);
            }
        });

    }

    /**
     * A null list counts as empty instead of throwing.
     */
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Must be called before passenger, insurance info or mail address taps can reach the host.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Cabin title row holder; the icon and the link are both driven by the Integer row model.
     */
    public static class FlightDetailPlanePositionTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.position_icon)
        ImageView positionIcon;
        @BindView(R.id.more_position)
        TextView morePosition;

        FlightDetailPlanePositionTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Cabin offer row holder bound by setPlaneItem; the return discount layout and the go label
     * are set only for round-trip offers.
     */
    public static class FlightDetailPlanePositionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.depart_logo)
        TextView departLogo;
        @BindView(R.id.depart_position_discount)
        TextView departPositionDiscount;
        @BindView(R.id.arrive_position_discount_layout)
        LinearLayout arrivePositionDiscountLayout;
        @BindView(R.id.arrive_position_discount)
        TextView arrivePositionDiscount;
        @BindView(R.id.price_text)
        TextView priceText;
        @BindView(R.id.reserve_bt)
        TextView reserve;

        FlightDetailPlanePositionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Go/return header holder bound by headType; the back* fields describe the return leg and are
     * bound only when isLeft is false.
     */
    public static class FlightDetailAirportInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.airport_name)
        TextView airportName;                  // 航空公司的名字
        @BindView(R.id.arrive_time)
        TextView arriveTime;                   // 到达时间
        @BindView(R.id.arrive_city)
        TextView arriveCity;                   // 到达城市
        @BindView(R.id.depart_date)
        TextView departDate;                   // 出发日期
        @BindView(R.id.depart_city)
        TextView departCity;                   // 出发城市
        @BindView(R.id.depart_time)
        TextView departTime;
        @BindView(R.id.arrive_airport_name)
        TextView arriveAirportName;            // 到达机场名
        @BindView(R.id.airport_info)
        TextView airportInfo;                  // 准点率信息
        @BindView(R.id.airport_logo)
        ImageView airportLogo;                 // 公司的logo
        @BindView(R.id.depart_airport_name)
        TextView departAirportName;                  // 出发机场站
        @BindView(R.id.airport_number)
        TextView airportNumber;                      // 航班号
        @BindView(R.id.transit)
        TextView transitTv;
        @BindView(R.id.transit_text)
        TextView transitText;
        @BindView(R.id.add_day)
        TextView addDay;
        @BindView(R.id.title_view)
        View titleView;
        @BindView(R.id.back_arrive_airport_name)
        TextView backArriveAirportName;
        @BindView(R.id.back_depart_airport_name)
        TextView backDepartAirportName;
        @BindView(R.id.back_depart_date)
        TextView backDepartDate;
        @BindView(R.id.back_depart_time)
        TextView backDepartTime;
        @BindView(R.id.back_arrive_time)
        TextView backArriveTime;
        @BindView(R.id.back_airport_name)
        TextView backAirportName;
        @BindView(R.id.back_airport_number)
        TextView backAirportNumber;
        @BindView(R.id.back_airport_info)
        TextView backAirportInfo;
        @BindView(R.id.back_airport_logo)
        ImageView backAirportLogo;
        @BindView(R.id.go_logo)
        TextView goLogo;

        @BindView(R.id.back_airport_layout)
        LinearLayout backAirportLl;                   // 返程机票信息
        @BindView(R.id.depart_airport_layout)          // 去程机票信息
                LinearLayout departAirportLayout;
        @BindView(R.id.depart_back_airport_layout)
        LinearLayout departBackAirportLl;
        @BindView(R.id.back_add_day)
        TextView backAddDay;
        @BindView(R.id.back_transit)                   // 经停信息
                TextView backTransitTv;
        @BindView(R.id.back_transit_text)
        TextView backTransitText;

        /**
         * Sets the title area to 54dp, plus the status bar height on SDK 19 and later. This is
         * done once at creation because it does not depend on row data.
         */
        FlightDetailAirportInfoHolder(View v, FlightDetailRecyclerViewAdapter adapter) {
            super(v);
            ButterKnife.bind(this, v);
            if (Build.VERSION.SDK_INT >= 19) {
                titleView.getLayoutParams().height = DensityUtil.dp2px(adapter.activity, 54) + ActivityUtils.getStatusBarHeight(adapter.activity);
            } else {
                titleView.getLayoutParams().height = DensityUtil.dp2px(adapter.activity, 54);
            }
        }
    }

    /**
     * Single-itinerary header holder bound by setHeadInfoTwo; transferLayout receives one inflated
     * row per segment.
     */
    public static class FlightDetailSingleAirportInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_view)
        View titleView;
        @BindView(R.id.transfer_layout)
        LinearLayout transferLayout;
        @BindView(R.id.transit)
        TextView transitTv;           // 停留信息
        @BindView(R.id.transit_text)
        TextView transitText;         // 停留信息
        @BindView(R.id.airport_number)
        TextView airportNumber;       // 舱位说明
        @BindView(R.id.depart_date)
        TextView departDate;          // 出发日期
        @BindView(R.id.depart_city)
        TextView departCity;          // 出发城市
        @BindView(R.id.depart_time)
        TextView departTime;          // 出发时间
        @BindView(R.id.depart_airport_name)
        TextView departAirportName;   // 出发机场
        @BindView(R.id.arrive_city)
        TextView arriveCity;          // 到达城市
        @BindView(R.id.arrive_time)
        TextView arriveTime;          // 到达时间
        @BindView(R.id.arrive_airport_name)
        TextView arriveAirportName;   // 到达机场
        @BindView(R.id.add_day)
        TextView addDay;              // 时间叠加

        /**
         * Same title height rule as FlightDetailAirportInfoHolder.
         */
        public FlightDetailSingleAirportInfoHolder(View itemView, FlightDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Build.VERSION.SDK_INT >= 19) {
                titleView.getLayoutParams().height = DensityUtil.dp2px(adapter.activity, 54) + ActivityUtils.getStatusBarHeight(adapter.activity);
            } else {
                titleView.getLayoutParams().height = DensityUtil.dp2px(adapter.activity, 54);
            }

        }
    }

    /**
     * Footer holder; its two buttons get their listeners in onBindViewHolder.
     */
    public static class FlightDetailBottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.call)
        RelativeLayout callRl;
        @BindView(R.id.online_service_rl)
        RelativeLayout onlineServiceRl;

        FlightDetailBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nested three-column grid of the customer's passengers. The grid's callbacks reach
     * back into the outer adapter for the presenter, the host listener and the shared delete mode
     * flag.
     */
    public static class SelectPassengerViewHolder extends RecyclerView.ViewHolder {
        /**
         * One builder per holder, reused for every delete. Each delete call resets the title,
         * message and buttons before show() creates a new dialog, so the confirm button acts on
         * the passenger from the latest call.
         */
        final AlertDialog.Builder normalDialog;
        @BindView(R.id.flight_select_passenger_rv)
        RecyclerView flightSelectPassengerRv;
        @BindView(R.id.add_new_passenger_ll)
        LinearLayout addNewPassengerLL;
        @BindView(R.id.select_passenger_ll)
        LinearLayout selectPassengerLl;
        private List<CustomerPassenger> customerPassengers;
        private FlightPassengerRecyclerViewAdapter passengerRecyclerViewAdapter;

        SelectPassengerViewHolder(View itemView, final FlightDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            normalDialog = new AlertDialog.Builder(adapter.activity);
            // Adding a passenger opens the presenter's editor on a new CustomerPassenger whose
            // ticket_id is "2".
            addNewPassengerLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomerPassenger customerPassenger = new CustomerPassenger();
                    customerPassenger.ticket_id = "2";
                    adapter.presenter.setPassengerViewDataAndShowView(customerPassenger);
                }
            });
            // 获取传递进来的 customerPassengers
            customerPassengers = new ArrayList<>();
            // Seeds the grid with the passengers available when the holder is created;
            // bindSelectPassengerViewHolder refills the same list on every bind.
            if (adapter.presenter.getPassengers() != null && adapter.presenter.getPassengers().size() > 0) {
                customerPassengers.clear();
                customerPassengers.addAll(adapter.presenter.getPassengers());
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(adapter.activity, 3);
            // The grid adapter is built on this holder's list, which bindSelectPassengerViewHolder
            // later changes in place before calling notifyDataSetChanged.
            passengerRecyclerViewAdapter = new FlightPassengerRecyclerViewAdapter(customerPassengers);

            passengerRecyclerViewAdapter.setOnItemClickListener(new FlightPassengerRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(CustomerPassenger customerPassenger, int position) {
                    // A tap at grid position 9 opens the full passenger list through the host. Any
                    // other tap toggles that passenger through the host and then redraws the grid.
                    if (position == 9) {
                        adapter.onItemClickListener.showAllPassenger();
                    } else {
                        adapter.onItemClickListener.selectPassenger(customerPassenger);
                        passengerRecyclerViewAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void changeDeletePassengerMode(boolean isPassengerDeleteMode) {
                    adapter.isPassengerDeleteMode = isPassengerDeleteMode;

                }

                @Override
                public void deletePassenger(final CustomerPassenger customerPassenger, int position) {
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("是否删除所选联系人?");
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface which, int arg1) {

                                    adapter.presenter.deleteCustomerPassenger(customerPassenger);
                                }
                            });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    normalDialog.show();

                }

                // A long press sets only the outer flag, which the grid adapter receives on the
                // next bind.
                @Override
                public void onLongClick() {
                    if (!adapter.isPassengerDeleteMode) {
                        adapter.isPassengerDeleteMode = true;
                    }

                }
            });

            flightSelectPassengerRv.setLayoutManager(gridLayoutManager);
            flightSelectPassengerRv.setAdapter(passengerRecyclerViewAdapter);
            // Added once in the constructor because item decorations accumulate if they are added
            // again on each bind.
            flightSelectPassengerRv.addItemDecoration(new PassengerItemDecoration(0));
        }
    }

    /**
     * Contact row holder; its content and row click are set in bindContactViewHolder.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_name_tv)
        TextView contactNameTv;
        @BindView(R.id.contact_phone_number_tv)
        TextView contactPhoneNumberTv;
        @BindView(R.id.contact_email_tv)
        TextView contactEmailTv;
        @BindView(R.id.contact_info_rl)
        RelativeLayout contactInfoRl;
        @BindView(R.id.add_contact_tv)
        TextView addContactTv;
        @BindView(R.id.add_contact_iv)
        ImageView addContactIv;

        ContactViewHolder(View itemView, final FlightDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Mail itinerary row holder; the switch, the fee and the address block are bound in
     * bindMailItineraryViewHolder.
     */
    public static class MailItineraryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_mail_itinerary_switch_view)
        SwitchView selectMailItinerarySwitchView;
        @BindView(R.id.postage_fees_tv)
        TextView postageFeesTv;
        @BindView(R.id.post_itinerary_info_fl)
        FrameLayout postItineraryInfoFl;
        @BindView(R.id.post_itinerary_name_tv)
        TextView postItineraryNameTv;
        @BindView(R.id.post_itinerary_phone_number_tv)
        TextView postItineraryPhoneNumberTv;
        @BindView(R.id.post_itinerary_address_tv)
        TextView postItineraryAddressTv;

        MailItineraryViewHolder(View itemView, final FlightDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Selected passenger row holder inside a SwipeItemLayout whose revealed menu contains the
     * delete button.
     */
    public static class PassengerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.passenger_name_tv)
        TextView passengerNameTv;
        @BindView(R.id.passenger_id_card_info_tv)
        TextView passengerIdCardInfoTv;
        @BindView(R.id.passenger_item_rl)
        RelativeLayout passengerItemRl;
        @BindView(R.id.show_delete_iv)
        ImageView showDeleteIV;
        @BindView(R.id.delete_passenger_tv)
        TextView deletePassengerTv;
        @BindView(R.id.passenger_item_swipe_item_layout)
        SwipeItemLayout passengerItemSwipeItemLayout;

        PassengerViewHolder(View itemView, final FlightDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Insurance title holder; it binds no views.
     */
    public static class InsuranceTitleViewHolder extends RecyclerView.ViewHolder {
        InsuranceTitleViewHolder(View itemView, final FlightDetailRecyclerViewAdapter adapter) {
            super(itemView);
        }
    }

    /**
     * Insurance product row holder; its question mark listener is set once here rather than on
     * every bind.
     */
    public static class InsuranceItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.insurance_name_tv)
        TextView insuranceNameTv;
        @BindView(R.id.insurance_question_mark_iv)
        ImageView insuranceQuestionMarkIv;
        @BindView(R.id.insurance_price_tv)
        TextView insurancePriceTv;
        @BindView(R.id.insurance_number_tv)
        TextView insuranceNumberTv;
        @BindView(R.id.insurance_summary_tv)
        TextView insuranceSummaryTv;
        @BindView(R.id.select_insurance_switch_view)
        SwitchView selectInsuranceSwitchView;
        @BindView(R.id.insurance_item_ll)
        LinearLayout insuranceItemLl;

        InsuranceItemViewHolder(View itemView, final FlightDetailRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            insuranceQuestionMarkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener outlives any single bind, so it looks up the row at click time.
                    // NO_POSITION means the holder is no longer tied to a row, for example during
                    // removal, and the click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    RecommendProduct insurance = (RecommendProduct) adapter.dataList.get(getAdapterPosition());
                    adapter.onItemClickListener.showInsuranceInfo(insurance);
                }
            });
        }
    }
    
    /**
     * International refund and change row holder; this adapter sets only the layout's click and
     * does not write the baggage or policy text views.
     */
    public static class InternationalRefundChangeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.baggage_info)
        TextView baggageInfo;               // 行李信息
        @BindView(R.id.ticket_refund_change_info)
        TextView ticketRefundChangeInfo;   // 退改签信息
        @BindView(R.id.refund_change_layout)
        LinearLayout refundChangeLayout;

        InternationalRefundChangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks the host implements. showAllPassenger comes from the grid's position 9 tap,
     * selectPassenger from grid taps and row deletes, showInsuranceInfo from the insurance
     * question mark, and showAllAddress from the mail address block.
     */
    public interface OnItemClickListener {
        void showAllPassenger();

        void selectPassenger(CustomerPassenger customerPassenger);

        void showInsuranceInfo(RecommendProduct insurance);
        void showAllAddress();

    }

    /**
     * Coupon row holder: couponNumberTv shows the count or notice text, and couponNameTv the
     * discount amount when a coupon is selected.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_number_tv)
        TextView couponNumberTv;
        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;

        CouponViewHolder(View v, FlightDetailRecyclerViewAdapter adapter) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Host callback for the footer's phone button, registered with setOnCallClickListener.
     */
    public interface OnCallClickListener {
        void call();
    }

    /**
     * Applies the same inset on all four sides of each grid cell; the passenger grid creates it
     * with 0.
     */
    public static class PassengerItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        PassengerItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;
            outRect.bottom = space;
        }
    }

    /**
     * Must be set before the footer's phone button is tapped.
     */
    public void setOnCallClickListener(OnCallClickListener onCallClickListener) {
        this.onCallClickListener = onCallClickListener;
    }
}
