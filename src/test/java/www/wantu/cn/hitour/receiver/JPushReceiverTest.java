/*
 * Drives the app's push receiver the way the push service does when a notification is tapped.
 * open() broadcasts the opened action with the given JSON extras, runs the main looper so the
 * receiver handles it, and returns the activity intent it started. Each test then checks which
 * screen an extras type leads to and what extras it carries.
 */
package www.wantu.cn.hitour.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.activity.home.HomeActivity;
import www.wantu.cn.hitour.activity.pass.PassActivity;
import www.wantu.cn.hitour.activity.product.ProductActivity;
import www.wantu.cn.hitour.library.activity.WebViewActivity;

/** Opening a push notification opens the screen its extras name. */
public class JPushReceiverTest extends AppTestBase {

    /** The user opens a notification: the push service's broadcast; returns the screen the app starts. */
    private static Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's package name is added as a category, and the message id m1 goes along so the
        // tests can see it passed on.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras).putExtra(JPushInterface.EXTRA_MSG_ID, "m1"));
        // Broadcasts are delivered on the main looper; without idling it, the receiver would not
        // run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // A receiver has no task of its own, so the screen it starts must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return started;
    }

    @Test
    public void aProductNotificationOpensTheProduct() {
        // A PRODUCT notification's product_id becomes an extra of the product screen.
        Intent product = open("{\"type\":\"PRODUCT\",\"product_id\":\"1001\"}");
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("product_id"));
    }

    @Test
    public void otherNotificationsOpenTheirTargetsOrHome() {
        Intent link = open("{\"type\":\"LINK\",\"link_url\":\"https://example.com/a?x=1\"}");
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        // The link already has a query, so the channel parameter is appended with & after x=1.
        assertEquals("https://example.com/a?x=1&channel=wantu_app", link.getStringExtra("url"));
        assertEquals(PassActivity.class.getName(), open("{\"type\":\"PASS_LIST\"}").getComponent().getClassName());

        // a product without its id, or a kind the app doesn't know, opens home
        assertEquals(HomeActivity.class.getName(), open("{\"type\":\"PRODUCT\"}").getComponent().getClassName());
        Intent home = open("{\"type\":\"COUPON\"}");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The message id sent with the broadcast is handed on to the home screen.
        assertEquals("m1", home.getStringExtra(JPushInterface.EXTRA_MSG_ID));
    }
}
