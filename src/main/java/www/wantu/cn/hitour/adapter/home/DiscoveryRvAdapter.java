/*
 * Drives the home discovery list from one mixed List<Object> of marker strings, lists of banners,
 * hot destinations or group products, and single block, category, group or product entities.
 * getItemViewType classifies each entry into an ITEM ordinal, onCreateViewHolder inflates the
 * matching row and holder, and onBindViewHolder copies the entry into that holder's views and
 * click listeners. Pixel sizes computed once from the screen width in the constructor are read by
 * both holders and binds. The banner row keeps shared state on the adapter: its pager position in
 * curBannerPosition and a five-second auto-advance timer in bannerSubscription, replaced on each
 * bind and stopped on recycle.
 */
package www.wantu.cn.hitour.adapter.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.flight.FlightActivity;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.home.NewUserGiftActivity;
import www.wantu.cn.hitour.activity.pass.PassActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.activity.search.SearchActivity;
import www.wantu.cn.hitour.activity.xingye.HoshinoListActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.utils.CustomHTMLTagHandler;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.StringUtils;
import www.wantu.cn.hitour.model.http.entity.home.Banner;
import www.wantu.cn.hitour.model.http.entity.home.Category;
import www.wantu.cn.hitour.model.http.entity.home.GroupInHomeBlock;
import www.wantu.cn.hitour.model.http.entity.home.HomeBlock;
import www.wantu.cn.hitour.model.http.entity.home.HomeGroup;
import www.wantu.cn.hitour.model.http.entity.home.HotDestination;
import www.wantu.cn.hitour.model.http.entity.home.ProductInGroup;
import www.wantu.cn.hitour.model.http.entity.home.ProductTag;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.local.ProductType;
import www.wantu.cn.hitour.model.local.Traveler;

public class DiscoveryRvAdapter extends BaseRecyclerViewAdapter {
    /**
     * Marker entries: a String in dataList equal to one of these selects a fixed row in
     * getItemViewType instead of carrying data.
     */
    public final static String HEADER = "header";
    public final static String CATEGORY = "category";
    public final static String NEW_USER_GIFT = "new_user_gift";
    public final static String DIVIDING_LINE = "dividing_line";
    public final static String BOTTOM = "bottom";
    public final static String HIS_PRODUCT_HEAD = "his_product_head";
    /**
     * Screen width in pixels as reported by DensityUtil; every size below is derived from it.
     */
    private int screenWidth;
    /**
     * Banner height, half the screen width, used for both the pager and the banner images.
     */
    private int height;
    /**
     * Hot destination image width, a third of the screen after 60dp of spacing. With a 1080 px
     * screen and 180 px for 60dp it is (1080 - 180) / 3 = 300, and hotImageHeight becomes 300 / 2
     * * 3 = 450. The division runs first, so an odd width such as 301 also gives 450.
     */
    private int hotImageWidth;
    private int hotImageHeight;
    /**
     * Group product image width, half the screen after 50dp. With 1080 px and 150 px for 50dp it
     * is 465, and groupProductImageHeight is 465 / 4 * 3 = 116 * 3 = 348, truncated before
     * multiplying. The width also fixes the width of product and pass tiles in the grid.
     */
    private int groupProductImageWidth;
    private int groupProductImageHeight;
    /**
     * Pass tile image height: the group image height plus 96dp, e.g. 348 + 288 = 636 px at three
     * pixels per dp.
     */
    private int passProductImageHeight;
    /**
     * Edge of the square category image, 80dp in pixels; it is both the Glide override and the
     * size requested in the image URL.
     */
    private int blockCategoryImageSize;

    /**
     * Pager adapter of the banner row, replaced by a new one on every banner bind.
     */
    private BannerVpAdapter bannerVpAdapter;
    /**
     * Pager page index of the banner row, which runs over 0..32766 rather than over banner
     * indexes. 0 means the pager has not been positioned yet: a new BannerViewHolder resets it to
     * 0, and the next bind then jumps to the middle of the range. Any other value is restored on a
     * rebind and updated by onPageSelected.
     */
    private int curBannerPosition;
    private Activity activity;
    /**
     * The caller's list, held by reference. Binds and click listeners read it by position, so each
     * change to it must be followed by the matching notify call.
     */
    private List<Object> dataList;
    /**
     * Auto-advance timer of the banner. At most one is live, because each bind unsubscribes the
     * previous one before starting another.
     */
    private Subscription bannerSubscription;

    /**
     * Row kinds. Each ordinal is the view type number, so getItemViewType, onCreateViewHolder and
     * the span lookup all compare ordinals. TYPE_HIS_PRODUCT and TYPE_PASS_PRODUCT take one grid
     * span and the rest take two.
     */
    public enum ITEM {
        TYPE_HEADER, TYPE_BANNER, TYPE_CATEGORY, TYPE_NEW_USER_GIFT, TYPE_HOT_DESTINATION, TYPE_PRODUCT_GROUP, TYPE_BLOCK, TYPE_DIVIDING_LINE, TYPE_BLOCK_CATEGORY, TYPE_PASS_PRODUCT, TYPE_HIS_PRODUCT_HEAD, TYPE_HIS_PRODUCT, TYPE_BOTTOM
    }

    /**
     * Keeps references to the activity and the list and precomputes the shared pixel sizes. The
     * screen width is read once, so the sizes stay as they were at construction.
     */
    public DiscoveryRvAdapter(final Activity activity, List<Object> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        screenWidth = DensityUtil.getScreenWidth(activity);
        height = screenWidth / 2;
        hotImageWidth = (screenWidth - DensityUtil.dp2px(activity, 60)) / 3;
        hotImageHeight = hotImageWidth / 2 * 3;
        groupProductImageWidth = (screenWidth - DensityUtil.dp2px(activity, 50)) / 2;
        groupProductImageHeight = groupProductImageWidth / 4 * 3;
        passProductImageHeight = groupProductImageHeight + DensityUtil.dp2px(activity, 16 * 6);
        blockCategoryImageSize = DensityUtil.dp2px(activity, 80);
    }

