/*
 * Shows the account's phone, email and password status, read from PreferencesHelper, on a screen
 * with a header title. Taps on the back icon and on the three rows go to the hosting
 * MyAccountActivity, which goes back or opens the phone, mail or password fragment. onCreateView
 * inflates the layout, binds the views, then fills in the texts. The presenter-facing setters
 * later overwrite single rows.
 */
package www.wantu.cn.hitour.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.my.MyAccountActivity;
import www.wantu.cn.hitour.contract.my.MyAccountContract;
import www.wantu.cn.hitour.library.fragment.BaseFragment;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class MyAccountFragment extends BaseFragment implements MyAccountContract.View{

  @BindView(R.id.user_phone) TextView userPhone;
  @BindView(R.id.banding_phone) TextView bandingPhoneTv;
  @BindView(R.id.user_mail) TextView userMail;
  @BindView(R.id.banding_mail) TextView bandingMailTv;
  @BindView(R.id.user_password) TextView userPassword;
  @BindView(R.id.password_state) TextView passwordState;

  @BindView(R.id.header_title_tv) TextView headerTitleTv;
  /**
   * Casts getActivity() to MyAccountActivity, so this fragment has to be hosted by that activity
   * or the tap throws ClassCastException.
   */
  @OnClick(R.id.header_back_icon_rl) public void headerBackIconRl(){
    ((MyAccountActivity)getActivity()).onBackPressed();
  }

  /**
   * Received through setPresenter.
   */
  private MyAccountContract.Presenter present;
  private Unbinder unbinder;
  @OnClick(R.id.binding_phone_layout) public void bindingPhone(){
    ((MyAccountActivity)getActivity()).showBindingPhoneFragment();
  }
  @OnClick(R.id.banding_mail_layout) public void bandingMailLayout(){
    ((MyAccountActivity)getActivity()).showBindingMailFragment();
  }
  @OnClick(R.id.setting_password) public void settingPassword(){
    ((MyAccountActivity)getActivity()).showSettingPasswordFragment();
  }
  public MyAccountFragment() {
  }

  public static MyAccountFragment newInstance(){
    return new MyAccountFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_my_account, container, false);
    // Binding has to come before initView, because initView writes into the bound TextViews.
    unbinder = ButterKnife.bind(this,view);
    initView();
    return view;
  }

  private void initView() {
    headerTitleTv.setText("我的账号");
    // An empty stored telephone picks the prompt text and the link label. Any other value is shown
    // as-is with the modify label. Email follows the same rule below.
    if(PreferencesHelper.getInstance().getTelephone().equals("")) {
      userPhone.setText("绑定手机，可使用手机验证码登录");
      bandingPhoneTv.setText("关联");
    }else{
      userPhone.setText(PreferencesHelper.getInstance().getTelephone());
      bandingPhoneTv.setText("修改");
    }
    if(PreferencesHelper.getInstance().getEmail().equals("")){
      userMail.setText("未绑定");
      bandingMailTv.setText("关联");
    }else{
      userMail.setText(PreferencesHelper.getInstance().getEmail());
      bandingMailTv.setText("修改");
    }
    // The stored password is never shown. A non-empty value becomes six asterisks, and an empty
    // one shows the not-set text with the set label.
    if(PreferencesHelper.getInstance().getPassword().equals("")){
      userPassword.setText("未设置");
      passwordState.setText("设置");
    }else{
      userPassword.setText("******");
      passwordState.setText("修改");
    }
  }

  @Override
  public void setPresenter(MyAccountContract.Presenter present) {
    this.present = present;
  }

  // 显示账号信息
  @Override
  public void setPhone(String currentPhone) {
    userPhone.setText(currentPhone);
  }

  @Override
  public void setMail(String currentMail) {
    userMail.setText(currentMail);
  }

  @Override
  public void setPassword(String currentPassword) {
    // The argument is ignored. The row always shows the same six-asterisk mask as initView.
    userPassword.setText("******");
  }
}
