/*
 * Feeds one vertical RecyclerView for a district page from a mixed List<Object>. Each entry's
 * String marker or runtime class picks a view type, a nested holder class inflates and wires that
 * row, and onBindViewHolder fills it. Model rows are filled from the entry itself, and marker rows
 * from the presenter's getters. Several holders host their own horizontal RecyclerView with a
 * child adapter over a list the holder owns, and binding clears, refills and notifies that list. A
 * footer slot past the last entry drives paging, and navigationTabId is state shared by the
 * navigation row, the click handlers and the host's OnItemClickListener.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.activity.search.SearchActivity;
import www.wantu.cn.hitour.contract.commodity.DistrictContract;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.product.CityTabInfoProductsInfo;
import www.wantu.cn.hitour.model.http.entity.product.District;
import www.wantu.cn.hitour.model.http.entity.product.DistrictBlocks;
import www.wantu.cn.hitour.model.http.entity.product.DistrictCategories;
import www.wantu.cn.hitour.model.http.entity.product.DistrictEssentials;
import www.wantu.cn.hitour.model.http.entity.product.DistrictHotDests;
import www.wantu.cn.hitour.model.http.entity.product.DistrictProducts;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTabs;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTheme;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;
import www.wantu.cn.hitour.model.http.entity.product.ProductsTags;
import www.wantu.cn.hitour.model.http.entity.product.TagGroups;
import www.wantu.cn.hitour.model.local.ProductType;
import www.wantu.cn.hitour.model.local.Traveler;

/**
 * Holds the activity, presenter, paging flags and pixel sizes computed once in the constructor.
 * Each nested holder that needs those values gets this adapter in its constructor and reads the
 * fields directly.
 */
