/*
 * Retrofit endpoints for activity data: product and tour-group detail, point-of-interest info,
 * favorite lists and toggles, coupons, and user status. Most calls identify the caller by
 * customer_id plus access_type query parameters, while grantJapCouponForApp sends its customer in
 * a request body. Every method returns an RxJava Observable, so a request runs only on
 * subscription, and Retrofit omits any query parameter passed as null.
 */
package www.wantu.cn.hitour.model.http.service;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.CouponInfoResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.CustomerIdRequest;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoDetailResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.HoshinoResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.UserStatusResponse;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeFav;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeListGroup;
import www.wantu.cn.hitour.model.http.entity.xingye.WantuXingyeScene;

public interface XingyeService {

    /**
     * Shares its path with the no-argument overload below; this one adds group, access and
     * customer filters and reads the reply as HoshinoDetailResponse.
     */
    @GET("public/activity/GetJapProductData")
    Observable<HoshinoDetailResponse> getJapProductData(@Query("group_id") String groupId, @Query("access_type") String accessType, @Query("customer_id") String customerId);

    @GET("public/activity/GetTourgroup")
    Observable<WantuXingyeListGroup> getTourGroup(@Query("group_id") String groupId, @Query("access_type") String accessType, @Query("customer_id") String customerId);

    /**
     * The argument named deviceUniqueId is sent as access_type, the key that the other methods
     * fill from an accessType argument.
     */
    @GET("public/activity/GetPoiInfo")
    Observable<WantuXingyeScene> getPioInfo(@Query("access_type") String deviceUniqueId, @Query("poi_id") String poiId, @Query("customer_id") String customerId);

    @GET("public/activity/GetJapProductData")
    Observable<HoshinoResponse> getJapProductData();

    @GET("public/activity/JapFavoriteProductList")
    Observable<WantuXingyeFav> getFavList(@Query("access_type") String deviceUniqueId, @Query("customer_id") String customerId);

    @GET("public/activity/AddFavoritePoi")
    Observable<WantuResponse> addFavoritePoi(@Query("poi_id") String poiId, @Query("access_type") String accessType, @Query("customer_id") String customerId);

    @GET("public/activity/DeleteFavoritePoi")
    Observable<WantuResponse> deleteFavoritePoi(@Query("poi_id") String poiId, @Query("access_type") String accessType, @Query("customer_id") String customerId);


    /**
     * The product pair takes an int id, which Retrofit writes into the query as a decimal string;
     * for example, 42 becomes product_id=42.
     */
    @GET("public/activity/AddFavoriteProduct")
    Observable<WantuResponse> addFavoriteProduct(@Query("product_id") int productId, @Query("access_type") String access_type, @Query("customer_id") String customerId);

    @GET("public/activity/DeleteFavoriteProduct")
    Observable<WantuResponse> deleteFavoriteProduct(@Query("product_id") int productId, @Query("access_type") String accessType, @Query("customer_id") String customerId);

    @GET("public/activity/GetCouponInfo")
    Observable<CouponInfoResponse> getCouponInfo();

    @GET("public/activity/userStatus")
    Observable<UserStatusResponse> getUserStatus(@Query("customer_id") String customerId, @Query("access_type") String deviceUniqueId);

    @POST("public/activity/GrantJapCouponForApp")
    Observable<WantuResponse> grantJapCouponForApp(@Body CustomerIdRequest customerId);
}
