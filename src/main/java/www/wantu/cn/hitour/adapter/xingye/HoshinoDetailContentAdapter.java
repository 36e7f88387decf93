/*
 * Feeds the detail page's RecyclerView from a mixed list in which marker strings stand for whole
 * sections (navigation, season strip, article title, local products, equity, service), and
 * MainProducts or Articles objects stand for their own rows. getItemViewType maps each entry to an
 * ITEM ordinal. onCreateViewHolder inflates the matching layout and sizes views from pixel sizes
 * computed once in the constructor. onBindViewHolder fills each holder from the list or from
 * presenter getters. The header row pairs a product pager, rebuilt by ProductPagerAdapter on each
 * bind, with a tag strip that follows the pager's scroll. setGroupId must be called before the
 * navigation row is created, and setOnItemClickListener before a tab is clicked.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.activity.xingye.HoshinoDetailActivity;
import www.wantu.cn.hitour.activity.xingye.NewMemberActivity;
import www.wantu.cn.hitour.activity.xingye.TravelListActivity;
import www.wantu.cn.hitour.contract.xingye.HoshinoDetailContract;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.M7Utils;
import www.wantu.cn.hitour.library.utils.PileLayout;
import www.wantu.cn.hitour.library.utils.ViewPagerUtil;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.library.view.MultiViewPager;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetail;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailLocalProducts;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailProducts;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoList;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.xingye.HoshinoDetailPresenter;

public class HoshinoDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private HoshinoDetailActivity activity;
    private HoshinoDetailContract.Presenter presenter;
    private List<Object> dataList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The page index of the header product pager. onPageSelected and setHeaderProductPosition
     * update it, and it is restored, clamped to the product count, on each bind of the header row.
     */
    private int headerProductPosition;
    /**
     * The tag strip moves this many pixels per product page, which is half the screen width.
     */
    private int tagsChangeX;//以下是项目图片滑动时标签移动距离
    /**
     * The pager scroll distance counted as one page when pager movement is scaled onto the tag
     * strip.
     */
    private int productChangeX;
    /**
     * The pixel width allowed for the first line of a product name in ProductPagerAdapter.
     * Characters past it go to the second line.
     */
    private int headerProductNameWidth;
    private int windowWidth;
    private int windowHeight;
    private int headerImageWidth;
    private int headerImageHeight;
    private int headerCardWidth;
    private int seasonCardWidth;
    private int articleImageWidth;
    private int articleImageHeight;
    private int localContentSize;
    private int quityWidth;
    private int quityHeight;
    int productItemWidth;
    private String groupId;//季节列表的分组id
    private List<HoshinoList.Season> seasonList;
    private HoshinoDetailProducts markProduct;//点击收藏的项目
    /**
     * These marker strings go into dataList, and getItemViewType matches the same literal values.
     * A changed constant must be changed in that switch too.
     */
    public static String HOSHINO_DETAIL_SEASON_LIST = "seasonList";
    public static String HOSHINO_DETAIL_ARTICLE_TITLE = "articleTitle";
    public static String HOSHINO_DETAIL_LOCAL_PRODUCTS = "localProduct";
    public static String HOSHINO_DETAIL_EQUITY = "equity";
    public static String HOSHINO_DETAIL_SERVICE = "service";
    public static String HOSHINO_DETAIL_TOP_NAVIGATION = "navigation";

    /**
     * All sizes are pixels computed once from the screen. For example, with a screen width of 1080
     * and dp2px(30f) returning 90, headerImageWidth, articleImageWidth and quityWidth are all 990.
     */
    public HoshinoDetailContentAdapter(HoshinoDetailActivity activity, HoshinoDetailContract.Presenter presenter, List<Object> list) {
        this.activity = activity;
        this.presenter = presenter;
        this.dataList = list;
        headerProductPosition = 0;
        tagsChangeX = DensityUtil.getScreenWidth(activity) / 2;
        productChangeX = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 56f);
        headerProductNameWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 125f);
        windowWidth = DensityUtil.getScreenWidth(activity);
        windowHeight = DensityUtil.getScreenHeight(activity);
        headerImageWidth = windowWidth - DensityUtil.dp2px(activity, 30f);
        // Integer division runs first, so the height is a multiple of 12. A width of 990 gives 99
        // * 12 = 1188, while 1045 gives 104 * 12 = 1248 instead of 1254.
        headerImageHeight = headerImageWidth / 10 * 12;
        headerCardWidth = windowWidth - DensityUtil.dp2px(activity, 60f);
        // A season card's width. SeasonViewHolder's snap logic uses half of it as the threshold.
        seasonCardWidth = DensityUtil.dp2px(activity, 200f);
        articleImageWidth = windowWidth - DensityUtil.dp2px(activity, 30f);
        articleImageHeight = DensityUtil.dp2px(activity, 75f);
        // Width and height of each square local product image. The same value goes into the image
        // URL and into override().
        localContentSize = DensityUtil.dp2px(activity, 88f);
        quityWidth = windowWidth - DensityUtil.dp2px(activity, 30f);
        // Keeps a 69:34 box. A width of 990 gives 33660 / 69 = 487 after truncation.
        quityHeight = quityWidth * 34 / 69;
        productItemWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 50f);
    }

    /**
     * Strings are matched by value to pick a section type, and MainProducts and Articles entries
     * get their own types. Every return value is an ITEM ordinal, which onCreateViewHolder
     * compares against. An entry matching none of these falls to the default 0, which is also
     * DETAIL_SEASON's ordinal.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof String) {
            switch ((String) dataList.get(position)) {
                case "seasonList":
                    return ITEM.DETAIL_SEASON.ordinal();
                case "articleTitle":
                    return ITEM.DETAIL_ARTICLE_TILE.ordinal();
                case "localProduct":
                    return ITEM.DETAIL_LOCAL_PRODUCT.ordinal();
                case "equity":
                    return ITEM.DETAIL_EQUITY.ordinal();
                case "service":
                    return ITEM.DETAIL_SERVICE.ordinal();
                case "navigation":
                    return ITEM.DETAIL_NAVIGATION.ordinal();
            }
        }
        if (dataList.get(position) instanceof HoshinoDetail.MainProducts) {
            return ITEM.DETAIL_MAIN_PRODUCTS.ordinal();
        }
        if (dataList.get(position) instanceof HoshinoDetail.Articles) {
            return ITEM.DETAIL_ARTICLES.ordinal();
        }
        return super.getItemViewType(position);
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the view
     * itself. Holders get this adapter so they can read the precomputed sizes and the activity.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM.DETAIL_NAVIGATION.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_top_navigation, parent, false);
            return new NavigationViewHolder(view, this);
        }
        if (viewType == ITEM.DETAIL_MAIN_PRODUCTS.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_content_head, parent, false);
            return new HoshinoDetailHeadViewHolder(view, this);
        }
        if (viewType == ITEM.DETAIL_SEASON.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_season, parent, false);
            return new SeasonViewHolder(view, this);
        }
        if (viewType == ITEM.DETAIL_ARTICLE_TILE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_article_title, parent, false);
            return new ArticleTitleHolder(view, this);
        }
        if (viewType == ITEM.DETAIL_ARTICLES.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_article, parent, false);
            return new ArticleViewHolder(view, this);
        }
        if (viewType == ITEM.DETAIL_LOCAL_PRODUCT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_local_product, parent, false);
            return new LocalProductViewHolder(view, this);
        }
        if (viewType == ITEM.DETAIL_EQUITY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_equity, parent, false);
            return new EquityViewHolder(view, this);
        }
        if (viewType == ITEM.DETAIL_SERVICE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_service, parent, false);
            // ServiceViewHolder is the only holder built without the adapter, since it sizes
            // nothing.
            return new ServiceViewHolder(view);
        }
        // Reached only for a view type outside the ITEM ordinals.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NavigationViewHolder) {
            final NavigationViewHolder viewHolder = (NavigationViewHolder) holder;
            // The scroll is reset only when the holder is still empty or its list differs from the
            // adapter's. Rebinding with the same seasons keeps the user's scroll position.
            if (viewHolder.seasonList.size() == 0 || !seasonList.equals(viewHolder.seasonList)) {
                // cur ends as the last index whose group_id equals groupId. With no match it stays
                // 1, which scrolls to position 0, the same as a match at index 0.
                int cur = 1;
                for (int i = 0; i < seasonList.size(); i++) {
                    if (seasonList.get(i).group_id.equals(groupId)) {
                        cur = i;
                    }
                }
                // The selected tab ends up second, with its left neighbour at the left edge. For
                // example, a match at index 3 scrolls position 2 to offset 0.
                if (cur == 0) {
                    viewHolder.linearLayoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    viewHolder.linearLayoutManager.scrollToPositionWithOffset(cur - 1, 0);
                }
            }
            // The holder keeps its own copy so the check above can detect a changed list on the
            // next bind.
            viewHolder.seasonList.clear();
            viewHolder.seasonList.addAll(seasonList);
            viewHolder.navigationAdapter.notifyDataSetChanged();
        } else if (holder instanceof HoshinoDetailHeadViewHolder) {
            final HoshinoDetailHeadViewHolder viewHolder = (HoshinoDetailHeadViewHolder) holder;
            HoshinoDetail.MainProducts data = (HoshinoDetail.MainProducts) dataList.get(position);
            // The URL gets a resize query for the same pixel size that override() requests. The
            // image is center-cropped before its corners are rounded by 6dp.
            GlideApp.with(activity)
                    .load(data.h5_image_url + "?imageView2/1/w/" + headerImageWidth + "/h/" + headerImageHeight)
                    .override(headerImageWidth, headerImageHeight)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 6f)))
                    .into(viewHolder.headerIv);
            final List<HoshinoDetailProducts> productList = ((HoshinoDetail.MainProducts) dataList.get(position)).products;
            // A new pager adapter is made on every bind, so each page is rebuilt from the current
            // products.
            ProductPagerAdapter adapter = new ProductPagerAdapter(this, productList);
            viewHolder.productsVp.setAdapter(adapter);
            // Clamps a saved page to the last product index. For example, index 4 with three
            // products becomes 2.
            headerProductPosition = headerProductPosition > productList.size() - 1 ? productList.size() - 1 : headerProductPosition;
            viewHolder.productsVp.setCurrentItem(headerProductPosition);
            viewHolder.tagsDataList.clear();
            viewHolder.tagsDataList.addAll(productList);
            viewHolder.tagsAdapter.notifyDataSetChanged();
            // The baseline for the first scroll delta in onPageScroll. Resetting it here stops a
            // recycled holder from applying the previous pager's scroll to the tags.
            viewHolder.lastScrollX = viewHolder.productsVp.getScrollX();
            // The tag strip is reset to the start, then moved headerProductPosition steps of
            // tagsChangeX. That is the same per-page distance the scroll listener applies, so the
            // tags line up with the restored page.
            viewHolder.tagsRv.scrollToPosition(0);
            if (headerProductPosition > 0) {
                viewHolder.tagsRv.scrollBy(headerProductPosition * tagsChangeX, 0);
            } else {
                viewHolder.tagsRv.scrollBy(0, 0);
            }
            ViewPagerUtil.bind(viewHolder.productsVp, new ViewPagerUtil.OnPageScrollListener() {
                @Override
                public void onPageScroll(int position, int positionOffsetPixels, int positionOffset, float positionOffsetFloat, float offsetPixelsFloat) {
                    viewHolder.mLastPositionOffset = positionOffsetFloat;
                    // The pager scroll since the last callback is scaled by tagsChangeX /
                    // productChangeX. With 540 and 912, a 100px pager move becomes 59.21px, and a
                    // full productChangeX of pager scroll moves the tags exactly tagsChangeX.
                    float tagsDeltaX = (float) (viewHolder.productsVp.getScrollX() - viewHolder.lastScrollX) * tagsChangeX / productChangeX;
                    int toX = (int) tagsDeltaX;
                    // The integer part scrolls now and the fraction builds up in deviationX. Once
                    // it passes 1 or -1, one extra pixel is scrolled, so truncation does not drift
                    // the tags away from the pager over a long swipe.
                    viewHolder.deviationX += (tagsDeltaX - toX);
                    viewHolder.tagsRv.scrollBy(toX, 0);
                    if (viewHolder.deviationX > 1) {
                        viewHolder.tagsRv.scrollBy(1, 0);
                        viewHolder.deviationX = viewHolder.deviationX - 1;
                    }
                    if (viewHolder.deviationX < -1) {
                        viewHolder.tagsRv.scrollBy(-1, 0);
                        viewHolder.deviationX = viewHolder.deviationX + 1;
                    }
                    // Updated after scrolling so the next callback measures only new movement.
                    viewHolder.lastScrollX = viewHolder.productsVp.getScrollX();
                    // A visible tag is hidden when its right edge is left of mid-screen or its
                    // left edge is past the screen. Otherwise its alpha falls with the distance
                    // between its right edge and the screen's right edge. For example, a right
                    // edge at 810 on a 1080 screen with tagsChangeX 540 gives 1 - 270/540 = 0.5.
                    int first = viewHolder.layoutManager.findFirstVisibleItemPosition();
                    int last = viewHolder.layoutManager.findLastVisibleItemPosition();
                    for (int j = first; j <= last; j++) {
                        View view = viewHolder.layoutManager.findViewByPosition(j);
                        if (view != null) {
                            if (view.getX() + view.getWidth() < windowWidth * 0.5 || view.getX() > windowWidth) {
                                view.setAlpha(0f);
                            } else {
                                view.setAlpha(1f - Math.abs(view.getX() + view.getWidth() - windowWidth) / tagsChangeX);
                            }
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Remembered so the next bind of this row reopens the same page.
                    headerProductPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    viewHolder.mViewPagerIndex = viewHolder.productsVp.getCurrentItem();
                }
            });
        } else if (holder instanceof SeasonViewHolder) {
            final SeasonViewHolder viewHolder = (SeasonViewHolder) holder;
            List<HoshinoDetail.SeasonList> seasonList = presenter.getSeasonList();
            // Only a new or changed season list resets the strip to the start. The same list keeps
            // its scroll position.
            if (viewHolder.seasonLists.size() == 0 || !seasonList.equals(viewHolder.seasonLists)) {
                viewHolder.linearLayoutManager.scrollToPositionWithOffset(0, 0);
                viewHolder.seasonLists.clear();
                viewHolder.seasonLists.addAll(seasonList);
                viewHolder.seasonAdapter.notifyDataSetChanged();
            }
            // The listener is set on every bind and reads presenter.getSeasonList() at click time.
            // It sends the first entry's group_id, show_name and list_id, and the ids are
            // concatenated with an empty string so they travel as strings.
            viewHolder.allListTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, TravelListActivity.class);
                    intent.putExtra("group_id", "" + presenter.getSeasonList().get(0).group_id);
                    intent.putExtra("group_name", presenter.getSeasonList().get(0).show_name);
                    intent.putExtra("cur_list_id", "" + presenter.getSeasonList().get(0).list_id);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof ArticleViewHolder) {
            final ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            final HoshinoDetail.Articles data = (HoshinoDetail.Articles) dataList.get(position);
            GlideApp.with(activity)
                    .load(data.cover + "?imageView2/1/w/" + articleImageWidth + "/h/" + articleImageHeight)
                    .override(articleImageWidth, articleImageHeight)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 6f)))
                    .into(viewHolder.articleIv);
            viewHolder.nameTv.setText(data.name);
            viewHolder.descTv.setText(data.desc);
            // Text color follows the article's style: light gives gray_6 and dark gives white. Any
            // other value leaves whatever color the reused views had from their previous binding.
            if (data.style.equals("light")) {
                viewHolder.nameTv.setTextColor(activity.getResources().getColor(R.color.gray_6));
                viewHolder.descTv.setTextColor(activity.getResources().getColor(R.color.gray_6));
            } else if (data.style.equals("dark")) {
                viewHolder.nameTv.setTextColor(activity.getResources().getColor(R.color.white));
                viewHolder.descTv.setTextColor(activity.getResources().getColor(R.color.white));
            }
            // Opens WebViewActivity with the article name as the title and its link as the url.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("title", data.name);
                    intent.putExtra("url", data.link);
                    intent.setClass(activity, WebViewActivity.class);
                    activity.startActivity(intent);
                }
            });
        } else if (holder instanceof ArticleTitleHolder) {
            // 标题项无需绑定数据
        } else if (holder instanceof LocalProductViewHolder) {
            final LocalProductViewHolder viewHolder = (LocalProductViewHolder) holder;
            final List<HoshinoDetailLocalProducts> productsList = presenter.getLocalProducts();
            // Tab titles are the group names in presenter order. Clicking a tab rebuilds the card
            // list from that group's products.
            viewHolder.titleList.clear();
            for (int i = 0; i < productsList.size(); i++) {
                viewHolder.titleList.add(productsList.get(i).group_name);
            }
            viewHolder.titleAdapter.notifyDataSetChanged();
            viewHolder.titleAdapter.setOnItemClickListener(new HoshinoDetailLocalTitleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    localContentItem(viewHolder, productsList.get(position).products);
                }
            });
            // The first group's products are shown on every bind, whichever tab was chosen before.
            localContentItem(viewHolder, productsList.get(0).products);
        } else if (holder instanceof EquityViewHolder) {
            final EquityViewHolder viewHolder = (EquityViewHolder) holder;
            // Loads a bundled drawable, not a URL, at the same quityWidth by quityHeight size that
            // EquityViewHolder set on the view.
            GlideApp.with(activity)
                    .load(activity.getResources().getDrawable(R.mipmap.xingye_equity))
                    .override(quityWidth, quityHeight)
                    .centerCrop()
                    .into(viewHolder.equityIv);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, NewMemberActivity.class);
                    // With no stored customer id, NewMemberActivity starts for a result with
                    // request code XINGYE_DETAIL, so HoshinoDetailActivity can react when it
                    // returns. Otherwise it starts plainly.
                    if (TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
                        activity.startActivityForResult(intent, HoshinoDetailActivity.XINGYE_DETAIL);
                    } else {
                        activity.startActivity(intent);
                    }
                }
            });
        }
        // This is a separate if rather than another else-if. ServiceViewHolder matches none of the
        // branches above, so the outcome is the same.
        if (holder instanceof ServiceViewHolder) {
            ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
            GlideApp.with(activity)
                    .load(activity.getResources().getDrawable(R.mipmap.icon_xingye_servie))
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 80f)))
                    .into(viewHolder.iconIv);
            // The icon, not the whole row, is what responds to taps, and it calls
            // M7Utils.contactCustomerService.
            viewHolder.iconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    M7Utils.contactCustomerService(activity);
                }
            });
            // The current time and both bounds are parsed back from HH:mm text, so all three fall
            // on the same day and only time of day is compared. A parse error is printed and
            // leaves the values null.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date now = null;
            Date beginTime = null;
            Date endTime = null;
            try {
                now = sdf.parse(sdf.format(new Date()));
                beginTime = sdf.parse("09:00");
                endTime = sdf.parse("23:00");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // isWorkTime is strict at both ends, so exactly 09:00 or 23:00 shows the message hint
            // instead of the online hint.
            if (isWorkTime(now, beginTime, endTime)) {
                viewHolder.hintTv.setText("真人客服在线");
            } else {
                viewHolder.hintTv.setText("客服留言");
            }
        }
    }

    /**
     * Returns true only when nowTime is strictly after beginTime and strictly before endTime,
     * compared as Calendar instants.
     */
    private static boolean isWorkTime(Date nowTime, Date beginTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the service icon and hint text. ButterKnife.bind fills both fields through the
     * matching _ViewBinding class.
     */
    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.hint_tv)
        TextView hintTv;

        ServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EquityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.equity_iv)
        ImageView equityIv;

        EquityViewHolder(View view, HoshinoDetailContentAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // The image's layout params must be MarginLayoutParams. Every equity row is fixed at
            // quityWidth by quityHeight.
            LinearLayout.MarginLayoutParams marginLayoutParams = (LinearLayout.MarginLayoutParams) equityIv.getLayoutParams();
            marginLayoutParams.height = adapter.quityHeight;
            marginLayoutParams.width = adapter.quityWidth;
            equityIv.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Measures one character by putting it in textView and measuring with unspecified specs (0,
     * 0), so the result includes the view's horizontal padding. It overwrites the view's text, so
     * callers must set the real text after measuring, as instantiateItem does.
     */
    private float getCharWidth(TextView textView, char ch) {
        String s = String.valueOf(ch);
        textView.setText(s);
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }

    /**
     * time is in seconds and is multiplied by 1000 for Date. The pattern M月 gives the month number
     * without a leading zero followed by 月, for example 3月. The default time zone decides the
     * month.
     */
    private String dateFormat(long time) {
        Date date = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("M月");
        return sdf.format(date);
    }

    /**
     * Uses the same seconds-to-milliseconds conversion and returns the four-digit year in the
     * default time zone.
     */
    private int toYear(long time) {
        Date date = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return Integer.valueOf(sdf.format(date));
    }

    static class LocalProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.local_title_rv)
        RecyclerView localTitleRv;
        @BindView(R.id.local_content_ll)
        LinearLayout localContentLl;
        private LinearLayoutManager linearLayoutManager;
        /**
         * The constructor replaces this list before titleAdapter is created, so the adapter and
         * onBindViewHolder share that second instance.
         */
        private List<String> titleList = new ArrayList<>();
        private HoshinoDetailLocalTitleAdapter titleAdapter;

        LocalProductViewHolder(View view, HoshinoDetailContentAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            localTitleRv.setLayoutManager(linearLayoutManager);
            titleList = new ArrayList<>();
            titleAdapter = new HoshinoDetailLocalTitleAdapter(adapter.activity, titleList);
            localTitleRv.setAdapter(titleAdapter);
        }
    }

    /**
     * Removes every card in localContentLl and adds one inflated card per product. Calling it
     * again for another group leaves only that group's cards.
     */
    private void localContentItem(final LocalProductViewHolder viewHolder, final List<HoshinoDetailLocalProducts.Products> itemDataList) {
        viewHolder.localContentLl.removeAllViews();
        for (int i = 0; i < itemDataList.size(); i++) {
            final HoshinoDetailLocalProducts.Products itemData = itemDataList.get(i);
            // Inflated with a null parent, then appended by addView at the end of the loop.
            View layout = LayoutInflater.from(viewHolder.localContentLl.getContext()).inflate(R.layout.adapter_hoshino_detail_local_content_item, null);
            ImageView localIv = layout.findViewById(R.id.local_iv);
            TextView nameTv = layout.findViewById(R.id.name_tv);
            TextView infoTv = layout.findViewById(R.id.info_tv);
            TextView priceTv = layout.findViewById(R.id.price_tv);
            TextView orgPriceTv = layout.findViewById(R.id.org_price_tv);
            final MarkView markLl = layout.findViewById(R.id.scene_mark_view);
            GlideApp.with(activity)
                    .load(itemData.cover_image + "?imageView2/1/w/" + localContentSize + "/h/" + localContentSize)
                    .override(localContentSize, localContentSize)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity, 5f)))
                    .into(localIv);
            nameTv.setText(itemData.name);
            StringBuffer tagBuff = new StringBuffer();
            // At most three tags are joined with a middle dot. Tags A, B, C, D give A·B·C, and the
            // info line reads type | A·B·C.
            for (int j = 0; j < (itemData.tag.size() > 3 ? 3 : itemData.tag.size()); j++) {
                if (j != 0) {
                    tagBuff.append("·");
                }
                tagBuff.append(itemData.tag.get(j));
            }
            infoTv.setText(itemData.product_type_name + " | " + tagBuff);
            priceTv.setText("¥" + itemData.price);
            // Setting the flag again on a view that already has it changes nothing.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            // Only an orig_price equal to the string 0 hides the original price. Any other value,
            // even 0.00, is shown struck through.
            if (itemData.orig_price.equals("0")) {
                orgPriceTv.setVisibility(View.GONE);
            } else {
                orgPriceTv.setVisibility(View.VISIBLE);
                orgPriceTv.setText("¥" + itemData.orig_price);
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ProductActivity.class);
                    intent.putExtra("product_id", "" + itemData.product_id);
                    activity.startActivity(intent);
                }
            });
            // The mark starts from the model's is_favorite, where 1 means marked.
            markLl.setMark(itemData.is_favorite == 1);
            markLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When activity.isLogin() is true, the flag flips at once and the matching add
                    // or delete request is sent. When it is false, neither the flag nor the mark
                    // changes here.
                    if (activity.isLogin()) {
                        if (itemData.is_favorite == 1) {
                            itemData.is_favorite = 0;
                            presenter.deleteFavoriteScene(itemData.product_id);
                        } else {
                            itemData.is_favorite = 1;
                            presenter.addFavoriteScene(itemData.product_id);
                        }
                    }
                    // Result callbacks are registered on each click and set both the model flag
                    // and the mark from the outcome. Add success marks and add failure unmarks;
                    // delete success unmarks and delete failure marks.
                    presenter.setAddIsSuccess(new HoshinoDetailPresenter.OnAddFavoriteBackClickListener() {
                        @Override
                        public void addFavorite(boolean addSuccess) {
                            if (!addSuccess) {
                                itemData.is_favorite = 0;
                                markLl.setMark(false);
                            } else {
                                itemData.is_favorite = 1;
                                markLl.setMark(true);
                            }
                        }
                    });
                    presenter.setDeleteIsSuccess(new HoshinoDetailPresenter.OnDeleteFavoriteBackClickListener() {
                        @Override
                        public void deleteFavorite(boolean deleteSuccess) {
                            if (!deleteSuccess) {
                                itemData.is_favorite = 1;
                                markLl.setMark(true);
                            } else {
                                itemData.is_favorite = 0;
                                markLl.setMark(false);
                            }
                        }
                    });
                }
            });
            viewHolder.localContentLl.addView(layout);
        }
    }

    static class SeasonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.season_rv)
        RecyclerView seasonRv;
        @BindView(R.id.all_list_tv)
        TextView allListTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.background_view)
        View backgroundView;
        /**
         * Set when the user starts a drag, so the snap runs only after a hand drag and not again
         * when the snap's own smoothScrollBy comes to rest.
         */
        private boolean scrollByHand = false;
        private LinearLayoutManager linearLayoutManager;
        private List<HoshinoDetail.SeasonList> seasonLists = new ArrayList<>();
        private HoshinoDetailSeasonAdapter seasonAdapter;

        SeasonViewHolder(View view, HoshinoDetailContentAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            seasonRv.setLayoutManager(linearLayoutManager);
            seasonLists = new ArrayList<>();
            seasonAdapter = new HoshinoDetailSeasonAdapter(adapter.activity, seasonLists);
            seasonRv.setAdapter(seasonAdapter);
            // 手动拖动结束后对齐到卡片
            seasonRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollByHand = true;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollByHand) {
                        // x is the first visible card's left edge, zero or negative once it is
                        // partly scrolled off. If more than half a card is hidden, the strip moves
                        // on to the next card; otherwise it moves back to this one. With
                        // seasonCardWidth 600, x -400 and dp2px(10f) 30, it scrolls 600 - 400 - 30
                        // = 170; with x -100 and dp2px(15f) 45, it scrolls -145.
                        float x = recyclerView.getChildAt(0).getX();
                        if (-x > (adapter.seasonCardWidth / 2)) {
                            recyclerView.smoothScrollBy(adapter.seasonCardWidth + (int) x - DensityUtil.dp2px(adapter.activity, 10f), 0);
                        } else {
                            recyclerView.smoothScrollBy((int) x - DensityUtil.dp2px(adapter.activity, 15f), 0);
                        }
                        scrollByHand = false;
                    }
                }
            });
            // Runs once after the title's first layout. It removes itself through the call
            // available on the running SDK level, then sets the background view to half the
            // title's width and height.
            titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        titleTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    LinearLayout.MarginLayoutParams linearParams = (LinearLayout.MarginLayoutParams) backgroundView.getLayoutParams();
                    linearParams.width = titleTv.getWidth() / 2;
                    linearParams.height = titleTv.getHeight() / 2;
                    backgroundView.setLayoutParams(linearParams);
                }
            });
        }
    }

    static class HoshinoDetailHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tags_rv)
        RecyclerView tagsRv;
        @BindView(R.id.header_iv)
        ImageView headerIv;
        @BindView(R.id.products_vp)
        MultiViewPager productsVp;
        LinearLayoutManager layoutManager;
        /**
         * lastScrollX and deviationX carry state between onPageScroll calls: the pager scroll last
         * seen, and the fractional tag scroll not yet applied.
         */
        int lastScrollX = 0;
        float mLastPositionOffset = -1;
        float deviationX = 0;
        int mViewPagerIndex;
        HoshinoDetailTagsAdapter tagsAdapter;
        List<HoshinoDetailProducts> tagsDataList;//以下是项目图片滑动时移动底端标签

        HoshinoDetailHeadViewHolder(View view, HoshinoDetailContentAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // Height comes from headerImageHeight and width from quityWidth, which has the same
            // value as headerImageWidth. The view therefore matches the size the image is loaded
            // at.
            headerIv.getLayoutParams().height = adapter.headerImageHeight;
            headerIv.getLayoutParams().width = adapter.quityWidth;
            tagsDataList = new ArrayList<>();
            tagsAdapter = new HoshinoDetailTagsAdapter(adapter.activity, tagsDataList);
            layoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            tagsRv.setLayoutManager(layoutManager);
            tagsRv.setAdapter(tagsAdapter);
            // Consuming every touch stops the user from scrolling the tags, so they move only with
            // the pager.
            tagsRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * An inner class, so besides the adapter passed in it uses the enclosing adapter's activity
     * and presenter directly.
     */
    public class ProductPagerAdapter extends PagerAdapter {
        private List<HoshinoDetailProducts> list;
        private HoshinoDetailContentAdapter adapter;
        int imageSize;
        int spWidth;

        public ProductPagerAdapter(HoshinoDetailContentAdapter adapter, List<HoshinoDetailProducts> list) {
            this.list = list;
            this.adapter = adapter;
            // imageSize is the size of each avatar in the favorites pile. spWidth is passed to the
            // PileLayout alongside the avatars.
            imageSize = DensityUtil.dp2px(activity, 32f);
            spWidth = DensityUtil.dp2px(activity, 12f);
        }

        @Override
        public int getCount() {
            // A null product list shows no pages.
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        /**
         * Builds one product page from scratch each time and adds it to the container. The name is
         * split across two text views by measuring character widths, and the date range, price,
         * avatars and favorite mark are filled in.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View itemView = View.inflate(adapter.activity, R.layout.adapter_hoshino_detail_product, null);
            final HoshinoDetailProducts product = list.get(position);
            FrameLayout childView = itemView.findViewById(R.id.products_pager_child_view);
            TextView dateTv = itemView.findViewById(R.id.date_tv);
            TextView infoTv = itemView.findViewById(R.id.info_tv);
            TextView infoTv2 = itemView.findViewById(R.id.info_tv_2);
            TextView priceTv = itemView.findViewById(R.id.price_tv);
            ConstraintLayout itemCl = itemView.findViewById(R.id.item_cl);
            TextView priceTvModify = itemView.findViewById(R.id.price_modify_tv);
            final MarkView markLl = itemView.findViewById(R.id.scene_mark_view);
            PileLayout pileLayout = itemView.findViewById(R.id.pile_layout);
            TextView userCountTv = itemView.findViewById(R.id.user_count_tv);
            String nextYearPrefix = "";
            // Only a span of exactly one calendar year adds 次年 before the end month. A range
            // within one year, or across two or more, gets no prefix.
            int yearSpan = adapter.toYear(product.to_date) - adapter.toYear(product.from_date);
            if (yearSpan == 1) {
                nextYearPrefix = "次年";
            }
            dateTv.setText(adapter.dateFormat(product.from_date) + "-" + nextYearPrefix + adapter.dateFormat(product.to_date) + "可订");

            // 名称超出一行宽度的部分接在价格后面显示
            int goodsNameWidth = 0;
            String overflowName = "";
            // Character widths measured in infoTv are summed until they reach
            // headerProductNameWidth. The rest of the name from that character on becomes
            // overflowName, and a name that fits leaves it empty. The running total is cut to an
            // int after each addition.
            for (int i = 0; i < product.name.length(); i++) {
                char c = product.name.charAt(i);
                float charWidth = adapter.getCharWidth(infoTv, c);
                goodsNameWidth += charWidth;
                if (goodsNameWidth >= adapter.headerProductNameWidth) {
                    overflowName = product.name.substring(i, product.name.length());
                    break;
                }
            }
            String space = "  ";
            String priceName = "" + product.price + "元起／" + product.ticket_unit;
            String goodsName = "" + product.price + "元起／" + product.ticket_unit + overflowName;
            // The default second line is the overflow plus two spaces, or empty when the name
            // fits.
            String infoName2 = overflowName.equals("") ? "" : overflowName + space;

            int priceNameWidth = 0;
            // The price text with the overflow appended is measured in priceTv against
            // headerProductNameWidth plus dp2px(40f). If it reaches that limit, the second line
            // becomes the overflow up to the character that crossed it, followed by ... and two
            // spaces.
            for (int i = 0; i < goodsName.length(); i++) {
                char c = goodsName.charAt(i);
                float charWidth = adapter.getCharWidth(priceTv, c);
                priceNameWidth += charWidth;
                if (priceNameWidth >= adapter.headerProductNameWidth + DensityUtil.dp2px(activity, 40f)) {
                    infoName2 = goodsName.substring(priceName.length(), i) + "..." + space;
                    break;
                }
            }

            // These setText calls come after the measuring, which left single characters in infoTv
            // and priceTv.
            infoTv.setText(product.name);
            infoTv2.setText(infoName2);
            priceTv.setText(product.price);
            priceTvModify.setText("元起／" + product.ticket_unit);
            markLl.setMark(product.is_favorite == 1);
            // At most five avatars are shown, added from the fifth, or the last if there are
            // fewer, down to the first.
            int length = product.favorite_info.size() > 5 ? 5 : product.favorite_info.size();
            pileLayout.removeAllViews();
            pileLayout.refreshUrls();
            for (int i = length - 1; i >= 0; i--) {
                pileLayout.setOneUrls(product.favorite_info.get(i).avatar_url + "?imageView2/1/w/" + imageSize + "/h/" + imageSize);
                pileLayout.setSpWidth(spWidth);
            }
            // INVISIBLE keeps the count's space in the layout when nobody has favorited. The text
            // is set either way.
            if (product.favorite_num == 0) {
                userCountTv.setVisibility(View.INVISIBLE);
            } else {
                userCountTv.setVisibility(View.VISIBLE);
            }
            userCountTv.setText("等" + product.favorite_num + "位小伙伴已预定");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", "" + product.product_id);
                    adapter.activity.startActivity(intent);
                }
            });
            markLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mark flips before any request. When logged in, the current is_favorite
                    // chooses delete or add, and the presenter gets both the mark view and the
                    // product. When logged out, the mark and the flag are reset to unmarked.
                    markLl.setMark(!markLl.isMarked);
                    if (activity.isLogin()) {
                        if (product.is_favorite == 1) {
                            presenter.deleteFavoriteScene(markLl, product);
                        } else {
                            presenter.addFavoriteScene(markLl, product);
                        }
                    } else {
                        product.is_favorite = 0;
                        markLl.setMark(false);
                    }
                }
            });
            // The container must hold the page before it is returned as the key that
            // isViewFromObject compares.
            container.addView(itemView);
            return itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    public void setProduct(HoshinoDetailProducts markProduct) {
        this.markProduct = markProduct;
    }

    //头部标题部分
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.navigation_rv)
        RecyclerView navigationRv;
        private List<HoshinoList.Season> seasonList;
        private HoshinoDetailNavigationAdapter navigationAdapter;
        private LinearLayoutManager linearLayoutManager;

        NavigationViewHolder(View view, HoshinoDetailContentAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            seasonList = new ArrayList<>();
            // The navigation adapter receives groupId as it is when the holder is created, so
            // setGroupId has to run before this row first appears.
            navigationAdapter = new HoshinoDetailNavigationAdapter(adapter.activity, seasonList, adapter.groupId);
            linearLayoutManager = new LinearLayoutManager(adapter.activity, LinearLayoutManager.HORIZONTAL, false);
            navigationRv.setLayoutManager(linearLayoutManager);
            navigationRv.setAdapter(navigationAdapter);
            navigationAdapter.setOnItemListener(new HoshinoDetailNavigationAdapter.TitleListener() {
                @Override
                public void onItemClick(int position, String item) {
                    // Same placement as in onBindViewHolder: the clicked tab ends up second from
                    // the left.
                    if (position == 0) {
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        linearLayoutManager.scrollToPositionWithOffset(position - 1, 0);
                    }
                    // mOnItemClickListener must be set before any tab click. The clicked group id
                    // goes to it first and is then saved by the activity.
                    adapter.mOnItemClickListener.changeNav(item);
                    adapter.activity.saveGroupId(item);
                }
            });
        }
    }

    /**
     * Supplies the group to highlight and the seasons for the navigation row. onBindViewHolder
     * reads both, so this must run before that row is bound.
     */
    public void setGroupId(String groupId, List<HoshinoList.Season> seasonList) {
        this.groupId = groupId;
        this.seasonList = seasonList;
    }

    /**
     * Takes effect at the next bind of the header row, where it is clamped to the product count.
     */
    public void setHeaderProductPosition(int headerProductPosition) {
        this.headerProductPosition = headerProductPosition;
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_iv)
        ImageView articleIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        ArticleViewHolder(View view, HoshinoDetailContentAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // The article image is fixed at articleImageWidth by articleImageHeight, the same size
            // used in its URL and override().
            LinearLayout.MarginLayoutParams linearParams = (LinearLayout.MarginLayoutParams) articleIv.getLayoutParams();
            linearParams.height = adapter.articleImageHeight;
            linearParams.width = adapter.articleImageWidth;
            articleIv.setLayoutParams(linearParams);
        }
    }

    static class ArticleTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.background_view)
        View backgroundView;

        ArticleTitleHolder(View view, HoshinoDetailContentAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            // Same one-time sizing as in SeasonViewHolder: the background view becomes half the
            // title's width and height after the first layout.
            titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        titleTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    LinearLayout.MarginLayoutParams linearParams = (LinearLayout.MarginLayoutParams) backgroundView.getLayoutParams();
                    linearParams.width = titleTv.getWidth() / 2;
                    linearParams.height = titleTv.getHeight() / 2;
                    backgroundView.setLayoutParams(linearParams);
                }
            });
        }
    }

    /**
     * Ordinals serve as view types in getItemViewType and onCreateViewHolder. DETAIL_SEASON, being
     * first, has 0, which is also RecyclerView's default view type.
     */
    public enum ITEM {
        DETAIL_SEASON, DETAIL_MAIN_PRODUCTS, DETAIL_ARTICLE_TILE, DETAIL_ARTICLES, DETAIL_LOCAL_PRODUCT, DETAIL_EQUITY, DETAIL_SERVICE, DETAIL_NAVIGATION
    }

    /**
     * Receives the group id of a navigation tab when it is clicked.
     */
    public interface OnItemClickListener {
        void changeNav(String groupId);
    }
}
