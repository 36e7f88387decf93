/*
 * Runs the search screen. On start it reads the saved history, a string of "~"-terminated
 * keywords, into searchList and shows each one as a tappable tag. Pressing Enter or tapping a tag
 * saves a reordered history and calls search. search fetches results off the main thread and hands
 * them to setDate. setDate fills a horizontal tab list (an overall tab, then one tab per group)
 * and a vertical content list. A tab tap calls changeList, which rebuilds the content from the
 * data setDate stored, so no tab can be tapped before a search succeeds. An onNewIntent carrying
 * isReorder resets the screen and runs init and initEvent again.
 */
package www.wantu.cn.hitour.activity.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.search.SearchContextRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.search.SearchTitleRecyclerViewAdapter;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.library.view.TagFlowLayout;
import www.wantu.cn.hitour.model.http.entity.search.SearchGroups;
import www.wantu.cn.hitour.model.http.entity.search.SearchModel;
import www.wantu.cn.hitour.model.http.entity.search.SearchProducts;
import www.wantu.cn.hitour.model.http.entity.search.SearchResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.header_search_et)
    EditText headerSearchEt;
    @BindView(R.id.search_history_ll)
    TagFlowLayout searchHistoryLl;
    @BindView(R.id.clear_search_iv)
    ImageView clearSearchIv;
    @BindView(R.id.navigation_rv)
    RecyclerView navigationRv;
    @BindView(R.id.search_rv)
    RecyclerView contentRv;
    @BindView(R.id.history_cl)
    ConstraintLayout historyCl;
    @BindView(R.id.error_ll)
    LinearLayout errorLl;
    @BindView(R.id.error_msg_tv)
    TextView errorMsgTv;
    public LoadingFragment loadingFragment;
    private SearchTitleRecyclerViewAdapter navigationAdapter;
    /**
     * Index 0 always holds the overall tab; any index p above 0 names searchGroupsList entry p-1,
     * which changeList relies on.
     */
    private List<String> navigationList;
    LinearLayoutManager navigationManager;
    LinearLayoutManager contentManager;
    private SearchContextRecyclerViewAdapter contentAdapter;
    /**
     * Holds mixed entries: the optional dest object, the marker strings "searchCategoryTitle" and
     * "searchCategoryWantu", and SearchProducts items. The adapter learns of each rebuild only
     * through notifyDataSetChanged.
     */
    private List<Object> contentList;
    private CompositeSubscription subscriptions;
    /**
     * In-memory history, newest first. It can hold repeats, because each search prepends the
     * keyword without removing its older copy; only the saved string is deduplicated.
     */
    private List<String> searchList;
    /**
     * The last successful response. changeList uses it to rebuild the overall tab.
     */
    private SearchModel compositeModel;
    private List<SearchGroups> searchGroupsList;
    private List<SearchProducts> searchProductsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ActivityUtils.addStatusViewWithColor(SearchActivity.this, this.getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);
        init();
        initEvent();
    }

    private void init() {
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        //初始化一些组件
        subscriptions = new CompositeSubscription();
        // 获取搜索历史记录
        searchList = new ArrayList<>();
        searchList.clear();
        String des = PreferencesHelper.getInstance().getSearchHistory();
        // Takes each "~"-terminated piece as one entry, so "a~b~" yields a and b. The loop stops
        // once no "~" is left, or when one sits at index 0 (an empty piece). Any text after the
        // last "~", and everything after an empty piece, is never loaded.
        while (des != null && !des.equals("") && des.indexOf("~") > 0) {
            String one = des.substring(0, des.indexOf("~"));
            des = des.substring(des.indexOf("~") + 1, des.length());
            searchList.add(one);
        }
        if (searchList.size() > 0) {
            // Clears old tags so a rerun of init from onNewIntent does not show each entry twice.
            searchHistoryLl.removeAllViews();
            for (int i = 0; i < searchList.size(); i++) {
                TextView tv = new TextView(this);
                tv.setText(searchList.get(i));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tv.setBackgroundResource(R.drawable.gary_bg_radius_4dp);
                tv.setTextColor(ContextCompat.getColor(this, R.color.gray_6));
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                searchHistoryLl.addView(tv);
                // The listener needs a final copy of this tag's keyword.
                final String keyWord = searchList.get(i);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        headerSearchEt.setText(keyWord);
                        // Builds the saved string: the tapped word first, then at most 7 other
                        // distinct entries in searchList order, 8 in all. With searchList [b, a,
                        // c, b], tapping a saves "a~b~c~".
                        StringBuilder history = new StringBuilder();
                        List<String> keyList = new ArrayList<>();
                        int count = 0;
                        keyList.add(keyWord);
                        // The field was just set to keyWord, so this appends the tapped word
                        // itself.
                        history.append(headerSearchEt.getText() + "~");
                        for (int i = 0; i < searchList.size() && count < 7; i++) {
                            if (!keyList.contains(searchList.get(i))) {
                                keyList.add(searchList.get(i));
                                history.append(searchList.get(i) + "~");
                                count++;
                            }
                        }
                        // Prepended so the next save lists it first; the older copy stays in
                        // memory but the keyList check skips it.
                        searchList.add(0, keyWord);
                        PreferencesHelper.getInstance().saveSearchHistory(history.toString());
                        //请求数据
                        search(keyWord);
                        hideKeyBoard();
                    }
                });
                tv.setPadding(DensityUtil.dp2px(this, 15), DensityUtil.dp2px(this, 9), DensityUtil.dp2px(this, 15), DensityUtil.dp2px(this, 9));
                ((ViewGroup.MarginLayoutParams) tv.getLayoutParams()).setMargins(0, DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 15), 0);
            }
        } else {
            // With no history, the whole history panel is hidden.
            historyCl.setVisibility(View.GONE);
        }
        //初始化导航list
        navigationList = new ArrayList<>();
        navigationManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        navigationRv.setLayoutManager(navigationManager);
        navigationAdapter = new SearchTitleRecyclerViewAdapter(this, navigationList);
        navigationRv.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new SearchTitleRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //点击一个选项
                changeList(position);
                hideKeyBoard();
                // Scrolls the tapped tab to the left edge of the strip.
                navigationManager.scrollToPositionWithOffset(position, 0);
            }
        });
        //初始化内容list
        contentList = new ArrayList<>();
        contentManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        contentRv.setLayoutManager(contentManager);
        contentAdapter = new SearchContextRecyclerViewAdapter(this, contentList);
        contentRv.setAdapter(contentAdapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on every scroll state change, so starting a drag closes the keyboard.
                hideKeyBoard();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token works whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initEvent() {
        headerSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key code is checked. Returning false below lets the EditText handle the
                // key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input only shows a toast; no history is saved and no request is made.
                    if (headerSearchEt.getText().toString().equals("")) {
                        //提示请输入关键词
                        Toast toast = Toast.makeText(getApplicationContext(), "请输入关键词", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        // 点击了搜索按钮
                        // 将输入的数据加入到历史记录中去，但是最多只存8条
                        StringBuilder history = new StringBuilder();
                        List<String> keyList = new ArrayList<>();
                        int count = 0;
                        // Same rebuild as the tag tap: the typed text first, then up to 7 distinct
                        // older entries.
                        keyList.add(headerSearchEt.getText().toString());
                        history.append(headerSearchEt.getText() + "~");
                        for (int i = 0; i < searchList.size() && count < 7; i++) {
                            if (!keyList.contains(searchList.get(i))) {
                                keyList.add(searchList.get(i));
                                history.append(searchList.get(i) + "~");
                                count++;
                            }
                        }
                        searchList.add(0, headerSearchEt.getText().toString());
                        PreferencesHelper.getInstance().saveSearchHistory(history.toString());
                        //请求数据
                        search(headerSearchEt.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    // 搜索
    private void search(final String keyWord) {
        // The overlay is hidden only in onNext. After an error it stays in its failed state until
        // a reload succeeds.
        loadingFragment.showMe();
        Subscription subscription = ApiClient.homeService
                .getSearch(keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.showFailed();
                        // Each failure replaces the reload listener with one that retries this
                        // same keyword.
                        loadingFragment.reloadTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                search(keyWord);
                            }
                        });
                    }

                    @Override
                    public void onNext(SearchResponse searchResponse) {
                        // Only code 200 counts as success. Any other code hides the history and
                        // both lists and shows the server's msg in the error panel.
                        if (searchResponse.code == 200) {
                            // 筛选一下,将价格为99999的去除
                            setDate(searchResponse.data);
                        } else {
                            historyCl.setVisibility(View.GONE);
                            contentRv.setVisibility(View.GONE);
                            navigationRv.setVisibility(View.GONE);
                            errorLl.setVisibility(View.VISIBLE);
                            errorMsgTv.setText(searchResponse.msg);
                        }
                        loadingFragment.hideMe();
                    }
                });
        // Tracked so onDestroy can unsubscribe pending requests.
        subscriptions.add(subscription);
    }

    // 组装数据
    private void setDate(SearchModel br) {
        // Kept so that tapping tab 0 later can rebuild the overall view.
        compositeModel = br;
        navigationList.clear();
        contentList.clear();
        errorLl.setVisibility(View.GONE);
        historyCl.setVisibility(View.GONE);
        contentRv.setVisibility(View.VISIBLE);
        navigationRv.setVisibility(View.VISIBLE);
        contentRv.scrollToPosition(0);
        navigationList.add("综合");
        // Copies are taken, and changeList reads them when a group tab is tapped.
        searchGroupsList = new ArrayList<>();
        searchGroupsList.addAll(br.groups);
        // Group names follow the overall tab, so tab n maps to br.groups entry n-1.
        for (int n = 0; n < br.groups.size(); n++) {
            navigationList.add(br.groups.get(n).name);
        }
        navigationAdapter.setTag(0);
        navigationAdapter.notifyDataSetChanged();
        // 组装内容
        if (br.dest != null) {
            contentList.add(br.dest);
        }
        // The title marker follows the optional dest entry, and the footer marker closes the list.
        // The same layout is rebuilt in changeList for tab 0.
        contentList.add("searchCategoryTitle");
        searchProductsList = new ArrayList<>();
        searchProductsList.addAll(br.products);
        for (int n = 0; n < br.products.size(); n++) {
            if (!br.products.get(n).price.equals("99999")) {
                contentList.add(br.products.get(n));
            }
        }
        contentList.add("searchCategoryWantu");
        contentAdapter.notifyDataSetChanged();
    }

    // 切换内容
    private void changeList(int pos) {
        // Resets the scroll before the list shrinks or grows, so the view does not keep an offset
        // past the new end.
        contentRv.scrollToPosition(0);
        contentList.clear();
        if (pos != 0) {
            // For a group tab, the group's product_ids are walked in order, and for each id every
            // stored product is scanned. Content therefore follows the group's id order, an id
            // with no product adds nothing, and no title marker is added.
            for (int i = 0; i < searchGroupsList.get(pos - 1).product_ids.size(); i++) {
                for (SearchProducts in : searchProductsList) {
                    if (searchGroupsList.get(pos - 1).product_ids.get(i).equals(in.product_id) && !in.price.equals("99999")) {
                        contentList.add(in);
                    }
                }
            }
        } else {
            // Tab 0 repeats setDate's content build from compositeModel.
            if (compositeModel.dest != null) {
                contentList.add(compositeModel.dest);
            }
            contentList.add("searchCategoryTitle");
            for (SearchProducts in : compositeModel.products) {
                if (!in.price.equals("99999")) {
                    contentList.add(in);
                }
            }
        }
        // Every tab ends with the footer marker.
        contentList.add("searchCategoryWantu");
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            // Only an intent with isReorder true resets the screen; any other intent just replaces
            // the one getIntent returns.
            Boolean isReorder = intent.getBooleanExtra("isReorder", false);
            if (isReorder) {
                //重新加载这个页面
                errorLl.setVisibility(View.GONE);
                historyCl.setVisibility(View.VISIBLE);
                contentRv.setVisibility(View.GONE);
                navigationRv.setVisibility(View.GONE);
                headerSearchEt.setText("");
                // Rerunning init reloads the history and replaces the lists, adapters and
                // subscription holder; initEvent replaces the key listener.
                init();
                initEvent();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A search still pending when the screen pauses goes on, so its answer hides the
        // loading overlay. Only leaving the screen for good cancels it.
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.clear_search_ll)
    public void clearSearchIv() {
        // 删掉历史记录
        showCleanDialog();
    }

    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl() {
        onBackPressed();
    }

    private void showCleanDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认删除全部历史记录？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // An empty string parses to no entries in init, so the history panel stays hidden
                // on the next load.
                PreferencesHelper.getInstance().saveSearchHistory("");
                searchHistoryLl.removeAllViews();
                searchList.clear();
                // Hides the panel at once; the in-memory list and the tags are already cleared
                // above.
                historyCl.setVisibility(View.GONE);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int id) {
                VdsAgent.onClick(this, dialog, id);
            }
        });
        builder.show();
    }
}
