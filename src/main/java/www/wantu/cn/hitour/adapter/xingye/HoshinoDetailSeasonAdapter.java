/*
 * Shows season cards in a horizontal RecyclerView, each with a cover image, a name and a count of
 * travel inspirations, and opens TravelListActivity for the tapped season. The constructor
 * computes one image size from the screen width. The view holder applies that size to the image
 * view when it is created, and onBindViewHolder uses it in both the image URL query and Glide's
 * override. The downloaded, decoded and displayed sizes therefore agree. Margins are chosen by
 * position on every bind, so recycled cards take the right spacing.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.xingye.TravelListActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetail;

public class HoshinoDetailSeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<HoshinoDetail.SeasonList> dataList;
    private int windowWidth;
    private int windowHeight;
    /**
     * Half of the screen width minus 40dp. On a 1080px screen where 40dp is 120px, this gives
     * (1080 - 120) / 2 = 480px.
     */
    private int imageWidth;
    private int imageHeight;

    public HoshinoDetailSeasonAdapter(Activity activity, List<HoshinoDetail.SeasonList> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        windowWidth = DensityUtil.getScreenWidth(activity);
        windowHeight = DensityUtil.getScreenHeight(activity);
        imageWidth = (windowWidth - DensityUtil.dp2px(activity,40)) / 2;
        // Integer division runs before the multiply. A width of 480 gives 480/5*3 = 288, and a
        // width of 482 also gives 96*3 = 288.
        imageHeight = imageWidth/5*3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_season_item, parent, false);
        return new SeasonViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SeasonViewHolder) {
            SeasonViewHolder seasonHolder = (SeasonViewHolder) holder;
            final HoshinoDetail.SeasonList data = dataList.get(position);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) seasonHolder.itemView.getLayoutParams();
            // The first card gets 15dp on the left, the last gets 10dp on the left plus 15dp on
            // the right, and the others get 10dp on the left. A single card takes only the
            // first-card margin.
            if(position == 0) {
                layoutParams.setMargins(DensityUtil.dp2px(activity,15) , 0, 0, 0);
            } else if (position == dataList.size() - 1) {
                layoutParams.setMargins(DensityUtil.dp2px(activity,10) , 0, DensityUtil.dp2px(activity,15), 0);
            } else {
                layoutParams.setMargins(DensityUtil.dp2px(activity,10) , 0, 0, 0);
            }

            seasonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    intent.setClass(activity, TravelListActivity.class);
                    // Concatenating with a string makes both ids String extras, whatever their
                    // field type.
                    intent.putExtra("group_id", ""+data.group_id);
                    intent.putExtra("group_name", data.show_name);
                    intent.putExtra("cur_list_id", ""+data.list_id);
                    activity.startActivity(intent);
                }
            });

            // The size is appended to the picture URL as a query and also passed to override. The
            // 6dp rounded corners are applied after the center crop.
            GlideApp.with(activity)
                    .load(data.show_pic+ "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight)
                    .override(imageWidth, imageHeight)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity,6)))
                    .into(seasonHolder.seasonIv);

            seasonHolder.nameTv.setText(data.show_name);
            // A count of "0" hides the count but keeps its space, while the text is still set
            // below. poi_count must be non-null for this equals call.
            if (data.poi_count.equals("0")) {
                seasonHolder.countTv.setVisibility(View.INVISIBLE);
            } else {
                seasonHolder.countTv.setVisibility(View.VISIBLE);
            }
            seasonHolder.countTv.setText(data.poi_count + "条旅行灵感");
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    static class SeasonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.season_iv)
        ImageView seasonIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;

        SeasonViewHolder(View view, HoshinoDetailSeasonAdapter seasonAdapter) {
            super(view);
            ButterKnife.bind(this, view);

            // The image is sized once per holder, so every card shares the dimensions computed in
            // the adapter constructor.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) seasonIv.getLayoutParams();
            layoutParams.height = seasonAdapter.imageHeight;
            layoutParams.width = seasonAdapter.imageWidth;
            seasonIv.setLayoutParams(layoutParams);
        }
    }
}
