/*
 * Shows a horizontal row of title strings in a RecyclerView and highlights one selected row. The
 * selected index lives in tag, which starts at 0 from the constructor, and onBindViewHolder
 * compares each position with it to pick the text colour and the background visibility. A tap
 * passes the position to the listener set through setOnItemClickListener. It then stores the
 * position in tag and redraws every row with notifyDataSetChanged, so the old highlight clears and
 * the new one shows. The listener must be set before any row can be tapped.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;

public class HoshinoDetailLocalTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<String> dataList;
    private HoshinoDetailLocalTitleAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row; 0 keeps the first title selected until a tap changes it.
     */
    private int tag;
    public interface OnItemClickListener {
        public void onClick(int position);
    }

    public HoshinoDetailLocalTitleAdapter(Activity activity, List<String> dataList) {
        this.activity = activity;
        this.dataList = dataList;
        tag = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hoshino_detail_local_title, parent, false);
        return new HoshinoDetailLocalTitleAdapter.TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HoshinoDetailLocalTitleAdapter.TitleViewHolder) {
            final HoshinoDetailLocalTitleAdapter.TitleViewHolder titleHolder = (HoshinoDetailLocalTitleAdapter.TitleViewHolder) holder;
            // Margins are reset on every bind, not only for position 0, because recycled holders
            // would otherwise keep the margin from an earlier position.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleHolder.itemView.getLayoutParams();
            // The first row gets a 17dp left margin and every later row 20dp, so three titles
            // start with gaps of 17, 20 and 20 dp.
            if (position == 0) {
                layoutParams.setMargins(DensityUtil.dp2px(activity,17), 0, 0, 0);
            } else {
                layoutParams.setMargins(DensityUtil.dp2px(activity,20), 0, 0, 0);
            }

            titleHolder.nameTv.setText(dataList.get(position));
            // Both branches set colour and visibility, so a recycled holder never keeps the
            // previous row's highlight.
            if (tag == position) {
                titleHolder.nameTv.setTextColor(activity.getResources().getColor(R.color.gray_6));
                titleHolder.backgroundLl.setVisibility(View.VISIBLE);
            } else {
                titleHolder.backgroundLl.setVisibility(View.GONE);
                titleHolder.nameTv.setTextColor(activity.getResources().getColor(R.color.gray));
            }

            titleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener runs before tag changes, so during the callback tag still holds
                    // the previously selected index.
                    mOnItemClickListener.onClick(position);
                    tag = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return dataList != null ? dataList.size() : 0;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.background_ll)
        LinearLayout backgroundLl;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(HoshinoDetailLocalTitleAdapter.OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }
}
