/*
 * Drives a two-pane filter panel: the left list shows filter columns from the presenter, and the
 * right list shows the options of the column picked on the left. Picks are kept per column in
 * resultModelList, one CategorySortFiltrate per column with the chosen strings in its condition
 * list. Confirming copies them into saveResultModelList, reports how many columns have picks to
 * the activity and asks the presenter for page 1 with those filters. Closing through the header
 * puts the last confirmed copy back. initView runs after ButterKnife binds the views and shows
 * columns only if the presenter was set first.
 */
package www.wantu.cn.hitour.fragment.commodity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.CategoryActivity;
import www.wantu.cn.hitour.adapter.commodity.CategorySortInfoRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.commodity.CategorySortTypeRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.commodity.CategoryContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortFiltrate;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfo;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfoModel;

public class CategorySortFragment extends BaseFragment implements CategoryContract.SortView {
    @BindView(R.id.type_rv)
    RecyclerView typeRv;
    @BindView(R.id.filter_rv)
    RecyclerView filterRv;
    private Unbinder unbinder;
    /**
     * Columns with their options, refilled from presenter.getSortInfo() in initView; its indexes
     * match resultModelList when both are built there.
     */
    private List<CategorySortInfo> categorySortInfoList;
    /**
     * Option rows for the column shown on the right; handed to the info adapter and refilled in
     * place when the column changes.
     */
    private List<CategorySortInfoModel> categorySortInfoModelList;
    private CategorySortTypeRecyclerViewAdapter categorySortTypeRecyclerViewAdapter;
    private CategorySortInfoRecyclerViewAdapter categorySortInfoRecyclerViewAdapter;
    /**
     * Chosen strings for the visible column; handed to the info adapter and refilled in place from
     * that column's condition list.
     */
    private List<String> selectPageItem;
    /**
     * Working picks, one entry per column in column order; the info adapter's click handler writes
     * into it.
     */
    List<CategorySortFiltrate> resultModelList;
    /**
     * Copy of resultModelList taken on confirm, with its own condition lists so later edits to the
     * working picks leave it unchanged.
     */
    List<CategorySortFiltrate> saveResultModelList;
    String selectType;
    boolean isMultipleChoice;
    /**
     * Index of the column shown on the right; restoreInfo reads the saved copy at this index.
     */
    int typePosition;
    private CategoryContract.Presenter presenter;

    @OnClick(R.id.reset_layout)
    public void resetLayout() {
        // Clears every column's picks but keeps the entries, so indexes still line up with
        // categorySortInfoList; the saved copy is left as is.
        for (int i = 0; i < resultModelList.size(); i++) {
            resultModelList.get(i).condition.clear();
        }
        selectPageItem.clear();
        categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.filter_header_rl)
    public void filterHeaderRl() {
        ((CategoryActivity) getActivity()).onBackPressed();
        // Discards unconfirmed picks, then restoreInfo puts back the last confirmed copy; if
        // nothing was confirmed yet, all columns simply stay empty.
        for (int i = 0; i < resultModelList.size(); i++) {
            resultModelList.get(i).condition.clear();
        }
        selectPageItem.clear();
        categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
        restoreInfo();
    }

    @OnClick(R.id.search_filter_category_tv)
    public void searchFilterCategoryTv() {
        int count = 0;
        CategoryActivity activity = (CategoryActivity) getActivity();
        activity.onBackPressed();
        // The list is created on first use and cleared, so saveInfo(i) appends in column order and
        // the saved index i belongs to column i.
        if (saveResultModelList == null || saveResultModelList.size() == 0) {
            saveResultModelList = new ArrayList<>();
        }
        saveResultModelList.clear();
        for (int i = 0; i < resultModelList.size(); i++) {
            // count is the number of columns with at least one pick, e.g. picks in two of five
            // columns give setSortAmount(2).
            if (resultModelList.get(i).condition.size() > 0) {
                count++;
            }
            saveInfo(i);
        }
        activity.setSortAmount(count);
        // Asks for page 1 using the working picks themselves, not the copy just saved.
        presenter.getCategoryInfo(1, resultModelList, false);
    }

    public static CategorySortFragment newInstance() {
        return new CategorySortFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_sort, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Emptying both lists makes initView rebuild resultModelList from the presenter's columns,
        // so a recreated view starts with no picks and restoreInfo does nothing until the next
        // confirm.
        if (resultModelList != null) {
            resultModelList.clear();
        }
        if (saveResultModelList != null) {
            saveResultModelList.clear();
        }
        initView();
        return view;
    }

