/*
 * Builds a product detail page as one RecyclerView whose rows come from a mixed List<Object>
 * supplied by the caller. String markers such as "images" or "please_read" select fixed sections
 * whose content is read from presenter.getProduct(), while ProductDetail beans (picture-text
 * items, day groups, flight segments, hotels, notices, related products) each become one row.
 * getItemViewType maps each entry to an ITEM ordinal, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder hands off to one onBind method per holder class. The
 * adapter holds the shared state: pixel sizes computed once, the current pages of the product and
 * hotel banners, the single auto-scroll timer subscription and the text-image indent type. User
 * actions leave through ProductAdapterListener, so it must be set before any row is clicked or the
 * first banner image finishes loading.
 */
package www.wantu.cn.hitour.adapter.product;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.html.Html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.activity.product.ProductFlightHotelInfoActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.product.ProductContract;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.M7Utils;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.local.ProductType;

/**
 * The holders are static nested classes that receive this adapter in their constructors and read
 * its fields (activity, presenter, sizes, banner positions) directly, so those fields must be
 * ready before the first row is created.
 */
public class ProductDetailRvAdapter extends BaseRecyclerViewAdapter {
    /**
     * Ordinals act as view type ids: getItemViewType returns them and onCreateViewHolder compares
     * against them, so both sides stay in step whatever the enum order. Several constants share
     * one holder class, for example PLEASE_READ, BOOKING_STEP, SERVICE_INCLUDE and BOOKING_NOTICE
     * all become InfoViewHolder, and the RELATED_PRODUCT_LABEL marker string is mapped to
     * PRODUCT_INTRO_LABEL.
     */
    public enum ITEM {
        IMAGES,
        NAME_AND_PRICE,
        RECOMMENDED_REASON,
        RELATED_PRODUCT,
        SELECT_TYPE_DATE_QUANTITY,
        PRODUCT_INTRO_LABEL,
        PRODUCT_SIMPLE_IMG_TEXT,
        PRODUCT_CITY_PASS_IMG_TEXT,
        IMG_TEXT_TIME_LINE,
        IMG_TEXT_DAY_TITLE,
        PRODUCT_ONE_DAY_IMG_TEXT,
        PRODUCT_DAYS_IMG_TEXT,
        PRODUCT_TIME_ITEM,
        PRODUCT_DAYS_TIME_ITEM,
        FLIGHT_HEADER,
        FLIGHT_INFO,
        FLIGHT_BOTTOM,
        HOTEL_HEADER,
        HOTEL_INFO,
        HOTEL_BOTTOM,
        PLEASE_READ,
        BOOKING_STEP,
        SERVICE_INCLUDE,
        BOOKING_NOTICE,
        REDEEM_USAGE,
        DIVIDING_LINE,
        DIVIDING_LINE_BROAD,
        WHITE_DIVIDING_LINE_BROAD,
        RELATED_PRODUCT_LABEL,
        CONTACT_US,
        BOTTOM
    }

    /**
     * Used to inflate tag views, convert dp to px, drive Glide loads and start other activities
     * from click handlers.
     */
    private Activity activity;
    /**
     * Package-private so holder constructors can call getProduct(). Marker rows, the gallery and
     * the flight and hotel headers read their content from it, and most of those paths dereference
     * the product without a null check.
     */
    ProductContract.ProductPresenter presenter;
    /**
     * Keeps the caller's list reference as given. Every bind and click handler indexes it by
     * adapter position, so the caller changes this list and then notifies the adapter.
     */
    private List<Object> dataList;
    /**
     * The one auto-advance timer for the product banner. startBannerTimer unsubscribes any
     * previous one before storing a new one.
     */
    private Subscription bannerSubscription;
    /**
     * Current ViewPager page of the product banner. 0 means "not positioned yet", which makes the
     * next bind jump to the middle page. Any other value is restored on rebind, so a recreated
     * holder shows the same page.
     */
    private int curBannerPosition;
    /**
     * Same role for the hotel gallery. Header tab clicks reset it to 0 when another hotel is
     * chosen, so the new gallery starts from its first image.
     */
    private int curHotelBannerPosition;
    /**
     * Pixel sizes are computed once from the screen width in the constructor and read by holders
     * and bind methods; only textImagesWidth changes later, through setTextImgShowType.
     */
    private int screenWidth;
    private int imagesHeight;
    private int textImagesWidth;
    private int cityPassTextImagesWidth;
    private int cityPassTextImagesHeight;
    private int hotelVpWidth;
    private int hotelVpHeight;
    private int groupProductImageWidth;
    private int groupProductImageHeight;

    //图文介绍类型：1不缩进，2、3为不同程度的左缩进，默认1
    private int textImgShowType = 1;

    private ProductAdapterListener productAdapterListener;

    /**
     * Must be called before the user taps buy, redeem, day title or header tabs, and before the
     * first product banner image loads, because those paths call the listener without a null
     * check.
     */
    public void setProductAdapterListener(ProductAdapterListener productAdapterListener) {
        this.productAdapterListener = productAdapterListener;
    }

    /**
     * Worked example for a 1080 px wide screen where dp2px(40) gives 120: imagesHeight = 1080/4*3
     * = 810, textImagesWidth = 960, city pass image 960 x 640, hotel pager 960 x 720, related
     * product image (1080-150)/2 = 465 wide and 465/4*3 = 348 high, because integer division
     * truncates before multiplying.
     */
    public ProductDetailRvAdapter(Activity activity, ProductContract.ProductPresenter presenter, List<Object> dataList) {
        this.activity = activity;
        this.presenter = presenter;
        this.dataList = dataList;
        curBannerPosition = 0;
        curHotelBannerPosition = 0;
        screenWidth = DensityUtil.getScreenWidth(activity);
        imagesHeight = screenWidth / 4 * 3;
        //产品图文类型
        textImagesWidth = screenWidth - DensityUtil.dp2px(activity, 40);
        cityPassTextImagesWidth = screenWidth - DensityUtil.dp2px(activity, 40);
        cityPassTextImagesHeight = cityPassTextImagesWidth / 3 * 2;
        //酒店滑动图片
        hotelVpWidth = screenWidth - DensityUtil.dp2px(activity, 40);
        hotelVpHeight = hotelVpWidth / 4 * 3;

        groupProductImageWidth = (screenWidth - DensityUtil.dp2px(activity, 50)) / 2;
        groupProductImageHeight = groupProductImageWidth / 4 * 3;
    }

    /**
     * Entries in dataList equal to these strings pick a fixed section. The switch in
     * getItemViewType compares by string content, so the caller may use equal strings rather than
     * these exact constants.
     */
    public static final String IMAGES = "images";
    public static final String NAME_AND_PRICE = "name_and_price";
    public static final String SELECT_TYPE_DATE_QUANTITY = "select_type_date_quantity";
    public static final String REDEEM_USAGE = "redeem_usage";
    public static final String RECOMMENDED_REASON = "recommended_reason";
    public static final String PRODUCT_INTRO_LABEL = "product_intro_label";
    public static final String PRODUCT_SIMPLE_IMG_TEXT = "product_simple_img_text";
    public static final String IMG_TEXT_TIME_LINE = "img_text_time_line";
    public static final String IMG_TEXT_DAY_TITLE = "img_text_day_title";
    public static final String FLIGHT_HEADER = "flight_header";
    public static final String FLIGHT_BOTTOM = "flight_bottom";
    public static final String HOTEL_HEADER = "hotel_header";
    public static final String HOTEL_BOTTOM = "hotel_bottom";
    public static final String PLEASE_READ = "please_read";
    public static final String BOOKING_STEP = "booking_step";
    public static final String DIVIDING_LINE = "dividing_line";
    public static final String DIVIDING_LINE_BROAD = "dividing_line_broad";
    public static final String WHITE_DIVIDING_LINE_BROAD = "white_dividing_line_broad";
    public static final String RELATED_PRODUCT_LABEL = "related_product_label";
    public static final String CONTACT_US = "contact_us";
    public static final String BOTTOM = "bottom";

