package www.wantu.cn.hitour.library.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import www.wantu.cn.hitour.library.constants.WantuConstans;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.local.PayResult;

public class PaymentUtils {

    /** sdkFlag of a request handed to WeChat: its outcome comes through WXPayEntryActivity. */
    public static final int SDK_FLAG_WEIXIN = 3;
    /** sdkFlag of an Alipay payment: Alipay answers within the call, with its resultStatus. */
    public static final int SDK_FLAG_ALIPAY = 1;

    /**
     * Asks the backend for the order's payment URL, then for the payment parameters at that URL,
     * and hands a WeChat Pay request to WeChat or the order string to Alipay. Emits one PayResult:
     * code 200 with sdkFlag 3 once WeChat has the request, Alipay's answer with sdkFlag 1, or code
     * 400 with the message when the backend refuses, WeChat cannot take it, or the method is
     * neither.
     */
    public static Observable<PayResult> payOrder(final Activity activity, String orderId, final String paymentMethod) {
        if (!WantuConstans.PAYMENT_METHOD_WEIXINXPAY.equals(paymentMethod)
                && !WantuConstans.PAYMENT_METHOD_ALIPAY.equals(paymentMethod)) {
            return Observable.just(failed("暂不支持该支付方式"));
        }
        return ApiClient.paymentService
                .getPaymentUrl(orderId, paymentMethod, WantuConstans.XINGYE_APP_ACCESS_TYPE)
                .flatMap(new Func1<WantuResponse, Observable<WantuResponse>>() {
                    @Override
                    public Observable<WantuResponse> call(WantuResponse response) {
                        if (response.code != 200 || !(response.data instanceof Map)) {
                            return Observable.just(response);
                        }
                        String paymentUrl = String.valueOf(((Map) response.data).get("payment_url"));
                        return ApiClient.paymentService.getPaymentCode(paymentUrl, WantuConstans.PAYMENT_FORMAT,
                                paymentMethod, "HitourAppAndroid", DeviceUtils.getUniqueId(activity),
                                DeviceUtils.getLocalVersionName(activity), WantuConstans.PAYMENT_TID);
                    }
                })
                .map(new Func1<WantuResponse, PayResult>() {
                    @Override
                    public PayResult call(WantuResponse response) {
                        if (response.code == 200 && WantuConstans.PAYMENT_METHOD_ALIPAY.equals(paymentMethod)) {
                            return aliPay(activity, String.valueOf(response.data));
                        }
                        if (response.code != 200 || !(response.data instanceof Map)) {
                            return failed(response.msg);
                        }
                        return sendWeiXinPayReq(activity, (Map) response.data);
                    }
                });
    }

    private static PayResult sendWeiXinPayReq(Activity activity, Map data) {
        PayReq req = new PayReq();
        req.appId = text(data.get("appid"));
        req.partnerId = text(data.get("partnerid"));
        req.prepayId = text(data.get("prepayid"));
        req.packageValue = text(data.get("package"));
        req.nonceStr = text(data.get("noncestr"));
        req.timeStamp = text(data.get("timestamp"));
        req.sign = text(data.get("sign"));
        if (!WeiXinUtils.getIWXAPI(activity).sendReq(req)) {
            return failed("支付失败");
        }
        PayResult payResult = new PayResult();
        payResult.code = 200;
        payResult.sdkFlag = SDK_FLAG_WEIXIN;
        return payResult;
    }

    /** Runs on the caller's thread, which must not be the main one: Alipay waits for the user. */
    private static PayResult aliPay(Activity activity, String orderInfo) {
        Map<String, String> answer = new PayTask(activity).payV2(orderInfo, true);
        String status = answer.get("resultStatus");
        PayResult payResult;
        if ("9000".equals(status)) {
            payResult = new PayResult();
            payResult.code = 200;
            payResult.msg = "支付成功";
        } else {
            payResult = failed("6001".equals(status) ? "支付取消" : "支付失败");
        }
        payResult.aliPayResultStatus = status;
        payResult.sdkFlag = SDK_FLAG_ALIPAY;
        return payResult;
    }

    private static PayResult failed(String msg) {
        PayResult payResult = new PayResult();
        payResult.code = 400;
        payResult.msg = msg;
        return payResult;
    }

    /** Whole numbers that Gson read as Doubles (the timestamp) lose their ".0". */
    private static String text(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? null : String.valueOf(o);
    }
}