public class DistrictRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order, kept by reference rather than copied, so the caller's later edits to
     * this same list show up after its notify calls. Entries are marker Strings or model objects,
     * and getItemViewType tells them apart.
     */
    private List<Object> dataList;
    /**
     * Marker strings stored in dataList as whole rows. getItemViewType maps DISTRICT_TRIP,
     * DISTRICT_SPECIAL, DISTRICT_NAVIGATION, DISTRICT_HOT_CITY, DISTRICT_WATU, DISTRICT_NULL and
     * DISTRICT_ERROR to view types, and the rows they stand for take their content from the
     * presenter rather than from the entry.
     */
    public static final String DISTRICT_TRIP = "trip";
    public static final String DISTRICT_SPECIAL = "special";
    public static final String DISTRICT_WATU = "wantu";
    public static final String DISTRICT_NULL = "nullPage";
    public static final String DISTRICT_ERROR = "errorPage";
    public static final String DISTRICT_NAVIGATION = "navigation";
    public static final String DISTRICT_HOT_CITY = "hotCity";
    public static final String DISTRICT_BLOCKS = "blocks";
    public static final String DISTRICT_FOOTER = "footer";
    public static final String DISTRICT_TITLE_INFO = "titel";
    private Activity activity;
    private DistrictContract.Presenter presenter;
    /**
     * Selected navigation tab. -1 means not yet resolved, and the navigation row's bind then
     * replaces it from the intent or the first tab. It is public and written by the tab, trip and
     * "all" click handlers, so the host can read it in its OnItemClickListener.
     */
    public int navigationTabId = -1;
    /**
     * Number of the last page requested. It starts at 1, only the footer bind increments it, and
     * setEmptyPage puts it back to 1.
     */
    private int page;
    /**
     * Set when the footer requests a page and cleared by moreLoaded or setEmptyPage. While it is
     * true, further footer binds show the loading text without sending another request.
     */
    private boolean waitingForMore;
    /**
     * Called after trip-item and "all" clicks with no null check, so the host must set it before
     * those rows can be clicked.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Pixel sizes computed once from the screen width and fixed dp values. They size image views,
     * build image URL queries and set the heights of the horizontal strips, so every row of one
     * kind uses the same numbers.
     */
    private int titlePictureHeightSize;
    private int themeImageSize;
    private int height;
    private int screenWidth;
    private int hotImageWidth;
    private int hotImageHeight;
    private int groupProductImageWidth;
    private int groupProductImageHeight;
    private int blockCategoryImageSize;

    /**
     * Row kinds. Each constant's ordinal is the int view type that getItemViewType returns and
     * onCreateViewHolder compares, so adding or reordering constants changes the ids on both sides
     * together.
     */
    public enum ITEM {
        TYPE_HEADER,
        TYPE_NAVIGATION,
        TYPE_HOT_CITY,
        TYPE_TRIP,
        TYPE_BLOCKS,
        TYPE_ITEM,
        TYPE_BLOCKS_CITY,
        TYPE_FOOTER,
        TYPE_CATEGORY,
        TYPE_BLOCK,
        TYPE_THEME,
        TYPE_WANTU,
        TYPE_NULL,
        TYPE_ERROR,
    }


    /**
     * Stores the list and presenter and precomputes every size the rows use. Because page starts
     * at 1, the first footer bind asks for page 2.
     */
    public DistrictRecyclerViewAdapter(Activity activity, List<Object> dataList, DistrictContract.Presenter presenter) {
        this.activity = activity;
        this.dataList = dataList;
        this.presenter = presenter;
        page = 1;
        titlePictureHeightSize = DensityUtil.dp2px(activity, 182);
        themeImageSize = DensityUtil.dp2px(activity, 100);
        screenWidth = DensityUtil.getScreenWidth(activity);
        height = screenWidth / 2;
        // Three hot-city images fit across the screen minus 60 dp of margins. For example, on a
        // 1080 px screen where 60 dp is 180 px, the width is (1080 - 180) / 3 = 300 and the height
        // is 300 / 2 * 3 = 450. The integer division runs before the multiply, so a width of 301
        // also gives 150 * 3 = 450.
        hotImageWidth = (screenWidth - DensityUtil.dp2px(activity, 60)) / 3;
        hotImageHeight = hotImageWidth / 2 * 3;
        // Two product images fit across the screen minus 50 dp. On the same 1080 px screen, where
        // 50 dp is 150 px, the width is (1080 - 150) / 2 = 465 and the height is 465 / 4 * 3 = 116
        // * 3 = 348, again with the division truncating first.
        groupProductImageWidth = (screenWidth - DensityUtil.dp2px(activity, 50)) / 2;
        groupProductImageHeight = groupProductImageWidth / 4 * 3;
        blockCategoryImageSize = DensityUtil.dp2px(activity, 80);

    }

    /**
     * The position equal to dataList.size() is the extra footer slot that getItemCount adds when
     * the footer is shown. A String entry goes through the marker switch, and any other entry is
     * matched by class in the order listed. A String not matched in the switch, and an entry of
     * any unlisted class, falls through to the base adapter's default value.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.size() == position) return ITEM.TYPE_FOOTER.ordinal();
        else if (dataList.get(position) instanceof String) {
            switch ((String) dataList.get(position)) {
                case DISTRICT_TRIP:
                    return ITEM.TYPE_TRIP.ordinal();
                case DISTRICT_SPECIAL:
                    return ITEM.TYPE_BLOCK.ordinal();
                case DISTRICT_NAVIGATION:
                    return ITEM.TYPE_NAVIGATION.ordinal();
                case DISTRICT_HOT_CITY:
                    return ITEM.TYPE_HOT_CITY.ordinal();
                case DISTRICT_WATU:
                    return ITEM.TYPE_WANTU.ordinal();
                case DISTRICT_NULL:
                    return ITEM.TYPE_NULL.ordinal();
                case DISTRICT_ERROR:
                    return ITEM.TYPE_ERROR.ordinal();
            }
        }
        if (dataList.get(position) instanceof District.BaseInfo) {
            return ITEM.TYPE_HEADER.ordinal();
        } else if (dataList.get(position) instanceof DistrictBlocks) {
            return ITEM.TYPE_BLOCKS.ordinal();
        } else if (dataList.get(position) instanceof DistrictCategories) {
            return ITEM.TYPE_BLOCKS_CITY.ordinal();
        } else if (dataList.get(position) instanceof ProductsInfo) {
            return ITEM.TYPE_ITEM.ordinal();
        } else if (dataList.get(position) instanceof TagGroups) {
            return ITEM.TYPE_CATEGORY.ordinal();
        } else if (dataList.get(position) instanceof DistrictTheme) {
            return ITEM.TYPE_THEME.ordinal();
        }
        return super.getItemViewType(position);
    }

    /**
     * Inflates each type's layout against the parent so layout params apply, without attaching it,
     * because RecyclerView attaches the view itself. Holders that need the activity, presenter or
     * precomputed sizes receive this adapter. An unknown view type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM.TYPE_HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_title_pircture_item, parent, false);
            return new DistrictTitlePictureHolder(view);
        } else if (viewType == ITEM.TYPE_NAVIGATION.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_navigation_item, parent, false);
            return new DistrictNavigationHolder(view, this);
        } else if (viewType == ITEM.TYPE_HOT_CITY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_hot_city_item, parent, false);
            return new DistrictHostCityHolder(view, this);
        } else if (viewType == ITEM.TYPE_TRIP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_trip_item, parent, false);
            return new DistrictTripHolder(view, this);
        } else if (viewType == ITEM.TYPE_BLOCKS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_blocks_item, parent, false);
            return new DistrictBlocksHolder(view, this);
        } else if (viewType == ITEM.TYPE_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_content_item, parent, false);
            return new DistrictContentItemHolder(view, this);
        } else if (viewType == ITEM.TYPE_BLOCKS_CITY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_blocks_city_item, parent, false);
            return new DistrictCityItemHolder(view, this);
        } else if (viewType == ITEM.TYPE_FOOTER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_footer_view, parent, false);
            return new DistrictFooterItemHolder(view);
        } else if (viewType == ITEM.TYPE_CATEGORY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_category_item, parent, false);
            return new DistrictCategoryItemHolder(view, this);
        } else if (viewType == ITEM.TYPE_BLOCK.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_special_block_item, parent, false);
            return new BlockViewHolder(view, this);
        } else if (viewType == ITEM.TYPE_THEME.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_theme_item, parent, false);
            return new ThemeItemHolder(view, this);
        } else if (viewType == ITEM.TYPE_WANTU.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_wantu_item, parent, false);
            return new WantuItemHolder(view);
        } else if (viewType == ITEM.TYPE_NULL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
            return new NullPageItemHolder(view);
        } else if (viewType == ITEM.TYPE_ERROR.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_recycler_adapter_error_layout, parent, false);
            return new ErrorItemHolder(view);
        }
        return null;
    }

    /**
     * Fills a holder according to its class. Holders are recycled across positions, so most
     * branches clear the holder's child list, reset visibility and set listeners again before
     * filling, which replaces whatever a previous position left behind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DistrictTitlePictureHolder) {
            DistrictTitlePictureHolder districtTitlePictureHolder = (DistrictTitlePictureHolder) holder;
           // A header row's entry is a District.BaseInfo, since getItemViewType gave it the header
           // type.
           final District.BaseInfo baseInfo = (District.BaseInfo) dataList.get(position);
            districtTitlePictureHolder.cnNameTv.setText(baseInfo.cn_name);
            districtTitlePictureHolder.enNameTv.setText(baseInfo.en_name);
            // The query asks the image server for a picture exactly screenWidth by
            // titlePictureHeightSize pixels. For example, it asks for w/1080/h/546 when the screen
            // is 1080 px wide and 182 dp is 546 px.
            String url = baseInfo.h5_image_url + "?imageView2/1/w/" + screenWidth + "/h/" + titlePictureHeightSize;
            GlideApp.with(activity).load(url).into(districtTitlePictureHolder.titlePicture);
            districtTitlePictureHolder.headerBackIconRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
            districtTitlePictureHolder.searchLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens SearchActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
                    // SearchActivity in the task is brought back with the activities above it
                    // finished, instead of a new one being stacked. The "isReorder" extra is read
                    // by that activity.
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("isReorder", true);
                    intent.setClass(activity, SearchActivity.class);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof DistrictNavigationHolder) {
            DistrictNavigationHolder districtNavigationHolder = (DistrictNavigationHolder) holder;
            // Tab resolution order: the id already held, then the intent's "tabId" extra, then the
            // first tab the presenter returns. The last step needs getDistrictTabs() to be
            // non-empty. For example, if the screen was opened with tabId 7, the row highlights 7
            // until a click changes it, and setNavigationTabId() puts -1 back so the next bind
            // resolves again.
            if (navigationTabId == -1) {
                navigationTabId = activity.getIntent().getIntExtra("tabId", -1);
                if (navigationTabId == -1) {
                    navigationTabId = presenter.getDistrictTabs().get(0).tab_id;
                }
            }
            // The highlight is set before the child list is refilled, and one notifyDataSetChanged
            // then redraws the tabs and the highlight together.
            districtNavigationHolder.districtNavigationRecyclerViewAdapter.setCurrent(navigationTabId);
            districtNavigationHolder.tabsList.clear();
            districtNavigationHolder.tabsList.addAll(presenter.getDistrictTabs());
            districtNavigationHolder.districtNavigationRecyclerViewAdapter.notifyDataSetChanged();
            // The activity must be a DistrictActivity because of the cast. A click removes the
            // sort fragment, requests page 1 for the clicked tab and stores its id, so the next
            // bind of this row highlights the new tab.
            districtNavigationHolder.districtNavigationRecyclerViewAdapter.setOnItemClickListener(new DistrictNavigationRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int tabId) {
                    ((DistrictActivity) activity).removeSortFragment();
                    presenter.getDistrictInfo(null, 1, tabId);
                    navigationTabId = tabId;
                }
            });

        } else if (holder instanceof DistrictHostCityHolder) {
            DistrictHostCityHolder districtHostCityHolder = (DistrictHostCityHolder) holder;
            // A null title becomes an empty string, so the hint never shows the text "null".
            String cityName = presenter.getTitle() == null ? "" : presenter.getTitle();
            districtHostCityHolder.hotCityHint.setText("99%" + cityName + "游客都会选择的热门城市");
            // Copies the presenter's hot destinations into the list owned by the holder, which its
            // child adapter reads, then tells that adapter to redraw.
            districtHostCityHolder.districtHotDestsList.clear();
            districtHostCityHolder.districtHotDestsList.addAll(presenter.getHotDests());
            districtHostCityHolder.districtHotCityRecyclerViewAdapter.notifyDataSetChanged();
        } else if (holder instanceof DistrictTripHolder) {
            DistrictTripHolder districtTripHolder = (DistrictTripHolder) holder;
            // Essentials are copied from the presenter the same way. A click on a trip item only
            // stores the id and tells the host listener; nothing is requested here, so the host
            // decides what to load.
            districtTripHolder.districtEssentials.clear();
            districtTripHolder.districtEssentials.addAll(presenter.getEssentials());
            districtTripHolder.districtTripRecyclerViewAdapter.notifyDataSetChanged();
            districtTripHolder.districtTripRecyclerViewAdapter.setOnItemClickListener(new DistrictTripRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int id) {
                    navigationTabId = id;
                    mOnItemClickListener.onClick();
                }
            });
        } else if (holder instanceof DistrictBlocksHolder) {
            DistrictBlocksHolder districtBlocksHolder = (DistrictBlocksHolder) holder;
            // A blocks row's entry is the DistrictBlocks itself. Its dest_name fills the title,
            // the more-link text and the title adapter's city name.
            final DistrictBlocks districtBlocks = (DistrictBlocks) dataList.get(position);
            districtBlocksHolder.blockTitle.setText(districtBlocks.dest_name);
            districtBlocksHolder.blockMore.setText("查看全部" + districtBlocks.dest_name);
            districtBlocksHolder.districtBlocksTitleRecyclerViewAdapter.setCityName(districtBlocks.dest_name);
            // Both category lists are cleared first, because a recycled holder still holds the
            // previous block's categories.
            districtBlocksHolder.districtCategoriesList.clear();
            districtBlocksHolder.filtrateList.clear();
            // keep only categories that have at least one product not priced "99999"
            for (int i = 0; i < districtBlocks.categories.size(); i++) {
                // The two lists receive the same entries in the same order, so a title tab's index
                // is also an index into filtrateList. For example, category A with only
                // 99999-priced products and category B with prices 120 and 99999 leave [B] in both
                // lists, and A gets no tab. Every product's show_prices and price must be non-null
                // for the comparison.
                List<DistrictProducts> products = new ArrayList<>();
                for (int j = 0; j < districtBlocks.categories.get(i).products.size(); j++) {
                    if (!districtBlocks.categories.get(i).products.get(j).show_prices.price.equals("99999")) {
                        products.add(districtBlocks.categories.get(i).products.get(j));
                    }
                }
                if (products.size() != 0) {
                    districtBlocksHolder.filtrateList.add(districtBlocks.categories.get(i));
                    districtBlocksHolder.districtCategoriesList.add(districtBlocks.categories.get(i));
                }
            }

            // The product strip first shows the first kept category's products, filtered by the
            // same price rule. The isEmpty() check in the loop condition leaves the strip empty
            // when no category was kept.
            districtBlocksHolder.districtBlocksTitleRecyclerViewAdapter.notifyDataSetChanged();
            districtBlocksHolder.districtProductsList.clear();
            for (int j = 0; !districtBlocksHolder.filtrateList.isEmpty() && j < districtBlocksHolder.filtrateList.get(0).products.size(); j++) {
                if (!districtBlocksHolder.filtrateList.get(0).products.get(j).show_prices.price.equals("99999")) {
                    districtBlocksHolder.districtProductsList.add(districtBlocksHolder.filtrateList.get(0).products.get(j));
                }
            }
            districtBlocksHolder.districtProductsRecyclerViewAdapter.notifyDataSetChanged();
            // Opens a new DistrictActivity for this block, passing its dest_code under the
            // "cityId" extra.
            districtBlocksHolder.blockMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("cityId", districtBlocks.dest_code);
                    intent.setClass(activity, DistrictActivity.class);
                    activity.startActivity(intent);
                }
            });
            // The title adapter reports the tapped tab's index, which matches filtrateList's
            // order, and the strip is rebuilt from that category with the same price rule. A new
            // listener that captures this holder replaces the old one on every bind.
            districtBlocksHolder.districtBlocksTitleRecyclerViewAdapter.setOnItemClickListener(new DistrictBlocksTitleRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    districtBlocksHolder.districtProductsList.clear();
                    for (int i = 0; i < districtBlocksHolder.filtrateList.get(position).products.size(); i++) {
                        if (!districtBlocksHolder.filtrateList.get(position).products.get(i).show_prices.price.equals("99999")) {
                            districtBlocksHolder.districtProductsList.add(districtBlocksHolder.filtrateList.get(position).products.get(i));
                        }
                    }
                    districtBlocksHolder.districtProductsRecyclerViewAdapter.notifyDataSetChanged();
                }
            });
        } else if (holder instanceof DistrictContentItemHolder) {
            DistrictContentItemHolder districtContentItemHolder = (DistrictContentItemHolder) holder;
            // Only positions 2 and 3 get a 25 dp top padding, and every other row gets 0. These
            // are adapter positions, so they count every row above, including header and marker
            // rows.
            int padding = 0;
            if (position == 2 || position == 3) {
                padding = DensityUtil.dp2px(activity, 25);
            }
            // Even positions get 20 dp on the left and 8 dp on the right, odd positions the
            // reverse, and the bottom is 20 dp in both branches. For example, position 4 gets left
            // 20 and right 8, and position 5 gets left 8 and right 20.
            if (position % 2 == 0) {
                districtContentItemHolder.categoryItemLayout.setPadding(DensityUtil.dp2px(activity, 20), padding, DensityUtil.dp2px(activity, 8), DensityUtil.dp2px(activity, 20));
            } else {
                districtContentItemHolder.categoryItemLayout.setPadding(DensityUtil.dp2px(activity, 8), padding, DensityUtil.dp2px(activity, 20), DensityUtil.dp2px(activity, 20));
            }


            // A product row's entry is a ProductsInfo, and its type string is looked up in the
            // holder's table by typeId.
            ProductsInfo data = (ProductsInfo) dataList.get(position);
            ProductType productType = null;
            for (ProductType pt : districtContentItemHolder.productTypes) {
                // The last matching entry wins. A type with no entry leaves productType null, and
                // then the headline and label stay empty.
                if (TextUtils.equals(pt.typeId, data.type))
                    productType = pt;
            }
            // Cleared first so that, when no type matches, a recycled holder shows no headline or
            // label left over from its previous product.
            districtContentItemHolder.leftHeadline.setText("");
            districtContentItemHolder.leftLabel.setText("");
            // The headline is the type name followed by "·", in the table's fontColor with "#"
            // prefixed for Color.parseColor. The label is the first two tag names other than the
            // one literal that is skipped, each followed by a space. For example, tags [skipped,
            // A, B, C] give "A B ".
            if (productType != null && data.tags != null) {
                String type = productType.typeName + "·";

                StringBuilder sb = new StringBuilder();
                if (data.tags != null && data.tags.size() > 0) {
                    int i = 0;
                    for (ProductsTags tags : data.tags) {
                        if (!TextUtils.equals(tags.tag.name, "热门推荐")) {
                            sb.append(tags.tag.name).append(" ");
                            i++;
                            if (i == 2)
                                break;
                        }

                    }
                }
                districtContentItemHolder.leftHeadline.setText(type);
                districtContentItemHolder.leftHeadline.setTextColor(Color.parseColor("#" + productType.fontColor));

                districtContentItemHolder.leftLabel.setText(sb);
            }
            // When in_tags is also non-null, this block runs second and overwrites the headline
            // and label built from tags. In that case in_tags decide what is shown.
            if (productType != null && data.in_tags != null) {
                String type = productType.typeName + "·";

                StringBuilder sb = new StringBuilder();
                if (data.in_tags != null && data.in_tags.size() > 0) {
                    int i = 0;
                    for (ProductsInfo.ProductsInTags tags : data.in_tags) {
                        if (!TextUtils.equals(tags.name, "热门推荐")) {
                            sb.append(tags.name).append(" ");
                            i++;
                            if (i == 2)
                                break;
                        }

                    }
                }
                districtContentItemHolder.leftHeadline.setText(type);
                districtContentItemHolder.leftHeadline.setTextColor(Color.parseColor("#" + productType.fontColor));

                districtContentItemHolder.leftLabel.setText(sb);
            }
            // With a cover_image, the row reads name and show_prices. Without one, it reads alias,
            // min_price and the first entry of images. The click handler in the holder branches on
            // the same data to fill productDetailInfo.
            if (data.cover_image != null) {
                // The view is sized to the precomputed grid size before loading. The URL query and
                // override ask for the same pixels, for example 465 by 348, so the downloaded
                // size, the decoded size and the view size agree before centerCrop and the 4 dp
                // rounded corners apply.
                ViewGroup.LayoutParams params = districtContentItemHolder.leftImage.getLayoutParams();
                params.width = groupProductImageWidth;
                params.height = groupProductImageHeight;
                districtContentItemHolder.leftImage.setLayoutParams(params);
                String url = data.cover_image + "?imageView2/1/w/" + groupProductImageWidth + "/h/" + groupProductImageHeight;
                GlideApp.with(activity)
                        .load(url)
                        .override(groupProductImageWidth, groupProductImageHeight)
                        .centerCrop()
                        .transform(new RoundedCorners((DensityUtil.dp2px(activity, 4))))
                        .into(districtContentItemHolder.leftImage);
                districtContentItemHolder.leftInfo.setText(data.name);
                districtContentItemHolder.leftPrice.setText("￥" + data.show_prices.price);
                String price = "¥" + data.show_prices.orig_price;
                // An orig_price of "0" hides the original price. The text is set in both cases,
                // and the strike-through on that view was set once in the holder constructor.
                if (data.show_prices.orig_price.equals("0")) {
                    districtContentItemHolder.orgPriceTv.setVisibility(View.GONE);
                } else {
                    districtContentItemHolder.orgPriceTv.setVisibility(View.VISIBLE);
                }
                districtContentItemHolder.orgPriceTv.setText(price);

            } else {
                // The view gets the same fixed size as in the cover branch, so cards from either
                // branch line up.
                ViewGroup.LayoutParams params = districtContentItemHolder.leftImage.getLayoutParams();
                params.width = groupProductImageWidth;
                params.height = groupProductImageHeight;
                districtContentItemHolder.leftImage.setLayoutParams(params);
                // The first image of images is used. With no images, clear cancels any pending
                // load and empties the view, so a recycled holder does not keep the previous
                // product's picture.
                if (data.images != null && data.images.size() > 0) {
                    String url = data.images.get(0).image_url + "?imageView2/1/w/" + groupProductImageWidth + "/h/" + groupProductImageHeight;
                    GlideApp.with(activity)
                            .load(url)
                            .override(groupProductImageWidth, groupProductImageHeight)
                            .centerCrop()
                            .transform(new RoundedCorners((DensityUtil.dp2px(activity, 4))))
                            .into(districtContentItemHolder.leftImage);
                } else {
                    GlideApp.with(activity).clear(districtContentItemHolder.leftImage);
                }
                districtContentItemHolder.leftInfo.setText(data.alias);
                districtContentItemHolder.leftPrice.setText("￥" + data.min_price);
                // This branch has no original price to show, so the view is hidden each time.
                districtContentItemHolder.orgPriceTv.setVisibility(View.GONE);
            }
        } else if (holder instanceof DistrictCityItemHolder) {
            // A city-category row's entry is a DistrictCategories. Its isCountry flag decides
            // whether the icon area shows.
            final DistrictCityItemHolder districtCityItemHolder = (DistrictCityItemHolder) holder;
            final DistrictCategories districtCategories = (DistrictCategories) dataList.get(position);
            // For a non-country category the icon is picked by category_id "1", "4", "10" or "11",
            // and ids other than these four set no drawable. Country categories hide the whole
            // icon area.
            if (!districtCategories.isCountry) {
                districtCityItemHolder.iconLayout.setVisibility(View.VISIBLE);
                switch (districtCategories.category_id) {
                    case "1":
                        districtCityItemHolder.imageTitle.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_free));
                        break;
                    case "4":
                        districtCityItemHolder.imageTitle.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_district));
                        break;
                    case "10":
                        districtCityItemHolder.imageTitle.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_trip));
                        break;
                    case "11":
                        districtCityItemHolder.imageTitle.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_rim));
                        break;
                }
            } else {
                districtCityItemHolder.iconLayout.setVisibility(View.GONE);
            }
            districtCityItemHolder.blockTitle.setText(districtCategories.category_name);
            // summary must be non-null. An empty summary hides the info line, and the text is set
            // in both cases.
            if (districtCategories.summary.isEmpty()) {
                districtCityItemHolder.blocksInfo.setVisibility(View.GONE);
            } else {
                districtCityItemHolder.blocksInfo.setVisibility(View.VISIBLE);
            }
            districtCityItemHolder.blocksInfo.setText(districtCategories.summary);
            districtCityItemHolder.all.setText("全部");
            // Copies all of the category's products without the 99999 price filter that block and
            // tag-group rows apply.
            districtCityItemHolder.districtProductsList.clear();
            districtCityItemHolder.districtProductsList.addAll(districtCategories.products);
            districtCityItemHolder.districtProductsRecyclerViewAdapter.notifyDataSetChanged();
            // The "all" click requests page 1 of the category's tab, stores that tab as selected
            // and notifies the host, so the navigation row highlights it on its next bind.
            districtCityItemHolder.allLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getDistrictInfo(null, 1, districtCategories.tab_id);
                    navigationTabId = districtCategories.tab_id;
                    mOnItemClickListener.onClick();
                }
            });
        } else if (holder instanceof DistrictFooterItemHolder) {
            DistrictFooterItemHolder districtFooterItemHolder = (DistrictFooterItemHolder) holder;
            // The footer text hides only when page is still 1 and the presenter reports no more,
            // that is, when the first page was also the last. After later pages it stays visible
            // with the end text.
            if (page == 1 && presenter.getIsNoMOre()) {
                districtFooterItemHolder.loadingText.setVisibility(View.GONE);
            } else {
                districtFooterItemHolder.loadingText.setVisibility(View.VISIBLE);
            }
            // binding the footer triggers loading of the next page, once until that page's answer
            // arrives
            if (presenter.getIsNoMOre()) {
                districtFooterItemHolder.loadingText.setText("已经到最后了");
            } else {
                districtFooterItemHolder.loadingText.setText(activity.getString(R.string.loading));
                // For example, with page 1 loaded, a footer bind sets waitingForMore, moves page
                // to 2 and requests it with tab -1. A second bind before moreLoaded() only shows
                // the loading text. After moreLoaded(), the next bind requests page 3.
                if (!waitingForMore) {
                    waitingForMore = true;
                    page++;
                    presenter.getDistrictInfo(null, page, -1);
                }
            }
        } else if (holder instanceof DistrictCategoryItemHolder) {
            DistrictCategoryItemHolder districtCategoryItemHolder = (DistrictCategoryItemHolder) holder;
            // A tag-group row's entry is a TagGroups. Its products priced "99999" are dropped, by
            // the same rule the block rows use.
            TagGroups tagGroups = (TagGroups) dataList.get(position);
            districtCategoryItemHolder.categoryTitle.setText(tagGroups.title);
            districtCategoryItemHolder.cityTabInfoProductsInfoList.clear();
            for (int i = 0; i < tagGroups.products.size(); i++) {
                if (!tagGroups.products.get(i).show_prices.price.equals("99999")) {
                    districtCategoryItemHolder.cityTabInfoProductsInfoList.add(tagGroups.products.get(i));
                }
            }
            districtCategoryItemHolder.districtCategoryRecyclerViewAdapter.notifyDataSetChanged();
        } else if (holder instanceof BlockViewHolder) {
            // This row ignores its entry and reads the presenter: the title comes from the first
            // block, and the other texts from getDistrictThemeFirst(). blocksList must hold at
            // least one block, and the theme must be non-null.
            BlockViewHolder blockViewHolder = (BlockViewHolder) holder;
            List<DistrictBlocks> blocksList = presenter.getDistrictBlocks();
            final DistrictTheme districtTheme = presenter.getDistrictThemeFirst();
            DistrictBlocks districtBlocks = blocksList.get(0);
            blockViewHolder.blockTitle.setText(districtBlocks.title);
            blockViewHolder.groupTitleTv.setText(districtTheme.title);
            String routeDesc = districtTheme.route_desc;
            blockViewHolder.groupRouteDescTv.setText(routeDesc);
            // tag_desc must be non-null, and an empty one hides the recommend label. Text longer
            // than 8 characters is cut to its first 7 plus "...", so a 10-character tag shows as 7
            // characters and "...", while an 8-character tag stays whole.
            if (districtTheme.tag_desc.equals("")) {
                blockViewHolder.groupRecommendTv.setVisibility(View.GONE);
            } else {
                blockViewHolder.groupRecommendTv.setVisibility(View.VISIBLE);
                String tagDesc = districtTheme.tag_desc;
                if (districtTheme.tag_desc.length() > 8) {
                    tagDesc = districtTheme.tag_desc.substring(0, 7) + "...";
                }
                blockViewHolder.groupRecommendTv.setText(tagDesc);
            }
            // pick one of the four preset travelers by group id
            int i = Integer.parseInt(districtTheme.group_id) % 4;
            // group_id must parse as an int, or parseInt throws NumberFormatException. For
            // example, group_id "10" gives 10 % 4 = 2, the third traveler in the holder's table.
            // The avatar gets 24 dp rounded corners, and the name line reads "name | title".
            Traveler traveler = blockViewHolder.travelers.get(i);
            GlideApp.with(activity).load(traveler.image_url)
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 24)))
                    .into(blockViewHolder.groupAvatarIv);
            String name = traveler.name + " | " + traveler.title;
            blockViewHolder.groupNameTv.setText(name);
            // A click opens WebViewActivity with a "url" extra built from group_id and a "title"
            // extra from the theme title. Theme rows open the same page in the same way.
            blockViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "https://www.travel-app.example/v2/m/theme/" + districtTheme.group_id + "?channel=travel_app";
                    String title = districtTheme.title;
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.setClass(activity, WebViewActivity.class);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof ThemeItemHolder) {
            ThemeItemHolder themeItemHolder = (ThemeItemHolder) holder;
            // A theme row's entry is the DistrictTheme itself.
            final DistrictTheme districtTheme = (DistrictTheme) dataList.get(position);
            // The icon is square, so themeImageSize is both the queried width and height, for
            // example 300 by 300 when 100 dp is 300 px, with 2 dp rounded corners.
            String imageUrl = districtTheme.h5_image_url + "?imageView2/1/w/" + themeImageSize + "/h/" + themeImageSize;
            GlideApp.with(activity).load(imageUrl).transform(new RoundedCorners(DensityUtil.dp2px(activity, 2))).into(themeItemHolder.themeIcon);
            // The tag description is wrapped in "#" on both sides, so an empty tag_desc shows as
            // "##".
            String tagName = "#" + districtTheme.tag_desc + "#";
            themeItemHolder.tagNameTv.setText(tagName);
            themeItemHolder.titleTv.setText(districtTheme.title);
            themeItemHolder.infoTv.setText(districtTheme.route_desc);
            themeItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "https://www.travel-app.example/v2/m/theme/" + districtTheme.group_id + "?channel=travel_app";
                    String title = districtTheme.title;
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.setClass(activity, WebViewActivity.class);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof NullPageItemHolder) {
            // The empty-result row shows two fixed texts and carries no data.
            NullPageItemHolder nullPageItemHolder = (NullPageItemHolder) holder;
            nullPageItemHolder.hide.setText("没有符合结果");
            nullPageItemHolder.hideGary.setText("请修改查询条件重新搜索");
        } else if (holder instanceof ErrorItemHolder) {
            ErrorItemHolder errorItemHolder = (ErrorItemHolder) holder;
            // The error row loads a bundled image resource through Glide rather than a URL.
            GlideApp.with(activity).load(R.mipmap.flight_list_error_400).into(errorItemHolder.errorIv);
        }
    }

    /**
     * Counts one extra footer slot when the presenter is null or reports showFooter, except for an
     * empty dataList, which gives 0 rows. For example, 10 entries with the footer give 11 rows,
     * and position 10 is the footer; without the footer they give 10. Because an empty list has no
     * footer, paging only starts once a page has added rows.
     */
    @Override
    public int getItemCount() {

        if (presenter == null || presenter.getShowFooter()) {
            if (dataList.size() == 0) {
                return 0;
            }
            return dataList != null ? dataList.size() + 1 : 0;
        }
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Header views, bound by ButterKnife in the constructor. onBindViewHolder sets their texts,
     * the image and both click listeners.
     */
    static class DistrictTitlePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_picture)
        ImageView titlePicture;
        @BindView(R.id.cn_name_tv)
        TextView cnNameTv;
        @BindView(R.id.en_name_tv)
        TextView enNameTv;
        @BindView(R.id.search_ll)
        RelativeLayout searchLl;
        @BindView(R.id.header_back_icon_rl)
        RelativeLayout headerBackIconRl;

        DistrictTitlePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Hosts the horizontal tab strip. tabsList is handed to the child adapter once, so binding
     * must mutate it in place and notify rather than replace it.
     */
    static class DistrictNavigationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Navigation_rv)
        RecyclerView navigationRv;
        private DistrictNavigationRecyclerViewAdapter districtNavigationRecyclerViewAdapter;
        private List<DistrictTabs> tabsList;

        DistrictNavigationHolder(View view, DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(districtRecyclerViewAdapter.activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            navigationRv.setLayoutManager(linearLayoutManager);
            tabsList = new ArrayList<>();
            districtNavigationRecyclerViewAdapter = new DistrictNavigationRecyclerViewAdapter(tabsList, districtRecyclerViewAdapter.activity);
            navigationRv.setAdapter(districtNavigationRecyclerViewAdapter);
        }
    }

    /**
     * Hosts the horizontal hot-destination strip. Its height is the hot image height plus 65 dp,
     * for example 450 + 195 = 645 px at 3 px per dp, and it snaps to an item after a drag.
     */
    static class DistrictHostCityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_city_hint)
        TextView hotCityHint;
        @BindView(R.id.hot_city_rv)
        RecyclerView hotCityRv;

        /**
         * Set when a drag begins, so only a drag, and not the snap's own smoothScrollBy, triggers
         * a snap when scrolling goes idle. The snap clears it, and the settle that follows ends
         * without another adjustment.
         */
        private boolean scrollByHand = false;

        private LinearLayoutManager linearLayoutManager;
        private List<DistrictHotDests> districtHotDestsList;
        private DistrictHotCityRecyclerViewAdapter districtHotCityRecyclerViewAdapter;

        DistrictHostCityHolder(View view, final DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayoutManager = new LinearLayoutManager(districtRecyclerViewAdapter.activity, LinearLayoutManager.HORIZONTAL, false);
            hotCityRv.setLayoutManager(linearLayoutManager);
            districtHotDestsList = new ArrayList<>();
            districtHotCityRecyclerViewAdapter = new DistrictHotCityRecyclerViewAdapter(districtRecyclerViewAdapter.activity, districtHotDestsList);
            hotCityRv.setAdapter(districtHotCityRecyclerViewAdapter);
            ViewGroup.LayoutParams params = hotCityRv.getLayoutParams();
            params.height = districtRecyclerViewAdapter.hotImageHeight + DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 65);
            hotCityRv.setLayoutParams(params);
            // after a manual drag, snap to the nearest item
            hotCityRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollByHand = true;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollByHand) {
                        // x is the first visible child's left edge, zero or negative when it is
                        // partly scrolled off. With width 300, 10 dp as 30 px and 20 dp as 60 px:
                        // x = -200 hides more than half, so the strip scrolls forward by 300 - 200
                        // - 30 = 70. x = -100 scrolls by -100 - 60 = -160, moving back so that
                        // child sits 60 px in.
                        float x = recyclerView.getChildAt(0).getX();
                        if (-x > districtRecyclerViewAdapter.hotImageWidth / 2) {
                            recyclerView.smoothScrollBy(districtRecyclerViewAdapter.hotImageWidth + (int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 10), 0);
                        } else {
                            recyclerView.smoothScrollBy((int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 20), 0);
                        }
                        scrollByHand = false;
                    }
                }
            });


        }
    }

    /**
     * Hosts the horizontal essentials strip. Its child adapter also gets the presenter, and its
     * list is owned here and refilled by bind.
     */
    static class DistrictTripHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trip_rv)
        RecyclerView tripRv;

        private LinearLayoutManager linearLayoutManager;
        private List<DistrictEssentials> districtEssentials;
        private DistrictTripRecyclerViewAdapter districtTripRecyclerViewAdapter;

        public DistrictTripHolder(View view, DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayoutManager = new LinearLayoutManager(districtRecyclerViewAdapter.activity, LinearLayoutManager.HORIZONTAL, false);
            tripRv.setLayoutManager(linearLayoutManager);
            districtEssentials = new ArrayList<>();
            districtTripRecyclerViewAdapter = new DistrictTripRecyclerViewAdapter(districtRecyclerViewAdapter.activity, districtEssentials, districtRecyclerViewAdapter.presenter);
            tripRv.setAdapter(districtTripRecyclerViewAdapter);
        }
    }

    /**
     * Hosts a tab strip of categories above a product strip. bind fills districtCategoriesList and
     * filtrateList identically, and tab clicks refill districtProductsList from filtrateList.
     */
    static class DistrictBlocksHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.block_title)
        TextView blockTitle;
        @BindView(R.id.block_more)
        TextView blockMore;
        @BindView(R.id.block_more_layout)
        LinearLayout blockMoreLayout;
        @BindView(R.id.block_title_rv)
        RecyclerView blockTitleRv;
        @BindView(R.id.block_content_rv)
        RecyclerView blockContentRv;
        private boolean scrollByHand = false;
        private LinearLayoutManager linearLayoutManager;
        private List<DistrictCategories> districtCategoriesList, filtrateList;
        private DistrictBlocksTitleRecyclerViewAdapter districtBlocksTitleRecyclerViewAdapter;
        private List<DistrictProducts> districtProductsList;
        private DistrictProductsRecyclerViewAdapter districtProductsRecyclerViewAdapter;

        public DistrictBlocksHolder(View view, final DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            filtrateList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(districtRecyclerViewAdapter.activity, LinearLayoutManager.HORIZONTAL, false);
            blockTitleRv.setLayoutManager(linearLayoutManager);
            districtCategoriesList = new ArrayList<>();
            districtBlocksTitleRecyclerViewAdapter = new DistrictBlocksTitleRecyclerViewAdapter(districtRecyclerViewAdapter.activity, districtCategoriesList);
            blockTitleRv.setAdapter(districtBlocksTitleRecyclerViewAdapter);
            blockContentRv.setLayoutManager(new LinearLayoutManager(districtRecyclerViewAdapter.activity, LinearLayoutManager.HORIZONTAL, false));
            districtProductsList = new ArrayList<>();
            districtProductsRecyclerViewAdapter = new DistrictProductsRecyclerViewAdapter(districtRecyclerViewAdapter.activity, districtProductsList);
            blockContentRv.setAdapter(districtProductsRecyclerViewAdapter);
            ViewGroup.LayoutParams params = blockContentRv.getLayoutParams();
            // Strip height is the product image height plus 125 dp, for example 348 + 375 = 723 px
            // at 3 px per dp. The category-row and tag-group strips use the same formula.
            params.height = districtRecyclerViewAdapter.groupProductImageHeight + DensityUtil.dp2px(districtRecyclerViewAdapter.activity,125);
            blockContentRv.setLayoutParams(params);
            blockContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollByHand = true;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollByHand) {
                        // Applies the same snap rule as the hot strip, using the product image
                        // width. For example, with width 465 and 10 dp as 30 px, x = -300 scrolls
                        // forward by 465 - 300 - 30 = 135. When the strip has no children, the
                        // snap is skipped.
                        View view = recyclerView.getChildAt(0);
                        if (view != null) {
                            float x = view.getX();
                            if (-x > districtRecyclerViewAdapter.groupProductImageWidth / 2) {
                                recyclerView.smoothScrollBy(districtRecyclerViewAdapter.groupProductImageWidth + (int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 10), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 20), 0);
                            }
                        }
                        scrollByHand = false;
                    }
                }
            });


        }
    }

    /**
     * Product card views, a type table and a reusable detail object. The click listener is set
     * once here, and it looks up the entry at click time.
     */
    static class DistrictContentItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_item_layout)
        LinearLayout categoryItemLayout;
        @BindView(R.id.org_price_tv)
        TextView orgPriceTv;
        @BindView(R.id.left_image)
        ImageView leftImage;
        @BindView(R.id.left_info)
        TextView leftInfo;
        @BindView(R.id.left_label)
        TextView leftLabel;
        @BindView(R.id.left_price)
        TextView leftPrice;
        @BindView(R.id.left_headline)
        TextView leftHeadline;

        /**
         * Type table parsed from inline JSON each time a holder is created. Its typeId strings are
         * compared with ProductsInfo.type in bind.
         */
        private List<ProductType> productTypes;
        /**
         * One detail object per holder. Each click refills it and passes it to the product screen
         * as the "product_info" extra.
         */
        private ProductDetailInfo productDetailInfo;

        public DistrictContentItemHolder(View itemView, final DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            productTypes = JSON.parseArray("[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]", ProductType.class);
            // ORing keeps the paint's existing flags and adds strike-through, so the original
            // price shows crossed out.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is NO_POSITION when the item has been removed or its
                    // position is pending, and indexing dataList with -1 would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Looks up the entry by the holder's current position at click time, not by
                    // the position it had when bound.
                    ProductsInfo data = (ProductsInfo) districtRecyclerViewAdapter.dataList.get(getAdapterPosition());
                    productDetailInfo.product_id = data.product_id;
                    // With a cover image, the detail object gets the full and sized image URLs,
                    // the show_prices values and name. Otherwise it uses the first image,
                    // min_price, an empty original price and alias.
                    if (!TextUtils.isEmpty(data.cover_image)) {
                        productDetailInfo.head_img_url = data.cover_image;
                        productDetailInfo.small_head_img_url = data.cover_image + "?imageView2/1/w/" + districtRecyclerViewAdapter.groupProductImageWidth + "/h/" + districtRecyclerViewAdapter.groupProductImageHeight;
                        productDetailInfo.price = data.show_prices.price;
                        productDetailInfo.orig_price = data.show_prices.orig_price;
                        productDetailInfo.name = data.name;
                    } else if (data.images != null && data.images.size() > 0) {
                        productDetailInfo.head_img_url = data.images.get(0).image_url;
                        productDetailInfo.small_head_img_url = data.images.get(0).image_url + "?imageView2/1/w/" + districtRecyclerViewAdapter.groupProductImageWidth + "/h/" + districtRecyclerViewAdapter.groupProductImageHeight;
                        productDetailInfo.price = data.min_price;
                        productDetailInfo.orig_price = "";
                        productDetailInfo.name = data.alias;
                    }

                    // Cleared because the object is reused across clicks. It then collects every
                    // tag name from tags and then in_tags, except the skipped literal, with no
                    // limit of two as the card label has.
                    productDetailInfo.tags.clear();
                    if (data.tags != null && data.tags.size() > 0) {
                        for (ProductsTags tags : data.tags) {
                            if (!TextUtils.equals(tags.tag.name, "热门推荐"))
                                productDetailInfo.tags.add(tags.tag.name);
                        }
                    }
                    if (data.in_tags != null && data.in_tags.size() > 0) {
                        for (ProductsInfo.ProductsInTags tags : data.in_tags) {
                            if (!TextUtils.equals(tags.name, "热门推荐"))
                                productDetailInfo.tags.add(tags.name);
                        }
                    }
                    Intent intent = new Intent(districtRecyclerViewAdapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", data.product_id);
                    intent.putExtra("product_info", productDetailInfo);
                    // On Lollipop and later, a shared-element transition starts from leftImage.
                    // Its name is a string resource plus product_id, which the product screen can
                    // match. Older versions start the activity without the transition.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String name = districtRecyclerViewAdapter.activity.getResources().getString(R.string.product_header) + data.product_id;
                        leftImage.setTransitionName(name);
                        ActivityOptions option = ActivityOptions.makeSceneTransitionAnimation(districtRecyclerViewAdapter.activity, leftImage, name);
                        districtRecyclerViewAdapter.activity.startActivity(intent, option.toBundle());
                    } else {
                        districtRecyclerViewAdapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * City-category row views. It hosts a horizontal product strip with its own list and adapter
     * and the same snap rule as the block strip.
     */
    static class DistrictCityItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.block_title)
        TextView blockTitle;
        @BindView(R.id.block_info)
        TextView blocksInfo;
        @BindView(R.id.all)
        TextView all;
        @BindView(R.id.all_layout)
        LinearLayout allLl;
        @BindView(R.id.block_content_rv)
        RecyclerView blockContentRv;
        @BindView(R.id.icon_layout)
        LinearLayout iconLayout;
        @BindView(R.id.image_title)
        ImageView imageTitle;
        private boolean scrollByHand = false;
        private List<DistrictProducts> districtProductsList;
        private DistrictProductsRecyclerViewAdapter districtProductsRecyclerViewAdapter;

        public DistrictCityItemHolder(View view, final DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            blockContentRv.setLayoutManager(new LinearLayoutManager(districtRecyclerViewAdapter.activity, LinearLayoutManager.HORIZONTAL, false));
            districtProductsList = new ArrayList<>();
            districtProductsRecyclerViewAdapter = new DistrictProductsRecyclerViewAdapter(districtRecyclerViewAdapter.activity, districtProductsList);
            blockContentRv.setAdapter(districtProductsRecyclerViewAdapter);
            ViewGroup.LayoutParams params = blockContentRv.getLayoutParams();
            params.height = districtRecyclerViewAdapter.groupProductImageHeight + DensityUtil.dp2px(districtRecyclerViewAdapter.activity,125);
            blockContentRv.setLayoutParams(params);
            blockContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollByHand = true;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollByHand) {
                        View view = recyclerView.getChildAt(0);
                        if (view != null) {
                            float x = view.getX();
                            if (-x > districtRecyclerViewAdapter.groupProductImageWidth / 2) {
                                recyclerView.smoothScrollBy(districtRecyclerViewAdapter.groupProductImageWidth + (int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 10), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 20), 0);
                            }
                        }
                        scrollByHand = false;
                    }
                }
            });
        }
    }

    /**
     * Footer views. bind sets the loading or end text and starts the next page request.
     */
    static class DistrictFooterItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_layout)
        LinearLayout footer_layout;
        @BindView(R.id.loading_text)
        TextView loadingText;

        DistrictFooterItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tag-group row views. It hosts a horizontal strip whose list bind refills with products not
     * priced 99999, sized and snapped like the product strips.
     */
    static class DistrictCategoryItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_title)
        TextView categoryTitle;
        @BindView(R.id.category_contain)
        RecyclerView categoryContainRv;

        private DistrictCategoryRecyclerViewAdapter districtCategoryRecyclerViewAdapter;
        private List<CityTabInfoProductsInfo> cityTabInfoProductsInfoList;
        private boolean scrollByHand = false;

        public DistrictCategoryItemHolder(View view, final DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            categoryContainRv.setLayoutManager(new LinearLayoutManager(districtRecyclerViewAdapter.activity, LinearLayoutManager.HORIZONTAL, false));
            cityTabInfoProductsInfoList = new ArrayList<>();
            districtCategoryRecyclerViewAdapter = new DistrictCategoryRecyclerViewAdapter(districtRecyclerViewAdapter.activity, cityTabInfoProductsInfoList);
            categoryContainRv.setAdapter(districtCategoryRecyclerViewAdapter);
            ViewGroup.LayoutParams params = categoryContainRv.getLayoutParams();
            params.height = districtRecyclerViewAdapter.groupProductImageHeight + DensityUtil.dp2px(districtRecyclerViewAdapter.activity,125);
            categoryContainRv.setLayoutParams(params);
            categoryContainRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollByHand = true;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollByHand) {
                        View view = recyclerView.getChildAt(0);
                        if (view != null) {
                            float x = view.getX();
                            if (-x > districtRecyclerViewAdapter.groupProductImageWidth / 2) {
                                recyclerView.smoothScrollBy(districtRecyclerViewAdapter.groupProductImageWidth + (int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 10), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) x - DensityUtil.dp2px(districtRecyclerViewAdapter.activity, 20), 0);
                            }
                            scrollByHand = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Special-block views, plus a table of travelers parsed from inline JSON. The table has four
     * entries, and bind indexes it with group_id % 4, which stays within 0 to 3 for a non-negative
     * id.
     */
    static class BlockViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.block_title)
        TextView blockTitle;
        @BindView(R.id.show_detail_iv)
        ImageView showDetailIv;
        @BindView(R.id.show_detail_tv)
        TextView showDetailTv;
        @BindView(R.id.group_avatar_iv)
        ImageView groupAvatarIv;
        @BindView(R.id.group_name_tv)
        TextView groupNameTv;
        @BindView(R.id.group_recommend_tv)
        TextView groupRecommendTv;
        @BindView(R.id.group_title_tv)
        TextView groupTitleTv;
        @BindView(R.id.group_route_desc_tv)
        TextView groupRouteDescTv;

        private List<Traveler> travelers;

        public BlockViewHolder(View itemView, DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            travelers = JSONArray.parseArray("[{'image_url':'https://spics.travel-app.example/5bbd5fa62b4ae7e827b12fb9ecde3c94.jpeg','name':'Rowan','title':'海岛控'},{'image_url':'https://spics.travel-app.example/934c0774255e7130e762523f0f7753ca.jpeg','name':'Elin','title':'泰国资深玩家'},{'image_url':'https://spics.travel-app.example/6357bf32650e5221909c5f36ca4d79e4.jpeg','name':'Bram','title':'旅行产品总监'},{'image_url':'https://spics.travel-app.example/5c346608aa5f966aa9db1e20c61d129a.jpeg','name':'Suki','title':'资深内容编辑'}]", Traveler.class);
        }

    }

    /**
     * Theme row views. bind loads the icon, sets the texts and sets the click listener.
     */
    static class ThemeItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.theme_icon)
        ImageView themeIcon;
        @BindView(R.id.tag_name_tv)
        TextView tagNameTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.info_tv)
        TextView infoTv;

        public ThemeItemHolder(View view, DistrictRecyclerViewAdapter districtRecyclerViewAdapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Has no bound views, and onBindViewHolder has no branch for it, so the row shows its layout
     * exactly as inflated.
     */
    static class WantuItemHolder extends RecyclerView.ViewHolder {
        public WantuItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty-result views. bind sets both fixed messages.
     */
    static class NullPageItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hide)
        TextView hide;
        @BindView(R.id.hide_gary)
        TextView hideGary;

        public NullPageItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Error row view. bind loads a bundled image into it.
     */
    static class ErrorItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.error_iv)
        ImageView errorIv;

        public ErrorItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the single listener used by the trip and "all" clicks. Only one listener is held at
     * a time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Puts the tab back to unresolved, so the next navigation bind takes it again from the intent
     * extra or the first tab.
     */
    public void setNavigationTabId() {
        this.navigationTabId = -1;
    }

    /**
     * Resets paging for a fresh load: page 1 and no pending request, so the next footer bind
     * requests page 2.
     */
    public void setEmptyPage() {
        this.page = 1;
        waitingForMore = false;
    }

    /** A load-more answer arrived, even one that added no rows, so the footer may ask for the next page. */
    public void moreLoaded() {
        waitingForMore = false;
    }

    /**
     * Callback with no arguments, fired after navigationTabId has been updated. The host reads
     * that public field to learn which tab was chosen.
     */
    public interface OnItemClickListener {
        void onClick();
    }
}
