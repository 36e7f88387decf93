/*
 * Shows products in a two-column grid built over one ProductsInfo list that this fragment owns and
 * hands to the adapter. The presenter comes in through setPresenter and is passed to the adapter
 * when the view is built. It subscribes in onResume and unsubscribes in onPause. Data arrives
 * through setDataInfo, which replaces the list contents, or setMore, which appends to them.
 */
package www.wantu.cn.hitour.fragment.commodity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.commodity.CategoryContentRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.commodity.CategoryContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.product.ProductsInfo;

/**
 * Desc:商品分类
 */

public class CategoryFragment extends BaseFragment implements CategoryContract.View {

    @BindView(R.id.category_content_recycler_view)
    RecyclerView categoryContentRecyclerView;

    //定义Presenter对象
    private CategoryContract.Presenter presenter;
    CategoryContentRecyclerViewAdapter adapter;
    /**
     * Created once in initView and afterwards only cleared and refilled, never replaced, so the
     * reference given to the adapter stays the one being changed.
     */
    private List<ProductsInfo> productsInfoList;

    //用于解绑
    private Unbinder unbinder;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding has to come before initView, which reads categoryContentRecyclerView. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        productsInfoList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // With 2 spans, two consecutive items of view type 2 sit side by side, while an item of
        // any other type takes both spans and fills its row alone.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 2 takes one column, every other type spans the full row
                if (categoryContentRecyclerView.getAdapter().getItemViewType(position) == 2) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        categoryContentRecyclerView.setLayoutManager(manager);
        // Passes the presenter field as it stands at the moment the view is created.
        adapter = new CategoryContentRecyclerViewAdapter(getActivity(), productsInfoList, presenter);
        categoryContentRecyclerView.setAdapter(adapter);
        categoryContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void setPresenter(CategoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDataInfo(List<ProductsInfo> productsInfoListData) {
        // Calls setEmptyPage on the adapter first, then swaps the contents in place, since clear
        // and addAll keep the same list object. An empty input leaves the grid with no products.
        adapter.setEmptyPage();
        productsInfoList.clear();
        productsInfoList.addAll(productsInfoListData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMore(List<ProductsInfo> productsInfoListData) {
        // Appends to the current entries without clearing, so 10 shown plus 10 more gives 20.
        // adapter.moreLoaded runs before the full refresh.
        productsInfoList.addAll(productsInfoListData);
        adapter.moreLoaded();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no presenter set, the fragment cannot subscribe, so it calls
        // ActivityUtils.restartAfterRecycle on its activity instead.
        if (presenter != null) {
            presenter.subscribe();
        }else {
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the subscribe in onResume, so each resume and pause pair subscribes once and
        // unsubscribes once when a presenter is set.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, because the view they point to
        // is gone after this.
        unbinder.unbind();
    }

    /**
     * Smoothly scrolls the grid back to its first item. It uses the bound RecyclerView, so it
     * needs the view to exist.
     */
    public void setListPosition() {
        categoryContentRecyclerView.smoothScrollToPosition(0);
    }
}
