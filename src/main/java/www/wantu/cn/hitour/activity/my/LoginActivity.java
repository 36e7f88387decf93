/*
 * Hosts the login and registration fragments in two containers, plus a loading fragment, and
 * switches between login and registration with slide animations. initView reuses fragments the
 * fragment manager restored or creates new ones, hands both to a LoginPresenter, and only then
 * adds the new ones. goLogin and goRegistered each run one transaction that shows one fragment and
 * hides the other, reporting the show to the GrowingIO agent. The activity closes itself on resume
 * once a customer id is stored, and finish always unsubscribes the presenter first.
 */
package www.wantu.cn.hitour.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.my.LoginFragment;
import www.wantu.cn.hitour.fragment.my.RegisteredFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.library.view.LoadingFragment;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.presenter.my.LoginPresenter;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_fragment_container)
    FrameLayout loginFragmentContainer;
    @BindView(R.id.registered_fragment_container)
    FrameLayout registeredFragmentContainer;
    @BindView(R.id.fragment_background_fl)
    FrameLayout fragmentBackgroundFl;

    /**
     * Restored or created in initView; both must be non-null before goLogin or goRegistered runs.
     */
    LoginFragment loginFragment;
    RegisteredFragment registeredFragment;

    /**
     * Public field, set in initView to whatever ActivityUtils returns for the loading container.
     */
    public LoadingFragment loadingFragment;
    LoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        // Must follow setContentView, since the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Handled by one helper call, which may return a restored fragment rather than the fresh
        // instance passed in. The two fragments below are split into lookup and add so the
        // presenter can be built in between.
        loadingFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), LoadingFragment.newInstance(), R.id.loading_fragment_container);
        // On a first create nothing has been added yet, so this returns null; a non-null result
        // means the fragment came back with a restored state.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
        boolean loginRestored = loginFragment != null;
        if (!loginRestored) {
            loginFragment = LoginFragment.newInstance();
        }
        registeredFragment = (RegisteredFragment) getSupportFragmentManager().findFragmentById(R.id.registered_fragment_container);
        boolean registeredRestored = registeredFragment != null;
        if (!registeredRestored) {
            registeredFragment = RegisteredFragment.newInstance();
        }
        // The presenter gets both fragments, either new ones before they are attached to the
        // activity or the ones restored with it.
        presenter = new LoginPresenter(LoginActivity.this, loginFragment, registeredFragment);

        // Only fragments created in this call are added, because a fragment that is already added
        // can't be added a second time.
        if (!loginRestored) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), loginFragment, R.id.login_fragment_container);
        }
        if (!registeredRestored) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), registeredFragment, R.id.registered_fragment_container);
        }

    }

    public void goLogin() {
        // setCustomAnimations applies to the operations after it, so show(loginFragment) gets the
        // top-up pair and hide(registeredFragment) gets the up/down pair, all in one commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_slid_top_up, R.anim.fragment_slid_to_top);
        FragmentTransaction showTransaction = transaction.show(loginFragment);
        // show returns the same transaction it was called on, so the agent receives the builder
        // and the result of the show.
        VdsAgent.onFragmentShow(transaction, loginFragment, showTransaction);
        showTransaction
                .setCustomAnimations(R.anim.fragment_slid_up, R.anim.fragment_slid_down)
                .hide(registeredFragment)
                .commit();
    }

    public void goRegistered() {

        // Mirror of goLogin: here the hide gets the top-up pair and the show gets the up/down
        // pair.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_slid_top_up, R.anim.fragment_slid_to_top)
                .hide(loginFragment)
                .setCustomAnimations(R.anim.fragment_slid_up, R.anim.fragment_slid_down);
        FragmentTransaction showTransaction = transaction.show(registeredFragment);
        VdsAgent.onFragmentShow(transaction, registeredFragment, showTransaction);
        showTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any non-empty stored customer id counts as logged in, so coming back here after a login
        // closes the screen; a null or empty id keeps it open.
        if (!TextUtils.isEmpty(PreferencesHelper.getInstance().getCustomerId())) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Unsubscribing comes before super.finish so presenter work stops as the screen closes. It
        // relies on onCreate having set presenter.
        presenter.unSubscribe();
        super.finish();
    }

}
