/*
 * Feeds a RecyclerView a mixed list for a new-user gift page: a coupon image, group headers,
 * product cards and a footer. The class of each list object sets its view type, which picks the
 * layout, the holder and the branch of onBindViewHolder that fills it. Image sizes are computed
 * once from the screen size and read by every holder through the adapter reference it keeps. Under
 * a GridLayoutManager, products take one span and other rows two. Tapping a product opens
 * ProductActivity with a partly filled detail object.
 */
package www.wantu.cn.hitour.adapter.home;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.home.NewUserGiftInfo;
import www.wantu.cn.hitour.model.http.entity.home.NewUserGiftProduct;
import www.wantu.cn.hitour.model.http.entity.home.NewUserGiftRecommendGroup;
import www.wantu.cn.hitour.model.http.entity.home.ProductTag;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.model.local.ProductType;

public class NewUserGiftInfoRvAdapter extends BaseRecyclerViewAdapter {

    public static final String NEW_USER_GIFT_BOTTOM = "new_user_gift_bottom";
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; BOTTOM is
     * also the fallback for any object that is none of the three model classes.
     */
    public static final int COUPON = 1;
    public static final int GROUP_TITLE = 2;
    public static final int PRODUCT = 3;
    public static final int BOTTOM = 4;

    private Activity activity;
    /**
     * Items are read by position and cast to the model class that matches their view type, so
     * entries must stay in step with getItemViewType.
     */
    private List dataList;
    /**
     * Reference size of the coupon artwork; only the ratio of these two values enters the coupon
     * size calculation.
     */
    public static final int INFO_IMG_W = 900;
    public static final int INFO_IMG_H = 1500;
    /**
     * Coupon image size in pixels, set in the constructor; it sizes the coupon view and also goes
     * into the image URL and the Glide override.
     */
    private int couponImageWidth, couponImageHeight;
    /**
     * Product image size in pixels: half of the screen width less 50dp, at a 4:3 ratio.
     */
    private int imageWidth, imageHeight;
    /**
     * Set through setOnItemClickListener; the coupon item's receive button calls its
     * receiveCoupon.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * All sizes are worked out here, once, from the activity's screen size, and every holder reads
     * them later through its adapter reference.
     */
    public NewUserGiftInfoRvAdapter(Activity activity, List<Object> dataList) {
        this.activity = activity;
        this.dataList = dataList;

        int screenW = DensityUtil.getScreenWidth(activity);
        int screenH = DensityUtil.getScreenHeight(activity);

        // With a 1080 px wide screen and 3 px per dp, imageWidth is (1080 - 150) / 2 = 465 and
        // imageHeight is 465 / 4 * 3 = 116 * 3 = 348, because the integer division runs before the
        // multiply.
        imageWidth = (screenW - DensityUtil.dp2px(activity, 50)) / 2;
        imageHeight = imageWidth / 4 * 3;

        // fit the coupon image into the available area, keeping its INFO_IMG_W x INFO_IMG_H ratio
        int couponImgH = screenH - DensityUtil.dp2px(activity, 204);
        int couponImgW = screenW - DensityUtil.dp2px(activity, 80);
        // Height the coupon would need at the full available width; multiplying before dividing
        // keeps the integer rounding to a single step.
        int couponImgHAndWHeight = INFO_IMG_H * (couponImgW) / INFO_IMG_W;

        // Example at 1080 x 1920 px and 3 px per dp: the area is 840 x 1308, the full-width height
        // 1500 * 840 / 900 = 1400 is too tall, so height becomes 1308 and width 900 * 1308 / 1500
        // = 784.
        if (couponImgHAndWHeight <= couponImgH) {
            couponImageWidth = couponImgW;
            couponImageHeight = couponImgHAndWHeight;
        } else {
            couponImageHeight = couponImgH;
            couponImageWidth = INFO_IMG_W * couponImgH / INFO_IMG_H;
        }
    }

