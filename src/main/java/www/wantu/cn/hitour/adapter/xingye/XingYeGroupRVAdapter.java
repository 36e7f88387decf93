/*
 * Shows one RecyclerView list built from a mixed List<Object>, where each element's runtime type
 * picks its row: marker strings for a top spacer and a product heading, scene entries, an Integer
 * count row, product entries, and description entries as the fallback. getItemViewType maps each
 * element to an enum ordinal, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the element back to fill the views. Holders read the element at the
 * tapped position and hand it to the listener set through setOnItemClickListener.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zzhoujay.richtext.RichText;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.model.http.entity.xingye.GroupDesc;
import www.wantu.cn.hitour.model.http.entity.xingye.XingyeListGroup;

public class XingYeGroupRVAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Marker strings placed in listData for rows that carry no data; getItemViewType compares by
     * content with TextUtils.equals, so any equal string works, not only these constants.
     */
    public static final String TOP_BLANK = "top_blank";
    public static final String PRODUCT_LIST_TITLE = "product_list_title";

    private Context context;
    private List<Object> listData;
    /**
     * View type ids are these constants' ordinals; reordering them changes the ids, but
     * getItemViewType and onCreateViewHolder both use ordinal(), so they stay in step.
     */
    private enum VIEW_TYPE {
        TOP_BLANK, GROUP_DESC, GROUP_SCENE, SHOW_ALL, PRODUCT_TITLE, PRODUCT
    }

    public XingYeGroupRVAdapter(List<Object> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    /**
     * Checks run in a fixed order and the first match wins; an element matching none of them,
     * including a string that is neither marker, gets GROUP_DESC. For example, Integer 5 gives
     * SHOW_ALL and the string "top_blank" gives TOP_BLANK.
     */
    @Override
    public int getItemViewType(int position) {
        Object itemData = listData.get(position);
        if (itemData instanceof String) {
            String value = (String) listData.get(position);
            if (TextUtils.equals(value, TOP_BLANK)) {
                return VIEW_TYPE.TOP_BLANK.ordinal();
            }
            if (TextUtils.equals(value, PRODUCT_LIST_TITLE)) {
                return VIEW_TYPE.PRODUCT_TITLE.ordinal();
            }
        }
        if (itemData instanceof XingyeListGroup.TourListBean.PoiBean) {
            return VIEW_TYPE.GROUP_SCENE.ordinal();
        }
        // An Integer element is the count for the show-all row; onBindViewHolder reads its value,
        // with -1 meaning an empty label.
        if (itemData instanceof  Integer) {
            return VIEW_TYPE.SHOW_ALL.ordinal();
        }
        if (itemData instanceof XingyeListGroup.TourListBean.ProductInfoBean) {
            return VIEW_TYPE.PRODUCT.ordinal();
        }
        return VIEW_TYPE.GROUP_DESC.ordinal();
    }

    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches the row itself;
     * the final else covers PRODUCT and any unrecognised type id.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE.TOP_BLANK.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_top_blank_vh, parent, false);
            holder = new TopBlackViewHolder(v, this);
        } else if (viewType == VIEW_TYPE.GROUP_DESC.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_desc_vh, parent, false);
            holder = new DescViewHolder(v, this);
        } else if (viewType == VIEW_TYPE.GROUP_SCENE.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_scene_vh, parent, false);
            holder = new SceneViewHolder(v, this);
        } else if (viewType == VIEW_TYPE.SHOW_ALL.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_show_all_vh, parent, false);
            holder = new ShowAllViewHolder(v, this);
        } else if (viewType == VIEW_TYPE.PRODUCT_TITLE.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_product_title_vh, parent, false);
            holder = new ProductTitleViewHolder(v, this);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_group_product_vh, parent, false);
            holder = new ProductViewHolder(v, this);
        }
        return holder;
    }

    /**
     * Branches on the holder's class, not the type id, and casts the element at position to the
     * type getItemViewType matched for that kind of holder; top blank and product title holders
     * fall through every branch untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DescViewHolder) {
            GroupDesc descriptionData = (GroupDesc) listData.get(position);
            ((DescViewHolder) holder).descTv.setText(descriptionData.desc);
        }

        if (holder instanceof SceneViewHolder) {
            XingyeListGroup.TourListBean.PoiBean sceneData = (XingyeListGroup.TourListBean.PoiBean) listData.get(position);

            SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;
            // A missing or empty image list clears the ImageView, so a recycled holder does not
            // keep showing the previous scene's picture.
            if (sceneData.img != null && sceneData.img.size() > 0) {
                // Only the first image is used; the URL gets a resize query carrying the holder's
                // pixel width and height, and override() asks Glide to decode at the same size.
                String imgUrl = sceneData.img.get(0).img_url + "?imageView2/2/w/" + sceneViewHolder.sceneImagesWidth + "/h/" + sceneViewHolder.sceneImagesHeight;

                GlideApp.with(context)
                        .load(imgUrl)
                        .override(sceneViewHolder.sceneImagesWidth, sceneViewHolder.sceneImagesHeight)
                        .centerCrop()
                        .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, 3)))
                        .into(sceneViewHolder.sceneIv);
            } else {
                GlideApp.with(context).clear(sceneViewHolder.sceneIv);
            }

            sceneViewHolder.sceneNameTv.setText(sceneData.poi_name);
            // poi_star is compared as text: only the exact string "3" shows the star image, and
            // any other value, including null, hides it with GONE so it takes no space.
            if (TextUtils.equals(sceneData.poi_star, "3")) {
                sceneViewHolder.starsIv.setVisibility(View.VISIBLE);
            } else {
                sceneViewHolder.starsIv.setVisibility(View.GONE);
            }
            // is_favorite of 1 marks the view and any other number unmarks it, which also resets a
            // mark left by a recycled row.
            sceneViewHolder.sceneMarkView.setMark(sceneData.is_favorite == 1);
            sceneViewHolder.sceneDescTv.setText(sceneData.poi_short_desc);

            RichText.fromHtml(sceneData.poi_desc).into(sceneViewHolder.sceneInfoTv);
        }

        if (holder instanceof ShowAllViewHolder) {
            ShowAllViewHolder showAllViewHolder = (ShowAllViewHolder) holder;
            int count = (int) listData.get(position);
            // -1 leaves the row text empty; any other count, such as 12, is placed inside the
            // fixed label text.
            if (count == -1) {
                showAllViewHolder.showAllTv.setText("");
            } else {
                String content = "以上全部" + count + "条体验";
                showAllViewHolder.showAllTv.setText(content);
            }
        }

        if (holder instanceof ProductViewHolder) {
            XingyeListGroup.TourListBean.ProductInfoBean productData = (XingyeListGroup.TourListBean.ProductInfoBean) listData.get(position);

            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) productViewHolder.containerView.getLayoutParams();

            // Only the last element of the whole list gets the extra 25dp bottom margin; the else
            // branch resets it to 0 because holders are reused, and otherwise a recycled last row
            // would carry that gap into the middle of the list.
            if (position == listData.size() - 1) {
                marginLayoutParams.setMargins(0, DensityUtil.dp2px(context, 10), 0, DensityUtil.dp2px(context, 25));
            } else {
                marginLayoutParams.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
            }

            // A null cover_image clears the view for the same recycling reason as scenes; this URL
            // uses imageView2/1 where scene images use imageView2/2.
            if (productData.cover_image != null) {
                String imgUrl = productData.cover_image + "?imageView2/1/w/" + productViewHolder.productImagesWidth + "/h/" + productViewHolder.productImagesHeight;

                GlideApp.with(context)
                        .load(imgUrl)
                        .override(productViewHolder.productImagesWidth, productViewHolder.productImagesHeight)
                        .centerCrop()
                        .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(context, 5)))
                        .into(productViewHolder.imgIv);
            } else {
                GlideApp.with(context).clear(productViewHolder.imgIv);
            }

            productViewHolder.nameTv.setText(productData.name);

            StringBuffer stringBuffer = new StringBuffer();
            // At most three tags are joined with "·": tags [a, b, c, d] give "a·b·c", a single tag
            // gives just that tag, and an empty list leaves the text empty.
            int renderLength = productData.tag.size() > 3 ? 3 : productData.tag.size();
            for (int i = 0; i < renderLength; i++) {
                if (i != 0) {
                    stringBuffer.append("·");
                }
                stringBuffer.append(productData.tag.get(i));
            }
            productViewHolder.descTv.setText(stringBuffer);

            // types 15 and 17 show the bookable month range
            if (TextUtils.equals(productData.type, "15") || TextUtils.equals(productData.type, "17")) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Appending "000" turns a seconds count into milliseconds for Date, so "12"
                    // becomes 12000; a value that does not parse, including null, which becomes
                    // "null000", throws and is caught below.
                    calendar.setTime(new Date(Long.valueOf(productData.from_date + "000")));
                    // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; only months are
                    // shown, so a range crossing a year end reads as, say, 11 to 2.
                    int from = calendar.get(Calendar.MONTH) + 1;

                    calendar.setTime(new Date(Long.valueOf(productData.to_date + "000")));
                    int to = calendar.get(Calendar.MONTH) + 1;

                    String dateDesc = from + "月-" + to + "月可订";
                    productViewHolder.bookingTimeTv.setText(dateDesc);
                } catch (Exception e) {
                    productViewHolder.bookingTimeTv.setText("");
                }
            } else {
                // Other product types clear the text, which also wipes a month range left by the
                // previous product in a recycled holder.
                productViewHolder.bookingTimeTv.setText("");
            }

            productViewHolder.priceTv.setText(productData.price);

            String label = context.getString(R.string.yuan_per) + productData.ticket_unit;
            productViewHolder.priceUnitLabelTv.setText(label);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of failing.
        return listData == null ? 0 : listData.size();
    }

    /**
     * Holder for the top spacer row; it binds no views, and onBindViewHolder leaves it as
     * inflated.
     */
    static class TopBlackViewHolder extends RecyclerView.ViewHolder {

        TopBlackViewHolder(View itemView, XingYeGroupRVAdapter adapter) {
            super(itemView);
        }
    }

    static class DescViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_tv)
        TextView descTv;

        DescViewHolder(View itemView, XingYeGroupRVAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SceneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.scene_name_tv)
        TextView sceneNameTv;
        @BindView(R.id.scene_desc_tv)
        TextView sceneDescTv;
        @BindView(R.id.scene_iv)
        ImageView sceneIv;
        @BindView(R.id.scene_info_tv)
        TextView sceneInfoTv;
        @BindView(R.id.go_scene_detail_tv)
        TextView goSceneDetailTv;
        @BindView(R.id.container_ll)
        LinearLayout containerLl;
        @BindView(R.id.stars_iv)
        ImageView starsIv;
        @BindView(R.id.scene_mark_view)
        MarkView sceneMarkView;

        /**
         * Pixel size for scene images, fixed once per holder: the screen width minus 17dp on each
         * side, and 200dp tall; both the image URL and override() use it.
         */
        private int sceneImagesWidth, sceneImagesHeight;

        SceneViewHolder(View itemView, XingYeGroupRVAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            sceneImagesWidth = DensityUtil.getScreenWidth(adapter.context) - DensityUtil.dp2px(adapter.context, 17 * 2);
            sceneImagesHeight = DensityUtil.dp2px(adapter.context, 200);


            sceneMarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // NO_POSITION comes back while the row has been removed or the adapter has
                    // updates not yet laid out; returning early avoids reading listData at -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    XingyeListGroup.TourListBean.PoiBean poiData = (XingyeListGroup.TourListBean.PoiBean) adapter.listData.get(getAdapterPosition());

                    // mOnItemClickListener is read without a null check, so setOnItemClickListener
                    // must be called before the user can tap; the tapped MarkView itself is passed
                    // along with the scene element.
                    adapter.mOnItemClickListener.markScene(poiData, sceneMarkView);
                }
            });
            goSceneDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mOnItemClickListener.openScene((XingyeListGroup.TourListBean.PoiBean) adapter.listData.get(getAdapterPosition()));
                }
            });
        }
    }

    static class ShowAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.show_all_tv)
        TextView showAllTv;

        ShowAllViewHolder(View itemView, XingYeGroupRVAdapter adapter) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the product heading row; it declares no bound fields, and onBindViewHolder has no
     * branch for it, so the layout shows as inflated.
     */
    static class ProductTitleViewHolder extends RecyclerView.ViewHolder {

        ProductTitleViewHolder(View itemView, XingYeGroupRVAdapter adapter) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.booking_time_tv)
        TextView bookingTimeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_unit_label_tv)
        TextView priceUnitLabelTv;
        @BindView(R.id.container_view)
        ConstraintLayout containerView;

        /**
         * Product image size, 88dp by 128dp in pixels, computed once per holder and used in both
         * the URL and override().
         */
        private int productImagesWidth, productImagesHeight;

        ProductViewHolder(View itemView, XingYeGroupRVAdapter adapter) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            productImagesWidth = DensityUtil.dp2px(adapter.context, 88);
            productImagesHeight = DensityUtil.dp2px(adapter.context, 128);

            // The whole row is the click target; the element is read at tap time from the current
            // adapter position, not captured at bind time, so it follows inserts and removals.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.mOnItemClickListener.openProduct((XingyeListGroup.TourListBean.ProductInfoBean) adapter.listData.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Stores the single listener that every holder's click handlers call; a later call replaces
     * it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Callbacks for row taps: opening a scene, tapping a scene's MarkView, and opening a product.
     */
    public interface OnItemClickListener {
        void openScene(XingyeListGroup.TourListBean.PoiBean poiData);
        void markScene(XingyeListGroup.TourListBean.PoiBean poiData, MarkView markView);

        void openProduct(XingyeListGroup.TourListBean.ProductInfoBean productData);
    }
}
