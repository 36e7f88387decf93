/*
 * Feeds a RecyclerView one title row, one row per product and one footer row, and starts page
 * loads from the footer. Adapter positions are offset by one from the list: position 0 is the
 * title, positions 1 to size show productsInfoList.get(position - 1), and size + 1 is the footer.
 * The title reads its count and end-of-data state from the presenter. While the presenter still
 * reports more data, binding the footer bumps page and calls getCategoryInfo, and waitingForMore
 * blocks further calls until moreLoaded or setEmptyPage clears it. Tapping a product row opens
 * ProductActivity with a filled ProductDetailInfo, animating the row image on API 21 and above.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.contract.commodity.CategoryContract;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;
import www.wantu.cn.hitour.model.http.entity.product.ProductsTags;
import www.wantu.cn.hitour.model.local.ProductType;

public class CategoryContentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * The list object passed in is kept as is and only read here; rows show whatever its owner has
     * put in it at bind time.
     */
    private List<ProductsInfo> productsInfoList;
    /**
     * Last page number requested from the presenter; it starts at 1, rises by one per
     * footer-triggered request, and returns to 1 in setEmptyPage.
     */
    private int page;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; a value outside
     * these three would make onCreateViewHolder return null.
     */
    private final int CATEGORY_TITLE = 1;
    private final int CATEGORY_CONTENT = 2;
    private final int CATEGORY_FOOTER = 3;
    private int screenWidth;
    /**
     * Product image size in pixels, shared by the bound image view, its load URL, the Glide
     * override and the small image URL handed to the detail screen.
     */
    private int groupProductImageWidth;
    private int groupProductImageHeight;
    private int blockCategoryImageSize;
    private CategoryContract.Presenter presenter;
    /**
     * Set when the footer asks for a page and cleared only by moreLoaded or setEmptyPage; while it
     * is set, footer binds request nothing.
     */
    private boolean waitingForMore;

    public CategoryContentRecyclerViewAdapter(Activity activity, List<ProductsInfo> productsInfoList, CategoryContract.Presenter presenter) {

        this.activity = activity;
        this.productsInfoList = productsInfoList;
        this.presenter = presenter;
        page = 1;
        // Width is half of the screen width less 50dp, and height is three quarters of width.
        // Example: 1080 px at 3x density gives (1080 − 150) / 2 = 465 px wide, and 465 / 4 * 3 =
        // 116 * 3 = 348 px high, because the division runs first and drops the remainder.
        screenWidth = DensityUtil.getScreenWidth(activity);
        groupProductImageWidth = (screenWidth - DensityUtil.dp2px(activity, 50)) / 2;
        groupProductImageHeight = groupProductImageWidth / 4 * 3;
        blockCategoryImageSize = DensityUtil.dp2px(activity, 80);
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {

            return CATEGORY_TITLE;
        } else if (productsInfoList.size() + 1 == position) {

            return CATEGORY_FOOTER;
        } else {

            return CATEGORY_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == CATEGORY_TITLE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_content_item_title, parent, false);

            viewHolder = new CategoryContentTitleItemHolder(view);
        } else if (viewType == CATEGORY_CONTENT) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_content_item, parent, false);
            // Only the content holder gets the adapter, which its click handler needs for the
            // list, the image size and the activity.
            viewHolder = new CategoryContentItemHolder(view, this);
        } else if (viewType == CATEGORY_FOOTER) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_footer_view, parent, false);
            viewHolder = new FooterItemHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type, since each view type has its
        // own holder class.
        if (holder instanceof CategoryContentTitleItemHolder) {

            CategoryContentTitleItemHolder categoryContentTitleItemHolder = (CategoryContentTitleItemHolder) holder;


            // An empty result on the first page, with the presenter reporting no more data, shows
            // the no-results text and hint; otherwise the presenter's count decides.
            if (presenter.getIsNoMOre() && page == 1 && productsInfoList.size() == 0) {

                categoryContentTitleItemHolder.titleText.setText("没有符合的结果");
                categoryContentTitleItemHolder.hintTv.setText("请修改查询条件重新搜索");
                categoryContentTitleItemHolder.hintTv.setVisibility(View.VISIBLE);
            } else {
                // A null count changes neither text, so the view keeps whatever it last showed.
                if (presenter.getCount() != null) {
                    // The count is a string: "0" shows the same no-results text, while any other
                    // value is shown followed by a fixed suffix and the hint is hidden.
                    if (presenter.getCount().equals("0")) {
                        categoryContentTitleItemHolder.titleText.setText("没有符合的结果");
                        categoryContentTitleItemHolder.hintTv.setText("请修改查询条件重新搜索");
                        categoryContentTitleItemHolder.hintTv.setVisibility(View.VISIBLE);
                    } else {
                        categoryContentTitleItemHolder.titleText.setText(presenter.getCount() + "种当地体验");
                        categoryContentTitleItemHolder.hintTv.setVisibility(View.GONE);
                    }
                }
            }

        } else if (holder instanceof CategoryContentItemHolder) {

            CategoryContentItemHolder categoryContentItemHolder = (CategoryContentItemHolder) holder;

            // Odd positions get 20dp on the left and 8dp on the right, even ones the reverse, and
            // both get 20dp at the bottom; position 1, the first product, is odd.
            if (position % 2 == 1) {

                categoryContentItemHolder.categoryItemLayout.setPadding(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 8), DensityUtil.dp2px(activity, 20));
            } else {

                categoryContentItemHolder.categoryItemLayout.setPadding(DensityUtil.dp2px(activity, 8), 0, DensityUtil.dp2px(activity, 20), DensityUtil.dp2px(activity, 20));
            }

            // The index is the position minus one because the title holds position 0, so position
            // 1 reads index 0.
            ProductsInfo productsInfo = productsInfoList.get(position - 1);

            ProductType productType = null;

            // There is no break, so the last matching entry wins; the table's type ids are all
            // distinct, so at most one matches. If none matches, the headline and label stay
            // empty.
            for (ProductType sp : categoryContentItemHolder.productTypes) {
                if (TextUtils.equals(sp.typeId, productsInfo.type)) {

                    productType = sp;
                }
            }

            // A recycled row shows no headline or label unless a block below sets them.
            categoryContentItemHolder.leftHeadline.setText("");
            categoryContentItemHolder.leftLabel.setText("");
            // Shows the type name plus a dot as a coloured headline, and up to two in_tags names
            // as the label, skipping the one excluded tag name. Example: in_tags A, excluded, B, C
            // gives the label "A B " with a trailing space.
            if (productType != null && productsInfo.in_tags != null) {

                String temp = productType.typeName + "·";

                StringBuilder tag = new StringBuilder();

                if (productsInfo.in_tags != null && productsInfo.in_tags.size() > 0) {

                    int count = 0;

                    for (ProductsInfo.ProductsInTags pt : productsInfo.in_tags) {

                        if (!TextUtils.equals(pt.name, "热门推荐")) {

                            tag.append(pt.name);
                            tag.append(" ");
                            count++;

                            if (count == 2) {

                                break;
                            }
                        }
                    }
                }

                categoryContentItemHolder.leftHeadline.setText(temp);
                // fontColor is stored without "#", so it is added here; Color.parseColor throws
                // IllegalArgumentException on a malformed value.
                categoryContentItemHolder.leftHeadline.setTextColor(Color.parseColor("#" + productType.fontColor));
                categoryContentItemHolder.leftLabel.setText(tag);
            }

            // This runs after the in_tags block and writes the same views, so when both tag lists
            // are present the tags list decides the label. Each entry's name sits in its nested
            // tag object.
            if (productType != null && productsInfo.tags != null) {

                String temp = productType.typeName + "·";

                StringBuilder tagStr = new StringBuilder();

                if (productsInfo.tags != null && productsInfo.tags.size() > 0) {

                    int count = 0;

                    for (ProductsTags productsTags : productsInfo.tags){

                        if (!TextUtils.equals(productsTags.tag.name, "热门推荐")){

                            tagStr.append(productsTags.tag.name);
                            tagStr.append(" ");
                            count ++;

                            if (count == 2){

                                break;
                            }
                        }
                    }
                }
                categoryContentItemHolder.leftHeadline.setText(temp);
                categoryContentItemHolder.leftHeadline.setTextColor(Color.parseColor("#" + productType.fontColor));
                categoryContentItemHolder.leftLabel.setText(tagStr);
            }

            // Two data shapes: a product with cover_image uses name and show_prices, and one
            // without uses images, alias and min_price. Both branches size the image view to the
            // computed pixels before loading.
            if (productsInfo.cover_image != null) {

                ViewGroup.LayoutParams layoutParams = categoryContentItemHolder.leftImage.getLayoutParams();
                layoutParams.width = groupProductImageWidth;
                layoutParams.height = groupProductImageHeight;
                categoryContentItemHolder.leftImage.setLayoutParams(layoutParams);

                // The width and height are appended to the URL query and also given to override;
                // centerCrop is applied before the 4dp RoundedCorners transform.
                GlideApp.with(activity)
                        .load(productsInfo.cover_image + "?imageView2/1/w/" + groupProductImageWidth + "/h/" + groupProductImageHeight)
                        .override(groupProductImageWidth, groupProductImageHeight)
                        .centerCrop()
                        .transform(new RoundedCorners(DensityUtil.dp2px(activity, 4)))
                        .into(categoryContentItemHolder.leftImage);

                categoryContentItemHolder.leftInfo.setText(productsInfo.name);
                categoryContentItemHolder.leftPrice.setText("¥" + productsInfo.show_prices.price);

                String orgPrice = "¥" + productsInfo.show_prices.orig_price;

                categoryContentItemHolder.orgPriceTv.setText(orgPrice);

                // An original price of "0" hides the struck-through price; any other value shows
                // it.
                if (productsInfo.show_prices.orig_price.equals("0")) {

                    categoryContentItemHolder.orgPriceTv.setVisibility(View.GONE);
                } else {

                    categoryContentItemHolder.orgPriceTv.setVisibility(View.VISIBLE);
                }
            } else {

                ViewGroup.LayoutParams layoutParams = categoryContentItemHolder.leftImage.getLayoutParams();
                layoutParams.width = groupProductImageWidth;
                layoutParams.height = groupProductImageHeight;
                categoryContentItemHolder.leftImage.setLayoutParams(layoutParams);

                if (productsInfo.images != null && productsInfo.images.size() > 0) {
                    GlideApp.with(activity)
                            .load(productsInfo.images.get(0).image_url + "?imageView2/1/w/" + groupProductImageWidth + "/h/" + groupProductImageHeight)
                            .override(groupProductImageWidth, groupProductImageHeight)
                            .centerCrop()
                            .transform(new RoundedCorners(DensityUtil.dp2px(activity, 4)))
                            .into(categoryContentItemHolder.leftImage);
                } else {
                    // Clearing cancels any pending load and empties the view, so a recycled row
                    // shows no image from an earlier product.
                    GlideApp.with(activity).clear(categoryContentItemHolder.leftImage);
                }

                categoryContentItemHolder.leftInfo.setText(productsInfo.alias);
                categoryContentItemHolder.leftPrice.setText("¥" + productsInfo.min_price);
                // This shape has no original price, so the struck-through text is always hidden.
                categoryContentItemHolder.orgPriceTv.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterItemHolder) {

            FooterItemHolder footerItemHolder = (FooterItemHolder) holder;


            // The loading text is hidden only when the first page already holds all the data;
            // otherwise it is shown, with the end text or the loading text set below.
            if (page == 1 && presenter.getIsNoMOre()) {

                footerItemHolder.loadingText.setVisibility(View.GONE);
            }else{

                footerItemHolder.loadingText.setVisibility(View.VISIBLE);
            }

            // While more data exists, the page advances and the presenter is asked for that page.
            // Rebinding before that page's answer arrives asks again for nothing.
            if (presenter.getIsNoMOre()) {

                footerItemHolder.loadingText.setText("已经到最后了");
            } else {

                footerItemHolder.loadingText.setText(activity.getString(R.string.loading));
                if (!waitingForMore) {
                    waitingForMore = true;
                    page++;
                    presenter.getCategoryInfo(page, null, true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows at all, not even the title or footer; otherwise the
        // count is size + 2, so 4 products give 6 rows.
        return productsInfoList == null || productsInfoList.size() == 0 ? 0 : productsInfoList.size() + 2;
    }


    /**
     * Product row holder; each one carries its own product type table and a reusable
     * ProductDetailInfo that its click handler fills.
     */
    static class CategoryContentItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_image)
        ImageView leftImage;
        @BindView(R.id.left_headline)
        TextView leftHeadline;
        @BindView(R.id.left_label)
        TextView leftLabel;
        @BindView(R.id.left_info)
        TextView leftInfo;
        @BindView(R.id.left_price)
        TextView leftPrice;
        @BindView(R.id.category_item_layout)
        LinearLayout categoryItemLayout;
        @BindView(R.id.org_price_tv)
        TextView orgPriceTv;
        /**
         * Parsed from the fixed JSON table in the constructor and searched by typeId during
         * binding.
         */
        private List<ProductType> productTypes;
        /**
         * One object per holder, overwritten on each click before it is put into the intent.
         */
        private ProductDetailInfo productDetailInfo;

        public CategoryContentItemHolder(View view, CategoryContentRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            // Parsed once per created holder rather than per bind; each entry gives a typeId, a
            // name, a hex colour without "#" and a category.
            productTypes = JSON.parseArray("[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]", ProductType.class);

            // ORing keeps the paint's other flags while adding strike-through to the original
            // price.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this,view);

                    // The holder may have no position, for example while its row is being removed;
                    // the click is then ignored instead of reading index -2.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    ProductsInfo productsInfo = adapter.productsInfoList.get(getAdapterPosition() - 1);

                    productDetailInfo.product_id = productsInfo.product_id;

                    // Mirrors the two data shapes used in binding: cover image with show_prices
                    // and name, or first image with min_price, alias and an empty original price.
                    // The small URL carries the same size as the list image.
                    if (!TextUtils.isEmpty(productsInfo.cover_image)) {

                        productDetailInfo.head_img_url = productsInfo.cover_image;
                        productDetailInfo.small_head_img_url = productsInfo.cover_image + "?imageView2/1/w/" + adapter.groupProductImageWidth + "/h/" + adapter.groupProductImageHeight;
                        productDetailInfo.price = productsInfo.show_prices.price;
                        productDetailInfo.orig_price = productsInfo.show_prices.orig_price;
                        productDetailInfo.name = productsInfo.name;
                    } else if (productsInfo.images != null && productsInfo.images.size() > 0) {

                        productDetailInfo.head_img_url = productsInfo.images.get(0).image_url;
                        productDetailInfo.small_head_img_url = productsInfo.images.get(0).image_url + "?imageView2/1/w/" + adapter.groupProductImageWidth + "/h/" + adapter.groupProductImageHeight;
                        productDetailInfo.price = productsInfo.min_price;
                        productDetailInfo.orig_price = "";
                        productDetailInfo.name = productsInfo.alias;
                    }

                    // Tags are cleared because the object is reused; tags entries come first, then
                    // in_tags, with every name except the excluded one and no limit of two.
                    productDetailInfo.tags.clear();

                    if (productsInfo.tags != null && productsInfo.tags.size() > 0) {

                        for (ProductsTags productsTags : productsInfo.tags) {

                            if (!TextUtils.equals(productsTags.tag.name, "热门推荐")) {

                                productDetailInfo.tags.add(productsTags.tag.name);
                            }
                        }
                    }

                    if (productsInfo.in_tags != null && productsInfo.in_tags.size() > 0) {

                        for (ProductsInfo.ProductsInTags pt : productsInfo.in_tags) {

                            if (!TextUtils.equals(pt.name, "热门推荐")) {

                                productDetailInfo.tags.add(pt.name);
                            }
                        }
                    }

                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", productsInfo.product_id);
                    intent.putExtra("product_info", productDetailInfo);

                    // Shared-element transitions exist only from API 21. The transition name, a
                    // resource string plus product_id, links the row image to the view on the
                    // detail screen that uses the same name.
                    if (Build.VERSION.SDK_INT >= 21) {

                        String transitionName = adapter.activity.getResources().getString(R.string.product_header) + productsInfo.product_id;

                        leftImage.setTransitionName(transitionName);

                        ActivityOptions options =
                                ActivityOptions.makeSceneTransitionAnimation(adapter.activity,
                                        leftImage,
                                        transitionName);

                        adapter.activity.startActivity(intent, options.toBundle());
                    } else {

                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    static class CategoryContentTitleItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.hint_tv)
        TextView hintTv;

        public CategoryContentTitleItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loading_text)
        TextView loadingText;
        @BindView(R.id.footer_layout)
        LinearLayout footer_layout;

        FooterItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Resets paging so that the next footer bind with more data requests page 2, and lifts any
     * pending-request block.
     */
    public void setEmptyPage() {

        page = 1;
        waitingForMore = false;
    }

    /** A load-more answer arrived, even one that added no rows, so the footer may ask for the next page. */
    public void moreLoaded() {
        waitingForMore = false;
    }
}