    /**
     * Without a presenter the column list stays empty. The code below reads index 0 of both lists
     * only when there is at least one column; otherwise the panel opens with no options.
     */
    private void initView() {
        selectPageItem = new ArrayList<>();
        categorySortInfoList = new ArrayList<>();
        if (presenter != null) {
            categorySortInfoList.addAll(presenter.getSortInfo());
        }

        // Rebuilt only when empty, so a later call such as the one from setSortInfo keeps existing
        // picks; each column gets its column and sort_type plus a fresh empty condition list.
        if (resultModelList == null || resultModelList.size() == 0) {
            resultModelList = new ArrayList<>();
            for (int i = 0; i < categorySortInfoList.size(); i++) {
                CategorySortFiltrate categorySortFiltrate = new CategorySortFiltrate();
                categorySortFiltrate.type = categorySortInfoList.get(i).column;
                categorySortFiltrate.sort_type = categorySortInfoList.get(i).sort_type;
                categorySortFiltrate.condition = new ArrayList<>();
                resultModelList.add(categorySortFiltrate);
            }
        }
        typeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        categorySortTypeRecyclerViewAdapter = new CategorySortTypeRecyclerViewAdapter(getContext(), categorySortInfoList);
        typeRv.setAdapter(categorySortTypeRecyclerViewAdapter);
        categorySortTypeRecyclerViewAdapter.setOnItemClickListener(new CategorySortTypeRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                typePosition = position;
                selectType = categorySortInfoList.get(position).column;
                // A sort_type of "1" turns multiple choice on for the option list; any other value
                // turns it off.
                categorySortInfoRecyclerViewAdapter.isMultipleChoice = resultModelList.get(position).sort_type.equals("1");
                categorySortInfoModelList.clear();
                categorySortInfoModelList.addAll(changeCategoryInfoList(categorySortInfoList.get(position).options));
                selectPageItem.clear();

                // Loads the stored picks of the newly chosen column so the right list shows them
                // as selected.
                selectPageItem.addAll(resultModelList.get(typePosition).condition);
                categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        // The first column is shown by default; its flag, picks and options must be set before the
        // info adapter below is constructed with them.
        typePosition = 0;
        categorySortInfoModelList = new ArrayList<>();
        if (!resultModelList.isEmpty() && !categorySortInfoList.isEmpty()) {
            selectPageItem.addAll(resultModelList.get(0).condition);
            isMultipleChoice = resultModelList.get(0).sort_type.equals("1");
            selectType = categorySortInfoList.get(0).column;
            categorySortInfoModelList.addAll(changeCategoryInfoList(categorySortInfoList.get(0).options));
        }

        filterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        categorySortInfoRecyclerViewAdapter = new CategorySortInfoRecyclerViewAdapter(getActivity(), categorySortInfoModelList, selectPageItem, isMultipleChoice);
        filterRv.setAdapter(categorySortInfoRecyclerViewAdapter);
        categorySortInfoRecyclerViewAdapter.setOnItemClickListener(new CategorySortInfoRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, List<String> simpleList) {
                // Replaces the picks of the entry whose type equals selectType with the adapter's
                // list; e.g. with column "a" shown, only the entry of type "a" changes. addAll
                // copies the strings, so later changes to simpleList are not mirrored.
                for (int i = 0; i < resultModelList.size(); i++) {
                    if (resultModelList.get(i).type.equals(selectType)) {
                        resultModelList.get(i).condition.clear();
                        resultModelList.get(i).condition.addAll(simpleList);
                    }
                }
            }
        });
    }

    /**
     * Turns an option map into rows in the map's iteration order, copying key and value as strings
     * and skipping any entry whose key is empty.
     */
    public List<CategorySortInfoModel> changeCategoryInfoList(Map<String, String> map) {
        List<CategorySortInfoModel> list = new ArrayList<>();
        for (Map.Entry entry : map.entrySet()) {
            CategorySortInfoModel categorySortInfoModel = new CategorySortInfoModel();
            if (!entry.getKey().toString().equals("")) {
                categorySortInfoModel.key = entry.getKey().toString();
                categorySortInfoModel.value = entry.getValue().toString();
                list.add(categorySortInfoModel);
            }
        }
        return list;
    }

    // Stores a copy of the current filter at the given position so it can be restored later.
    public void saveInfo(int typePosition) {
        // Appends rather than sets, so callers must clear saveResultModelList first and call in
        // index order; the strings go into a new list so the copy shares no list with the working
        // entry.
        CategorySortFiltrate categorySortFiltrate = new CategorySortFiltrate();
        categorySortFiltrate.type = resultModelList.get(typePosition).type;
        categorySortFiltrate.sort_type = resultModelList.get(typePosition).sort_type;
        categorySortFiltrate.condition = new ArrayList<>();
        for (int j = 0; j < resultModelList.get(typePosition).condition.size(); j++) {
            categorySortFiltrate.condition.add(resultModelList.get(typePosition).condition.get(j));
        }
        saveResultModelList.add(categorySortFiltrate);
    }

    /**
     * Rebuilds the working picks from copies of the saved entries, so edits made after this call
     * leave the saved copy intact; returns early when nothing is saved. The right list then shows
     * the saved picks of column typePosition, which must be below the saved size.
     */
    public void restoreInfo() {
        if (saveResultModelList == null || saveResultModelList.size() == 0) {
            return;
        }
        resultModelList.clear();
        for (int i = 0; i < saveResultModelList.size(); i++) {
            CategorySortFiltrate categorySortFiltrate = new CategorySortFiltrate();
            categorySortFiltrate.type = saveResultModelList.get(i).type;
            categorySortFiltrate.sort_type = saveResultModelList.get(i).sort_type;
            categorySortFiltrate.condition = new ArrayList<>();
            for (int j = 0; j < saveResultModelList.get(i).condition.size(); j++) {
                categorySortFiltrate.condition.add(saveResultModelList.get(i).condition.get(j));
            }
            resultModelList.add(categorySortFiltrate);
        }
        selectPageItem.clear();
        selectPageItem.addAll(saveResultModelList.get(typePosition).condition);
        categorySortTypeRecyclerViewAdapter.notifyDataSetChanged();
        categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound view fields are null
        // afterwards.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(CategoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSortInfo(List<CategorySortInfo> categorySortInfoList) {
        // Rereads the columns from the presenter rather than using the list passed in, and
        // rebuilds both adapters; existing picks survive because resultModelList is rebuilt only
        // when empty.
        initView();
        categorySortTypeRecyclerViewAdapter.notifyDataSetChanged();
        categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
    }
}
