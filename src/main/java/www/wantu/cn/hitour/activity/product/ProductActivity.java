/*
 * Shows one product's detail page: a header image, tags, prices, and a two-column list of sections
 * that the presenter fills in. onCreate sets up the window under the status bar. Then initData
 * reads the product summary and id from the intent, initView paints the header from that summary
 * and wires the adapter callbacks, and initEvents adds the scroll listener. The presenter
 * subscribes in onResume and unsubscribes in onPause. It hands back the item list and the start
 * positions of three sections through setProductDetailData. The scroll listener and the three tab
 * clicks use those positions to keep the selected tab and the scroll position in step.
 */
package www.wantu.cn.hitour.activity.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.adapter.product.ProductDetailRvAdapter;
import www.wantu.cn.hitour.contract.product.ProductContract;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.DensityUtil;
import www.wantu.cn.hitour.library.utils.GlideApp;
import www.wantu.cn.hitour.library.utils.M7Utils;
import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetail;
import www.wantu.cn.hitour.model.http.entity.product.ProductDetailInfo;
import www.wantu.cn.hitour.presenter.product.ProductPresenter;
import www.wantu.cn.hitour.weex.WeexEngine;
import www.wantu.cn.hitour.weex.model.RouterModel;

/**
 * Acts as the view side of the product contract. Most click handlers read the ProductDetail from
 * the presenter built in onCreate, and they quietly do nothing while it is null.
 */
public class ProductActivity extends BaseActivity implements ProductContract.ProductView {

