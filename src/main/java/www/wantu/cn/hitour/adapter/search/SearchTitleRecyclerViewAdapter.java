/*
 * Shows a row of title strings in which one index, held in tag, is drawn as selected: red text
 * with its line visible. Every other title is drawn gray with the line hidden. onBindViewHolder
 * sets each item's text, edge margins and selected or unselected look. A click stores the clicked
 * index, redraws every row through notifyDataSetChanged, then reports the index to the listener
 * given to setOnItemClickListener. setTag lets the caller pick the selected index from outside.
 */
package www.wantu.cn.hitour.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.DensityUtil;

public class SearchTitleRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)       TextView textTv;
        @BindView(R.id.line)             View line;
        NavigationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Index of the selected title. It starts at 0, so the first title stays selected until a click
     * or setTag changes it.
     */
    private int                        tag;
    private Context               context;
    private OnItemClickListener   mOnItemClickListener;
    private List<String>            titleList;

    public SearchTitleRecyclerViewAdapter (Context context, List<String> titleList){
        this.context    = context;
        this.titleList  = titleList;
        tag             = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view           = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_navigation_item, parent, false);
        return new SearchTitleRecyclerViewAdapter.NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        SearchTitleRecyclerViewAdapter.NavigationViewHolder holder   = (SearchTitleRecyclerViewAdapter.NavigationViewHolder) vh;

        holder.textTv.setText(titleList.get(position));


        //添加间隔
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

        // The first item gets a 20dp left and 30dp right margin, the others only a 30dp right
        // margin. Margins are set on every bind because a recycled view keeps the previous item's
        // values.
        if (position == 0){
            layoutParams.setMargins(DensityUtil.dp2px(context, 20), 0, DensityUtil.dp2px(context, 30), 0);
        }else{
            layoutParams.setMargins(0,  0, DensityUtil.dp2px(context, 30), 0);
        }

        // A last item that is not also the first swaps its 30dp right margin for 20dp. A one-item
        // list keeps a 20dp left and 30dp right margin.
        if (position != 0 && position == titleList.size() - 1){
            layoutParams.setMargins(0,  0, DensityUtil.dp2px(context, 20), 0);
        }

        // Both branches set color and visibility, so a recycled view never keeps another
        // position's selected look.
        if (tag == position){
            holder.textTv.setTextColor(context.getResources().getColor(R.color.my_text_red));
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.textTv.setTextColor(context.getResources().getColor(R.color.gray));
            holder.line.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // position was captured at bind time; this is still valid because the next line
                // makes every row rebind and get a fresh listener.
                tag = position;
                // Rebinding all rows is what moves the red text and visible line from the old
                // selection to the new one.
                SearchTitleRecyclerViewAdapter.this.notifyDataSetChanged();
                // The listener is called on every click, so it must be set before the list can be
                // tapped.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return titleList == null ? 0 : titleList.size();
    }

    /**
     * Does not refresh the rows; the new selection appears on the next bind.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * 监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