    /**
     * Callback for the coupon item's receive button; the adapter does nothing else on that tap.
     */
    public interface OnItemClickListener {
        void receiveCoupon();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry also falls through to BOTTOM, since instanceof is false for null.
        Object obj = dataList.get(position);
        if (obj instanceof NewUserGiftInfo)
            return COUPON;
        else if (obj instanceof NewUserGiftRecommendGroup)
            return GROUP_TITLE;
        else if (obj instanceof NewUserGiftProduct)
            return PRODUCT;
        else return BOTTOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the three known codes inflates the footer layout, which matches
        // the fallback in getItemViewType.
        if (viewType == COUPON) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_user_gift_coupon_info_item_vh, parent, false);
            return new CouponInfoViewHolder(itemView, this);

        } else if (viewType == GROUP_TITLE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_user_gift_title_item_vh, parent, false);
            return new TitleViewHolder(itemView, this);

        } else if (viewType == PRODUCT) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_user_gift_product_item_vh, parent, false);
            return new ProductViewHolder(itemView, this);

        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.discover_bottom_vh, parent, false);
            return new BottomViewHolder(itemView, this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only for grid managers; with any other LayoutManager these
        // span sizes are never used.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a two-span grid this puts two product cards side by side while the
                    // coupon, headers and footer each fill a full row.
                    if (getItemViewType(position) == PRODUCT) {
                        return 1;
                    } else
                        return 2;
                }
            });
        }
    }

    /**
     * Footer holder with no bound fields; onBindViewHolder has no branch for it, so it shows its
     * layout as inflated.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView, NewUserGiftInfoRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the coupon item; its listeners and image size are set once when it is created and
     * kept across binds.
     */
    static class CouponInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.back_rl)
        RelativeLayout backRl;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.header_rl)
        RelativeLayout headerRl;
        @BindView(R.id.coupon_img_iv)
        ImageView couponImgIv;
        @BindView(R.id.receive_tv)
        TextView receiveTv;
        @BindView(R.id.parent_cl)
        ConstraintLayout parentCl;

        CouponInfoViewHolder(View view, NewUserGiftInfoRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            // The back control finishes the hosting activity instead of moving within the list.
            backRl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // The click is passed to VdsAgent first, then the handler's own action runs.
                    VdsAgent.onClick(this, v);
                    adapter.activity.finish();
                }
            });

            receiveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Forwards to the listener set through setOnItemClickListener; the adapter
                    // keeps no record of whether a coupon was received.
                    adapter.mOnItemClickListener.receiveCoupon();
                }
            });

            // Fixes the image view to the precomputed coupon size, the same size that
            // onBindViewHolder requests from Glide.
            ViewGroup.LayoutParams pageLayoutParams = couponImgIv.getLayoutParams();
            pageLayoutParams.width = adapter.couponImageWidth;
            pageLayoutParams.height = adapter.couponImageHeight;
            couponImgIv.setLayoutParams(pageLayoutParams);
        }
    }

    /**
     * Group header holder; its text and divider visibility are set in onBindViewHolder.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dividing_line)
        View dividingLine;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        TitleViewHolder(View itemView, NewUserGiftInfoRvAdapter adapter) {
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
         * Table of product type ids, names and text colours, parsed from the fixed JSON below, so
         * each holder owns its own copy.
         */
        private List<ProductType> productTypes;
        /**
         * One instance per holder, overwritten on every tap and handed to ProductActivity as the
         * product preview.
         */
        private ProductDetailInfo productDetailInfo;

        ProductViewHolder(View view, NewUserGiftInfoRvAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            // The card root is given the image width, so the card is exactly as wide as its image;
            // side margins are added per bind.
            ViewGroup.LayoutParams parentLayoutParams = view.getLayoutParams();
            parentLayoutParams.width = adapter.imageWidth;
            view.setLayoutParams(parentLayoutParams);

            ViewGroup.LayoutParams layoutParams = productIv.getLayoutParams();
            layoutParams.width = adapter.imageWidth;
            layoutParams.height = adapter.imageHeight;
            productIv.setLayoutParams(layoutParams);

            productDetailInfo = new ProductDetailInfo();
            productDetailInfo.tags = new ArrayList<>();

            // ORs in the strike-through flag and keeps the paint's other flags, so the original
            // price is drawn crossed out.
            orgPriceTv.getPaint().setFlags(orgPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            String json = "[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]";
            productTypes = JSON.parseArray(json, ProductType.class);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // NO_POSITION means the item is being removed or the adapter has pending
                    // updates, so there is no list entry to read.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // This holder is only created for PRODUCT rows, and getItemViewType gives that
                    // type only to NewUserGiftProduct objects, so the cast matches.
                    NewUserGiftProduct product = (NewUserGiftProduct) adapter.dataList.get(getAdapterPosition());

                    // Builds the same sized URL that onBindViewHolder loads for the card, so the
                    // preview image can be the one already fetched.
                    String Url = product.cover_image + "?imageView2/1/w/" + adapter.imageWidth + "/h/" + adapter.imageHeight;

                    productDetailInfo.product_id = product.product_id + "";
                    productDetailInfo.name = product.name;
                    productDetailInfo.head_img_url = product.cover_image;
                    productDetailInfo.small_head_img_url = Url;
                    productDetailInfo.price = product.price;
                    productDetailInfo.orig_price = product.orig_price;
                    // Cleared first because the detail object is reused across taps; otherwise
                    // tags from an earlier product would remain.
                    productDetailInfo.tags.clear();
                    if (product.tags != null && product.tags.size() > 0) {
                        for (ProductTag tag : product.tags) {
                            // Tags with this fixed name are left out, the same filter that the
                            // card's tag line applies.
                            if (!TextUtils.equals(tag.tag.name, "热门推荐")) {
                                productDetailInfo.tags.add(tag.tag.name);
                            }
                        }
                    }

                    Intent intent = new Intent(adapter.activity, ProductActivity.class);
                    intent.putExtra("product_id", product.product_id + "");
                    intent.putExtra("product_info", productDetailInfo);
                    // From API 21 the image gets a transition name made of a string resource plus
                    // the product id, and the activity starts with a shared-element animation on
                    // it; older versions start it with no animation.
                    if (Build.VERSION.SDK_INT >= 21) {
                        String transitionName = adapter.activity.getResources().getString(R.string.product_header) + product.product_id;
                        productIv.setTransitionName(transitionName);
                        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(adapter.activity, productIv, transitionName);
                        adapter.activity.startActivity(intent, activityOptions.toBundle());
                    } else {
                        adapter.activity.startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The three instanceof checks exclude each other, so at most one branch runs; a
        // BottomViewHolder matches none and is left unchanged.
        if (holder instanceof CouponInfoViewHolder) {
            CouponInfoViewHolder couponHolder = (CouponInfoViewHolder) holder;
            NewUserGiftInfo item = (NewUserGiftInfo) dataList.get(position);

            // The target size is appended to the URL as query parameters and also set as the Glide
            // override, so the fetched and the decoded image both match the view.
            String couponUrl = item.coupon_image + "?imageView2/1/w/" + couponImageWidth + "/h/" + couponImageHeight;
            GlideApp.with(activity)
                    .load(couponUrl)
                    .override(couponImageWidth, couponImageHeight)
                    .into(couponHolder.couponImgIv);
        }

        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            NewUserGiftRecommendGroup item = (NewUserGiftRecommendGroup) dataList.get(position);

            // Only the header at position 1 hides its divider; a header at any other position
            // shows it.
            if (position == 1) {
                titleHolder.dividingLine.setVisibility(View.GONE);
            } else {
                titleHolder.dividingLine.setVisibility(View.VISIBLE);
            }

            titleHolder.titleTv.setText(item.title);
            titleHolder.descTv.setText(item.summary);
        }

        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            NewUserGiftProduct product = (NewUserGiftProduct) dataList.get(position);

            // The cast needs the parent to give margin-capable LayoutParams. Left cards get 20dp
            // on the left; right cards get 10dp left and 20dp right. The data's isLeft flag
            // chooses the side, not the position.
            ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) productHolder.parentLl.getLayoutParams();
            if (product.isLeft) {
                parentParams.setMargins(DensityUtil.dp2px(activity, 20), 0, 0, 0);
            } else {
                parentParams.setMargins(DensityUtil.dp2px(activity, 10), 0, DensityUtil.dp2px(activity, 20), 0);
            }
            productHolder.parentLl.setLayoutParams(parentParams);

            // Cards marked as the last line hide their divider.
            if (product.isLastLine) {
                productHolder.dividingLine.setVisibility(View.GONE);
            } else {
                productHolder.dividingLine.setVisibility(View.VISIBLE);
            }

            // With no cover image, the view shows the placeholder.
            if (product.cover_image != null) {
                // Shows the placeholder while loading, center-crops to the override size and
                // rounds the corners by 2dp.
                String Url = product.cover_image + "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight;
                GlideApp.with(activity)
                        .load(Url)
                        .override(imageWidth, imageHeight)
                        .placeholder(R.mipmap.placeholder_bg)
                        .centerCrop()
                        .transforms(new RoundedCorners(DensityUtil.dp2px(activity, 2)))
                        .into(productHolder.productIv);
            } else {
                // Clearing cancels any load still pending for this recycled view, so an earlier
                // product's image cannot arrive after the placeholder is set.
                GlideApp.with(activity).clear(productHolder.productIv);
                productHolder.productIv.setImageResource(R.mipmap.placeholder_bg);
            }

            // The scan does not stop at a match, so the last entry whose typeId equals
            // product.type wins; with no match, both the type and the tag text are blanked.
            ProductType type = null;
            for (ProductType type1 : productHolder.productTypes) {
                if (TextUtils.equals(type1.typeId, product.type)) {
                    type = type1;
                }
            }

            if (type != null) {
                StringBuilder tagName = new StringBuilder();
                if (product.tags != null && product.tags.size() > 0) {
                    // Collects at most two tag names, skipping the excluded one, each followed by
                    // a space; for example, tags A, excluded, B, C give "A B ".
                    int i = 0;
                    for (ProductTag tag : product.tags) {
                        if (!TextUtils.equals(tag.tag.name, "热门推荐")) {
                            tagName.append(tag.tag.name).append(" ");
                            i++;
                            if (i == 2) {
                                break;
                            }
                        }
                    }
                }

                String typeName;
                // The separator dot follows the type name only when some tag text comes after it.
                if (!TextUtils.isEmpty(tagName)) {
                    typeName = type.typeName + "·";
                } else {
                    typeName = type.typeName;
                }
                productHolder.typeNameTv.setText(typeName);
                // fontColor holds hex digits without the leading #, which parseColor requires.
                productHolder.typeNameTv.setTextColor(Color.parseColor("#" + type.fontColor));
                productHolder.tagNameTv.setText(tagName.toString());
            } else {
                productHolder.typeNameTv.setText("");
                productHolder.tagNameTv.setText("");
            }

            productHolder.productNameTv.setText(product.name);

            String price = "¥" + product.price;
            String orgPrice;
            // orig_price is parsed as a number: zero, such as "0" or "0.00", blanks the
            // crossed-out price, and a non-numeric string makes parseDouble throw
            // NumberFormatException.
            if (Double.parseDouble(product.orig_price) != 0)
                orgPrice = "¥" + product.orig_price;
            else orgPrice = "";

            productHolder.priceTv.setText(price);
            productHolder.orgPriceTv.setText(orgPrice);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports no items.
        return dataList == null ? 0 : dataList.size();
    }
}
