/*
 * Shows a product page. It first fills the header image, up to two tags, the name and the prices
 * from a product summary in the host activity's intent, then shows the full detail in a two-column
 * RecyclerView that the presenter fills through setProductDetailData. A scroll listener moves the
 * header image and price block with the list's first items, fades in the dark top bar, and
 * highlights one of three tab frames by comparing the first visible position with three section
 * positions from the presenter. Adapter callbacks change selection flags on the presenter's
 * product and ask the presenter to rebuild the list. The adapter gets whatever presenter is set
 * when the view is created, and onResume and onPause subscribe and unsubscribe it.
 */
package www.wantu.cn.hitour.fragment.product;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.product.ProductDetailRvAdapter;
import www.wantu.cn.hitour.contract.product.ProductContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.weex.WeexEngine;
import www.wantu.cn.hitour.weex.model.RouterModel;

/**
 * individual activity_product fragment
 */

public class ProductFragment extends BaseFragment implements ProductContract.ProductView {

    @BindView(R.id.product_base_fl)
    FrameLayout productBaseFl;
    @BindView(R.id.product_detail_fl)
    FrameLayout productDetailFl;
    @BindView(R.id.product_info_fl)
    FrameLayout productInfoFl;
    @BindView(R.id.product_detail_rv)
    RecyclerView productDetailRv;

    //未滚动时滚动到header时状态栏
    @BindView(R.id.header_ll_status_view)
    View headerLlStatusView;
    //白色返回按钮,正常显示
    @BindView(R.id.header_white_ic_ll)
    LinearLayout headerWhiteIcLl;
    //透明渐变黑色返回按钮
    @BindView(R.id.header_black_ic_ll)
    LinearLayout headerBlackIcLl;

    @BindView(R.id.back_icon_iv)
    ImageView backIconIv;
    @BindView(R.id.back_icon_rl)
    RelativeLayout backIconRl;
    @BindView(R.id.share_icon_iv)
    ImageView shareIconIv;
    @BindView(R.id.share_icon_rl)
    RelativeLayout shareIconRl;

    @BindView(R.id.back_icon_black_iv)
    ImageView backIconBlackIv;
    @BindView(R.id.back_icon_black_rl)
    RelativeLayout backIconBlackRl;
    @BindView(R.id.share_icon_black_iv)
    ImageView shareIconBlackIv;
    @BindView(R.id.share_icon_black_rl)
    RelativeLayout shareIconBlackRl;

    @BindView(R.id.header_iv)
    ImageView headerIv;