    /**
     * Intent extra key for a serialized ProductDetailInfo. initView uses it to paint the header
     * image, name, tags and prices before any list data is set.
     */
    public static final String PRODUCT_INFO="product_info";
    /**
     * Intent extra key for the product id, which is reused in the header transition name, the
     * checkout parameters and the share link.
     */
    public static final String PRODUCT_ID="product_id";
    /**
     * Two-column grid shared by the scroll listener and scrollToPosition; the positions it reports
     * index into dataList.
     */
    public GridLayoutManager productLayoutManager;
    @BindView(R.id.buy_btn_tv)
    TextView buyBtnTv;
    @BindView(R.id.product_base_fl)
    FrameLayout productBaseFl;
    @BindView(R.id.product_detail_fl)
    FrameLayout productDetailFl;
    @BindView(R.id.product_info_fl)
    FrameLayout productInfoFl;
    @BindView(R.id.tag_ll)
    LinearLayout tagLl;
    @BindView(R.id.status_bar_bg)
    FrameLayout statusBarBg;
    @BindView(R.id.customer_service_ll)
    LinearLayout customerServiceLl;
    @BindView(R.id.header_iv)
    ImageView headerIv;
    @BindView(R.id.product_detail_rv)
    RecyclerView productDetailRv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.price_text_tv)
    TextView priceTextTv;
    @BindView(R.id.orig_price_tv)
    TextView origPriceTv;
    @BindView(R.id.price_ll)
    LinearLayout priceLl;
    @BindView(R.id.sale_number_tv)
    TextView saleNumberTv;
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.product_info_ll)
    LinearLayout productInfoLl;
    @BindView(R.id.back_icon_black_iv)
    ImageView backIconBlackIv;
    @BindView(R.id.back_icon_black_rl)
    RelativeLayout backIconBlackRl;
    @BindView(R.id.share_icon_iv)
    ImageView shareIconIv;
    @BindView(R.id.share_icon_rl)
    RelativeLayout shareIconRl;
    @BindView(R.id.header_dividing_line_view)
    View headerDividingLineView;
    @BindView(R.id.back_icon_iv)
    ImageView backIconIv;
    @BindView(R.id.back_icon_rl)
    RelativeLayout backIconRl;
    @BindView(R.id.share_icon_black_iv)
    ImageView shareIconBlackIv;
    @BindView(R.id.share_icon_black_rl)
    RelativeLayout shareIconBlackRl;
    @BindView(R.id.header_ll_status_view)
    View headerLlStatusView;
    @BindView(R.id.header_black_ic_ll)
    LinearLayout headerBlackIcLl;
    @BindView(R.id.header_white_ic_ll)
    LinearLayout headerWhiteIcLl;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;
    public LoadingFragment loadingFragment;
    private ProductContract.ProductPresenter presenter;
    private ProductDetailRvAdapter productRvAdapter;
    /**
     * The single list instance given to the adapter. setProductDetailData clears and refills it in
     * place, so the adapter always reads the current items.
     */
    private List<Object> dataList;
    /**
     * Start positions in dataList of the base, detail and info sections, stored by
     * setProductDetailData. The scroll listener's ranges assume basePosition <= detailPosition <=
     * infoPosition, and all three are 0 until the first call.
     */
    int basePosition;
    int detailPosition;
    int infoPosition;
    /**
     * Height in px of the floating tab bar plus the status bar. For example, at density 3, 44dp is
     * 132 px, and a 72 px status bar makes it 204.
     */
    private int productTabH;
    private String productId;
    private ProductDetailInfo productDetailInfo;
    /**
     * Header image size in px: the screen width by three quarters of it.
     */
    int imageWidth, imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        // On KitKat and up, content draws under the status bar. From M, the light-status-bar flag
        // gives dark icons and statusBarBg is hidden. Between those versions, statusBarBg is shown
        // and sized to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActivityUtils.fullScreen(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                statusBarBg.setVisibility(View.GONE);
            } else {
                statusBarBg.setVisibility(View.VISIBLE);
                statusBarBg.getLayoutParams().height = ActivityUtils.getStatusBarHeight(this);
            }
        }
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        // The presenter must exist before initView, because the adapter is constructed with it
        // there.
        presenter = new ProductPresenter(this);
        imageWidth= DensityUtil.getScreenWidth(this);
        // The division runs first, so a width of 1080 gives 270 * 3 = 810. A width not divisible
        // by 4 loses up to 3 px, e.g. 1083 also gives 810.
        imageHeight=DensityUtil.getScreenWidth(this)/4*3;
        // Order matters: initView needs productId and productDetailInfo from initData, and
        // initEvents uses the productLayoutManager created in initView.
        initData();
        initView();
        initEvents();
    }

    private void initData() {
        productDetailInfo = (ProductDetailInfo) getIntent().getSerializableExtra(PRODUCT_INFO);
        productId = getIntent().getStringExtra(PRODUCT_ID);
        // Counts the status bar because the content draws beneath it; the scroll fade and the tab
        // offsets both measure against this value.
        productTabH = DensityUtil.dp2px(this, 44.0f) + ActivityUtils.getStatusBarHeight(this);

    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Joining a resource string with the product id gives the header a per-product
            // transition name, which a shared-element transition into this screen can match.
            String transitionName = getResources().getString(R.string.product_header)+productId;
            headerIv.setTransitionName(transitionName);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusH = ActivityUtils.getStatusBarHeight(this);
            // Pushes the white icon row below the status bar, and makes headerLlStatusView exactly
            // as tall as the status bar so it fills that strip above the dark icon row.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) headerWhiteIcLl.getLayoutParams();
            mlp.setMargins(0, statusH, 0, 0);
            headerWhiteIcLl.setLayoutParams(mlp);
            ViewGroup.LayoutParams viewLayoutParams = headerLlStatusView.getLayoutParams();
            viewLayoutParams.height = statusH;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // White behind the dark status icons on M and up; gray below M, where the
                // light-status-bar flag is not set.
                headerLlStatusView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            } else {
                headerLlStatusView.setBackgroundColor(ContextCompat.getColor(this, R.color.status_bar_bg_gray));
            }
        }
        // The base tab starts selected, matching the list's initial position at the top.
        setSelectedTab(productBaseFl);
        if (productDetailInfo != null) {
            if (!TextUtils.isEmpty(productDetailInfo.small_head_img_url)) {
                // The header view is sized to imageWidth by imageHeight before loading. The scroll
                // listener positions the info panel imageHeight below item 0, so both must agree.
                ViewGroup.LayoutParams layoutParams = headerIv.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                headerIv.setLayoutParams(layoutParams);
                GlideApp.with(this)
                        .load(productDetailInfo.small_head_img_url)
                        .override(imageWidth, imageHeight)
                        .centerCrop()
                        .into(headerIv);
            }
            // Shows at most two tags: index counts views added, and the loop breaks after the
            // second. An empty list leaves tagLl with no children after removeAllViews.
            if (productDetailInfo.tags != null) {
                tagLl.removeAllViews();
                int index = 0;
                for (String tag : productDetailInfo.tags) {
                    // Inflating with tagLl as parent but not attached gives LinearLayout margin
                    // params. These are then given a 5dp right margin after the view is added.
                    TextView tagtv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_product_tag, tagLl, false);
                    tagtv.setText(tag);
                    tagLl.addView(tagtv);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tagtv.getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(this, 5.0f), 0);
                    tagtv.setLayoutParams(layoutParams);
                    index += 1;
                    if (index == 2) {
                        break;
                    }
                }
            }
            productNameTv.setText(productDetailInfo.name);
            // An empty price makes the label INVISIBLE rather than GONE, so it keeps its space in
            // the price row.
            if (!TextUtils.isEmpty(productDetailInfo.price)) {
                priceTv.setText(productDetailInfo.price);
                priceTextTv.setVisibility(View.VISIBLE);
            } else {
                priceTextTv.setVisibility(View.INVISIBLE);
            }
            // The struck-through original price appears only when it is non-empty and not exactly
            // "0"; a value such as "0.00" would still show.
            if (!TextUtils.equals(productDetailInfo.orig_price, "0") && !TextUtils.isEmpty(productDetailInfo.orig_price)) {
                origPriceTv.setVisibility(View.VISIBLE);
                String origPriceText = "¥" + productDetailInfo.orig_price;
                // OR-ing keeps the paint's existing flags while adding strikethrough.
                origPriceTv.getPaint().setFlags(origPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                origPriceTv.setText(origPriceText);
            } else {
                origPriceTv.setVisibility(View.GONE);
            }
            saleNumberTv.setText("已售125");
        }
        //初始化产品列表
        productLayoutManager = new GridLayoutManager(this, 2);
        productDetailRv.setLayoutManager(productLayoutManager);
        dataList = new ArrayList<>();
        // The adapter gets the same presenter and the same dataList instance that
        // setProductDetailData later refills.
        productRvAdapter = new ProductDetailRvAdapter(this, presenter, dataList);
        productRvAdapter.setProductAdapterListener(new ProductDetailRvAdapter.ProductAdapterListener() {
            // Works like an accordion for the picture-text days. The item at posi must be a
            // DataBean. Its old state is saved, every day in the product is closed, and then the
            // tapped one flips. So tapping an open day closes everything, and tapping a closed one
            // leaves only it open before the presenter is told.
            @Override
            public void switchDayDetail(int posi, int showType) {
                ProductDetail.PictureTextBean.DataBean dataBean = (ProductDetail.PictureTextBean.DataBean) dataList.get(posi);
                ProductDetail productDetail = presenter.getProduct();
                boolean isOpen = dataBean.is_open;
                for (ProductDetail.PictureTextBean.DataBean dataBean1 : productDetail.picture_text.data) {
                    dataBean1.is_open = false;
                }
                dataBean.is_open = !isOpen;
                presenter.switchDayDetail(dataBean, showType);
            }

            // Called by the adapter once its first image has loaded; from then on the list
            // background is white.
            @Override
            public void onFirstImgLoad() {
                productDetailRv.setBackgroundColor(ContextCompat.getColor(ProductActivity.this, R.color.white));
            }

            // Opens the Weex page "usage_content" as a modal with its nav bar hidden. The
            // product's redeem_usage text is passed under the key "usages".
            @Override
            public void onclickRedeemUsage() {
                ProductDetail productDetail = presenter.getProduct();
                String redeemUsage = productDetail.redeem_usage;
                WeexEngine weexEngine = WeexEngine.getWeexEngine(ProductActivity.this);
                HashMap<String, Object> params = new HashMap<>();
                params.put("usages", redeemUsage);
                RouterModel routerModel = weexEngine.getRouterModel("usage_content", params);
                routerModel.isModal = true;
                routerModel.navShow=false;
                weexEngine.startActivity(ProductActivity.this, routerModel);
            }

            // Same toggle pattern as the days: at most one flight stays selected, and tapping the
            // selected one clears all. presenter.setProductData runs after the flags change.
            @Override
            public void onClickFlightTab(ProductDetail.FlightInfoBean flightInfoBean) {
                ProductDetail productDetail = presenter.getProduct();
                boolean isSelected = flightInfoBean.isSelected;
                for (ProductDetail.FlightInfoBean obj : productDetail.flight_info) {
                    obj.isSelected = false;
                }
                flightInfoBean.isSelected = !isSelected;
                presenter.setProductData();
            }

            // Same single-selection toggle as flights, applied to the product's hotel_info
            // entries.
            @Override
            public void onClickHotelTab(ProductDetail.HotelInfoBean hotelInfoBean) {
                ProductDetail productDetail = presenter.getProduct();
                boolean isSelected = hotelInfoBean.isSelected;
                for (ProductDetail.HotelInfoBean obj : productDetail.hotel_info) {
                    obj.isSelected = false;
                }
                hotelInfoBean.isSelected = !isSelected;
                presenter.setProductData();
            }

            // Uses the same guard as the bottom buy button: nothing happens while the detail is
            // not loaded or disable_label is set.
            @Override
            public void onClickBuyProduct() {
                ProductDetail productDetail = presenter.getProduct();
                if (productDetail == null || productDetail.disable_label) {
                    return;
                }
                buyProduct();
            }

        });
        productDetailRv.setAdapter(productRvAdapter);
    }

    /**
     * Clears all three tabs before selecting one, so exactly one of them stays selected.
     */
    private void setSelectedTab(View selectedTab) {
        productBaseFl.setSelected(false);
        productDetailFl.setSelected(false);
        productInfoFl.setSelected(false);
        selectedTab.setSelected(true);
    }

    private void initEvents() {
        //滚动监听
        productDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findFirstVisibleItemPosition can return NO_POSITION (-1) on an empty list, which
                // falls to the last branch and hides both overlays.
                int firstPositionItem = productLayoutManager.findFirstVisibleItemPosition();

                //顶加封image和productInfo
                if (firstPositionItem == 0) {
                    View derView = productLayoutManager.findViewByPosition(0);
                    if (headerIv.getVisibility() == View.GONE) {
                        headerIv.setVisibility(View.VISIBLE);
                    }
                    headerIv.setY(derView.getY());
                    if (productInfoLl.getVisibility() == View.GONE) {
                        productInfoLl.setVisibility(View.VISIBLE);
                    }
                    // The info panel sits directly under the image, imageHeight below item 0's
                    // top.
                    productInfoLl.setY(derView.getY() + imageHeight);
                    //处理header
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // Fades the dark header in over the scroll distance imageHeight -
                        // productTabH. With 810 and 204 that range is 606 px: item 0 at Y -303
                        // gives alpha 0.5, and from -606 on the header is fully opaque.
                        if (-derView.getY() < imageHeight - productTabH) {
                            float alpha = -derView.getY() / (imageHeight - productTabH);
                            headerBlackIcLl.setAlpha(alpha);
                        } else {
                            headerBlackIcLl.setAlpha(1);
                        }
                    } else {
                        // Below KitKat the content does not draw under the status bar, so only the
                        // 44dp bar is subtracted.
                        if (-derView.getY() < imageHeight - DensityUtil.dp2px(ProductActivity.this, 44f)) {
                            float alpha = -derView.getY() / (imageHeight - DensityUtil.dp2px(ProductActivity.this, 44f));
                            headerBlackIcLl.setAlpha(alpha);
                        } else {
                            headerBlackIcLl.setAlpha(1);
                        }
                    }
                } else if (firstPositionItem == 1) {
                    // Once item 0 has scrolled away the image is hidden, the info panel follows
                    // item 1, and the dark header is fully shown.
                    View derView = productLayoutManager.findViewByPosition(1);
                    if (headerIv.getVisibility() == View.VISIBLE) {
                        headerIv.setVisibility(View.GONE);
                    }
                    if (productInfoLl.getVisibility() == View.GONE) {
                        productInfoLl.setVisibility(View.VISIBLE);
                    }
                    productInfoLl.setY(derView.getY());
                    headerBlackIcLl.setAlpha(1f);
                } else {
                    // Past item 1 both overlays are hidden; the dark header stays opaque.
                    if (headerIv.getVisibility() == View.VISIBLE) {
                        headerIv.setVisibility(View.GONE);
                    }
                    if (productInfoLl.getVisibility() == View.VISIBLE) {
                        productInfoLl.setVisibility(View.GONE);
                    }
                    headerBlackIcLl.setAlpha(1f);
                }

                //设置选中tab
                if (firstPositionItem <= basePosition) {
                    // The tab follows the section that holds the first visible item. Inside a
                    // range, the next section's tab is chosen only once its start item reaches the
                    // bottom of the tab bar (Y <= productTabH).
                    setSelectedTab(productBaseFl);
                } else if (basePosition < firstPositionItem && firstPositionItem <= detailPosition) {
                    // For example, with the detail start item at Y 150 and productTabH 204, the
                    // detail tab is selected. When that item is not laid out, findViewByPosition
                    // returns null and the tab is left as it was.
                    View detailView = productLayoutManager.findViewByPosition(detailPosition);
                    if (detailView != null) {
                        if (detailView.getY() <= productTabH) {
                            setSelectedTab(productDetailFl);
                        } else {
                            setSelectedTab(productBaseFl);
                        }
                    }

                } else if (detailPosition < firstPositionItem && firstPositionItem <= infoPosition) {
                    View infoView = productLayoutManager.findViewByPosition(infoPosition);
                    if (infoView != null) {
                        if (infoView.getY() <= productTabH) {
                            setSelectedTab(productInfoFl);
                        } else {
                            setSelectedTab(productDetailFl);
                        }
                    }
                } else {
                    // Beyond infoPosition, the info tab is chosen only while its start item is
                    // still visible at or above the bar; otherwise nothing changes.
                    View infoView = productLayoutManager.findViewByPosition(infoPosition);
                    if (infoView != null) {
                        if (infoView.getY() <= productTabH) {
                            setSelectedTab(productInfoFl);
                        }
                    }
                }

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // A null presenter here makes ActivityUtils.restartAfterRecycle handle the activity
        // instead of subscribing.
        if (presenter != null) {
            presenter.subscribe();
        } else {
            ActivityUtils.restartAfterRecycle(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share through a platform's app answers here; the share SDK hands it to shareProduct's listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        productDetailRv = null;
        productRvAdapter = null;
    }


    @Override
    public void setPresenter(ProductContract.ProductPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setProductDetailData(List<Object> list, int textImgShowType, int basePosition, int detailPosition, int infoPosition) {
        ProductDetail productDetail = presenter.getProduct();
        if (productDetail != null && !TextUtils.isEmpty(productDetail.buy_label)) {
            buyBtnTv.setText(productDetail.buy_label);
        }
        if (productDetail != null && !productDetail.disable_label) {
            buyBtnTv.setBackgroundColor(ContextCompat.getColor(this, R.color.product_price_red));
        } else {
            buyBtnTv.setBackgroundColor(ContextCompat.getColor(this, R.color.buy_btn_disable));
        }
        this.basePosition = basePosition;
        this.detailPosition = detailPosition;
        this.infoPosition = infoPosition;
        dataList.clear();
        dataList.addAll(list);
        productRvAdapter.setTextImgShowType(textImgShowType);
        productRvAdapter.notifyDataSetChanged();
    }


    @Override
    public void scrollToPosition(int position, int top) {

        // The offset is measured from the list's top edge, so callers passing productTabH land the
        // item just below the tab bar.
        productLayoutManager.scrollToPositionWithOffset(position, top);
    }

    @OnClick({R.id.back_icon_black_rl, R.id.back_icon_rl, R.id.customer_service_ll, R.id.product_base_fl, R.id.product_detail_fl, R.id.product_info_fl, R.id.share_icon_black_rl, R.id.share_icon_rl, R.id.buy_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon_black_rl:
                onBackPressed();
                break;
            case R.id.back_icon_rl:
                onBackPressed();
                break;
            case R.id.customer_service_ll:
                M7Utils.contactCustomerService(this);
                break;
            case R.id.product_base_fl:
                // Tabs respond only when the dark header is more than 0.1 opaque, since it is
                // nearly invisible at the top of the page. A tap makes it opaque, selects the tab,
                // and scrolls that section's start to just under the bar.
                if (headerBlackIcLl.getAlpha() > 0.1) {
                    headerBlackIcLl.setAlpha(1f);
                    setSelectedTab(view);
                    scrollToPosition(basePosition, productTabH);
                }
                break;
            case R.id.product_detail_fl:
                if (headerBlackIcLl.getAlpha() > 0.1) {
                    headerBlackIcLl.setAlpha(1);
                    setSelectedTab(view);
                    scrollToPosition(detailPosition, productTabH);
                }
                break;
            case R.id.product_info_fl:
                if (headerBlackIcLl.getAlpha() > 0.1) {
                    headerBlackIcLl.setAlpha(1);
                    setSelectedTab(view);
                    scrollToPosition(infoPosition, productTabH);
                }
                break;
            case R.id.share_icon_black_rl:
                shareProduct();
                break;
            case R.id.share_icon_rl:

                shareProduct();
                break;
            case R.id.buy_btn_tv:
                // Same guard as the adapter's onClickBuyProduct; returning here has the same
                // effect as the break.
                ProductDetail productDetail = presenter.getProduct();
                if (productDetail == null || productDetail.disable_label) {
                    return;
                }
                buyProduct();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the Weex "product_checkout" page with only the product id as a parameter.
     */
    private void buyProduct() {
        WeexEngine weexEngine = WeexEngine.getWeexEngine(ProductActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("product_id",productId);
        weexEngine.startActivity(ProductActivity.this,"product_checkout",params);
    }

    /**
     * Does nothing until the presenter has a ProductDetail. The shared link is built from the
     * product id plus fixed tracking query parameters. The thumbnail is the cover image URL with a
     * size-request suffix, and the title is the product name.
     */
    private void shareProduct() {
        ProductDetail productDetail = presenter.getProduct();
        if (productDetail != null) {
            UmengShareUtils.share(ProductActivity.this, "https://www.tripshop.example/v2/product/"+productId+"?utm_source=wt_app&utm_medium=app",
                    productDetail.product_base.images.cover_image + "?imageView2/2/w/100/h/100", productDetail.product_base.name
                    , "www.tripshop.example", new UMShareListener() {
                        // Nothing is shown when sharing starts; only the final outcome produces a
                        // toast.
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Success, failure and cancel each show a short toast and also pass it
                            // to VdsAgent.showToast.
                            Toast toast = Toast.makeText(ProductActivity.this, "分享成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toast toast = Toast.makeText(ProductActivity.this, "分享失败", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Toast toast = Toast.makeText(ProductActivity.this, "分享取消", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    });
        }
    }
}
