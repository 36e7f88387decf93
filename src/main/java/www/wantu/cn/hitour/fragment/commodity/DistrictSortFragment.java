/*
 * Shows a two-pane filter panel for a district listing. The left list holds filter categories
 * taken from the presenter, and the right list holds the options of the selected category. Working
 * selections live in resultModelList, one CategorySortFiltrate per category in the same order as
 * categorySortInfoList, so one category position indexes both lists. Confirming copies that state
 * into saveResultModelList, reports to the activity how many categories have a selection and asks
 * the presenter to reload. Leaving through the header clears the working state and restores it
 * from the saved copy.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.adapter.commodity.CategorySortInfoRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.commodity.CategorySortTypeRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.commodity.DistrictContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortFiltrate;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfo;
import www.wantu.cn.hitour.model.http.entity.product.CategorySortInfoModel;

public class DistrictSortFragment extends BaseFragment implements DistrictContract.SortView{

    @BindView(R.id.type_rv) RecyclerView typeRv;
    @BindView(R.id.filter_rv) RecyclerView filterRv;

    private CategorySortTypeRecyclerViewAdapter categorySortTypeRecyclerViewAdapter;
    private CategorySortInfoRecyclerViewAdapter categorySortInfoRecyclerViewAdapter;

    private DistrictContract.Presenter  presenter;

    private List<CategorySortInfo> categorySortInfoList; // 区域列表
    private List<CategorySortInfoModel> categorySortInfoModelList; // 区域信息

    String selectType;// 选择的要筛选字段
    boolean isMultipleChoice; // 是多选还是单选
    List<CategorySortFiltrate> resultModelList;  // 结果集
    /**
     * Copy of the selections made at the last confirm, with its own condition lists, so later
     * edits to resultModelList do not change it; restoreInfo copies it back.
     */
    List<CategorySortFiltrate> saveResultModelList;
    /**
     * Passed to the option adapter when it is built; later updates clear and refill this same list
     * object instead of assigning a new one.
     */
    private List<String> selectPageItem;

    int typePosition; // 当前选择的位置

    public static DistrictSortFragment newInstance() {
        DistrictSortFragment fragment = new DistrictSortFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_sort, container, false);
        ButterKnife.bind(this, view);

        // Emptying the working list here makes initView build a fresh, empty selection for each
        // category when the view is recreated.
        if (resultModelList != null) {
            resultModelList.clear();
        }
        if (saveResultModelList != null) {
            saveResultModelList.clear();
        }

        initView();
        return view;
    }

    private void initView() {
        selectPageItem = new ArrayList<>();
        categorySortInfoList = new ArrayList<>();
        // setPresenter must have been called before this runs, because the category list comes
        // from the presenter.
        categorySortInfoList.addAll(presenter.getSortInfo());

        // 返回接收的筛选类型对象
        if (resultModelList == null || resultModelList.size() == 0) {
            // Rebuilt only when empty, so a later call from setSortInfo keeps existing selections;
            // each category gets an entry keyed by its column, with its sort_type and an empty
            // condition list.
            resultModelList = new ArrayList<>();
            for (int i = 0; i < categorySortInfoList.size(); i++) {
                CategorySortFiltrate categorySortInfoModel = new CategorySortFiltrate();
                categorySortInfoModel.type = categorySortInfoList.get(i).column;
                categorySortInfoModel.sort_type = categorySortInfoList.get(i).sort_type;
                categorySortInfoModel.condition = new ArrayList<>();
                resultModelList.add(categorySortInfoModel);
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
                // A sort_type of "1" puts the option adapter in multi-select mode; any other value
                // gives single-select.
                categorySortInfoRecyclerViewAdapter.isMultipleChoice = resultModelList.get(position).sort_type.equals("1");
                // This is the list held by the option adapter, so it is refilled in place before
                // notifying the adapter.
                categorySortInfoModelList.clear();
                categorySortInfoModelList.addAll(changeCategoryInfoList(categorySortInfoList.get(position).options));
                selectPageItem.clear();
                // Shows the selections already stored for the newly chosen category.
                selectPageItem.addAll(resultModelList.get(typePosition).condition);
                categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        // Starts on the first category; this needs at least one category, otherwise get(0) throws
        // IndexOutOfBoundsException.
        typePosition = 0;
        selectPageItem.addAll(resultModelList.get(0).condition);
        isMultipleChoice = resultModelList.get(0).sort_type.equals("1");
        selectType = categorySortInfoList.get(0).column;
        categorySortInfoModelList = new ArrayList<>();
        categorySortInfoModelList.addAll(changeCategoryInfoList(categorySortInfoList.get(0).options));
        filterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        categorySortInfoRecyclerViewAdapter = new CategorySortInfoRecyclerViewAdapter(getActivity(), categorySortInfoModelList, selectPageItem, isMultipleChoice);
        filterRv.setAdapter(categorySortInfoRecyclerViewAdapter);
        categorySortInfoRecyclerViewAdapter.setOnItemClickListener(new CategorySortInfoRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, List<String> ids) {
                // Matches entries by type against the selected column rather than by typePosition,
                // so every entry with that type has its condition list replaced by the adapter's
                // ids.
                for (int i = 0; i < resultModelList.size(); i++) {
                    if (resultModelList.get(i).type.equals(selectType)) {
                        resultModelList.get(i).condition.clear();
                        resultModelList.get(i).condition.addAll(ids);
                    }
                }
            }
        });
    }

    /**
     * Turns an option map into key/value models and skips any entry whose key is the empty string;
     * the result follows the map's iteration order.
     */
    public List<CategorySortInfoModel> changeCategoryInfoList(Map<String, String> option ) {
        List<CategorySortInfoModel> resultModelList = new ArrayList<>();

        for(Map.Entry<String, String> entry : option.entrySet()){
            CategorySortInfoModel categorySortInfoModel = new CategorySortInfoModel();
            if (!entry.getKey().toString().equals("")) {
                categorySortInfoModel.key = entry.getKey().toString();
                categorySortInfoModel.value =  entry.getValue().toString();
                resultModelList.add(categorySortInfoModel);
            }
        }
        return resultModelList;
    }

    @OnClick(R.id.reset_layout)
    public void resetLayout() {
        // Clears the selections of every category, not only the one shown, but leaves
        // saveResultModelList untouched.
        for (int i = 0; i < resultModelList.size(); i++) {
            resultModelList.get(i).condition.clear();
        }
        selectPageItem.clear();
        categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.filter_header_rl)
    public void filterHeaderRl() {
        ((DistrictActivity)getActivity()).onBackPressed();

        // After going back, the working selections are wiped and restoreInfo brings back the last
        // confirmed state; if nothing was confirmed yet, they stay empty.
        for (int i = 0; i < resultModelList.size(); i++) {
            resultModelList.get(i).condition.clear();
        }
        selectPageItem.clear();
        categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
        restoreInfo();
    }

    @OnClick(R.id.search_filter_category_tv)
    public void searchFilterCategoryTv() {
        DistrictActivity districtActivity = (DistrictActivity)getActivity();
        districtActivity.onBackPressed();

        // Created on the first confirm and then cleared, so that it holds exactly one copy per
        // category after the loop.
        if (saveResultModelList == null || saveResultModelList.size() == 0) {
            saveResultModelList = new ArrayList<>();
        }

        saveResultModelList.clear();

        // Counts the categories that have at least one option picked. For example, picks in two
        // categories and none in a third give 2 for setSortAmount.
        int i = 0;
        for (int t = 0; t < resultModelList.size(); t++) {
            if (resultModelList.get(t).condition.size() > 0) {
                i++;
            }
            saveInfo(t);
        }

        districtActivity.setSortAmount(i);
        // Asks the presenter to reload districts using the working selections.
        presenter.getDistrictInfo(resultModelList, 1, -1);
    }

    /**
     * Appends a copy of the entry at position, with a new condition list so the saved state shares
     * no list with the working state; saveResultModelList must already exist.
     */
    public void saveInfo(int position) {
        CategorySortFiltrate categorySortFiltrate = new CategorySortFiltrate();
        categorySortFiltrate.type = resultModelList.get(position).type;
        categorySortFiltrate.sort_type = resultModelList.get(position).sort_type;
        categorySortFiltrate.condition = new ArrayList<>();

        categorySortFiltrate.condition.addAll(resultModelList.get(position).condition);

        saveResultModelList.add(categorySortFiltrate);
    }

    /**
     * Replaces the working entries with fresh copies of the saved ones and reselects the saved
     * options of the current category; it does nothing when nothing has been saved, and
     * typePosition must be within the saved list.
     */
    public void restoreInfo() {
        if (saveResultModelList != null && saveResultModelList.size() != 0) {
            resultModelList.clear();
            for (int i = 0; i < saveResultModelList.size(); i++) {
                CategorySortFiltrate categorySortFiltrate = new CategorySortFiltrate();
                categorySortFiltrate.type = saveResultModelList.get(i).type;
                categorySortFiltrate.sort_type = saveResultModelList.get(i).sort_type;
                categorySortFiltrate.condition = new ArrayList<>();

                categorySortFiltrate.condition.addAll(saveResultModelList.get(i).condition);

                resultModelList.add(categorySortFiltrate);
            }

            selectPageItem.clear();
            selectPageItem.addAll(saveResultModelList.get(typePosition).condition);
            categorySortTypeRecyclerViewAdapter.notifyDataSetChanged();
            categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(DistrictContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSortInfo() {
        initView();
        categorySortTypeRecyclerViewAdapter.notifyDataSetChanged();
        categorySortInfoRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCleanSave() {
        if (resultModelList != null) {
            resultModelList.clear();
        }
        if (saveResultModelList != null) {
            saveResultModelList.clear();
        }
    }
}
