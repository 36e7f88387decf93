/*
 * Shows one list section of a pass detail screen, chosen by the title given to setData, and when
 * that title is PASS_PACKAGE lets the user pick one package and go on to checkout. The host calls
 * setData to fill the list and set the title. onCreateView then binds the views and builds the
 * adapter. Each later onHiddenChanged(false) reapplies the title, the next-step bar, the
 * background color and a cleared selection for whatever setData last stored. Tapping a package row
 * makes it the only selected item, and the next-step bar turns that selection into a one-item
 * order and opens the Weex checkout page.
 */
package www.wantu.cn.hitour.fragment.pass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.pass.PassDetailActivity;
import www.wantu.cn.hitour.adapter.pass.PassContentRvAdapter;
import www.wantu.cn.hitour.contract.pass.PassDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.model.http.entity.pass.PassDetailDataProducts;
import www.wantu.cn.hitour.model.local.PassAddOrderData;
import www.wantu.cn.hitour.weex.WeexEngine;

public class PassContentListFragment extends BaseFragment implements PassDetailContract.ContentListView {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_head_rl)
    RelativeLayout backHeadRl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.next_step_fl)
    FrameLayout nextStepFl;
    private Unbinder unbinder;
    @BindView(R.id.back_fl)
    FrameLayout backFl;
    @BindView(R.id.next_step_tv)
    TextView nextStepTv;

    private String title;
    /**
     * Created once by setData and after that only cleared and refilled, so the instance passed to
     * the adapter in initView stays the one that later data goes into.
     */
    private List<Object> dataList;
    private PassContentRvAdapter passContentRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The package chosen in the list, or null when none is chosen; while it is null the next-step
     * click does nothing.
     */
    private PassDetailDataProducts.SpecialInfo selectedSpecialInfo;

    private PassDetailContract.Presenter presenter;

    /**
     * Title values compared with title to pick the layout: PASS_PACKAGE shows the next-step bar,
     * PASS_PACKAGE or PASS_CONTENT gets a white list background, and any other title gets a gray
     * one.
     */
    public static final String PASS_COUPON = "玩途抵用券";
    public static final String PASS_PACKAGE = "选择套餐";
    public static final String PASS_CONTENT = "通票包含";

    /**
     * Order matters here: views must be bound before initView touches them, and initView must
     * create the adapter before initEvent attaches listeners to it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initData();
        View contentView = inflater.inflate(R.layout.fragment_pass_content_list, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        initEvent();
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Repeats the initView setup every time the fragment becomes visible, because the host may
        // have called setData with a new title and list while it was hidden.
        if (!hidden){
            titleTv.setText(title);

            if(TextUtils.equals(title,PASS_PACKAGE)){
                nextStepFl.setVisibility(View.VISIBLE);

                // Clear any previous package selection when the list is shown again
                if (dataList!=null&&dataList.size()>0){
                    for (Object object : dataList) {
                        if (object instanceof PassDetailDataProducts.SpecialInfo) {
                            ((PassDetailDataProducts.SpecialInfo) object).isSelected = false;
                        }
                    }
                }
                // Also dropping the stored selection keeps the next-step bar inactive until a new
                // row is tapped.
                selectedSpecialInfo = null;
            }else{
                nextStepFl.setVisibility(View.GONE);
            }

            if(TextUtils.equals(title,PASS_PACKAGE)||TextUtils.equals(title,PASS_CONTENT)){
                contentRv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            }else{
                contentRv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_1));
            }


            passContentRvAdapter.notifyDataSetChanged();
            // Puts the first row flush with the top, so a reused fragment does not reopen partway
            // down the list.
            linearLayoutManager.scrollToPositionWithOffset(0,0);

        }
        super.onHiddenChanged(hidden);
    }

    private void initData() {

    }

    /**
     * Applies the title-dependent layout once at creation, then sets up a LinearLayoutManager and
     * an adapter over dataList. Both are kept in fields because onHiddenChanged reuses them.
     */
    private void initView() {
        titleTv.setText(title);
        if(TextUtils.equals(title,PASS_PACKAGE)){
            nextStepFl.setVisibility(View.VISIBLE);

            if (dataList!=null&&dataList.size()>0){
                for (Object object : dataList) {
                    if (object instanceof PassDetailDataProducts.SpecialInfo) {
                        ((PassDetailDataProducts.SpecialInfo) object).isSelected = false;
                    }
                }
            }
            selectedSpecialInfo = null;
        }else{
            nextStepFl.setVisibility(View.GONE);
        }
        if(TextUtils.equals(title,PASS_PACKAGE)||TextUtils.equals(title,PASS_CONTENT)){
            contentRv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        }else{
            contentRv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_1));
        }
        passContentRvAdapter = new PassContentRvAdapter(getActivity(), dataList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setAdapter(passContentRvAdapter);
    }

    public static PassContentListFragment newInstance() {

        return new PassContentListFragment();
    }

    private void initEvent() {
        // Single choice: every package row is cleared first, so after a tap only the tapped
        // SpecialInfo has isSelected set, and it is kept for checkout.
        passContentRvAdapter.setOnItemClickListener(new PassContentRvAdapter.OnItemClickListener() {
            @Override
            public void onClickSpecialInfo(PassDetailDataProducts.SpecialInfo specialInfo) {
                for (Object object : dataList) {
                    if (object instanceof PassDetailDataProducts.SpecialInfo) {
                        ((PassDetailDataProducts.SpecialInfo) object).isSelected = false;
                    }
                }
                specialInfo.isSelected = true;
                selectedSpecialInfo = specialInfo;
                passContentRvAdapter.notifyDataSetChanged();
            }
        });
        // Registered after binding, so this listener replaces the one the binding class set on
        // nextStepFl.
        nextStepFl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing is sent until a package has been tapped.
                if (selectedSpecialInfo == null) {
                    return;
                }
                // Builds checkout arguments for one ticket keyed "1". For a selected package
                // priced 100, quantities becomes {"1": 1}, ticket_prices becomes {"1": bean with
                // price 100} and total_price becomes 100, with pass_id taken from the same
                // package.
                HashMap<String, Object> params=new HashMap<>();
                HashMap<String, Object> quantities=new HashMap<>();
                HashMap<String, Object> ticket_prices=new HashMap<>();
                quantities.put("1",1);
                PassAddOrderData.TicketPricesBean ticketPricesBean=new PassAddOrderData.TicketPricesBean();
                ticketPricesBean.price=selectedSpecialInfo.price;
                ticket_prices.put("1",ticketPricesBean);
                params.put("pass_id", selectedSpecialInfo.pass_id);
                params.put("quantities", quantities);
                params.put("ticket_prices", ticket_prices);
                params.put("total_price", selectedSpecialInfo.price);

                WeexEngine.getWeexEngine(getActivity()).startActivity(getActivity(),"pass_checkout",params);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views from the destroyed layout;
        // the binding allows only one unbind.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(PassDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setData(List<Object> dataList, String title) {
        if(this.dataList==null){
            this.dataList=new ArrayList<>();
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.title = title;
    }

    @OnClick({R.id.back_head_rl, R.id.back_fl, R.id.next_step_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_head_rl:
            case R.id.back_fl:
                ((PassDetailActivity)getActivity()).hidePassContentListFragment();
                break;
            case R.id.next_step_fl:

                break;
            default:
        }
    }
}
