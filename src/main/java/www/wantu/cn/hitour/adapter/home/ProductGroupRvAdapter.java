/*
 * Feeds a RecyclerView with ProductInGroup items and chooses one of two card layouts per item:
 * items whose type is "23" get the pass card, all others the product card. The constructor derives
 * card width and image heights from the screen width once, and both holders size their views from
 * these values when created. onBindViewHolder then fills text, prices and images into each
 * recycled holder. Each holder's click listener reads the item at its current adapter position
 * from the shared dataList and opens the matching detail activity, with a shared-element
 * transition on API 21 and above.
 */
package www.wantu.cn.hitour.adapter.home;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.CustomHTMLTagHandler;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.home.ProductInGroup;
import www.wantu.cn.hitour.model.http.entity.home.ProductTag;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.local.ProductType;

public class ProductGroupRvAdapter extends BaseRecyclerViewAdapter {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates any value other
     * than TYPE_PRODUCT as a pass card.
     */
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_PASS = 2;
    /**
     * Shared with both holders' click listeners, which index it by adapter position; every path
     * casts its elements to ProductInGroup.
     */
    private List<Object> dataList;
    private Activity activity;
    /**
     * Pixel sizes computed once in the constructor and reused for layout params, Glide request
     * sizes and the size query on image URLs.
     */
    private int imageWidth;
    private int imageHeight;
    private int screenWidth;
    private int passProductImageHeight;

    ProductGroupRvAdapter(Activity activity, List<Object> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        screenWidth = DensityUtil.getScreenWidth(activity);
        // Two cards per screen width after 50dp of spacing is taken out. Example: a 1080px screen
        // with dp2px(activity, 50) returning 150 gives (1080 - 150) / 2 = 465.
        imageWidth = (screenWidth - DensityUtil.dp2px(activity, 50)) / 2;
        // Integer division runs before the multiplication, so any remainder of the division by 4
        // is dropped: 465 / 4 = 116, then 116 * 3 = 348.
        imageHeight = imageWidth / 4 * 3;
        // The pass card image is 96dp taller than a product image; with dp2px(activity, 96)
        // returning 288, this gives 348 + 288 = 636.
        passProductImageHeight = imageHeight + DensityUtil.dp2px(activity, 96);
    }

    @Override
    public int getItemViewType(int position) {
        // Compared as a string. In the holder's type table, "23" is the entry whose category is
        // PASS.
        if (TextUtils.equals("23", ((ProductInGroup)dataList.get(position)).type)) {
            return TYPE_PASS;
        } else {
            return TYPE_PRODUCT;
        }
    }

