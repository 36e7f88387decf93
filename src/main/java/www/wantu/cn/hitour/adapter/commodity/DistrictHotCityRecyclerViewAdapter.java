/*
 * Shows popular destination cards, each with a cover image, a name and a want-to-go count, and
 * opens DistrictActivity for the tapped destination. The image size is computed once from the
 * screen width in the constructor. The holder uses that width for the card, and binding uses both
 * width and height for the image request. Binding and the click listener read this class's own
 * context and dataList fields.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.content.Context;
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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.adapter.BaseRecyclerViewAdapter;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.product.DistrictHotDests;

public class DistrictHotCityRecyclerViewAdapter extends BaseRecyclerViewAdapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discover_hot_destination_item_vh, parent, false);
        return new DestinationViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DestinationViewHolder viewHolder = (DestinationViewHolder) holder;
        // The list is raw, so each element is cast; an element of any other type fails here.
        final DistrictHotDests info = (DistrictHotDests) dataList.get(position);
        // Margins are reset on every bind because holders are recycled. The first card gets 20 dp
        // on the left, and every card gets 10 dp on the right.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            marginLayoutParams.setMargins(DensityUtil.dp2px(context, 20), 0, DensityUtil.dp2px(context, 10), 0);
        } else {
            marginLayoutParams.setMargins(0, 0, DensityUtil.dp2px(context, 10), 0);
        }

        // The query asks for an image of exactly imageWidth by imageHeight. Glide then
        // centre-crops it to that size and rounds the corners by 4 dp.
        String url = info.cover_url + "?imageView2/1/w/" + imageWidth + "/h/" + imageHeight;
        GlideApp.with(context)
                .load(url).override(imageWidth, imageHeight).centerCrop()
                .transform(new RoundedCorners(DensityUtil.dp2px(context, 4)))
                .into(viewHolder.hotDestinationIv);

        viewHolder.destinationNameTv.setText(info.dest_cn_name);
        // want_to_num must be non-null for equals. An empty value leaves the line blank; otherwise
        // the count is followed by a fixed suffix.
        String wantText = info.want_to_num.equals("") ? "" : info.want_to_num + "人想去";
        viewHolder.destinationEnNameTv.setText(wantText);
        // The listener is replaced on each bind and captures this position's info, so a recycled
        // holder opens the destination it currently shows.
        viewHolder.destinationItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                // The destination's dest_code is passed under the "cityId" key.
                intent.putExtra("cityId", info.dest_code);
                intent.setClass(context, DistrictActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    static class DestinationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hot_destination_iv)
        ImageView hotDestinationIv;
        @BindView(R.id.destination_name_tv)
        TextView  destinationNameTv;
        @BindView(R.id.destination_en_name_tv)
        TextView  destinationEnNameTv;
        @BindView(R.id.destination_item_ll)
        LinearLayout destinationItemLl;

        /**
         * The card width is set to imageWidth. This requires the inflated view to already carry
         * layout params.
         */
        DestinationViewHolder(View view, DistrictHotCityRecyclerViewAdapter adapter) {
            super(view);

            ButterKnife.bind(this, view);

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = adapter.imageWidth;

            view.setLayoutParams(lp);
        }
    }

    private Context  context;
    private List     dataList;
    private int      screenWidth;
    private int      imageWidth;
    private int      imageHeight;

    DistrictHotCityRecyclerViewAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
        screenWidth = DensityUtil.getScreenWidth(context);
        // Three cards share the width after 60 dp is reserved. For example, a 1080 px screen where
        // 60 dp is 180 px gives (1080 - 180) / 3 = 300.
        imageWidth = (screenWidth - DensityUtil.dp2px(context, 60)) / 3;
        // The integer division runs first: 300 / 2 * 3 = 450, while a width of 301 also gives 150
        // * 3 = 450.
        imageHeight = imageWidth / 2 * 3;
    }
}
