/*
 * Lets the user pick a departure or arrival city or airport, and returns the choice to the calling
 * activity as a result. The presenter supplies two prepared city lists with their index arrays
 * through setCityListData, and search matches through displaySearchResult. The fragment sends
 * typed text and chosen airports back to the presenter. Whether the search box is empty decides
 * which panel shows: the tabbed domestic/international city list or the search results. Views are
 * bound in onCreateView and released in onDestroyView, and the presenter is subscribed in onResume
 * and unsubscribed in onPause.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.filight.FlightCityListRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.filight.SearchAirportsResultRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.flight.SelectAirportContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.view.IndexView;
import www.wantu.cn.hitour.model.http.entity.flight.Airport;

/**
 * SelectAirport主页面
 */
public class SelectAirportFragment extends BaseFragment implements SelectAirportContract.View {
	/**
	 * Result code sent when a row of the browsing city list is chosen; that intent always carries
	 * isCity true.
	 */
	public static int RESULT_CODE_SELECT_CITY = 100;
	/**
	 * Result code sent when a search result row is chosen; isCity then comes from the airport
	 * itself.
	 */
	public static int RESULT_CODE_SELECT_AIRPORT = 101;
	@BindView(R.id.select_airport_title)
	TextView selectAirportTitle;
	@BindView(R.id.search_airport_tv)
	EditText searchAirportTv;
	@BindView(R.id.delete_search_text_iv)
	ImageView deleteSearchTextIv;
	@BindView(R.id.city_list_rv)
	RecyclerView cityListRv;
	@BindView(R.id.city_list_index_view)
	IndexView cityListIndexView;
	@BindView(R.id.select_city_rl)
	RelativeLayout selectCityRl;
	@BindView(R.id.airport_list_rv)
	RecyclerView airportListRv;
	@BindView(R.id.select_airport_ll)
	LinearLayout selectAirportLl;
	@BindView(R.id.flight_layout)
	LinearLayout flightLayout;
	@BindView(R.id.header_back_icon_iv)
	ImageView headerBackIconIv;
	@BindView(R.id.header_back_icon_rl)
	RelativeLayout headerBackIconRl;
	@BindView(R.id.domestic_international_tabLayout)
	TabLayout domesticInternationalTabLayout;
	@BindView(R.id.title_ll)
	LinearLayout titleLl;
	@BindView(R.id.domestic_international_tabLayout_rl)
	RelativeLayout domesticInternationalTabLayoutRl;
	/**
	 * Chooses which prepared list changeCityList shows; tab position 0 sets it true and any other
	 * tab sets it false.
	 */
	private boolean isDomestic = true;

	/**
	 * Per-tab rows as supplied by the presenter, typed Object so rows of different kinds can share
	 * one list.
	 */
	private ArrayList<Object> domesticListData = new ArrayList<>();
	private ArrayList<Object> foreignListData = new ArrayList<>();
	/**
	 * Rows shown by the city adapter: the marker string "select_city_or_country" at position 0,
	 * then the current tab's rows; refilled in place, never reassigned.
	 */
	private ArrayList<Object> listData = new ArrayList<>();
	private ArrayList<Airport> searchResultListData = new ArrayList<>();
	/**
	 * Letters for the side IndexView per tab; currentIndexData mirrors whichever array
	 * changeCityList last installed.
	 */
	private String[] domesticIndexData;
	private String[] foreignIndexData;
	private String[] currentIndexData;

	private LinearLayoutManager flightCityListLinearLayoutManager;
	private FlightCityListRecyclerViewAdapter flightCityListRecyclerViewAdapter;
	private LinearLayoutManager searchAirportsLinearLayoutManager;
	private SearchAirportsResultRecyclerViewAdapter
			searchAirportsResultRecyclerViewAdapter;
	/**
	 * Pixel distance the tab strip may slide upward before it stays pinned.
	 */
	private int tabRvH;
	private Unbinder unbinder;

	public SelectAirportFragment() {
	}

