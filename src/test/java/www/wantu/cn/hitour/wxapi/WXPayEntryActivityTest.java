package www.wantu.cn.hitour.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import www.wantu.cn.hitour.AppTestBase;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.local.FlightOrder;
import www.wantu.cn.hitour.model.local.OrderProduct;
import www.wantu.cn.hitour.model.local.PayResult;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.WeexEngine;

/**
 * Paying an order with WeChat Pay from the pay page: PaymentUtils gets the request from the
 * backend and hands it to WeChat, whose answer comes back through WXPayEntryActivity.
 */
public class WXPayEntryActivityTest extends AppTestBase {

    private final PayResult[] result = new PayResult[1];

    /** An unpaid flight order of the logged-in customer. */
    private static String placeOrder() {
        login();
        OrderProduct flight = new OrderProduct();
        flight.product_id = "9021";
        flight.routing_id = "D." + LocalDate.now().plusDays(7).format(DateTimeFormatter.BASIC_ISO_DATE) + ".MU5101.Y";
        flight.quantities = Collections.singletonMap("2", 1);
        flight.passengers = Collections.singletonMap("0", (Object) Collections.singletonMap("customer_passenger_id", "501"));
        FlightOrder order = new FlightOrder();
        order.customer_id = PreferencesHelper.getInstance().getCustomerId();
        order.products = Collections.singletonList(flight);
        return String.valueOf(((Map) ApiClient.flightService.addFlightOrder(order).toBlocking().single().data).get("order_id"));
    }

    /** The pay page the booking opens for the order, asking HtPayment to pay it by WeChat Pay. */
    private void pay(String orderId) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        WeexEngine.getWeexEngine(booking).startActivity(booking, "pay", params);
        WeexActivity page = next(WeexActivity.class);
        Field field = WeexActivity.class.getDeclaredField("mWXSDKInstance");
        field.setAccessible(true);
        WXSDKInstance instance = (WXSDKInstance) field.get(page);
        instance.callModuleMethod("HtPayment", "pay", JSON.toJSONString(Map.of("orderId", orderId, "paymentMethod", "weixinpay_app")),
                instance.createCallback(new JSCallback() {
                    @Override
                    public void invoke(Object data) {
                        result[0] = (PayResult) data;
                    }

                    @Override
                    public void invokeAndKeepAlive(Object data) {
                        invoke(data);
                    }
                }));
    }

    /** WeChat as installed on the phone: its manifest names the activity that takes pay requests. */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WeChatApp.PACKAGE;
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = WeChatApp.PACKAGE;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private void answer(int errCode) {
        Bundle request = WeChatApp.request();
        assertEquals("1900000109", request.getString("_wxapi_payreq_partnerid"));
        assertNull(result[0]); // nothing to tell the page until WeChat answers
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = request.getString("_wxapi_payreq_prepayid");
        WeChatApp.answer(resp, ".wxapi.WXPayEntryActivity");
        next(WXPayEntryActivity.class);
    }

    @Test
    public void paysThroughWeChatAndTellsThePage() throws Exception {
        installWeChat();
        pay(placeOrder());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        answer(0); // a paid answer: only a test plays one
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, result[0].code);
    }

    @Test
    public void aCancelledOrRefusedPaymentTellsThePageUnpaid() throws Exception {
        installWeChat();
        pay(placeOrder());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        answer(-2);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(400, result[0].code);
        assertEquals("支付取消", result[0].msg);

        // an order the backend doesn't know: its word, and nothing goes to WeChat
        result[0] = null;
        pay("1");
        waitFor(() -> result[0] != null);
        assertEquals(400, result[0].code);
        assertEquals("订单不存在", result[0].msg);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
