/*
 * Renders a horizontal list of seasons as tappable chips. The chip whose group_id equals tagId
 * gets a white rounded background, and a circle badge marks groups not yet recorded as clicked.
 * That record is a comma-joined string read through PreferencesHelper.getClicked. Binding the
 * selected row and tapping any row both pass a group id to saveClicked, so a group loses its badge
 * once it has been shown as selected. A tap hands position and group_id to the TitleListener set
 * with setOnItemListener, then moves tagId and rebinds all rows.
 */
package www.wantu.cn.hitour.adapter.xingye;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoList;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class HoshinoDetailNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HoshinoList.Season> dataList;
    /**
     * group_id of the selected season; it is compared with equals during binding, so it must not
     * be null.
     */
    private String tagId;
    private TitleListener itemListener; // 列表点击监听事件
    public interface TitleListener {
        void onItemClick(int pos, String data); // 列表item点击事件
    }

    public HoshinoDetailNavigationAdapter(Context context, List<HoshinoList.Season> dataList, String tagId) {
        this.context = context;
        this.dataList = dataList;
        this.tagId = tagId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_navigation, parent, false);
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NavigationViewHolder) {
            final NavigationViewHolder navHolder = (NavigationViewHolder) holder;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) navHolder.itemView.getLayoutParams();
            // The first chip gets 18dp on the left, the last gets 16dp on both sides so the list
            // ends with padding, and the others get 16dp on the left. With a single item, position
            // 0 wins and it gets only the 18dp left margin.
            if (position == 0) {
                layoutParams.setMargins(DensityUtil.dp2px(context,18), 0, 0, 0);
            } else if (position == dataList.size() - 1) {
                layoutParams.setMargins(DensityUtil.dp2px(context,16), 0, DensityUtil.dp2px(context,16), 0);
            } else {
                layoutParams.setMargins(DensityUtil.dp2px(context,16), 0, 0, 0);
            }

            navHolder.groupNameTv.setText(dataList.get(position).group_name);
            // A selected row gets dark text, no badge and the white rounded background. Other rows
            // clear the background so a recycled selected holder does not keep it.
            if (tagId.equals(dataList.get(position).group_id)) {
                navHolder.groupNameTv.setTextColor(context.getResources().getColor(R.color.gray_6));
                navHolder.circleIv.setVisibility(View.INVISIBLE);
                navHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.white_bg_radius_24dp));
            } else {
                navHolder.groupNameTv.setTextColor(context.getResources().getColor(R.color.gray_5));
                navHolder.circleIv.setVisibility(View.VISIBLE);
                navHolder.itemView.setBackground(null);
            }

            // Wrapping both the stored string and the id in commas matches whole ids only. With
            // stored "12,5" the check looks for ",1," inside ",12,5,", so id 1 does not match.
            if (("," + PreferencesHelper.getInstance().getClicked() + ",").contains("," + dataList.get(position).group_id + ",")) {
                navHolder.circleIv.setVisibility(View.INVISIBLE);
            } else if (tagId.equals(dataList.get(position).group_id)) {
                PreferencesHelper.getInstance().saveClicked(tagId);
                navHolder.circleIv.setVisibility(View.INVISIBLE);
            } else {
                navHolder.circleIv.setVisibility(View.VISIBLE);
            }

            navHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener sees the old tagId; tagId moves to the tapped group only after
                    // the callback returns.
                    itemListener.onItemClick(position, dataList.get(position).group_id);
                    tagId = dataList.get(position).group_id;
                    notifyDataSetChanged();
                    // Saves the new selection straight away, so the record is updated even before
                    // the rows are redrawn.
                    PreferencesHelper.getInstance().saveClicked(tagId);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero chips.
        return dataList != null ? dataList.size() : 0;
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name_tv)
        TextView groupNameTv;
        @BindView(R.id.circle_iv)
        ImageView circleIv;

        NavigationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemListener(TitleListener l) {
        this.itemListener = l;
    }
}
