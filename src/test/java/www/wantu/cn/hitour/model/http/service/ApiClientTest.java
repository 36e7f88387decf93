package www.wantu.cn.hitour.model.http.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

/** One backend call of each service that ApiClient builds through RetrofitUtils, against the server the setting names. */
public class ApiClientTest extends AppTestBase {

    @Test
    public void everyServiceReachesTheConfiguredServer() {
        login();
        String customerId = PreferencesHelper.getInstance().getCustomerId();
        assertEquals("10001", customerId);

        assertEquals(200, ApiClient.homeService.getPopup().toBlocking().single().code);
        assertEquals(200, ApiClient.productService.getProductDetail("1001", customerId).toBlocking().single().code);
        assertNotNull(ApiClient.flightService.getFlightCityAirportList().toBlocking().single().getData());
        assertEquals(200, ApiClient.boluoService.getPassCardList().toBlocking().single().code);
        assertEquals(200, ApiClient.xingyeService.getJapProductData().toBlocking().single().code);
        // no order 80001 has been placed: the server refuses to make a payment for it
        assertEquals(400, ApiClient.paymentService.getPaymentUrl("80001", "wxpay", "app").toBlocking().single().code);

        Map<String, String> device = new HashMap<>();
        device.put("customer_id", customerId);
        device.put("registration_id", "reg-1");
        assertEquals(200, ApiClient.pushService.setDeviceInfo(device).toBlocking().single().code);

        // host-rooted paths (/node-eagle/...) follow the setting's host too
        Map<String, String> version = new HashMap<>();
        version.put("app_version", "1.0");
        assertEquals(200, ApiClient.wxService.versionInfo(version).toBlocking().single().code);
    }
}
