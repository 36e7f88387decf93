/*
 * Shows the home destination screen: a list of areas, a grid of the selected area's destinations,
 * and a live keyword search that replaces both while text is present. The presenter is injected
 * through setPresenter and pushes data back through showNavArea, showDestinationNav and
 * searchResult, which refill lists the adapters were built on. Area taps ask the presenter for
 * that area's destinations, and each keystroke asks it for search results. Taps on a result or
 * destination open DistrictActivity with a "cityId" extra. Scrolls and background taps hide the
 * keyboard through the host, which must be a HomeActivity.
 */
package www.wantu.cn.hitour.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.commodity.DistrictActivity;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.adapter.home.NavAreaRvAdapter;
import www.wantu.cn.hitour.adapter.home.NavsRvAdapter;
import www.wantu.cn.hitour.adapter.home.SearchDestinationResultRvAdapter;
import www.wantu.cn.hitour.contract.home.HomeContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.model.http.entity.home.Destination;
import www.wantu.cn.hitour.model.http.entity.home.NavArea;
import www.wantu.cn.hitour.model.http.entity.home.NavDestination;
import www.wantu.cn.hitour.model.http.entity.home.NavHotDestination;

public class HomeDestinationFragment extends BaseFragment implements HomeContract.DestinationView {

    /**
     * Set only through setPresenter; while it is null, onResume restarts through ActivityUtils
     * instead of subscribing.
     */
    private HomeContract.DestinationPresenter presenter;

    private Unbinder unbinder;

    @BindView(R.id.destination_search_et)
    EditText destinationSearchEt;

    @BindView(R.id.search_result_rv)
    RecyclerView searchResultRv;

    @BindView(R.id.nav_area_rv)
    RecyclerView navAreaRv;

    @BindView(R.id.nav_destination_rv)
    RecyclerView navDestinationRv;

    @BindView(R.id.nav_ll)
    LinearLayout navLl;

    @BindView(R.id.delete_search_text_iv)
    ImageView deleteSearchTextIv;

    @BindView(R.id.parent_ll)
    LinearLayout parentLl;

    /**
     * These three lists are created once in initView and then only cleared and refilled, so the
     * list objects handed to the adapters stay the ones being updated; the presenter callbacks
     * need onCreateView to have run first.
     */
    private ArrayList<Destination> searchResultListData;

    private ArrayList<NavArea> navAreaListData;

    /**
     * Holds mixed item types (NavDestination and NavHotDestination among them), so NavsRvAdapter
     * reports which kind was tapped through separate callbacks.
     */
    private ArrayList<Object> navListData;

    private SearchDestinationResultRvAdapter destinationResultRvAdapter;

    private NavAreaRvAdapter navAreaRvAdapter;

    private NavsRvAdapter navsRvAdapter;

    public static HomeDestinationFragment newInstance() {
        return new HomeDestinationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_destination, container, false);
        // Kept so onDestroyView can release the bound views; the binder fills every @BindView
        // field before initView uses them.
        unbinder = ButterKnife.bind(this, view);

        // initView must run before initEvent, because initEvent registers listeners on the
        // adapters that initView creates.
        initView();
        initEvent();

