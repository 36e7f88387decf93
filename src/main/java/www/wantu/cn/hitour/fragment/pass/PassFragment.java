/*
 * Shows the pass list in a vertical RecyclerView with a horizontal strip of section names above
 * it, and keeps the two in step. The presenter arrives through setPresenter, is subscribed in
 * onResume and unsubscribed in onPause, and pushes content and section names through setDataList.
 * setDataList also records the list index of every heading string that matches a section name. On
 * each scroll the fragment fades in a hidden toolbar over the first item and picks the highlighted
 * section from those recorded indexes, and tapping a section scrolls the list to its heading.
 */
package www.wantu.cn.hitour.fragment.pass;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.pass.PassNavigationRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.pass.PassRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.pass.PassContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;

public class PassFragment extends BaseFragment implements PassContract.View {

    private PassContract.Presenter presenter;
    private Unbinder unbinder;
    private List<Object> dataList;//内容
    private PassRecyclerViewAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    private int colorChangeDistance;  //界面Header中导航部份变色需要的距离值
    /**
     * Scroll offset of item 0 at which the toolbar is treated as fully opaque: 250dp minus the
     * heights of the navigation strip and the toolbar layout. It is recomputed in onScrolled,
     * where those views have been measured, so the value set in onCreateView is only a starting
     * point.
     */
    private int colorEndDistance;
    private int navRvH;//标题栏的高度
    private List<String> navigationList;  //导航内容
    private PassNavigationRecyclerViewAdapter navigationAdapter; //适配器
    LinearLayoutManager navLayoutManager;
    private List<Integer> positionList;  //记录本地并在滑动列表时修改导航字段，当滑动到这个位置时改变

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.navigation_rv)
    RecyclerView navigationRv;
    @BindView(R.id.toolbar_cl)
    ConstraintLayout toolbarCl;
    @BindView(R.id.back_icon_iv)
    ImageView backIconIv;
    @BindView(R.id.back_icon_rl)
    RelativeLayout backIconRl;
    @BindView(R.id.share_icon_iv)
    ImageView shareIconIv;
    @BindView(R.id.share_icon_rl)
    RelativeLayout shareIconRl;
    @BindView(R.id.header_back_icon_iv)
    ImageView headerBackIconIv;
    @BindView(R.id.header_back_icon_rl)
    RelativeLayout headerBackIconRl;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;
    @BindView(R.id.header_share_icon_iv)
    ImageView headerShareIconIv;
    @BindView(R.id.header_share_icon_rl)
    RelativeLayout headerShareIconRl;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarLayout;
    @BindView(R.id.header_dividing_line_view)
    View headerDividingLineView;

    /**
     * Both share containers reach sharePass, this one and headerShareIconRl, so both show the same
     * share sheet; back clicks are handled in onViewClicked.
     */
    @OnClick(R.id.share_icon_rl)
    public void shareIconRl() {
        sharePass();
    }

    @OnClick(R.id.header_share_icon_rl)
    public void headerShareIconRl() {
        sharePass();
    }

    public static PassFragment newInstance() {
        return new PassFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pass, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A change distance of 0dp means the fade starts as soon as item 0 moves at all.
        colorChangeDistance = DensityUtil.dp2px(getActivity(), 0);
        colorEndDistance = DensityUtil.dp2px(getActivity(), 250) - navigationRv.getHeight() - toolbarLayout.getHeight();
        // initView reads presenter, so setPresenter has to run before the view is created for the
        // content adapter to get a non-null presenter.
        initView();
        return view;
    }

    /**
     * 初始化
     */
    private void initView() {
        // Starts empty; setDataList fills it, and until then changeNavigation loops over nothing.
        positionList = new ArrayList<>();
        //顶部隐藏
        if (toolbarCl.getVisibility() != View.GONE) {
            // The toolbar starts hidden because the list begins at its top, where the header of
            // item 0 is fully visible.
            toolbarCl.setVisibility(View.GONE);
        }

        //列表
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRv.setLayoutManager(linearLayoutManager);
        dataList = new ArrayList<>();
        // The adapter keeps this list instance, which is why setDataList refills it in place
        // instead of replacing it.
        adapter = new PassRecyclerViewAdapter(getActivity(), dataList, presenter);
        contentRv.setAdapter(adapter);
        //监听滚动修改顶部显示
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                if (firstPos == 0) {
                    // Item 0 is the first child while firstPos is 0, so its negated top gives how
                    // far the list has scrolled, for example 40px when the item sits at y = -40.
                    float distance = -contentRv.getChildAt(0).getY();//获取item0 y轴方向位移
                    // Heights are read here, after layout, so the end distance reflects the real
                    // strip and toolbar sizes.
                    colorEndDistance = DensityUtil.dp2px(getActivity(), 250) - navigationRv.getHeight() - toolbarLayout.getHeight();
                    //变色进度
                    if (distance <= colorChangeDistance) {
                        //手动控制Toolbar的显示隐藏
                        if (toolbarCl.getVisibility() != View.GONE) {
                            // At or above the start distance the toolbar is both gone and
                            // transparent, so it cannot take touches over the header.
                            toolbarCl.setVisibility(View.GONE);
                        }
                        toolbarCl.setAlpha(0);
                    } else if (colorChangeDistance < distance && distance < colorEndDistance) {
                        //手动控制Toolbar的显示隐藏
                        if (toolbarCl.getVisibility() == View.GONE) {
                            // The toolbar must be visible before a partial alpha has any effect.
                            toolbarCl.setVisibility(View.VISIBLE);
                        }
                        // Alpha grows by 1 per 50dp of scroll: with colorChangeDistance 0 and
                        // distance 25dp, progress is 25/50 = 0.5.
                        float progress = (distance - colorChangeDistance) / DensityUtil.dp2px(getActivity(), 50);
                        toolbarCl.setAlpha(progress);
                    } else {
                        if (toolbarCl.getVisibility() == View.GONE) {
                            toolbarCl.setVisibility(View.VISIBLE);
                        }
                        // Past the end distance the toolbar is fully opaque.
                        toolbarCl.setAlpha(1);
                    }
                } else {
                    // Once item 0 has scrolled out of view the toolbar stays fully shown.
                    if (toolbarCl.getVisibility() == View.GONE) {
                        toolbarCl.setVisibility(View.VISIBLE);
                    }
                    toolbarCl.setAlpha(1);
                }

                //改变标领 title对应位置导航栏字段
                navRvH = toolbarCl.getHeight();
                // navRvH holds the current toolbar height, which changeNavigation uses as the line
                // a heading must cross before its section counts as reached.
                changeNavigation(firstPos, lastPos);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //导航
        navLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal so the section names sit side by side in one strip.
        navLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navigationRv.setLayoutManager(navLayoutManager);
        navigationList = new ArrayList<>();
        navigationAdapter = new PassNavigationRecyclerViewAdapter(getActivity(), navigationList);
        navigationRv.setAdapter(navigationAdapter);
        //跳转对应位置
        navigationAdapter.setOnItemClickListener(new PassNavigationRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String data) {
                //取消竞争
                MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                // The ACTION_CANCEL event ends any touch the content list is still tracking, so
                // that touch cannot move the list again after the programmatic jump below.
                contentRv.dispatchTouchEvent(event);
                if (position == 0) {
                    // For the first section the negative offset pulls the list upward by 250dp
                    // less the toolbar height, back to its scrolled-to-top state.
                    linearLayoutManager.scrollToPositionWithOffset(0, -DensityUtil.dp2px(getActivity(), 250) + toolbarCl.getHeight());
                } else {
                    // Every String item equal to the tapped name triggers a scroll, and the loop
                    // does not stop early, so when names repeat the last match decides the final
                    // position. The offset of the toolbar height places the heading just below the
                    // toolbar.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i) instanceof String) {
                            if (((String) dataList.get(i)).equals(data)) {
                                linearLayoutManager.scrollToPositionWithOffset(i, toolbarCl.getHeight());

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 改变导航栏
     */
    private void changeNavigation(int firstPos, int lastPos) {
        for (int i = 0; i < positionList.size(); i++) {
            // Only headings strictly between the first and last visible positions are checked, so
            // a heading at either edge of the screen changes nothing.
            if (firstPos < positionList.get(i) && lastPos > positionList.get(i)) {
                // The layout manager's children are indexed from the first visible item, so a
                // heading at position 5 with firstPos 2 is child 3.
                int top = linearLayoutManager.getChildAt(positionList.get(i) - firstPos).getTop();
                // While the heading is still below the toolbar's bottom edge, section i is
                // highlighted; once it slides under the toolbar, the next section, i + 1, is
                // highlighted.
                if (top > navRvH) {
                    navigationAdapter.setSign(i);
                } else {
                    int nextSign = i + 1;
                    navigationAdapter.setSign(nextSign);
                }
                // A full refresh runs so every tab redraws against the new highlight.
                navigationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setPresenter(PassContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDataList(List<Object> dataList, List<String> navigationList) {
        // Both lists are refilled in place because the adapters hold these same instances; this
        // needs initView to have created them first.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();

        //导航数据
        this.navigationList.clear();
        this.navigationList.addAll(navigationList);
        navigationAdapter.notifyDataSetChanged();

        // positionList gets the indexes of headings that appear in navigationList, in list order.
        // For example, content [card, "Museums", card, "Food"] with sections ["Museums", "Food"]
        // gives [1, 3].
        positionList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof String) {
                if (navigationList.contains((String) dataList.get(i))) {
                    positionList.add(i);
                }

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings so the fragment stops holding views from the destroyed
        // layout.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on every resume lets the presenter reload or refresh while the screen is in
        // front.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            // With no presenter set, the screen cannot load data, so the activity is handed to
            // restartAfterRecycle instead.
            ActivityUtils.restartAfterRecycle(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Paired with subscribe in onResume; the null check matches the restart branch, where
            // no presenter exists.
            presenter.unSubscribe();
        }
    }

    @OnClick({R.id.back_icon_rl, R.id.share_icon_rl, R.id.header_back_icon_rl, R.id.header_share_icon_rl})
    public void onViewClicked(View view) {
        // Only the back ids have a case; the share ids reach this switch too but do nothing here,
        // since sharing runs in their own handlers.
        switch (view.getId()) {
            case R.id.back_icon_rl:
            case R.id.header_back_icon_rl:
                getActivity().finish();
                break;
        }
    }

    /**
     * 分享
     */
    private void sharePass(){
        // Link, image, title and text are fixed for every share; only the result and error
        // callbacks report back to the user.
        String shareUrl = "https://share.example/m/bolo/list/pass?utm_source=wt_app&utm_medium=app";//分享链接URL
        String sharePic = "https://images.example/94bf0de7a9a2aa2db8fb40bf2e48e4d6.png";//分享图片URL
        String title = "旅行通票-最省钱的「旅行通行证」";
        String content = "精心挑选和打包，为你备好最棒的体验，比单独购买至少节省20%";
        UmengShareUtils.share(getActivity(),shareUrl,sharePic,title,content, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The toast uses getActivity() when the share returns, so it relies on the
                // fragment still being attached.
                Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
    }
}
