/*
 * Pays an order from the Weex pay page through the HtPayment module. placeOrder logs in and
 * creates a flight order through the backend, payPage opens the pay route for it, and pay() calls
 * the module with a callback that stores its PayResult in a one-slot array. For WeChat the tests
 * register a WeChat package, wait for the request to reach it and answer through WeChatApp; for
 * Alipay the result comes back with no activity started. The tests check the page's result and the
 * toast for paid, cancelled and refused attempts.
 */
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
 * Paying an order from the pay page: PaymentUtils gets the request from the backend and hands it
 * to WeChat, whose answer comes back through WXPayEntryActivity, or to Alipay, which answers at once.
 */
public class WXPayEntryActivityTest extends AppTestBase {

    /** An unpaid flight order of the logged-in customer. */
    private static String placeOrder() {
        login();
        OrderProduct flight = new OrderProduct();
        flight.product_id = "9021";
        // The routing id carries the date a week ahead as eight digits, yyyyMMdd, so the flight is
        // always in the future.
        flight.routing_id = "D." + LocalDate.now().plusDays(7).format(DateTimeFormatter.BASIC_ISO_DATE) + ".MU5101.Y";
        flight.quantities = Collections.singletonMap("2", 1);
        flight.passengers = Collections.singletonMap("0", (Object) Collections.singletonMap("customer_passenger_id", "501"));
        FlightOrder order = new FlightOrder();
        order.customer_id = PreferencesHelper.getInstance().getCustomerId();
        order.products = Collections.singletonList(flight);
        // order_id is read from the response's data map and turned into a string, whatever JSON
        // type it arrived as.
        return String.valueOf(((Map) ApiClient.flightService.addFlightOrder(order).toBlocking().single().data).get("order_id"));
    }

    /** The pay page the booking opens for the order. */
    private static WXSDKInstance payPage(String orderId) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        WeexEngine.getWeexEngine(booking).startActivity(booking, "pay", params);
        WeexActivity page = next(WeexActivity.class);
        // From this package the instance field is read by reflection; WeexActivityTest, in the
        // activity's own package, reads it directly.
        Field field = WeexActivity.class.getDeclaredField("mWXSDKInstance");
        field.setAccessible(true);
        return (WXSDKInstance) field.get(page);
    }

    /** The page asking HtPayment to pay the order; holds the page's answer. */
    private static PayResult[] pay(WXSDKInstance instance, String orderId, String paymentMethod) {
        // A one-element array lets the anonymous callback store the result, which arrives after
        // pay() has returned.
        PayResult[] result = new PayResult[1];
        instance.callModuleMethod("HtPayment", "pay", JSON.toJSONString(Map.of("orderId", orderId, "paymentMethod", paymentMethod)),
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
        return result;
    }

    /** WeChat as installed on the phone: its manifest names the activity that takes pay requests. */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WeChatApp.PACKAGE;
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = WeChatApp.PACKAGE;
        weChat.applicationInfo.metaData = new Bundle();
        // The WeChat tests register this package before paying; the Alipay test does not.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private static void answer(int errCode, PayResult[] result) {
        Bundle request = WeChatApp.request();
        // request() consumes the intent sent to WeChat, and its partner id shows it is the pay
        // request.
        assertEquals("1900000109", request.getString("_wxapi_payreq_partnerid"));
        assertNull(result[0]); // nothing to tell the page until WeChat answers
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The prepay id is copied from the request so that the answer matches it.
        resp.prepayId = request.getString("_wxapi_payreq_prepayid");
        WeChatApp.answer(resp, ".wxapi.WXPayEntryActivity");
        next(WXPayEntryActivity.class);
    }

    @Test
    public void paysThroughWeChatAndTellsThePage() throws Exception {
        installWeChat();
        String orderId = placeOrder();
        PayResult[] result = pay(payPage(orderId), orderId, "weixinpay_app");
        // The pay request is first fetched from the backend, so the test waits until an activity
        // start is pending.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Error code 0 is a successful payment: the page gets code 200 and the success toast
        // shows.
        answer(0, result); // a paid answer: only a test plays one
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, result[0].code);
    }

    @Test
    public void aCancelledOrRefusedPaymentTellsThePageUnpaid() throws Exception {
        installWeChat();
        // an order the backend doesn't know: its word, and nothing goes to WeChat
        String orderId = placeOrder();
        WXSDKInstance page = payPage(orderId);
        // Paying order 1 fails at the backend with 400 and the server's message, and no request
        // reaches WeChat.
        PayResult[] refused = pay(page, "1", "weixinpay_app");
        waitFor(() -> refused[0] != null);
        assertEquals(400, refused[0].code);
        assertEquals("订单不存在", refused[0].msg);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // an attempt WeChat never answers, then one it answers: the answer is the last attempt's
        PayResult[] unanswered = pay(page, orderId, "weixinpay_app");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The first attempt's request is taken without ever being answered.
        WeChatApp.request();
        PayResult[] cancelled = pay(page, orderId, "weixinpay_app");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Error code -2 is handled as a cancel: the toast and the cancelled attempt's result both
        // carry the cancel message, with code 400.
        answer(-2, cancelled);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(400, cancelled[0].code);
        assertEquals("支付取消", cancelled[0].msg);
        // Only the latest attempt gets the answer; the earlier one stays null and the refused
        // result is left unchanged.
        assertNull(unanswered[0]);
        assertEquals("订单不存在", refused[0].msg);
    }

    @Test
    public void alipayAnswersAtOnceAndItsStandInLeavesTheOrderUnpaid() throws Exception {
        String orderId = placeOrder();
        // alipay_app answers the callback directly, without starting any activity.
        PayResult[] result = pay(payPage(orderId), orderId, "alipay_app");
        waitFor(() -> result[0] != null);
        assertEquals(400, result[0].code);
        assertEquals("支付取消", result[0].msg);
        // The Alipay status 6001 comes back alongside the cancel message and code 400.
        assertEquals("6001", result[0].aliPayResultStatus);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
