/*
 * Retrofit interface for home screen data: discovery page, popups, navigation, browsing history,
 * activity codes and keyword search. The form calls put customer_id and channel, or a code, in the
 * body; the rest use URL queries or no parameters. Each Observable makes its request only once
 * subscribed.
 */
package www.wantu.cn.hitour.model.http.service;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.home.WantuDiscoveryData;
import www.wantu.cn.hitour.model.http.entity.home.WantuHisProducts;
import www.wantu.cn.hitour.model.http.entity.home.WantuNavDestinations;
import www.wantu.cn.hitour.model.http.entity.home.WantuNavs;
import www.wantu.cn.hitour.model.http.entity.home.WantuPopWindowData;
import www.wantu.cn.hitour.model.http.entity.home.WantuPopup;
import www.wantu.cn.hitour.model.http.entity.search.SearchResponse;

/**
 * getHistoryProducts sends every id in one history_product_ids string, so the caller builds that
 * combined value.
 */
public interface HomeService {

    /**
     * 获取发现页首页数据
     *
     * @param customerId 玩途用户ID
     * @param channel 渠道
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/home/homeData")
    Observable<WantuDiscoveryData> getDiscoveryData(@Field("customer_id") String customerId,
                                                    @Field("channel") String channel);


    /**
     * 主页Pop
     */
    @GET(value = "app/v3/home/popup")
    Observable<WantuPopup> getPopup();

    /**
     * 获取发现页Tag及Item
     */
    @GET(value = "app/v3/home/navigate")
    Observable<WantuNavs> getNavs();

    /**
     * 获取历史浏览数据
     * @param product_ids
     * @return
     */
    @GET(value = "apps/v3/home/historyproducts")
    Observable<WantuHisProducts> getHistoryProducts(@Query("history_product_ids") String product_ids);

    /**检测口令
     * @param code
     * @return
     */

    @FormUrlEncoded
    @POST("public/Dream/CheckCode")
    Observable<WantuResponse> checkActivityCode(@Field("code") String code);

    /**
     * 活动口令
     *
     * @param cString 活动口令
     * @param customerId 玩途用户ID
     * @return
     */
    @GET("app/v3/home/clipBoardToPopup")
    Observable<WantuPopWindowData> getPopWindowData(@Query("c_string") String cString, @Query("customer_id") String customerId);

    @GET(value = "app/v3/home/navSearch")
    Observable<WantuNavDestinations> getNavDestinations();


    /**
     * Retrofit URL-encodes key_word, so spaces and Chinese text are escaped; the reply is the
     * SearchResponse holding the destination, groups and products.
     */
    @GET(value = "apps/v3/home/Search")
    Observable<SearchResponse> getSearch(@Query("key_word") String key_word);

}
