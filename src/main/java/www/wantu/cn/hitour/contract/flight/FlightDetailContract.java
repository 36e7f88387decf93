/*
 * Declares the flight booking detail contract: one Presenter shared by the main View and seven
 * smaller views for info, contact, extra cabins, price detail, passenger detail, passenger or
 * address selection, and the international return leg. The Presenter holds the booking state,
 * which covers sale info, passengers, contact, address, coupons, insurance and the itinerary flag,
 * and exposes it through getters. Its void operations answer through view callbacks such as
 * showFlightDetail, updatePayFrameLayout and the passenger item updates. Prices come back as
 * Strings, and several getters return mixed List<Object> values.
 */
package www.wantu.cn.hitour.contract.flight;

import java.util.List;
import java.util.Map;

import www.wantu.cn.hitour.library.presenter.BasePresenter;
import www.wantu.cn.hitour.library.view.BaseView;
import www.wantu.cn.hitour.model.http.entity.common.ContactInfo;
import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.DeliveryInfo;
import www.wantu.cn.hitour.model.http.entity.common.PaxMetaItem;
import www.wantu.cn.hitour.model.http.entity.common.SaleInfo;
import www.wantu.cn.hitour.model.http.entity.flight.AdditionalRouting;
import www.wantu.cn.hitour.model.http.entity.product.Coupon;
import www.wantu.cn.hitour.model.http.entity.product.RecommendProduct;

public interface FlightDetailContract {

    interface Presenter extends BasePresenter {

        void getDetail();

        SaleInfo getSaleInfo();

        void getFillInInfoData();

        void fetchSaleInfo();

        boolean getIsNeedItinerary();

        String getProductId();

        int getFlightType();

        List<CustomerPassenger> getSelectedPassenger();

        List<CustomerPassenger> getPassengers();

        /**
         * Address and passenger saves both carry an isUp flag next to the record; deleting a
         * passenger takes only the record.
         */
        void saveCustomerAddress(CustomerAddress customerAddress, boolean isUp);

        void saveCustomerPassenger(CustomerPassenger customerPassenger, boolean isUp);

        void deleteCustomerPassenger(CustomerPassenger customerPassenger);

        void saveCustomerContact(ContactInfo contactInfo);

        void selectPassenger(CustomerPassenger customerPassenger);

        CustomerAddress getMailAddress();

        ContactInfo getContactInfo();

        void showPassengerAndAddressView(String title);

        /**
         * Totals are Strings, so any arithmetic on them needs parsing first.
         */
        String getTotalPrice();

        String getTotalFund();

        void setSelectedAdditionalRouting(AdditionalRouting choiceItem, AdditionalRouting additionalRouting);

        void setMorePositionRefundChangeInfo(AdditionalRouting additionalRouting, boolean isRefund);

        void setMorePositionViewShowView();

        void getInsurance();

        void calculatePrice();

        void showInfoFragment(String title, String subtitle);

        void setContactViewDataAndShowView();

        void addOrder();

        void setPassengerViewDataAndShowView(CustomerPassenger customerPassenger);

        String getDisPrice();

        String getFlightSubTotal();

        void setSelectedCoupon(Coupon selectedCoupon);

        void getAvailableCouponList();

        Coupon getSelectedCoupon();

        List<Coupon> getCouponList();

        void setIsNeedItinerary(boolean isNeedItinerary);

        void setAddressViewDataAndShowView(CustomerAddress customerAddress);

        void setInternationalReturn(boolean isGo);

        int getSegmentsNumber();

        /**
         * Quantities are ints keyed by String, and pax meta items are keyed by String in the same
         * way.
         */
        Map<String, Integer> getFlightQuantities();

        /**
         * The outbound, return and position data are mixed Object lists, typed like the lists the
         * views render.
         */
        List<Object> getGoAirportInfo();

        List<Object> getBackAirportInfo();

        Map<String, PaxMetaItem> getPaxMetaMap();

        List<Object> getPosition();

        List<RecommendProduct> getSelectedInsuranceList();

        void setSelectedPassengersAndAddress();

        DeliveryInfo getDeliveryInfo();

    }


    /**
     * The main View takes mixed Object lists for the detail and fill-in sections and has a second
     * fill-in method marked NoScroll.
     */
    interface View extends BaseView<Presenter> {

        void initPayFrameLayout(String goodsType);

        void showFlightDetail(List<Object> objectList);

        void showFillInInfoList(List<Object> objectList);

        void showFillInInfoListNoScroll(List<Object> objectList);

        void updatePayFrameLayout();

        void updateSelectedPassengerItem(CustomerPassenger customerPassenger);

        /**
         * Only adding a passenger takes a position; updating and deleting identify the item by the
         * passenger object itself.
         */
        void addSelectedPassengerItem(CustomerPassenger customerPassenger, int position);

        void updateDataChange(int position);

        void updatePassengerSelectHeader();

        void setBookingFlightTvText(String text);

        void deleteSelectedPassengerItem(CustomerPassenger customerPassenger);
    }

    interface InfoView extends BaseView<Presenter> {

        void setData(String title, String subtitle);
    }

    interface ContactDetailView extends BaseView<Presenter> {

        void setContactInfo(ContactInfo contactInfo);
    }

    interface MorePositionView extends BaseView<Presenter> {

        void setMorePosition(List<Object> objectList);
    }

    /**
     * PriceDetailView adds no methods beyond BaseView<Presenter>.
     */
    interface PriceDetailView extends BaseView<Presenter> {

    }

    /**
     * The passenger detail view receives the passenger and the sale info together in one call.
     */
    interface PassengerDetailView extends BaseView<Presenter> {
        void setPassengerAndRule(CustomerPassenger customerPassenger, SaleInfo saleInfo);
    }

    interface PassengerAndAddressSelectView extends BaseView<Presenter> {
        void setPageType(String type);
    }

    interface InternationalReturnView extends BaseView<Presenter> {
        /**
         * Takes two mixed Object lists and a go/return flag.
         */
        void setInternationalReturnInfo(List<Object> detailInfoGo, List<Object> detailInfoBack, boolean isGo);
    }
}
