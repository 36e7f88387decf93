/*
 * Adapter for the top category tabs: row 0 is "全部" and each later row shows a CategorySorts title,
 * so the list index is the position minus one. target marks the highlighted tab. A click
 * highlights the tab, asks the hosting CategoryActivity to remove its sort fragment, sets the
 * filter on CategoryPresenter, reloads page 1 of category info and then notifies the listener.
 */
package www.wantu.cn.hitour.adapter.commodity;

import android.app.Activity;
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
import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.model.http.entity.product.CategorySorts;
import www.wantu.cn.hitour.presenter.commodity.CategoryPresenter;

public class CategoryTitleRecyclerViewAdapter extends RecyclerView.Adapter<CategoryTitleRecyclerViewAdapter.CategoryTitleItemHolder> {

    private Activity activity;
    private CategoryPresenter categoryPresenter;
    private List<CategorySorts> sortsList;

    /**
     * 控制导航显示
     */
    private int target;

    /**
     * 条目点击事件
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * activity must be a CategoryActivity, because the click handler casts it in order to call
     * removeSortFragment.
     */
    public CategoryTitleRecyclerViewAdapter(Activity activity, List<CategorySorts> sortsList,  CategoryPresenter categoryPresenter) {
        this.activity = activity;
        this.sortsList = sortsList;

        this.categoryPresenter = categoryPresenter;
        // Starts at 0, the all tab, so that tab is highlighted before any click.
        target = 0;
    }

    @Override
    public CategoryTitleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_title_item, parent, false);
        return new CategoryTitleItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryTitleItemHolder holder, final int position) {

        // The selected tab gets red text and a visible underline, and the others get gray text
        // with the line gone, so recycled holders are reset either way.
        if (target == position) {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.districtName.setTextColor(activity.getResources().getColor(R.color.my_text_red));
        } else {
            holder.bottomLine.setVisibility(View.GONE);
            holder.districtName.setTextColor(activity.getResources().getColor(R.color.gray));
        }
        if (position == 0) {
            holder.districtName.setText("全部");
        } else {
            holder.districtName.setText(sortsList.get(position-1).title);
        }


        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                target = position;
                notifyDataSetChanged();

                ((CategoryActivity) activity).removeSortFragment();
                // The column always comes from the first list entry, even for the all tab, so
                // every tab filters the same column by a different value.
                String topColumn = sortsList.get(0).column;
                // The all tab passes value 0 and index 0, while tab 2 passes
                // sortsList.get(1).value and index 2. Both branches then request page 1 with a
                // null second argument and false.
                if (position<1) {
                    categoryPresenter.setDepAreaId(topColumn,0,0);
                    categoryPresenter.getCategoryInfo(1, null, false);
                } else {
                    categoryPresenter.setDepAreaId(topColumn,sortsList.get(position-1).value, position);
                    categoryPresenter.getCategoryInfo(1, null, false);
                }
                mOnItemClickListener.onClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the all tab never appears alone and the click
        // handler's sortsList.get(0) always has an entry. Otherwise the count is size plus one,
        // e.g. three sorts give four tabs.
        return sortsList==null||sortsList.size()==0?0:sortsList.size()+1;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }

    static class CategoryTitleItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_layout)
        LinearLayout titleLayout;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.district_name)
        TextView districtName;

        CategoryTitleItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
