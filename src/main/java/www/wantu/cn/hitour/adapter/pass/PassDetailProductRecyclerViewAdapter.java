/*
 * Lays out a horizontal list of product cards, each of which opens a web page for its product
 * group when tapped. The host sets the display mode with setShowType and the label switch with
 * setTitleType before the list binds, and every bind reads both. In mode "2" a card shows an image
 * cropped to the card size. Any other mode hides the image and either shows the item's type as a
 * label or moves the description down in its place. The first and last cards get 15dp of outer
 * spacing.
 */
package www.wantu.cn.hitour.adapter.pass;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.activity.WebViewActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailProducts;

/*
 * @Description 查看链接 加上webview
 */

public class PassDetailProductRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    /**
     * cardWidth is half of the screen width after 50dp is taken off, and imageHeight is a fixed
     * 140dp.
     */
    private int cardWidth, imageWidth, imageHeight;  //图片宽度和高度
    /**
     * Raw list. Each element is cast to PassDetailProducts.PassDetailProductsProducts when bound,
     * so an element of any other type throws ClassCastException.
     */
    private List dataList;      //数据集合
    /**
     * Must be set before the first bind, because onBindViewHolder calls equals on it directly.
     */
    private String showType;    //2 有图片，其余纯文字
    /**
     * Read only in the no-image mode.
     */
    private boolean haveTitle;  //是否需要显示标签

    // 构造方法
    public PassDetailProductRecyclerViewAdapter(Activity ac, List dataList) {
        this.activity = ac;
        this.dataList = dataList;

        // Example: on a 1080px screen at density 3, 50dp is 150px, so each card is (1080 - 150) /
        // 2 = 465px wide.
        this.cardWidth = (DensityUtil.getScreenWidth(ac) - DensityUtil.dp2px(ac, 50)) / 2;
        this.imageWidth = DensityUtil.dp2px(ac, 162);
        this.imageHeight = DensityUtil.dp2px(ac, 140);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pass_detail_product_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        final PassDetailProducts.PassDetailProductsProducts data = (PassDetailProducts.PassDetailProductsProducts) dataList.get(position);

        //设置card边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Margins are set again on every bind, so a holder moved away from the first slot loses
        // its left inset.
        if (position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(activity, 15), 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // With a single item only the left 15dp applies. With three items, position 0 gets 15dp on
        // the left, position 1 gets none and position 2 gets 15dp on the right.
        if (!(dataList.size() == 1)) {
            if (position == dataList.size() - 1) {
                layoutParams.setMargins(0, 0, DensityUtil.dp2px(activity, 15), 0);
            }
        }

        // 2 产品的展示形式
        if (showType.equals("2")) {
            //有图片

            //设置image宽高
            productHolder.productImageView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) productHolder.productImageView.getLayoutParams();
            // The image spans the full card width at the fixed 140dp height.
            imageLayoutParams.width = cardWidth;
            imageLayoutParams.height = imageHeight;
            productHolder.productImageView.setLayoutParams(imageLayoutParams);

            // The query added to the image address carries the same pixel width and height.
            // override plus centerCrop make the loaded picture fill exactly that box.
            GlideApp.with(activity)
                    .load(data.image_url + "?imageView2/1/w/" + cardWidth + "/h/" + imageHeight)
                    .override(cardWidth, imageHeight)
                    .centerCrop()
                    .into(productHolder.productImageView);

        } else {
            //没有图片
            productHolder.productImageView.setVisibility(View.GONE);
            // haveTitle comes from setTitleType.
            if (haveTitle) {
                //有标题
                productHolder.titleTv.setVisibility(View.VISIBLE);
                productHolder.titleTv.setText(data.type);
            } else {
                //没有标题
                productHolder.titleTv.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParamsNull = (ViewGroup.MarginLayoutParams) productHolder.briefTv.getLayoutParams();
                // With no label, the description gets a 15dp top margin in its place.
                layoutParamsNull.setMargins(0, DensityUtil.dp2px(activity, 15), 0, 0);
            }
        }

        // Items flagged isAsia always open page 0 of their product group. Other items open the
        // page equal to their position; for example, the third card opens page 2.
        final String url = data.isAsia ? "https://www.tour-app.example/m/bolo/swipe_list/product/" + data.product_group_id + "/page/0" :
                "https://www.tour-app.example/m/bolo/swipe_list/product/" + data.product_group_id + "/page/" + position;
        productHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent();
                // WebViewActivity receives the page title and the address as the "title" and "url"
                // extras.
                intent.putExtra("title", data.webTitle);
                intent.putExtra("url", url);
                intent.setClass(activity, WebViewActivity.class);
                activity.startActivity(intent);
            }
        });

        // 布局宽度
        ViewGroup.LayoutParams productLayoutParams = productHolder.productLl.getLayoutParams();
        // The content column is set to cardWidth so that the text lines up with the image above
        // it.
        productLayoutParams.width = cardWidth;
        productHolder.productLl.setLayoutParams(productLayoutParams);

        productHolder.briefTv.setText(data.product_name);
        productHolder.price.setText("单卖价￥" + data.show_price);
    }


    public void setShowType(String type) {
        this.showType = type;
    }

    public void setTitleType(int titleCount) {
        // Any positive count turns labels on, and zero or a negative count turns them off.
        this.haveTitle = titleCount > 0 ? true : false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image_view)
        ImageView productImageView;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.product_ll)
        LinearLayout productLl;

        ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
