/*
 * Hosts the pass screen. It sets the layout, binds its views and adjusts the status bar. It then
 * attaches a loading fragment and a pass fragment to their containers and hands the pass fragment
 * to a new presenter. Activity results are forwarded to the share SDK.
 */
package www.wantu.cn.hitour.activity.pass;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.pass.PassFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.presenter.pass.PassPresenter;

public class PassActivity extends BaseActivity {

    @BindView(R.id.status_bar_bg)
    FrameLayout statusBarBg;

    public LoadingFragment loadingFragment;
    @BindView(R.id.pineapple_fl)
    FrameLayout pineappleFl;
    @BindView(R.id.loading_fragment_container)
    FrameLayout loadingFragmentContainer;
    private PassFragment pineappleFragment;
    private PassPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);
        ButterKnife.bind(this);
        // On KitKat and later the content is drawn full screen. Before Marshmallow the light
        // status bar flag is not available, so a view sized to the status bar height is shown
        // behind the status bar. From Marshmallow on, the flag requests dark status bar icons and
        // that view is hidden.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            ActivityUtils.fullScreen(this);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                statusBarBg.setVisibility(View.VISIBLE);
                statusBarBg.getLayoutParams().height = ActivityUtils.getStatusBarHeight(this);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                statusBarBg.setVisibility(View.GONE);
            }
        }
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        pineappleFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), PassFragment.newInstance(), R.id.pineapple_fl);
        // Built after the fragments are in place, since it takes the pass fragment that was added
        // or restored above.
        presenter = new PassPresenter(this, pineappleFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share through a platform's app answers here; the share SDK hands it to the fragment's listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
