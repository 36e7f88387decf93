/*
 * Shows a title and an HTML body in a full-screen panel of the flight detail screen, with a header
 * that closes the panel through FlightDetailActivity. setData only stores the two strings; they
 * reach the views when initView runs, once in onCreateView and again each time the fragment is
 * shown through onHiddenChanged. So setData must be called before first creation or before the
 * panel is shown again, and changes made while it is visible appear only on the next show. If a
 * presenter is set, it is subscribed on resume and unsubscribed on pause.
 */
package www.wantu.cn.hitour.fragment.flight;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.flight.FlightDetailActivity;
import www.wantu.cn.hitour.contract.flight.FlightDetailContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.utils.CustomHTMLTagHandler;
import www.wantu.cn.hitour.library.utils.DensityUtil;

public class InfoFragment extends BaseFragment implements FlightDetailContract.InfoView {
    @BindView(R.id.back_head_rl)
    RelativeLayout backHeadRl;
    @BindView(R.id.save_fl)
    FrameLayout saveFl;
    @BindView(R.id.info_title_tv)
    TextView infoTitleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    /**
     * Optional; while it is null, onResume and onPause skip the subscribe and unsubscribe calls.
     */
    private FlightDetailContract.Presenter presenter;
    private Unbinder unbinder;

    /**
     * Stored by setData and read only by initView.
     */
    private String title;
    private String content;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_info_detal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // From KitKat up, the header height is 120 dp plus the status-bar height. For example, if
        // dp2px gives 360 px and the status bar is 72 px, the height becomes 432 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            backHeadRl.getLayoutParams().height = DensityUtil.dp2px(getActivity(), 120.0F) + ActivityUtils.getStatusBarHeight(getActivity());
        }
        // Order matters: the views are bound before initView writes to them and before initEvent
        // attaches listeners.
        initData();
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The text is refreshed on each show, so data stored by setData while the panel was hidden
        // appears.
        if(!hidden){
            initView();
        }
        super.onHiddenChanged(hidden);
    }

    private void initData() {

    }

    private void initView() {
        infoTitleTv.setText(title);
        // The handler is built with the content view's current text colors.
        CustomHTMLTagHandler customHTMLTagHandler = new CustomHTMLTagHandler(getActivity(), contentTv.getTextColors());
        // content is parsed as HTML, and any tags that Html does not handle itself are passed to
        // the custom tag handler.
        contentTv.setText(Html.fromHtml(content, null, customHTMLTagHandler));

    }

    private void initEvent() {
        backHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to VdsAgent first. Then the host activity, which must be a
                // FlightDetailActivity or the cast fails, hides this panel.
                VdsAgent.onClick(this, v);
                ((FlightDetailActivity)getActivity()).hideInfoFragment();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.subscribe();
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
        // Releases the bindings made in onCreateView; it pairs with that bind once per created
        // view.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FlightDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only stores the values; the views change on the next initView.
     */
    @Override
    public void setData(String title, String content){
        this.title = title;
        this.content = content;
    }
}
