/*
 * Lists products as fixed-width cards, each showing the bookable month range, name, price with its
 * ticket unit, a favourite mark, up to five stacked avatars and a count of people.
 * onCreateViewHolder hands the adapter to each ProductViewHolder, so the mark's click can look up
 * the current item in dataList and pass it to the listener's markScene. Widths come from the
 * screen width in the constructor and are applied on each bind, along with margins for the first
 * and last cards. Tapping a card opens ProductActivity with the product id as a string extra.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.PileLayout;
import www.wantu.cn.hitour.library.view.MarkView;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailProducts;

public class HoshinoDetailHeaderProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one product card's views. The mark listener is set once here, not on each bind, so it
     * reads the holder's position at click time.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cl)          RelativeLayout itemCl;

        @BindView(R.id.date_tv)          TextView       dateRv;
        @BindView(R.id.price_tv)         TextView       priceTv;
        @BindView(R.id.info_tv)          TextView       infoTv;

        @BindView(R.id.price_modify_tv)  TextView       priceModifyTv;

        @BindView(R.id.pile_layout)      PileLayout     pile_layout;
        @BindView(R.id.scene_mark_view)  MarkView       markView;
        @BindView(R.id.user_count_tv)    TextView       userCountTv;

        ProductViewHolder(final View view, final HoshinoDetailHeaderProductAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
            markView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A holder being removed or not yet laid out has no position, so the click is
                    // ignored instead of indexing dataList with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    HoshinoDetailProducts detailProducts = adapter.dataList.get(getAdapterPosition());
                    // The mark toggles on screen first, then the product goes to markScene. The
                    // next bind resets the mark from is_favorite.
                    markView.setMark(!markView.isMarked);
                    adapter.mOnItemClickListener.markScene(detailProducts);
                }
            });
        }
    }

    /**
     * Avatar size in pixels (32dp), used as both width and height in each avatar URL's query.
     */
    private int                     imageSize;
    /**
     * Spacing passed to the PileLayout with each avatar, 12dp in pixels.
     */
    private int                     spWidth;
    /**
     * Card width is the screen width minus 60dp; if 60dp comes to 180 px on a 1080 px screen, each
     * card is 900 px wide.
     */
    private int                     itemWidth;

    /**
     * Card width minus 65dp; with a 900 px card and 65dp at 195 px this leaves 705 px.
     */
    private int                     textWidth;

    private Activity                activity;
    private List<HoshinoDetailProducts> dataList;
    private OnItemClickListener     mOnItemClickListener;

    public HoshinoDetailHeaderProductAdapter(Activity activity, List<HoshinoDetailProducts> dataList){
        this.activity       = activity;
        this.dataList       = dataList;
        itemWidth    = DensityUtil.getScreenWidth(activity)-DensityUtil.dp2px(activity,60);
        imageSize           = DensityUtil.dp2px(activity,32);
        spWidth             = DensityUtil.dp2px(activity, 12);

        int price_width     = DensityUtil.dp2px(activity,65);
        textWidth    = itemWidth-price_width;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view               = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_product, parent, false);
        ProductViewHolder holder= new ProductViewHolder(view, this);
        return holder;

    }
    //得到单个char的宽度
    public float getCharWidth(TextView textView,char c) {
        textView.setText(String.valueOf(c));
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, final int position) {
        if (vh instanceof ProductViewHolder) {
            ProductViewHolder product_holder    = (ProductViewHolder) vh;

            //调整间隔
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) product_holder.itemCl.getLayoutParams();
            // Every card gets the same width, set again on each bind.
            layoutParams.width          = itemWidth;
            product_holder.itemCl.setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams tagLayoutParams = (ViewGroup.MarginLayoutParams) product_holder.itemView.getLayoutParams();
            // The first card gets a 25dp left margin, the last a 25dp right margin, and middle
            // cards none. A single card counts only as the first, so it gets just the left margin.
            if (position == 0){
                tagLayoutParams.setMargins(DensityUtil.dp2px(activity, 25), 0, 0, 0);
            }else{
                if (position == dataList.size()-1){
                    tagLayoutParams.setMargins(0,  0, DensityUtil.dp2px(activity, 25), 0);
                }else{
                    tagLayoutParams.setMargins(0, 0, 0, 0);
                }
            }

            final HoshinoDetailProducts data = dataList.get(position);
            // Compares the calendar years of the two second-based timestamps. A range from one
            // December to the next January gives 1 and puts 次年 before the end month; a gap of 0 or
            // of two or more years adds nothing.
            int lastYear = toYear(data.to_date) - toYear(data.from_date);
            String ci_year = "";
            if (lastYear == 1){
                ci_year = "次年";
            }

            //日期
            product_holder.markView.setMark(data.is_favorite == 1);
            // A range from March to the following February reads 3月-次年2月可订.
            product_holder.dateRv.setText(dateFormat(data.from_date)+"-"+ci_year+dateFormat(data.to_date)+"可订");
            //计算名称超出一行宽度的部分
            String sub_str="";int name_length = 0;
            for (int i=0;i<data.name.length();i++){//从头截取到尾
                char c = data.name.charAt(i);
                name_length += getCharWidth(product_holder.infoTv,c);
                if (name_length >= textWidth){
                    sub_str = data.name.substring(i,data.name.length());
                    break;
                }
            }
            String price_unit = data.price+"元起／"+data.ticket_unit;
            int price_length = 0;
            String str_temp = price_unit+sub_str;
            if (!sub_str.equals("")){
                String temp = sub_str+"  ";
            }

            for (int j=0;j<str_temp.length();j++){//从头截取到尾
                char c = str_temp.charAt(j);
                price_length += getCharWidth(product_holder.priceTv,c);
                if (price_length >= textWidth){
                    sub_str = str_temp.substring(price_unit.length()-1,j)+"...  ";
                    break;
                }
            }
            //价格文案
            product_holder.infoTv.setText(data.name);
            product_holder.priceTv.setText(data.price);
            product_holder.priceModifyTv.setText("元起／"+data.ticket_unit);
            //插入头像
            int user_len = data.favorite_info.size()<=5 ? data.favorite_info.size() : 5;//最多展示5张头像
            // Clears the pile first, since a recycled holder still holds the previous product's
            // avatars.
            product_holder.pile_layout.removeAllViews();
            product_holder.pile_layout.refreshUrls();
            // Adds avatars from index user_len-1 down to 0, so the first favourite is added last.
            for (int i=user_len-1; i>=0; i--) {
                // Appends a resize query that uses imageSize for both width and height.
                String avatar_url = data.favorite_info.get(i).avatar_url+"?imageView2/1/w/"+imageSize+"/h/"+imageSize;
                product_holder.pile_layout.setOneUrls(avatar_url);
                product_holder.pile_layout.setSpWidth(spWidth);
            }

            //头像后文案
            if (data.favorite_num == 0){
                product_holder.userCountTv.setVisibility(View.INVISIBLE);
            }else{
                product_holder.userCountTv.setVisibility(View.VISIBLE);
            }
            product_holder.userCountTv.setText("等"+data.favorite_num+"位小伙伴已预定");

            //产品点击
            product_holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    //对应的产品
                    Intent intent = new Intent(activity, ProductActivity.class);
                    // product_id is sent as a String extra, whatever its numeric type.
                    intent.putExtra("product_id", data.product_id+"");
                    activity.startActivity(intent);
                }
            });
        }
    }
    private String dateFormat(long createTime){
        // Timestamps are in seconds, hence the ×1000. The result is the month number followed by
        // 月, in the device's default time zone.
        SimpleDateFormat sf    = new SimpleDateFormat("M月");
        Date date         = new Date(createTime*1000);
        return sf.format(date);
    }
    private int toYear(long createTime){
        // Uses the same seconds-to-date conversion and returns the four-digit calendar year as an
        // int.
        SimpleDateFormat sf    = new SimpleDateFormat("yyyy");
        Date date         = new Date(createTime*1000);
        return Integer.valueOf(sf.format(date));
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;

    }

    /**
     * Receives the product whose mark was tapped. The holder calls it on each mark click, so it
     * must be set before the list can be tapped.
     */
    public interface OnItemClickListener {
        void markScene(HoshinoDetailProducts favorite);
    }
    /**
     * 监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