    /**
     * Classifies an entry by its runtime class. Strings go through the marker switch, and a List
     * is classified by the class of its first element. HomeBlock, Category and HomeGroup map
     * directly, and a lone ProductInGroup becomes a pass tile when its type is "23" and a product
     * tile otherwise. A null entry matches no test and reaches super.getItemViewType.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof String) {
            // A string matching no case leaves the switch, fails every instanceof test below and
            // ends at super.
            switch ((String) dataList.get(position)) {
                case DiscoveryRvAdapter.HEADER:
                    return DiscoveryRvAdapter.ITEM.TYPE_HEADER.ordinal();
                case DiscoveryRvAdapter.CATEGORY:
                    return DiscoveryRvAdapter.ITEM.TYPE_CATEGORY.ordinal();
                case DiscoveryRvAdapter.NEW_USER_GIFT:
                    return DiscoveryRvAdapter.ITEM.TYPE_NEW_USER_GIFT.ordinal();
                case DiscoveryRvAdapter.DIVIDING_LINE:
                    return DiscoveryRvAdapter.ITEM.TYPE_DIVIDING_LINE.ordinal();
                case DiscoveryRvAdapter.BOTTOM:
                    return DiscoveryRvAdapter.ITEM.TYPE_BOTTOM.ordinal();
            }
        }
        // A List entry must be non-empty, since its first element picks the row type; an empty
        // list throws IndexOutOfBoundsException.
        if (dataList.get(position) instanceof List) {
            List list = (List) dataList.get(position);
            // Only the first element decides and later elements are not checked, so a list must
            // hold one kind.
            if (list.get(0) instanceof Banner) {
                return DiscoveryRvAdapter.ITEM.TYPE_BANNER.ordinal();
            } else if (list.get(0) instanceof HotDestination) {
                return DiscoveryRvAdapter.ITEM.TYPE_HOT_DESTINATION.ordinal();
            } else if (list.get(0) instanceof ProductInGroup) {
                // A list whose first element is a ProductInGroup selects TYPE_HIS_PRODUCT_HEAD;
                // that holder binds nothing, so the list only marks where the header goes.
                return DiscoveryRvAdapter.ITEM.TYPE_HIS_PRODUCT_HEAD.ordinal();
            }
        }
        if (dataList.get(position) instanceof HomeBlock) {
            return DiscoveryRvAdapter.ITEM.TYPE_BLOCK.ordinal();
        }
        // Category entries become block-category rows, one row per category.
        if (dataList.get(position) instanceof Category) {
            return DiscoveryRvAdapter.ITEM.TYPE_BLOCK_CATEGORY.ordinal();
        }
        if (dataList.get(position) instanceof HomeGroup) {
            return DiscoveryRvAdapter.ITEM.TYPE_PRODUCT_GROUP.ordinal();
        }
        // The same ProductInGroup class appears inside lists and alone. Only the lone form becomes
        // a grid tile, and it is checked here after the list case above.
        if (dataList.get(position) instanceof ProductInGroup) {
            if (TextUtils.equals("23", ((ProductInGroup) dataList.get(position)).type)) {
                return DiscoveryRvAdapter.ITEM.TYPE_PASS_PRODUCT.ordinal();
            }
            return DiscoveryRvAdapter.ITEM.TYPE_HIS_PRODUCT.ordinal();
        }
        return super.getItemViewType(position);
    }

    /**
     * Gives grid layouts a span rule: product and pass tiles take one span and every other row
     * takes two. With a two-span grid, the tiles sit in pairs and the other rows fill the width.
     * The rule is installed when the adapter is attached, so the GridLayoutManager must be set on
     * the RecyclerView before setAdapter. A linear layout manager gets no lookup.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Calls getItemViewType for each position asked, so a row's span follows the
                    // current content of dataList.
                    int type = getItemViewType(i);
                    if (type == DiscoveryRvAdapter.ITEM.TYPE_HIS_PRODUCT.ordinal() || type == DiscoveryRvAdapter.ITEM.TYPE_PASS_PRODUCT.ordinal()) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder, passing this
     * adapter so holder constructors can read the shared sizes and the activity. Inflating with
     * the parent but without attaching gives each row layout params from the RecyclerView.
     * ProductViewHolder and PassProductViewHolder then resize those params. A type not in the
     * chain, such as one from super.getItemViewType, returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == DiscoveryRvAdapter.ITEM.TYPE_HEADER.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_header_vh, viewGroup, false);
            return new DiscoveryRvAdapter.HeaderViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_BANNER.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_banner_vh, viewGroup, false);
            return new DiscoveryRvAdapter.BannerViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_CATEGORY.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_category_vh, viewGroup, false);
            return new DiscoveryRvAdapter.CategoryViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_NEW_USER_GIFT.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_user_gift_vh, viewGroup, false);
            return new DiscoveryRvAdapter.NewUserGiftViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_HOT_DESTINATION.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_hot_destination_vh, viewGroup, false);
            return new DiscoveryRvAdapter.HotDestinationViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_PRODUCT_GROUP.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_group_vh, viewGroup, false);
            return new DiscoveryRvAdapter.GroupViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_BLOCK.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_block_vh, viewGroup, false);
            return new DiscoveryRvAdapter.BlockViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_BLOCK_CATEGORY.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_block_category_item_vh, viewGroup, false);
            return new DiscoveryRvAdapter.BlockCategoryViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_DIVIDING_LINE.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_dividing_line_vh, viewGroup, false);
            return new DiscoveryRvAdapter.DividingLineViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_HIS_PRODUCT_HEAD.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_product_header_item_vh, viewGroup, false);
            return new DiscoveryRvAdapter.ProductTitleViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_HIS_PRODUCT.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_user_gift_product_item_vh, viewGroup, false);
            return new DiscoveryRvAdapter.ProductViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_PASS_PRODUCT.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pass_product_item_vh, viewGroup, false);
            return new DiscoveryRvAdapter.PassProductViewHolder(headerView, this);
        } else if (i == DiscoveryRvAdapter.ITEM.TYPE_BOTTOM.ordinal()) {
            View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_bottom_vh, viewGroup, false);
            return new DiscoveryRvAdapter.BottomViewHolder(headerView, this);
        }
        return null;
    }

    /**
     * Fills a holder from dataList.get(i). The branches test unrelated holder classes, so at most
     * one runs per holder. The divider, bottom and product header rows have no branch and are left
     * as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The header's logo and search listener are set on every bind, though they do not depend
        // on the entry.
        if (viewHolder instanceof DiscoveryRvAdapter.HeaderViewHolder) {
            DiscoveryRvAdapter.HeaderViewHolder vh = (DiscoveryRvAdapter.HeaderViewHolder) viewHolder;
            // The logo is drawn from a resource at a fixed 64x36dp size.
            GlideApp.with(activity)
                    .load(R.mipmap.logo_name_cn)
                    .override(DensityUtil.dp2px(activity, 64), DensityUtil.dp2px(activity, 36))
                    .fitCenter()
                    .into(vh.discoveryHeaderIv);
            // The listener is set again on every bind and replaces the previous one rather than
            // adding to it.
            vh.searchLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, SearchActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
        /// banner
        if (viewHolder instanceof DiscoveryRvAdapter.BannerViewHolder) {
            // Each bind builds a new pager adapter from the banner list. With more than one
            // banner, the pager uses a long virtual range. The indicator is then a bar whose width
            // grows by one segment per banner and reaches the full track at the last one.
            final DiscoveryRvAdapter.BannerViewHolder vh = (DiscoveryRvAdapter.BannerViewHolder) viewHolder;
            List banners = (List) dataList.get(i);
            bannerVpAdapter = new BannerVpAdapter(banners, activity, this);
            vh.bannerVp.setAdapter(bannerVpAdapter);
            if (banners.size() > 1) {
                vh.bannerIndicatorBg.setVisibility(View.VISIBLE);
                vh.bannerIndicator.setVisibility(View.VISIBLE);
                if (curBannerPosition == 0) {
                    // Starts at the largest multiple of the banner count not above 16383, so the
                    // page index modulo the count is 0 (the first banner), with room to scroll
                    // both ways. For 3 banners it is 16383 / 3 * 3 = 16383; for 4 it is 4095 * 4 =
                    // 16380.
                    vh.bannerVp.setCurrentItem(16383 / banners.size() * banners.size());
                    curBannerPosition = 16383 / banners.size() * banners.size();
                    ViewGroup.LayoutParams params = vh.bannerIndicator.getLayoutParams();
                    // One segment of the indicator track: the screen width less 40dp, divided by
                    // the banner count, e.g. (1080 - 120) / 4 = 240 px.
                    params.width = (screenWidth - DensityUtil.dp2px(activity, 40)) / banners.size();
                    vh.bannerIndicator.setLayoutParams(params);
                } else {
                    // A rebind of a banner row restores the page held in curBannerPosition instead
                    // of jumping back to the middle.
                    vh.bannerVp.setCurrentItem(curBannerPosition);
                    ViewGroup.LayoutParams params = vh.bannerIndicator.getLayoutParams();
                    // Indicator width for the restored page covers the segments up to and
                    // including its banner. With a 960 px track, 4 banners and page 16382 (16382 %
                    // 4 = 2), the width is 240 * 3 = 720 px.
                    params.width = (screenWidth - DensityUtil.dp2px(activity, 40)) / banners.size() * (curBannerPosition % banners.size() + 1);
                    vh.bannerIndicator.setLayoutParams(params);
                }
            } else {
                // With one banner there is nothing to page to, so the indicator track and bar are
                // hidden.
                vh.bannerIndicatorBg.setVisibility(View.GONE);
                vh.bannerIndicator.setVisibility(View.GONE);
            }
            // Stops the timer of an earlier bind, so only one timer ever advances the pager.
            if (bannerSubscription != null) {
                bannerSubscription.unsubscribe();
            }
            // Ticks every five seconds; observeOn moves each tick to the main thread, where the
            // ViewPager may be touched.
            bannerSubscription = Observable.interval(5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // These callbacks read the field, so they stop whichever subscription
                            // is current when they run.
                            bannerSubscription.unsubscribe();
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Ends the timer once the activity is finishing, so ticks do not keep
                            // moving a pager that is being torn down.
                            if (activity.isFinishing()) {
                                bannerSubscription.unsubscribe();
                                return;
                            }
                            // Advances one page with animation; the virtual range lets this keep
                            // going forward without wrapping back to page 0.
                            vh.bannerVp.setCurrentItem(vh.bannerVp.getCurrentItem() + 1, true);
                        }
                    });
        }
        /// hotDestination
        if (viewHolder instanceof DiscoveryRvAdapter.HotDestinationViewHolder) {
            // Copies the destination list into the holder's own list and refreshes the nested
            // adapter. That adapter holds the same list object, so clear and addAll must change it
            // in place rather than replace it.
            DiscoveryRvAdapter.HotDestinationViewHolder vh = (DiscoveryRvAdapter.HotDestinationViewHolder) viewHolder;
            List hotDestinations = (List) dataList.get(i);
            // The title is the list size converted by StringUtils.transNumberToChinese, followed
            // by a fixed suffix; the brief text is left as the layout set it.
            String title = StringUtils.transNumberToChinese(hotDestinations.size() + "") + "大非常目的地";
            vh.hotDestinationTitle.setText(title);
            vh.hotDestinationList.clear();
            vh.hotDestinationList.addAll(hotDestinations);
            vh.hotDestinationRvAdapter.notifyDataSetChanged();
        }
        /// newUserGift
        if (viewHolder instanceof DiscoveryRvAdapter.NewUserGiftViewHolder) {
            DiscoveryRvAdapter.NewUserGiftViewHolder vh = (DiscoveryRvAdapter.NewUserGiftViewHolder) viewHolder;
            // The gift image is loaded at the size the holder computed and already set on the
            // view.
            GlideApp.with(activity).load(R.mipmap.new_user_gift_img).override((int) vh.imgWidth, (int) vh.imgHeight).into(vh.newUserGiftIv);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, NewUserGiftActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
        /// group
        if (viewHolder instanceof DiscoveryRvAdapter.GroupViewHolder) {
            DiscoveryRvAdapter.GroupViewHolder vh = (DiscoveryRvAdapter.GroupViewHolder) viewHolder;
            HomeGroup homeGroup = (HomeGroup) dataList.get(i);
            vh.groupTitle.setText(homeGroup.title);
            vh.groupBrief.setText(homeGroup.short_desc);
            List<ProductInGroup> productInGroups = homeGroup.products;
            // The product list is cleared first, so a recycled holder never shows the previous
            // group's products. A null or empty products list leaves it empty.
            vh.productList.clear();
            if (productInGroups != null && productInGroups.size() > 0) {
                for (ProductInGroup productInGroup : productInGroups) {
                    // Products whose price string equals "99999" are dropped. Every product needs
                    // non-null show_prices, since its price is read here.
                    if (!TextUtils.equals(productInGroup.show_prices.price, "99999")) {
                        vh.productList.add(productInGroup);
                    }
                }
            }
            // The nested adapter was built over productList, so one notify covers the new
            // contents.
            vh.productGroupRvAdapter.notifyDataSetChanged();
        }
        /// block
        if (viewHolder instanceof DiscoveryRvAdapter.BlockViewHolder) {
            DiscoveryRvAdapter.BlockViewHolder vh = (DiscoveryRvAdapter.BlockViewHolder) viewHolder;
            HomeBlock block = (HomeBlock) dataList.get(i);
            vh.blockTitle.setText(block.title);
            // Only the first group of a block is shown. A block without groups sets only the title
            // and clears the click listener.
            if (block.groups != null && block.groups.size() > 0) {
                final GroupInHomeBlock blockGroup = block.groups.get(0);
                vh.groupTitleTv.setText(blockGroup.title);
                String routeDesc;
                routeDesc = blockGroup.recommend_reason;
                vh.groupRouteDescTv.setText(routeDesc);
                // tag_desc decides whether the recommendation label shows. The label is hidden
                // again for groups without one, so a recycled row does not keep a stale label.
                if (!TextUtils.isEmpty(block.groups.get(0).tag_desc)) {
                    vh.groupRecommendTv.setVisibility(View.VISIBLE);
                    vh.groupRecommendTv.setText(block.groups.get(0).tag_desc);
                } else {
                    vh.groupRecommendTv.setVisibility(View.GONE);
                }
                // Picks one of the holder's four travelers by block id. block_id must parse as an
                // int, or parseInt throws; e.g. "10" % 4 = 2 gives the third entry. A negative id
                // gives a negative remainder, and get then throws IndexOutOfBoundsException.
                int index = Integer.parseInt(block.block_id) % 4;
                Traveler traveler = vh.travelers.get(index);
                GlideApp.with(activity).load(traveler.image_url).transform(new RoundedCorners(DensityUtil.dp2px(activity, 24))).into(vh.groupAvatarIv);
                String nickname = traveler.name + " | " + traveler.title;
                vh.groupNameTv.setText(nickname);
                // The click opens WebViewActivity on the first group's theme page, with the group
                // id in the path and a channel parameter in the query, and the group title as the
                // screen title.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "https://www.travel-site.example/v2/m/theme/" + blockGroup.group_id + "?channel=wantu_app";
                        String title = blockGroup.title;
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        intent.setClass(activity, WebViewActivity.class);
                        activity.startActivity(intent);
                    }
                });

            } else {
                vh.itemView.setOnClickListener(null);
            }
        }
        /// block_category
        if (viewHolder instanceof DiscoveryRvAdapter.BlockCategoryViewHolder) {
            DiscoveryRvAdapter.BlockCategoryViewHolder vh = (DiscoveryRvAdapter.BlockCategoryViewHolder) viewHolder;
            final Category category = (Category) dataList.get(i);
            if (category.image_url != null) {
                // Requests the image at blockCategoryImageSize pixels per side through the
                // imageView2 width and height query, and Glide scales it to the same size.
                String imageUrl = category.image_url + "?imageView2/1/w/" + blockCategoryImageSize + "/h/" + blockCategoryImageSize;
                GlideApp.with(activity)
                        .load(imageUrl)
                        .override(blockCategoryImageSize)
                        .transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2)))
                        .into(vh.categoryIv);
            } else {
                // With no image URL, clear cancels any pending load for the view and empties it,
                // so a recycled row does not keep another category's picture.
                GlideApp.with(activity).clear(vh.categoryIv);
            }
            // Name and product count; e.g. a category with 12 products reads "<name> | 12种".
            String categoryTitle = category.category_name + " | " + category.products_count + "种";
            vh.categoryNameTv.setText(categoryTitle);
            vh.categorySummaryTv.setText(category.summary);
            vh.categoryItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener casts the adapter's activity to HomeActivity, so a click throws
                    // ClassCastException when the adapter was created with any other Activity.
                    HomeActivity activity = (HomeActivity) DiscoveryRvAdapter.this.activity;
                    Intent intent = new Intent();
                    intent.putExtra("cityId", category.dest_code);
                    intent.putExtra("tabId", category.tab_id);
                    intent.setClass(activity, DistrictActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
        /// product_group_product
        if (viewHolder instanceof DiscoveryRvAdapter.ProductViewHolder) {
            DiscoveryRvAdapter.ProductViewHolder vh = (DiscoveryRvAdapter.ProductViewHolder) viewHolder;
            final ProductInGroup product = (ProductInGroup) dataList.get(i);
            // The tile's layout params must be MarginLayoutParams, since they are cast here. A
            // left tile gets a 20dp outer margin on the left, and a right tile gets 10dp on the
            // left and 20dp on the right. The pair thus has 20dp at each screen edge and 10dp
            // between, 50dp in all, which is why the tile width is the screen less 50dp, halved.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vh.parentLl.getLayoutParams();
            if (product.isLeft) {
                params.setMargins(DensityUtil.dp2px(activity, 20), 0, 0, 0);
            } else {
                params.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 20), 0);
            }
            vh.parentLl.setLayoutParams(params);
            // isLastLine hides the divider under tiles on the final row. It is set both ways
            // because holders are reused.
            if (product.isLastLine) {
                vh.dividingLine.setVisibility(View.GONE);
            } else {
                vh.dividingLine.setVisibility(View.VISIBLE);
            }
            if (product.image_url != null) {
                // Loads the image at groupProductImageWidth by groupProductImageHeight, both in
                // the URL query and in the Glide override, with the placeholder shown while
                // loading.
                String imageUrl = product.image_url + "?imageView2/1/w/" + groupProductImageWidth + "/h/" + groupProductImageHeight;
                GlideApp.with(activity).load(imageUrl).override(groupProductImageWidth, groupProductImageHeight).centerCrop()
                        .placeholder(R.mipmap.placeholder_bg)
                        .transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2))).into(vh.productIv);
            } else {
                // A product without an image shows the placeholder after any earlier request is
                // cleared.
                GlideApp.with(activity).clear(vh.productIv);
                vh.productIv.setImageResource(R.mipmap.placeholder_bg);
            }
            // Looks up the product's display type in the holder's parsed type table by matching
            // typeId against product.type.
            ProductType productType = null;
            // There is no break, so the last matching entry wins. With no match, the type and tag
            // texts are cleared on this bind.
            for (ProductType type : vh.productTypes) {
                // typeId and product.type are compared as strings, so "5" and "05" do not match.
                if (TextUtils.equals(type.typeId, product.type)) {
                    productType = type;
                }
            }
            if (productType != null) {
                // For tags in the order hot-recommend, A, B, C the result is "A B ", with a
                // trailing space.
                StringBuilder tagName = new StringBuilder();
                if (product.tags != null && product.tags.size() > 0) {
                    int i1 = 0;
                    // 跳过“热门推荐”标签，最多取两个
                    for (ProductTag productTag : product.tags) {
                        // Every tag needs a non-null tag object, since its name is read here.
                        if (!TextUtils.equals(productTag.tag.name, "热门推荐")) {
                            tagName.append(productTag.tag.name).append(" ");
                            i1++;
                            if (i1 == 2) {
                                break;
                            }
                        }
                    }
                }
                String typeName;
                // When any tag text exists, the type name gets a trailing middle dot, e.g.
                // "<type>·" followed by "A B ".
                if (!TextUtils.isEmpty(tagName)) {
                    typeName = productType.typeName + "·";
                } else {
                    typeName = productType.typeName;
                }
                vh.typeNameTv.setText(typeName);
                // fontColor is stored without the '#', which is added here; Color.parseColor
                // throws IllegalArgumentException for a value it cannot parse.
                vh.typeNameTv.setTextColor(Color.parseColor("#" + productType.fontColor));
                vh.tagNameTv.setText(tagName.toString());
            } else {
                vh.typeNameTv.setText("");
                vh.tagNameTv.setText("");
            }
            vh.productNameTv.setText(product.name);
            // Prices are shown as the raw string after a yen sign, with no number formatting.
            String price = "¥" + product.show_prices.price;
            // orig_price must parse as a number, such as "12.50". "0" shows no original price.
            String orgPrice = Double.parseDouble(product.show_prices.orig_price) != 0 ? "¥" + product.show_prices.orig_price : "";
            vh.priceTv.setText(price);
            vh.orgPriceTv.setText(orgPrice);
        }
        /// pass_product
        if (viewHolder instanceof DiscoveryRvAdapter.PassProductViewHolder) {
            DiscoveryRvAdapter.PassProductViewHolder vh = (DiscoveryRvAdapter.PassProductViewHolder) viewHolder;
            final ProductInGroup product = (ProductInGroup) dataList.get(i);
            // Same left and right margins as the product tile, so product and pass tiles line up
            // in the two-span grid.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vh.parentLl.getLayoutParams();
            if (product.isLeft) {
                params.setMargins(DensityUtil.dp2px(activity, 20), 0, 0, 0);
            } else {
                params.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 20), 0);
            }
            vh.parentLl.setLayoutParams(params);
            if (product.isLastLine) {
                vh.dividingLine.setVisibility(View.GONE);
            } else {
                vh.dividingLine.setVisibility(View.VISIBLE);
            }
            // The pass image is taller than a product image; its height is passProductImageHeight
            // in both the URL and the override.
            if (product.image_url != null) {
                String imageUrl = product.image_url + "?imageView2/1/w/" + groupProductImageWidth + "/h/" + passProductImageHeight;
                GlideApp.with(activity).load(imageUrl).override(groupProductImageWidth, passProductImageHeight)
                        .placeholder(R.mipmap.placeholder_bg)
                        .centerCrop()
                        .transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2)))
                        .into(vh.passIv);
            } else {
                GlideApp.with(activity).clear(vh.passIv);
                vh.passIv.setImageResource(R.mipmap.placeholder_bg);
            }
            vh.passNameTv.setText(product.name);
            // The summary is parsed as HTML, and CustomHTMLTagHandler is given the view's current
            // text colors.
            vh.passSummaryTv.setText(Html.fromHtml(product.summary, null, new CustomHTMLTagHandler(activity, vh.passSummaryTv.getTextColors())));
            String price = "¥" + product.show_prices.price;
            vh.passPriceTv.setText(price);
        }
    }

    /**
     * Stops the banner timer when its row is recycled; the next bind of a banner row starts a
     * fresh one.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof DiscoveryRvAdapter.BannerViewHolder) {
            bannerSubscription.unsubscribe();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return null == dataList ? 0 : dataList.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.discovery_header_iv)
        ImageView discoveryHeaderIv;
        @BindView(R.id.search_iv)
        ImageView searchIv;
        @BindView(R.id.search_ll)
        LinearLayout searchLl;

        /**
         * ButterKnife.bind fills the annotated fields from itemView; every holder below does this
         * first, before touching any field.
         */
        HeaderViewHolder(View itemView, DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the banner pager and its progress indicator. The constructor installs the page
     * listener that animates the indicator between pages.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_vp)
        ViewPager bannerVp;
        @BindView(R.id.banner_indicator_bg)
        View bannerIndicatorBg;
        @BindView(R.id.banner_indicator)
        View bannerIndicator;