    /**
     * 用来加载布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the view itself; the adapter
        // is passed so the holder can size its views and reach dataList.
        if (viewType == TYPE_PRODUCT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_group_product_item_vh, parent, false);
            return new ProductViewHolder(view,this);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_product_item_vh, parent, false);
            return new PassProductViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows from the view type chosen in getItemViewType, so the branch
        // matches the item's type.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder p = (ProductViewHolder)holder;
            ProductInGroup productInGroup = (ProductInGroup) dataList.get(position);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) p.itemView.getLayoutParams();
            // Only the first card gets a 20dp left margin as the row's leading gap, and every card
            // gets a 10dp right gap. Both branches set all four margins, so a recycled holder
            // never keeps the first position's left margin.
            if (position == 0) {
                params.setMargins(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 10), 0);
            } else {
                params.setMargins(0, 0, DensityUtil.dp2px(activity, 10), 0);
            }
            p.itemView.setLayoutParams(params);

            if (productInGroup.images != null && productInGroup.images.size() > 0) {
                // Only the first image is shown. The URL gets a query carrying the target pixel
                // size, such as "?imageView2/1/w/465/h/348", and Glide also decodes at that size,
                // center-crops and rounds the corners by 2dp.
                String imageUrl = productInGroup.images.get(0).image_url + "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight;
                ViewGroup.LayoutParams headImageLayExpert16_9Params = p.productInGroupIv.getLayoutParams();
                headImageLayExpert16_9Params.width = imageWidth;
                headImageLayExpert16_9Params.height = imageHeight;

                p.productInGroupIv.setLayoutParams(headImageLayExpert16_9Params);
                GlideApp.with(activity).load(imageUrl).override(imageWidth, imageHeight).placeholder(R.mipmap.placeholder_bg).centerCrop().transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2))).into(p.productInGroupIv);

            } else {
                // Clearing cancels any load still pending from the holder's previous item, so that
                // load cannot land after the placeholder is set.
                GlideApp.with(activity).clear(p.productInGroupIv);
                p.productInGroupIv.setImageResource(R.mipmap.placeholder_bg);
            }
            // If several entries share a typeId, the last match wins. An unknown type clears the
            // type and tag text on this recycled holder.
            ProductType productType = null;
            for (ProductType productTypeTemp : p.productTypes) {
                if (TextUtils.equals(productTypeTemp.typeId, productInGroup.type)) {
                    productType = productTypeTemp;
                }
            }
            if (productType != null) {
                StringBuilder stringBuilder = new StringBuilder();
                // Collects at most two tag names, skipping the one fixed excluded name, each
                // followed by a space. Example: tags [excluded, A, B, C] give "A B ".
                if (productInGroup.tags != null && productInGroup.tags.size() > 0) {
                    int n = 0;
                    for (ProductTag productTagEntity : productInGroup.tags) {
                        if (!TextUtils.equals(productTagEntity.name, "热门推荐")) {
                            stringBuilder.append(productTagEntity.name).append(" ");
                            n++;
                            if (n == 2) {
                                break;
                            }
                        }
                    }
                }
                String s ;
                // The separator dot follows the type name only when some tag text follows it.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    s = productType.typeName + "·";
                }else {
                    s = productType.typeName;
                }
                p.typeNameTv.setText(s);
                // fontColor is stored without "#", so "20C5AE" becomes "#20C5AE" before it is
                // parsed.
                p.typeNameTv.setTextColor(Color.parseColor("#" + productType.fontColor));
                p.tagNameTv.setText(stringBuilder.toString());
            } else {
                p.typeNameTv.setText("");
                p.tagNameTv.setText("");
            }
            p.productNameTv.setText(productInGroup.name);

            // Prices are shown as the stored strings with a yen sign in front.
            String productPriceString = "\u00A5" + productInGroup.show_prices.price;
            // orig_price is parsed only to test for zero. "0.00" sets empty text, which hides the
            // struck-through original price, while "199" shows "¥199". A value that is not a
            // number makes parseDouble throw.
            String orgPriceString = Double.parseDouble(productInGroup.show_prices.orig_price) != 0 ? "\u00A5" + productInGroup.show_prices.orig_price : "";

            p.priceTv.setText(productPriceString);
            p.orgPriceTv.setText(orgPriceString);
        }else {
            PassProductViewHolder p = (PassProductViewHolder)holder;
            ProductInGroup productInGroup = (ProductInGroup) dataList.get(position);

            // Pass cards use the same first-position margins, but on parentLl rather than on the
            // item view.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) p.parentLl.getLayoutParams();
            if (position == 0) {
                params.setMargins(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 10), 0);
            } else {
                params.setMargins(0, 0, DensityUtil.dp2px(activity, 10), 0);
            }
            p.parentLl.setLayoutParams(params);

            // The image container's margins are reset to zero on every bind.
            ViewGroup.MarginLayoutParams fargetProductIvParams = (ViewGroup.MarginLayoutParams) p.passIvCl.getLayoutParams();
            fargetProductIvParams.setMargins(0, 0, 0,0);
            p.passIvCl.setLayoutParams(fargetProductIvParams);

            p.dividingLine.setVisibility(View.GONE);
            // isLastLine hides the dividing line and every other pass card shows it. Both branches
            // set the visibility, so a reused holder does not carry over the previous item's
            // state.
            if (productInGroup.isLastLine) {
                p.dividingLine.setVisibility(View.GONE);
            }else {
                p.dividingLine.setVisibility(View.VISIBLE);
            }

            // The first image, if any, is copied into image_url on the model itself, so the entity
            // later passed to PassDetailActivity carries that URL. Without images, an image_url
            // already set is still used.
            if (productInGroup.images != null && productInGroup.images.size() > 0) {
                productInGroup.image_url = productInGroup.images.get(0).image_url;
            }
            if (productInGroup.image_url != null) {
                // Both the URL size query and the Glide override use the taller pass image height.
                String imageUrl = productInGroup.image_url + "?imageView2/1/w/" + imageWidth + "/h/" + passProductImageHeight;
                GlideApp.with(activity).load(imageUrl).override(imageWidth, passProductImageHeight).placeholder(R.mipmap.placeholder_bg).centerCrop().transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2))).into(p.passIv);
            } else {
                GlideApp.with(activity).clear(p.passIv);
                p.passIv.setImageResource(R.mipmap.placeholder_bg);
            }
            p.passNameTv.setText(productInGroup.name);
            // The summary text is HTML; the custom tag handler receives the view's current text
            // colors.
            p.passSummaryTv.setText(Html.fromHtml(productInGroup.summary, null, new CustomHTMLTagHandler(activity, p.passSummaryTv.getTextColors())));
            String passPriceString = "\u00A5" + productInGroup.show_prices.price;
            p.passPriceTv.setText(passPriceString);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Product card holder: it binds its views, fixes its width and type table once when created,
     * and opens ProductActivity when clicked.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_in_group_iv)
        ImageView productInGroupIv;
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

        /**
         * Table of type id, display name, font color and category that onBindViewHolder searches
         * to label each card.
         */
        private List<ProductType> productTypes;
        /**
         * One instance per holder, refilled on each click and sent to ProductActivity.
         */
        private ProductDetailInfo productDetailInfo;

