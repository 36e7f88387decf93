/*
 * Runs an order payment for a Weex page and reports one result object to the page's callback. pay
 * gets the result from PaymentUtils on an IO thread and receives it on the main thread, and an
 * error becomes a failure result with code 400. For WeChat payments the immediate result is held
 * back. A local broadcast receiver instead waits for the answer, maps its errCode to a code and
 * message, invokes the callback and unregisters itself. The receiver and its manager live in
 * fields, so a later attempt or the activity's destruction can unregister it.
 */
package www.wantu.cn.hitour.weex.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.wantu.cn.hitour.library.utils.PaymentUtils;
import www.wantu.cn.hitour.model.local.PayResult;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.entity.HtPaymentOptionsModel;

public class HtPaymentModule extends WXModule{
    private BroadcastReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;
    @JSMethod(uiThread = true )
    public void pay(String object,JSCallback callback){
        Log.d("HtPayment", "pay");
        // Only orderId and paymentMethod are read; fastjson returns null for a null or empty
        // string, and the next statement would then throw.
        HtPaymentOptionsModel htPaymentOptionsModel = JSON.parseObject(object, HtPaymentOptionsModel.class);
        Context context = mWXSDKInstance.getContext();

        PaymentUtils.payOrder((WeexActivity) context, htPaymentOptionsModel.orderId, htPaymentOptionsModel.paymentMethod)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        PayResult payResult=new PayResult();
                        payResult.code = 400;
                        payResult.msg = "支付失败";
                        callback.invoke(payResult);

                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        // results with sdkFlag 3 are reported by WeChat's answer
                        if(payResult.sdkFlag!=PaymentUtils.SDK_FLAG_WEIXIN){
                            callback.invoke(payResult);
                        } else {
                            // In this branch nothing reaches the page yet; the callback waits
                            // inside the receiver until the broadcast arrives.
                            initWeiXinPayBroadcastReceiver(callback);
                        }
                    }
                });
    }

    @JSMethod(uiThread = false )
    public Boolean isSupportApplePay(){
        // Fixed answer: this module never reports Apple Pay support.
        return false;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Both fields are set only once a WeChat payment has begun; before that they are null and
        // nothing is unregistered.
        if (receiver != null && localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void initWeiXinPayBroadcastReceiver(final JSCallback callback) {
        localBroadcastManager = LocalBroadcastManager.getInstance(mWXSDKInstance.getContext());
        // A newer attempt replaces the earlier receiver, so an answer reaches only its own callback.
        if (receiver != null) localBroadcastManager.unregisterReceiver(receiver);
        IntentFilter filter = new IntentFilter();
        // Only local broadcasts with this action reach the receiver.
        filter .addAction("www.wantu.cn.LOCAL_PAY_BROADCAST");
        receiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                // A missing errCode reads as -100 and falls to the failure case. 0 maps to 200 and
                // the success message, -2 to 400 and the cancel message, and any other value to
                // 400 and the failure message.
                int errCode = intent.getIntExtra("errCode",-100);
                PayResult payResult =new PayResult();

                switch(errCode){
                    case 0:
                        payResult.code = 200;
                        payResult.msg = "支付成功";
                        break;

                    case -2:
                        payResult.code = 400;
                        payResult.msg = "支付取消";
                        break;

                    default:
                        payResult.code = 400;
                        payResult.msg = "支付失败";
                        break;
                }
                // The callback fires once and the receiver is removed straight after, so a
                // repeated broadcast does not reach it.
                callback.invoke(payResult);
                localBroadcastManager.unregisterReceiver(receiver);
            }
        };
        localBroadcastManager.registerReceiver(receiver, filter);
    }

}
