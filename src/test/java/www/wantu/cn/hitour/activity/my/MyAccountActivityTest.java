/*
 * Tests of the account screen, run while logged in. MyAccountActivity keeps its summary and its
 * edit panels in separate containers of one activity: my_account_contain, binding_phone_contain,
 * binding_mail_contain and setting_password_contain. The panels reuse ids such as header_title_tv
 * and finish, so the in, text and type helpers search within a named container of the activity
 * held in field a. Changing the phone needs a captcha, which the test reads back from the test
 * server, and then an SMS code. The email and password changes submit directly, and the summary is
 * then checked for the new values.
 */
package www.wantu.cn.hitour.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** The account screen: the summary, and changing the phone, the email and the password. */
public class MyAccountActivityTest extends AppTestBase {

    /**
     * Set by openAccount, or by next in the tab test. The container helpers read it, so it must be
     * set before any of them is called.
     */
    private MyAccountActivity a;

    /**
     * Logs in first, because the summary that openAccount checks shows the logged-in account's
     * phone, email and a masked password.
     */
    private void openAccount() {
        login();
        // what the user tab's "my account" row sends once logged in
        a = open(MyAccountActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), MyAccountActivity.class));
        assertEquals("13800138000", text(R.id.my_account_contain, R.id.user_phone));
        assertEquals("traveller@example.com", text(R.id.my_account_contain, R.id.user_mail));
        assertEquals("******", text(R.id.my_account_contain, R.id.user_password));
    }

    @Test
    public void theUserTabOpensTheAccountAndLogsOut() {
        login();
        HomeActivity home = open(HomeActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fromSplashActivity", "splashActivity"));
        TabLayout tabs = home.findViewById(R.id.home_tl);
        // Tab index 3 holds the my_account_layout and logout_layout rows. settle lets that page
        // lay out before the row is tapped.
        tabs.getTabAt(3).select();
        settle();
        tap(home.findViewById(R.id.my_account_layout)); // the row
        a = next(MyAccountActivity.class);
        assertEquals("我的账号", text(R.id.my_account_contain, R.id.header_title_tv));

        // Logout clears the stored customer id and selects position 0 again.
        tap(home.findViewById(R.id.logout_layout));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesHelper.getInstance().getCustomerId());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void changesThePhoneAfterCaptchaAndSmsCode() {
        openAccount();
        tap(a.findViewById(R.id.binding_phone_layout));
        assertEquals("修改手机号", text(R.id.binding_phone_contain, R.id.header_title_tv));
        type(R.id.binding_phone_contain, R.id.phone_text, "13700137000");
        View getCode = in(R.id.binding_phone_contain, R.id.get_phone_verification_code);
        tap(getCode);
        ImageView captcha = (ImageView) in(R.id.binding_phone_contain, R.id.get_picture_verification_code);
        // The first tap, with a phone but no captcha answer, only loads the picture captcha. A
        // drawable on the ImageView shows it has arrived.
        waitFor(() -> captcha.getDrawable() != null);

        // server.captcha gives the answer the test server expects for this phone, so the next tap
        // passes the check and requests the SMS.
        type(R.id.binding_phone_contain, R.id.picture_verification_code, server.captcha("13700137000"));
        tap(getCode);
        waitFor(() -> "短信发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // a second tap while the countdown runs sends nothing
        tap(getCode);
        settle();
        assertEquals("短信发送成功！", ShadowToast.getTextOfLatestToast());
        type(R.id.binding_phone_contain, R.id.phone_verification_code, server.smsCode("13700137000"));
        tap(in(R.id.binding_phone_contain, R.id.finish));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // After finish, both the summary and PreferencesHelper hold the new number.
        assertEquals("13700137000", text(R.id.my_account_contain, R.id.user_phone));
        assertEquals("13700137000", PreferencesHelper.getInstance().getTelephone());
    }

    @Test
    public void aWrongCaptchaBringsTheServersWordAndANewCaptcha() {
        openAccount();
        tap(a.findViewById(R.id.binding_phone_layout));
        View getCode = in(R.id.binding_phone_contain, R.id.get_phone_verification_code);
        tap(getCode);
        // Local checks come first: an empty phone, then a 7-digit one, each toasting without a
        // request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.binding_phone_contain, R.id.phone_text, "1370013");
        tap(getCode);
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        type(R.id.binding_phone_contain, R.id.phone_text, "13700137000");
        tap(getCode);
        // With a valid phone, the first tap fetches a captcha. The test waits until the server has
        // issued one for this number.
        waitFor(() -> server.captcha("13700137000") != null);
        tap(getCode);
        // A tap with the captcha field still empty is refused locally.
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        // Keeps the first answer so that the server's replacement captcha can be detected after
        // the wrong answer.
        String first = server.captcha("13700137000");
        type(R.id.binding_phone_contain, R.id.picture_verification_code, "x");
        tap(getCode);
        // A wrong answer brings the server's error toast and then a new captcha, which the next
        // wait observes.
        waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !first.equals(server.captcha("13700137000")));
        // the button is free again: the new captcha sends the code
        type(R.id.binding_phone_contain, R.id.picture_verification_code, server.captcha("13700137000"));
        tap(getCode);
        waitFor(() -> "短信发送成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesTheEmail() {
        openAccount();
        tap(a.findViewById(R.id.banding_mail_layout));
        assertEquals("修改邮箱", text(R.id.binding_mail_contain, R.id.header_title_tv));
        // A value with no at sign fails the format check locally, before any request.
        type(R.id.binding_mail_contain, R.id.email, "traveller.example.com");
        tap(in(R.id.binding_mail_contain, R.id.finish));
        assertEquals("邮箱格式有误", ShadowToast.getTextOfLatestToast());
        type(R.id.binding_mail_contain, R.id.email, "me@example.org");
        tap(in(R.id.binding_mail_contain, R.id.finish));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("me@example.org", text(R.id.my_account_contain, R.id.user_mail));
        assertEquals("me@example.org", PreferencesHelper.getInstance().getEmail());
    }

    @Test
    public void changesThePasswordAndTheNewOneLogsIn() {
        openAccount();
        tap(a.findViewById(R.id.setting_password));
        // The old password must be the one used by login. The new one is typed twice, identically.
        type(R.id.setting_password_contain, R.id.old_password, "hitour123");
        type(R.id.setting_password_contain, R.id.new_password, "newpass1");
        type(R.id.setting_password_contain, R.id.again_new_password, "newpass1");
        tap(in(R.id.setting_password_contain, R.id.finish));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // the panel has closed onto the summary
        assertNull(in(R.id.setting_password_contain, R.id.finish));
        // The summary stays masked as six asterisks even though newpass1 has 8 characters.
        assertEquals("******", text(R.id.my_account_contain, R.id.user_password));
        // Calling the login API directly with the new password returns code 200, which shows the
        // change reached the server. toBlocking().single() waits for that one reply.
        assertEquals(200, ApiClient.accountService
                .accountLogin("traveller@example.com", "newpass1").toBlocking().single().code);
    }

    /**
     * Returns null when the container holds no such id, as findViewById does. The password test
     * relies on this once its panel has closed.
     */
    private View in(int container, int id) {
        return a.findViewById(container).findViewById(id);
    }

    /**
     * A view that is not a TextView fails the cast with ClassCastException.
     */
    private String text(int container, int id) {
        return ((TextView) in(container, id)).getText().toString();
    }

    private void type(int container, int id, String text) {
        ((EditText) in(container, id)).setText(text);
    }

    /** A tap as a user makes it: ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
