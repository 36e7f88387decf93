/*
 * Robolectric tests that drive LoginActivity through its views, as a user would. Each test opens
 * the screen with a plain explicit intent and fills the EditTexts of the login or registration
 * form. It then taps the buttons and checks the latest toast, the error TextView, whether the
 * activity is finishing and the customer id or email that PreferencesHelper now holds. Local
 * validation messages are asserted straight after a tap. Server answers arrive later, so they need
 * waitFor. The two forms share field ids, so field lookups go through the form's container first.
 */
package www.wantu.cn.hitour.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** Logging in with account and password, and registering an email account, on the login screen. */
public class LoginActivityTest extends AppTestBase {

    /**
     * Builds the intent with setClass on the application context and no extras, so each test
     * starts from the login form.
     */
    private LoginActivity openLogin() {
        // what a screen's "other login" button sends
        return open(LoginActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Searches inside login_fragment_container because the registration form reuses
     * account_input_et and password_input_et. A view of another type there would fail the cast
     * with ClassCastException.
     */
    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(R.id.login_fragment_container).findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithAccountAndPassword() {
        LoginActivity a = openLogin();
        type(a, R.id.account_input_et, "traveller@example.com");
        type(a, R.id.password_input_et, "hitour123");
        tap(a.findViewById(R.id.login_tv));
        // Only the server's reply finishes the activity. The test waits for isFinishing before it
        // reads the toast and the stored customer id.
        waitFor(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", PreferencesHelper.getInstance().getCustomerId());
    }

    @Test
    public void missingOrWrongLoginInputShowsTheMessages() {
        LoginActivity a = openLogin();
        // An empty account is rejected before the password is looked at, and no request is sent,
        // so the toast can be checked at once.
        tap(a.findViewById(R.id.login_tv));
        assertEquals("请输入邮箱/账号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.account_input_et, "traveller@example.com");
        tap(a.findViewById(R.id.login_tv));
        // With the account filled, the next local check is the empty password, again without a
        // request.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(a, R.id.password_input_et, "wrong");
        tap(a.findViewById(R.id.login_tv));
        // The wrong password does reach the server. The failure toast comes with its reply,
        // login_error_msg_tv shows the server's wording, the activity stays open and the customer
        // id stays empty.
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ((TextView) a.findViewById(R.id.login_error_msg_tv)).getText().toString());
        assertFalse(a.isFinishing());
        assertEquals("", PreferencesHelper.getInstance().getCustomerId());
    }

    @Test
    public void registersAnEmailAccountAndIsLoggedIn() {
        LoginActivity a = openLogin();
        tap(a.findViewById(R.id.go_registered_fl));
        // Switching to registration swaps the fragment, so settle runs before registered_tv is
        // looked up and checked as shown.
        settle();
        TextView register = a.findViewById(R.id.registered_tv);
        assertTrue(register.isShown());
        EditText[] fields = registerFields(a);
        fields[0].setText("new@example.com");
        fields[1].setText("secret1");
        fields[2].setText("secret1");
        tap(register);
        // Success finishes the screen and logs the new account in: a customer id and the typed
        // email are both stored.
        waitFor(a::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesHelper.getInstance().getCustomerId().isEmpty());
        assertEquals("new@example.com", PreferencesHelper.getInstance().getEmail());
    }

    @Test
    public void registrationChecksItsInputAndShowsTheServersRefusal() {
        LoginActivity a = openLogin();
        tap(a.findViewById(R.id.go_registered_fl));
        settle();
        TextView register = a.findViewById(R.id.registered_tv);
        EditText[] f = registerFields(a);
        // The checks run in a fixed order: missing email, missing password, missing confirmation,
        // email format, then whether the two passwords match. Each step below fills just enough to
        // reach the next message.
        tap(register);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        f[0].setText("no-mail");
        tap(register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        f[1].setText("secret1");
        tap(register);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        f[2].setText("secret2");
        tap(register);
        assertEquals("请输入正确的邮箱！", ShadowToast.getTextOfLatestToast());
        f[0].setText("traveller@example.com");
        tap(register);
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());

        f[2].setText("secret1");
        tap(register);
        // A well-formed request for an already registered email is refused by the server. Its
        // message lands in registered_error_msg_tv, the button label is back to its idle text and
        // the screen stays open.
        waitFor(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该邮箱已注册", ((TextView) a.findViewById(R.id.registered_error_msg_tv)).getText().toString());
        assertEquals("注册", register.getText().toString());
        assertFalse(a.isFinishing());
    }

    /** A tap as a user makes it: ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The registration form's email, password and confirmation fields. */
    private static EditText[] registerFields(LoginActivity a) {
        // Lookups start at the registration container because its fields reuse the login form's
        // ids. The array holds email, password and confirmation, which the tests index as 0, 1 and
        // 2.
        View form = a.findViewById(R.id.registered_fragment_container);
        return new EditText[] {form.findViewById(R.id.account_input_et), form.findViewById(R.id.password_input_et),
                form.findViewById(R.id.confirm_password_input_et)};
    }
}
