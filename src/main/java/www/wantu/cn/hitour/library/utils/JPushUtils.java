/*
 * Reports a push delivery to the backend as a fire-and-forget request: the two ids go in as form
 * fields and the response is dropped.
 */
package www.wantu.cn.hitour.library.utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;

public class JPushUtils {

    /**
     * Tells the backend that this device received the push message msgId. The answer is not used.
     */
    public static void setPushStatus(String registrationId, String msgId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("registration_id", registrationId);
        fields.put("msg_id", msgId);
        // subscribeOn moves the request to the IO pool, so a caller on the main thread does not
        // block. Nothing is observed back on the main thread, since no callback touches a view.
        ApiClient.pushService.setPushStatus(fields)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WantuResponse response) {
                    }
                });
    }
}
