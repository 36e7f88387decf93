/*
 * Shows one card for each product in a list, holding that product's high_light strings as inflated
 * tag views. Card width is fixed once for each holder when it is created, using productItemWidth,
 * while margins and tags are reset on each bind. The width formula and edge margins match those of
 * HoshinoDetailHeaderProductAdapter.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailProducts;

public class HoshinoDetailHeaderTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_ll)          LinearLayout   tagLl;

        TagViewHolder(final View view, final HoshinoDetailHeaderTagAdapter adapter){
            super(view);
            ButterKnife.bind(this, view);
            //调整间隔
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tagLl.getLayoutParams();
            layoutParams.width          = adapter.productItemWidth;
            tagLl.setLayoutParams(layoutParams);
        }
    }

    /**
     * Screen width minus 60dp, the same formula HoshinoDetailHeaderProductAdapter uses for its
     * cards.
     */
    private int                 productItemWidth;

    private Activity            activity;
    private List<HoshinoDetailProducts> dataList;

    public HoshinoDetailHeaderTagAdapter(Activity activity, List<HoshinoDetailProducts> dataList) {
        this.activity                  = activity;
        this.dataList                  = dataList;

        productItemWidth = DensityUtil.getScreenWidth(activity)-DensityUtil.dp2px(activity,60);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view               = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_header_tag, parent, false);

        TagViewHolder               holder = new TagViewHolder(view, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, final int position) {
        TagViewHolder holder            = (TagViewHolder) vh;
        final HoshinoDetailProducts data= dataList.get(position);

        //间隔调整
        ViewGroup.MarginLayoutParams tagLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // A 25dp left margin on the first card, 25dp right on the last, none in between; a
        // one-item list gets only the left margin.
        if (position == 0){
            tagLayoutParams.setMargins(DensityUtil.dp2px(activity, 25), 0, 0, 0);
        }else{
            if (position == dataList.size()-1){
                tagLayoutParams.setMargins(0,  0, DensityUtil.dp2px(activity, 25), 0);
            }else{
                tagLayoutParams.setMargins(0, 0, 0, 0);
            }
        }

        //标签
        holder.tagLl.removeAllViews();
        // An empty high_light list leaves the card with no tags.
        for (int i=0;i<data.high_light.size();i++){
            String tag_name = data.high_light.get(i);
            //标签
            View tag_view   = LayoutInflater.from(holder.tagLl.getContext()).inflate(R.layout.adapter_hoshino_detail_header_tag_item, null);
            TextView tag_tv = (TextView) tag_view.findViewById(R.id.tag_tv);
            tag_tv.setText(tag_name);
            holder.tagLl.addView(tag_view);
        }
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
