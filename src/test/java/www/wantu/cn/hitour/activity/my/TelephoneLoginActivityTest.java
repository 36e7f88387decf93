/*
 * Tests of SMS login, reached from the login screen's phone row. The code button works in two
 * rounds. The first tap, with a phone, shows the picture captcha block. The second, with the
 * captcha answer read from the test server, requests the SMS and starts a countdown on the button
 * label. A pause and resume resets that label, and a wrong captcha also frees the button. Login
 * then sends the SMS code; success finishes the screen and stores the customer id.
 */
package www.wantu.cn.hitour.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** Logging in with the phone number and an SMS code, after the captcha from the server. */
public class TelephoneLoginActivityTest extends AppTestBase {

    /**
     * One number is used for the captcha, the SMS code and the login, since the test server looks
     * up both codes by phone.
     */
    private static final String PHONE = "13900139000";

    private TelephoneLoginActivity openFromLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.findViewById(R.id.telephone_login_ll));
        return next(TelephoneLoginActivity.class);
    }

    @Test
    public void logsInWithCaptchaThenSmsCode() {
        TelephoneLoginActivity a = openFromLogin();
        type(a, R.id.account_input_et, PHONE);
        tap(a.findViewById(R.id.verify_code_tv));
        // img_verify_code_rl turning visible marks the captcha block as shown. No SMS has been
        // requested yet.
        waitFor(() -> a.findViewById(R.id.img_verify_code_rl).getVisibility() == View.VISIBLE);

        type(a, R.id.img_verify_code_et, server.captcha(PHONE));
        tap(a.findViewById(R.id.verify_code_tv));
        waitFor(() -> "短信发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the countdown holds the button
        waitFor(() -> "重新获取(60s)".equals(((TextView) a.findViewById(R.id.verify_code_tv)).getText().toString()));
        // the user reads the SMS in the messages app and comes back: the button takes taps again
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        // It is the pause and resume pair that resets the label. The assertion reads the label
        // right afterwards, without waiting.
        phone.callActivityOnPause(a);
        phone.callActivityOnResume(a);
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.verify_code_tv)).getText().toString());
        tap(a.findViewById(R.id.verify_code_tv));
        waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast())); // the captcha was used up

        // The SMS code from the earlier successful request still logs in, even after the later
        // captcha failure.
        type(a, R.id.verify_code_et, server.smsCode(PHONE));
        tap(a.findViewById(R.id.login_tv));
        waitFor(a::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("10002", PreferencesHelper.getInstance().getCustomerId());
    }

    @Test
    public void wrongInputShowsTheMessages() {
        TelephoneLoginActivity a = openFromLogin();
        tap(a.findViewById(R.id.verify_code_tv));
        // Local checks toast at once: no phone for the code button, then no SMS code for login.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.account_input_et, PHONE);
        tap(a.findViewById(R.id.login_tv));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.verify_code_tv));
        waitFor(() -> a.findViewById(R.id.img_verify_code_rl).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.verify_code_tv));
        // An empty captcha field is refused locally once the block is shown.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // a wrong captcha: the server's word, and the button takes taps again
        type(a, R.id.img_verify_code_et, "x" + server.captcha(PHONE));
        tap(a.findViewById(R.id.verify_code_tv));
        waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Right after the error the label shows its idle text again, so no countdown is left
        // holding the button.
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.verify_code_tv)).getText().toString());

        // A code the server rejects gives a failure toast and the server's message in
        // login_error_msg_tv, and the screen stays open.
        type(a, R.id.verify_code_et, "000000");
        tap(a.findViewById(R.id.login_tv));
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ((TextView) a.findViewById(R.id.login_error_msg_tv)).getText().toString());
        assertFalse(a.isFinishing());
    }

    /**
     * Looks the id up on the whole activity rather than a container, since this screen has a
     * single form.
     */
    private static void type(TelephoneLoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap as a user makes it: ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
