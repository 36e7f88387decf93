/*
 * Adapter for a filter list whose row 0 is an extra "全部" entry, followed by one row per
 * CategorySortInfoModel, so the list index is the adapter position minus one. The selection is the
 * caller's selectItem list of keys, which this adapter edits in place on each click; an empty list
 * means the all row is selected. After a click every row is redrawn, and the listener receives the
 * position and that same shared list.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.content.Context;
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
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfoModel;

public class CategorySortInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Public and read inside the click handler, so changing it after construction changes how
     * later clicks edit the selection.
     */
    public  boolean isMultipleChoice;
    private List<CategorySortInfoModel> categorySortInfoList;
    /**
     * Keys of the chosen rows. The caller keeps the same list reference, so it sees every change
     * made here.
     */
    private List<String> selectItem;
    private CategorySortInfoRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    public CategorySortInfoRecyclerViewAdapter(Context context, List<CategorySortInfoModel> categorySortInfoList, List<String> selectItem, boolean isMultipleChoice) {
        this.context = context;
        this.categorySortInfoList = categorySortInfoList;
        this.selectItem = selectItem;
        this.isMultipleChoice=isMultipleChoice;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_sort_info_item, parent, false);
        return new CategorySortInfoRecyclerViewAdapter.CategoryInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategorySortInfoRecyclerViewAdapter.CategoryInfoHolder itemHolder = (CategorySortInfoRecyclerViewAdapter.CategoryInfoHolder) holder;

        // Row 0 has no model, hence the offset: position 3 shows categorySortInfoList.get(2).
        if (position == 0) {
            itemHolder.categoryFilterItemTv.setText("全部");
        } else {
            itemHolder.categoryFilterItemTv.setText(categorySortInfoList.get(position - 1).value);
        }

        // A row is highlighted when its key is in selectItem, and the all row only when selectItem
        // is empty. The last branch clears the highlight that a recycled holder may carry.
        if (position != 0 && selectItem.contains(categorySortInfoList.get(position - 1).key)) {
            itemHolder.categoryFilterViewHolderLl.setSelected(true);
        } else if (selectItem.size()==0&&position == 0) {
            itemHolder.categoryFilterViewHolderLl.setSelected(true);
        } else {
            itemHolder.categoryFilterViewHolderLl.setSelected(false);

        }


        itemHolder.categoryFilterViewHolderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // The all row clears every key. With isMultipleChoice true, a click replaces the
                // selection with this one key; otherwise it toggles the key. For example,
                // selecting rows 1 and 2 and then clicking row 1 again leaves only row 2's key.
                if (position == 0) {
                    selectItem.clear();
                }else if (isMultipleChoice){
                    selectItem.clear();
                    selectItem.add(categorySortInfoList.get(position - 1).key);
                }
                else if (!selectItem.contains(categorySortInfoList.get(position - 1).key)) {
                    selectItem.add(categorySortInfoList.get(position - 1).key);
                } else {
                    selectItem.remove(categorySortInfoList.get(position - 1).key);
                }

                itemHolder.categoryFilterViewHolderLl.setSelected(true);
                // The full refresh rebinds every row so the highlights match the new selectItem.
                // The listener from setOnItemClickListener is then called and must be set before
                // any click.
                notifyDataSetChanged();
                mOnItemClickListener.onClick(position,selectItem);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is size plus one for the all row, e.g. 4 models give 5 rows; a null list
        // yields zero rows, not even the all row.
        return categorySortInfoList == null ? 0 : categorySortInfoList.size() + 1;
    }

    public void setOnItemClickListener(CategorySortInfoRecyclerViewAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, List<String> selectItem);
    }

    static class CategoryInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_filter_view_holder_ll)
        LinearLayout categoryFilterViewHolderLl;
        @BindView(R.id.category_filter_item_tv)
        TextView categoryFilterItemTv;

        public CategoryInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
