/*
 * Tests of the password recovery screen, reached the way a user reaches it: the login screen's
 * forgot-password link starts RetrievePasswordActivity. A registered email gets a success toast
 * and the screen finishes. An empty or malformed email is refused locally at once. An unregistered
 * one brings a failure toast and the server's message in error_msg_tv, while the screen stays
 * open.
 */
package www.wantu.cn.hitour.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Recovering a password by email, from the login screen's "forgot password". */
public class RetrievePasswordActivityTest extends AppTestBase {

    private RetrievePasswordActivity openFromLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.findViewById(R.id.forgot_password_tv));
        // The screen under test is the one the tap on forgot_password_tv started, taken through
        // next rather than built by the test.
        return next(RetrievePasswordActivity.class);
    }

    @Test
    public void sendsTheResetMailForARegisteredEmail() {
        RetrievePasswordActivity a = openFromLogin();
        ((EditText) a.findViewById(R.id.account_input_et)).setText("traveller@example.com");
        tap(a.findViewById(R.id.retrieve_password_tv));
        // Finishing follows the server's reply, so the wait comes before the toast is read.
        waitFor(a::isFinishing);
        assertEquals("密码找回成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksTheEmailAndShowsTheServersRefusal() {
        RetrievePasswordActivity a = openFromLogin();
        EditText email = a.findViewById(R.id.account_input_et);
        tap(a.findViewById(R.id.retrieve_password_tv));
        // Empty input is checked before the format, and neither check sends a request.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        email.setText("traveller");
        tap(a.findViewById(R.id.retrieve_password_tv));
        assertEquals("请输入正确的邮箱！", ShadowToast.getTextOfLatestToast());

        email.setText("nobody@example.com");
        tap(a.findViewById(R.id.retrieve_password_tv));
        // Only the server can tell that the address is not registered, so the test waits for its
        // failure toast.
        waitFor(() -> "密码找回失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该邮箱未注册", ((TextView) a.findViewById(R.id.error_msg_tv)).getText().toString());
        assertFalse(a.isFinishing());
    }

    /** A tap as a user makes it: ButterKnife takes the next tap only once the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
