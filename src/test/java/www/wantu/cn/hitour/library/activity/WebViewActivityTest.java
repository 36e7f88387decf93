package www.wantu.cn.hitour.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.webviewjavascriptbridge.WVJBWebView;
import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;

/** A web page opened with url and title, and what the page asks of the app through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsThePageUnderItsTitleAndAnswersThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "about:blank").putExtra("title", "活动");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.header_title_tv);
        WVJBWebView webView = (WVJBWebView) ((FrameLayout) activity.findViewById(R.id.web_view_container)).getChildAt(0);
        assertEquals("活动", title.getText().toString());
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());

        page(webView, "{\"handlerName\":\"setBarTitle\",\"data\":\"春季特惠\"}");
        assertEquals("春季特惠", title.getText().toString());

        page(webView, "{\"handlerName\":\"login\",\"callbackId\":\"js_1\"}");
        Fragment login = activity.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
        assertTrue(login instanceof DialogLoginFragment && login.isVisible());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isHidden());
        assertFalse(activity.isFinishing());

        page(webView, "{\"handlerName\":\"close\"}");
        assertTrue(activity.isFinishing());
    }

    /** A message as the page's bridge script sends it. */
    private static void page(WVJBWebView webView, String message) {
        webView.new PageBridge().send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
