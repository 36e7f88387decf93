/*
 * Shows hot destinations as fixed-size cards with a cover image, a name and a count of people who
 * want to go, and opens DistrictActivity for the tapped destination. The constructor sizes the
 * cards once from the screen width. The holder constructor then gives every card that width, and
 * onBindViewHolder sets the margins, image size, image request and texts for each position.
 */
package www.wantu.cn.hitour.adapter.home;

import android.app.Activity;
import android.content.Intent;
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.home.HotDestination;

public class HotDestinationRvAdapter extends BaseRecyclerViewAdapter {

    /**
     * Three cards fit across the screen after 60dp is taken off, and the height is 1.5 times the
     * width after integer division. If 60dp comes to 180px on a 1080px screen, imageWidth is (1080
     * - 180) / 3 = 300 and imageHeight is 300 / 2 * 3 = 450; a width of 301 also gives 450, not
     * 451. Holders read imageWidth, so these values must be set before any holder is created.
     */
    HotDestinationRvAdapter(Activity activity, List dataList) {
        this.activity = activity;
        this.dataList = dataList;
        screenWidth = DensityUtil.getScreenWidth(activity);
        imageWidth = (screenWidth - DensityUtil.dp2px(activity, 40 + 20)) / 3;
        imageHeight = imageWidth / 2 * 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discover_hot_destination_item_vh, parent, false);
        return new DestinationViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DestinationViewHolder destinationViewHolder = (DestinationViewHolder) holder;
        final HotDestination destination = (HotDestination) dataList.get(position);

        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // 第0个ItemView设置左侧外边距
        if (position == 0) {
            // Both branches set all four margins because rows are recycled; otherwise a view first
            // used at position 0 would keep its 20dp left margin at other positions.
            params.setMargins(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 10), 0);
        } else {
            params.setMargins(0, 0, DensityUtil.dp2px(activity, 10), 0);
        }

        ViewGroup.LayoutParams p = destinationViewHolder.hotDestinationIv.getLayoutParams();
        p.width = imageWidth;
        p.height = imageHeight;
        destinationViewHolder.hotDestinationIv.setLayoutParams(p);
        // 按显示尺寸请求缩略图
        String url = destination.cover_url + "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight;

        // The load is sized to the same width and height, cropped to fill, given 4dp rounded
        // corners and shows a placeholder while loading. With the sizes above, the URL ends in
        // ?imageView2/1/w/300/h/450.
        GlideApp
                .with(activity)
                .load(url)
                .override(imageWidth, imageHeight)
                .centerCrop()
                .placeholder(R.mipmap.placeholder_bg)
                .transform(new RoundedCorners(DensityUtil.dp2px(activity, 4f)))
                .into(destinationViewHolder.hotDestinationIv);

        destinationViewHolder.destinationNameTv.setText(destination.dest_cn_name);
        // An empty or null count clears the text, so a recycled card never keeps the previous
        // destination's count; "12" shows as "12人想去".
        if (!TextUtils.isEmpty(destination.want_to_num)) {
            destinationViewHolder.destinationEnNameTv
                    .setText(destination.want_to_num + "人想去");
        } else {
            destinationViewHolder.destinationEnNameTv.setText("");
        }

        // Only taps on the card container, not the whole item view, start DistrictActivity, with
        // dest_code passed under the "cityId" extra.
        destinationViewHolder.destinationItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(activity, DistrictActivity.class);
                intent.putExtra("cityId", destination.dest_code);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    static class DestinationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.destination_en_name_tv)
        TextView destinationEnNameTv;
        @BindView(R.id.hot_destination_iv)
        ImageView hotDestinationIv;
        @BindView(R.id.destination_name_tv)
        TextView destinationNameTv;
        @BindView(R.id.destination_item_ll)
        LinearLayout destinationItemLl;

        DestinationViewHolder(View itemView, HotDestinationRvAdapter destinationRvAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Reads imageWidth from the adapter, so the adapter constructor must already have run;
            // the width is set once per holder, not on each bind.
            ViewGroup.LayoutParams p = itemView.getLayoutParams();
            p.width = destinationRvAdapter.imageWidth;
            itemView.setLayoutParams(p);
        }
    }

    private Activity activity;
    private List dataList;

    private int screenWidth;
    private int imageWidth;
    private int imageHeight;
}
