// Stand-in for the Alipay SDK's payment call, a billing service that can't be had here: it shows
// no cashier and never pays. Every order string is answered as a payment the user left unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay's answer: resultStatus 6001 (the user left the payment), memo and an empty result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("memo", "用户中途取消");
        answer.put("result", "");
        return answer;
    }
}
