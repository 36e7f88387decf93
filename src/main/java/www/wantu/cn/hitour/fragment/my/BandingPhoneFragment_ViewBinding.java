/*
 * Connects a BandingPhoneFragment to its layout. The constructor fills eight view fields on the
 * fragment and attaches debounced click listeners to four views (captcha image, SMS button, back
 * icon, finish button), which forward to getPictureVerificationCode(), phoneVerificationCode,
 * headerBackIconIv and finish. Two of those views are also fields, so each is looked up once with
 * findRequiredView and then cast. unbind may run once: it nulls all eight fields, removes the four
 * listeners and releases the fragment, and a second call throws IllegalStateException.
 */
package www.wantu.cn.hitour.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.wantu.cn.hitour.R;

public class BandingPhoneFragment_ViewBinding implements Unbinder {
  private BandingPhoneFragment target;

  /**
   * These are kept only so that unbind can detach their listeners.
   */
  private View getPictureVerificationCodeView;
  private View getPhoneVerificationCodeView;
  private View headerBackIconView;
  private View finishView;

  @UiThread
  public BandingPhoneFragment_ViewBinding(final BandingPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", EditText.class);
    target.showCaptchaLayout = Utils.findRequiredViewAsType(source, R.id.show_captcha_layout, "field 'showCaptchaLayout'", RelativeLayout.class);
    target.pictureVerificationCode = Utils.findRequiredViewAsType(source, R.id.picture_verification_code, "field 'pictureVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_picture_verification_code, "field 'getPictureVerificationCode' and method 'getPictureVerificationCode'");
    target.getPictureVerificationCode = Utils.castView(view, R.id.get_picture_verification_code, "field 'getPictureVerificationCode'", ImageView.class);
    getPictureVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which reads the typed phone number itself.
        target.getPictureVerificationCode();
      }
    });
    target.phoneVerificationCode = Utils.findRequiredViewAsType(source, R.id.phone_verification_code, "field 'phoneVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_phone_verification_code, "field 'getPhoneVerificationText' and method 'phoneVerificationCode'");
    // The SMS button is stored as getPhoneVerificationText, the label that the countdown rewrites,
    // while its clicks go to phoneVerificationCode.
    target.getPhoneVerificationText = Utils.castView(view, R.id.get_phone_verification_code, "field 'getPhoneVerificationText'", TextView.class);
    getPhoneVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneVerificationCode();
      }
    });
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.telephoneInputLayout = Utils.findRequiredViewAsType(source, R.id.telephone_input_layout, "field 'telephoneInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back_icon_rl, "method 'headerBackIconIv'");
    headerBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerBackIconIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'finish'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandingPhoneFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.showCaptchaLayout = null;
    target.pictureVerificationCode = null;
    target.getPictureVerificationCode = null;
    target.phoneVerificationCode = null;
    target.getPhoneVerificationText = null;
    target.headerTitleTv = null;
    target.telephoneInputLayout = null;

    // Detaching each listener drops an anonymous listener that holds the fragment, so the views no
    // longer reach it.
    getPictureVerificationCodeView.setOnClickListener(null);
    getPictureVerificationCodeView = null;
    getPhoneVerificationCodeView.setOnClickListener(null);
    getPhoneVerificationCodeView = null;
    headerBackIconView.setOnClickListener(null);
    headerBackIconView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
