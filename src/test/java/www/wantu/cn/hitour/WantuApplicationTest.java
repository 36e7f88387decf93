package www.wantu.cn.hitour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import www.wantu.cn.hitour.library.utils.DeviceUtils;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;

/** The app starts, and the services it builds on start reach the server wantu.base_url names. */
@RunWith(RobolectricTestRunner.class)
public class WantuApplicationTest {

    private static HttpServer server;
    private static String query;
    private static String userAgent;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            query = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            byte[] body = "{\"code\":200,\"msg\":\"ok\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // no trailing slash: RetrofitUtils adds it
        System.setProperty("wantu.base_url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("wantu.base_url");
        server.stop(0);
    }

    @Test
    public void startsAndItsServicesCallTheConfiguredServerAsTheApp() {
        WantuApplication app = (WantuApplication) RuntimeEnvironment.getApplication();
        assertSame(app, WantuApplication.getInstance());

        WantuResponse response = ApiClient.accountService.accountRetrievePassword("li@mail.example.cn")
                .toBlocking().single();

        assertEquals(200, response.code);
        assertEquals("/app/v3/account/resetPassword?account=li@mail.example.cn&aid=HitourAppAndroid&sn="
                + DeviceUtils.getUniqueId(app) + "&ver=" + DeviceUtils.getLocalVersionName(app), query);
        assertTrue(userAgent, userAgent.endsWith("HitourAndroidApp/" + DeviceUtils.getLocalVersionName(app)));
    }
}
