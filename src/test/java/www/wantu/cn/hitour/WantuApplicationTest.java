package www.wantu.cn.hitour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;
import www.wantu.cn.hitour.library.utils.LoginUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** The app starts, and the services it builds on start reach the server wantu.base_url names. */
@RunWith(RobolectricTestRunner.class)
public class WantuApplicationTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        // read when the app starts (ApiClient.init in onCreate)
        System.setProperty("wantu.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("wantu.base_url");
        server.stop();
    }

    @Test
    public void startsAndLogsInAndOutThroughTheConfiguredServer() {
        WantuApplication app = (WantuApplication) RuntimeEnvironment.getApplication();
        assertSame(app, WantuApplication.getInstance());

        WantuResponse response = ApiClient.accountService.accountLogin("traveller@example.com", "hitour123")
                .toBlocking().single();
        assertEquals(200, response.code);
        LoginUtils.handleLoginInfo(app, "", (Map) response.data);
        PreferencesHelper preferences = PreferencesHelper.getInstance();
        assertEquals("10001", preferences.getCustomerId());
        assertEquals("13800138000", preferences.getTelephone());
        assertEquals("1", preferences.getBindEmail());

        LoginUtils.handleLoginOut(app);
        assertEquals("", preferences.getCustomerId());
        assertEquals("", preferences.getEmail());
    }
}
