/*
 * Shows search results in one RecyclerView list whose items mix marker strings, SearchDest objects
 * and SearchProducts objects. getItemViewType maps each item's runtime class (and, for strings,
 * its value) to an ITEM ordinal; onCreateViewHolder inflates the matching layout and holder;
 * onBindViewHolder fills it by testing the holder's class and casting the item at the same
 * position. The activity and list passed to the constructor are shared with CategoryItemHolder,
 * whose click listener reads its item back from the adapter's list to open a pass or product
 * screen. Destination rows open a district screen or a flight screen.
 */
package www.wantu.cn.hitour.adapter.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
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

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.flight.FlightActivity;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.search.SearchDest;
import www.wantu.cn.hitour.model.http.entity.search.SearchProducts;
import www.wantu.cn.hitour.model.local.ProductType;

public class SearchContextRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to start the destination screens and as the Glide context for product images.
     */
    private Activity activity;
    /**
     * Items are read by position on every bind and click, so the list's order must match what the
     * RecyclerView was last notified about.
     */
    private List<Object> dataList;
    /**
     * Marker string placed in the list to get a TYPE_WANTU row.
     */
    public static final String SEARCH_CONTENT_WANTU_LOGO = "searchCategoryWantu";
    /**
     * Marker string placed in the list to get the product section title row.
     */
    public static final String SEARCH_CONTENT_CATEGORY_TITLE = "searchCategoryTitle";
    public static final String SEARCH_CONTENT_TOP = "searchTop";
    private int imageSize;

    public SearchContextRecyclerViewAdapter(Activity activity, List<Object> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        // Pixel size of 100dp on this device, used for both width and height in the image request.
        imageSize = DensityUtil.dp2px(activity,100);
    }

    /**
     * View types are the ordinals of these constants, so reordering them changes the numbers
     * returned by getItemViewType.
     */
    public enum ITEM {
        SEARCH_TOP,
        SEARCH_CATEGORY_TITLE,
        SEARCH_CATEGORY,
        TYPE_WANTU;
    }

    @Override
    public int getItemViewType(int position) {
        // Strings act as row markers; only the two matched values get a type here, and any other
        // string falls through the class checks below.
        if (dataList.get(position) instanceof String) {
            String itemType = (String) dataList.get(position);
            switch (itemType) {

                case SEARCH_CONTENT_CATEGORY_TITLE:
                    return ITEM.SEARCH_CATEGORY_TITLE.ordinal();
                case SEARCH_CONTENT_WANTU_LOGO:
                    return ITEM.TYPE_WANTU.ordinal();
            }
        }
        if (dataList.get(position) instanceof SearchProducts) {
            return ITEM.SEARCH_CATEGORY.ordinal();
        }
        if (dataList.get(position) instanceof SearchDest) {
            return ITEM.SEARCH_TOP.ordinal();
        }

        // Falls back to the adapter's default type, 0, which is the ordinal of SEARCH_TOP.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch compares against an ordinal from getItemViewType and pairs a layout with its
        // holder class.
        if (viewType == ITEM.SEARCH_TOP.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_top_item, parent, false);
            return new SearchContextRecyclerViewAdapter.CityItemHolder(v);
        }
        if (viewType == ITEM.SEARCH_CATEGORY_TITLE.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_category_title_item, parent, false);
            return new SearchContextRecyclerViewAdapter.CategoryTitleItemHolder(v);
        }
        if (viewType == ITEM.SEARCH_CATEGORY.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_category_item, parent, false);
            // The holder keeps the adapter so its click listener can read the current item and
            // activity.
            return new SearchContextRecyclerViewAdapter.CategoryItemHolder(v,this);
        }
        if (viewType == ITEM.TYPE_WANTU.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.district_wantu_item, parent, false);
            return new SearchContextRecyclerViewAdapter.WantuItemHolder(v);
        }
        // Any view type other than the four ordinals gets no holder.
        return null;
    }

    /**
     * The holder's class decides which item class the position is cast to, so it relies on
     * getItemViewType having chosen that holder for this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchContextRecyclerViewAdapter.CityItemHolder) {
            SearchContextRecyclerViewAdapter.CityItemHolder cityHolder = (SearchContextRecyclerViewAdapter.CityItemHolder) holder;
            SearchDest data = (SearchDest) dataList.get(position);
            // With neither a city code nor a country code there is nothing to open, so the
            // destination part is hidden.
            if (TextUtils.isEmpty(data.city_code) && TextUtils.isEmpty(data.country_code)) {
                cityHolder.cityCl.setVisibility(View.GONE);
            } else {
                cityHolder.cityCl.setVisibility(View.VISIBLE);
                // Country-only result: the country name goes into the large city slot and the
                // small country slot is emptied so a recycled row shows no stale text.
                if (TextUtils.isEmpty(data.city_code)) {
                    cityHolder.cityName.setText(data.country_name);
                    cityHolder.countryName.setText("");
                } else {
                    cityHolder.countryName.setText(data.country_name);
                    cityHolder.cityName.setText(data.city_name);
                }
                // A fresh listener is set on every bind so the click uses this position's data
                // rather than that of an earlier item shown in the recycled row.
                cityHolder.cityCl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("reorder", true);
                        // The district screen gets the city code when there is one, otherwise the
                        // country code, under the same "cityId" key.
                        if (TextUtils.isEmpty(data.city_code)) {
                            intent.putExtra("cityId", data.country_code);
                        } else {
                            intent.putExtra("cityId", data.city_code);
                        }
                        intent.setClass(activity, DistrictActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
            // The divider shows only when both the destination part and the flight part are
            // visible.
            if ((TextUtils.isEmpty(data.city_code) && TextUtils.isEmpty(data.country_code)) || TextUtils.isEmpty(data.iata_code)) {
                cityHolder.line.setVisibility(View.GONE);
            } else {
                cityHolder.line.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.iata_code)) {
                cityHolder.flightCl.setVisibility(View.VISIBLE);
                String flightString = "查看\"飞往" + data.city_name + "\"的优惠机票";
                // 加粗从引号开始到城市名后引号为止的部分
                int start = 2;
                // For city "东京" (length 2), end is 4 and the span covers indexes 2 to 8 exclusive,
                // i.e. the opening quote, "飞往", the city and the closing quote; the extra 4
                // accounts for the quote, the two characters after it and the closing quote.
                int end = start + data.city_name.length();
                SpannableString textSpanR = new SpannableString(flightString);
                // Only the text style is set; null family and colors and a size of 0 leave those
                // appearances as they are.
                textSpanR.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, null, null),
                        start,
                        end + 4,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                cityHolder.flightName.setText(textSpanR);
                cityHolder.flightCl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent();
                        intent.putExtra("cityName", data.city_name);
                        // The city code may be empty here when the result is country-level; it is
                        // passed through as given.
                        intent.putExtra("cityCode", data.city_code);
                        intent.putExtra("cityIata", data.iata_code);
                        intent.putExtra("isGoBack", true);
                        intent.setClass(activity, FlightActivity.class);
                        activity.startActivity(intent);
                    }
                });
            } else {
                cityHolder.flightCl.setVisibility(View.GONE);
            }
        } else if (holder instanceof SearchContextRecyclerViewAdapter.CategoryTitleItemHolder) {
            ((SearchContextRecyclerViewAdapter.CategoryTitleItemHolder) holder).categoryTitle.setText("精选商品");
        } else if (holder instanceof SearchContextRecyclerViewAdapter.CategoryItemHolder) {
            SearchContextRecyclerViewAdapter.CategoryItemHolder categoryHolder = (SearchContextRecyclerViewAdapter.CategoryItemHolder) holder;
            SearchProducts data = (SearchProducts) dataList.get(position);
            // The image URL gets a query string carrying imageSize as both width and height; the
            // result is center-cropped and given 2dp rounded corners.
            GlideApp.with(activity).load(data.image_url +"?imageView2/1/w/" + imageSize + "/h/" + imageSize)

                    .centerCrop()
                    .transform(new RoundedCorners( DensityUtil.dp2px(activity,2)))
                    .into(categoryHolder.categoryRoundIv);
            // Category "8" uses the pass layout, showing the name in the pass header and the
            // summary as the brief; the click listener in the holder uses the same test to open
            // the pass screen.
            if(data.category_id.equals("8")){
                categoryHolder.passTitleLl.setVisibility(View.VISIBLE);
                categoryHolder.titleLl.setVisibility(View.GONE);
                categoryHolder.passCategoryTagTv.setText(data.name);
                categoryHolder.categoryBriefTv.setText(data.summary);
            }else {
                // Both header groups have their visibility set on every bind, so a recycled row
                // never shows both.
                categoryHolder.passTitleLl.setVisibility(View.GONE);
                categoryHolder.titleLl.setVisibility(View.VISIBLE);
                categoryHolder.categoryBriefTv.setText(data.name);
                ProductType tempProductType = null;
                // If more than one type matches, the last one wins. If none matches, or tags is
                // null, the title and tag views are cleared on this bind.
                for (ProductType productType : categoryHolder.productTypes ){
                    if(TextUtils.equals(productType.typeId,data.type)){
                        tempProductType = productType;
                    }
                }
                // The type label and tags are filled only when a type matched and tags exist;
                // otherwise both views are emptied below.
                if(tempProductType != null && data.tags != null){
                    int tagSize = 0;
                    StringBuilder tags = new StringBuilder();
                    if(data.tags != null && data.tags.size() > 0){
                        for(int i = 0; i < data.tags.size(); i++){
                            // "热门推荐" entries are skipped. At most two other tags are kept, each
                            // followed by a space; e.g. ["热门推荐","A","B","C"] gives "A B " and
                            // stops at B.
                            if(!TextUtils.equals(data.tags.get(i),"热门推荐")){
                                tags.append(data.tags.get(i));
                                tags.append(" ");
                                tagSize++;
                                if(tagSize == 2){
                                    break;
                                }
                            }
                        }
                    }
                    String tempTypeName = tempProductType.typeName;
                    // A "·" separates the type name from the tags only when at least one tag was
                    // kept, e.g. "单票·" then "A B ".
                    if(!TextUtils.isEmpty(tags)){
                        tempTypeName += "·";
                    }
                    categoryHolder.categoryTitleTv.setText(tempTypeName);
                    // fontColor holds six hex digits without "#", so "20C5AE" becomes "#20C5AE".
                    categoryHolder.categoryTitleTv.setTextColor(Color.parseColor("#" + tempProductType.fontColor));
                    categoryHolder.categoryTagTv.setText(tags);
                } else {
                    categoryHolder.categoryTitleTv.setText("");
                    categoryHolder.categoryTagTv.setText("");
                }
            }
            categoryHolder.priceTv.setText("¥" + data.price);
            // Only the exact string "0" hides the original price; any other value is shown with
            // the strike-through set in the holder.
            if (data.orig_price.equals("0")) {
                categoryHolder.orgPriceTv.setVisibility(View.GONE);
            } else {
                categoryHolder.orgPriceTv.setVisibility(View.VISIBLE);
                categoryHolder.orgPriceTv.setText("¥" + data.orig_price);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Row with no fields to fill; its bind call only matches the holder to its layout.
     */
    static class WantuItemHolder extends RecyclerView.ViewHolder {
        WantuItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CategoryTitleItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_title)
        TextView categoryTitle;

        CategoryTitleItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Product row holder; it owns its own type table and sets its click handling once at creation.
     */
    static class CategoryItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_round_iv)
        ImageView categoryRoundIv;
        @BindView(R.id.category_title_tv)
        TextView categoryTitleTv;
        @BindView(R.id.title_ll)
        LinearLayout titleLl;
        @BindView(R.id.category_brief_tv)
        TextView categoryBriefTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.org_price_tv)
        TextView orgPriceTv;
        @BindView(R.id.category_tag_tv)
        TextView categoryTagTv;
        @BindView(R.id.pass_title_ll)
        LinearLayout passTitleLl;
        @BindView(R.id.pass_category_tag_tv)
        TextView passCategoryTagTv;
        /**
         * Lookup table for the type label and its color, matched against SearchProducts.type by
         * typeId string.
         */
        private List<ProductType> productTypes;

        CategoryItemHolder(View view, SearchContextRecyclerViewAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            String productTypeArray = "[{'typeId':'1','typeName':'单票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'2','typeName':'组合票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'3','typeName':'通票','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'4','typeName':'快上快下','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'5','typeName':'一日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'6','typeName':'抵用券','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'酒店','fontColor':'000000','category':'酒店'},{'typeId':'8','typeName':'酒店套餐','fontColor':'000000','category':'酒店'},{'typeId':'9','typeName':'多日游','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'10','typeName':'包车','fontColor':'F6A736','category':'出行必备'},{'typeId':'11','typeName':'快捷买单商品','fontColor':'000000','category':'商户'},{'typeId':'12','typeName':'商户代金券','fontColor':'000000','category':'商户'},{'typeId':'13','typeName':'套餐','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'14','typeName':'商户预购代金券','fontColor':'000000','category':'商户'},{'typeId':'15','typeName':'机+酒','fontColor':'E96A65','category':'自由行'},{'typeId':'16','typeName':'机+酒 combo','fontColor':'E96A65','category':'自由行'},{'typeId':'17','typeName':'机票','fontColor':'E96A65','category':'自由行'},{'typeId':'18','typeName':'GTA酒店','fontColor':'000000','category':'酒店'},{'typeId':'19','typeName':'伴手礼-发往当地','fontColor':'000000','category':'伴手礼'},{'typeId':'20','typeName':'接送机','fontColor':'F6A736','category':'出行必备'},{'typeId':'21','typeName':'API散客机票','fontColor':'3183a1','category':'机票'},{'typeId':'22','typeName':'预约券','fontColor':'000000','category':'其他'},{'typeId':'23','typeName':'PASS商品','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'伴手礼-发往国内','fontColor':'20C5AE','category':'当地玩乐'},{'typeId':'25','typeName':'礼品卡机票','fontColor':'000000','category':'其他'},{'typeId':'26','typeName':'景+酒','fontColor':'34BAEA','category':'周边游'},{'typeId':'27','typeName':'快递服务','fontColor':'3183a1','category':'机票'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'出行必备'},{'typeId':'29','typeName':'电话卡','fontColor':'F6A736','category':'出行必备'},{'typeId':'30','typeName':'签证','fontColor':'F6A736','category':'出行必备'},{'typeId':'31','typeName':'API散客机票-国际','fontColor':'3183a1','category':'机票'},{'typeId':'32','typeName':'保险','fontColor':'F6A736','category':'出行必备'},{'typeId':'90','typeName':'商户小票','fontColor':'000000','category':'商户'},{'typeId':'91','typeName':'一元抢购','fontColor':'000000','category':'其他'}]";
            // Parsed once per holder at creation, so each created product row carries its own copy
            // of the table.
            productTypes = JSON.parseArray(productTypeArray,ProductType.class);
            // Set once per holder, since every bound price in orgPriceTv is shown struck through.
            // The strike-through flag is added to the paint's existing flags.
            orgPriceTv.setPaintFlags(orgPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Set once per holder; the item is looked up at click time so a recycled holder opens
            // whatever it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // A holder whose item has been removed or is mid-update has no position, and
                    // reading the list then would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    SearchProducts data = (SearchProducts) adapter.dataList.get(getAdapterPosition());
                    if(data.category_id.equals("8")){
                        Intent intent = new Intent(adapter.activity, PassDetailActivity.class);
                        intent.putExtra("pass_id", data.pass_id);
                        adapter.activity.startActivity(intent);
                    }else {
                        Intent intent = new Intent(adapter.activity, ProductActivity.class);
                        // The product id is turned into a string by concatenating it with an empty
                        // string before it is passed.
                        intent.putExtra("product_id", "" + data.product_id);
                        adapter.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Destination row holder; its views are filled and given click listeners in onBindViewHolder.
     */
    static class CityItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.country_name)
        TextView countryName;
        @BindView(R.id.city_name)
        TextView cityName;
        @BindView(R.id.flight_name)
        TextView flightName;
        @BindView(R.id.city_cl)
        ConstraintLayout cityCl;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.flight_cl)
        ConstraintLayout flightCl;

        CityItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
