/*
 * Fills a RecyclerView from one mixed list of scene and product entries and picks a row layout for
 * each entry's type. getItemViewType tags each position with instanceof, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the same element back and fills the
 * holder. Each holder keeps the adapter, so its click handlers read listData at the current
 * adapter position and forward the entry to the OnItemClickListener. The list is held by
 * reference, not copied, so the caller's later changes to it are what the adapter reads.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.zzhoujay.richtext.RichText;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeScene;

public class SceneRVAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Elements are Scene or ProductInfoBean; anything that is not a Scene is treated as a product
     * and cast to ProductInfoBean, so any other type fails with ClassCastException.
     */
    private List<Object> listData;
    private Context context;

    /**
     * Read at click time by every holder handler through the adapter reference, so it must be set
     * before rows can be clicked.
     */
    private OnItemClickListener mOnItemClickListener;

    public SceneRVAdapter(List<Object> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-Scene element maps to PRODUCT, which keeps this choice in step with the
        // ordinal test in onCreateViewHolder and the instanceof tests in onBindViewHolder.
        if (listData.get(position) instanceof WantuXingyeScene.DataBean.Scene) {
            return VIEW_TYPE.SCENE.ordinal();
        } else {
            return VIEW_TYPE.PRODUCT.ordinal();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        if (viewType == VIEW_TYPE.SCENE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_scene_vh, parent, false);
            return new SceneViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xingye_scene_product_vh, parent, false);
            return new ProductViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SceneViewHolder) {//当前是景点情况
            SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;
            WantuXingyeScene.DataBean.Scene scene = (WantuXingyeScene.DataBean.Scene) this.listData.get(position);
            // Margins are set on every bind, in both branches, because a recycled holder keeps the
            // params from its previous bind.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sceneViewHolder.sceneLl.getLayoutParams();
            // A list size of 1 means the scene is the only row and has no products, so it gets a
            // 50dp bottom margin; otherwise its bottom margin is 0. Side margins are 15dp in both
            // cases.
            if (listData.size() == 1) {//如果只有景点 就把底部margin加上
                marginLayoutParams.setMargins(DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15), DensityUtil.dp2px(context, 50));
            } else {
                marginLayoutParams.setMargins(DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15), 0);
            }
            sceneViewHolder.sceneLl.setLayoutParams(marginLayoutParams);

            // Only the first image is used. The URL gets a resize query with the holder's pixel
            // size, e.g. 978 by 750 gives ...?imageView2/1/w/978/h/750. Glide is given the same
            // size through override, then center-crops the image and rounds its corners by 4dp.
            if (scene.img != null && scene.img.size() > 0) {
                String sceneImages = scene.img.get(0).img_url + "?imageView2/1/w/" + sceneViewHolder.imagesWidth
                        + "/h/" + sceneViewHolder.imagesHeight;
                GlideApp.with(context).load(sceneImages).override(sceneViewHolder.imagesWidth, sceneViewHolder.imagesHeight)
                        .centerCrop().transforms(new RoundedCorners(DensityUtil.dp2px(context, 4)))
                        .into(sceneViewHolder.sceneImgIv);
            } else {
                // On a recycled holder, clearing removes the previous scene's image and cancels
                // any pending load into this view.
                GlideApp.with(context).clear(sceneViewHolder.sceneImgIv);
            }
            sceneViewHolder.nameTv.setText(scene.poi_name);

            // Builds the line under the name from two optional parts. E.g. favorite_count "12" and
            // poi_staytime "2小时" give "12人想去·建议游玩2小时". A count of "0" or empty drops the first
            // part and its separator, giving "建议游玩2小时". If both are missing, the text is empty.
            String bottomContent = "";
            if (!TextUtils.isEmpty(scene.favorite_count) && !TextUtils.equals(scene.favorite_count, "0")) {
                bottomContent = scene.favorite_count + "人想去";
            }
            if (!TextUtils.isEmpty(scene.poi_staytime)) {
                if (TextUtils.isEmpty(bottomContent)) {
                    bottomContent += "建议游玩" + scene.poi_staytime;
                } else {
                    bottomContent += "·建议游玩" + scene.poi_staytime;
                }
            }
            sceneViewHolder.wantToGoNumberTv.setText(bottomContent);

            // Only the value 1 counts as marked; every other value shows the unmarked state and
            // label.
            if (scene.is_favorite == 1) {//是否标记
                sceneViewHolder.markView.setMark(true);
                sceneViewHolder.markTv.setText(context.getString(R.string.marked));
            } else {
                sceneViewHolder.markView.setMark(false);
                sceneViewHolder.markTv.setText(context.getString(R.string.add_to_mark));
            }
            // Both HTML fields render through RichText. tipsTv is hidden when poi_detail is empty,
            // and its visibility is set on every bind because holders are recycled.
            RichText.fromHtml(scene.poi_desc).into(sceneViewHolder.descTv);
            if (!TextUtils.isEmpty(scene.poi_detail)) {
                sceneViewHolder.tipsTv.setVisibility(View.VISIBLE);
                RichText.fromHtml(scene.poi_detail).into(sceneViewHolder.tipsTv);
            } else {
                sceneViewHolder.tipsTv.setVisibility(View.GONE);
            }
        }
        if (holder instanceof ProductViewHolder) {//现在是产品的情况
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            WantuXingyeScene.DataBean.Scene.ProductInfoBean productInfoBean = (WantuXingyeScene.DataBean.Scene.ProductInfoBean) this.listData.get(position);
            // isFirst and isLast are flags on the bean and are not computed here. The first
            // product shows the section heading instead of the divider, and only the last shows
            // the bottom frame.
            if (productInfoBean.isFirst) {
                productViewHolder.productTopTv.setVisibility(View.VISIBLE);
                productViewHolder.topLineView.setVisibility(View.GONE);
            } else {
                productViewHolder.productTopTv.setVisibility(View.GONE);
                productViewHolder.topLineView.setVisibility(View.VISIBLE);
            }
            if (productInfoBean.isLast) {
                productViewHolder.bottomFl.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.bottomFl.setVisibility(View.GONE);
            }
            // Uses the same resize query as the scene image, with the holder's 70dp square size
            // and 5dp corners.
            if (!TextUtils.isEmpty(productInfoBean.cover_image)) {
                String productImages = productInfoBean.cover_image + "?imageView2/1/w/" + productViewHolder.imagesWidth + "/h/"
                        + productViewHolder.imagesHeight;
                GlideApp.with(context).load(productImages).override(productViewHolder.imagesWidth, productViewHolder.imagesHeight)
                        .centerCrop().transforms(new RoundedCorners(DensityUtil.dp2px(context, 5)))
                        .into(productViewHolder.productIv);
            } else {
                GlideApp.with(context).clear(productViewHolder.productIv);
            }
            productViewHolder.nameTv.setText(productInfoBean.name);

            // Joins at most the first three tags with "·". E.g. tags [a, b, c, d] give "a·b·c",
            // one tag is shown alone, and an empty list gives empty text.
            StringBuffer tag = new StringBuffer();
            int number = productInfoBean.tag.size() <= 3 ? productInfoBean.tag.size() : 3;
            for (int i = 0; i < number; i++) {
                if (i != 0) {
                    tag.append("·");
                }
                tag.append(productInfoBean.tag.get(i));
            }
            productViewHolder.tagTv.setText(tag);

            // The price value is appended after the yuan sign as it is, with no number formatting.
            String price = "¥" + productInfoBean.price;
            productViewHolder.priceTv.setText(price);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no position is ever requested from it.
        return this.listData == null ? 0 : this.listData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * enum类型
     */
    private enum VIEW_TYPE {
        /**
         * Only the ordinals serve as view type ids. Reordering the constants changes the ids, but
         * they stay consistent within this adapter.
         */
        SCENE, PRODUCT
    }

    /**
     * 跳转其他页面监听
     */
    public interface OnItemClickListener {
        /**
         * 返回
         */
        void onClickBack();

        /**
         * 分享
         */
        void onClickShare(WantuXingyeScene.DataBean.Scene dataBean);

        /**
         * 标记
         */
        void onClickMark(WantuXingyeScene.DataBean.Scene scene, MarkView markView, TextView markTv);

        /**
         * 跳转具体产品
         */
        void onGoProduct(WantuXingyeScene.DataBean.Scene.ProductInfoBean productInfoBean);
    }

    /**
     * Row for one product; a click anywhere on the row opens that product through the listener.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_top_tv)
        TextView productTopTv;
        @BindView(R.id.top_line_view)
        View topLineView;
        @BindView(R.id.product_iv)
        ImageView productIv;
        @BindView(R.id.booking_tv)
        TextView bookingTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.bottom_fl)
        FrameLayout bottomFl;

        /**
         * Pixel size computed once per holder. It is used both in the image URL and in Glide's
         * override, so both request the same dimensions.
         */
        private int imagesWidth;
        private int imagesHeight;

        ProductViewHolder(View itemView, SceneRVAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.imagesWidth = DensityUtil.dp2px(adapter.context, 70);
            this.imagesHeight = DensityUtil.dp2px(adapter.context, 70);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // NO_POSITION means the holder is not bound to a current item, e.g. while its
                    // removal is pending. The click is ignored then, so the list is never indexed
                    // with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    WantuXingyeScene.DataBean.Scene.ProductInfoBean productInfoBean = (WantuXingyeScene.DataBean.Scene.ProductInfoBean) adapter.listData.
                            get(position);
                    adapter.mOnItemClickListener.onGoProduct(productInfoBean);
                }
            });
        }
    }

    /**
     * Row for the scene itself, with the back, share and mark controls.
     */
    static class SceneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.back_iv)
        ImageView backIv;
        @BindView(R.id.share_iv)
        ImageView shareIv;
        @BindView(R.id.title_fl)
        FrameLayout titleFl;
        @BindView(R.id.scene_img_iv)
        ImageView sceneImgIv;
        @BindView(R.id.mark_tv)
        TextView markTv;
        @BindView(R.id.mark_view)
        MarkView markView;
        @BindView(R.id.mark_ll)
        LinearLayout markLl;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.want_to_go_number_tv)
        TextView wantToGoNumberTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.tips_tv)
        TextView tipsTv;
        @BindView(R.id.scene_ll)
        LinearLayout sceneLl;

        private int imagesWidth;
        private int imagesHeight;

        SceneViewHolder(View itemView, SceneRVAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image fills the screen width minus 34dp. If dp2px(34) is 102px, a 1080px screen
            // gives 978px. The height is a fixed 250dp.
            this.imagesWidth = DensityUtil.getScreenWidth(adapter.context) - DensityUtil.dp2px(adapter.context, 34);
            this.imagesHeight = DensityUtil.dp2px(adapter.context, 250);

            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Going back needs no list entry, so this handler has no position check.
                    adapter.mOnItemClickListener.onClickBack();
                }
            });

            shareIv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Same guard as the product row: a holder without a current position ignores
                    // the click.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    WantuXingyeScene.DataBean.Scene scene = (WantuXingyeScene.DataBean.Scene)
                            adapter.listData.get(getAdapterPosition());
                    adapter.mOnItemClickListener.onClickShare(scene);
                }
            });
            markLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    WantuXingyeScene.DataBean.Scene scene = (WantuXingyeScene.DataBean.Scene)
                            adapter.listData.get(getAdapterPosition());

                    // markView and markTv are passed along so the listener can update the mark
                    // display in place. The next bind sets both again from is_favorite.
                    adapter.mOnItemClickListener.onClickMark(scene, markView, markTv);
                }
            });
        }
    }

}
