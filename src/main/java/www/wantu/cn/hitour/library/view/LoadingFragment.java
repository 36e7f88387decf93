/*
 * Overlay fragment with a loading panel and a failure panel. The reload text view is public, so
 * callers can attach a reload action to it. showMe and hideMe toggle the whole root view, and
 * showFailed and hideFailed swap between the two panels. Views are bound in onCreateView and
 * released in onDestroyView, and the null checks turn calls made without a live view into no-ops.
 */
package www.wantu.cn.hitour.library.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.fragment.BaseFragment;

public class LoadingFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.loading_rl)
    RelativeLayout loadingRl;
    @BindView(R.id.reloading_tv)
    public TextView reloadTv;
    @BindView(R.id.failed_ll)
    LinearLayout failedLl;

    private View myView;

    public static LoadingFragment newInstance() {
        LoadingFragment fragment = new LoadingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.common_fragment_loading, container, false);
        myView = view;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void showMe(){
        if (myView != null) {
            myView.setVisibility(View.VISIBLE);
            // Every show resets to the loading panel and hides any earlier failure panel.
            loadingRl.setVisibility(View.VISIBLE);
            failedLl.setVisibility(View.GONE);
        }
    }

    public void hideMe(){
        if (myView != null) {
            myView.setVisibility(View.GONE);
        }
    }

    public void showLoading() {

    }

    public void showFailed() {
        if (loadingRl != null) {
            loadingRl.setVisibility(View.GONE);
        }
        if (failedLl != null) {
            failedLl.setVisibility(View.VISIBLE);
        }
    }

    public void hideFailed() {
        if (loadingRl != null) {
            loadingRl.setVisibility(View.VISIBLE);
        }
        if (failedLl != null) {
            failedLl.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings and myView, so later showMe and hideMe calls do nothing until the
        // view is recreated.
        unbinder.unbind();
        myView = null;
    }
}
