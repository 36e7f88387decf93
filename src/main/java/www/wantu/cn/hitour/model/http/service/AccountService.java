/*
 * Retrofit interface for account calls: login, registration, contact and password changes, captcha
 * and verify codes, addresses, passengers and coupons. Each method maps to a relative path, and
 * the RxJava 1 Observable it returns sends the request only once subscribed. @Field values go into
 * a form body, which needs @FormUrlEncoded; @Query values are appended to the URL, POST calls
 * included; @Body objects are written out by Retrofit's converter.
 */
package www.wantu.cn.hitour.model.http.service;

import java.io.BufferedOutputStream;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.common.CustomerAddress;
import www.wantu.cn.hitour.model.http.entity.common.CustomerPassenger;
import www.wantu.cn.hitour.model.http.entity.common.WantuCustomer;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.home.WantuNewUserGiftInfoData;
import www.wantu.cn.hitour.model.http.entity.product.WantuCoupons;
import www.wantu.cn.hitour.model.local.AvailableCouponRequest;
import www.wantu.cn.hitour.model.local.SaveFlightPassengerData;

/**
 * accountLogin and phoneLogin post to the same path and both put the identifier in the account
 * field; only the second field differs, password against verify_code. savePassenger and
 * saveFlightPassenger likewise share one path with different body types.
 */
public interface AccountService {

    /**
     * 玩途用户登录
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/account/login")
    Observable<WantuResponse> accountLogin(@Field("account") String account,
                                           @Field("password") String password);

    /**
     * 玩途用户手机登录
     * @param telephone
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/account/login")
    Observable<WantuResponse> phoneLogin(@Field("account") String telephone,
                                         @Field("verify_code") String verifyCode);

    /**
     * 玩途用户注册
     * @param account
     * @param password
     * @param confirm
     * @param device_token
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/account/register")
    Observable<WantuResponse> accountRegistered(@Field("account") String account,
                                                @Field("password") String password,
                                                @Field("confirm") String confirm,
                                                @Field("device_token") String device_token);

    /**
     * 修改手机号
     * @param telephone
     * @param verify_code
     * @param customer_id
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/account/changeTelephone")
    Observable<WantuCustomer> changeTelephone(@Field("telephone") String telephone,
                                              @Field("verify_code") String verify_code,
                                              @Field("customer_id") String customer_id);

    /**
     * 绑定邮箱，或者更改邮箱
     * @param customer_id
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/account/changeEmail")
    Observable<WantuResponse> changeEmail(@Field("customer_id") String customer_id,
                              @Field("email") String email);

    /**
     * 修改或者重置密码
     * @param customer_id
     * @param old_password
     * @param password
     * @param confirm
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/account/changePassword")
    Observable<WantuResponse> changePassword(@Field("customer_id") String customer_id,
                                             @Field("old_password") String old_password,
                                             @Field("password") String password,
                                             @Field("confirm") String confirm);

    /**
     * 微信登录
     * @param code
     * @return
     */
    @GET(value = "app/v3/account/wxLogin")
    Observable<WantuResponse> weixinLogin(@Query("code") String code);

    /**
     * 找回密码
     * @param email
     * @return
     */
    @GET(value = "app/v3/account/resetPassword")
    Observable<WantuResponse> accountRetrievePassword(@Query("account") String email);

    /**
     * Same path and query as getShowCaptcha1; only the declared return type differs.
     */
    @POST(value = "app/v3/account/showCaptcha")
    Observable<BufferedOutputStream> getShowCaptcha(@Query("telephone") String telephone);

    /**
     * Declaring ResponseBody makes Retrofit return the raw body without conversion, so the caller
     * reads the bytes itself and must close the body.
     */
    @POST(value = "app/v3/account/showCaptcha")
    Observable<ResponseBody> getShowCaptcha1(@Query("telephone") String telephone);

    /**
     * The path already carries wxApp=1, and Retrofit appends the queries after it, giving
     * ...?wxApp=1&account=X&captcha=Y; a null argument is left out, not sent empty.
     */
    @POST(value = "app/v3/account/sendVerifyCode?wxApp=1")
    Observable<WantuResponse> getSendVerifyCode(@Query("account") String telephone,
                                                @Query("captcha") String captcha);

    /**
     * The CustomerAddress object is sent as the request body through the converter; no form
     * encoding applies.
     */
    @POST(value = "app/v3/account/customerAddress")
    Observable<WantuResponse> saveAddress(@Body CustomerAddress address);

    /**
     * 玩途乘机人基础信息添加
     */
    @POST(value = "app/v3/account/customerPassenger")
    Observable<WantuResponse> savePassenger(@Body CustomerPassenger customerPassenger);

    /**
     * 玩途机票乘机人基础信息添加
     * @param saveFlightPassengerData
     * @return
     */
    @POST(value = "app/v3/account/customerPassenger")
    Observable<WantuResponse> saveFlightPassenger(@Body SaveFlightPassengerData saveFlightPassengerData);

    /**
     * Uses HTTP DELETE with the passenger id in the query string and sits under the flight path,
     * not the account path.
     */
    @DELETE(value = "app/v3/flight/DeletePassenger")
    Observable<WantuResponse> deleteFlightPassenger(@Query("customer_passenger_id") String customer_passenger_id);

    /**
     * 可用优惠券列表
     */
    @POST("app/v3/account/availableCouponList")
    Observable<WantuCoupons> getAvailableCouponList(@Body AvailableCouponRequest couponRequest);

    /**
     * 新人礼
     *
     */
    @FormUrlEncoded
    @POST("app/v3/account/newUserGiftCouponInfo")
    Observable<WantuNewUserGiftInfoData> getNewUserGiftInfo(@Field("customer_id") String customerId, @Field("channel") String channel);

    /**
     * 获取我的优惠券列表
     * @param customer_id
     * @param can_use
     * @return
     */
    @GET("app/v3/account/allCoupons")
    Observable<WantuResponse> allCoupons(@Query("customer_id") String customer_id, @Query("can_use") String can_use);

    /**
     * 注册领取新人礼
     * @param customerId
     * @return
     */
    @FormUrlEncoded
    @POST("app/v3/account/grantNewUserCouponByChannel")
    Observable<WantuResponse> grantNewUserGift(@Field("customer_id") String customerId, @Field("channel") String channel);

}
