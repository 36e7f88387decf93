/*
 * Shows a form for the old password, the new password and the new password repeated. The header
 * title depends on whether a password is already stored. The finish control hands the three
 * entered strings to the account presenter. The presenter arrives through setPresenter, and
 * ButterKnife.bind in onCreateView fills the view fields, so both must happen before any click.
 */
package www.wantu.cn.hitour.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.MyAccountActivity;
import www.wantu.cn.hitour.contract.my.MyAccountContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class SettingPasswordFragment extends BaseFragment implements MyAccountContract.SettingPasswordView {
    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.again_new_password)
    EditText againNewPassword;
    @BindView(R.id.header_title_tv)
    TextView headerTitleTv;

    /**
     * Holds the presenter passed to setPresenter. It stays null until that call.
     */
    private MyAccountContract.Presenter presenter;

    /**
     * Assumes the host activity is MyAccountActivity. The cast fails under any other host.
     */
    @OnClick(R.id.header_back_icon_rl)
    public void headerBackIconRl() {
        ((MyAccountActivity)getActivity()).onBackPressed();
    }
    @OnClick(R.id.finish)
    public void finish() {
        // Hands over the raw texts unchecked. The three fields are then emptied unconditionally,
        // so the user retypes them whatever the presenter decides.
        presenter.changePassword(oldPassword.getText().toString(),newPassword.getText().toString(),againNewPassword.getText().toString());
        oldPassword.setText("");
        newPassword.setText("");
        againNewPassword.setText("");
    }
    public SettingPasswordFragment() {
    }


    public static SettingPasswordFragment newInstance() {
        return new SettingPasswordFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setting_password_layout, container, false);
        ButterKnife.bind(this, v);
        // An empty stored password selects the "set password" title, and any other value selects
        // "change password".
        if (PreferencesHelper.getInstance().getPassword().equals("")){
            headerTitleTv.setText("设置密码");
        }else {
            headerTitleTv.setText("修改密码");
        }
        return v;
    }

    @Override
    public void setPresenter(MyAccountContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
