/*
 * Shows a row of product cards, each with an image, a coloured type label, up to two tags, the
 * name and a current and crossed-out price, and opens the product screen on tap. The constructor
 * derives the image size from the screen width once; each holder reads it to size its card, and
 * binding uses it to size the image. onBindViewHolder fills the views from dataList at the given
 * position and looks up the product type in the holder's own parsed table. The click listener
 * reads the same dataList entry, fills a ProductDetailInfo that the holder reuses, and starts
 * ProductActivity, with a shared-element transition on API 21 and up.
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
import www.wantu.cn.hitour.model.http.entity.product.CityTabInfoProductsInfo;
import www.wantu.cn.hitour.model.http.entity.product.DistrictTags;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.local.ProductType;

public class DistrictCategoryRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the views for one card, plus its own type table and one reusable ProductDetailInfo, so
     * a tap does not allocate a new detail object.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_in_group_iv)
        ImageView productInGroupIv;
        @BindView(R.id.type_name_tv)
        TextView  typeNameTv;
        @BindView(R.id.tag_name_tv)
        TextView  tagNameTv;
        @BindView(R.id.product_name_tv)
        TextView  productNameTv;
        @BindView(R.id.price_tv)
        TextView  priceTv;
        @BindView(R.id.org_price_tv)
        TextView  orgPriceTv;

        private List<ProductType> productTypes;
        private ProductDetailInfo productDetailInfo;

        /**
         * The inflated item must already carry layout params, which inflating with the parent but
         * without attaching provides, because the width is written straight into them.
         */
        ProductViewHolder(View view, DistrictCategoryRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Each card is exactly as wide as its image.
            lp.width = adapter.imageWidth;

            view.setLayoutParams(lp);

            // Strike-through is added to the paint's existing flags, so the original price is
            // always drawn crossed out.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Each holder parses its own copy of this fixed table into ProductType objects with
            // typeId, typeName, fontColor (hex digits without '#') and category. onBindViewHolder
            // matches info.type against typeId as a string.
            productTypes = JSON.parseArray("[" +
                    "{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'}," +
                    "{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'}," +
                    "{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'}," +
                    "{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'}," +
                    "{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'}," +
                    "{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'}," +
                    "{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'}," +
                    "{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'}," +
                    "{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'}," +
                    "{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'}," +
                    "{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'}," +
                    "{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'}," +
                    "{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'}," +
                    "{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'}," +
                    "{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'}," +
                    "{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'}," +
                    "{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'}," +
                    "{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'}," +
                    "{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'}," +
                    "{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'}," +
                    "{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'}," +
                    "{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'}," +
                    "{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'}," +
                    "{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'}," +
                    "{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'}," +
                    "{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'}," +
                    "{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]", ProductType.class);

            // One instance per holder, overwritten field by field on each tap. Its tags list is
            // created once here and reused.
            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // A tap can arrive while the item is being removed or before layout settles.
                    // With no adapter position there is no entry to open.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    CityTabInfoProductsInfo info = adapter.dataList.get(getAdapterPosition());

                    // This is the same resized URL that onBindViewHolder loads. It goes into
                    // small_head_img_url, while head_img_url keeps the unresized image_url.
                    String url = info.image_url + "?imageView2/1/w/" + adapter.imageWidth + "/h/" + adapter.imageHeight;

                    productDetailInfo.product_id = info.product_id;
                    productDetailInfo.name = info.name;
                    productDetailInfo.head_img_url = info.image_url;
                    productDetailInfo.small_head_img_url = url;
                    productDetailInfo.price = info.show_prices.price;
                    productDetailInfo.orig_price = info.show_prices.orig_price;

                    // Cleared first because the list is reused across taps; without this, tags
                    // from earlier products would pile up.
                    productDetailInfo.tags.clear();
                    if (info.tags != null && info.tags.size() > 0) {
                        for (DistrictTags tag : info.tags) {
                            // Every tag except one fixed name is copied, with no limit on the
                            // count, unlike the two-tag limit used when binding.
                            if (!TextUtils.equals(tag.tag.name, "热门推荐")) {
                                productDetailInfo.tags.add(tag.tag.name);
                            }
                        }
                    }

                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", info.product_id);
                    intent.putExtra("product_info", productDetailInfo);

                    // Scene transitions need API 21; older devices start the activity without one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The transition name joins a string resource with product_id, so cards in
                        // the same list get distinct names.
                        String headerName = adapter.activity.getResources().getString(R.string.product_header) + info.product_id;
                        productInGroupIv.setTransitionName(headerName);
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(adapter.activity,
                                productInGroupIv, headerName);
                        adapter.activity.startActivity(intent, activityOptions.toBundle());

                    } else {
                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Used for dp conversion, Glide loading, reading resources and starting ProductActivity.
     */
    private Activity activity;
    /**
     * Read by position both when binding and when a card is tapped. It may be null, which
     * getItemCount treats as empty.
     */
    private List<CityTabInfoProductsInfo> dataList;
    private int screenWidth;
    private int imageWidth;
    private int imageHeight;

    DistrictCategoryRecyclerViewAdapter(Activity activity, List<CityTabInfoProductsInfo> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        screenWidth = DensityUtil.getScreenWidth(activity);
        // Two cards share the screen width after 50 dp is reserved. For example, a 1080 px screen
        // where 50 dp is 150 px gives imageWidth = (1080 - 150) / 2 = 465.
        imageWidth = (screenWidth - DensityUtil.dp2px(activity, 50)) / 2;
        // This is about a 3:4 ratio, but the integer division runs first: 465 / 4 = 116, so the
        // height is 348, not 348.75.
        imageHeight = imageWidth / 4 * 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses this one layout; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discover_group_product_item_vh, parent, false);
        return new ProductViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        CityTabInfoProductsInfo info = dataList.get(position);
        // Margins are set on every bind because holders are recycled between positions. The first
        // item gets 20 dp on the left, and every item gets 10 dp on the right. The cast requires
        // the parent's layout params to be margin params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

        if (position == 0) {
            marginLayoutParams.setMargins(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 10), 0);
        } else {
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(activity, 10), 0);
        }

        // The image view is resized to the computed size on every bind, matching the size later
        // passed to Glide's override.
        ViewGroup.LayoutParams lp = productViewHolder.productInGroupIv.getLayoutParams();

        lp.width = imageWidth;
        lp.height = imageHeight;

        productViewHolder.productInGroupIv.setLayoutParams(lp);

        // The appended query asks for an image of exactly imageWidth by imageHeight. Glide then
        // centre-crops it to that size and rounds the corners by 2 dp.
        String url = info.image_url + "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight;
        GlideApp.with(activity)
                .load(url).override(imageWidth, imageHeight).centerCrop()
                .transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2))).into(productViewHolder.productInGroupIv);

        ProductType productType = null;

        // There is no break, so the last entry with a matching typeId wins. When none matches, the
        // type label and tags are cleared.
        for (ProductType tempProductType : productViewHolder.productTypes) {
            if (TextUtils.equals(tempProductType.typeId, info.type)) {
                productType = tempProductType;
            }
        }

        // The label row needs both a known type and a non-null tag list. Otherwise both texts are
        // blanked so a recycled holder does not keep the previous item's labels.
        if (productType != null && info.tags != null) {

            // The type name is followed by a middle dot; for example, a type named X gives "X·".
            String typeNameString = productType.typeName + "·";
            String tags = "";
            StringBuilder stringBuilder = new StringBuilder();
            if (info.tags != null && info.tags.size() > 0) {

                int i = 0;
                // Collects at most two tag names, each followed by a space, and skips one fixed
                // name. For example, tags [A, fixed, B, C] give "A B ".
                for (DistrictTags tag : info.tags) {
                    if (!TextUtils.equals(tag.name, "热门推荐")) {
                        stringBuilder.append(tag.name);
                        stringBuilder.append(" ");
                        i++;
                        if (i == 2) break;
                    }
                }
            }

            tags = stringBuilder.toString();

            productViewHolder.typeNameTv.setText(typeNameString);
            // fontColor is stored without '#', so the prefix is added before parsing.
            productViewHolder.typeNameTv.setTextColor(Color.parseColor("#" + productType.fontColor));
            productViewHolder.tagNameTv.setText(tags);
        } else {
            productViewHolder.typeNameTv.setText("");
            productViewHolder.tagNameTv.setText("");
        }

        productViewHolder.productNameTv.setText(info.name);

        // show_prices must be non-null. Both prices are strings with a currency sign put in front.
        String price = "¥" + info.show_prices.price;
        String orgPrice = "¥" + info.show_prices.orig_price;

        // The crossed-out price is hidden only when orig_price is exactly the string "0".
        // Visibility is set in both branches because holders are recycled.
        if (info.show_prices.orig_price.equals("0")) {
            productViewHolder.orgPriceTv.setVisibility(View.GONE);
        } else {
            productViewHolder.orgPriceTv.setVisibility(View.VISIBLE);
        }

        productViewHolder.priceTv.setText(price);
        productViewHolder.orgPriceTv.setText(orgPrice);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList == null ? 0 : dataList.size();
    }
}
