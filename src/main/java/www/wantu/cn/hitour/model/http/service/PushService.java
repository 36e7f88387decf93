/*
 * Posts device details and push status to the server as form-encoded bodies, with each map entry
 * becoming one field. The calls are Observables, so nothing is sent until subscription.
 */
package www.wantu.cn.hitour.model.http.service;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;

public interface PushService {

    @FormUrlEncoded
    @POST("app/v3/push/setDeviceInfo")
    Observable<WantuResponse> setDeviceInfo(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("app/v3/push/setPushStatus")
    Observable<WantuResponse> setPushStatus(@FieldMap Map<String, String> fields);

}