    @Override
    public int getItemViewType(int position) {
        // Strings are tested first. A string that matches no case, like every non-string entry,
        // falls through the instanceof chain below and finally reaches the base class.
        if (dataList.get(position) instanceof String) {
            switch ((String) dataList.get(position)) {
                case IMAGES:
                    return ITEM.IMAGES.ordinal();
                case NAME_AND_PRICE:
                    return ITEM.NAME_AND_PRICE.ordinal();
                case SELECT_TYPE_DATE_QUANTITY:
                    return ITEM.SELECT_TYPE_DATE_QUANTITY.ordinal();
                case RECOMMENDED_REASON:
                    return ITEM.RECOMMENDED_REASON.ordinal();
                case PRODUCT_INTRO_LABEL:
                    return ITEM.PRODUCT_INTRO_LABEL.ordinal();
                case IMG_TEXT_TIME_LINE:
                    return ITEM.IMG_TEXT_TIME_LINE.ordinal();
                case FLIGHT_HEADER:
                    return ITEM.FLIGHT_HEADER.ordinal();
                case HOTEL_HEADER:
                    return ITEM.HOTEL_HEADER.ordinal();
                case FLIGHT_BOTTOM:
                    return ITEM.FLIGHT_BOTTOM.ordinal();
                case HOTEL_BOTTOM:
                    return ITEM.HOTEL_BOTTOM.ordinal();
                case PLEASE_READ:
                    return ITEM.PLEASE_READ.ordinal();
                case BOOKING_STEP:
                    return ITEM.BOOKING_STEP.ordinal();
                case REDEEM_USAGE:
                    return ITEM.REDEEM_USAGE.ordinal();
                case DIVIDING_LINE:
                    return ITEM.DIVIDING_LINE.ordinal();
                case DIVIDING_LINE_BROAD:
                    return ITEM.DIVIDING_LINE_BROAD.ordinal();
                case WHITE_DIVIDING_LINE_BROAD:
                    return ITEM.WHITE_DIVIDING_LINE_BROAD.ordinal();
                case RELATED_PRODUCT_LABEL:
                    // Both label markers use ProductLabelViewHolder. onBindProductLabelViewHolder
                    // then reads the string again to choose the text and margins.
                    return ITEM.PRODUCT_INTRO_LABEL.ordinal();
                case CONTACT_US:
                    return ITEM.CONTACT_US.ordinal();
                case BOTTOM:
                    return ITEM.BOTTOM.ordinal();
            }
        }

        if (dataList.get(position) instanceof ProductDetail.PictureTextBean.DataBean.GroupsBean.ItemsBean) {
            return ITEM.PRODUCT_SIMPLE_IMG_TEXT.ordinal();
        }

        if (dataList.get(position) instanceof ProductDetail.LandinfoGroupsBean) {
            return ITEM.PRODUCT_CITY_PASS_IMG_TEXT.ordinal();
        }

        if (dataList.get(position) instanceof ProductDetail.ServiceIncludeBean) {
            return ITEM.SERVICE_INCLUDE.ordinal();
        }

        if (dataList.get(position) instanceof ProductDetail.PictureTextBean.DataBean.GroupsBean) {
            // Evaluated on every call, so changing textImgShowType after data is shown changes the
            // view type of day-group rows on the next layout. Type 2 uses the plain time item;
            // types 1 and 3 use the days variant.
            if (textImgShowType == 2) {
                return ITEM.PRODUCT_TIME_ITEM.ordinal();
            } else {
                return ITEM.PRODUCT_DAYS_TIME_ITEM.ordinal();
            }
        }

        if (dataList.get(position) instanceof ProductDetail.PictureTextBean.DataBean) {
            ProductDetail.PictureTextBean.DataBean dataBean = (ProductDetail.PictureTextBean.DataBean) dataList.get(position);
            return ITEM.IMG_TEXT_DAY_TITLE.ordinal();
        }

        if (dataList.get(position) instanceof ProductDetail.FlightInfoBean.FlightsBean.SegmentsBean.SegmentBean) {
            return ITEM.FLIGHT_INFO.ordinal();
        }

        if (dataList.get(position) instanceof ProductDetail.HotelInfoBean.HotelsBean) {
            return ITEM.HOTEL_INFO.ordinal();
        }


        if (dataList.get(position) instanceof ProductDetail.BookingNoticeBean) {
            return ITEM.BOOKING_NOTICE.ordinal();
        }

        if (dataList.get(position) instanceof ProductDetail.RelatedProduct) {
            return ITEM.RELATED_PRODUCT.ordinal();
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup. Related product rows take 1 span and every
        // other row takes 2, which assumes a 2-span grid; RelatedProductViewHolder also sets its
        // own width to half the screen and pads by isLeft to match.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //相关产品每行两个，其余占满一行
                    if (ProductDetailRvAdapter.this.getItemViewType(position) == ITEM.RELATED_PRODUCT.ordinal()) {
                        return 1;
                    }
                    return 2;
                }
            });
        }
    }

    /**
     * Some holder constructors do one-time setup from the presenter's product, such as banner
     * image lists and header tab lists. That content is captured when the holder is created, not
     * when it is bound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ITEM.IMAGES.ordinal()) {
            View view = inflater.inflate(R.layout.discover_banner_vh, parent, false);
            return new ImagesViewHolder(view, this);
        }
        if (viewType == ITEM.NAME_AND_PRICE.ordinal()) {
            View view = inflater.inflate(R.layout.product_name_price_vh, parent, false);
            return new NameAndPriceViewHolder(view, this);
        }
        if (viewType == ITEM.SELECT_TYPE_DATE_QUANTITY.ordinal()) {
            View view = inflater.inflate(R.layout.product_select_type_date_quantity_vh, parent, false);
            return new SelectTypeDateQuantityViewHolder(view, this);
        }
        if (viewType == ITEM.RECOMMENDED_REASON.ordinal()) {
            View view = inflater.inflate(R.layout.product_recommended_reason_vh, parent, false);
            return new RecommendedReasonViewHolder(view, this);
        }
        if (viewType == ITEM.PRODUCT_INTRO_LABEL.ordinal()) {
            View view = inflater.inflate(R.layout.product_intro_label_vh, parent, false);
            return new ProductLabelViewHolder(view, this);
        }
        if (viewType == ITEM.PRODUCT_SIMPLE_IMG_TEXT.ordinal()) {
            View view = inflater.inflate(R.layout.product_simple_img_text_vh, parent, false);
            return new ProductSimpleImgTextViewHolder(view, this);
        }
        if (viewType == ITEM.PRODUCT_CITY_PASS_IMG_TEXT.ordinal()) {
            View view = inflater.inflate(R.layout.product_city_pass_img_text_vh, parent, false);
            return new ProductCityPassImgTextViewHolder(view, this);
        }
        if (viewType == ITEM.IMG_TEXT_TIME_LINE.ordinal()) {
            View view = inflater.inflate(R.layout.product_time_line_vh, parent, false);
            return new ImgTextTimeLineViewHolder(view, this);
        }
        if (viewType == ITEM.PRODUCT_TIME_ITEM.ordinal()) {
            View view = inflater.inflate(R.layout.product_time_item_vh, parent, false);
            return new TimeItemViewHolder(view, this);
        }
        if (viewType == ITEM.PRODUCT_DAYS_TIME_ITEM.ordinal()) {
            View view = inflater.inflate(R.layout.product_days_time_item_vh, parent, false);
            return new DaysTimeItemViewHolder(view, this);
        }
        if (viewType == ITEM.IMG_TEXT_DAY_TITLE.ordinal()) {
            View view = inflater.inflate(R.layout.product_day_title_open_vh, parent, false);
            return new DayTitleViewHolder(view, this);
        }
        if (viewType == ITEM.FLIGHT_HEADER.ordinal()) {
            View view = inflater.inflate(R.layout.product_flight_header_vh, parent, false);
            return new FlightHeaderViewHolder(view, this);
        }
        if (viewType == ITEM.FLIGHT_INFO.ordinal()) {
            View view = inflater.inflate(R.layout.product_flight_info_vh, parent, false);
            return new FlightInfoViewHolder(view, this);
        }
        if (viewType == ITEM.HOTEL_HEADER.ordinal()) {
            // The hotel header reuses the flight header layout; onBindHotelHeaderViewHolder writes
            // the hotel title and button text into it.
            View view = inflater.inflate(R.layout.product_flight_header_vh, parent, false);
            return new HotelHeaderViewHolder(view, this);
        }
        if (viewType == ITEM.HOTEL_INFO.ordinal()) {
            View view = inflater.inflate(R.layout.product_hotel_info_vh, parent, false);
            return new HotelInfoViewHolder(view, this);
        }
        if (viewType == ITEM.FLIGHT_BOTTOM.ordinal()) {
            View view = inflater.inflate(R.layout.product_flight_bottom_vh, parent, false);
            return new FlightBottomViewHolder(view, this);
        }
        if (viewType == ITEM.HOTEL_BOTTOM.ordinal()) {
            View view = inflater.inflate(R.layout.product_hotel_bottom_vh, parent, false);
            return new HotelBottomViewHolder(view, this);
        }
        if (viewType == ITEM.PLEASE_READ.ordinal()) {
            // Four view types share the info row layout and holder; onBindInfoViewHolder tells
            // them apart by the entry type in dataList.
            View view = inflater.inflate(R.layout.booking_info_item_vh, parent, false);
            return new InfoViewHolder(view, this);
        }
        if (viewType == ITEM.BOOKING_STEP.ordinal()) {
            View view = inflater.inflate(R.layout.booking_info_item_vh, parent, false);
            return new InfoViewHolder(view, this);
        }
        if (viewType == ITEM.SERVICE_INCLUDE.ordinal()) {
            View view = inflater.inflate(R.layout.booking_info_item_vh, parent, false);
            return new InfoViewHolder(view, this);
        }
        if (viewType == ITEM.BOOKING_NOTICE.ordinal()) {
            View view = inflater.inflate(R.layout.booking_info_item_vh, parent, false);
            return new InfoViewHolder(view, this);
        }
        if (viewType == ITEM.RELATED_PRODUCT.ordinal()) {
            View view = inflater.inflate(R.layout.related_product_item_vh, parent, false);
            return new RelatedProductViewHolder(view, this);
        }
        if (viewType == ITEM.REDEEM_USAGE.ordinal()) {
            // Redeem usage reuses the select row layout; its constructor sets a fixed label and
            // click action, and no bind method runs for it.
            View view = inflater.inflate(R.layout.product_select_type_date_quantity_vh, parent, false);
            return new RedeemUsageViewHolder(view, this);
        }
        if (viewType == ITEM.DIVIDING_LINE.ordinal()) {
            // Dividing lines and the bottom spacer differ only in layout; DividingLineViewHolder
            // binds nothing.
            View view = inflater.inflate(R.layout.product_dividing_line_1dp_vh, parent, false);
            return new DividingLineViewHolder(view, this);
        }
        if (viewType == ITEM.DIVIDING_LINE_BROAD.ordinal()) {
            View view = inflater.inflate(R.layout.product_dividing_line_10dp_vh, parent, false);
            return new DividingLineViewHolder(view, this);
        }
        if (viewType == ITEM.WHITE_DIVIDING_LINE_BROAD.ordinal()) {
            View view = inflater.inflate(R.layout.product_white_dividing_line_20dp_vh, parent, false);
            return new DividingLineViewHolder(view, this);
        }
        if (viewType == ITEM.CONTACT_US.ordinal()) {
            View view = inflater.inflate(R.layout.product_contact_us_vh, parent, false);
            return new ContactUsViewHolder(view, this);
        }
        if (viewType == ITEM.BOTTOM.ordinal()) {
            View view = inflater.inflate(R.layout.product_bottom_vh, parent, false);
            return new DividingLineViewHolder(view, this);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder is a distinct class extending ViewHolder directly, so at most one branch
        // runs. Holders with no branch here (dividing lines, flight and hotel bottoms, redeem
        // usage, contact us) show only what their constructor set.
        if (holder instanceof ImagesViewHolder) {
            onBindImagesViewHolder(holder, position);
        }
        if (holder instanceof NameAndPriceViewHolder) {
            onBindNameAndPriceViewHolder(holder, position);
        }
        if (holder instanceof SelectTypeDateQuantityViewHolder) {
            onBindSelectTypeDateQuantityViewHolder(holder, position);
        }
        if (holder instanceof RecommendedReasonViewHolder) {
            onBindRecommendedReasonViewHolder(holder, position);
        }
        if (holder instanceof ProductLabelViewHolder) {
            onBindProductLabelViewHolder(holder, position);
        }
        if (holder instanceof ProductSimpleImgTextViewHolder) {
            onBindProductSimpleImgTextViewHolder(holder, position);
        }
        if (holder instanceof ProductCityPassImgTextViewHolder) {
            onBindProductCityPassImgTextViewHolder(holder, position);
        }
        if (holder instanceof TimeItemViewHolder) {
            onBindTimeItemViewHolder(holder, position);
        }
        if (holder instanceof DaysTimeItemViewHolder) {
            onBindDaysTimeItemViewHolder(holder, position);
        }
        if (holder instanceof ImgTextTimeLineViewHolder) {
            onBindImgTextTimeLineViewHolder(holder, position);
        }
        if (holder instanceof RelatedProductViewHolder) {
            onBindRelatedProductViewHolder(holder, position);
        }
        if (holder instanceof InfoViewHolder) {
            onBindInfoViewHolder(holder, position);
        }
        if (holder instanceof DayTitleViewHolder) {
            onBindDayTitleViewHolder(holder, position);
        }
        if (holder instanceof FlightHeaderViewHolder) {
            onBindFlightHeaderViewHolder(holder, position);
        }
        if (holder instanceof FlightInfoViewHolder) {
            onBindFlightInfoViewHolder(holder, position);
        }
        if (holder instanceof HotelHeaderViewHolder) {
            onBindHotelHeaderViewHolder(holder, position);
        }
        if (holder instanceof HotelInfoViewHolder) {
            onBindHotelInfoViewHolder(holder, position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops the auto-advance when the banner holder is recycled, before the base class handles
        // the holder.
        if (holder instanceof ImagesViewHolder) {
            bannerSubscription.unsubscribe();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Widths match the left and right margins that ProductSimpleImgTextViewHolder applies: type 1
     * is 20 + 20 dp, type 2 is 48 + 20 = 68 dp, type 3 is 64 + 20 = 84 dp. Any other value keeps
     * the previous width. Holders already created keep the margins of the type in force at their
     * creation, so this is meant to be set before rows are inflated.
     */
    public void setTextImgShowType(int textImgShowType) {
        this.textImgShowType = textImgShowType;
        if (textImgShowType == 1) {
            textImagesWidth = screenWidth - DensityUtil.dp2px(activity, 40);
        }
        if (textImgShowType == 2) {
            textImagesWidth = screenWidth - DensityUtil.dp2px(activity, 68);
        }
        if (textImgShowType == 3) {
            textImagesWidth = screenWidth - DensityUtil.dp2px(activity, 84);
        }
    }


    /**
     * Product image gallery: a looping ViewPager with a bar under it whose width grows with the
     * current image index.
     */
    static class ImagesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_vp)
        ViewPager bannerVp;
        @BindView(R.id.banner_indicator)
        View bannerIndicator;
        @BindView(R.id.banner_indicator_bg)
        View bannerIndicatorBg;

        /**
         * Slider URLs are read once in the constructor; later binds reuse this list and do not
         * refresh it from the product.
         */
        private List<String> images;
        private BannerVpAdapter bannerVpAdapter;

        ImagesViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            images = new ArrayList<>();

            ProductDetail product = adapter.presenter.getProduct();
            // A missing product, images block or slider list leaves the list empty.
            // BannerVpAdapter then reports 0 pages and the bind hides the indicator.
            if (product != null && product.product_base.images != null && product.product_base.images.sliders != null) {
                for (ProductDetail.ProductBaseBean.ImagesBean.SlidersBean slider : product.product_base.images.sliders) {
                    images.add(slider.image_url);
                }
            }

            // Type 1 marks product images, so the first image's load reports onFirstImgLoad to the
            // listener.
            bannerVpAdapter = new BannerVpAdapter(images, adapter.activity, adapter, 1);
            // The pager is sized to screen width by imagesHeight, a 4:3 area, regardless of the
            // layout's own size.
            ViewGroup.LayoutParams vpLp = bannerVp.getLayoutParams();
            vpLp.width = adapter.screenWidth;
            vpLp.height = adapter.imagesHeight;
            bannerVp.setLayoutParams(vpLp);
            bannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The bar width is track/n * (page % n + 1) with track = screen width - 40 dp.
                    // Example with n = 4 and track 960: unit 240. Going from page 16380 to 16381
                    // animates 240 to 480. Going forward from 16383 (index 3) to 16384 (index 0)
                    // animates 960 down to 240. Backward moves start from the width of position +
                    // 1. Selecting the page already stored does nothing.
                    if (position != adapter.curBannerPosition) {
                        ValueAnimator valueAnimator;

                        if (adapter.curBannerPosition < position) {
                            valueAnimator = ValueAnimator.ofInt(
                                    (adapter.screenWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * ((position - 1) % images.size() + 1),
                                    (adapter.screenWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * (position % images.size() + 1));

                        } else {
                            valueAnimator = ValueAnimator.ofInt(
                                    (adapter.screenWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * ((position + 1) % images.size() + 1),
                                    (adapter.screenWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * (position % images.size() + 1));
                        }


                        // A 200 ms animation; each frame writes the animated value into the
                        // indicator's layout width.
                        valueAnimator.setDuration(200);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int val = (Integer) animation.getAnimatedValue();
                                ViewGroup.LayoutParams indicatorLp = bannerIndicator.getLayoutParams();

                                indicatorLp.width = val;
                                bannerIndicator.setLayoutParams(indicatorLp);
                            }
                        });

                        valueAnimator.start();

                        // Stored after the animation starts, so the next selection compares with
                        // this page and a rebind restores it.
                        adapter.curBannerPosition = position;
                    }


                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The listener is added before the adapter is set, so the first page selection already
            // updates the indicator.
            bannerVp.setAdapter(bannerVpAdapter);

            // Restarts the timer when the row comes back on screen and stops it when the row
            // leaves. The bind also starts it, and startBannerTimer replaces any earlier
            // subscription, so both calls together still leave one timer.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    adapter.startBannerTimer(ImagesViewHolder.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (adapter.bannerSubscription != null) {
                        adapter.bannerSubscription.unsubscribe();
                    }
                }
            });
        }
    }

    /**
     * With more than one image, the bind either jumps to a middle page or restores
     * curBannerPosition and sizes the bar to match. With one or no image, it hides the bar. The
     * timer is started in both cases.
     */
    private void onBindImagesViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImagesViewHolder viewHolder = (ImagesViewHolder) holder;

        if (viewHolder.images.size() > 1) {
            if (curBannerPosition == 0) {
                //从页数中间开始，前后都能滑动
                viewHolder.bannerVp.setCurrentItem(16383 / viewHolder.images.size() * viewHolder.images.size());
                curBannerPosition = 16383 / viewHolder.images.size() * viewHolder.images.size();
                ViewGroup.LayoutParams indicatorLp = viewHolder.bannerIndicator.getLayoutParams();
                indicatorLp.width = (screenWidth - DensityUtil.dp2px(activity, 40)) / viewHolder.images.size();
                viewHolder.bannerIndicator.setLayoutParams(indicatorLp);
            } else {
                // Restoring a saved page recomputes the bar from it. Example n = 5, page 16382:
                // 16382 % 5 = 2, so the width is three units.
                viewHolder.bannerVp.setCurrentItem(curBannerPosition);
                ViewGroup.LayoutParams indicatorLp = viewHolder.bannerIndicator.getLayoutParams();
                indicatorLp.width = (screenWidth - DensityUtil.dp2px(activity, 40)) / viewHolder.images.size() * (curBannerPosition % viewHolder.images.size() + 1);
                viewHolder.bannerIndicator.setLayoutParams(indicatorLp);
            }
        } else {
            // With zero or one image the pager has at most one page, so the progress bar and its
            // background are hidden.
            viewHolder.bannerIndicatorBg.setVisibility(View.GONE);
            viewHolder.bannerIndicator.setVisibility(View.GONE);
        }

        startBannerTimer(viewHolder);
    }

    // Only one timer is kept. A restart replaces the earlier subscription, so auto-advance
    // never runs twice.
    private void startBannerTimer(ImagesViewHolder viewHolder) {
        if (bannerSubscription != null) {
            bannerSubscription.unsubscribe();
        }
        // Every 5 seconds the pager moves one page forward with animation. This runs on the main
        // thread because it touches the view. The observer holds this holder, so the timer is
        // stopped when the row leaves the window and in onViewRecycled.
        bannerSubscription = Observable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream; the stored subscription is released
                        // explicitly.
                        bannerSubscription.unsubscribe();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Advances by one with smooth scrolling. This fires onPageSelected, which
                        // animates the bar and updates curBannerPosition.
                        viewHolder.bannerVp.setCurrentItem(viewHolder.bannerVp.getCurrentItem() + 1, true);
                    }
                });
    }

    /**
     * The product must be non-null here. The unit label is the yuan_per string resource followed
     * by product_base.unit_lable.
     */
    private void onBindNameAndPriceViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameAndPriceViewHolder viewHolder = (NameAndPriceViewHolder) holder;
        ProductDetail product = presenter.getProduct();
        viewHolder.productNameTv.setText(product.product_base.name);
        viewHolder.priceTv.setText(product.product_base.price);
        String priceUnitLabel = activity.getString(R.string.yuan_per) + product.product_base.unit_lable;
        viewHolder.priceUnitLabelTv.setText(priceUnitLabel);

        // Only the exact string "0" hides the original price; any other value is shown struck
        // through with a "¥" prefix.
        if (TextUtils.equals(product.product_base.orig_price, "0")) {
            viewHolder.origPriceTv.setVisibility(View.GONE);
        } else {
            viewHolder.origPriceTv.setVisibility(View.VISIBLE);
            String origPrice = "¥" + product.product_base.orig_price;
            // The strike-through bit is ORed into the existing paint flags, so other flags
            // survive, and repeating it on rebind changes nothing.
            viewHolder.origPriceTv.getPaint().setFlags(viewHolder.origPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.origPriceTv.setText(origPrice);
        }

        // A null or empty sold quantity hides the sales count; otherwise it shows as "已售" followed
        // by the value.
        if (!TextUtils.isEmpty(product.product_base.sold_quantity)) {
            viewHolder.saleNumberTv.setVisibility(View.VISIBLE);
            String saleNumber = "已售" + product.product_base.sold_quantity;
            viewHolder.saleNumberTv.setText(saleNumber);
        } else {
            viewHolder.saleNumberTv.setVisibility(View.GONE);
        }

        // Old tag views are removed first because the holder can be rebound. Tags named "热门推荐" are
        // skipped, and the loop stops after the third tag added, so [A, 热门推荐, B, C, D] shows A, B,
        // C. A non-null empty list leaves the container visible but empty.
        if (product.product_base.tags != null) {
            viewHolder.tagLl.setVisibility(View.VISIBLE);
            viewHolder.tagLl.removeAllViews();
            int count = 0;
            for (ProductDetail.TagsBean.TagBean tagBean : product.product_base.tags) {
                if (!TextUtils.equals(tagBean.name, "热门推荐")) {
                    TextView tagTv = (TextView) LayoutInflater.from(activity)
                            .inflate(R.layout.layout_product_tag, viewHolder.tagLl, false);
                    tagTv.setText(tagBean.name);
                    viewHolder.tagLl.addView(tagTv);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tagTv.getLayoutParams();
                    // Gives each tag a 5 dp gap on its right.
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(activity, 5), 0);
                    tagTv.setLayoutParams(layoutParams);
                    count++;
                    if (count > 2) {
                        break;
                    }
                }
            }
        } else {
            viewHolder.tagLl.setVisibility(View.GONE);
        }

        // One label per related activity, with front and back text. label_color goes through
        // Color.parseColor, which throws IllegalArgumentException on strings it cannot parse, so
        // values must look like "#E96A65". The cast needs the label layout's background to be a
        // GradientDrawable.
        if (product.product_base.related_activities != null) {
            viewHolder.relatedActivityLabelLl.setVisibility(View.VISIBLE);
            viewHolder.relatedActivityLabelLl.removeAllViews();
            for (ProductDetail.ProductBaseBean.RelatedActivitiesBean activitiesBean : product.product_base.related_activities) {
                LinearLayout labelLl = (LinearLayout) LayoutInflater.from(activity)
                        .inflate(R.layout.layout_product_related_activity_label, viewHolder.relatedActivityLabelLl, false);
                TextView frontTextTv = (TextView) labelLl.findViewById(R.id.front_text_tv);
                TextView backTextTv = (TextView) labelLl.findViewById(R.id.back_text_tv);
                frontTextTv.setText(activitiesBean.front_text);
                backTextTv.setText(activitiesBean.back_text);
                GradientDrawable background = (GradientDrawable) labelLl.getBackground();
                background.setCornerRadius(DensityUtil.dp2px(activity, 2));
                background.setColor(Color.parseColor(activitiesBean.label_color));
                viewHolder.relatedActivityLabelLl.addView(labelLl);
            }
        } else {
            viewHolder.relatedActivityLabelLl.setVisibility(View.GONE);
        }
    }

    static class NameAndPriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_info_ll)
        LinearLayout productInfoLl;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.price_ll)
        LinearLayout priceLl;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_unit_label_tv)
        TextView priceUnitLabelTv;
        @BindView(R.id.orig_price_tv)
        TextView origPriceTv;
        @BindView(R.id.sale_number_tv)
        TextView saleNumberTv;
        @BindView(R.id.tag_ll)
        LinearLayout tagLl;
        @BindView(R.id.related_activity_label_ll)
        LinearLayout relatedActivityLabelLl;

        public NameAndPriceViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for plain spacer rows: the inflated layout is the whole content and nothing is bound.
     */
    static class DividingLineViewHolder extends RecyclerView.ViewHolder {
        DividingLineViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
        }
    }


    /**
     * Loads the image at the size fixed by the holder: the URL query carries the target width and
     * height, and Glide overrides to the same size, center-crops and rounds the corners by 2 dp.
     * An empty URL hides the image view.
     */
    private void onBindProductCityPassImgTextViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductCityPassImgTextViewHolder viewHolder = (ProductCityPassImgTextViewHolder) holder;
        ProductDetail.LandinfoGroupsBean imgTextBean = (ProductDetail.LandinfoGroupsBean) dataList.get(position);

        if (!TextUtils.isEmpty(imgTextBean.image_url)) {
            viewHolder.imgIv.setVisibility(View.VISIBLE);
            String imgUrl = imgTextBean.image_url + "?imageView2/2/w/" + cityPassTextImagesWidth + "/h/" + cityPassTextImagesHeight;
            GlideApp.with(activity).load(imgUrl).override(cityPassTextImagesWidth, cityPassTextImagesHeight)
                    .placeholder(R.mipmap.placeholder_bg).centerCrop()
                    .transforms(new RoundedCorners
                            (DensityUtil.dp2px(activity, 2))).into(viewHolder.imgIv);
        } else {
            viewHolder.imgIv.setVisibility(View.GONE);
        }

        // A one-character order is padded with a leading zero: "3" becomes "03", "12" stays "12".
        // A missing order clears the text so a recycled row shows none.
        if (!TextUtils.isEmpty(imgTextBean.land_order_show)) {
            String orderShow;
            if (imgTextBean.land_order_show.length() == 1) {
                orderShow = "0" + imgTextBean.land_order_show;
            } else {
                orderShow = imgTextBean.land_order_show;
            }
            viewHolder.orderTv.setText(orderShow);
        } else {
            viewHolder.orderTv.setText("");
        }

        viewHolder.titleTv.setText(imgTextBean.name);
        viewHolder.titleEnTv.setText(imgTextBean.en_name);


        if (TextUtils.isEmpty(imgTextBean.pass_benefit)) {
            viewHolder.passBenefitTv.setVisibility(View.GONE);
        } else {
            viewHolder.passBenefitTv.setVisibility(View.VISIBLE);
            // The benefit text spans screen width - 40 dp and the reason text screen width - 86
            // dp. Each is hidden when empty.
            viewHolder.passBenefitTv.getLayoutParams().width = screenWidth - DensityUtil.dp2px(activity, 40);
            viewHolder.passBenefitTv.setText(imgTextBean.pass_benefit);

        }


        if (TextUtils.isEmpty(imgTextBean.reason)) {
            viewHolder.reasonTv.setVisibility(View.GONE);
        } else {
            viewHolder.reasonTv.setVisibility(View.VISIBLE);
            viewHolder.reasonTv.getLayoutParams().width = screenWidth - DensityUtil.dp2px(activity, 86);
            viewHolder.reasonTv.setText(imgTextBean.reason);
        }
    }

    /**
     * The city pass row: the constructor fixes the image height once to cityPassTextImagesHeight,
     * which is two thirds of the image width.
     */
    static class ProductCityPassImgTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_img_ll)
        LinearLayout textImgLl;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.order_tv)
        TextView orderTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.title_en_tv)
        TextView titleEnTv;
        @BindView(R.id.pass_benefit_tv)
        TextView passBenefitTv;
        @BindView(R.id.reason_tv)
        TextView reasonTv;

        ProductCityPassImgTextViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams imgLp = imgIv.getLayoutParams();
            imgLp.height = adapter.cityPassTextImagesHeight;
            imgIv.setLayoutParams(imgLp);

        }
    }

    private void onBindRecommendedReasonViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendedReasonViewHolder viewHolder = (RecommendedReasonViewHolder) holder;
        ProductDetail product = presenter.getProduct();
        // recommend_reason is HTML rendered in compact mode by the Html helper library imported
        // above.
        viewHolder.recommendedReasonTv.setText(Html.fromHtml(product.recommend_reason, Html.FROM_HTML_MODE_COMPACT));
    }

    static class RecommendedReasonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommended_reason_tv)
        TextView recommendedReasonTv;

        RecommendedReasonViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }





    /**
     * Rebuilds the gallery from every hotel_info entry marked isSelected, using the images of its
     * first hotel, so a selected entry needs a non-empty hotels list. viewHolder.images is the
     * same list object the BannerVpAdapter holds, so the clear and the adds change it before
     * notifyImgs rebuilds the views. notifyDataSetChanged, with POSITION_NONE, makes the pager
     * re-create its pages.
     */
    private void onBindHotelInfoViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotelInfoViewHolder viewHolder = (HotelInfoViewHolder) holder;
        ProductDetail product = presenter.getProduct();
        if (product != null) {
            if (product.hotel_info != null && product.hotel_info.size() > 0) {
                viewHolder.images.clear();
                for (ProductDetail.HotelInfoBean hotelInfoBean : product.hotel_info) {
                    if (hotelInfoBean.isSelected) {
                        for (ProductDetail.HotelInfoBean.HotelsBean.ImagesBean imagesBean : hotelInfoBean.hotels.get(0).images) {
                            viewHolder.images.add(imagesBean.image_url);
                        }
                    }
                }
                viewHolder.bannerVpAdapter.notifyImgs(viewHolder.images);
                viewHolder.bannerVpAdapter.notifyDataSetChanged();
            }
        }

        // The text fields come from the row's own HotelsBean in dataList, separate from the
        // gallery source above.
        ProductDetail.HotelInfoBean.HotelsBean hotelsBean = (ProductDetail.HotelInfoBean.HotelsBean) dataList.get(position);

        // Same indicator scheme as the product banner, with track hotelVpWidth - 40 dp. Example:
        // hotel pager 960 px, track 840, n = 3 gives a unit of 280. Both views are made visible
        // again because an earlier bind may have hidden them.
        if (viewHolder.images.size() > 1) {
            viewHolder.bannerIndicatorBg.setVisibility(View.VISIBLE);
            viewHolder.bannerIndicator.setVisibility(View.VISIBLE);
            if (curHotelBannerPosition == 0) {
                //从页数中间开始，前后都能滑动
                viewHolder.bannerVp.setCurrentItem(16383 / viewHolder.images.size() * viewHolder.images.size());
                curHotelBannerPosition = 16383 / viewHolder.images.size() * viewHolder.images.size();
                ViewGroup.LayoutParams indicatorLp = viewHolder.bannerIndicator.getLayoutParams();
                indicatorLp.width = (hotelVpWidth - DensityUtil.dp2px(activity, 40)) / viewHolder.images.size();
                viewHolder.bannerIndicator.setLayoutParams(indicatorLp);
            } else {
                viewHolder.bannerVp.setCurrentItem(curHotelBannerPosition);
                ViewGroup.LayoutParams indicatorLp = viewHolder.bannerIndicator.getLayoutParams();
                indicatorLp.width = (hotelVpWidth - DensityUtil.dp2px(activity, 40)) / viewHolder.images.size() * (curHotelBannerPosition % viewHolder.images.size() + 1);
                viewHolder.bannerIndicator.setLayoutParams(indicatorLp);
            }
        } else {
            viewHolder.bannerIndicatorBg.setVisibility(View.GONE);
            viewHolder.bannerIndicator.setVisibility(View.GONE);
        }

        viewHolder.nameTv.setText(hotelsBean.name);

        // The tag row shows when breakfast or wifi equals "1"; each tag is then shown or hidden
        // separately.
        if (TextUtils.equals(hotelsBean.has_breakfast, "1") || TextUtils.equals(hotelsBean.has_wifi, "1")) {
            viewHolder.tagLl.setVisibility(View.VISIBLE);
            if (TextUtils.equals(hotelsBean.has_wifi, "1")) {
                viewHolder.wifiTagTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.wifiTagTv.setVisibility(View.GONE);
            }
            if (TextUtils.equals(hotelsBean.has_breakfast, "1")) {
                viewHolder.breakfastTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.breakfastTv.setVisibility(View.GONE);
            }

        } else {
            viewHolder.tagLl.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(hotelsBean.summary)) {
            viewHolder.infoTv.setVisibility(View.VISIBLE);
            viewHolder.infoTv.setText(hotelsBean.summary);
            // Summaries longer than infoMaxLength characters are cut to 3 lines with a "show more"
            // button; shorter ones get unlimited lines. Setting this on every bind also undoes an
            // expansion left on a recycled holder.
            if (hotelsBean.summary.length() > viewHolder.infoMaxLength) {
                viewHolder.infoTv.setMaxLines(3);
                viewHolder.showInfoTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.infoTv.setMaxLines(Integer.MAX_VALUE);
                viewHolder.showInfoTv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.infoTv.setVisibility(View.GONE);
            viewHolder.showInfoTv.setVisibility(View.GONE);
        }

        // hotel_stars goes through Float.parseFloat, which throws NumberFormatException on
        // non-numeric text. "4.5" gives 4.5 stars, and "0" or empty hides the rating.
        if (!TextUtils.isEmpty(hotelsBean.hotel_stars) && !TextUtils.equals(hotelsBean.hotel_stars, "0")) {
            float hotelStars = Float.parseFloat(hotelsBean.hotel_stars);
            viewHolder.starTextTv.setVisibility(View.VISIBLE);
            viewHolder.starRb.setVisibility(View.VISIBLE);
            viewHolder.starRb.setRating(hotelStars);
        } else {
            viewHolder.starTextTv.setVisibility(View.GONE);
            viewHolder.starRb.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(hotelsBean.address)) {
            viewHolder.addressTextTv.setVisibility(View.VISIBLE);
            viewHolder.addressTv.setVisibility(View.VISIBLE);
            viewHolder.addressTv.setText(hotelsBean.address);
        } else {
            viewHolder.addressTextTv.setVisibility(View.GONE);
            viewHolder.addressTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(hotelsBean.phone_no)) {
            viewHolder.telTextTv.setVisibility(View.VISIBLE);
            viewHolder.telTv.setVisibility(View.VISIBLE);
            viewHolder.telTv.setText(hotelsBean.phone_no);
        } else {
            viewHolder.telTextTv.setVisibility(View.GONE);
            viewHolder.telTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(hotelsBean.check_in_time)) {
            viewHolder.checkInTimeTextTv.setVisibility(View.VISIBLE);
            viewHolder.checkInTimeTv.setVisibility(View.VISIBLE);
            viewHolder.checkInTimeTv.setText(hotelsBean.check_in_time);
        } else {
            viewHolder.checkInTimeTextTv.setVisibility(View.GONE);
            viewHolder.checkInTimeTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(hotelsBean.check_out_time)) {
            viewHolder.checkOutTimeTextTv.setVisibility(View.VISIBLE);
            viewHolder.checkOutTimeTv.setVisibility(View.VISIBLE);
            viewHolder.checkOutTimeTv.setText(hotelsBean.check_out_time);
        } else {
            viewHolder.checkOutTimeTextTv.setVisibility(View.GONE);
            viewHolder.checkOutTimeTv.setVisibility(View.GONE);
        }


        // Builds the stay text from either part: nights "2" with description "含早" gives "2晚(含早)".
        // Description alone gives "(含早)". Nights "3" alone gives "3晚".
        if ((!TextUtils.isEmpty(hotelsBean.nights) && !TextUtils.equals(hotelsBean.nights, "0")) || !TextUtils.isEmpty(hotelsBean.nights_description)) {
            viewHolder.nightsTv.setVisibility(View.VISIBLE);
            viewHolder.nightsTextTv.setVisibility(View.VISIBLE);
            String nights = "";
            if (!TextUtils.isEmpty(hotelsBean.nights) && !TextUtils.equals(hotelsBean.nights, "0")) {
                nights = hotelsBean.nights + "晚";
            }
            if (!TextUtils.isEmpty(hotelsBean.nights_description)) {
                nights += "(" + hotelsBean.nights_description + ")";
            }
            viewHolder.nightsTv.setText(nights);
        } else  {
            viewHolder.nightsTv.setVisibility(View.GONE);
            viewHolder.nightsTextTv.setVisibility(View.GONE);
        }

    }


    /**
     * Hotel row: a looping image gallery like the product banner, then name, tags, stars, address,
     * phone, check-in and check-out times, nights and an expandable summary.
     */
    static class HotelInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.breakfast_tv)
        TextView breakfastTv;
        @BindView(R.id.wifi_tag_tv)
        TextView wifiTagTv;
        @BindView(R.id.tag_ll)
        LinearLayout tagLl;
        @BindView(R.id.star_text_tv)
        TextView starTextTv;
        @BindView(R.id.star_rb)
        RatingBar starRb;
        @BindView(R.id.address_text_tv)
        TextView addressTextTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.tel_text_tv)
        TextView telTextTv;
        @BindView(R.id.tel_tv)
        TextView telTv;
        @BindView(R.id.check_in_time_text_tv)
        TextView checkInTimeTextTv;
        @BindView(R.id.check_in_time_tv)
        TextView checkInTimeTv;
        @BindView(R.id.check_out_time_text_tv)
        TextView checkOutTimeTextTv;
        @BindView(R.id.check_out_time_tv)
        TextView checkOutTimeTv;
        @BindView(R.id.nights_text_tv)
        TextView nightsTextTv;
        @BindView(R.id.nights_tv)
        TextView nightsTv;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.show_info_tv)
        TextView showInfoTv;
        @BindView(R.id.banner_vp)
        ViewPager bannerVp;
        @BindView(R.id.banner_indicator)
        View bannerIndicator;
        @BindView(R.id.banner_indicator_bg)
        View bannerIndicatorBg;

        /**
         * Shared by reference with bannerVpAdapter; onBindHotelInfoViewHolder refills it on every
         * bind.
         */
        private List<String> images;
        private BannerVpAdapter bannerVpAdapter;

        /**
         * A character-count estimate of when the summary gets clipped, computed once per holder.
         */
        private int infoMaxLength;

        HotelInfoViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            images = new ArrayList<>();

            // Type 2 marks hotel images, which load straight into their views without the
            // first-image callback.
            bannerVpAdapter = new BannerVpAdapter(images, adapter.activity, adapter, 2);
            ViewGroup.LayoutParams vpLp = bannerVp.getLayoutParams();
            vpLp.width = adapter.hotelVpWidth;
            vpLp.height = adapter.hotelVpHeight;
            bannerVp.setLayoutParams(vpLp);
            bannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Same bar animation as the product banner, but it measures the track from
                    // hotelVpWidth and stores into curHotelBannerPosition.
                    if (position != adapter.curHotelBannerPosition) {
                        ValueAnimator valueAnimator;
                        if (adapter.curHotelBannerPosition < position) {
                            valueAnimator = ValueAnimator.ofInt(
                                    (adapter.hotelVpWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * ((position - 1) % images.size() + 1),
                                    (adapter.hotelVpWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * (position % images.size() + 1));

                        } else {

                            valueAnimator = ValueAnimator.ofInt(
                                    (adapter.hotelVpWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * ((position + 1) % images.size() + 1),
                                    (adapter.hotelVpWidth - DensityUtil.dp2px
                                            (adapter.activity, 40)) / images.size() * (position % images.size() + 1));
                        }
                        valueAnimator.setDuration(200);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int val = (Integer) animation.getAnimatedValue();
                                ViewGroup.LayoutParams indicatorLp = bannerIndicator.getLayoutParams();

                                indicatorLp.width = val;
                                bannerIndicator.setLayoutParams(indicatorLp);
                            }
                        });

                        valueAnimator.start();

                        adapter.curHotelBannerPosition = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            bannerVp.setAdapter(bannerVpAdapter);

            // Estimates the characters that fit in four lines at about 12 dp per character.
            // Example: 1080 px screen, 40 dp = 120 and 12 dp = 36, so 960/36 = 26 (truncated)
            // times 4 gives 104.
            infoMaxLength = (DensityUtil.getScreenWidth(adapter.activity)
                    - DensityUtil.dp2px(adapter.activity, 40)) / DensityUtil.dp2px(adapter.activity, 12) * 4;

            // Expanding lifts the line limit and hides the button. The next bind applies the limit
            // again.
            showInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoTv.setMaxLines(Integer.MAX_VALUE);
                    showInfoTv.setVisibility(View.GONE);
                }
            });
        }

    }

    static class HotelBottomViewHolder extends RecyclerView.ViewHolder {
        HotelBottomViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
        }
    }

    static class FlightBottomViewHolder extends RecyclerView.ViewHolder {
        FlightBottomViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
        }
    }

    /**
     * Only fixed titles are set. notifyDataSetChanged redraws the tabs so changed isSelected flags
     * show, but the tab list itself is the one captured in the constructor.
     */
    private void onBindHotelHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotelHeaderViewHolder viewHolder = (HotelHeaderViewHolder) holder;
        viewHolder.titleTv.setText("酒店信息");
        viewHolder.showAllTv.setText("全部酒店信息");
        viewHolder.tabAdapter.notifyDataSetChanged();
    }

    static class HotelHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.show_all_tv)
        TextView showAllTv;
        @BindView(R.id.tab_rv)
        RecyclerView tabRv;

        List<Object> tabDataList;
        FlightOrHotelTabRvAdapter tabAdapter;

        HotelHeaderViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Read once at creation. It must be non-null because hotel_info is read below, and the
            // "show all" click later sends this same product's list.
            ProductDetail product = adapter.presenter.getProduct();

            showAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(adapter.activity, ProductFlightHotelInfoActivity.class);
                    intent.putExtra("info_type", 2);
                    // The cast needs the list object to implement Serializable, or it throws
                    // ClassCastException at click time. info_type 2 tells the target activity to
                    // show hotels.
                    intent.putExtra("hotel_info", (Serializable) product.hotel_info);
                    adapter.activity.startActivity(intent);
                }
            });



            // A fresh list filled from hotel_info at creation; later changes to the product's list
            // are not copied in.
            tabDataList = new ArrayList<>();
            tabDataList.clear();
            if (product.hotel_info != null && product.hotel_info.size() > 0) {
                tabDataList.addAll(product.hotel_info);
            }

            tabAdapter = new FlightOrHotelTabRvAdapter(adapter.activity, tabDataList);
            // The tab adapter's listener has both callbacks. Taps on the tab already selected are
            // ignored. Choosing another hotel resets curHotelBannerPosition so the next hotel bind
            // starts the gallery at the middle page.
            tabAdapter.setOnItemClickListener(new FlightOrHotelTabRvAdapter.OnItemClickListener() {
                @Override
                public void onClickFlightTab(ProductDetail.FlightInfoBean flightInfoBean) {
                    if (!flightInfoBean.isSelected) {
                        adapter.productAdapterListener.onClickFlightTab(flightInfoBean);
                    }
                }

                @Override
                public void onClickHotelTab(ProductDetail.HotelInfoBean hotelInfoBean) {
                    if (!hotelInfoBean.isSelected) {
                        adapter.curHotelBannerPosition = 0;
                        adapter.productAdapterListener.onClickHotelTab(hotelInfoBean);
                    }
                }
            });
            // The tabs scroll horizontally inside the header row.
            tabRv.setLayoutManager(new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false));
            tabRv.setAdapter(tabAdapter);

        }
    }

    private void onBindFlightInfoViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlightInfoViewHolder viewHolder = (FlightInfoViewHolder) holder;
        ProductDetail.FlightInfoBean.FlightsBean.SegmentsBean.SegmentBean segmentBean = (ProductDetail.FlightInfoBean.FlightsBean.SegmentsBean.SegmentBean) dataList.get(position);

        // The outbound icon wins when both flags are set. Clearing the drawable otherwise stops a
        // recycled row from keeping an old icon.
        if (segmentBean.isFirstDep) {
            viewHolder.goOrBackIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.go_icon));
        } else if (segmentBean.isFirstRet) {
            viewHolder.goOrBackIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.back_icon));
        } else {
            viewHolder.goOrBackIcon.setImageDrawable(null);
        }

        viewHolder.dayTv.setText(segmentBean.travel_date);

        // A null airline name is replaced on the bean itself, so later binds of the same segment
        // see "".
        if (segmentBean.airline_name == null) {
            segmentBean.airline_name = "";
        }
        String airlineNumber = segmentBean.airline_name + " " + segmentBean.recommend_flight;
        viewHolder.airlineNumberTv.setText(airlineNumber);

        viewHolder.startTimeTv.setText(segmentBean.departure_time);

        // A "+" in the arrival time separates the day offset: "23:10+1" shows "23:10" with "+1"
        // beside it. The split pattern escapes "+" because split takes a regex, and the code
        // expects text after the "+".
        if (!TextUtils.isEmpty(segmentBean.arrival_time)) {
            String array_time = segmentBean.arrival_time.trim();
            if (array_time.contains("+")) {
                String[] splitArrivalTime = array_time.split("\\+");
                viewHolder.endTimeTv.setText(splitArrivalTime[0]);
                String crossDays = "+" + splitArrivalTime[1];
                viewHolder.crossDaysTv.setText(crossDays);
            } else {
                viewHolder.endTimeTv.setText(segmentBean.arrival_time);
                viewHolder.crossDaysTv.setText("");
            }



        } else {
            viewHolder.endTimeTv.setText("");
            viewHolder.crossDaysTv.setText("");
        }
        viewHolder.startAirportTv.setText(segmentBean.departure_city);
        viewHolder.endAirportTv.setText(segmentBean.arrival_city);

        // The stop label and city show only when pass_city is non-empty.
        if (!TextUtils.isEmpty(segmentBean.pass_city)) {
            viewHolder.stopTv.setVisibility(View.VISIBLE);
            viewHolder.stopCityTv.setVisibility(View.VISIBLE);
            viewHolder.stopCityTv.setText(segmentBean.pass_city);
        } else  {
            viewHolder.stopTv.setVisibility(View.GONE);
            viewHolder.stopCityTv.setVisibility(View.GONE);
        }


    }

    private void onBindFlightHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlightHeaderViewHolder viewHolder = (FlightHeaderViewHolder) holder;
        // Reuses the flight header holder; the tab list and click actions were fixed in the
        // constructor, so the bind only sets titles and refreshes the tabs.
        viewHolder.titleTv.setText("机票信息");
        viewHolder.showAllTv.setText("全部机票信息");
        viewHolder.tabAdapter.notifyDataSetChanged();
    }


    private void onBindDayTitleViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayTitleViewHolder viewHolder = (DayTitleViewHolder) holder;
        // Day title row for one day of the itinerary.
        ProductDetail.PictureTextBean.DataBean dataBean = (ProductDetail.PictureTextBean.DataBean) dataList.get(position);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.parentFl.getLayoutParams();
        // An open day turns the arrow 180 degrees and drops the bottom margin; a closed day keeps
        // 20 dp below so the next title does not touch it.
        if (dataBean.is_open) {
            layoutParams.setMargins(0, DensityUtil.dp2px(activity, 20), 0, 0);
            viewHolder.openCloseIv.setRotation(180);
        } else {
            layoutParams.setMargins(0, DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 20));
            viewHolder.openCloseIv.setRotation(0);
        }
        viewHolder.parentFl.setLayoutParams(layoutParams);

        // the_day 3 is shown as "D3".
        String day = "D" + dataBean.the_day;
        viewHolder.dayTv.setText(day);
        viewHolder.titleTv.setText(dataBean.title);

        //按显示顺序循环使用5种天背景色
        switch (dataBean.display_order % 5) {
            // Example: display_order 7 gives 7 % 5 = 2, the third background. A negative order
            // gives a negative remainder in Java, so no case matches and the view keeps its
            // current background.
            case 0:
                viewHolder.dayTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.product_days_1_color_bg));
                break;
            case 1:
                viewHolder.dayTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.product_days_2_color_bg));
                break;
            case 2:
                viewHolder.dayTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.product_days_3_color_bg));
                break;
            case 3:
                viewHolder.dayTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.product_days_4_color_bg));
                break;
            case 4:
                viewHolder.dayTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.product_days_5_color_bg));
                break;
        }

    }

    /**
     * Type 1 leaves the layout defaults. Types 2 and 3 shrink the line to 10 dp high and move it
     * to the same left offset (28.5 or 36.5 dp) that ProductSimpleImgTextViewHolder uses, so the
     * line continues through these rows. lp and layoutParams are the same object.
     */
    private void onBindImgTextTimeLineViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImgTextTimeLineViewHolder viewHolder = (ImgTextTimeLineViewHolder) holder;

        if (textImgShowType == 2) {
            ViewGroup.LayoutParams lp = viewHolder.timeLineView.getLayoutParams();
            lp.height = DensityUtil.dp2px(activity, 10);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.timeLineView.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dp2px(activity, 28.5f), 0, 0, 0);
            viewHolder.timeLineView.setLayoutParams(layoutParams);
        }
        if (textImgShowType == 3) {
            ViewGroup.LayoutParams lp = viewHolder.timeLineView.getLayoutParams();
            lp.height = DensityUtil.dp2px(activity, 10);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.timeLineView.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dp2px(activity, 36.5f), 0, 0, 0);
            viewHolder.timeLineView.setLayoutParams(layoutParams);
        }
    }

    static class ImgTextTimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_line_view)
        View timeLineView;

        ImgTextTimeLineViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onBindDaysTimeItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DaysTimeItemViewHolder viewHolder = (DaysTimeItemViewHolder) holder;
        ProductDetail.PictureTextBean.DataBean.GroupsBean groupsBean =
                (ProductDetail.PictureTextBean.DataBean.GroupsBean) dataList.get(position);
        // The title joins time and title with a space, e.g. "09:00" and "Harbour cruise" give
        // "09:00 Harbour cruise"; a null part prints as "null".
        String title = groupsBean.time + " " + groupsBean.title;
        viewHolder.titleTv.setText(title);

    }

    static class DaysTimeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clock_ic_iv)
        ImageView clockIcIv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        DaysTimeItemViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same text as the days variant; the two differ only in their layouts, chosen by
     * textImgShowType in getItemViewType.
     */
    private void onBindTimeItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeItemViewHolder viewHolder = (TimeItemViewHolder) holder;
        ProductDetail.PictureTextBean.DataBean.GroupsBean groupsBean =
                (ProductDetail.PictureTextBean.DataBean.GroupsBean) dataList.get(position);
        String title = groupsBean.time + " " + groupsBean.title;
        viewHolder.titleTv.setText(title);

    }

    static class TimeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clock_ic_iv)
        ImageView clockIcIv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        TimeItemViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onBindProductSimpleImgTextViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductSimpleImgTextViewHolder viewHolder = (ProductSimpleImgTextViewHolder) holder;
        ProductDetail.PictureTextBean.DataBean.GroupsBean.ItemsBean itemsBean = (ProductDetail.PictureTextBean.DataBean.GroupsBean.ItemsBean) dataList.get(position);

        if (!TextUtils.isEmpty(itemsBean.image_url)) {
            // The requested width is min(textImagesWidth, 640): a 960 px slot asks for 640 px, and
            // a 600 px slot asks for 600.
            String imgUrl = itemsBean.image_url + "?imageView2/2/w/" + (textImagesWidth <= 640 ? textImagesWidth
                    : 640);
            // With no known height, the image is downloaded first to size the row. The computed
            // height is cached on the bean so later binds take the branch below.
            if (itemsBean.image_h == 0 || itemsBean.image_h <= 0) {
                //高度未知时先下载图片计算显示高度，过高的图片改用WebView显示
                GlideApp.with(activity)
                        .load(imgUrl)
                        .transform(new RoundedCorners
                                (DensityUtil.dp2px(activity, 2)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Scales the drawable to the slot width. Example with slot 960: a
                                // 640 x 2000 image gives 2000*960/640 = 3000, shown in the
                                // ImageView. A 640 x 3200 image gives 4800, shown in the WebView.
                                // The height is cached before the position check, so it is kept
                                // even if the row has moved on.
                                int width = resource.getMinimumWidth();
                                int height = resource.getMinimumHeight();
                                int viewHeight =  height * textImagesWidth / width;
                                itemsBean.image_h = viewHeight;
                                int boundPosition = viewHolder.getAdapterPosition();
                                // The load finishes asynchronously. If the holder has been
                                // recycled or rebound to another entry, the result is not applied
                                // to it.
                                if (boundPosition == RecyclerView.NO_POSITION || dataList.get(boundPosition) != itemsBean) {
                                    return;
                                }

                                // Above 4000 px the image view is hidden and the WebView loads the
                                // same URL at the computed height; otherwise the downloaded
                                // drawable is shown directly.
                                if (viewHeight > 4000) {
                                    viewHolder.imgIv.setVisibility(View.GONE);
                                    viewHolder.imgWebView.setVisibility(View.VISIBLE);
                                    ViewGroup.LayoutParams lp = viewHolder.imgWebView.getLayoutParams();
                                    lp.height = viewHeight;
                                    viewHolder.imgWebView.loadUrl(imgUrl);
                                } else {
                                    viewHolder.imgWebView.setVisibility(View.GONE);
                                    viewHolder.imgIv.setVisibility(View.VISIBLE);
                                    ViewGroup.LayoutParams lp = viewHolder.imgIv.getLayoutParams();
                                    lp.height = viewHeight;
                                    viewHolder.imgIv.setImageDrawable(resource);
                                }
                            }
                        });

            } else {

                // Same 4000 px threshold as the branch above, using the cached height; smaller
                // images load through Glide with 2 dp rounded corners.
                if (itemsBean.image_h > 4000) {
                    viewHolder.imgIv.setVisibility(View.GONE);
                    viewHolder.imgWebView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = viewHolder.imgWebView.getLayoutParams();
                    lp.height = itemsBean.image_h;
                    viewHolder.imgWebView.loadUrl(imgUrl);
                } else {

                    viewHolder.imgWebView.setVisibility(View.GONE);
                    viewHolder.imgIv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = viewHolder.imgIv.getLayoutParams();
                    lp.height = itemsBean.image_h;
                    GlideApp.with(activity).load(imgUrl).transform(new RoundedCorners
                            (DensityUtil.dp2px(activity, 2))).into(viewHolder.imgIv);
                }
            }

        } else {
            // No image URL hides both the image and the WebView, so only text shows.
            viewHolder.imgIv.setVisibility(View.GONE);
            viewHolder.imgWebView.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(itemsBean.title)) {
            viewHolder.titleTv.setVisibility(View.VISIBLE);
            // Title and description are as wide as the image slot for the current indent type, and
            // each is hidden when empty.
            viewHolder.titleTv.getLayoutParams().width = textImagesWidth;
            viewHolder.titleTv.setText(itemsBean.title);
        } else {
            viewHolder.titleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemsBean.description)) {
            viewHolder.descriptionTv.setVisibility(View.VISIBLE);
            viewHolder.descriptionTv.getLayoutParams().width = textImagesWidth;
            viewHolder.descriptionTv.setText(itemsBean.description);
        } else {
            viewHolder.descriptionTv.setVisibility(View.GONE);
        }
    }

    /**
     * Picture-text row. The WebView is used only for very tall images, and the left margin and
     * time line depend on textImgShowType at creation.
     */
    static class ProductSimpleImgTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_img_ll)
        LinearLayout textImgLl;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.img_web_view)
        WebView imgWebView;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.description_tv)
        TextView descriptionTv;
        @BindView(R.id.time_line_view)
        View timeLineView;

        ProductSimpleImgTextViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Returning true consumes every touch on the WebView, so it never scrolls or zooms on
            // its own.
            imgWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // Prefers cached content, disables zoom, and uses a wide viewport with overview mode
            // so the image page is fitted to the view width.
            WebSettings settings = imgWebView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            //类型
            if (adapter.textImgShowType == 1) {
                timeLineView.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textImgLl.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 20), 0, DensityUtil.dp2px(adapter.activity, 20), 0);
                textImgLl.setLayoutParams(layoutParams);

            }
            if (adapter.textImgShowType == 2) {
                timeLineView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeLineView.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 28.5f), 0, 0, 0);
                timeLineView.setLayoutParams(layoutParams);
                layoutParams = (ViewGroup.MarginLayoutParams) textImgLl.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 48), 0, DensityUtil.dp2px(adapter.activity, 20), 0);
                textImgLl.setLayoutParams(layoutParams);
            }
            if (adapter.textImgShowType == 3) {
                timeLineView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeLineView.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 36.5f), 0, 0, 0);
                timeLineView.setLayoutParams(layoutParams);
                layoutParams = (ViewGroup.MarginLayoutParams) textImgLl.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dp2px(adapter.activity, 64), 0, DensityUtil.dp2px(adapter.activity, 20), 0);
                textImgLl.setLayoutParams(layoutParams);
            }
        }
    }

    private void onBindProductLabelViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductLabelViewHolder viewHolder = (ProductLabelViewHolder) holder;

        // Only reached for the two label markers; any other string leaves the margins as they
        // were.
        String contentType = (String) dataList.get(position);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.labelTv.getLayoutParams();

        switch (contentType) {
            case PRODUCT_INTRO_LABEL:
                viewHolder.labelTv.setText("产品介绍");
                // The intro label gets 18 dp below it; the related products label gets none.
                layoutParams.setMargins(0, DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 18));
                break;
            case RELATED_PRODUCT_LABEL:
                viewHolder.labelTv.setText("更多新奇推荐");
                layoutParams.setMargins(0, DensityUtil.dp2px(activity, 20), 0, 0);
                break;
        }
        viewHolder.labelTv.setLayoutParams(layoutParams);

    }

    static class ProductLabelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_tv)
        TextView labelTv;

        ProductLabelViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fake bold draws a bolder title without a bold font file.
            labelTv.getPaint().setFakeBoldText(true);
        }
    }

    private void onBindSelectTypeDateQuantityViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectTypeDateQuantityViewHolder viewHolder = (SelectTypeDateQuantityViewHolder) holder;
        ProductDetail product = presenter.getProduct();
        String content = "选择：套餐类型/日期/数量";
        // Four product type codes get the "view packages and price calendar" text; every other
        // type keeps the default "choose type/date/quantity" prompt.
        if (TextUtils.equals(product.type, "15") || TextUtils.equals(product.type, "16") || TextUtils.equals(product.type, "17") || TextUtils.equals(product.type, "26")) {
            content = "查看套餐及价格日历";
        }
        viewHolder.selectTv.setText(content);
    }

    static class SelectTypeDateQuantityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_tv)
        TextView selectTv;

        SelectTypeDateQuantityViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping anywhere on the row asks the listener to start buying.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.productAdapterListener.onClickBuyProduct();
                }
            });
        }
    }

    /**
     * One holder serves four sources. A PLEASE_READ or BOOKING_STEP marker reads HTML from the
     * product with a fixed title, while BookingNoticeBean and ServiceIncludeBean entries carry
     * their own title and HTML detail.
     */
    private void onBindInfoViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoViewHolder viewHolder = (InfoViewHolder) holder;
        ProductDetail product = presenter.getProduct();
        if (dataList.get(position) instanceof String) {
            String contentType = (String) dataList.get(position);
            if (TextUtils.equals(contentType, PLEASE_READ)) {
                viewHolder.titleTv.setText("购买须知");
                viewHolder.detailTv.setText(Html.fromHtml(product.please_read, Html.FROM_HTML_MODE_COMPACT));
            }
            if (TextUtils.equals(contentType, BOOKING_STEP)) {
                viewHolder.titleTv.setText("预定流程");
                viewHolder.detailTv.setText(Html.fromHtml(product.booking_step, Html.FROM_HTML_MODE_COMPACT));
            }
        }
        if (dataList.get(position) instanceof ProductDetail.BookingNoticeBean) {
            ProductDetail.BookingNoticeBean bookingNoticeBean = (ProductDetail.BookingNoticeBean) dataList.get(position);
            viewHolder.titleTv.setText(bookingNoticeBean.title);
            viewHolder.detailTv.setText(Html.fromHtml(bookingNoticeBean.detail, Html.FROM_HTML_MODE_COMPACT));
        }

        if (dataList.get(position) instanceof ProductDetail.ServiceIncludeBean) {
            ProductDetail.ServiceIncludeBean serviceIncludeBean = (ProductDetail.ServiceIncludeBean) dataList.get(position);
            viewHolder.titleTv.setText(serviceIncludeBean.title);
            viewHolder.detailTv.setText(Html.fromHtml(serviceIncludeBean.detail, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    static class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;

        InfoViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Titles are drawn fake-bold once at creation.
            titleTv.getPaint().setFakeBoldText(true);
        }
    }

    static class ServiceIncludeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;

        ServiceIncludeViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BookingNoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.detail_tv)
        TextView detailTv;

        BookingNoticeViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RedeemUsageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_tv)
        TextView selectTv;

        RedeemUsageViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label is fixed at creation and no bind method touches this holder; a tap calls
            // onclickRedeemUsage.
            selectTv.setText("兑换方法·如何使用");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.productAdapterListener.onclickRedeemUsage();
                }
            });
        }
    }

    /**
     * The adapter's only outward channel. switchDayDetail comes from day title taps,
     * onClickBuyProduct from the select row, onFirstImgLoad from the first product banner image,
     * onclickRedeemUsage from the redeem row, and the tab callbacks from the flight and hotel
     * headers when a tab other than the selected one is tapped.
     */
    public interface ProductAdapterListener {
        void switchDayDetail(int adapterPosition, int y);
        void onClickBuyProduct();
        void onFirstImgLoad();
        void onclickRedeemUsage();
        void onClickFlightTab(ProductDetail.FlightInfoBean flightsBean);
        void onClickHotelTab(ProductDetail.HotelInfoBean hotelsBean);
    }



    static class DayTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_fl)
        FrameLayout parentFl;
        @BindView(R.id.day_tv)
        TextView dayTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.open_close_iv)
        ImageView openCloseIv;

        DayTitleViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The open/close arrow is tinted with my_text_red once at creation; the bind only
            // rotates it.
            openCloseIv.setColorFilter(ContextCompat.getColor(adapter.activity, R.color.my_text_red));
            parentFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the row's current top within the RecyclerView together with its
                    // position. A click that arrives while the row has no adapter position is
                    // ignored.
                    float y = itemView.getY();
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.productAdapterListener.switchDayDetail(getAdapterPosition(), (int) y);
                }
            });
        }
    }


    static class FlightHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.show_all_tv)
        TextView showAllTv;
        @BindView(R.id.tab_rv)
        RecyclerView tabRv;

        List<Object> tabDataList;
        FlightOrHotelTabRvAdapter tabAdapter;

        FlightHeaderViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Read once at creation and captured by the click handler; it must be non-null because
            // flight_info is read below.
            ProductDetail product = adapter.presenter.getProduct();

            showAllTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(adapter.activity, ProductFlightHotelInfoActivity.class);
                    intent.putExtra("info_type", 1);
                    // info_type 1 selects flights; as in the hotel header, the cast needs a
                    // Serializable list.
                    intent.putExtra("flight_info", (Serializable) product.flight_info);
                    adapter.activity.startActivity(intent);
                }
            });

            // The tab list is filled from flight_info at creation only; binds just refresh how the
            // tabs look.
            tabDataList = new ArrayList<>();
            tabDataList.clear();
            if (product.flight_info != null && product.flight_info.size() > 0) {
                tabDataList.addAll(product.flight_info);
            }

            tabAdapter = new FlightOrHotelTabRvAdapter(adapter.activity, tabDataList);
            // Taps on the tab already selected are ignored; an unselected flight tab goes to the
            // listener.
            tabAdapter.setOnItemClickListener(new FlightOrHotelTabRvAdapter.OnItemClickListener() {
                @Override
                public void onClickFlightTab(ProductDetail.FlightInfoBean flightInfoBean) {
                    if (!flightInfoBean.isSelected) {
                        adapter.productAdapterListener.onClickFlightTab(flightInfoBean);
                    }
                }

                @Override
                public void onClickHotelTab(ProductDetail.HotelInfoBean hotelInfoBean) {
                    if (!hotelInfoBean.isSelected) {
                        adapter.curHotelBannerPosition = 0;
                        adapter.productAdapterListener.onClickHotelTab(hotelInfoBean);
                    }
                }
            });
            tabRv.setLayoutManager(new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false));
            tabRv.setAdapter(tabAdapter);

        }

    }

    static class FlightInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.go_or_back_icon)
        ImageView goOrBackIcon;
        @BindView(R.id.day_tv)
        TextView dayTv;
        @BindView(R.id.airline_number_tv)
        TextView airlineNumberTv;
        @BindView(R.id.right_arrow_iv)
        ImageView rightArrowIv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.cross_days_tv)
        TextView crossDaysTv;
        @BindView(R.id.start_airport_tv)
        TextView startAirportTv;
        @BindView(R.id.end_airport_tv)
        TextView endAirportTv;
        @BindView(R.id.stop_tv)
        TextView stopTv;
        @BindView(R.id.stop_city_tv)
        TextView stopCityTv;

        FlightInfoViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both time views use a font from the app's assets, loaded once per holder; the file
            // must exist in assets or createFromAsset fails.
            startTimeTv.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
            endTimeTv.setTypeface(Typeface.createFromAsset(adapter.activity.getAssets(), "fonts/DINMittelschrift-Alternate.otf"));
        }
    }

    static class ContactUsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_service_cv)
        CardView onlineServiceCv;
        @BindView(R.id.phone_service_cv)
        CardView phoneServiceCv;

        /**
         * Request code for the call permission prompt; the result goes to the activity, not to
         * this holder.
         */
        private final int REQUEST_CODE = 4097;

        ContactUsViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            onlineServiceCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Online service is handed off to M7Utils.contactCustomerService with the
                    // activity.
                    M7Utils.contactCustomerService(adapter.activity);
                }
            });

            phoneServiceCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without CALL_PHONE the tap only deals with permission. If the user has
                    // already declined once, shouldShowRequestPermissionRationale is true and the
                    // app settings page opens. Otherwise the system prompt is shown. Either way,
                    // the user taps again to get the number list.
                    if (ContextCompat.checkSelfPermission(adapter.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(adapter.activity, "android.permission.CALL_PHONE")) {
                            Toast.makeText(adapter.activity, "请授权！", Toast.LENGTH_LONG).show();
                            //跳转到应用详情页手动授权
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", adapter.activity.getPackageName(), null));
                            adapter.activity.startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(adapter.activity,
                                    new String[]{"android.permission.CALL_PHONE"}, REQUEST_CODE);
                        }
                    } else {
                        // The dialog lists two labelled numbers. The tapped label is compared with
                        // the first entry's text to choose the tel: URI, so the label text and
                        // that comparison must change together.
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                        builder.setTitle("联系悦行");
                        String[] phones = {"国内：400-555-0100", "国外：0086-0555-0100-200"};
                        builder.setItems(phones, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent callIntent = new Intent();
                                callIntent.setAction("android.intent.action.CALL");
                                if (phones[which].equals("国内：400-555-0100")) {
                                    callIntent.setData(Uri.parse("tel:4005550100"));
                                } else {
                                    callIntent.setData(Uri.parse("tel:008605550100200"));
                                }
                                // Checked again because ACTION_CALL needs CALL_PHONE and the
                                // permission can change while the dialog is open; without it the
                                // tap does nothing.
                                if (ActivityCompat.checkSelfPermission(adapter.activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                                    adapter.activity.startActivity(callIntent);
                                }
                            }
                        });
                        builder.show();
                    }
                }
            });
        }
    }

    private void onBindRelatedProductViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelatedProductViewHolder viewHolder = (RelatedProductViewHolder) holder;
        ProductDetail.RelatedProduct relatedProduct = (ProductDetail.RelatedProduct) dataList.get(position);

        // The left cell gets 20 dp outside and 5 dp inside, the right cell the mirror. Each cell
        // then has screen/2 - 25 dp of content, which equals groupProductImageWidth.
        if (relatedProduct.isLeft) {
            viewHolder.parentLl.setPadding(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 5), 0);
        } else {
            viewHolder.parentLl.setPadding(DensityUtil.dp2px(activity, 5), 0, DensityUtil.dp2px(activity, 20), 0);
        }

        // Rows on the last line hide their divider.
        if (relatedProduct.isLastLine) {
            viewHolder.dividingLine.setVisibility(View.GONE);
        } else {
            viewHolder.dividingLine.setVisibility(View.VISIBLE);
        }
        // Without an image URL, any pending Glide load into this recycled view is cancelled before
        // the placeholder is set, so an old request cannot overwrite it later.
        if (relatedProduct.image_url != null) {
            String imgUrl = relatedProduct.image_url + "?imageView2/1/w/" + groupProductImageWidth + "/h/" + groupProductImageHeight;
            GlideApp.with(activity)
                    .load(imgUrl)
                    .override(groupProductImageWidth, groupProductImageHeight)
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder_bg)
                    .transforms(new RoundedCorners
                            (DensityUtil.dp2px(activity, 2)))
                    .into(viewHolder.productIv);
        } else {
            GlideApp.with(activity).clear(viewHolder.productIv);
            viewHolder.productIv.setImageResource(R.mipmap.placeholder_bg);
        }


        // Finds the row whose typeId equals the product's type; the loop does not stop early, so
        // the last match wins.
        ProductType productType = null;
        for (ProductType type : viewHolder.productTypes) {
            if (TextUtils.equals(type.typeId, relatedProduct.type)) {
                productType = type;
            }
        }

        int count = 0;

        if (productType != null) {
            StringBuilder tagName = new StringBuilder();
            // Keeps at most two tags, each followed by a space, and skips "热门推荐". ["A", "热门推荐",
            // "B", "C"] gives "A B ".
            if (relatedProduct.in_tags != null && relatedProduct.in_tags.size() > 0) {
                for (ProductDetail.TagsBean.TagBean tagBean : relatedProduct.in_tags) {
                    if (!TextUtils.equals(tagBean.name, "热门推荐")) {
                        tagName.append(tagBean.name).append(" ");
                        count++;
                        if (count == 2) {
                            break;
                        }
                    }
                }
            }

            String typeNameContent;
            // The type name gets a "·" separator only when tags follow it.
            if (TextUtils.isEmpty(tagName)) {
                typeNameContent = productType.typeName;
            } else {
                typeNameContent = productType.typeName + "·";
            }

            viewHolder.typeNameTv.setText(typeNameContent);
            // fontColor is stored without "#", so "20C5AE" becomes "#20C5AE" for Color.parseColor.
            viewHolder.typeNameTv.setTextColor(Color.parseColor("#" + productType.fontColor));
            viewHolder.tagNameTv.setText(tagName.toString());
        } else {
            StringBuilder tagName = new StringBuilder();

            if (relatedProduct.in_tags != null && relatedProduct.in_tags.size() > 0) {
                for (ProductDetail.TagsBean.TagBean tagBean : relatedProduct.in_tags) {
                    if (!TextUtils.equals(tagBean.name, "热门推荐")) {
                        tagName.append(tagBean.name).append(" ");
                        count++;
                        if (count == 2) {
                            break;
                        }
                    }
                }
            }

            viewHolder.tagNameTv.setText(tagName.toString());
        }

        viewHolder.productNameTv.setText(relatedProduct.name);

        // show_prices must be non-null; the price is shown with a "¥" prefix.
        String priceContent = "¥" + relatedProduct.show_prices.price;
        String origPriceContent;

        // orig_price must be a number such as "12.5", because parseDouble throws on an empty
        // string. Zero leaves the struck-through original price blank.
        if (Double.parseDouble(relatedProduct.show_prices.orig_price) != 0) {
            origPriceContent = "¥" + relatedProduct.show_prices.orig_price;
        } else {
            origPriceContent = "";
        }

        viewHolder.priceTv.setText(priceContent);
        viewHolder.orgPriceTv.setText(origPriceContent);
    }

    /**
     * Related product grid cell: half the screen wide, with a thumbnail and a type and tag line. A
     * tap opens that product's page.
     */
    static class RelatedProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.tag_name_tv)
        TextView tagNameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.org_price_tv)
        TextView orgPriceTv;
        @BindView(R.id.dividing_line)
        View dividingLine;
        @BindView(R.id.parent_ll)
        LinearLayout parentLl;

        /**
         * Type table parsed from the JSON string below once per holder, then searched on every
         * bind.
         */
        private List<ProductType> productTypes;
        /**
         * One ProductDetailInfo is reused for every tap on this holder, so its fields are
         * overwritten and its tag list cleared each time.
         */
        private ProductDetailInfo productDetailInfo;
        RelatedProductViewHolder(View itemView, ProductDetailRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fixes the cell at half the screen width, matching the 1-of-2 span this row gets in a
            // grid.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = adapter.screenWidth / 2;
            itemView.setLayoutParams(lp);

            ViewGroup.LayoutParams iconLp = productIv.getLayoutParams();
            iconLp.width = adapter.groupProductImageWidth;
            iconLp.height = adapter.groupProductImageHeight;
            productIv.setLayoutParams(iconLp);



            // The original price paint gets strike-through once at creation.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Each entry maps a typeId string to a display name, a hex text color without "#" and
            // a category; fastjson parses the list into ProductType objects.
            String employeeJsonStr = "[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]";

            productTypes = JSON.parseArray(employeeJsonStr, ProductType.class);
            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();

            // The product is looked up from the current adapter position at tap time, not from the
            // bind, so a moved row opens the right product.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ProductDetail.RelatedProduct relatedProduct = (ProductDetail.RelatedProduct) adapter.dataList.get(getAdapterPosition());
                    // The small header URL asks for the same width and height as the grid
                    // thumbnail.
                    String headerImgUrl = relatedProduct.image_url + "?imageView2/1/w/" + adapter.groupProductImageWidth + "/h/" + adapter.groupProductImageHeight;
                    productDetailInfo.product_id = relatedProduct.product_id;
                    productDetailInfo.name = relatedProduct.name;
                    productDetailInfo.head_img_url = relatedProduct.image_url;

                    productDetailInfo.small_head_img_url = headerImgUrl;
                    productDetailInfo.price = relatedProduct.show_prices.price;
                    productDetailInfo.orig_price = relatedProduct.show_prices.orig_price;


                    // Cleared first because the object is reused; tags are copied without "热门推荐"
                    // and with no count limit, unlike the two shown in the cell.
                    productDetailInfo.tags.clear();
                    if (relatedProduct.in_tags != null && relatedProduct.in_tags.size() > 0) {
                        for (ProductDetail.TagsBean.TagBean tagBean : relatedProduct.in_tags) {
                            if (!TextUtils.equals(tagBean.name, "热门推荐")) {
                                productDetailInfo.tags.add(tagBean.name);
                            }
                        }
                    }

                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", relatedProduct.product_id);
                    intent.putExtra("product_info", productDetailInfo);

                    // On Lollipop and above the thumbnail becomes a shared element. Its transition
                    // name is the product_header string plus product_id, so each product gets a
                    // distinct name, and it is set on the view before the options are built.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String transition_name = adapter.activity.getResources().getString(R.string.product_header) + relatedProduct.product_id;
                        productIv.setTransitionName(transition_name);
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation
                                (adapter.activity,productIv, transition_name);

                        adapter.activity.startActivity(intent, options.toBundle());
                    } else {
                        adapter.activity.startActivity(intent);
                    }

                }
            });
        }
    }









    /**
     * Creates an ImageView for each URL when constructed or on notifyImgs, reports a very large
     * page count so the pager appears endless, and maps each page to a view by position modulo the
     * number of views.
     */
    static class BannerVpAdapter extends PagerAdapter {
        /**
         * Owned by this adapter; instantiateItem hands out these same objects again and again
         * instead of creating views per page.
         */
        private List<ImageView> imageViews = new ArrayList<>();

        private List<String> images;
        private int imagesWidth;
        private int imagesHeight;
        private Activity activity;
        private ProductDetailRvAdapter adapter;
        private int type;

        /**
         * Values for the constructor's type argument: product images report the first load, hotel
         * images do not.
         */
        public final int TYPE_PRODUCT_IMG = 1;
        public final int TYPE_HOTEL_IMG = 2;

        BannerVpAdapter(List<String> images, Activity activity, ProductDetailRvAdapter adapter, int type) {
            this.activity = activity;
            this.adapter = adapter;
            this.type = type;

            // Every image is requested at 720 x 540 whatever the screen size; FIT_XY then
            // stretches it to the view.
            imagesWidth = 720;
            imagesHeight = imagesWidth / 4 * 3;

            this.images = images;
            initImgs();
        }

        /**
         * Replaces the URL list and rebuilds all views. The caller must call notifyDataSetChanged
         * afterwards, as the hotel bind does, so the pager drops the old views.
         */
        public void notifyImgs(List<String> images) {
            this.images = images;
            imageViews.clear();


            initImgs();
        }


        public void initImgs() {
            // Appends to imageViews without clearing it, which the repeat pass at the end of this
            // method relies on.
            for (int i = 0; i < images.size(); i++) {
                String imageUrl = images.get(i);

                final ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(imagesWidth, imagesHeight));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = imageUrl + "?imageView2/1/w/" + imagesWidth + "/h/" + imagesHeight;

                // Only the first product image goes through a SimpleTarget: once its drawable is
                // set, the listener hears onFirstImgLoad. The other images load straight into
                // their views.
                if (type == TYPE_PRODUCT_IMG) {
                    if (i == 0) {
                        GlideApp.with(activity)
                                .load(url)
                                .override(imagesWidth, imagesHeight)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                                        imageView.setImageDrawable(resource);
                                        adapter.productAdapterListener.onFirstImgLoad();
                                    }

                                });

                    } else {
                        GlideApp.with(activity)
                                .load(url)
                                .override(imagesWidth, imagesHeight)
                                .into(imageView);
                    }
                } else {
                    GlideApp.with(activity)
                            .load(url)
                            .override(imagesWidth, imagesHeight)
                            .into(imageView);
                }


                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The view is added even before its image arrives; Glide fills it in when the load
                // completes.
                imageViews.add(imageView);
            }

            //不足4张时再重复添加一遍
            if (imageViews.size() > 1 && imageViews.size() < 4) {
                // The recursive call appends one more full pass: n = 2 gives 2 then 4 views, n = 3
                // gives 3 then 6, and n = 1 adds nothing. Copies keep the same order, so page %
                // size still picks the right image: for n = 3, page 16383 % 6 = 3 is the copy of
                // the first image. The current page and its neighbours then always use different
                // views.
                initImgs();
            }
        }

        @Override
        public int getCount() {
            // No list means no pages, and one image means a single page that cannot be swiped; two
            // or more get the looping count.
            if (images == null) {
                return 0;
            } else if (images.size() <= 1){
                return images.size();
            } else {
                //足够大的页数，用于循环轮播
                return Short.MAX_VALUE;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView;

            // Several pages map to the same ImageView; for example, with 4 views pages 16380 and
            // 16384 share one.
            imageView = imageViews.get(position % imageViews.size());


            // The same view can be requested for a new page before its old page is destroyed. It
            // is detached first, because adding a view that already has a parent throws
            // IllegalStateException.
            if (container.indexOfChild(imageView) >= 0) {
                container.removeView(imageView);
            }
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view only; it stays in imageViews for reuse on later pages.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager throw away and re-create every page on
            // notifyDataSetChanged, which is how a hotel gallery swap takes effect.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, so identity comparison is enough.
            return view == object;
        }
    }




}
