/*
 * Account screen with a main MyAccountFragment and three sub-screen fragments,
 * bandingPhoneFragment, bandingMailFragment and settingPasswordFragment, each in its own
 * container. onCreate obtains all four fragments and passes them to MyAccountPresent. Each show
 * method adds its fragment the first time, or shows it on later calls, and then makes its
 * container visible. The hide methods remove a fragment only when it is added and not hidden.
 * onBackPressed closes the first visible one in the order phone, mail, password before falling
 * back to default back handling.
 */
package www.wantu.cn.hitour.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.my.BandingMailFragment;
import www.wantu.cn.hitour.fragment.my.BandingPhoneFragment;
import www.wantu.cn.hitour.fragment.my.MyAccountFragment;
import www.wantu.cn.hitour.fragment.my.SettingPasswordFragment;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.ActivityUtils;
import www.wantu.cn.hitour.presenter.my.MyAccountPresent;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.binding_phone_contain)
    FrameLayout bindingPhoneContain;
    @BindView(R.id.binding_mail_contain)
    FrameLayout bindingMailContain;
    @BindView(R.id.setting_password_contain)
    FrameLayout settingPasswordContain;

    /**
     * The four fragment fields are set in onCreate and are non-null from then on; every method
     * below relies on that.
     */
    MyAccountFragment myAccountFragment;
    BandingPhoneFragment bandingPhoneFragment;
    BandingMailFragment bandingMailFragment;
    SettingPasswordFragment settingPasswordFragment;
    MyAccountPresent myAccountPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ActivityUtils.addStatusViewWithColor(this, getResources().getColor(R.color.white), true);
        ButterKnife.bind(this);

        // All four fragments exist from the start, or are taken back after a restore, but only the
        // account fragment is added here. The other three are added on their first show.
        myAccountFragment = ActivityUtils.addOrRestoreFragment(getSupportFragmentManager(), MyAccountFragment.newInstance(), R.id.my_account_contain);
        // The fragment returned here may not be added yet, so the isAdded checks in the show and
        // hide methods handle both states.
        bandingPhoneFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), BandingPhoneFragment.newInstance(), R.id.binding_phone_contain);
        bandingMailFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), BandingMailFragment.newInstance(), R.id.binding_mail_contain);
        settingPasswordFragment = ActivityUtils.restoredFragmentOr(getSupportFragmentManager(), SettingPasswordFragment.newInstance(), R.id.setting_password_contain);

        // Built only after all four fragment fields are set, so the presenter never receives a
        // null fragment.
        myAccountPresent = new MyAccountPresent(MyAccountActivity.this, myAccountFragment, bandingPhoneFragment, bandingMailFragment, settingPasswordFragment);
    }

    /**
     * The first call adds the fragment sliding in from the right; later calls show the already
     * added instance. The container is made visible after either path.
     */
    public void showBindingPhoneFragment() {
        if (bandingPhoneFragment.isAdded()) {
            ActivityUtils.showFragmentToRight(getSupportFragmentManager(), bandingPhoneFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromRight(getSupportFragmentManager(), bandingPhoneFragment, R.id.binding_phone_contain);
        }
        bindingPhoneContain.setVisibility(View.VISIBLE);
    }

    public void hideBindingPhoneFragment() {
        // Both checks guard the removal: a fragment that was never added, or is hidden, is left
        // alone, so calling this when nothing is showing does nothing.
        if (bandingPhoneFragment.isAdded() && !bandingPhoneFragment.isHidden()) {
            ActivityUtils.removeFragmentToActivityToLeft(getSupportFragmentManager(), bandingPhoneFragment);
        }
    }

    /**
     * Same add-or-show pattern as showBindingPhoneFragment, for the mail container.
     */
    public void showBindingMailFragment() {
        if (bandingMailFragment.isAdded()) {
            ActivityUtils.showFragmentToRight(getSupportFragmentManager(), bandingMailFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromRight(getSupportFragmentManager(), bandingMailFragment, R.id.binding_mail_contain);
        }
        bindingMailContain.setVisibility(View.VISIBLE);
    }

    public void hideBindingMailFragment() {
        if (bandingMailFragment.isAdded() && !bandingMailFragment.isHidden()) {
            ActivityUtils.removeFragmentToActivityToLeft(getSupportFragmentManager(), bandingMailFragment);
        }
    }

    /**
     * Same add-or-show pattern again, for the password container.
     */
    public void showSettingPasswordFragment() {
        if (settingPasswordFragment.isAdded()) {
            ActivityUtils.showFragmentToRight(getSupportFragmentManager(), settingPasswordFragment);
        } else {
            ActivityUtils.addFragmentToActivityFromRight(getSupportFragmentManager(), settingPasswordFragment, R.id.setting_password_contain);
        }
        settingPasswordContain.setVisibility(View.VISIBLE);
    }


    public void hideSettingPasswordFragment() {
        if (settingPasswordFragment.isAdded() && !settingPasswordFragment.isHidden()) {
            ActivityUtils.removeFragmentToActivityToLeft(getSupportFragmentManager(), settingPasswordFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // The order decides which sub-screen closes when more than one is visible: phone first,
        // then mail, then password. Each back press closes only one.
        if (bandingPhoneFragment.isAdded() && !bandingPhoneFragment.isHidden()) {
            hideBindingPhoneFragment();
            return;
        }
        if (bandingMailFragment.isAdded() && !bandingMailFragment.isHidden()) {
            hideBindingMailFragment();
            return;
        }
        if (settingPasswordFragment.isAdded() && !settingPasswordFragment.isHidden()) {
            hideSettingPasswordFragment();
            return;
        }
        // Reached only when none of the three sub-screen fragments is added and visible, so back
        // then leaves the account screen.
        super.onBackPressed();
    }
}
