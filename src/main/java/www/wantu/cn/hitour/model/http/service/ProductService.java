/*
 * Declares Retrofit endpoints for product data, each returned as an RxJava Observable, so the HTTP
 * request runs only when a caller subscribes. The two POST calls send a caller-built map as the
 * request body, serialized by whichever converter the Retrofit instance has. The two GET calls put
 * each argument in the query string, and Retrofit leaves out any query parameter passed as null.
 */
package www.wantu.cn.hitour.model.http.service;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.product.CategoryResponse;
import www.wantu.cn.hitour.model.http.entity.product.DistrictResponse;
import www.wantu.cn.hitour.model.http.entity.product.WantuProduct;
import www.wantu.cn.hitour.model.http.entity.product.WantuRecommendProducts;


public interface ProductService {
    @POST("app/v3/home/category")
    Observable<CategoryResponse> categoryHome(@Body Map<String, Object> body);


    @POST("app/v3/city/cityData")
    Observable<DistrictResponse> cityData(@Body Map<String, Object> body);

    @GET("app/v3/product/recommendProducts")
    Observable<WantuRecommendProducts> getFlightInsurance(@Query("arrcity_code") String arrcityCode, @Query("depcity_code") String depcityCode,
                                                          @Query("product_type") String productType, @Query("tour_date_start") String tourDateStart);

    @GET("app/v3/product/productDetailData")
    Observable<WantuProduct> getProductDetail(@Query("product_id") String productId, @Query("customer_id") String customerId);

}
