/*
 * Feeds a RecyclerView from a mixed list, where TourGroup entries become tour cards and the string
 * "footer" becomes a footer row. The constructor derives one card size from the screen width. The
 * data holder uses its height for the item, and onBindViewHolder uses both values for the image
 * request. Binding fills the image, attraction rows and city names, sets alternating margins, and
 * makes the card open TravelListActivity for its group.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import www.wantu.cn.hitour.activity.xingye.TravelListActivity;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoList;

/**
 * <p>
 * 游玩列表Adapter
 */
public class TripListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Equals the literal that getItemViewType checks for, so adding this value to the list
     * produces a footer row.
     */
    public static String TRIP_LIST_FOOTER = "footer";

    private Activity activity;
    private List<Object> dataList;

    private int windowWidth;
    private int windowHeight;

    private int imageWidth;
    private int imageHeight;

    public TripListAdapter(Activity activity, List<Object> dataList) {
        this.activity = activity;
        this.dataList = dataList;

        windowWidth = DensityUtil.getScreenWidth(activity);
        windowHeight = DensityUtil.getScreenHeight(activity);

        // Two cards share the screen width after 30dp and 9dp are taken off. For example, on a
        // 1080px screen where those come to 90px and 27px, the width is (1080-90-27)/2 = 481.
        imageWidth = (windowWidth - DensityUtil.dp2px(activity,30) - DensityUtil.dp2px(activity,9))/2;
        // Keeps a 168:220 width-to-height ratio using integer division: 481*220/168 = 629.
        imageHeight = (imageWidth * 220) / 168;
    }

    @Override
    public int getItemViewType(int position) {
        // A String counts as the footer only when it equals "footer".
        if (dataList.get(position) instanceof String && ((String) dataList.get(position)).equals("footer")) {
            return ITEM.TRIP_FOOTER.ordinal();
        }
        if (dataList.get(position) instanceof HoshinoList.TourGroup) {
            return ITEM.TRIP_DATA.ordinal();
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM.TRIP_DATA.ordinal()) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trip_list_data, parent, false);
            // The adapter is passed so the holder can read imageHeight for the item height.
            return new TripListDataHolder(view, this);
        } else if (viewType == ITEM.TRIP_FOOTER.ordinal()) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trip_list_footer_item, parent, false);
            return new TripListFooterHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof TripListDataHolder){
            final TripListDataHolder dataHolder = (TripListDataHolder) holder;

            final HoshinoList.TourGroup data = (HoshinoList.TourGroup) dataList.get(position);

            // Margins are reassigned on every bind because holders are reused at other positions.
            ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) dataHolder.itemView.getLayoutParams();
            // Even positions get a 15dp left and 5dp right margin, and odd positions the mirror
            // image. Only positions 0 and 1 also get a 15dp top margin.
            if (position%2==0){
                if (position==0){
                    linearParams.setMargins(DensityUtil.dp2px(activity,15), DensityUtil.dp2px(activity,15), DensityUtil.dp2px(activity,5), 0);
                }else {
                    linearParams.setMargins(DensityUtil.dp2px(activity,15), 0, DensityUtil.dp2px(activity,5), 0);
                }
            }else {
                if (position==1){
                    linearParams.setMargins(DensityUtil.dp2px(activity,5), DensityUtil.dp2px(activity,15), DensityUtil.dp2px(activity,15), 0);
                }else {
                    linearParams.setMargins(DensityUtil.dp2px(activity,5), 0, DensityUtil.dp2px(activity,15), 0);
                }
            }

            // Appends the card's pixel size to the image address, for example
            // "?imageView2/1/w/481/h/629" for the sizes above.
            String image_url = data.img + "?imageView2/1/w/" +imageWidth + "/h/" +imageHeight;

            // Requests the same pixel size, crops to fill it, and rounds the corners by 3dp.
            GlideApp.with(activity)
                    .load(image_url)
                    .override(imageWidth,imageHeight)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtil.dp2px(activity,3)))
                    .into(dataHolder.tripIv);

            // A recycled holder still holds the previous group's rows, so the container is emptied
            // before rows are added.
            dataHolder.scenicSpotLl.removeAllViews();
            // Adds one row per entry of poi_name, in list order; an empty list adds none.
            for (int i = 0; i < data.poi_name.size(); i++) {
                View item = LayoutInflater.from(dataHolder.scenicSpotLl.getContext()).inflate(R.layout.adapter_trip_list_poi_item, null);
                TextView scenicSpotTv = item.findViewById(R.id.scenic_spot_tv);
                scenicSpotTv.setText(data.poi_name.get(i));
                dataHolder.scenicSpotLl.addView(item);
            }
            // A last row reuses the same layout with its dot hidden and shows "共N项" in another
            // colour. N comes from poi_count, not from the size of poi_name.
            View item = LayoutInflater.from(dataHolder.scenicSpotLl.getContext()).inflate(R.layout.adapter_trip_list_poi_item, null);
            ImageView dotIv = item.findViewById(R.id.dot_iv);
            TextView scenicSpotTv = item.findViewById(R.id.scenic_spot_tv);
            dotIv.setVisibility(View.INVISIBLE);
            scenicSpotTv.setTextColor(activity.getResources().getColor(R.color.pass_detail_navigation));
            // When poi_count is 0 the text is hidden, but the row itself is still added.
            if (data.poi_count==0){
                scenicSpotTv.setVisibility(View.GONE);
            }else{
                scenicSpotTv.setVisibility(View.VISIBLE);
            }
            scenicSpotTv.setText("共"+data.poi_count+"项");
            dataHolder.scenicSpotLl.addView(item);

            dataHolder.cityTv.setText(data.cn_name);
            // Names longer than five characters go to the top view, for example "Sapporo" (7).
            // "Tokyo" (5) stays in the lower view. Both branches set both views because holders
            // are reused.
            if (data.en_name.length()>5){
                dataHolder.cityEnNameTv.setVisibility(View.GONE);
                dataHolder.cityEnNameTopTv.setVisibility(View.VISIBLE);
                dataHolder.cityEnNameTopTv.setText(data.en_name);
                dataHolder.cityEnNameTopTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Thin.ttf"));
            }else {
                dataHolder.cityEnNameTopTv.setVisibility(View.VISIBLE);
                dataHolder.cityEnNameTopTv.setText("");
                dataHolder.cityEnNameTv.setVisibility(View.VISIBLE);
                dataHolder.cityEnNameTv.setText(data.en_name);
                dataHolder.cityEnNameTv.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Thin.ttf"));
            }

            // The listener captures this bind's data, so each rebind replaces it with the current
            // group.
            dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    intent.setClass(activity, TravelListActivity.class);
                    // The id is sent as a String built by concatenation, so the receiving activity
                    // must read it as a String.
                    intent.putExtra("group_id",""+data.tour_group_id);
                    intent.putExtra("group_name",data.cn_name);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    static class TripListDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trip_iv)
        ImageView tripIv;
        @BindView(R.id.scenic_spot_ll)
        LinearLayout scenicSpotLl;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.city_en_name_tv)
        TextView cityEnNameTv;
        @BindView(R.id.city_en_name_top_tv)
        TextView cityEnNameTopTv;

        TripListDataHolder(View view,TripListAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);

            // Fixes the item height to imageHeight. The cast relies on the params the parent
            // supplied during inflate.
            ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            linearParams.height=adapter.imageHeight;
            view.setLayoutParams(linearParams);
        }
    }

    /**
     * Binds no views; onBindViewHolder leaves this row as inflated.
     */
    static class TripListFooterHolder extends RecyclerView.ViewHolder {

        TripListFooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 枚举
     */
    public enum ITEM {
        /**
         * The ordinals serve as view types (TRIP_DATA is 0, TRIP_FOOTER is 1), so reordering the
         * constants changes the type numbers.
         */
        TRIP_DATA,
        TRIP_FOOTER
    }
}