	public static SelectAirportFragment newInstance() {
		return new SelectAirportFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_flight_select_airport_layout,
				container, false);
		// Binding must come before initView and initEvent, which use the bound views; the Unbinder
		// is released in onDestroyView.
		unbinder = ButterKnife.bind(this, root);
		// Marker row at position 0, present even before city data arrives; the scroll listener
		// makes the tab strip follow this row.
		listData.add("select_city_or_country");
		initView();
		initEvent();
		return root;
	}

	private void initEvent() {
		headerBackIconRl.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				getActivity().finish();
			}
		});
		//搜索框输入框，监听相关事件
		//点击键盘搜索
		searchAirportTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returns true for the enter key and for IME actions with no key event (event
				// null), marking them handled; searching itself is driven by text changes.
				return event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
			}
		});
		//切换搜索框内容
		searchAirportTv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the whole current text rather than s; every edit, including clearing
				// through the delete icon, passes through here.
				String searchWords = searchAirportTv.getText().toString();
				//根据搜索框的有无内容的状态改变相关试图View
				if (searchWords.equals("")) {
					if (selectCityRl.getVisibility() != View.VISIBLE) {
						selectCityRl.setVisibility(View.VISIBLE);
					}
					if (selectAirportLl.getVisibility() != View.GONE) {
						selectAirportLl.setVisibility(View.GONE);
					}
					if (deleteSearchTextIv.getVisibility() != View.GONE) {
						deleteSearchTextIv.setVisibility(View.GONE);
					}
				} else {
					if (selectAirportLl.getVisibility() != View.VISIBLE) {
						selectAirportLl.setVisibility(View.VISIBLE);
					}
					if (selectCityRl.getVisibility() != View.GONE) {
						selectCityRl.setVisibility(View.GONE);
					}
					if (deleteSearchTextIv.getVisibility() != View.VISIBLE) {
						deleteSearchTextIv.setVisibility(View.VISIBLE);
					}
					// Each non-empty change asks the presenter for matches, so typing three
					// letters issues three requests; results come back through
					// displaySearchResult.
					presenter.getAirportsBySearchWords(searchWords);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		deleteSearchTextIv.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Clearing the text fires onTextChanged with an empty string, which switches back
				// to the city panel and hides this icon.
				searchAirportTv.setText("");
			}
		});
		//切换国内和国际机场界面
		domesticInternationalTabLayout.addOnTabSelectedListener(
				new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						// Position 0 is the domestic tab. The rebuilt list then fades in from
						// transparent over 300 ms.
						isDomestic = tab.getPosition() == 0;
						changeCityList();
						cityListRv.setAlpha(0);
						cityListRv.animate().alpha(1.0f).setDuration(300).start();
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {

					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {

					}
				}
		);
	}

	/**
	 * 切换国内和国际机场界面
	 */
	private void changeCityList() {
		// Both branches rebuild listData the same way: clear it, re-add the marker, append the
		// tab's rows, notify the adapter, jump to the top and swap the side index.
		if (isDomestic) {
			listData.clear();
			listData.add("select_city_or_country");
			listData.addAll(domesticListData);
			flightCityListRecyclerViewAdapter.notifyDataSetChanged();
			cityListMoveToPosition(0);
			cityListIndexView.setIndexList(domesticIndexData);
			currentIndexData = domesticIndexData;
		} else {
			listData.clear();
			listData.add("select_city_or_country");
			listData.addAll(foreignListData);
			flightCityListRecyclerViewAdapter.notifyDataSetChanged();
			cityListMoveToPosition(0);
			cityListIndexView.setIndexList(foreignIndexData);
			currentIndexData = foreignIndexData;
		}
		// Touching a letter scrolls to the first element of listData equal to that string. For
		// example, with [marker, "A", airport, "B"] touching B scrolls to position 3. A letter not
		// present as an element leaves the list where it is.
		cityListIndexView.setmOnTouchListener(new IndexView.OnTouchListener() {
			@Override
			public void onTouch(String c) {
				if (listData.indexOf(c) >= 0) {
					cityListMoveToPosition(listData.indexOf(c));
				}
			}
		});
	}

	private void initView() {
		//设置布局样式---根据入口设置布局样式
		Intent intent = getActivity().getIntent();
		// Defaults to departure when the extra is absent; only an explicit false shows the
		// destination title.
		if (intent.getBooleanExtra("is_dep", true)) {
			selectAirportTitle.setText(R.string.select_airport_where_do_you_leave);
		} else {
			selectAirportTitle.setText(R.string.select_airport_where_are_you_going);
		}
		//设置机场列表布局管理
		flightCityListLinearLayoutManager = new LinearLayoutManager(getActivity());
		cityListRv.setLayoutManager(flightCityListLinearLayoutManager);
		//设置机场列表适配器
		flightCityListRecyclerViewAdapter = new FlightCityListRecyclerViewAdapter(
				listData, getActivity());
		flightCityListRecyclerViewAdapter.setOnItemClickListener(
				new FlightCityListRecyclerViewAdapter.OnItemClickListener() {
					@Override
					public void onClick(Airport airport) {
						// Marks the airport as history stamped with the current time in
						// milliseconds, and has the presenter save it. The activity then finishes
						// with the airport's IATA code and isCity true.
						airport.setIs_history(true);
						airport.setHistory_time(new Date().getTime());
						presenter.saveHistoryCity(airport);
						Intent intent = new Intent();
						intent.putExtra("airportIataCode", airport.getAirport_iata_code());
						intent.putExtra("isCity", true);
						getActivity().setResult(RESULT_CODE_SELECT_CITY, intent);
						getActivity().finish();
					}
				}
		);
		// 38dp converted to pixels: the furthest the tab strip may move above its resting place.
		tabRvH = DensityUtil.dp2px(getActivity(), 38);//设置tabConsole相对位移
		cityListRv.setAdapter(flightCityListRecyclerViewAdapter);
		cityListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// While row 0 is visible the tab strip follows its y, clamped at -tabRvH; once row
				// 0 scrolls off, the strip stays at -tabRvH. With tabRvH 76, a row-0 y of -30 puts
				// the strip at -30, and -100 pins it at -76.
				int topChildPosition =
						flightCityListLinearLayoutManager.findFirstVisibleItemPosition();
				int changeMoveDistance = titleLl.getHeight();
				if (topChildPosition == 0) {
					float y = flightCityListLinearLayoutManager.
							findViewByPosition(0).getY();
					if (y > -tabRvH) {
						domesticInternationalTabLayoutRl.setY(y);
					} else {
						domesticInternationalTabLayoutRl.setY(-tabRvH);
					}
				} else {
					domesticInternationalTabLayoutRl.setY(-tabRvH);
				}

			}
		});
		//设置机场列表布局管理
		searchAirportsLinearLayoutManager = new LinearLayoutManager(getActivity());
		airportListRv.setLayoutManager(searchAirportsLinearLayoutManager);
		searchAirportsResultRecyclerViewAdapter
				= new SearchAirportsResultRecyclerViewAdapter(searchResultListData);
		airportListRv.setAdapter(searchAirportsResultRecyclerViewAdapter);
		searchAirportsResultRecyclerViewAdapter.setOnItemClickListener(
				new SearchAirportsResultRecyclerViewAdapter.OnItemClickListener() {
					@Override
					public void onClick(Airport airport) {
						// Same history bookkeeping as the city list, but isCity follows the chosen
						// airport and the result code is RESULT_CODE_SELECT_AIRPORT.
						airport.setIs_history(true);
						airport.setHistory_time(new Date().getTime());
						presenter.saveHistoryCity(airport);
						Intent intent = new Intent();
						intent.putExtra("airportIataCode", airport.getAirport_iata_code());
						intent.putExtra("isCity", airport.is_city());
						getActivity().setResult(RESULT_CODE_SELECT_AIRPORT, intent);
						getActivity().finish();
					}
				}
		);
	}

	private SelectAirportContract.Presenter presenter;

	@Override
	public void setPresenter(SelectAirportContract.Presenter presenter) {
		this.presenter = presenter;
	}


	@Override
	public void onResume() {
		super.onResume();
		// With no presenter set through setPresenter, the activity is passed to
		// ActivityUtils.restartAfterRecycle instead of subscribing.
		if (presenter != null) {
			presenter.subscribe();
		} else {
			ActivityUtils.restartAfterRecycle(getActivity());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (presenter != null) {
			presenter.unSubscribe();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound view fields; onCreateView binds a fresh hierarchy if the view is created
		// again.
		unbinder.unbind();
	}

	@Override
	public void setCityListData(ArrayList<Object> domesticListData,
								ArrayList<Object> foreignListData,
								String[] domesticIndexData,
								String[] foreignIndexData) {
		// Keeps the presenter's lists by reference and redraws for whichever tab is currently
		// selected.
		this.domesticListData = domesticListData;
		this.foreignListData = foreignListData;
		this.domesticIndexData = domesticIndexData;
		this.foreignIndexData = foreignIndexData;
		changeCityList();
	}

	@Override
	public void displaySearchResult(List<Airport> airportList) {
		// Refills the list given to the search adapter instead of replacing it; an empty
		// airportList leaves the results panel empty.
		searchResultListData.clear();
		searchResultListData.addAll(airportList);
		searchAirportsResultRecyclerViewAdapter.notifyDataSetChanged();
	}

	public void cityListMoveToPosition(int index) {
		// Offset 0 puts the target row flush with the top of the list, rather than merely
		// scrolling it into view.
		flightCityListLinearLayoutManager.scrollToPositionWithOffset(index, 0);
	}
}
