/*
 * Builds the scrollable pass detail page as one RecyclerView over a mixed list of Objects.
 * getItemViewType maps each entry to an ITEM ordinal: the entry is either one of the PASS_* marker
 * Strings or a data entity recognised by its runtime class. onCreateViewHolder then inflates the
 * matching layout and holder, and onBindViewHolder fills it. Several holders host their own
 * horizontal RecyclerViews (navigation tabs, product cards, recommendation cards) whose inner
 * lists belong to the holder and are refilled on each bind. Shared state is the caller's dataList
 * and navigationList, the presenter that supplies intro and Q&A data, and pixel sizes computed
 * once in the constructor.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.contract.pass.PassDetailContract;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.utils.CustomHTMLTagHandler;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.M7Utils;
import www.wantu.cn.hitour.model.http.entity.pass.CustomerReport;
import www.wantu.cn.hitour.model.http.entity.pass.DiscountGroup;
import www.wantu.cn.hitour.model.http.entity.pass.DiscountsProductGroup;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailAd;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailCustomerChat;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailData;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailDiscounts;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailIntro;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailNavigationModel;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailProducts;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailProducts.PassDetailProductsProducts;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailQa;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailTitle;
import www.wantu.cn.hitour.model.http.entity.pass.PassPackage;
import www.wantu.cn.hitour.model.http.entity.pass.ProductGroup;
import www.wantu.cn.hitour.model.http.entity.pass.WtCoupons;

import static android.Manifest.permission.CALL_PHONE;

/**
 * Adapter whose row order is exactly the order of dataList. Both lists passed in are kept by
 * reference, so the caller changes them and then calls a notify method for the page to update.
 * Click handlers in several rows cast the activity to PassDetailActivity, so this adapter is meant
 * to be hosted by that activity.
 */
