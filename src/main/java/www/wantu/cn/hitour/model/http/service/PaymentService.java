/*
 * Retrofit interface for payments: one call updates the payment for an order by method and access
 * type, and the other requests a full URL given at call time.
 */
package www.wantu.cn.hitour.model.http.service;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;

public interface PaymentService {



    @GET("app/v3/order/updatePayment")
    Observable<WantuResponse> getPaymentUrl(@Query("order_id") String order_id, @Query("payment_method") String payment_method, @Query("access_type") String access_type);

    @GET
    Observable<WantuResponse> getPaymentCode(@Url String url, @Query("format") String format, @Query("payment_method") String payment_method, @Query("aid") String aid, @Query("sn") String sn, @Query("ver") String ver, @Query("tid") String tid);

}