    //price & name
    @BindView(R.id.product_info_ll)
    LinearLayout productInfoLl;
    @BindView(R.id.tag_ll)
    LinearLayout tagLl;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.orig_price_tv)
    TextView origPriceTv;
    @BindView(R.id.sale_number_tv)
    TextView saleNumberTv;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;

    @BindView(R.id.header_dividing_line_view)
    View headerDividingLineView;

    //footer
    @BindView(R.id.customer_service_ll)
    LinearLayout customerServiceLl;
    @BindView(R.id.buy_btn_tv)
    TextView buyBtnTv;

    private ProductContract.ProductPresenter presenter;
    private Unbinder unbinder;
    /**
     * Two-span grid; the scroll listener, tab clicks and scrollToPosition all read positions and
     * views through this manager.
     */
    public GridLayoutManager productLayoutManager;
    /**
     * Same list instance the adapter holds, so setProductDetailData refills it in place instead of
     * replacing it.
     */
    private List<Object> dataList; //页面数据
    private ProductDetailRvAdapter productRvAdapter;

    private ProductDetailInfo productDetailInfo;
    private String productId;
    /**
     * Height of the top bar, 44dp plus the status bar; e.g. 132px at density 3 plus a 72px status
     * bar gives 204. Used both as the scroll offset and as the threshold for switching tabs.
     */
    private int productTabH;

    /**
     * First list positions of the three sections, given by setProductDetailData; all stay 0 until
     * the presenter sends data.
     */
    int basePosition;
    int detailPosition;
    int infoPosition;

    /**
     * Header image size: full screen width at a 4:3 ratio.
     */
    int imageWidth;
    int imageHeight;

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        unbinder = ButterKnife.bind(this, view);

        imageWidth = DensityUtil.getScreenWidth(getActivity());
        // Divides before multiplying, so a 1081px width gives 1081/4 = 270, times 3 = 810.
        imageHeight = DensityUtil.getScreenWidth(getActivity()) / 4 * 3;

        // Order matters: initView reads productId and productDetailInfo set by initData, and
        // initEvents uses the layout manager created in initView.
        initData();
        initView();
        initEvents();
        return view;
    }

    private void initData() {
        if (getActivity() != null) {
            // Both extras are null when the activity was started without them; initView then skips
            // the summary block.
            productDetailInfo = (ProductDetailInfo) getActivity().getIntent()
                    .getSerializableExtra("product_info");
            productId = getActivity().getIntent().getStringExtra("product_id");
            productTabH = DensityUtil.dp2px(getActivity(), 44) + ActivityUtils.getStatusBarHeight(getActivity());
        }
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String productTransitionName = getActivity().getResources().getString(
                    R.string.product_header);
            // Appending the product id makes the transition name match the shared header view of
            // this specific product; a null id is appended as the text "null".
            headerIv.setTransitionName(productTransitionName + productId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pushes the white icon row below the status bar and sizes the placeholder view to the
            // same height, so both line up under the status bar.
            int p = ActivityUtils.getStatusBarHeight(getActivity());
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) headerWhiteIcLl.getLayoutParams();
            params.setMargins(0,p,0,0);
            headerWhiteIcLl.setLayoutParams(params);
            headerLlStatusView.getLayoutParams().height = p;
            // From M on, the light status bar flag draws dark status icons, so a white placeholder
            // stays readable; older versions keep light icons and get a gray background instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //黑色状态栏文字
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                headerLlStatusView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.white));
            } else {
                headerLlStatusView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.status_bar_bg_gray));
            }
        }
        // The base tab starts selected; the scroll listener takes over once the list moves.
        setSelectedTab(productBaseFl);

        if (productDetailInfo != null) {
            // Sizing the ImageView to the override size before loading makes the center-cropped
            // image fill exactly the 4:3 header area.
            if (!TextUtils.isEmpty(productDetailInfo.small_head_img_url)) {
                ViewGroup.LayoutParams lp = headerIv.getLayoutParams();
                lp.width = imageWidth;
                lp.height = imageHeight;
                headerIv.setLayoutParams(lp);
                GlideApp.with(this)
                        .load(productDetailInfo.small_head_img_url)
                        .override(imageWidth, imageHeight)
                        .centerCrop()
                        .into(headerIv);
            }

            //标签
            if (productDetailInfo.tags != null) {
                // Clears tags from an earlier view so a recreated view does not show them twice.
                tagLl.removeAllViews();
                int t = 0;
                for (String tag : productDetailInfo.tags) {
                    TextView textView = (TextView) LayoutInflater
                            .from(getActivity()).inflate(R.layout.layout_product_tag, tagLl, false);
                    textView.setText(tag);
                    tagLl.addView(textView);
                    //设置margin
                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    // The margin is set after inflating with tagLl as parent, so the params are
                    // MarginLayoutParams; this gives a 5dp gap to the right of each tag.
                    lp.setMargins(0, 0, DensityUtil.dp2px(getActivity(), 5), 0);
                    textView.setLayoutParams(lp);
                    //最多只显示两个标签
                    t++;
                    // Stops after the second tag; one tag shows one, an empty list shows none.
                    if (t==2) {
                        break;
                    }
                }
            }
            //商品名称
            productNameTv.setText(productDetailInfo.name);
            //商品价格
            priceTv.setText(productDetailInfo.price);
            //商品原价
            if (TextUtils.equals("0", productDetailInfo.orig_price)) {
                // Only the exact string "0" hides the original price; any other value is shown
                // with a yen sign.
                origPriceTv.setVisibility(View.GONE);
            } else {
                origPriceTv.setVisibility(View.VISIBLE);
                String label = "¥" + productDetailInfo.orig_price;
                //添加中间线
                origPriceTv.getPaint().setFlags(origPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                origPriceTv.setText(label);
            }
            //商品已售
            saleNumberTv.setText("已售125");
        }

        //recycle view
        productLayoutManager = new GridLayoutManager(getActivity(), 2);
        productDetailRv.setLayoutManager(productLayoutManager);
        // Starts empty; the list stays blank until the presenter calls setProductDetailData.
        dataList = new ArrayList<>();
        productRvAdapter = new ProductDetailRvAdapter(getActivity(), presenter, dataList);
        productRvAdapter.setProductAdapterListener(new ProductDetailRvAdapter.ProductAdapterListener() {
            @Override
            public void switchDayDetail(int position, int showType) {
                // The adapter passes positions of day items only; the item is read from the shared
                // list and must be a DataBean.
                ProductDetail.PictureTextBean.DataBean dayBean =
                        (ProductDetail.PictureTextBean.DataBean) dataList.get(
                        position
                );
                ProductDetail productPv = presenter.getProduct();

                // The old state is read before the reset loop, because after the loop it would
                // always be false and tapping an open day would reopen it. Result: at most one day
                // is open, and tapping the open one closes all.
                boolean isOpen = dayBean.is_open;
                //先全部关闭,然后开启当前
                for (ProductDetail.PictureTextBean.DataBean b : productPv.picture_text.data) {
                    b.is_open = false;
                }
                dayBean.is_open = !isOpen;

                // The presenter rebuilds the list from the changed flags with the given display
                // type.
                presenter.switchDayDetail(dayBean, showType);
            }

            @Override
            public void onFirstImgLoad() {
                // Turns the list background white once the adapter reports its first image loaded.
                productDetailRv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }

            @Override
            public void onClickBuyProduct() {
            }

            @Override
            public void onClickFlightTab(ProductDetail.FlightInfoBean flightInfoBean) {
                ProductDetail productDetailPv = presenter.getProduct();
                // Same accordion rule as the day items: at most one flight tab is selected, and
                // tapping the selected one leaves none selected.
                boolean isSelected = flightInfoBean.isSelected;
                //先全部关闭,然后开启当前
                for (ProductDetail.FlightInfoBean bean : productDetailPv.flight_info) {
                    bean.isSelected = false;
                }
                flightInfoBean.isSelected = !isSelected;
                //重新设置页面数据
                presenter.setProductData();
            }

            @Override
            public void onClickHotelTab(ProductDetail.HotelInfoBean hotelInfoBean) {
                ProductDetail productDetailPv = presenter.getProduct();
                // Same single-selection rule for hotel tabs as for flights.
                boolean isSelected = hotelInfoBean.isSelected;
                //先全部关闭,然后开启当前
                for (ProductDetail.HotelInfoBean bean : productDetailPv.hotel_info) {
                    bean.isSelected = false;
                }
                hotelInfoBean.isSelected = !isSelected;
                //重新设置页面数据
                presenter.setProductData();
            }

            @Override
            public void onclickRedeemUsage() {
                // Sends the redeem usage text to the weex page "usage_content", opened as a modal
                // without a navigation bar.
                String usageContent = presenter.getProduct().redeem_usage;
                WeexEngine weexEngine = WeexEngine.getWeexEngine(getActivity());
                HashMap<String, Object> params = new HashMap<>();
                params.put("usages", usageContent);
                RouterModel routerModel = weexEngine.getRouterModel("usage_content",
                        params);
                routerModel.isModal = true;
                routerModel.navShow = false;
                weexEngine.startActivity(getActivity(), routerModel);
            }
        });
        productDetailRv.setAdapter(productRvAdapter);
    }

    /**
     * Clears all three tabs before selecting one, so exactly one tab appears selected.
     */
    private void setSelectedTab(View v) {
        productBaseFl.setSelected(false);
        productDetailFl.setSelected(false);
        productInfoFl.setSelected(false);
        v.setSelected(true);
    }

    private void initEvents() {
        //recycleView
        productDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With an empty list this returns -1, which falls into the last branch and hides
                // the image and info block.
                int position = productLayoutManager.findFirstVisibleItemPosition();
                if (position == 0) {
                    // While item 0 is on screen, the header image and info block follow its Y, so
                    // they scroll as if they were part of it.
                    View firstView = productLayoutManager.findViewByPosition(0);
                    if (headerIv.getVisibility() == View.GONE) {
                        headerIv.setVisibility(View.VISIBLE);
                    }
                    headerIv.setY(firstView.getY());
                    if (productInfoLl.getVisibility() == View.GONE) {
                        productInfoLl.setVisibility(View.VISIBLE);
                    }
                    // The info block sits one image height below the top of item 0.
                    productInfoLl.setY(firstView.getY() + imageHeight);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Alpha is scrolled distance over (imageHeight - productTabH). With 810
                        // and 204 the range is 606: scrolling 303px gives 0.5, and 606px or more
                        // gives 1.
                        if (-firstView.getY() < (imageHeight - productTabH)) {
                            float alpha = -firstView.getY() / (imageHeight - productTabH);
                            headerBlackIcLl.setAlpha(alpha);
                        } else {
                            headerBlackIcLl.setAlpha(1.0f);
                        }
                    } else {
                        // Without the KitKat status bar offset, the fade range uses only the 44dp
                        // bar height.
                        if (-firstView.getY() < (imageHeight - DensityUtil.dp2px(getActivity(), 44))) {
                            float alpha = -firstView.getY() / (imageHeight - DensityUtil.dp2px(getActivity(), 44));
                            headerBlackIcLl.setAlpha(alpha);
                        } else {
                            headerBlackIcLl.setAlpha(1.0f);
                        }
                    }
                } else if (position == 1) {
                    // Once item 0 is gone the image is hidden and the info block follows item 1
                    // instead.
                    View firstTwoView = productLayoutManager.findViewByPosition(1);
                    if (headerIv.getVisibility() == View.VISIBLE) {
                        headerIv.setVisibility(View.GONE);
                    }
                    if (productInfoLl.getVisibility() == View.GONE) {
                        productInfoLl.setVisibility(View.VISIBLE);
                    }
                    productInfoLl.setY(firstTwoView.getY());
                    headerBlackIcLl.setAlpha(1.0f);
                } else {
                    // Further down both overlays are hidden and the dark bar stays fully opaque.
                    if (headerIv.getVisibility() == View.VISIBLE) {
                        headerIv.setVisibility(View.GONE);
                    }
                    if (productInfoLl.getVisibility() == View.VISIBLE) {
                        productInfoLl.setVisibility(View.GONE);
                    }
                    headerBlackIcLl.setAlpha(1.0f);
                }

                // Picks the tab from the first visible position. With sections at 0, 5 and 9,
                // position 3 falls in the second branch, and the detail tab is chosen only once
                // item 5 has reached the bottom of the top bar.
                if (position <= basePosition) {
                    setSelectedTab(productBaseFl);
                } else if (basePosition < position && position <= detailPosition) {
                    // findViewByPosition returns null when that item is not laid out; the tab then
                    // stays as it was.
                    View detailView = productLayoutManager.findViewByPosition(detailPosition);
                    if (detailView != null) {
                        if (detailView.getY() <= productTabH) {
                            setSelectedTab(productDetailFl);
                        } else {
                            setSelectedTab(productBaseFl);
                        }
                    }
                } else if (detailPosition < position && position <= infoPosition) {
                    View infoView = productLayoutManager.findViewByPosition(infoPosition);
                    if (infoView != null) {
                        if (infoView.getY() <= productTabH) {
                            setSelectedTab(productInfoFl);
                        } else {
                            setSelectedTab(productDetailFl);
                        }
                    }
                } else {
                    // Past infoPosition the info tab is selected only while the info section's
                    // view is still on screen under the bar; otherwise the selection is left
                    // unchanged.
                    View infoView = productLayoutManager.findViewByPosition(infoPosition);
                    if (infoView != null && infoView.getY() <= productTabH) {
                        setSelectedTab(productInfoFl);
                    }
                }
            }
        });
    }

    /**
     * 开始加载页面数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without a presenter the page cannot load data, so the activity is restarted through
        // ActivityUtils.restartAfterRecycle.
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
            // Stops presenter work while the page is not in the foreground; onResume subscribes
            // again.
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the list and adapter references are also dropped so the old
        // view tree is not held.
        unbinder.unbind();
        productDetailRv = null;
        productRvAdapter = null;
    }

    /**
     * MVP
     */
    @Override
    public void setPresenter(ProductContract.ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setProductDetailData(List<Object> products, int textImgShowType, int basePosition,
                                     int detailPosition, int infoPosition) {
        // Section positions are stored before the adapter is notified, so scroll events after the
        // refresh use the new values.
        this.basePosition = basePosition;
        this.detailPosition = detailPosition;
        this.infoPosition = infoPosition;

        // Refills the shared list in place because the adapter keeps this exact reference.
        dataList.clear();
        dataList.addAll(products);
        productRvAdapter.setTextImgShowType(textImgShowType);
        productRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToPosition(int basePosition, final int productTabH) {
        // The offset places the section's first item just below the top bar instead of under it.
        productLayoutManager.scrollToPositionWithOffset(basePosition, productTabH);
    }

    @OnClick({R.id.product_base_fl, R.id.product_detail_fl,
            R.id.product_info_fl, R.id.customer_service_ll,
            R.id.buy_btn_tv, R.id.back_icon_rl,
            R.id.back_icon_black_rl, R.id.share_icon_rl,
            R.id.share_icon_black_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_base_fl:
                // Tab taps are ignored while the bar is nearly transparent at the top of the page;
                // e.g. after 30px of a 606px range the alpha is about 0.05 and nothing happens.
                if (headerBlackIcLl.getAlpha() > 0.1) {
                    headerBlackIcLl.setAlpha(1.0f);
                    setSelectedTab(view);
                    scrollToPosition(basePosition, productTabH);
                }
                break;
            case R.id.product_detail_fl:
                if (headerBlackIcLl.getAlpha() > 0.1) {
                    headerBlackIcLl.setAlpha(1.0f);
                    setSelectedTab(view);
                    scrollToPosition(detailPosition, productTabH);
                }
                break;
            case R.id.product_info_fl:
                if (headerBlackIcLl.getAlpha() > 0.1) {
                    headerBlackIcLl.setAlpha(1.0f);
                    setSelectedTab(view);
                    scrollToPosition(infoPosition, productTabH);
                }
                break;
            case R.id.back_icon_rl:
            case R.id.back_icon_black_rl:
                // Both the white and the dark back buttons hand back navigation to the activity.
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }
}