        return view;
    }

    private void initView() {
        searchResultListData = new ArrayList<>();
        navAreaListData = new ArrayList<>();
        navListData = new ArrayList<>();

        destinationResultRvAdapter = new SearchDestinationResultRvAdapter(getActivity(), searchResultListData);
        navAreaRvAdapter = new NavAreaRvAdapter(navAreaListData);
        navsRvAdapter = new NavsRvAdapter(getActivity(), navListData);

        searchResultRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchResultRv.setAdapter(destinationResultRvAdapter);

        navAreaRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        navAreaRv.setAdapter(navAreaRvAdapter);

        // Six-column grid for the selected area's destinations.
        navDestinationRv.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        navDestinationRv.setAdapter(navsRvAdapter);
    }

    private void initEvent() {
        // Tapping the empty background dismisses the keyboard; the cast throws if the host is not
        // a HomeActivity.
        parentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((HomeActivity)getActivity()).hideSoftKeyboard();
            }
        });
        deleteSearchTextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing the text fires the TextWatcher below, which hides the results and shows
                // the area navigation again.
                destinationSearchEt.setText("");
            }
        });
        destinationResultRvAdapter.setOnItemClickListener(new SearchDestinationResultRvAdapter.OnItemClickListener() {
            @Override
            public void onClick(Destination destination) {
                // Clearing first makes the watcher restore the navigation panel, so that panel is
                // what shows on return from DistrictActivity.
                destinationSearchEt.setText("");
                Intent intent = new Intent();
                intent.putExtra("cityId", destination.city_code);
                intent.setClass(getActivity(), DistrictActivity.class);
                getActivity().startActivity(intent);
            }
        });
        navAreaRvAdapter.setOnItemClickListener(new NavAreaRvAdapter.OnItemClickListener() {
            @Override
            public void onClick(NavArea area) {
                // Single selection: tapping the selected area does nothing but hide the keyboard.
                // Otherwise every flag is cleared, the tapped one is set, and its destinations are
                // requested. The reply arrives in showDestinationNav.
                if (!area.selected) {
                    for (NavArea navArea : navAreaListData) {
                        navArea.selected = false;
                    }
                    area.selected = true;
                    navAreaRvAdapter.notifyDataSetChanged();
                    presenter.initNavsData(area);
                }
                ((HomeActivity)getActivity()).hideSoftKeyboard();
            }
        });
        // Any scroll state change, including the start of a drag, hides the keyboard.
        navAreaRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((HomeActivity)getActivity()).hideSoftKeyboard();
            }
        });
        navsRvAdapter.setOnItemClickListener(new NavsRvAdapter.OnItemClickListener() {
            @Override
            public void onClickNav(NavDestination destination) {
                Intent intent = new Intent();
                intent.putExtra("cityId", destination.code);
                intent.setClass(getActivity(), DistrictActivity.class);
                getActivity().startActivity(intent);
            }

            @Override
            public void onClickHot(NavHotDestination destination) {
                Intent intent = new Intent();
                intent.putExtra("cityId", destination.code);
                intent.setClass(getActivity(), DistrictActivity.class);
                getActivity().startActivity(intent);
            }
        });
        navDestinationRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((HomeActivity)getActivity()).hideSoftKeyboard();
            }
        });
        // Returning true marks the action as handled, so the editor's default handling is skipped.
        // The event is null for IME actions and ENTER for hardware keys. Searching itself is
        // driven by the watcher, not by this listener.
        destinationSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        destinationSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so the keyword is always the
                // full current text.
                String searchKeyword = destinationSearchEt.getText().toString();
                // Empty text shows the navigation panel and hides the results and the clear
                // button; any other text does the reverse. The visibility checks only avoid
                // redundant setVisibility calls.
                if (TextUtils.isEmpty(searchKeyword)) {
                    if (navLl.getVisibility() != View.VISIBLE) {
                        navLl.setVisibility(View.VISIBLE);
                    }
                    if (searchResultRv.getVisibility() != View.GONE) {
                        searchResultRv.setVisibility(View.GONE);
                    }
                    if (deleteSearchTextIv.getVisibility() != View.GONE) {
                        deleteSearchTextIv.setVisibility(View.GONE);
                    }
                }else {
                    if (searchResultRv.getVisibility() != View.VISIBLE) {
                        searchResultRv.setVisibility(View.VISIBLE);
                    }
                    if (navLl.getVisibility() != View.GONE) {
                        navLl.setVisibility(View.GONE);
                    }
                    if (deleteSearchTextIv.getVisibility() != View.VISIBLE) {
                        deleteSearchTextIv.setVisibility(View.VISIBLE);
                    }
                    // A search is requested on every change to non-empty text. For example, typing
                    // "ab" requests "a" and then "ab", and the results come back through
                    // searchResult.
                    presenter.getSearchResult(searchKeyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscription follows the visible lifecycle: it starts here and stops in onPause.
        if (null != presenter) {
            presenter.subscribe();
        }else{
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; listeners set in initEvent that still fire afterwards would
        // see null views.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(HomeContract.DestinationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNavArea(List<NavArea> navAreaData) {
        // Replaces the area list in place and redraws all rows.
        navAreaListData.clear();
        navAreaListData.addAll(navAreaData);
        navAreaRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDestinationNav(List<Object> navsData) {
        navListData.clear();
        navListData.addAll(navsData);
        navsRvAdapter.notifyDataSetChanged();
        // Scrolls back to the top so a newly selected area's destinations start from the first
        // item.
        navDestinationRv.smoothScrollToPosition(0);
    }

    @Override
    public void searchResult(List<Destination> destinationList) {
        // Replaces the results wholesale; an empty list leaves the results view visible but empty.
        searchResultListData.clear();
        searchResultListData.addAll(destinationList);
        destinationResultRvAdapter.notifyDataSetChanged();
    }

}
