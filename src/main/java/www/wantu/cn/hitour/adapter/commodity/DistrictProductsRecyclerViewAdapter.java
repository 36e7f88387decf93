/*
 * Shows a district's products as fixed-width cards, each with a rounded, cropped image, a colored
 * product-type label, up to two tags, the name and the prices, and opens the product page when a
 * card is tapped. The constructor derives one image size from the screen width. Both binding and
 * the click handler append that size to image URLs, and each holder sets its card width to it.
 * Every holder parses its own table of product types, which onBindViewHolder matches against the
 * product's type. Each holder also keeps one ProductDetailInfo that it refills on every click
 * before passing it to ProductActivity.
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
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.home.ProductTag;
import www.wantu.cn.hitour.model.http.entity.product.DistrictProducts;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.local.ProductType;

public class DistrictProductsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DistrictProducts> dataList;
    private Activity activity;
    private int screenWidth;
    private int imageWidth;
    private int imageHeight;

    DistrictProductsRecyclerViewAdapter(Activity activity, List<DistrictProducts> list) {
        this.activity = activity;
        this.dataList = list;
        screenWidth = DensityUtil.getScreenWidth(activity);
        // Half of the screen width left after 50dp; for example, a 1080px screen at density 3
        // gives (1080 - 150) / 2 = 465.
        imageWidth = (screenWidth - DensityUtil.dp2px(activity, 50)) / 2;
        // Integer division by 4 happens before the multiplication by 3, so 465 gives 116 * 3 =
        // 348, roughly a 4:3 ratio with the remainder dropped.
        imageHeight = imageWidth / 4 * 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discover_group_product_item_vh, parent, false);

        return new ProductViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        DistrictProducts districtProduct = dataList.get(position);
        // Only the first card gets a 20dp left margin, and the others get just the 10dp right gap.
        // Both branches set margins because item views are reused across positions.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            marginLayoutParams.setMargins(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 10), 0);
        } else {
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(activity, 10), 0);
        }
        // The width and height appended to image_url match the computed card size, for example
        // w/465/h/348; the click handler rebuilds the same string.
        String imageUrl = districtProduct.image_url + "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight;

        // The image view is sized to the card's pixel size so it keeps that space before Glide
        // finishes loading.
        ViewGroup.LayoutParams params = productViewHolder.productInGroupIv.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        productViewHolder.productInGroupIv.setLayoutParams(params);

        // override asks for the bitmap at exactly the card size, which is then center-cropped and
        // given 2dp rounded corners.
        GlideApp.with(activity)
                .load(imageUrl)
                .override(imageWidth, imageHeight)
                .centerCrop()
                .transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2F)))
                .into(productViewHolder.productInGroupIv);

        // The loop does not stop on a match, so if two entries shared a typeId the last one would
        // win. A type with no entry leaves curType null and clears both labels.
        ProductType curType = null;
        for (ProductType productType :
                productViewHolder.productTypes) {
            if (TextUtils.equals(productType.typeId, districtProduct.type)) {
                curType = productType;
            }
        }

        // The type label is shown only when tags is non-null as well, so a product with a known
        // type but null tags shows neither label.
        if (curType != null && districtProduct.tags != null) {
            String typeName = curType.typeName + "·";

            StringBuilder tagNames = new StringBuilder();
            if (districtProduct.tags != null && districtProduct.tags.size() > 0) {
                // loop counts only appended tags, so the tag named 热门推荐 is skipped without using a
                // slot; for example, tags [热门推荐, A, B, C] yield "A B " with a trailing space.
                int loop = 0;
                for (ProductTag tag :
                        districtProduct.tags) {
                    if (!TextUtils.equals(tag.name, "热门推荐")) {
                        tagNames.append(tag.name).append(" ");
                        loop++;
                    } else {
                        continue;
                    }
                    if (loop == 2) break;
                }
            }

            productViewHolder.typeNameTv.setText(typeName);
            // fontColor holds hex digits without the leading '#', so 20C5AE becomes #20C5AE;
            // Color.parseColor throws on a string that is not a valid color.
            productViewHolder.typeNameTv.setTextColor(Color.parseColor("#" + curType.fontColor));
            productViewHolder.tagNameTv.setText(tagNames.toString());

        } else {
            productViewHolder.typeNameTv.setText("");
            productViewHolder.tagNameTv.setText("");
        }
        productViewHolder.productNameTv.setText(districtProduct.product_name);
        // Prices are strings and are appended unchanged after the ¥ sign.
        String price = "¥" + districtProduct.show_prices.price;
        String pastPrice = "¥" + districtProduct.show_prices.orig_price;
        productViewHolder.priceTv.setText(price);
        // Only an original price of exactly "0" hides the struck-through price; any other string,
        // "0.00" included, shows it.
        if (districtProduct.show_prices.orig_price.equals("0")) {
            productViewHolder.orgPriceTv.setVisibility(View.GONE);
        } else {
            productViewHolder.orgPriceTv.setVisibility(View.VISIBLE);
        }
        productViewHolder.orgPriceTv.setText(pastPrice);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder{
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
         * Each holder parses its own copy of the type table, so the parse repeats for every holder
         * created.
         */
        private List<ProductType> productTypes;
        private ProductDetailInfo productDetailInfo;

        ProductViewHolder(View itemView, final DistrictProductsRecyclerViewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Sets the card width once per holder to the adapter's image width, so every card
            // matches the image size computed in the constructor.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = adapter.imageWidth;
            itemView.setLayoutParams(params);

            // Adds strike-through to the original price while keeping the paint's existing flags.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String jsonStr = "[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]";
            productTypes = JSON.parseArray(jsonStr, ProductType.class);

            // One ProductDetailInfo is kept per holder and overwritten on every click, which is
            // why its tags list is cleared before it is refilled.
            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // NO_POSITION means the holder no longer maps to an adapter item, so the tap
                    // is ignored instead of indexing the list with it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    DistrictProducts districtProducts = adapter.dataList.get(getAdapterPosition());
                    String imageUrl = districtProducts.image_url + "?imageView2/1/w/" + adapter.imageWidth + "/h/" + adapter.imageHeight;
                    productDetailInfo.product_id = districtProducts.product_id;
                    productDetailInfo.name = districtProducts.product_name;
                    productDetailInfo.head_img_url = districtProducts.image_url;
                    productDetailInfo.small_head_img_url = imageUrl;
                    productDetailInfo.price = districtProducts.show_prices.price;
                    productDetailInfo.orig_price = districtProducts.show_prices.orig_price;
                    productDetailInfo.tags.clear();
                    if (districtProducts.tags != null && districtProducts.tags.size() > 0) {
                        for (ProductTag tag :
                                districtProducts.tags) {
                            if (!TextUtils.equals(tag.tag.name, "热门推荐")) {
                                productDetailInfo.tags.add(tag.tag.name);
                            }
                        }
                    }
                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", districtProducts.product_id);
                    intent.putExtra("product_info", productDetailInfo);
                    // On Lollipop and later, the image gets a transition name made of the
                    // product_header string plus product_id and is passed under that name as the
                    // shared element to makeSceneTransitionAnimation. Older versions start the
                    // activity without an animation bundle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String productHeader = adapter.activity.getResources().getString(R.string.product_header) + districtProducts.product_id;
                        productInGroupIv.setTransitionName(productHeader);
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(adapter.activity, productInGroupIv, productHeader);
                        adapter.activity.startActivity(intent, activityOptions.toBundle());
                    } else {
                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }
}
