/*
 * Turns a list of PassDetailIntro entries into cards showing a title, a brief, a sized image,
 * three price lines and a nested list of sub-items. The image size is computed once in the
 * constructor and reused for every card and every image request. One price string set through
 * setPrice is shared by all cards. Until setPrice is called, concatenation turns the null into the
 * text "null".
 */
package www.wantu.cn.hitour.adapter.pass;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailIntro;

public class PassDetailRecommendRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<PassDetailIntro> dataList;
    private int imageWidth;
    private int imageHeight;
    private String price;

    public PassDetailRecommendRecyclerViewAdapter(Activity activity, List<PassDetailIntro> introList) {
        this.activity = activity;
        this.dataList = introList;
        // For example, if getScreenWidth returns 1080 and dp2px returns 90 for 30, imageWidth is
        // 990 pixels.
        imageWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 30);
        imageHeight = DensityUtil.dp2px(activity, 140);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_detail_recommend_adapter_item, parent, false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a RecommendHolder, so this cast holds.
        RecommendHolder recommendHolder = (RecommendHolder) holder;

        PassDetailIntro intro = dataList.get(position);
        recommendHolder.titleTv.setText(intro.title);
        recommendHolder.briefTv.setText(intro.brief);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recommendHolder.recommendIv.getLayoutParams();
        marginLayoutParams.width = imageWidth;
        marginLayoutParams.height = imageHeight;
        recommendHolder.recommendIv.setLayoutParams(marginLayoutParams);

        // The size goes into the image URL and into override, so the requested and displayed sizes
        // match, for example "?imageView2/1/w/990/h/420".
        GlideApp.with(activity).load(intro.image + "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight).override(imageWidth, imageHeight).centerCrop().into(recommendHolder.recommendIv);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Holders are recycled, so every position sets its margins anew instead of keeping the
        // previous card's values.
        if (position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(activity, 15), 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // This runs after the first-item branch. In a one-item list, position 0 is also last, so
        // its 15 left margin is replaced and only the right margin stays.
        if (position == dataList.size() - 1) {
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(activity, 15), 0);
        }


        // The card itself is as wide as its image.
        ViewGroup.LayoutParams params = recommendHolder.itemView.getLayoutParams();
        params.width = imageWidth;
        recommendHolder.itemView.setLayoutParams(params);


        recommendHolder.marketPrice.setText("当地购买价 ：￥" + intro.market_price);
        recommendHolder.origPrice.setText("国内网站预订价 ：￥" + intro.orig_price);
        recommendHolder.discountPrice.setText("通票售价 ：￥" + price);

        // A recycled holder still holds the previous card's sub-item rows; without this call, rows
        // would pile up on each bind.
        recommendHolder.recommendItemLl.removeAllViews();
        for (int i = 0; i < intro.item.size(); i++) {
            // Each sub-item row is inflated without a parent and then added to the container,
            // which gives it its final layout params.
            View inflate = LayoutInflater.from(recommendHolder.recommendItemLl.getContext()).inflate(R.layout.pass_detail_recommend_item_item, null);
            TextView briefTv = (TextView) inflate.findViewById(R.id.brief_tv);
            TextView numTv = (TextView) inflate.findViewById(R.id.num_tv);
            briefTv.setText(intro.item.get(i).brief);
            numTv.setText("x" + intro.item.get(i).number);
            recommendHolder.recommendItemLl.addView(inflate);
        }

    }

    static class RecommendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.brief_tv)
        TextView briefTv;
        @BindView(R.id.recommend_iv)
        ImageView recommendIv;
        @BindView(R.id.recommend_item_ll)
        LinearLayout recommendItemLl;
        @BindView(R.id.market_price)
        TextView marketPrice;
        @BindView(R.id.orig_price)
        TextView origPrice;
        @BindView(R.id.discount_price)
        TextView discountPrice;

        RecommendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The price applies to every card. Cards that are already bound keep the old text until they
     * are bound again, since this method requests no redraw.
     */
    public void setPrice(String discount_price) {
        this.price = discount_price;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards instead of failing.
        return null == dataList ? 0 : dataList.size();
    }
}
