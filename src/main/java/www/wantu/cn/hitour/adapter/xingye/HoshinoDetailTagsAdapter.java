/*
 * Lays out product highlight tags in a RecyclerView, one row per product, showing at most the
 * first four entries of high_light. The first row spans the full screen width and every later row
 * half of it. That width is set on the tags layout at each bind from values read once in the
 * constructor.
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

public class HoshinoDetailTagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<HoshinoDetailProducts> dataList;
    /**
     * Full screen width in pixels, used for position 0.
     */
    private int firstItemWidth;
    /**
     * Half the screen width, rounded down by integer division; 1080 gives 540, and 1081 gives 540
     * too.
     */
    private int othersItemWidth;

    public HoshinoDetailTagsAdapter(Activity activity, List<HoshinoDetailProducts> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        firstItemWidth = DensityUtil.getScreenWidth(activity);
        othersItemWidth = DensityUtil.getScreenWidth(activity)/2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_tag, parent, false);
        return new TagViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast needs no check because onCreateViewHolder only ever creates TagViewHolder.
        TagViewHolder tagHolder = (TagViewHolder) holder;
        HoshinoDetailProducts data = dataList.get(position);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tagHolder.tagsLl.getLayoutParams();
        if (position == 0) {
            layoutParams.width = firstItemWidth;
        } else {
            layoutParams.width = othersItemWidth;
        }
        tagHolder.tagsLl.setLayoutParams(layoutParams);

        // All four tags are hidden first, so a recycled row that showed four tags keeps no stale
        // ones when the new product has fewer.
        tagHolder.tag1Tv.setVisibility(View.GONE);
        tagHolder.tag2Tv.setVisibility(View.GONE);
        tagHolder.tag3Tv.setVisibility(View.GONE);
        tagHolder.tag4Tv.setVisibility(View.GONE);
        // Each check reveals one more tag. With three highlights, tags 1 to 3 show and tag 4 stays
        // gone; entries past the fourth never show. high_light must not be null.
        if (data.high_light.size() > 0) {
            tagHolder.tag1Tv.setVisibility(View.VISIBLE);
            tagHolder.tag1Tv.setText(data.high_light.get(0));
        }
        if (data.high_light.size() > 1) {
            tagHolder.tag2Tv.setVisibility(View.VISIBLE);
            tagHolder.tag2Tv.setText(data.high_light.get(1));
        }
        if (data.high_light.size() > 2) {
            tagHolder.tag3Tv.setVisibility(View.VISIBLE);
            tagHolder.tag3Tv.setText(data.high_light.get(2));
        }
        if (data.high_light.size() > 3) {
            tagHolder.tag4Tv.setVisibility(View.VISIBLE);
            tagHolder.tag4Tv.setText(data.high_light.get(3));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_1_tv)
        TextView tag1Tv;
        @BindView(R.id.tag_2_tv)
        TextView tag2Tv;
        @BindView(R.id.tag_3_tv)
        TextView tag3Tv;
        @BindView(R.id.tag_4_tv)
        TextView tag4Tv;
        @BindView(R.id.tags_ll)
        LinearLayout tagsLl;

        TagViewHolder(View view, HoshinoDetailTagsAdapter hoshinoDetailTagsAdapter) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
