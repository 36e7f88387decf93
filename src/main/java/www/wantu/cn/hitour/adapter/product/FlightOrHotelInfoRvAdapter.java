/*
 * Shows a product's reference flights and hotels in one RecyclerView built from a mixed
 * List<Object>. Marker strings place dividing lines and bottom rows, flight beans become header
 * and segment rows, and hotel beans become detailed cards. getItemViewType maps each entry to an
 * enum ordinal, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * the three holders that carry data. Each hotel card owns a looping image pager, built by the
 * nested PagerAdapter, and an indicator whose width grows one step per image. Pager and indicator
 * sizes derive from the screen width measured once in the constructor.
 */
package www.wantu.cn.hitour.adapter.product;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;

public class FlightOrHotelInfoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are read by position and cast by type during binding, so each element must be one of
     * the marker strings or one of the bean classes tested in getItemViewType. A null list yields
     * no rows.
     */
    private List<Object> dataList;

    private Activity activity;
    /**
     * Banner pager size in pixels, shared by every hotel holder and by the indicator width
     * arithmetic.
     */
    private int hotelVpWidth;
    private int hotelVpHeight;


    /**
     * Marker values matched by equality in getItemViewType. Callers put these exact strings into
     * the data list to get separator and footer rows.
     */
    public static final String FLIGHT_DIVIDING_LINE = "flight_dividing_line";
    public static final String HOTEL_DIVIDING_LINE = "hotel_flight_dividing_line";
    public static final String FLIGHT_BOTTOM = "flight_bottom";
    public static final String HOTEL_BOTTOM = "hotel_bottom";

    /**
     * View types are the ordinals of these constants. getItemViewType and onCreateViewHolder agree
     * because both go through this enum, so reordering it changes the ints but not the mapping.
     */
    private enum ITEM {
        FLIGHT_HEADER,
        FLIGHT_INFO,
        FLIGHT_BOTTOM,
        HOTEL_HEADER,
        HOTEL_INFO,
        HOTEL_BOTTOM,
        FLIGHT_DIVIDING_LINE,
        HOTEL_DIVIDING_LINE
    }

    public FlightOrHotelInfoRvAdapter(Activity activity, List<Object> dataList) {
        this.dataList = dataList;
        this.activity = activity;
        // Pager width is the screen width less 40dp. The height divides before it multiplies, so a
        // width of 1001 px gives 1001 / 4 = 250, then 750.
        hotelVpWidth =  DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 40);
        hotelVpHeight = hotelVpWidth / 4 * 3;

    }

    @Override
    public int getItemViewType(int position) {
        Object data = dataList.get(position);
        // A string that matches none of the four markers falls out of the switch and reaches the
        // instanceof checks below.
        if(data instanceof String) {
            String str = (String)data;
            switch (str) {
                case FLIGHT_DIVIDING_LINE:
                    return ITEM.FLIGHT_DIVIDING_LINE.ordinal();
                case HOTEL_DIVIDING_LINE:
                    return ITEM.HOTEL_DIVIDING_LINE.ordinal();
                case FLIGHT_BOTTOM:
                    return ITEM.FLIGHT_BOTTOM.ordinal();
                case HOTEL_BOTTOM:
                    return ITEM.HOTEL_BOTTOM.ordinal();
            }
        }
        // Bean classes decide the rest. A whole flight gives a header row, each segment gives its
        // own info row, and each hotel gives one card.
        if (data instanceof ProductDetail.FlightInfoBean.FlightsBean) {
            return ITEM.FLIGHT_HEADER.ordinal();
        }
        else if (data instanceof ProductDetail.FlightInfoBean.FlightsBean.SegmentsBean.SegmentBean) {
            return ITEM.FLIGHT_INFO.ordinal();
        }
        else if (data instanceof ProductDetail.HotelInfoBean.HotelsBean) {
            return ITEM.HOTEL_INFO.ordinal();
        }
        else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both dividing-line types share one holder class and differ only in the inflated layout.
        if (viewType == ITEM.FLIGHT_DIVIDING_LINE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_info_flight_dividing_line_vh,
                    parent,false);
            DividingLineViewHolder holder = new DividingLineViewHolder(view, this);
            return holder;
        }
        else if (viewType == ITEM.HOTEL_DIVIDING_LINE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_info_hotel_dividing_line_vh,
                    parent,false);
            DividingLineViewHolder holder = new DividingLineViewHolder(view, this);
            return holder;
        }
        else if (viewType == ITEM.FLIGHT_HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_flight_title_header_vh,
                    parent,false);
            FlightHeaderViewHolder holder = new FlightHeaderViewHolder(view, this);
            return holder;
        }
        else if (viewType == ITEM.FLIGHT_INFO.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_flight_info_vh,
                    parent,false);
            FlightInfoViewHolder holder = new FlightInfoViewHolder(view, this);
            return holder;
        }
        else if (viewType == ITEM.FLIGHT_BOTTOM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_flight_bottom_vh,
                    parent,false);
            FlightBottomViewHolder holder = new FlightBottomViewHolder(view, this);
            return holder;
        }
        else if (viewType == ITEM.HOTEL_INFO.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_hotel_info_with_header_vh,
                    parent,false);
            HotelInfoViewHolder holder = new HotelInfoViewHolder(view, this);
            return holder;
        }
        else if (viewType == ITEM.HOTEL_BOTTOM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_hotel_bottom_vh,
                    parent,false);
            HotelBottomViewHolder holder = new HotelBottomViewHolder(view, this);
            return holder;
        }
        else {
            return null;
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size()  ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // These are separate if statements, but the holder classes are unrelated, so at most one
        // bind runs. Dividing-line and bottom holders receive nothing here.
        if (holder instanceof FlightHeaderViewHolder) {
            onBindFlightHeaderViewHolder(holder, position);

        }
        if (holder instanceof FlightInfoViewHolder) {
            onBindFlightInfoViewHolder(holder, position);
        }
        if (holder instanceof HotelInfoViewHolder) {
            onBindHotelInfoViewHolder(holder,position);
        }
    }

    private void onBindFlightHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlightHeaderViewHolder headerViewHolder = (FlightHeaderViewHolder)holder;
        ProductDetail.FlightInfoBean.FlightsBean flightsBean = (ProductDetail.FlightInfoBean.FlightsBean)dataList.get(position);
        // Sequence numbers start at 0, so a flight_sequence_number of 0 is shown as 1 after the
        // fixed prefix.
        String title = "参考航班" +
                (flightsBean.flight_sequence_number + 1);
        headerViewHolder.titleTv.setText(title);

    }

    private void onBindFlightInfoViewHolder(RecyclerView.ViewHolder holder, int position) {

        FlightInfoViewHolder flightInfoViewHolder = (FlightInfoViewHolder)holder;
        ProductDetail.FlightInfoBean.FlightsBean.SegmentsBean.SegmentBean segmentBean =
                (ProductDetail.FlightInfoBean.FlightsBean.SegmentsBean.SegmentBean)dataList.get(position);

        // Departure wins if both flags are set. Otherwise the icon is cleared so a recycled holder
        // does not keep the previous segment's icon.
        if (segmentBean.isFirstDep) {
            flightInfoViewHolder.goOrBackIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.go_icon));
        }
        else if (segmentBean.isFirstRet) {
            flightInfoViewHolder.goOrBackIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.back_icon));
        }
        else {
            flightInfoViewHolder.goOrBackIcon.setImageDrawable(null);
        }
        flightInfoViewHolder.dayTv.setText(segmentBean.travel_date);
        // Replaces a null airline name in the bean itself. This keeps the concatenation below from
        // printing the word null, and later binds see the empty value.
        if (segmentBean.airline_name == null) {
            segmentBean.airline_name = "";
        }
        String airlineAndNumber = segmentBean.airline_name + " " + segmentBean.recommend_flight;
        flightInfoViewHolder.airlineNumberTv.setText(airlineAndNumber);
        flightInfoViewHolder.startTimeTv.setText(segmentBean.departure_time);
        // An arrival such as 06:30+1 is split on the plus sign: 06:30 goes to the end time and +1
        // to the day-offset view. Without a plus the offset is cleared, and both views are cleared
        // when the time is empty, so recycled rows never show stale values.
        if (!TextUtils.isEmpty(segmentBean.arrival_time)) {
            String str = segmentBean.arrival_time.trim();
            if (str.contains("+")) {
                String[] arr = str.split("\\+");
                flightInfoViewHolder.endTimeTv.setText(arr[0]);
                String crossDays = "+" + arr[1];
                flightInfoViewHolder.crossDaysTv.setText(crossDays);
            }
            else {
                flightInfoViewHolder.endTimeTv.setText(segmentBean.arrival_time);
                flightInfoViewHolder.crossDaysTv.setText("");
            }
        }
        else {
            flightInfoViewHolder.endTimeTv.setText("");
            flightInfoViewHolder.crossDaysTv.setText("");
        }

        flightInfoViewHolder.startAirportTv.setText(segmentBean.departure_city);
        flightInfoViewHolder.endAirportTv.setText(segmentBean.arrival_city);
        // The stop label and city appear together only for segments with a pass city. Otherwise
        // both are removed from the layout with GONE.
        if (!TextUtils.isEmpty(segmentBean.pass_city)) {
            flightInfoViewHolder.stopTv.setVisibility(View.VISIBLE);
            flightInfoViewHolder.stopCityTv.setVisibility(View.VISIBLE);
            flightInfoViewHolder.stopCityTv.setText(segmentBean.pass_city);
        }
        else {
            flightInfoViewHolder.stopTv.setVisibility(View.GONE);
            flightInfoViewHolder.stopCityTv.setVisibility(View.GONE);
        }

    }

    private void onBindHotelInfoViewHolder(RecyclerView.ViewHolder holder, int position) {

        HotelInfoViewHolder hotelInfoViewHolder = (HotelInfoViewHolder)holder;
        // Reset on every bind, so each card takes the branch below that computes a fresh start
        // page for the new image list.
        hotelInfoViewHolder.curHotelBannerPosition = 0;
        ProductDetail.HotelInfoBean.HotelsBean hotelsBean = (ProductDetail.HotelInfoBean.HotelsBean)dataList.get(position);

        String title = "参考酒店" + (hotelsBean.hotel_sequence_number + 1);
        hotelInfoViewHolder.titleTv.setText(title);

        // The holder's list is the same object the pager adapter was built with. It is refilled in
        // place and then passed to notifyImgs, which rebuilds the image views from it.
        hotelInfoViewHolder.images.clear();
        for (ProductDetail.HotelInfoBean.HotelsBean.ImagesBean imagesBean : hotelsBean.images) {
            hotelInfoViewHolder.images.add(imagesBean.image_url);
        }
        hotelInfoViewHolder.bannerVpAdapter.notifyImgs(hotelInfoViewHolder.images);
        // getItemPosition returns POSITION_NONE, so this makes the pager drop and re-create all
        // pages with the new views.
        hotelInfoViewHolder.bannerVpAdapter.notifyDataSetChanged();
        // Paging and the indicator are used only with two or more images. A single image or none
        // hides both indicator views.
        if (hotelInfoViewHolder.images.size() > 1) {
            hotelInfoViewHolder.bannerIndicatorBg.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.bannerIndicator.setVisibility(View.VISIBLE);

            if (hotelInfoViewHolder.curHotelBannerPosition == 0) {
                // Starts near the middle of the Short.MAX_VALUE page range, at a multiple of the
                // image count, so page mod count is 0 and the user can swipe both ways. With 3
                // images: 32767 / 2 = 16383, 16383 / 3 = 5461, and times 3 gives 16383.
                hotelInfoViewHolder.bannerVp.setCurrentItem((Short.MAX_VALUE / 2 / hotelInfoViewHolder.images.size())* hotelInfoViewHolder.images.size());
                hotelInfoViewHolder.curHotelBannerPosition = (Short.MAX_VALUE / 2 / hotelInfoViewHolder.images.size())* hotelInfoViewHolder.images.size();
                ViewGroup.LayoutParams layoutParams = hotelInfoViewHolder.bannerIndicator.getLayoutParams();
                // The indicator track is the pager width less 40dp, split into one step per image,
                // and at first it covers one step. For example, an 880 px track with 4 images
                // gives steps of 220 px.
                layoutParams.width = (hotelVpWidth - DensityUtil.dp2px(activity, 40)) / hotelInfoViewHolder.images.size();
                hotelInfoViewHolder.bannerIndicator.setLayoutParams(layoutParams);
            }
            else {
                // Restores the saved page and sizes the indicator to (page mod count + 1) steps.
                // For example, page 16382 with 4 images covers 3 steps.
                hotelInfoViewHolder.bannerVp.setCurrentItem(hotelInfoViewHolder.curHotelBannerPosition);
                ViewGroup.LayoutParams layoutParams = hotelInfoViewHolder.bannerIndicator.getLayoutParams();
                layoutParams.width = (hotelVpWidth - DensityUtil.dp2px(activity, 40)) / hotelInfoViewHolder.images.size() *
                        (hotelInfoViewHolder.curHotelBannerPosition % hotelInfoViewHolder.images.size() + 1);
                hotelInfoViewHolder.bannerIndicator.setLayoutParams(layoutParams);
            }

        }
        else {
            hotelInfoViewHolder.bannerIndicatorBg.setVisibility(View.GONE);
            hotelInfoViewHolder.bannerIndicator.setVisibility(View.GONE);
        }

        hotelInfoViewHolder.nameTv.setText(hotelsBean.name);
        // The tag row shows if either flag equals "1". Each tag inside is then shown or hidden on
        // its own.
        if (TextUtils.equals(hotelsBean.has_breakfast, "1") || TextUtils.equals(hotelsBean.has_wifi, "1")) {
            hotelInfoViewHolder.tagLl.setVisibility(View.VISIBLE);
            if (TextUtils.equals(hotelsBean.has_wifi, "1")) {
                hotelInfoViewHolder.wifiTagTv.setVisibility(View.VISIBLE);
            }
            else {
                hotelInfoViewHolder.wifiTagTv.setVisibility(View.GONE);
            }
            if (TextUtils.equals(hotelsBean.has_breakfast, "1")) {
                hotelInfoViewHolder.breakfastTv.setVisibility(View.VISIBLE);
            }
            else {
                hotelInfoViewHolder.breakfastTv.setVisibility(View.GONE);
            }
        }
        else {
            hotelInfoViewHolder.tagLl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(hotelsBean.summary)) {
            hotelInfoViewHolder.infoTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.infoTv.setText(hotelsBean.summary);
            // Long summaries are clipped to 3 lines and the expand label appears, and the label's
            // click handler in the holder lifts the limit. Shorter text resets max lines because a
            // recycled holder may have been expanded or clipped for another hotel.
            if (hotelsBean.summary.length() > hotelInfoViewHolder.infoMaxLength) {
                hotelInfoViewHolder.infoTv.setMaxLines(3);
                hotelInfoViewHolder.showInfoTv.setVisibility(View.VISIBLE);
            }
            else {
                hotelInfoViewHolder.infoTv.setMaxLines(Integer.MAX_VALUE);
                hotelInfoViewHolder.showInfoTv.setVisibility(View.GONE);
            }
        }
        else {
            hotelInfoViewHolder.infoTv.setVisibility(View.GONE);
            hotelInfoViewHolder.showInfoTv.setVisibility(View.GONE);
        }

        // An empty value or "0" hides the rating row. Any other value is parsed as a float and
        // becomes the rating bar's value.
        if (TextUtils.isEmpty(hotelsBean.hotel_stars) || TextUtils.equals(hotelsBean.hotel_stars, "0")) {
            hotelInfoViewHolder.starTextTv.setVisibility(View.GONE);
            hotelInfoViewHolder.starRb.setVisibility(View.GONE);
        }
        else {
            float star = Float.parseFloat(hotelsBean.hotel_stars);
            hotelInfoViewHolder.starTextTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.starRb.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.starRb.setRating(star);
        }

        // Address, phone, check-in and check-out all follow the same rule: label and value appear
        // together only when the value is non-empty.
        if (TextUtils.isEmpty(hotelsBean.address)) {
            hotelInfoViewHolder.addressTextTv.setVisibility(View.GONE);
            hotelInfoViewHolder.addressTv.setVisibility(View.GONE);
        }
        else {
            hotelInfoViewHolder.addressTextTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.addressTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.addressTv.setText(hotelsBean.address);
        }

        if (TextUtils.isEmpty(hotelsBean.phone_no)) {
            hotelInfoViewHolder.telTextTv.setVisibility(View.GONE);
            hotelInfoViewHolder.telTv.setVisibility(View.GONE);
        }
        else {
            hotelInfoViewHolder.telTextTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.telTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.telTv.setText(hotelsBean.phone_no);
        }

        if (TextUtils.isEmpty(hotelsBean.check_in_time)) {
            hotelInfoViewHolder.checkInTimeTextTv.setVisibility(View.GONE);
            hotelInfoViewHolder.checkInTimeTv.setVisibility(View.GONE);
        }
        else {
            hotelInfoViewHolder.checkInTimeTextTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.checkInTimeTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.checkInTimeTv.setText(hotelsBean.check_in_time);
        }

        if (TextUtils.isEmpty(hotelsBean.check_out_time)) {
            hotelInfoViewHolder.checkOutTimeTextTv.setVisibility(View.GONE);
            hotelInfoViewHolder.checkOutTimeTv.setVisibility(View.GONE);
        }
        else {
            hotelInfoViewHolder.checkOutTimeTextTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.checkOutTimeTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.checkOutTimeTv.setText(hotelsBean.check_out_time);
        }

        // && binds tighter than ||, so the row shows when nights is a non-zero value or a
        // description exists. Nights 3 with description D gives 3 plus the fixed night suffix,
        // then (D). A description alone gives just (D).
        if (!TextUtils.isEmpty(hotelsBean.nights) && !TextUtils.equals(hotelsBean.nights, "0") || !TextUtils.isEmpty(hotelsBean.nights_description)) {
            hotelInfoViewHolder.nightsTv.setVisibility(View.VISIBLE);
            hotelInfoViewHolder.nightsTextTv.setVisibility(View.VISIBLE);
            String nightsTv = "";
            if (!TextUtils.isEmpty(hotelsBean.nights) && !TextUtils.equals(hotelsBean.nights, "0")) {

                nightsTv += hotelsBean.nights + "晚";
            }
            if (!TextUtils.isEmpty(hotelsBean.nights_description)) {
                nightsTv += "(" + hotelsBean.nights_description + ")";
            }
            hotelInfoViewHolder.nightsTv.setText(nightsTv);
        }
        else {
            hotelInfoViewHolder.nightsTv.setVisibility(View.GONE);
            hotelInfoViewHolder.nightsTextTv.setVisibility(View.GONE);
        }


    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {

    }

    /**
     * Holds a separator row. It binds no views and ignores the adapter argument.
     */
    static class DividingLineViewHolder extends RecyclerView.ViewHolder {

        DividingLineViewHolder(View view, FlightOrHotelInfoRvAdapter adapter){
            super(view);
        }
    }

    /**
     * Row for one whole flight. Its only view is the title filled in onBindFlightHeaderViewHolder.
     */
    static class FlightHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;

        FlightHeaderViewHolder(View view, FlightOrHotelInfoRvAdapter adapter){
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    static class FlightInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.go_or_back_icon)
        ImageView goOrBackIcon;

        @BindView(R.id.day_tv)
        TextView dayTv;
        @BindView(R.id.airline_number_tv)
        TextView airlineNumberTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.cross_days_tv)
        TextView crossDaysTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;

        @BindView(R.id.right_arrow_iv)
        ImageView rightArrowIv;
        @BindView(R.id.stop_tv)
        TextView stopTv;
        @BindView(R.id.start_airport_tv)
        TextView startAirportTv;
        @BindView(R.id.stop_city_tv)
        TextView stopCityTv;
        @BindView(R.id.end_airport_tv)
        TextView endAirportTv;

        FlightInfoViewHolder(View view, FlightOrHotelInfoRvAdapter adapter){
            super(view);
            ButterKnife.bind(this, view);
            // Both time fields use a font loaded from the app's assets, and the load repeats each
            // time a holder is created.
            startTimeTv.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
            endTimeTv.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
        }
    }

    static class FlightBottomViewHolder extends RecyclerView.ViewHolder {

        FlightBottomViewHolder(View view, FlightOrHotelInfoRvAdapter adapter){
            super(view);
        }
    }

    /**
     * Hotel card holder. Besides the bound views, it keeps per-card banner state: the page last
     * selected, the image URL list shared with its pager adapter, and the summary length that
     * triggers clipping.
     */
    static class HotelInfoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.banner_vp)
        ViewPager bannerVp;
        @BindView(R.id.banner_indicator_bg)
        View bannerIndicatorBg;
        @BindView(R.id.banner_indicator)
        View bannerIndicator;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.wifi_tag_tv)
        TextView wifiTagTv;
        @BindView(R.id.breakfast_tv)
        TextView breakfastTv;
        @BindView(R.id.tag_ll)
        LinearLayout tagLl;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.show_info_tv)
        TextView showInfoTv;
        @BindView(R.id.star_rb)
        RatingBar starRb;
        @BindView(R.id.star_text_tv)
        TextView starTextTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.address_text_tv)
        TextView addressTextTv;
        @BindView(R.id.tel_tv)
        TextView telTv;
        @BindView(R.id.tel_text_tv)
        TextView telTextTv;
        @BindView(R.id.check_in_time_tv)
        TextView checkInTimeTv;
        @BindView(R.id.check_in_time_text_tv)
        TextView checkInTimeTextTv;
        @BindView(R.id.check_out_time_tv)
        TextView checkOutTimeTv;
        @BindView(R.id.check_out_time_text_tv)
        TextView checkOutTimeTextTv;
        @BindView(R.id.nights_tv)
        TextView nightsTv;
        @BindView(R.id.nights_text_tv)
        TextView nightsTextTv;

        private BannerVpAdapter bannerVpAdapter;
        /**
         * Last selected pager page in the looping range. onPageSelected compares against it to
         * pick the indicator's animation direction and saves the new page after each change.
         */
        private int curHotelBannerPosition;
        private List<String> images;
        /**
         * Approximate number of characters that fit in four lines, computed in the constructor.
         */
        private int infoMaxLength;

        HotelInfoViewHolder(View view, FlightOrHotelInfoRvAdapter adapter){
            super(view);
            ButterKnife.bind(this, view);

            curHotelBannerPosition = 0;
            // Created once and shared with bannerVpAdapter. Bind code clears and refills this same
            // list.
            images = new ArrayList<>();
            bannerVpAdapter = new BannerVpAdapter(images, adapter.activity);
            // Fixes the pager to the adapter's 4:3 size so every card's banner has the same
            // dimensions.
            ViewGroup.LayoutParams layoutParams = bannerVp.getLayoutParams();
            layoutParams.width = adapter.hotelVpWidth;
            layoutParams.height = adapter.hotelVpHeight;
            bannerVp.setLayoutParams(layoutParams);
            bannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The indicator width animates from the neighbouring page's step count to the
                    // new page's. Moving forward from 16380 to 16381 with 4 images and 220 px
                    // steps animates from 220 to 440. Moving back from 16381 to 16380 uses
                    // position + 1 and animates from 440 to 220.
                    if (position != curHotelBannerPosition) {
                        final ValueAnimator animator = curHotelBannerPosition < position ?ValueAnimator.ofInt((adapter.hotelVpWidth - DensityUtil.dp2px(adapter.activity, 40)) / images.size() *
                                        ((position - 1) % images.size() + 1),
                                (adapter.hotelVpWidth - DensityUtil.dp2px(adapter.activity, 40)) / images.size() *
                                        (position % images.size() + 1)) :
                                ValueAnimator.ofInt((adapter.hotelVpWidth - DensityUtil.dp2px(adapter.activity, 40)) / images.size() *
                                        ((position + 1) % images.size() + 1),
                                        (adapter.hotelVpWidth - DensityUtil.dp2px(adapter.activity, 40)) / images.size() *
                                                (position % images.size() + 1));
                        // Each frame of the 200 ms animation writes the current value into the
                        // indicator's layout width.
                        animator.setDuration(200);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (int)animation.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = bannerIndicator.getLayoutParams();
                                layoutParams.width = value;
                                bannerIndicator.setLayoutParams(layoutParams);
                            }
                        });
                        animator.start();
                        curHotelBannerPosition = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            bannerVp.setAdapter(bannerVpAdapter);
            // Screen width less 40dp, divided by 12dp, gives a per-line character count, and times
            // 4 gives the limit. If dp2px gave 120 for 40dp and 36 for 12dp on a 1080 px screen,
            // this is 960 / 36 = 26, then 104.
            infoMaxLength = (DensityUtil.getScreenWidth(adapter.activity) - DensityUtil.dp2px(adapter.activity, 40)) /
                    DensityUtil.dp2px(adapter.activity, 12) * 4;
            showInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // VdsAgent receives the click first. The summary is then shown in full and the
                    // expand label hides itself until the next bind resets it.
                    VdsAgent.onClick(this, v);
                    infoTv.setMaxLines(Integer.MAX_VALUE);
                    showInfoTv.setVisibility(View.GONE);
                }
            });

        }
    }

    static class HotelBottomViewHolder extends RecyclerView.ViewHolder {

        HotelBottomViewHolder(View view, FlightOrHotelInfoRvAdapter adapter){
            super(view);
        }
    }

    /**
     * Supplies the banner pages. Every image URL gets an ImageView created up front, and the pager
     * reports a very large count so positions wrap around the views with a modulo.
     */
    static class BannerVpAdapter extends PagerAdapter {

        private List<String> images;
        private Activity activity;
        /**
         * Built by initImgs. For two or three images it holds repeated copies of the same URLs in
         * order.
         */
        private List<ImageView> imageViews = new ArrayList<>();
        private int imgWidth;
        private int imagesHeight;

        BannerVpAdapter(List<String> images, Activity activity) {
            this.images = images;
            this.activity = activity;
            // Fixed request size: 720 wide and 720 / 4 * 3 = 540 high, used both in the URL and in
            // Glide's override.
            imgWidth = 720;
            imagesHeight = imgWidth / 4 * 3;
            initImgs();
        }

        /**
         * Replaces the URL list and discards the old views before rebuilding, so views from two
         * hotels never mix.
         */
        public void notifyImgs(List<String> images) {
            this.images = images;
            imageViews.clear();
            initImgs();
        }

        /**
         * Appends one view per URL, so each call adds another full copy rather than replacing.
         */
        public void initImgs() {
            int size = images.size();
            for (int i = 0; i < size; i++) {
                String imgUrl = images.get(i);
                ImageView imageView = new ImageView(activity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imgWidth, imagesHeight);

                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(imgUrl);
                // Appends the width and height to the image URL, giving for example
                // url?imageView2/1/w/720/h/540, and Glide loads that at the same size.
                stringBuilder.append("?imageView2/1/w/");
                stringBuilder.append(imgWidth);
                stringBuilder.append("/h/");
                stringBuilder.append(imagesHeight);
                GlideApp.with(activity)
                        .load(stringBuilder.toString())
                        .override(imgWidth, imagesHeight)
                        .into(imageView);

                // Each image's click listener only reports the click to VdsAgent.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });


                imageViews.add(imageView);
            }
            // Recursion repeats the list until there are at least 4 views: 2 images give 2, then
            // 4, and 3 images give 3, then 6. With the pager holding the current page and its
            // neighbours, a modulo over 2 views would ask for the same view at two positions.
            if (imageViews.size() > 1 && imageViews.size() < 4) {
                //图片较少时重复生成，直到至少有4个imageView
                initImgs();
            }
        }

        /**
         * One image or none returns that exact count, so there is no looping. Two or more report
         * Short.MAX_VALUE pages, which the holder's middle start page relies on.
         */
        @Override
        public int getCount() {

            if ( images == null) {
                return 0;
            }
            else if(images.size() <= 1) {
                return images.size();
            }
            else {
                return Short.MAX_VALUE;
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The position is wrapped onto the view list. For example, page 16381 with 4 views
            // uses view 1.
            ImageView imageView = imageViews.get(position % imageViews.size());
            // A view can have only one parent, so a view still attached for another position is
            // detached first. Otherwise addView would throw.
            if (container.indexOfChild(imageView) >= 0) {
                container.removeView(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged discard every page, which the hotel bind
            // needs after swapping in new image views.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