public class PassDetailRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids are these constants' ordinals, so reordering or inserting a constant changes
     * every returned type. TYPE_DETAIL_TOP is 0 and TYPE_DETAIL_NAVIGATION is 1; 1 is also the
     * fallback that getItemViewType returns for unmatched entries.
     */
    public enum ITEM {
        TYPE_DETAIL_TOP,    //0
        TYPE_DETAIL_NAVIGATION,
        TYPE_DETAIL_PRODUCT_GROUP,
        TYPE_DETAIL_GIFT_TITLE,
        /**
         * The three gift rows are separate types so each can bind its own entity class
         * (DiscountsProductGroup, WtCoupons, DiscountGroup), although all three inflate the same
         * gift bag layout.
         */
        TYPE_DETAIL_GIFT_BACK_1,
        TYPE_DETAIL_GIFT_BACK_2,
        TYPE_DETAIL_GIFT_BACK_3,
        TYPE_DETAIL_LINE_WHITE_BG,
        /**
         * Separator rows carry no data; their layout alone draws them, and their holders bind no
         * fields.
         */
        TYPE_DETAIL_LINE_GRAY_BG,
        TYPE_DETAIL_RECOMMEND,
        TYPE_DETAIL_CUSTOMER_REPORT,
        TYPE_DETAIL_CUSTOMER_CHAT,
        TYPE_DETAIL_SERVICE_TITLE,
        /**
         * Used for PassDetailAd entries, which are drawn as numbered service-info items, not for
         * the service contact block (TYPE_DETAIL_SERVICE).
         */
        TYPE_DETAIL_SERVICE_INFO,
        TYPE_DETAIL_USE_INFO_TITLE,
        TYPE_DETAIL_USE_INFO,
        TYPE_DETAIL_QA,
        TYPE_DETAIL_SERVICE,
        TYPE_DETAIL_FOOTER,
        TYPE_DETAIL_CUSTOMER_CHAT_TITLE,
        TYPE_DETAIL_NULL_FOOTER,
        /**
         * PassPackage entries; drawn with the same ticket-list layout as TYPE_DETAIL_PRODUCT_GROUP
         * but bound by a separate holder and branch.
         */
        TYPE_DETAIL_ASIA_PRODUCT
    }

    /**
     * Page rows in display order. Each element is either one of the marker Strings below or an
     * entity whose class selects the row type; anything else falls back to a navigation row.
     */
    private List<Object> dataList;
    /**
     * Tab models for the navigation row; they are copied into that row's own inner list every time
     * the row is bound.
     */
    private List<PassDetailNavigationModel> navigationList;
    /**
     * Receives the index of a tapped navigation tab. It has to be set before a tab can be tapped,
     * because the tab handler calls it directly.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used for pixel conversion, Glide requests, starting activities and permission checks, and as
     * the Context for inner adapters built by the holders.
     */
    private Activity activity;
    /**
     * Supplies the recommendation cards, their price and the Q&A list at bind time; those rows
     * read nothing from dataList apart from their marker.
     */
    private PassDetailContract.Presenter presenter;
    /**
     * 525dp converted to pixels once at construction.
     */
    private int passTopImageHeight;
    private int passHeight;
    /**
     * Screen width in pixels; the recommendation snap treats one recommendation card as this wide.
     */
    private int passWidth;
    /**
     * Width of one product card in pixels: half of the screen width after 40dp is taken off. The
     * product snap logic uses it as the card step.
     */
    private int cardWidth;
    /**
     * 15dp in pixels, computed once.
     */
    private int passIconSize;

    /**
     * Side length in pixels for the report avatar; used both in the image URL parameters and as
     * Glide's override size.
     */
    private int customerImageSize;
    /**
     * Side length in pixels for chat avatars, used the same way as customerImageSize.
     */
    private int customerChatImageSize;

    /**
     * Marker strings put into dataList to ask for rows that carry no data of their own.
     * getItemViewType switches on their values, so the caller must use these constants.
     */
    public static final String PASS_DETAIL_NAVIGATION = "passDetailNavigation";
    public static final String PASS_DETAIL_SERVICE = "passDetailService";
    public static final String PASS_DETAIL_USE_TITLE = "passDetailUseTitle";
    public static final String PASS_DETAIL_SERVICE_TITLE = "passDetailServiceTitle";
    public static final String PASS_DETAIL_LINE_WHITE_BG = "passDetailLineWhiteBg";
    public static final String PASS_DETAIL_LINE_GRAY_BG = "passDetailLineGrayBg";
    public static final String PASS_DETAIL_RECOMMEND = "passDetailRecommend";
    public static final String PASS_DETAIL_QA = "passDetailQa";
    public static final String PASS_DETAIL_CUSTOMER_CHAT_TITLE = "passDetailCustomerChatTile";
    public static final String PASS_DETAIL_NULL_FOOTER = "passDetailNullFooter";
    /**
     * Marker for the logo footer row; TYPE_DETAIL_NULL_FOOTER uses the separate marker above.
     */
    public static final String PASS_FOOTER = "footer";

    /**
     * All pixel sizes are derived here once from the activity's screen metrics and dp conversion;
     * later size changes are not picked up by an existing adapter.
     */
    public PassDetailRecyclerViewAdapter(Activity activity, List<Object> dataList, PassDetailContract.Presenter presenter, List<PassDetailNavigationModel> navigationList) {
        this.activity = activity;
        this.dataList = dataList;
        this.presenter = presenter;
        this.navigationList = navigationList;
        this.passWidth = DensityUtil.getScreenWidth(activity);
        this.passHeight = DensityUtil.getScreenHeight(activity);
        this.passTopImageHeight = DensityUtil.dp2px(activity, 525);
        // Example at density 3 on a 1080px-wide screen: 40dp is 120px, so cardWidth = (1080 − 120)
        // / 2 = 480px.
        this.cardWidth = (DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 40)) / 2;
        this.passIconSize = DensityUtil.dp2px(activity, 15);

        // At density 3, 125dp gives 375px, and chat avatars get 40dp = 120px.
        this.customerImageSize = DensityUtil.dp2px(activity, 125);

        this.customerChatImageSize = DensityUtil.dp2px(activity, 40);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof String) {
            switch ((String) dataList.get(position)) {
                case PASS_DETAIL_NAVIGATION:
                    return ITEM.TYPE_DETAIL_NAVIGATION.ordinal();
                case PASS_DETAIL_SERVICE:
                    return ITEM.TYPE_DETAIL_SERVICE.ordinal();
                case PASS_DETAIL_USE_TITLE:
                    return ITEM.TYPE_DETAIL_USE_INFO_TITLE.ordinal();
                case PASS_DETAIL_SERVICE_TITLE:
                    return ITEM.TYPE_DETAIL_SERVICE_TITLE.ordinal();
                case PASS_DETAIL_LINE_WHITE_BG:
                    return ITEM.TYPE_DETAIL_LINE_WHITE_BG.ordinal();
                case PASS_DETAIL_LINE_GRAY_BG:
                    return ITEM.TYPE_DETAIL_LINE_GRAY_BG.ordinal();
                case PASS_DETAIL_RECOMMEND:
                    return ITEM.TYPE_DETAIL_RECOMMEND.ordinal();
                case PASS_DETAIL_QA:
                    return ITEM.TYPE_DETAIL_QA.ordinal();
                case PASS_FOOTER:
                    return ITEM.TYPE_DETAIL_FOOTER.ordinal();
                case PASS_DETAIL_CUSTOMER_CHAT_TITLE:
                    return ITEM.TYPE_DETAIL_CUSTOMER_CHAT_TITLE.ordinal();
                case PASS_DETAIL_NULL_FOOTER:
                    return ITEM.TYPE_DETAIL_NULL_FOOTER.ordinal();
            }
        }

        // Each instanceof test reads dataList.get(position) again; the list must not change while
        // the RecyclerView is asking for types.
        if (dataList.get(position) instanceof PassDetailTitle) {
            return ITEM.TYPE_DETAIL_TOP.ordinal();
        } else if (dataList.get(position) instanceof ProductGroup) {
            return ITEM.TYPE_DETAIL_PRODUCT_GROUP.ordinal();
        } else if (dataList.get(position) instanceof PassDetailDiscounts) {
            return ITEM.TYPE_DETAIL_GIFT_TITLE.ordinal();
        } else if (dataList.get(position) instanceof DiscountsProductGroup) {
            return ITEM.TYPE_DETAIL_GIFT_BACK_1.ordinal();
        } else if (dataList.get(position) instanceof WtCoupons) {
            return ITEM.TYPE_DETAIL_GIFT_BACK_2.ordinal();
        } else if (dataList.get(position) instanceof DiscountGroup) {
            return ITEM.TYPE_DETAIL_GIFT_BACK_3.ordinal();
        } else if (dataList.get(position) instanceof PassDetailAd) {
            // PassDetailAd maps to the numbered service-info row, which shows num, title and
            // brief.
            return ITEM.TYPE_DETAIL_SERVICE_INFO.ordinal();
        } else if (dataList.get(position) instanceof CustomerReport) {
            return ITEM.TYPE_DETAIL_CUSTOMER_REPORT.ordinal();
        } else if (dataList.get(position) instanceof PassDetailCustomerChat) {
            return ITEM.TYPE_DETAIL_CUSTOMER_CHAT.ordinal();
        } else if (dataList.get(position) instanceof PassDetailData.PassDetailHowToUse) {
            return ITEM.TYPE_DETAIL_USE_INFO.ordinal();
        } else if (dataList.get(position) instanceof PassPackage) {
            // Asia packages get their own type so that onBindViewHolder reads the PassPackage
            // directly instead of a ProductGroup's first package.
            return ITEM.TYPE_DETAIL_ASIA_PRODUCT.ordinal();
        }
        // 1 is TYPE_DETAIL_NAVIGATION.ordinal(), so any unmatched entry is built and bound as a
        // navigation row using navigationList.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM.TYPE_DETAIL_TOP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_top_item, parent, false);
            return new TopPassHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_NAVIGATION.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_navigation_item, parent, false);
            // The navigation holder creates its inner adapter once here; later binds only refill
            // that adapter's list.
            return new PassDetailNavigationHolder(view, this);
        }

        if (viewType == ITEM.TYPE_DETAIL_PRODUCT_GROUP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_ticket_list, parent, false);
            // Product holders create their tab and card adapters in the constructor, so binds
            // never replace adapters and only refill the lists behind them.
            return new PassDetailProductHolder(view, this);
        }

        if (viewType == ITEM.TYPE_DETAIL_GIFT_TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_white_bg_title_item, parent, false);
            return new PassDetailGiftTitleViewHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_GIFT_BACK_1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_gift_bag_item, parent, false);
            return new PassDetailGiftProductOneViewHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_GIFT_BACK_2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_gift_bag_item, parent, false);
            return new PassDetailGiftProductTwoViewHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_GIFT_BACK_3.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_gift_bag_item, parent, false);
            return new PassDetailGiftProductThreeViewHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_LINE_WHITE_BG.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_line_white_bg_item, parent, false);
            return new PassDetailLineWhiteBgHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_RECOMMEND.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_recommend_item, parent, false);
            return new PassDetailRecommendHolder(view, this);
        }

        if (viewType == ITEM.TYPE_DETAIL_CUSTOMER_REPORT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_experience_item, parent, false);
            return new PassDetailExperienceHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_CUSTOMER_CHAT_TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_use_info_title_item, parent, false);
            // The customer chat title reuses the use-info title layout; only the text set at bind
            // time tells it apart.
            return new CustomerTitleHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_CUSTOMER_CHAT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_customer_chat_item, parent, false);
            return new PassDetailCustomerChatHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_SERVICE_TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_use_info_title_item, parent, false);
            return new PassDetailServiceTitleViewHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_SERVICE_INFO.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_info_item, parent, false);
            return new PassDetailServiceInfoHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_USE_INFO_TITLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_use_info_title_item, parent, false);
            return new PassDetailUseInfoTitleHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_USE_INFO.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_use_info_item, parent, false);
            return new PassDetailUseInfoHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_QA.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_qa_item, parent, false);
            return new PassDetailQaHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_SERVICE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_service_item, parent, false);
            return new PassDetailServiceHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_LINE_GRAY_BG.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_gary_bg_line_item, parent, false);
            return new PassDetailLineGrayBgHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_FOOTER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wantu_footer_logo_item, parent, false);
            return new PassFooterHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_NULL_FOOTER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_null_item, parent, false);
            return new PassFooterNullHolder(view);
        }

        if (viewType == ITEM.TYPE_DETAIL_ASIA_PRODUCT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_ticket_list, parent, false);
            // Same layout and holder structure as the product group row, but a distinct holder
            // class so onBindViewHolder can tell the two data shapes apart.
            return new PassDetailAsiaProductHolder(view, this);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof TopPassHolder) { // 顶部pass头
            TopPassHolder topPassHolder = (TopPassHolder) holder;
            // The cast depends on getItemViewType having mapped this position to TYPE_DETAIL_TOP,
            // which it does only for PassDetailTitle.
            PassDetailTitle passDetailTitle = (PassDetailTitle) dataList.get(i);

            topPassHolder.passDetailTitle.setText(passDetailTitle.title);
            // The brief is parsed as HTML. The custom tag handler, which Html calls for tags it
            // does not know, is given the brief view's own text colors.
            topPassHolder.passDetailBrief.setText(Html.fromHtml(passDetailTitle.brief, null, new CustomHTMLTagHandler(this.activity, topPassHolder.passDetailBrief.getTextColors())));
            // Cleared first because a recycled holder still holds the info rows added by its
            // previous bind.
            topPassHolder.infoLl.removeAllViews();
            for (int j = 0; j < passDetailTitle.info.size(); j++) {
                // Inflated without a parent, so the layout params of the item's root element are
                // not applied; infoLl uses its default params when addView runs.
                @SuppressLint("InflateParams") View topPassInfoView = LayoutInflater.from(topPassHolder.infoLl.getContext()).inflate(R.layout.pass_detail_top_info, null);

                ImageView infoIconIv = topPassInfoView.findViewById(R.id.info_icon_iv);
                TextView infoTv = topPassInfoView.findViewById(R.id.info_tv);

                // Each icon is a string decoded by stringToBitmap. If decoding fails, a null
                // bitmap is set and the icon stays empty while the text still shows.
                infoIconIv.setImageBitmap(stringToBitmap(passDetailTitle.info.get(j).icon));
                // The info text uses the brief view's text colors for the tag handler, not the
                // colors of infoTv.
                infoTv.setText(Html.fromHtml(passDetailTitle.info.get(j).text, null, new CustomHTMLTagHandler(this.activity, topPassHolder.passDetailBrief.getTextColors())));
                topPassHolder.infoLl.addView(topPassInfoView);
            }
        } else if (holder instanceof PassDetailNavigationHolder) {

            final PassDetailNavigationHolder itemHolder = (PassDetailNavigationHolder) holder;
            // This inner list is the same instance the inner adapter was built with, so it is
            // refilled in place and then notified rather than swapped.
            itemHolder.navigationList.clear();
            itemHolder.navigationList.addAll(navigationList);
            itemHolder.navigationAdapter.notifyDataSetChanged();

            // Setting the listener on every bind replaces the one from the holder's previous bind.
            itemHolder.navigationAdapter.setOnItemClickListener(new PassDetailNavigationRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The outer listener is called first with the tab index; the inner adapter's
                    // tag is then set to 0.
                    mOnItemClickListener.onClick(position);
                    itemHolder.navigationAdapter.setTag(0);
                }
            });

        } else if (holder instanceof PassDetailProductHolder) {
            final PassDetailProductHolder itemHolder = (PassDetailProductHolder) holder;
            // Only packageData.get(0) is read, so the group must hold at least one package. Its
            // products are sections, and each section's inner products list becomes a run of
            // cards.
            final ProductGroup data = (ProductGroup) dataList.get(i);

            // The row title is the first package's name.
            itemHolder.productTitle.setText(data.packageData.get(0).name);
            itemHolder.productList.clear();
            // One tab name per section, added even when a section has no products, so tab index j
            // always equals section index j; the click handler and scroll listener depend on this.
            List<String> productTitleList = new ArrayList<>();
            // Distinct product type values in first-seen order. Example: types A, B, A across the
            // cards give [A, B], so setTitleType receives 2.
            List<String> productImageTitle = new ArrayList<>();

            for (int j = 0; j < data.packageData.get(0).products.size(); j++) {
                PassDetailProducts passDetailProducts = data.packageData.get(0).products.get(j);

                productTitleList.add(passDetailProducts.name);
                // Sections with a null product list still get a tab but add no cards and no types.
                if (passDetailProducts.products != null) {
                    for (int k = 0; k < passDetailProducts.products.size(); k++) {
                        if (!productImageTitle.contains(passDetailProducts.products.get(k).type)) {
                            productImageTitle.add(passDetailProducts.products.get(k).type);
                        }
                    }

                    for (int k = 0; k < passDetailProducts.products.size(); k++) {
                        // Each card is given its group id, web title and its index within its own
                        // section, not within the flattened list. These fields are written on the
                        // shared entity objects, so a rebind writes the same values again.
                        passDetailProducts.products.get(k).product_group_id = data.group_id;
                        passDetailProducts.products.get(k).webTitle = data.packageData.get(0).webViewTitle;
                        passDetailProducts.products.get(k).position = k;
                        itemHolder.productList.add(passDetailProducts.products.get(k));
                    }
                    // Called once for each non-empty section, but every call passes the same
                    // package's show_type.
                    itemHolder.productAdapter.setShowType(data.packageData.get(0).show_type);
                }
            }

            // Only the number of distinct types reaches the card adapter, not the types
            // themselves.
            itemHolder.productAdapter.setTitleType(productImageTitle.size());

            itemHolder.navigationList.clear();
            itemHolder.navigationList.addAll(productTitleList);
            // Both inner adapters are notified after both lists have been refilled, so tabs and
            // cards are redrawn together.
            itemHolder.productRecyclerViewAdapter.notifyDataSetChanged();
            itemHolder.productAdapter.notifyDataSetChanged();

            // The "all" control goes through the presenter field of the host activity, so it needs
            // the activity to be a PassDetailActivity.
            itemHolder.allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PassDetailActivity) activity).presenter.showAllProducts();
                }
            });

            itemHolder.productRecyclerViewAdapter.setOnItemClickListener(new PassDetailProductTitleRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The first card of section p sits at the sum of the card counts of sections 0
                    // to p−1, with null sections counting 0. Tab 0 is handled directly as position
                    // 0.
                    if (position == 0) {
                        itemHolder.linearLayoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        int scrollPosition = 0;
                        for (int k = 0; k < position; k++) {
                            // Example: card counts 3, null and 2; tapping tab 2 gives 3 + 0 = 3,
                            // so card 3 (the first card of section 2) is scrolled to the left edge
                            // with offset 0.
                            scrollPosition = scrollPosition + (data.packageData.get(0).products.get(k).products == null ? 0 : data.packageData.get(0).products.get(k).products.size());
                        }
                        itemHolder.linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                    }
                }
            });

            // Clearing first stops each rebind from adding one more listener to the same inner
            // RecyclerView.
            itemHolder.productRv.clearOnScrollListeners();
            itemHolder.productRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Only a user drag sets the flag. Scrolls started by smoothScrollBy or by a
                    // tab tap leave it false, so the snap below does not set off another snap when
                    // its own scroll comes to rest.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        itemHolder.scrollByHand = true;
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (itemHolder.scrollByHand) {
                            // getX of the first attached child is its left edge relative to the
                            // list; it is 0 or negative once the list is scrolled.
                            View view = recyclerView.getChildAt(0);
                            float firstItemOffset = view.getX();
                            // Snap to the nearest card. Example at density 3 with cardWidth 480: a
                            // first card at x = −300 is more than half hidden, so the list scrolls
                            // forward 480 − 300 − 30 = 150px. At x = −100 it scrolls by −100 − 45
                            // = −145px, back toward the current card.
                            if (-firstItemOffset > cardWidth / 2) {
                                recyclerView.smoothScrollBy(cardWidth + (int) firstItemOffset - DensityUtil.dp2px(activity, 10), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) firstItemOffset - DensityUtil.dp2px(activity, 15), 0);
                            }
                            // Reset so that only the next user drag triggers another snap.
                            itemHolder.scrollByHand = false;
                        }
                    }

                    // The visible range decides which section tab is highlighted; this runs on
                    // every scroll state change, not only when the list is idle.
                    int firstItemPosition = itemHolder.linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = itemHolder.linearLayoutManager.findLastVisibleItemPosition();

                    // At the very start, when positions 0 to 2 are visible, the first tab is
                    // selected and the section search below is skipped.
                    if (firstItemPosition == 0) {
                        int offsetPosition = lastItemPosition - firstItemPosition;
                        if (offsetPosition == 2) {
                            itemHolder.productRecyclerViewAdapter.setTag(0);
                            itemHolder.productRecyclerViewAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // Otherwise the section that contains the card after the first visible one is
                    // selected. contains uses the entities' equals. The loop does not stop at a
                    // match, so if several sections hold an equal card, the last one wins.
                    for (int j = 0; j < data.packageData.get(0).products.size(); j++) {
                        // The size check keeps the look-ahead index inside productList when the
                        // last card is the first one visible.
                        if (firstItemPosition + 1 < itemHolder.productList.size() && data.packageData.get(0).products.get(j).products != null && data.packageData.get(0).products.get(j).products.contains(itemHolder.productList.get(firstItemPosition + 1))) {
                            itemHolder.productRecyclerViewAdapter.setTag(j);
                            itemHolder.productRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

        } else if (holder instanceof PassDetailGiftTitleViewHolder) {
            PassDetailGiftTitleViewHolder giftTitleViewHolder = (PassDetailGiftTitleViewHolder) holder;
            PassDetailDiscounts data = (PassDetailDiscounts) dataList.get(i);
            // The discount heading shows only the entity's title.
            giftTitleViewHolder.title.setText(data.title);

        } else if (holder instanceof PassDetailGiftProductOneViewHolder) {
            PassDetailGiftProductOneViewHolder passDetailGiftProductOneViewHolder = (PassDetailGiftProductOneViewHolder) holder;
            final DiscountsProductGroup data = (DiscountsProductGroup) dataList.get(i);
            // isMore rows show the group title and the first package's product_num. Other rows
            // take the name and brief of the first card in the first section of the first package,
            // so those nested lists must not be empty.
            if (data.isMore) {
                passDetailGiftProductOneViewHolder.titleTv.setText(data.title);
                passDetailGiftProductOneViewHolder.briefTv.setText(data.packageData.get(0).product_num);
            } else {
                passDetailGiftProductOneViewHolder.titleTv.setText(data.packageData.get(0).products.get(0).products.get(0).product_name);
                passDetailGiftProductOneViewHolder.briefTv.setText(data.packageData.get(0).products.get(0).products.get(0).brief);
            }
            passDetailGiftProductOneViewHolder.imageTitle.setImageDrawable(activity.getResources().getDrawable(R.mipmap.gift_one));
            // The web page address is fixed except for group_id. A tap passes it as "url",
            // together with the first package's name as "title", to the in-app WebViewActivity.
            final String url = "https://www.app-host.example/m/bolo/swipe_list/product/" + data.group_id + "/page/0";
            passDetailGiftProductOneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("title", data.packageData.get(0).name);
                    intent.putExtra("url", url);
                    intent.setClass(activity, WebViewActivity.class);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof PassDetailGiftProductTwoViewHolder) {
            PassDetailGiftProductTwoViewHolder passDetailGiftProductTwoViewHolder = (PassDetailGiftProductTwoViewHolder) holder;
            // Coupon row: title and brief come from WtCoupons, and a tap opens the coupons view
            // through the host's presenter.
            final WtCoupons data = (WtCoupons) dataList.get(i);
            passDetailGiftProductTwoViewHolder.titleTv.setText(data.title);
            passDetailGiftProductTwoViewHolder.briefTv.setText(data.brief);

            passDetailGiftProductTwoViewHolder.imageTitle.setImageDrawable(activity.getResources().getDrawable(R.mipmap.gift_tow));

            passDetailGiftProductTwoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PassDetailActivity) activity).presenter.showCoupons();
                }
            });
        } else if (holder instanceof PassDetailGiftProductThreeViewHolder) {
            PassDetailGiftProductThreeViewHolder passDetailGiftProductThreeViewHolder = (PassDetailGiftProductThreeViewHolder) holder;
            // Merchant discount row: a tap asks the host's presenter to show merchant discounts.
            final DiscountGroup data = (DiscountGroup) dataList.get(i);
            passDetailGiftProductThreeViewHolder.titleTv.setText(data.title);
            passDetailGiftProductThreeViewHolder.briefTv.setText(data.brief);

            passDetailGiftProductThreeViewHolder.imageTitle.setImageDrawable(activity.getResources().getDrawable(R.mipmap.gift_three));

            passDetailGiftProductThreeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PassDetailActivity) activity).presenter.showMerchantDiscounts();
                }
            });
        } else if (holder instanceof PassDetailRecommendHolder) {
            final PassDetailRecommendHolder itemHolder = (PassDetailRecommendHolder) holder;

            // The heading text is fixed; this row's content comes from the presenter, and the
            // marker String in dataList only places the row.
            itemHolder.titleTv.setText("这样玩能省30%！");
            itemHolder.introList.clear();
            // The inner list is refilled in place, as in the other holders that own a list.
            itemHolder.introList.addAll(presenter.getIntroList());

            itemHolder.recommendAdapter.setPrice(presenter.getIntroPrice());
            itemHolder.recommendAdapter.notifyDataSetChanged();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 10px side margins are raw pixels, not converted from dp. One params object is
            // shared by every dot in this bind.
            layoutParams.setMargins(10, 0, 10, 0);
            // One dot per recommendation card. The array is rebuilt on each bind, and the scroll
            // listener reads itemHolder.dotViews when it runs, so it always sees the current
            // array.
            itemHolder.dotViews = new ImageView[presenter.getIntroList().size()];
            // addView
            itemHolder.recommendNavigationLl.removeAllViews();
            // getIntroList is called again for every loop check; the list must keep the size used
            // to allocate dotViews, or dotViews[j] goes out of range.
            for (int j = 0; j < presenter.getIntroList().size(); j++) {
                ImageView dotView = new ImageView(activity);
                dotView.setLayoutParams(layoutParams);
                dotView.setImageResource(R.drawable.pass_recommend_selector);
                // The first dot starts selected, matching an unscrolled list.
                if (j == 0) {
                    dotView.setSelected(true);
                } else {
                    dotView.setSelected(false);
                }
                itemHolder.dotViews[j] = dotView;
                itemHolder.recommendNavigationLl.addView(dotView);
            }

            // Cleared so that rebinding does not stack scroll listeners.
            itemHolder.recommendRv.clearOnScrollListeners();
            itemHolder.recommendRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        itemHolder.scrollByHand = true;
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (itemHolder.scrollByHand) {
                            View view = recyclerView.getChildAt(0);
                            float firstItemOffset = view.getX();
                            // A recommendation card is treated as a full screen width. Example
                            // with passWidth 1080 at density 3: a first card at x = −700 scrolls
                            // forward 1080 − 700 − 135 = 245px; at x = −200 it scrolls back by
                            // −200 − 45 = −245px.
                            if (-firstItemOffset > passWidth / 2) {
                                recyclerView.smoothScrollBy(passWidth + (int) firstItemOffset - DensityUtil.dp2px(activity, 45), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) firstItemOffset - DensityUtil.dp2px(activity, 15), 0);
                            }
                            itemHolder.scrollByHand = false;
                        }
                    }

                    int firstItemPosition = itemHolder.linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = itemHolder.linearLayoutManager.findLastVisibleItemPosition();

                    // With only cards 0 and 1 visible at the start, dot 0 is forced on.
                    if (firstItemPosition == 0) {
                        int offsetPosition = lastItemPosition - firstItemPosition;
                        if (offsetPosition == 1) {
                            for (int j = 0; j < itemHolder.dotViews.length; j++) {
                                if (j == 0) {
                                    itemHolder.dotViews[0].setSelected(true);
                                } else {
                                    itemHolder.dotViews[j].setSelected(false);
                                }
                            }
                            return;
                        }
                    }

                    // Otherwise the dot after the first visible card is lit. Example: first
                    // visible 2 lights dot 3. If firstItemPosition + 1 is past the last dot, every
                    // dot is turned off.
                    for (int j = 0; j < itemHolder.dotViews.length; j++) {
                        if (j == (firstItemPosition + 1)) {
                            itemHolder.dotViews[j].setSelected(true);
                        } else {
                            itemHolder.dotViews[j].setSelected(false);
                        }
                    }
                }
            });
        } else if (holder instanceof PassDetailExperienceHolder) {
            PassDetailExperienceHolder itemHolder = (PassDetailExperienceHolder) holder;
            final CustomerReport data = (CustomerReport) dataList.get(i);

            // Fixed section heading; the report's own title goes into nameTv.
            itemHolder.titleTv.setText("用户体验报告");

            // Resize parameters with the target pixel size are added after a '?', so data.image is
            // expected to have no query string of its own. Glide then overrides to the same square
            // size, center-crops, and rounds the corners with a radius as large as the side
            // itself.
            GlideApp.with(activity).load(data.image + "?imageView2/1/w/" + customerImageSize + "/h/" + customerImageSize)
                    .override(customerImageSize, customerImageSize)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 125)))
                    .into(itemHolder.headPortraitRv);

            itemHolder.nameTv.setText(data.title);
            itemHolder.briefTv.setText(data.brief);
            itemHolder.contentTv.setText(data.content);
            // The link opens data.url in WebViewActivity; unlike the gift row, no title extra is
            // passed.
            itemHolder.blockMore.setText("查看报告使用详情");
            itemHolder.blockMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("url", data.url);
                    intent.setClass(activity, WebViewActivity.class);
                    activity.startActivity(intent);
                }
            });

        } else if (holder instanceof PassDetailCustomerChatHolder) {
            PassDetailCustomerChatHolder itemHolder = (PassDetailCustomerChatHolder) holder;
            final PassDetailCustomerChat data = (PassDetailCustomerChat) dataList.get(i);

            itemHolder.nameTv.setText(data.name);
            itemHolder.textTv.setText(data.text);

            // Same avatar pipeline as the report row, sized to customerChatImageSize with a 40dp
            // corner radius.
            GlideApp.with(activity).load(data.head_image + "?imageView2/1/w/" + customerChatImageSize + "/h/" + customerChatImageSize)
                    .override(customerChatImageSize, customerChatImageSize)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 40)))
                    .into(itemHolder.experienceRiv);
        } else if (holder instanceof PassDetailServiceTitleViewHolder) {
            PassDetailServiceTitleViewHolder serviceTitle = (PassDetailServiceTitleViewHolder) holder;

            // Fixed heading. The bottom margin of 10dp is applied to the existing layout params
            // object on each bind.
            serviceTitle.title.setText("服务说明");
            ((ViewGroup.MarginLayoutParams) serviceTitle.title.getLayoutParams()).setMargins(0, 0, 0, DensityUtil.dp2px(activity, 10));
        } else if (holder instanceof PassDetailServiceInfoHolder) {
            final PassDetailServiceInfoHolder itemHolder = (PassDetailServiceInfoHolder) holder;
            final PassDetailAd data = (PassDetailAd) dataList.get(i);

            // The layout params of passInfoCl are changed in place.
            ViewGroup.MarginLayoutParams passInfoMargins = (ViewGroup.MarginLayoutParams) itemHolder.passInfoCl.getLayoutParams();
            // The entry numbered "1" gets a 5dp top margin and all later ones 20dp, which spaces
            // the numbered items after the first. data.num must not be null.
            if (data.num.equals("1")) {
                passInfoMargins.setMargins(0, DensityUtil.dp2px(activity, 5), 0, 0);
            } else {
                passInfoMargins.setMargins(0, DensityUtil.dp2px(activity, 20), 0, 0);
            }

            itemHolder.numTitle.setText(data.num);

            itemHolder.titleTv.setText(data.title);
            itemHolder.briefTv.setText(data.brief);
            // The divider in this row is hidden on every bind of this branch.
            itemHolder.lineView.setVisibility(View.GONE);
        } else if (holder instanceof PassDetailUseInfoTitleHolder) {
            PassDetailUseInfoTitleHolder useInfoTitle = (PassDetailUseInfoTitleHolder) holder;

            // The heading comes from a string resource, while the other titles use fixed text.
            useInfoTitle.title.setText(R.string.instructions);
            ((ViewGroup.MarginLayoutParams) useInfoTitle.title.getLayoutParams()).setMargins(0, 0, 0, DensityUtil.dp2px(activity, 10));

        } else if (holder instanceof PassDetailUseInfoHolder) {
            PassDetailUseInfoHolder itemHolder = (PassDetailUseInfoHolder) holder;
            final PassDetailData.PassDetailHowToUse data = (PassDetailData.PassDetailHowToUse) dataList.get(i);

            itemHolder.titleTv.setText(data.title);
            itemHolder.briefTv.setText(data.brief);
            // Both branches set visibility because a recycled holder may still show the state from
            // another entry; only the entry marked isEnd hides its divider.
            if (data.isEnd) {
                itemHolder.lineView.setVisibility(View.GONE);
            } else {
                itemHolder.lineView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof PassDetailQaHolder) {
            final PassDetailQaHolder itemHolder = (PassDetailQaHolder) holder;
            // Q&A entries come from the presenter. This row draws at most three unless the
            // holder's isShowAll flag is set, and the toggle appears only when there are more than
            // three. Example: 5 entries draw 3 collapsed and 5 expanded; 2 entries draw 2 and hide
            // the toggle.
            final List<PassDetailQa> qaList = presenter.getQaList();

            int thisQaSize = qaList.size();
            if (qaList.size() > 3) {
                thisQaSize = 3;
            }

            itemHolder.titleTv.setText("问＆答");
            // Cleared before drawing because the holder may carry views from its previous bind or
            // from a toggle.
            itemHolder.qaItemLl.removeAllViews();
            if (qaList.size() > 3) {
                itemHolder.qaAllLl.setVisibility(View.VISIBLE);
                // isShowAll is stored on the holder, so the expanded state follows the holder
                // object through recycling rather than the data position.
                if (itemHolder.isShowAll) {
                    thisQaSize = qaList.size();
                } else {
                    thisQaSize = 3;
                }
            } else {
                itemHolder.qaAllLl.setVisibility(View.GONE);
            }

            for (int j = 0; j < thisQaSize; j++) {
                // Inflated without a parent, like the header info rows, so the item's root layout
                // params are not applied.
                @SuppressLint("InflateParams") View keyInfoItemView = LayoutInflater.from(itemHolder.qaItemLl.getContext()).inflate(R.layout.pass_detail_qa_item_item, null);

                TextView keyDataTitle = keyInfoItemView.findViewById(R.id.q_tv);

                TextView keyDataDetail = keyInfoItemView.findViewById(R.id.a_tv);

                // Each question and answer gets its prefix joined by string concatenation.
                keyDataTitle.setText("Q：" + qaList.get(j).q);
                keyDataDetail.setText("A：" + qaList.get(j).a);
                itemHolder.qaItemLl.addView(keyInfoItemView);
            }

            // The toggle redraws the list directly, without notifying the adapter, and then flips
            // isShowAll. The collapse branch draws exactly three entries, which is within range
            // because the toggle is visible only when there are more than three.
            itemHolder.qaAllLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!itemHolder.isShowAll) {
                        itemHolder.qaItemLl.removeAllViews();
                        for (int j = 0; j < qaList.size(); j++) {
                            @SuppressLint("InflateParams") View keyInfoItemView = LayoutInflater.from(itemHolder.qaItemLl.getContext()).inflate(R.layout.pass_detail_qa_item_item, null);

                            TextView keyDataTitle = keyInfoItemView.findViewById(R.id.q_tv);

                            TextView keyDataDetail = keyInfoItemView.findViewById(R.id.a_tv);

                            keyDataTitle.setText("Q：" + qaList.get(j).q);
                            keyDataDetail.setText("A：" + qaList.get(j).a);
                            itemHolder.qaItemLl.addView(keyInfoItemView);
                        }
                        // The button text is switched here to match the expanded state; the
                        // collapse branch switches it back from a string resource.
                        itemHolder.qaAllTv.setText("收起问答");
                    } else {
                        itemHolder.qaItemLl.removeAllViews();
                        for (int j = 0; j < 3; j++) {
                            @SuppressLint("InflateParams") View keyInfoItemView = LayoutInflater.from(itemHolder.qaItemLl.getContext()).inflate(R.layout.pass_detail_qa_item_item, null);

                            TextView keyDataTitle = keyInfoItemView.findViewById(R.id.q_tv);

                            TextView keyDataDetail = keyInfoItemView.findViewById(R.id.a_tv);

                            keyDataTitle.setText("Q：" + qaList.get(j).q);
                            keyDataDetail.setText("A：" + qaList.get(j).a);
                            itemHolder.qaItemLl.addView(keyInfoItemView);
                        }
                        itemHolder.qaAllTv.setText(R.string.look_question_answer_all);
                    }
                    // Flipped after the redraw, so each branch tests the state from before the
                    // tap.
                    itemHolder.isShowAll = !itemHolder.isShowAll;
                }
            });

        } else if (holder instanceof PassDetailServiceHolder) {
            // Contact block with two cards: online chat and a phone call.
            final PassDetailServiceHolder itemHolder = (PassDetailServiceHolder) holder;

            itemHolder.onlineServiceCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Online support is handed off completely to M7Utils with the activity as
                    // context.
                    M7Utils.contactCustomerService(activity);
                }
            });

            // Without CALL_PHONE, the handler either opens this app's system settings page (when
            // Android reports that a rationale should be shown, meaning after an earlier denial)
            // or requests the permission. The request result goes to the activity's
            // onRequestPermissionsResult, and nothing here continues the call afterwards, so the
            // user has to tap again. With the permission granted, a list dialog offers the two
            // numbers.
            itemHolder.phoneServiceCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                    if (ContextCompat.checkSelfPermission(activity,
                            CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //用户已经拒绝过一次，再次弹出权限申请对话框需要给用户一个解释
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, CALL_PHONE)) {
                            // A long toast asks for the permission just before the settings page
                            // opens.
                            Toast.makeText(activity, "请授权！", Toast.LENGTH_LONG).show();
                            //帮跳转到该应用的设置界面，让用户手动授权
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" scheme with this app's package name targets this app's
                            // details page in system settings.
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);

                        } else {
                            //申请权限
                            ActivityCompat.requestPermissions(activity, new String[]{CALL_PHONE}, itemHolder.REQUEST_CODE);
                        }

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("联系悦行");
                        // The option labels also serve as the lookup key: the tapped label is
                        // compared with the first label's text to choose which tel: URI to dial.
                        final String[] cities = {"国内：400-000-0000", "国外：0086-0000-0000-000"};
                        // 设置一个下拉的列表选择项
                        builder.setItems(cities, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // Any label other than the first one dials the second number.
                                if (cities[which].equals("国内：400-000-0000")) {
                                    intent.setData(Uri.parse("tel:4000000000"));
                                } else {
                                    intent.setData(Uri.parse("tel:008600000000000"));
                                }
                                // The permission is checked again right before ACTION_CALL, which
                                // Android refuses with a SecurityException when CALL_PHONE is not
                                // held. If it is missing, the tap does nothing.
                                int permission = ActivityCompat.checkSelfPermission(activity,
                                        CALL_PHONE);
                                if (permission == PackageManager.PERMISSION_GRANTED) {
                                    activity.startActivity(intent);
                                }
                            }
                        });
                        builder.show();
                    }
                }
            });

        } else if (holder instanceof CustomerTitleHolder) {
            CustomerTitleHolder itemHolder = (CustomerTitleHolder) holder;

            // Fixed heading for the customer comments block that follows.
            itemHolder.title.setText("用户点评");
        } else if (holder instanceof PassDetailAsiaProductHolder) {
            final PassDetailAsiaProductHolder itemHolder = (PassDetailAsiaProductHolder) holder;
            // Same flow as the product group branch, but the package is the PassPackage entry
            // itself. Cards also get its isAsia flag and use the package name as their web title.
            final PassPackage data = (PassPackage) dataList.get(i);

            itemHolder.productTitle.setText(data.name);
            itemHolder.productList.clear();
            List<String> productTitleList = new ArrayList<>();
            List<String> productImageTitle = new ArrayList<>();

            // A group_show_type of "0" hides the tab strip; the scroll listener still updates the
            // tab adapter's tag. group_show_type must not be null.
            if (data.group_show_type.equals("0")) {
                itemHolder.navigationRv.setVisibility(View.GONE);
            } else {
                itemHolder.navigationRv.setVisibility(View.VISIBLE);
            }

            // One tab per section and cards appended section by section, so tab j and section j
            // stay aligned here too.
            for (int j = 0; j < data.products.size(); j++) {
                PassDetailProducts passDetailProducts = data.products.get(j);

                productTitleList.add(passDetailProducts.name);
                if (passDetailProducts.products != null) {
                    for (int k = 0; k < passDetailProducts.products.size(); k++) {
                        if (!productImageTitle.contains(passDetailProducts.products.get(k).type)) {
                            productImageTitle.add(passDetailProducts.products.get(k).type);
                        }
                    }

                    for (int k = 0; k < passDetailProducts.products.size(); k++) {
                        passDetailProducts.products.get(k).product_group_id = data.group_id;
                        passDetailProducts.products.get(k).webTitle = data.name;
                        // isAsia is the one field that only this branch stamps on cards, so the
                        // shared card adapter can tell Asia cards apart.
                        passDetailProducts.products.get(k).isAsia = data.isAsia;
                        passDetailProducts.products.get(k).position = k;
                        itemHolder.productList.add(passDetailProducts.products.get(k));
                    }
                    // As in the other branch, every non-empty section passes the same show_type.
                    itemHolder.productAdapter.setShowType(data.show_type);
                }
            }

            itemHolder.productAdapter.setTitleType(productImageTitle.size());

            itemHolder.navigationList.clear();
            itemHolder.navigationList.addAll(productTitleList);
            itemHolder.productRecyclerViewAdapter.notifyDataSetChanged();
            itemHolder.productAdapter.notifyDataSetChanged();

            itemHolder.allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PassDetailActivity) activity).presenter.showAllProducts();
                }
            });

            // Replaced on each bind, so the handler always reads the data of the package currently
            // bound.
            itemHolder.productRecyclerViewAdapter.setOnItemClickListener(new PassDetailProductTitleRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (position == 0) {
                        itemHolder.linearLayoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        int scrollPosition = 0;
                        for (int k = 0; k < position; k++) {
                            // Example: sections holding 4, 2 and 5 cards; tapping tab 2 scrolls to
                            // card 4 + 2 = 6.
                            scrollPosition = scrollPosition + (data.products.get(k).products == null ? 0 : data.products.get(k).products.size());
                        }
                        itemHolder.linearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                    }
                }
            });

            // Cleared before adding so that rebinds do not accumulate listeners.
            itemHolder.productRv.clearOnScrollListeners();
            itemHolder.productRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        itemHolder.scrollByHand = true;
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (itemHolder.scrollByHand) {
                            View view = recyclerView.getChildAt(0);
                            float firstItemOffset = view.getX();
                            // Same card-width snap as the product group row: more than half hidden
                            // moves forward to the next card, otherwise back to the current one.
                            if (-firstItemOffset > cardWidth / 2) {
                                recyclerView.smoothScrollBy(cardWidth + (int) firstItemOffset - DensityUtil.dp2px(activity, 10), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) firstItemOffset - DensityUtil.dp2px(activity, 15), 0);
                            }
                            itemHolder.scrollByHand = false;
                        }
                    }

                    int firstItemPosition = itemHolder.linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = itemHolder.linearLayoutManager.findLastVisibleItemPosition();

                    if (firstItemPosition == 0) {
                        int offsetPosition = lastItemPosition - firstItemPosition;
                        // At the start with three positions visible, tab 0 is selected and the
                        // search is skipped.
                        if (offsetPosition == 2) {
                            itemHolder.productRecyclerViewAdapter.setTag(0);
                            itemHolder.productRecyclerViewAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // The last section containing the card after the first visible one gets the
                    // tab highlight.
                    for (int j = 0; j < data.products.size(); j++) {
                        if (firstItemPosition + 1 < itemHolder.productList.size() && data.products.get(j).products != null && data.products.get(j).products.contains(itemHolder.productList.get(firstItemPosition + 1))) {
                            itemHolder.productRecyclerViewAdapter.setTag(j);
                            itemHolder.productRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    /**
     * Header row holder; its info rows are added to infoLl at bind time, not in the layout.
     */
    static class TopPassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pass_detail_title)
        TextView passDetailTitle;
        @BindView(R.id.pass_detail_brief)
        TextView passDetailBrief;
        @BindView(R.id.info_ll)
        LinearLayout infoLl;

        TopPassHolder(View view) {
            super(view);

            // Fills the @BindView fields from this row's view; the fields are null until this
            // runs.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    // 自定义一个监听方法
    public interface OnItemClickListener {
        /**
         * Receives the index of the tapped tab in navigationList.
         */
        void onClick(int position);
    }

    // 设置监听并且使用
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Navigation row holder that owns its tab list and the inner adapter built on that list.
     */
    static class PassDetailNavigationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.navigation_rc)
        RecyclerView navigationRc;
        private LinearLayoutManager linearLayoutManager;
        private List<PassDetailNavigationModel> navigationList;
        private PassDetailNavigationRecyclerViewAdapter navigationAdapter;

        PassDetailNavigationHolder(View view, PassDetailRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            // Horizontal layout with normal (not reversed) order, so tabs scroll sideways.
            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            navigationRc.setLayoutManager(linearLayoutManager);


            navigationList = new ArrayList<PassDetailNavigationModel>();

            navigationAdapter = new PassDetailNavigationRecyclerViewAdapter(adapter.activity, navigationList);
            navigationRc.setAdapter(navigationAdapter);
        }
    }

    /**
     * Two linked horizontal lists: navigationRv shows section names and productRv shows the
     * flattened cards. Both lists are created once and refilled in place on each bind.
     */
    static class PassDetailProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_title)
        TextView productTitle;
        @BindView(R.id.all)
        TextView all;
        @BindView(R.id.all_layout)
        LinearLayout allLayout;

        @BindView(R.id.navigation_rv)
        RecyclerView navigationRv;
        @BindView(R.id.product_rv)
        RecyclerView productRv;

        /**
         * Section names; the tab adapter was built with this exact instance.
         */
        private List<String> navigationList;

        private PassDetailProductTitleRecyclerViewAdapter productRecyclerViewAdapter;

        /**
         * All cards of the bound package in section order; the scroll listener searches it to find
         * the current section.
         */
        private List<PassDetailProductsProducts> productList;

        private PassDetailProductRecyclerViewAdapter productAdapter;

        /**
         * Card list layout manager; the tab click handler and the scroll listener use it for
         * scrolling and for finding visible positions.
         */
        private LinearLayoutManager linearLayoutManager;

        private LinearLayoutManager titleLinearLayoutManager;

        /**
         * True from a user drag until the snap that follows when the list comes to rest.
         */
        private boolean scrollByHand = false;

        PassDetailProductHolder(View view, PassDetailRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            titleLinearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            navigationRv.setLayoutManager(titleLinearLayoutManager);
            navigationList = new ArrayList<String>();
            productRecyclerViewAdapter = new PassDetailProductTitleRecyclerViewAdapter(adapter.activity, navigationList);
            navigationRv.setAdapter(productRecyclerViewAdapter);

            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            productRv.setLayoutManager(linearLayoutManager);
            productList = new ArrayList<PassDetailProductsProducts>();
            productAdapter = new PassDetailProductRecyclerViewAdapter(adapter.activity, productList);
            productRv.setAdapter(productAdapter);
        }
    }

    static class PassDetailGiftTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        PassDetailGiftTitleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class PassDetailGiftProductOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.image_title)
        ImageView imageTitle;

        PassDetailGiftProductOneViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class PassDetailGiftProductTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.image_title)
        ImageView imageTitle;

        PassDetailGiftProductTwoViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class PassDetailGiftProductThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.image_title)
        ImageView imageTitle;

        PassDetailGiftProductThreeViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class PassDetailLineWhiteBgHolder extends RecyclerView.ViewHolder {

        PassDetailLineWhiteBgHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class PassDetailLineGrayBgHolder extends RecyclerView.ViewHolder {

        PassDetailLineGrayBgHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Recommendation row holder with a card list and a row of page dots.
     */
    static class PassDetailRecommendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.recommend_rv)
        RecyclerView recommendRv;
        @BindView(R.id.recommend_navigation_ll)
        LinearLayout recommendNavigationLl;

        private LinearLayoutManager linearLayoutManager;

        private List<PassDetailIntro> introList;

        private PassDetailRecommendRecyclerViewAdapter recommendAdapter;

        private boolean scrollByHand = false;

        /**
         * One dot per card, rebuilt on each bind; the scroll listener changes which dot is
         * selected.
         */
        private ImageView[] dotViews;

        PassDetailRecommendHolder(View view, PassDetailRecyclerViewAdapter adapter) {
            super(view);

            ButterKnife.bind(this, view);
            // Horizontal list of recommendation cards.
            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            recommendRv.setLayoutManager(linearLayoutManager);
            introList = new ArrayList<PassDetailIntro>();
            recommendAdapter = new PassDetailRecommendRecyclerViewAdapter(adapter.activity, introList);
            recommendRv.setAdapter(recommendAdapter);
        }
    }

    /**
     * Report row holder: avatar, name, brief, content and a link to the full report.
     */
    static class PassDetailExperienceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.head_portrait_rv)
        ImageView headPortraitRv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.block_more)
        TextView blockMore;
        @BindView(R.id.block_more_layout)
        LinearLayout blockMoreLayout;

        PassDetailExperienceHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

    /**
     * Chat row holder with avatar, name and message text.
     */
    static class PassDetailCustomerChatHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.experience_riv)
        ImageView experienceRiv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.text_tv)
        TextView textTv;

        PassDetailCustomerChatHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }

    static class PassDetailServiceTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        PassDetailServiceTitleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Numbered service-info row; passInfoCl's top margin depends on the item number.
     */
    static class PassDetailServiceInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.num_title)
        TextView numTitle;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.pass_info_cl)
        ConstraintLayout passInfoCl;

        PassDetailServiceInfoHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class PassDetailUseInfoTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        PassDetailUseInfoTitleHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Usage step row; lineView is its divider, hidden on the entry marked isEnd.
     */
    static class PassDetailUseInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.line)
        View lineView;

        PassDetailUseInfoHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Q&A row holder; its entries are added to qaItemLl at bind time and by the toggle.
     */
    static class PassDetailQaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.qa_all_ll)
        LinearLayout qaAllLl;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.qa_item_ll)
        LinearLayout qaItemLl;
        @BindView(R.id.qa_all_tv)
        TextView qaAllTv;

        /**
         * Expanded state for this holder; starts collapsed and is flipped by the toggle.
         */
        private boolean isShowAll = false;

        PassDetailQaHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Contact row with online chat and phone cards.
     */
    static class PassDetailServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_service_cv)
        CardView onlineServiceCv;
        @BindView(R.id.phone_service_cv)
        CardView phoneServiceCv;

        /**
         * Request code sent with the CALL_PHONE request; it identifies this request in the
         * activity's permission result callback.
         */
        private final int REQUEST_CODE = 4097;

        PassDetailServiceHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class CustomerTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        CustomerTitleHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Logo footer holder; it binds no fields, and bind leaves it as inflated.
     */
    static class PassFooterHolder extends RecyclerView.ViewHolder {
        PassFooterHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty footer holder with no bound fields.
     */
    static class PassFooterNullHolder extends RecyclerView.ViewHolder {
        PassFooterNullHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for Asia packages, with the same fields and inner adapters as
     * PassDetailProductHolder.
     */
    static class PassDetailAsiaProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_title)
        TextView productTitle;
        @BindView(R.id.all)
        TextView all;
        @BindView(R.id.all_layout)
        LinearLayout allLayout;

        @BindView(R.id.navigation_rv)
        RecyclerView navigationRv;
        @BindView(R.id.product_rv)
        RecyclerView productRv;

        private List<String> navigationList;

        private PassDetailProductTitleRecyclerViewAdapter productRecyclerViewAdapter;

        private List<PassDetailProductsProducts> productList;

        private PassDetailProductRecyclerViewAdapter productAdapter;

        private LinearLayoutManager linearLayoutManager;

        private LinearLayoutManager titleLinearLayoutManager;

        private boolean scrollByHand = false;

        PassDetailAsiaProductHolder(View view, PassDetailRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            titleLinearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            navigationRv.setLayoutManager(titleLinearLayoutManager);
            navigationList = new ArrayList<String>();
            productRecyclerViewAdapter = new PassDetailProductTitleRecyclerViewAdapter(adapter.activity, navigationList);
            navigationRv.setAdapter(productRecyclerViewAdapter);

            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            productRv.setLayoutManager(linearLayoutManager);
            productList = new ArrayList<PassDetailProductsProducts>();
            productAdapter = new PassDetailProductRecyclerViewAdapter(adapter.activity, productList);
            productRv.setAdapter(productAdapter);
        }
    }

    /**
     * Expects text with a prefix ending in a comma and decodes the Base64 part after it into a
     * Bitmap. Only the segment between the first and second comma is decoded. Any failure (null
     * input, no comma so strings[1] is out of range, or invalid Base64) is caught and returns
     * null. BitmapFactory also returns null for bytes it cannot decode.
     */
    private Bitmap stringToBitmap(String string){
        Bitmap bitmap;
        try {
            String[] strings = string.split(",");
            // DEFAULT flags accept standard Base64 with padding and line breaks.
            byte[] bitmapArray = Base64.decode(strings[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        }catch (Exception e){
            // The failure is only logged; callers get null and must handle an empty image.
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }
}
