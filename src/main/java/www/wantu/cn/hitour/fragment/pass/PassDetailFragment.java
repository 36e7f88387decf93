/*
 * Shows a pass's detail page: a full-width header image behind a vertical list of mixed section
 * items, a horizontal section bar, and a pay bar whose colours animate between a dark and a light
 * style. onCreateView binds the views and initView builds two adapters that share dataList and
 * navigationList by reference, so every update changes those lists in place and then notifies. A
 * header can be drawn at once from the intent's product extra, and the presenter later replaces it
 * through setData, which builds the navigation entries from String marker items. Each scroll moves
 * the header image, recolours the title bar and pay bar, and moves the navigation highlight.
 */
package www.wantu.cn.hitour.fragment.pass;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.adapter.pass.PassDetailNavigationRecyclerViewAdapter;
import www.wantu.cn.hitour.adapter.pass.PassDetailRecyclerViewAdapter;
import www.wantu.cn.hitour.contract.pass.PassDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.model.http.entity.home.ProductInGroup;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailNavigationModel;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailPositionModel;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailTitle;

/**
 * The presenter drives this view through setPresenter, setData and loadHeadImg.
 */
public class PassDetailFragment extends BaseFragment implements PassDetailContract.View {
    @BindView(R.id.pass_detail_rv)
    RecyclerView passDetailRv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.navigation_rc)
    RecyclerView navigationRc;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.price_modify_tv)
    TextView priceModifyTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.pay_cl)
    ConstraintLayout payCl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.pass_detail_bg_iv)
    ImageView passDetailBgIv;
    @BindView(R.id.buy_bg_round_cv)
    CardView buyBgRoundCv;
    private Unbinder unbinder;
    private PassDetailContract.Presenter presenter;
    private PassDetailRecyclerViewAdapter adapter;
    /**
     * Backing list of the detail adapter, holding a PassDetailTitle header or the presenter's
     * items, where String entries mark where a section starts. It is only cleared and refilled,
     * never reassigned, because the adapter keeps this same instance.
     */
    private List<Object> dataList;
    private int passWidth;
    private int imageHeight;
    LinearLayoutManager navigationManager;
    private PassDetailNavigationRecyclerViewAdapter navigationAdapter;
    /**
     * Entry 0 is always the "通票包含" item, followed by one entry per section marker in list order;
     * its index is the value passed to navigationAdapter.setTag and to listPosition.
     */
    private List<PassDetailNavigationModel> navigationList;
    /**
     * True while the pay bar is in, or animating toward, its dark style; the scroll listener
     * compares it with the visible range to decide when to switch.
     */
    private boolean currentPayClIsBlack = true;
    LinearLayoutManager linearLayoutManager;
    /**
     * Adapter positions of the section markers, in the same order as navigationList entries 1
     * onward, so entry i here matches navigation entry i + 1.
     */
    private List<PassDetailPositionModel> positionList;
    /**
     * Both sets are kept so that the running one can be ended before the opposite animation reads
     * its start colours.
     */
    private AnimatorSet toWhiteAnimatorSet;//白色的动画集合
    private AnimatorSet toBlackAnimatorSet;//黑色的动画集合
    /**
     * Present only when the intent carries "homePassProduct"; it is used only to draw the header
     * before the presenter's data arrives.
     */
    private ProductInGroup homeProduct;

    /**
     * 返回上一个界面
     */
    @OnClick(R.id.back_icon_rl)
    public void backIconRl() {
        // The fragment must be hosted by PassDetailActivity, or this cast throws; the null check
        // covers a fragment that is already detached.
        PassDetailActivity activity = (PassDetailActivity) getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * 分享按钮
     */
    @OnClick(R.id.share_icon_rl)
    public void shareIconRl() {
        sharePassDetail();
    }

    /**
     * 购买
     */
    @OnClick(R.id.buy_tv)
    public void onViewClicked() {
        // The purchase is handled entirely by the presenter, so setPresenter must have run before
        // this button can be used.
        presenter.buyPass();

    }

    public PassDetailFragment() {
        // Requires empty public constructor
    }

    public static PassDetailFragment newInstance() {
        return new PassDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass_detail, container, false);
        // Binding must come before initView, which reads the bound view fields right away.
        unbinder = ButterKnife.bind(this, view);
        // Without this extra the header stays empty until setData fills the list.
        if (getActivity().getIntent().getSerializableExtra("homePassProduct") != null) {
            homeProduct = (ProductInGroup) getActivity().getIntent().getSerializableExtra("homePassProduct");
        }
        initView();
        return view;
    }

    private void initView() {
        int screenWidth = DensityUtil.getScreenWidth(getActivity());
        int screenHeight = DensityUtil.getScreenHeight(getActivity());
        // loadHeadImg requests the header picture at this size
        passWidth = screenWidth;
        // The header image leaves 140dp of the screen height free; if 140dp converts to 420 px, a
        // 1920 px tall screen gives an image height of 1500 px.
        imageHeight = screenHeight - DensityUtil.dp2px(getActivity(), 140);
        ViewGroup.LayoutParams layoutParams = passDetailBgIv.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = imageHeight;
        passDetailBgIv.setLayoutParams(layoutParams);
        // These empty sets exist so that the first changeCurrentPayClColor call can end() the
        // opposite set without a null check.
        toWhiteAnimatorSet = new AnimatorSet();
        toBlackAnimatorSet = new AnimatorSet();
        positionList = new ArrayList<>();
        navigationList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        passDetailRv.setLayoutManager(linearLayoutManager);
        dataList = new ArrayList<>();
        // The adapter receives presenter as it is at this moment, so setPresenter must be called
        // before the view is created for the adapter to get a non-null presenter.
        adapter = new PassDetailRecyclerViewAdapter(getActivity(), dataList, presenter, navigationList);
        passDetailRv.setAdapter(adapter);
        passDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Parallax: while item 0 is still laid out, the image follows half its offset; a
                // top of -300 puts the image at Y = -150, and integer division drops odd halves.
                if (linearLayoutManager.findViewByPosition(0) != null) {
                    View view = linearLayoutManager.findViewByPosition(0);//第一个view，可见的range
                    passDetailBgIv.setY(view.getTop() / 2);
                }
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                //线性布局管理器中最后一个可见item的position
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The navigation bar and the gray title background only show once the first item
                // has scrolled fully out of view.
                if (firstVisibleItemPosition >= 1) {//titleLayout 的颜色设置
                    navigationRc.setVisibility(View.VISIBLE);
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.gray_6));
                } else {
                    navigationRc.setVisibility(View.INVISIBLE);
                    titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                // Both halves test the same thing, since last > 1 must equal currentPayClIsBlack;
                // with last = 3 and a dark bar it animates to light, with last = 1 and a light bar
                // it animates back, and otherwise nothing happens.
                if (lastVisibleItemPosition >1 == currentPayClIsBlack || lastVisibleItemPosition <= 1 == !currentPayClIsBlack) {
                    changeCurrentPayClColor();
                }
                // The last visible position goes in as changeNavigation's second argument, which
                // serves as the upper bound of the visible range.
                changeNavigation(firstVisibleItemPosition, lastVisibleItemPosition);
            }
        });
        // Clicks from either list are routed to listPosition, which reads the reported position as
        // an index into navigationList.
        adapter.setOnItemClickListener(new PassDetailRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                listPosition(position);
            }
        });
        navigationManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        navigationRc.setLayoutManager(navigationManager);
        navigationAdapter = new PassDetailNavigationRecyclerViewAdapter(getActivity(), navigationList);
        navigationRc.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new PassDetailNavigationRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                listPosition(position);
            }
        });
        if (homeProduct != null) {
            initHead();
        }
    }

    private void initHead() {
        // The list is reset to a single title item; a later setData replaces it with the full
        // contents.
        dataList.clear();
        PassDetailTitle passDetailTitle = new PassDetailTitle();
        passDetailTitle.title = homeProduct.name;
        passDetailTitle.brief = homeProduct.summary;
        passDetailTitle.info = homeProduct.info;
        dataList.add(passDetailTitle);
        adapter.notifyDataSetChanged();
        // The price and sales text is shown from the product extra at once, using the same format
        // that setData uses later.
        priceTv.setText(getString(R.string.rmb_symbol) + homeProduct.show_prices.price);
        priceModifyTv.setText("/份起");
        amountTv.setText("已售" + homeProduct.sales_num + "份");
        payCl.setVisibility(View.VISIBLE);
        loadHeadImg(homeProduct.image_url);
    }

    /**
     * 按钮变黑和变白的动画
     */
    private void changeCurrentPayClColor() {
        // Switching to the light style: ending the dark set first snaps the views to its final
        // colours, which are then read as start values so that no colour jumps. ArgbEvaluator is
        // required because ofInt alone would interpolate the packed colour ints as plain numbers
        // and pass through wrong hues.
        if (currentPayClIsBlack) {//变白
            toBlackAnimatorSet.end();
            ValueAnimator backAnimator = ObjectAnimator.ofInt(line, "backgroundColor", ((ColorDrawable) line.getBackground()).getColor(), getResources().getColor(R.color.flight_list_rv_bg));
            backAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator payClAnimator = ObjectAnimator.ofInt(payCl, "backgroundColor", ((ColorDrawable) payCl.getBackground()).getColor(), getResources().getColor(R.color.white));
            payClAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator priceTvAnimator = ObjectAnimator.ofInt(priceTv, "textColor", priceTv.getCurrentTextColor(), getResources().getColor(R.color.gray_6));
            priceTvAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator priceModifyTvAnimator = ObjectAnimator.ofInt(priceModifyTv, "textColor", priceModifyTv.getCurrentTextColor(), getResources().getColor(R.color.gray_6));
            priceModifyTvAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator amountTvAnimator = ObjectAnimator.ofInt(amountTv, "textColor", amountTv.getCurrentTextColor(), getResources().getColor(R.color.gray));
            amountTvAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator buyBgRoundCvAnimator = ObjectAnimator.ofInt(buyBgRoundCv, "cardBackgroundColor", buyBgRoundCv.getCardBackgroundColor().getDefaultColor(), getResources().getColor(R.color.pass_card_bg));
            buyBgRoundCvAnimator.setEvaluator(new ArgbEvaluator());
            toWhiteAnimatorSet = new AnimatorSet();
            // All six colour animations run together over 300 ms.
            toWhiteAnimatorSet.setDuration(300);
            toWhiteAnimatorSet.playTogether(backAnimator,
                    payClAnimator,
                    priceTvAnimator,
                    priceModifyTvAnimator,
                    amountTvAnimator,
                    buyBgRoundCvAnimator);
            toWhiteAnimatorSet.start();
            // The flag flips when the animation starts rather than when it ends, so scroll events
            // during the 300 ms do not start it again.
            currentPayClIsBlack = false;
        } else {
            // Switching back to the dark style mirrors the light branch, ending the light set
            // first so that the start colours are read from its final state.
            toWhiteAnimatorSet.end();
            ValueAnimator backAnimator = ObjectAnimator.ofInt(line, "backgroundColor", ((ColorDrawable) line.getBackground()).getColor(), getResources().getColor(R.color.gray_6));
            backAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator payClAnimator = ObjectAnimator.ofInt(payCl, "backgroundColor", ((ColorDrawable) payCl.getBackground()).getColor(), getResources().getColor(R.color.gray_6));
            payClAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator priceTvAnimator = ObjectAnimator.ofInt(priceTv, "textColor", priceTv.getCurrentTextColor(), getResources().getColor(R.color.white));
            priceTvAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator priceModifyTvAnimator = ObjectAnimator.ofInt(priceModifyTv, "textColor", priceModifyTv.getCurrentTextColor(), getResources().getColor(R.color.white));
            priceModifyTvAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator amountTvAnimator = ObjectAnimator.ofInt(amountTv, "textColor", amountTv.getCurrentTextColor(), getResources().getColor(R.color.white));
            amountTvAnimator.setEvaluator(new ArgbEvaluator());
            ValueAnimator buyBgRoundCvAnimator = ObjectAnimator.ofInt(buyBgRoundCv, "cardBackgroundColor", getResources().getColor(R.color.pass_card_bg), getResources().getColor(R.color.white));
            buyBgRoundCvAnimator.setEvaluator(new ArgbEvaluator());
            toBlackAnimatorSet = new AnimatorSet();
            toBlackAnimatorSet.setDuration(300);
            toBlackAnimatorSet.playTogether(backAnimator,
                    payClAnimator,
                    priceTvAnimator,
                    priceModifyTvAnimator,
                    amountTvAnimator,
                    buyBgRoundCvAnimator);
            toBlackAnimatorSet.start();
            currentPayClIsBlack = true;
        }
    }

    /**
     * Scrolls the detail list to the section for a navigation index and highlights that entry.
     */
    public void listPosition(int position) {
        if (position == 0) {
            // Index 0 jumps to adapter item 1, the first item after the header, with its top at
            // the list's top edge.
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
            navigationAdapter.setTag(0);
            navigationAdapter.notifyDataSetChanged();
        } else {
            // For the other indexes, the list is scanned for the String marker whose text equals
            // the tag of navigationList[position].
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof String) {
                    String item = (String) dataList.get(i);
                    if (item.equals("passDetailRecommend") && navigationList.get(position).tag.equals("passDetailRecommend")) {
                        // The offset of the title bar's height places the section start right
                        // under the title bar instead of behind it.
                        linearLayoutManager.scrollToPositionWithOffset(i, titleLayout.getHeight());
                        navigationAdapter.setTag(position);
                    }
                    if (navigationList.get(position).tag.equals("passDetailServiceTitle") && item.equals("passDetailServiceTitle")) {
                        linearLayoutManager.scrollToPositionWithOffset(i, titleLayout.getHeight());
                        navigationAdapter.setTag(position);
                    }
                    // This runs once for each String item in the list, whether or not it matched.
                    navigationAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 滑动改变nav上面的标记
     */
    private void changeNavigation(int index, int visibleCount) {
        int titleHeight = titleLayout.getHeight();
        for (int i = 0; i < positionList.size(); i++) {
            // Only markers strictly between the first and the last visible position are checked,
            // so a marker at either edge leaves the highlight as it is.
            if (index < positionList.get(i).position && visibleCount > positionList.get(i).position) {
                // A child's index in the layout manager is its adapter position minus the first
                // visible position; for a marker at 5 with first = 3, child 2 is checked.
                View childView = linearLayoutManager.getChildAt(positionList.get(i).position - index);
                if (childView != null) {
                    // If that child's top is 100 px and the title bar is 120 px high, the section
                    // has reached the bar, so entry i + 1 is highlighted; otherwise the entry
                    // before it stays highlighted.
                    if (childView.getTop() <= titleHeight) {
                        navigationAdapter.setTag(i + 1);
                    } else {
                        navigationAdapter.setTag(i);
                    }
                    navigationAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null presenter here means the fragment was recreated without one, so the whole flow is
        // restarted instead of subscribing; onPause makes the matching unSubscribe call.
        if (null == presenter) {
            ActivityUtils.restartAfterRecycle(getActivity());
        } else {
            presenter.subscribe();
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
        // After this all bound view fields are null, so no code may touch views once the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(PassDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setData(List<Object> dataList, String price, String amount) {
        // The list is refilled in place because the detail adapter holds this same instance.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        priceTv.setText(getString(R.string.rmb_symbol) + price);
        priceModifyTv.setText("/份起");
        amountTv.setText("已售" + amount + "份");
        // A null amount hides the sales count entirely.
        amountTv.setVisibility(amount == null ? View.GONE : View.VISIBLE);
        payCl.setVisibility(View.VISIBLE);
        navigationList.clear();
        positionList.clear();
        // The first entry has an empty tag, so it matches no marker, which is why listPosition
        // handles index 0 separately.
        PassDetailNavigationModel navigationModel0 = new PassDetailNavigationModel();
        navigationModel0.title = "通票包含";
        navigationModel0.tag = "";
        navigationList.add(navigationModel0);
        // Each marker adds one position and one navigation entry in the same step, which keeps
        // positionList[i] paired with navigationList[i + 1].
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof String) {
                String item = (String) dataList.get(i);
                if (item.equals("passDetailRecommend")) {
                    PassDetailPositionModel positionModel = new PassDetailPositionModel();
                    positionModel.position = i;
                    positionModel.navigationPosition = 2;
                    positionList.add(positionModel);
                    PassDetailNavigationModel navigationModel = new PassDetailNavigationModel();
                    navigationModel.title = "玩法推荐";
                    navigationModel.tag = "passDetailRecommend";
                    navigationList.add(navigationModel);
                }
                if (item.equals("passDetailServiceTitle")) {
                    PassDetailPositionModel positionModel = new PassDetailPositionModel();
                    positionModel.position = i;
                    positionModel.navigationPosition = 3;
                    positionList.add(positionModel);
                    PassDetailNavigationModel navigationModel = new PassDetailNavigationModel();
                    navigationModel.title = "购买须知";
                    navigationModel.tag = "passDetailServiceTitle";
                    navigationList.add(navigationModel);
                }
            }
        }
        // Both adapters are notified after both lists are complete, so neither one draws a
        // half-built state.
        navigationAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadHeadImg(String url) {
        // A resize query with the view's width and height is appended to the URL, and override
        // makes Glide decode at that same size before centre-cropping into the header view.
        GlideApp.with(this)
                .load(url + "?imageView2/1/w/" + passWidth + "/h/" + imageHeight)
                .override(passWidth, imageHeight)
                .centerCrop()
                .into(passDetailBgIv);
    }

    /**
     * 分享通票详情
     */
    private void sharePassDetail() {
        // Sharing needs both the share info and the title share info from the presenter; if either
        // one is missing only a failure toast is shown.
        if (presenter.getShareInfo() != null && presenter.getTitleShareInfo() != null) {
            // The thumbnail URL requests a 144×144 version of the title's back image.
            String thumb = presenter.getTitleShareInfo().back_image + "?imageView2/1/w/144/h/144";
            // The brief is HTML, so it is parsed and reduced to plain text for the share
            // description.
            String description = Html.fromHtml(presenter.getShareInfo().brief).toString();
            String title = presenter.getShareInfo().title;
            // The pass id comes from the intent's "pass_id" extra; it is null when the fragment is
            // detached or the extra is absent.
            String passId = getActivity() != null ? getActivity().getIntent().getStringExtra("pass_id") : null;
            String url = "https://www.travelapp.example/m/bolo/promotion/pass_in_group/" + passId + "?utm_source=wt_app&utm_medium=app";
            if (url.equals("")) {
                Toast toast= Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                // Only a success or an error produces a toast; start and cancel do nothing.
                UmengShareUtils.share(getActivity(), url, thumb, title, description, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast toast= Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast toast= Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
            }
        } else {
            Toast toast= Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