        ProductViewHolder(View itemView, final ProductGroupRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params=itemView.getLayoutParams();
            // Every product card is exactly imageWidth wide, the same width as its image.
            params.width = adapter.imageWidth;
            itemView.setLayoutParams(params);
            // Adds strike-through to the flags the paint already has, so the original price is
            // drawn crossed out.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Parsed once per holder from a fixed JSON array of 34 entries. The lookup in
            // onBindViewHolder compares typeId strings, so ids must match ProductInGroup.type
            // exactly.
            productTypes = JSON.parseArray("[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]", ProductType.class);

            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    int position = getAdapterPosition();
                    // The position is read at click time, so the item reflects inserts or moves
                    // made since the holder was bound.
                    final ProductInGroup productInGroup = (ProductInGroup) adapter.dataList.get(position);

                    // The small header URL is built from image_url and the card image size.
                    String bigImageUrl = productInGroup.image_url + "?imageView2/1/w/" + adapter.imageWidth + "/h/" + adapter.imageHeight;
                    productDetailInfo.product_id = productInGroup.product_id;
                    productDetailInfo.name = productInGroup.name;
                    productDetailInfo.head_img_url = productInGroup.image_url;
                    productDetailInfo.small_head_img_url = bigImageUrl;
                    productDetailInfo.price = productInGroup.show_prices.price;
                    productDetailInfo.orig_price = productInGroup.show_prices.orig_price;
                    // The reused tag list is emptied first so tags from an earlier click do not
                    // remain. Here each name is read from the tag's nested tag object; the same
                    // excluded name is skipped, and there is no limit of two.
                    productDetailInfo.tags.clear();
                    if (productInGroup.tags != null && productInGroup.tags.size() > 0) {
                        for (ProductTag productTagEntity : productInGroup.tags) {
                            if (!TextUtils.equals(productTagEntity.tag.name, "热门推荐")) {
                                productDetailInfo.tags.add(productTagEntity.tag.name);
                            }
                        }
                    }

                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", productInGroup.product_id);
                    intent.putExtra("product_info",productDetailInfo);

                    // Shared-element transitions need API 21. The transition name joins a string
                    // resource with product_id, giving each product's image its own name, and it
                    // is set on the card image before the options are built.
                    if (Build.VERSION.SDK_INT >= 21) {
                        String productTransitionName = adapter.activity.getResources().getString(R.string.product_header) + productInGroup.product_id;
                        productInGroupIv.setTransitionName(productTransitionName);
                        ActivityOptions options =
                                ActivityOptions.makeSceneTransitionAnimation(adapter.activity, productInGroupIv,
                                        productTransitionName);
                        adapter.activity.startActivity(intent, options.toBundle());
                    } else {
                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Pass card holder: it sizes its card and image once when created and opens PassDetailActivity
     * when clicked.
     */
    static class PassProductViewHolder extends RecyclerView.ViewHolder {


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
        @BindView(R.id.parent_ll)
        LinearLayout parentLl;

        PassProductViewHolder(View itemView, final ProductGroupRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params=itemView.getLayoutParams();
            params.width = adapter.imageWidth;
            itemView.setLayoutParams(params);

            // The image container and the image both get the pass image height, and the image gets
            // the card width, so the loaded picture fills its frame.
            ViewGroup.LayoutParams fargetProductIvParams = passIvCl.getLayoutParams();
            fargetProductIvParams.height = adapter.passProductImageHeight;
            passIvCl.setLayoutParams(fargetProductIvParams);
            ViewGroup.LayoutParams fargetPassIvParams = passIv.getLayoutParams();
            fargetPassIvParams.width = adapter.imageWidth;
            fargetPassIvParams.height = adapter.passProductImageHeight;
            passIv.setLayoutParams(fargetPassIvParams);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    int position = getAdapterPosition();
                    final ProductInGroup productInGroupEntity = (ProductInGroup) adapter.dataList.get(position);

                    Intent intent = new Intent(adapter.activity, PassDetailActivity.class);
                    intent.putExtra("fromWhere","fromHomeGroup");
                    // The whole entity travels as an extra, alongside pass_id and a marker for the
                    // source screen, so PassDetailActivity receives image_url as set in
                    // onBindViewHolder.
                    intent.putExtra("homePassProduct", productInGroupEntity);
                    intent.putExtra("pass_id", productInGroupEntity.pass_id);
                    if (Build.VERSION.SDK_INT >= 21) {

                        // Unlike the product card, the pass image transition uses one fixed name
                        // from resources and does not set it on passIv here.
                        ActivityOptions options =
                                ActivityOptions.makeSceneTransitionAnimation(adapter.activity, passIv,
                                        adapter.activity.getResources().getString(R.string.pass_head));
                        adapter.activity.startActivity(intent, options.toBundle());
                    } else {
                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
