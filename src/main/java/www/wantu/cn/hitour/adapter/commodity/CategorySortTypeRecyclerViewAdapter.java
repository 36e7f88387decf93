/*
 * Adapter for a single-choice list of sort types, one row per CategorySortInfo showing its title.
 * isSelectList holds the chosen position: that row gets a white background and every other row
 * gets gray. A click stores the position, redraws all rows and reports the position to the
 * listener.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfo;

public class CategorySortTypeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CategorySortInfo> categorySortInfoList;
    private CategorySortTypeRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Position of the selected row. It starts at 0 so the first row is highlighted before any
     * click, and it is not checked against the list size.
     */
    private int isSelectList;
    public CategorySortTypeRecyclerViewAdapter(Context context, List<CategorySortInfo> categorySortInfoList) {
        this.context = context;
        this.categorySortInfoList = categorySortInfoList;
        this.isSelectList = 0;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_sort_type_item, parent, false);
        return new CategoryTypeHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryTypeHolder itemHolder = (CategoryTypeHolder) holder;

        itemHolder.sortType.setText(categorySortInfoList.get(position).title);

        // Both branches set the background, so a recycled holder never keeps the colour of the row
        // it showed before.
        if (isSelectList == position) {
            itemHolder.sortTypeLayout.setBackgroundResource(R.color.white);
        } else {
            itemHolder.sortTypeLayout.setBackgroundResource(R.color.gray_1);
        }

        itemHolder.sortTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // position is the value captured at bind time. The listener from
                // setOnItemClickListener must exist before the first click.
                isSelectList = position;

                notifyDataSetChanged();
                mOnItemClickListener.onClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {

        // A null list gives zero rows. There is no extra leading row here, unlike the category
        // title and info adapters.
        return categorySortInfoList==null?0:categorySortInfoList.size();
    }
    public void setOnItemClickListener(CategorySortTypeRecyclerViewAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
    static class CategoryTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_type_layout)
        LinearLayout sortTypeLayout;
        @BindView(R.id.sort_type)
        TextView sortType;
        @BindView(R.id.sort_icon)
        ImageView sortIcon;

        public CategoryTypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