        BannerViewHolder(View itemView, final DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A new banner holder means a new pager with no position, so the shared position goes
            // back to 0 and the next bind jumps to the middle start.
            adapter.curBannerPosition = 0;
            ViewGroup.LayoutParams params = bannerVp.getLayoutParams();
            params.width = adapter.screenWidth;
            params.height = adapter.height;
            bannerVp.setLayoutParams(params);
            // The listener lives as long as the holder and reads the banner list by the holder's
            // current adapter position on every page change.
            bannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // A holder that is being removed or not yet laid out has no position; without
                    // this check, dataList.get would receive -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    List banners = (List) adapter.dataList.get(getAdapterPosition());
                    // Only a real page change animates. The selected page is stored in
                    // curBannerPosition so that a rebind can restore it.
                    if (i != adapter.curBannerPosition) {
                        ValueAnimator animator;
                        if (adapter.curBannerPosition < i) {
                            // Moving forward, the bar grows from the previous page's segment count
                            // to this page's. With 3 banners and 320 px segments, page 16384
                            // animates 320 to 640. Page 16386 (banner 0) animates from 960 back to
                            // 320 at the wrap.
                            animator = ValueAnimator.ofInt((adapter.screenWidth - DensityUtil.dp2px(adapter.activity, 40)) / banners.size() * ((i - 1) % banners.size() + 1),
                                    (adapter.screenWidth - DensityUtil.dp2px(adapter.activity, 40)) / banners.size() * (i % banners.size() + 1));
                        } else {
                            // Moving back, the start is the next page's segment count; e.g. from
                            // page 16384 to 16383 with 3 banners, the bar goes from 640 to 320.
                            animator = ValueAnimator.ofInt((adapter.screenWidth - DensityUtil.dp2px(adapter.activity, 40)) / banners.size() * ((i + 1) % banners.size() + 1),
                                    (adapter.screenWidth - DensityUtil.dp2px(adapter.activity, 40)) / banners.size() * (i % banners.size() + 1));
                        }
                        // The width change takes 200 ms and is applied through layout params on
                        // each animation frame.
                        animator.setDuration(200);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int value = (Integer) valueAnimator.getAnimatedValue();
                                ViewGroup.LayoutParams params = bannerIndicator.getLayoutParams();
                                params.width = value;
                                bannerIndicator.setLayoutParams(params);
                            }
                        });
                        animator.start();
                        adapter.curBannerPosition = i;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Entry row with fixed shortcuts. Its listeners depend on nothing in dataList, so they are set
     * once here instead of on every bind.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_label_tv)
        TextView categoryLabelTv;
        @BindView(R.id.flight_fl)
        FrameLayout flightFl;
        @BindView(R.id.destination_entertainment_fl)
        FrameLayout destinationEntertainmentFl;
        @BindView(R.id.tour_around_fl)
        FrameLayout tourAroundFl;
        @BindView(R.id.blank_fl)
        FrameLayout blankFl;
        @BindView(R.id.xingye_fl)
        FrameLayout xingyeFl;

        CategoryViewHolder(View itemView, final DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            flightFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(adapter.activity, FlightActivity.class);
                    adapter.activity.startActivity(intent);
                }
            });
            destinationEntertainmentFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(adapter.activity, CategoryActivity.class);
                    // CategoryActivity receives a fixed categoryId and type pair; the tour-around
                    // entry below sends a different pair.
                    intent.putExtra("categoryId", "4");
                    intent.putExtra("type", "type_id");
                    adapter.activity.startActivity(intent);
                }
            });
            tourAroundFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(adapter.activity, CategoryActivity.class);
                    intent.putExtra("categoryId", "11");
                    intent.putExtra("type", "dep_area_id");
                    adapter.activity.startActivity(intent);
                }
            });
            blankFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(adapter.activity, PassActivity.class);
                    adapter.activity.startActivity(intent);
                }
            });
            xingyeFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(adapter.activity, HoshinoListActivity.class);
                    adapter.activity.startActivity(intent);
                }
            });
        }
    }

    static class NewUserGiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.new_user_gift_iv)
        ImageView newUserGiftIv;
        float imgWidth;
        float imgHeight;

        NewUserGiftViewHolder(View itemView, DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The gift image spans the screen less 40dp and keeps a 1005:360 aspect ratio. With a
            // 960 px width the height is 960 / 1005 * 360 ≈ 343.9, truncated to 343 when cast. The
            // floats are kept so that the bind's Glide override uses the same size.
            imgWidth = adapter.screenWidth - DensityUtil.dp2px(adapter.activity, 40);
            imgHeight = (imgWidth / 1005f) * 360;
            ViewGroup.LayoutParams params = newUserGiftIv.getLayoutParams();
            params.width = (int) imgWidth;
            params.height = (int) imgHeight;
            newUserGiftIv.setLayoutParams(params);
        }
    }

    /**
     * Horizontal strip of hot destinations with its own adapter and list, which snaps to an item
     * after the user drags it.
     */
    static class HotDestinationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_destination_title)
        TextView hotDestinationTitle;
        @BindView(R.id.hot_destination_brief)
        TextView hotDestinationBrief;
        @BindView(R.id.hot_destination_rv)
        RecyclerView hotDestinationRv;
        private LinearLayoutManager linearLayoutManager;
        /**
         * Set on a drag and cleared after snapping, so the snap's own smooth scroll, which also
         * ends in SCROLL_STATE_IDLE, does not trigger another snap.
         */
        private boolean scrollByHand = false;

        /**
         * The list passed to HotDestinationRvAdapter; each bind refills this same object.
         */
        private List<Object> hotDestinationList;
        private HotDestinationRvAdapter hotDestinationRvAdapter;

        HotDestinationViewHolder(View itemView, final DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            hotDestinationRv.setLayoutManager(linearLayoutManager);
            hotDestinationList = new ArrayList<>();
            hotDestinationRvAdapter = new HotDestinationRvAdapter(adapter.activity, hotDestinationList);
            hotDestinationRv.setAdapter(hotDestinationRvAdapter);
            ViewGroup.LayoutParams params = hotDestinationRv.getLayoutParams();
            // Height is the image height plus 16 * 4 + 1 = 65dp.
            params.height = adapter.hotImageHeight + DensityUtil.dp2px(adapter.activity, 16 * 4 + 1);
            hotDestinationRv.setLayoutParams(params);
            hotDestinationRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // A drag marks the scroll as user-made. A fling that follows the drag also
                    // ends in IDLE, and the snap happens then.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollByHand = true;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollByHand) {
                            // When scrolling stops, the first visible child decides the snap; x0
                            // is negative while that child is partly hidden. If more than half of
                            // it is hidden, the strip scrolls on until the child's right edge sits
                            // 10dp from the left. Otherwise it scrolls back until the child's left
                            // edge sits 20dp in. With 300 px images and 3 px per dp, x0 = -200
                            // scrolls 70 px and x0 = -100 scrolls -160 px.
                            View childView0 = recyclerView.getChildAt(0);
                            float x0 = childView0.getX();
                            if (-x0 > adapter.hotImageWidth / 2) {
                                recyclerView.smoothScrollBy((int) x0 + adapter.hotImageWidth - DensityUtil.dp2px(adapter.activity, 10), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) x0 - DensityUtil.dp2px(adapter.activity, 20), 0);
                            }
                            scrollByHand = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Horizontal strip of one group's products. It uses the same drag-then-snap rule as the hot
     * destination strip, measured against groupProductImageWidth.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_title)
        TextView groupTitle;
        @BindView(R.id.group_brief)
        TextView groupBrief;
        @BindView(R.id.group_rv)
        RecyclerView groupRv;
        private boolean scrollByHand = false;
        private List<Object> productList;
        private ProductGroupRvAdapter productGroupRvAdapter;

        GroupViewHolder(View itemView, final DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            groupRv.setLayoutManager(new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false));
            productList = new ArrayList<>();
            productGroupRvAdapter = new ProductGroupRvAdapter(adapter.activity, productList);
            groupRv.setAdapter(productGroupRvAdapter);
            ViewGroup.LayoutParams params = groupRv.getLayoutParams();
            // Height is the product image height plus 125dp (16 * 8 - 3).
            params.height = adapter.groupProductImageHeight + DensityUtil.dp2px(adapter.activity, 16 * 8 - 3);
            groupRv.setLayoutParams(params);
            groupRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollByHand = true;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollByHand) {
                            View childView0 = recyclerView.getChildAt(0);
                            float x0 = childView0.getX();
                            // Snap step for product cards: with 465 px cards at 3 px per dp, x0 =
                            // -300 scrolls 465 - 300 - 30 = 135 px forward, and x0 = -100 scrolls
                            // 160 px back.
                            if (-x0 > adapter.groupProductImageWidth / 2) {
                                recyclerView.smoothScrollBy((int) x0 + adapter.groupProductImageWidth - DensityUtil.dp2px(adapter.activity, 10), 0);
                            } else {
                                recyclerView.smoothScrollBy((int) x0 - DensityUtil.dp2px(adapter.activity, 20), 0);
                            }
                            scrollByHand = false;
                        }
                    }
                }
            });
        }
    }

    static class BlockViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.block_title)
        TextView blockTitle;
        @BindView(R.id.group_title_tv)
        TextView groupTitleTv;
        @BindView(R.id.group_recommend_tv)
        TextView groupRecommendTv;
        @BindView(R.id.group_route_desc_tv)
        TextView groupRouteDescTv;
        @BindView(R.id.group_avatar_iv)
        ImageView groupAvatarIv;
        @BindView(R.id.group_name_tv)
        TextView groupNameTv;
        @BindView(R.id.show_detail_iv)
        ImageView showDetailIv;
        @BindView(R.id.show_detail_tv)
        TextView showDetailTv;

        /**
         * Four traveler entries parsed from a JSON literal in the constructor; the bind picks one
         * by block id modulo 4. Each holder parses its own copy.
         */
        private List<Traveler> travelers;

        BlockViewHolder(View itemView, DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            String s = "[{'image_url':'https://img.travel-site.example/5bbd5fa62b4ae7e827b12fb9ecde3c94.jpeg','name':'半日闲云','title':'海岛控'},{'image_url':'https://img.travel-site.example/934c0774255e7130e762523f0f7753ca.jpeg','name':'Mira','title':'泰国资深玩家'},{'image_url':'https://img.travel-site.example/6357bf32650e5221909c5f36ca4d79e4.jpeg','name':'Owen','title':'旅行产品总监'},{'image_url':'https://img.travel-site.example/5c346608aa5f966aa9db1e20c61d129a.jpeg','name':'青柚','title':'资深内容编辑'}]";
            travelers = JSONArray.parseArray(s, Traveler.class);
        }
    }

    static class BlockCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_iv)
        ImageView categoryIv;
        @BindView(R.id.category_name_tv)
        TextView categoryNameTv;
        @BindView(R.id.category_summary_tv)
        TextView categorySummaryTv;
        @BindView(R.id.right_arrow_iv)
        ImageView rightArrowIv;
        @BindView(R.id.category_item_layout)
        ConstraintLayout categoryItemLayout;

        BlockCategoryViewHolder(View itemView, DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProductTitleViewHolder extends RecyclerView.ViewHolder {
        ProductTitleViewHolder(View itemView, DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_ll)
        LinearLayout parentLl;
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.tag_name_tv)
        TextView tagNameTv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.org_price_tv)
        TextView orgPriceTv;
        @BindView(R.id.dividing_line)
        View dividingLine;

        /**
         * Display types parsed from the JSON literal below, once per holder; the bind matches
         * product.type against typeId.
         */
        private List<ProductType> productTypes;
        /**
         * One object reused for every click on this holder. Its fields and tags are overwritten
         * each time before it is put into the Intent.
         */
        private ProductDetailInfo productDetailInfo;

        ProductViewHolder(View itemView, final DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row is fixed to the group image width; this needs the layout params that
            // inflation with a parent supplies.
            ViewGroup.LayoutParams parentParams = itemView.getLayoutParams();
            parentParams.width = adapter.groupProductImageWidth;
            itemView.setLayoutParams(parentParams);
            ViewGroup.LayoutParams params = productIv.getLayoutParams();
            params.width = adapter.groupProductImageWidth;
            params.height = adapter.groupProductImageHeight;
            productIv.setLayoutParams(params);
            // Adds strike-through to the original price while keeping the paint's other flags.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String json = "[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]";
            productTypes = JSON.parseArray(json, ProductType.class);
            // tags is created here because the click handler clears and refills it.
            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reads the product by position at click time, so a click reflects the list's
                    // current contents rather than those at bind.
                    ProductInGroup product = (ProductInGroup) adapter.dataList.get(getAdapterPosition());
                    // Built with the same size query as the bind's image URL.
                    String smallImageUrl = product.image_url + "?imageView2/1/w/" + adapter.groupProductImageWidth + "/h/" + adapter.groupProductImageHeight;
                    productDetailInfo.product_id = product.product_id;
                    productDetailInfo.name = product.name;
                    productDetailInfo.head_img_url = product.image_url;
                    productDetailInfo.small_head_img_url = smallImageUrl;
                    productDetailInfo.price = product.show_prices.price;
                    productDetailInfo.orig_price = product.show_prices.orig_price;
                    // Tags are cleared first because the object is reused. Here every tag except
                    // the skipped one is kept, unlike the two-tag limit on the tile.
                    productDetailInfo.tags.clear();
                    if (product.tags != null && product.tags.size() > 0) {
                        // 跳过“热门推荐”标签
                        for (ProductTag productTag : product.tags) {
                            if (!TextUtils.equals(productTag.tag.name, "热门推荐")) {
                                productDetailInfo.tags.add(productTag.tag.name);
                            }
                        }
                    }
                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", product.product_id);
                    // The product id is sent both on its own and inside product_info.
                    intent.putExtra("product_info", productDetailInfo);
                    // Android5.0支持
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The transition name joins the product_header string with the product id,
                        // so each product's image gets its own name. It is set on productIv just
                        // before the shared-element transition starts from that view.
                        String productIvTransitionName = adapter.activity.getResources().getString(R.string.product_header) + product.product_id;
                        productIv.setTransitionName(productIvTransitionName);
                        ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(adapter.activity,
                                productIv,
                                productIvTransitionName
                        );
                        adapter.activity.startActivity(intent, optionsCompat.toBundle());
                    } else {
                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    static class PassProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_ll)
        LinearLayout parentLl;
        @BindView(R.id.pass_iv)
        ImageView passIv;
        @BindView(R.id.top_bg_fl)
        FrameLayout topBgFl;
        @BindView(R.id.bot_bg_fl)
        FrameLayout botBgFl;
        @BindView(R.id.pass_name_icon)
        ImageView passNameIcon;
        @BindView(R.id.pass_name_tv)
        TextView passNameTv;
        @BindView(R.id.pass_price_tv)
        TextView passPriceTv;
        @BindView(R.id.pass_low_price_tv)
        TextView passLowPriceTv;
        @BindView(R.id.pass_summary_tv)
        TextView passSummaryTv;
        @BindView(R.id.pass_iv_cl)
        ConstraintLayout passIvCl;
        @BindView(R.id.dividing_line)
        View dividingLine;

        PassProductViewHolder(View itemView, final DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Width matches the product tiles so both kinds fit one grid column; the image
            // container and the image take passProductImageHeight.
            ViewGroup.LayoutParams parentParams = itemView.getLayoutParams();
            parentParams.width = adapter.groupProductImageWidth;
            itemView.setLayoutParams(parentParams);
            ViewGroup.LayoutParams params = passIvCl.getLayoutParams();
            params.height = adapter.passProductImageHeight;
            passIvCl.setLayoutParams(params);
            ViewGroup.LayoutParams ivParams = passIv.getLayoutParams();
            ivParams.width = adapter.groupProductImageWidth;
            ivParams.height = adapter.passProductImageHeight;
            passIv.setLayoutParams(ivParams);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ProductInGroup product = (ProductInGroup) adapter.dataList.get(getAdapterPosition());
                    Intent intent = new Intent(adapter.activity, PassDetailActivity.class);
                    // PassDetailActivity gets the pass id, a source tag and the whole
                    // ProductInGroup as extras, so ProductInGroup must be Serializable or
                    // Parcelable.
                    intent.putExtra("pass_id", product.pass_id);
                    intent.putExtra("fromWhere", "fromHomeHistory");
                    intent.putExtra("homePassProduct", product);
                    // Android5.0支持
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The shared-element name comes from the pass_head string and is the same
                        // for every pass.
                        ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(adapter.activity,
                                passIv,
                                adapter.activity.getResources().getString(R.string.pass_head)
                        );

                        adapter.activity.startActivity(intent, optionsCompat.toBundle());
                    } else {
                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    static class DividingLineViewHolder extends RecyclerView.ViewHolder {
        DividingLineViewHolder(View itemView, DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View itemView, DiscoveryRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Pages of the banner pager: one ImageView per banner, made and loaded up front and shown in a
     * loop over a long virtual page range.
     */
    private static class BannerVpAdapter extends PagerAdapter {
        /**
         * Built once in the constructor; page p shows imageViews[p % size].
         */
        private List<ImageView> imageViews = new ArrayList<>();
        private Activity activity;
        private int screenWidth;
        private int imagesHeight;
        private List banners;
        private DiscoveryRvAdapter adapter;

        /**
         * Builds the views immediately; a null list builds none, and getCount then reports 0.
         */
        BannerVpAdapter(List banners, Activity activity, DiscoveryRvAdapter adapter) {
            this.banners = banners;
            this.activity = activity;
            this.adapter = adapter;
            screenWidth = DensityUtil.getScreenWidth(activity);
            // Image height follows the adapter's banner height, half the screen width.
            imagesHeight = adapter.height;
            imageViews.clear();
            if (banners != null) {
                initImgs();
            }
        }

        /**
         * Creates an ImageView for each banner, sized and loaded at screen width by banner height,
         * each with a click handler for its banner's link.
         */
        private void initImgs() {
            for (int i = 0; i < banners.size(); i++) {
                final Banner banner = (Banner) banners.get(i);
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, imagesHeight));
                // Requests the banner at screen width by banner height through the imageView2
                // query and center-crops it to that size.
                String imageUrl = banner.h5_image_url + "?imageView2/1/w/" + screenWidth + "/h/" + imagesHeight;
                GlideApp.with(activity).load(imageUrl).centerCrop().override(screenWidth, imagesHeight).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // link_type and parse_type must be non-null, since switching on a null
                        // String throws NullPointerException. PRODUCT and PASS open their detail
                        // screens with parse_id as a string; any other type opens link_url in the
                        // web view.
                        switch (banner.link_type.parse_type) {
                            case "PRODUCT":
                                Intent intent1 = new Intent(adapter.activity, ProductActivity.class);
                                // Adding "" turns parse_id into its string form for the extra.
                                intent1.putExtra("product_id", banner.link_type.parse_id + "");
                                adapter.activity.startActivity(intent1);
                                break;
                            case "PASS":
                                Intent intent2 = new Intent(activity, PassDetailActivity.class);
                                intent2.putExtra("pass_id", banner.link_type.parse_id + "");
                                activity.startActivity(intent2);
                                break;
                            default:
                                String url = banner.link_url;
                                // Adds the channel parameter with & when the URL already has a
                                // query and with ? otherwise, e.g. "/a?x=1" becomes
                                // "/a?x=1&channel=wantu_app".
                                if (url.contains("?")) {
                                    url = url + "&channel=wantu_app";
                                } else {
                                    url = url + "?channel=wantu_app";
                                }
                                String title = banner.title;
                                Intent intent3 = new Intent();
                                intent3.putExtra("url", url);
                                intent3.putExtra("title", "");
                                intent3.setClass(activity, WebViewActivity.class);
                                activity.startActivity(intent3);
                                break;
                        }
                    }
                });
                imageViews.add(imageView);
            }
            // With two or three banners, the whole set is built again and appended until there are
            // at least four views: 2 becomes 4, 3 becomes 6. ViewPager keeps the current page and
            // one on each side by default, and a view can sit at only one page, so adjacent pages
            // need distinct objects. Because whole sets are appended, p % size % n equals p % n,
            // and the banner order matches the indicator.
            if (imageViews.size() > 1 && imageViews.size() < 4) {
                initImgs();
            }
        }

        @Override
        public int getCount() {
            if (banners == null) {
                return 0;
            }
            // Zero or one banner gives that many pages. More banners give 32767, so the pager can
            // scroll far in either direction from the middle start without reaching an end.
            return banners.size() <= 1 ? banners.size() : 32767;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view already in the container is removed before being added again, because addView
            // rejects a child that already has a parent.
            ImageView imageView = imageViews.get(position % imageViews.size());
            int index = container.indexOfChild(imageView);
            if (index >= 0) {
                container.removeView(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view; the same ImageView is added again when a page that uses it is
            // instantiated.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, the object instantiateItem returns.
            return view == object;
        }
    }
}
