/*
 * Shows a mixed list of pass content in a RecyclerView: group titles, the products in each group,
 * merchant cards, coupons and selectable package specs, all held as plain Objects in one list.
 * getItemViewType picks a row kind from each element's class, and onCreateViewHolder inflates the
 * matching layout and binds its views through ButterKnife. onBindViewHolder then casts the same
 * element back to fill the row and gives the final row a larger bottom margin. Coupon rows build
 * their rule lines with formatNum and getCountLimit, and tapping a spec row reports its
 * SpecialInfo to the listener set with setOnItemClickListener.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailCards;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailDataProducts;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailProducts;
import www.wantu.cn.hitour.model.http.entity.pass.PassPackage;
import www.wantu.cn.hitour.model.http.entity.product.Coupon;

public class PassContentRvAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Elements of several model classes in display order; each element's class decides its row
     * kind. The constructor keeps the caller's list itself, not a copy.
     */
    private List<Object> dataList;
    /**
     * Context for dp-to-pixel conversions and for image loading.
     */
    private Activity activity;

    /**
     * Receives spec taps; it is called without a null check when a spec row is tapped, so it must
     * be set before such a tap.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickSpecialInfo(PassDetailDataProducts.SpecialInfo specialInfo);
    }

    /**
     * The ordinal of each constant is the view type number, so getItemViewType and
     * onCreateViewHolder compare ordinals and stay in step if constants are reordered. No
     * instanceof check in getItemViewType yields HAPPY_CARD.
     */
    enum itemType{
        GROUP_TITLE,//权益包分组标题
        GROUP_ITEM,//权益包分组包含的权益条目
        MERCHANT_COUPON,//商家优惠券
        HAPPY_CARD,//快乐卡
        COUPON,//优惠券
        PACKAGE_TYPE;//权益包规格
    }

    /**
     * Drops trailing zeros after a decimal point, then a dangling point: "12.50" becomes "12.5",
     * and "10.00" becomes "10." and then "10". A string with no point after its first character
     * comes back unchanged, which keeps "100" from losing its zeros; str must be non-null.
     */
    private String formatNum(String str) {
        return str.indexOf(".") > 0 ? str.replaceAll("0+?$", "").replaceAll("[.]$", "") : str;
    }

    /**
     * Builds the purchase-quantity rule text from two integer strings, and both must parse or
     * parseInt throws. A value of zero or below means no bound on that side. For example, min 2
     * and max 2 give the exact-count text, 1 and 3 the range text, 0 and 5 the at-most text, and 3
     * and 0 the at-least text. If both are at or below zero the result is an empty string, and the
     * caller then hides the line.
     */
    private String getCountLimit(Coupon coupon) {
        int min = Integer.parseInt(coupon.product_min);
        int max = Integer.parseInt(coupon.product_max);
        if (min > 0 || max > 0) {
            if (min > 0 && max > 0) {
                if (min == max) {
                    return "订单购买商品数量为" + max + "时可使用";
                } else {
                    return "订单购买商品数量为" + min + "~" + max + "时才可使用";
                }
            } else if (min <= 0 && max > 0) {
                return "订单购买商品数量最多为" + max + "时可使用";
            } else if (max <= 0 && min > 0) {
                return "订单购买商品数量最少为" + min + "时可使用";
            }
        }
        return "";
    }

    public PassContentRvAdapter(Activity activity, List<Object> dataList) {
        this.dataList = dataList;
        this.activity = activity;
    }

    /**
     * Checks the element's class in a fixed order and returns the ordinal of the first match; an
     * element of any other class gets the base class's view type.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position) instanceof PassPackage) {
            return itemType.GROUP_TITLE.ordinal();
        } else if (dataList.get(position) instanceof PassDetailProducts.PassDetailProductsProducts) {
            return itemType.GROUP_ITEM.ordinal();
        } else if (dataList.get(position) instanceof PassDetailCards) {
            return itemType.MERCHANT_COUPON.ordinal();
        } else if (dataList.get(position) instanceof Coupon) {
            return itemType.COUPON.ordinal();
        } else if (dataList.get(position) instanceof PassDetailDataProducts.SpecialInfo) {
            return itemType.PACKAGE_TYPE.ordinal();
        }
        return super.getItemViewType(position);
    }

    /**
     * Inflates without attaching to parent, since RecyclerView adds the row itself. Any view type
     * other than the first five ordinals falls to the package-spec layout, including a type
     * returned by the base class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View mItemView;
        if (viewType == itemType.GROUP_TITLE.ordinal()) {
            mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_content_title_vh_layout, parent, false);
            holder = new GroupTitleViewHolder(mItemView, this);
        } else if (viewType == itemType.GROUP_ITEM.ordinal()) {
            mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_content_item_vh_layout, parent, false);
            holder = new GroupItemViewHolder(mItemView, this);
        } else if (viewType == itemType.MERCHANT_COUPON.ordinal()) {
            mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_merchant_discount_vh_layout, parent, false);
            holder = new MerchantCouponViewHolder(mItemView, this);
        } else if (viewType == itemType.HAPPY_CARD.ordinal()) {
            mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_happy_card_vh_layout, parent, false);
            holder = new HappyCardViewHolder(mItemView, this);
        } else if (viewType == itemType.COUPON.ordinal()) {
            mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_coupon_vh_layout, parent, false);
            holder = new CouponViewHolder(mItemView, this);
        } else {
            mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_spe_select_vh_layout, parent, false);
            holder = new PackageTypeViewHolder(mItemView, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branches below are independent ifs keyed on holder class. Each cast of
        // dataList.get(position) holds only because onCreateViewHolder built this holder for the
        // view type that getItemViewType gave the same element.
        if (holder instanceof GroupTitleViewHolder) {
            GroupTitleViewHolder groupTitleViewHolder = (GroupTitleViewHolder) holder;
            PassPackage passPackage = (PassPackage) dataList.get(position);
            groupTitleViewHolder.titleTv.setText(passPackage.name);
            // The line is set in both cases because rows are recycled; it is hidden only on the
            // list's first row.
            if (position == 0) {
                groupTitleViewHolder.dividingLine.setVisibility(View.GONE);
            } else {
                groupTitleViewHolder.dividingLine.setVisibility(View.VISIBLE);
            }
        }

        if (holder instanceof GroupItemViewHolder) {
            // The cast holds because RecyclerView rows carry RecyclerView.LayoutParams, which
            // extend MarginLayoutParams. Margins are reset in both cases because a recycled row
            // may come from the last position.
            ViewGroup.MarginLayoutParams cardViewParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Only the final element gets a 50 dp bottom margin, leaving space under the end of
            // the list.
            if (position == dataList.size() - 1) {
                cardViewParams.setMargins(0, 0, 0, DensityUtil.dp2px(activity, 50));
            } else {
                cardViewParams.setMargins(0, 0, 0, 0);
            }
            holder.itemView.setLayoutParams(cardViewParams);

            GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
            PassDetailProducts.PassDetailProductsProducts products = (PassDetailProducts.PassDetailProductsProducts) dataList.get(position);
            groupItemViewHolder.productNameTv.setText(products.product_name);
            String price = "¥" + products.show_price;
            groupItemViewHolder.priceTv.setText(price);
        }

        if (holder instanceof MerchantCouponViewHolder) {
            ViewGroup.MarginLayoutParams cardViewParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            if (position == dataList.size() - 1) {
                cardViewParams.setMargins(DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 15),
                        DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 50));
            } else {
                cardViewParams.setMargins(DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 15),
                        DensityUtil.dp2px(activity, 10), 0);
            }
            holder.itemView.setLayoutParams(cardViewParams);

            MerchantCouponViewHolder merchantCouponViewHolder = (MerchantCouponViewHolder) holder;
            PassDetailCards detailCards = (PassDetailCards) dataList.get(position);
            merchantCouponViewHolder.couponNameTv.setText(detailCards.card_name);
            merchantCouponViewHolder.couponInfoTv.setText(detailCards.discount);
            // Appends a size suffix to the image address, using the pixel value DensityUtil gives
            // for 45 dp as both width and height; the same value is passed as the corner radius.
            String imgUrl = detailCards.image + "?imageView2/1/w/" + DensityUtil.dp2px(activity, 45) + "/h/" + DensityUtil.dp2px(activity, 45);
            GlideApp.with(activity).load(imgUrl).transform(new RoundedCorners(DensityUtil.dp2px(activity, 45))).into(merchantCouponViewHolder.couponImgIv);
            String date = "有效期至" + detailCards.end_date;
            merchantCouponViewHolder.couponDateTv.setText(date);
        }

        if (holder instanceof CouponViewHolder) {

            // Same margin rule as merchant rows: 10 dp on each side, 15 dp on top, and a 50 dp
            // bottom margin only for the last element.
            ViewGroup.MarginLayoutParams cardViewParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            if (position == dataList.size() - 1) {
                cardViewParams.setMargins(DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 15),
                        DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 50));
            } else {
                cardViewParams.setMargins(DensityUtil.dp2px(activity, 10), DensityUtil.dp2px(activity, 15),
                        DensityUtil.dp2px(activity, 10), 0);
            }
            holder.itemView.setLayoutParams(cardViewParams);

            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            Coupon coupon = (Coupon) dataList.get(position);

            couponViewHolder.couponNameTv.setText(coupon.name);

            // Each optional line is shown or hidden on every bind, so a recycled coupon row never
            // keeps a line from its previous coupon.
            if (!TextUtils.isEmpty(coupon.use_desc)) {
                couponViewHolder.couponUseDescTv.setVisibility(View.VISIBLE);
                couponViewHolder.couponUseDescTv.setText(coupon.use_desc);
            } else {
                couponViewHolder.couponUseDescTv.setVisibility(View.GONE);
            }

            // total must be empty or numeric, because parseFloat throws on other text. "200.00"
            // shows the minimum-spend text with 200, while "0" or "" hides the line.
            if (!TextUtils.isEmpty(coupon.total) && Float.parseFloat(coupon.total) > 0) {
                String total = "单笔订单满" + formatNum(coupon.total);
                couponViewHolder.couponTotalTv.setVisibility(View.VISIBLE);
                couponViewHolder.couponTotalTv.setText(total);
            } else {
                couponViewHolder.couponTotalTv.setVisibility(View.GONE);
            }

            // Type F coupons never show an upper limit and, because of the short-circuit, never
            // parse discount_upper_limit; for other types that field must be numeric.
            if (!TextUtils.equals(coupon.type, "F") && Float.parseFloat(coupon.discount_upper_limit) > 0) {
                String upperLimit = "最高可抵用" + formatNum(coupon.discount_upper_limit);
                couponViewHolder.couponUpperLimitTv.setVisibility(View.VISIBLE);
                couponViewHolder.couponUpperLimitTv.setText(upperLimit);
            } else {
                couponViewHolder.couponUpperLimitTv.setVisibility(View.GONE);
            }

            String countLimit = getCountLimit(coupon);
            if (!TextUtils.isEmpty(countLimit)) {
                couponViewHolder.couponCountLimitTv.setVisibility(View.VISIBLE);
                couponViewHolder.couponCountLimitTv.setText(countLimit);
            } else {
                couponViewHolder.couponCountLimitTv.setVisibility(View.GONE);
            }

            String date = "有效期至 " + coupon.date_end;
            couponViewHolder.couponDateTv.setText(date);

            String number = "";
            String type = "";
            //F 减免现金 P 百分比
            if (TextUtils.equals("F", coupon.type)) {
                couponViewHolder.couponCurrencySymbolTv.setVisibility(View.VISIBLE);
                number = number + formatNum(coupon.discount);
                type = "现金减免";
            }
            if (TextUtils.equals("P", coupon.type)) {
                couponViewHolder.couponCurrencySymbolTv.setVisibility(View.GONE);
                type = "折扣券";
                number = formatNum(coupon.discount) + "%";
            }
            if (TextUtils.equals("R", coupon.type)) {
                couponViewHolder.couponCurrencySymbolTv.setVisibility(View.VISIBLE);
                number = formatNum(coupon.discount);
                type = "买单券";
            }
            couponViewHolder.couponNumberTv.setText(number);
            couponViewHolder.couponTypeTv.setText(type);
        }

        if (holder instanceof PackageTypeViewHolder) {
            // Spec rows get a 30 dp bottom margin on the last element and 10 dp between the
            // others.
            ViewGroup.MarginLayoutParams cardViewParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            if (position == dataList.size() - 1) {
                cardViewParams.setMargins(0, 0, 0, DensityUtil.dp2px(activity, 30));
            } else {
                cardViewParams.setMargins(0, 0, 0, DensityUtil.dp2px(activity, 10));
            }
            holder.itemView.setLayoutParams(cardViewParams);

            PackageTypeViewHolder packageTypeViewHolder = (PackageTypeViewHolder) holder;
            PassDetailDataProducts.SpecialInfo specialInfo = (PassDetailDataProducts.SpecialInfo) dataList.get(position);

            // The heading shows only when the spec sits at position 0; spec rows anywhere else
            // hide it.
            if (position == 0) {
                packageTypeViewHolder.specTypeTv.setVisibility(View.VISIBLE);
            } else {
                packageTypeViewHolder.specTypeTv.setVisibility(View.GONE);
            }

            // The selected state follows isSelected on every bind. A tap only notifies the
            // listener, so the highlight changes only after isSelected is changed and the row is
            // bound again.
            packageTypeViewHolder.itemView.setSelected(specialInfo.isSelected);
            String spceInfo = specialInfo.name + " | ¥" + specialInfo.price;
            packageTypeViewHolder.specTv.setText(spceInfo);
            // Each bind replaces the listener with one that captures this position's SpecialInfo,
            // so a recycled row reports the spec it currently shows.
            packageTypeViewHolder.specTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    mOnItemClickListener.onClickSpecialInfo(specialInfo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView then asks for no rows and the other methods
        // never read the list.
        return null == dataList ? 0 : dataList.size();
    }

    //权益包分组title
    public static class GroupTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.dividing_line)
        View dividingLine;

        GroupTitleViewHolder(View itemView, PassContentRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //权益包分组包含项
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        GroupItemViewHolder(View itemView, PassContentRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //商家优惠券
    public static class MerchantCouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_img_iv)
        ImageView couponImgIv;
        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;
        @BindView(R.id.coupon_info_tv)
        TextView couponInfoTv;
        @BindView(R.id.info_ll)
        LinearLayout infoLl;
        @BindView(R.id.dividing_view)
        FrameLayout dividingView;
        @BindView(R.id.coupon_date_tv)
        TextView couponDateTv;

        MerchantCouponViewHolder(View itemView, PassContentRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //快乐卡
    public static class HappyCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Has no bound fields, and onBindViewHolder has no branch for it, so its layout shows
         * exactly as inflated.
         */
        HappyCardViewHolder(View itemView, PassContentRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //优惠券
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_number_tv)
        TextView couponNumberTv;
        @BindView(R.id.coupon_currency_symbol_tv)
        TextView couponCurrencySymbolTv;
        @BindView(R.id.coupon_type_tv)
        TextView couponTypeTv;
        @BindView(R.id.coupon_date_tv)
        TextView couponDateTv;
        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;
        @BindView(R.id.coupon_use_desc_tv)
        TextView couponUseDescTv;
        @BindView(R.id.coupon_total_tv)
        TextView couponTotalTv;
        @BindView(R.id.coupon_upper_limit_tv)
        TextView couponUpperLimitTv;
        @BindView(R.id.coupon_count_limit_tv)
        TextView couponCountLimitTv;
        @BindView(R.id.info_ll)
        LinearLayout infoLl;
        @BindView(R.id.dividing_view)
        FrameLayout dividingView;

        CouponViewHolder(View itemView, PassContentRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //选规格
    public static class PackageTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spec_type_tv)
        TextView specTypeTv;
        @BindView(R.id.spec_tv)
        TextView specTv;

        /**
         * Binding here means the spec row's two TextViews must exist in pass_spe_select_vh_layout,
         * which is also the fallback layout for unknown view types.
         */
        PackageTypeViewHolder(View itemView, PassContentRvAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
