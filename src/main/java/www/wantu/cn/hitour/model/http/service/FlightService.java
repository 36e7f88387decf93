/*
 * Retrofit interface for flight calls: searches, details and sale info, flight status and its
 * subscriptions, cheap fares and calendars, airports, evolvement and order submission. Each method
 * returns an RxJava 1 Observable that makes the call once subscribed. Input comes in three styles:
 * @FieldMap maps become form fields, separate @Query values go into the URL, and addFlightOrder
 * sends a FlightOrder object as the body. Several methods share a path and differ only in
 * parameters or in the type the reply is read into, so choosing the method decides how the reply
 * is parsed.
 */
package www.wantu.cn.hitour.model.http.service;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightCheapAirTicketResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightNearbyAirportsResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightStateListResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeResponse;
import www.wantu.cn.hitour.model.http.entity.flight.FlightSubscribeStateResponse;
import www.wantu.cn.hitour.model.http.entity.flight.WantuAirport;
import www.wantu.cn.hitour.model.http.entity.flight.WantuDomesticRoundTripFlightList;
import www.wantu.cn.hitour.model.http.entity.flight.WantuEvolvement;
import www.wantu.cn.hitour.model.http.entity.flight.WantuFlightDetail;
import www.wantu.cn.hitour.model.http.entity.flight.WantuFlightList;
import www.wantu.cn.hitour.model.http.entity.flight.WantuFlightSaleInfo;
import www.wantu.cn.hitour.model.http.entity.flight.WantuPreFlightState;
import www.wantu.cn.hitour.model.local.FlightOrder;

public interface FlightService {
    /**
     * 查询往返经济舱机票
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/flight/search")
    Observable<WantuDomesticRoundTripFlightList> searchDomesticRoundTripFlightList(@FieldMap Map<String, String> params);


    /**
     * 查询单程经济舱机票
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/flight/search")
    Observable<WantuFlightList> searchFlightList(@FieldMap Map<String, String> params);

    /**
     * 查询往返经济舱机票详情
     * @param customer_id
     * @param routing_id
     * @param from_routing_id
     * @param ret_routing_id
     * @return
     */
    @GET("app/v3/flight/detail")
    Observable<WantuFlightDetail> getFlightDetail(@Query("customer_id") String customer_id,
                                                  @Query("routing_id") String routing_id,
                                                  @Query("from_routing_id") String from_routing_id,
                                                  @Query("ret_routing_id") String ret_routing_id);

    /**
     * 根据机票 ID 查询机票情况
     * @param product_id
     * @return
     */
    @GET("app/v3/flight/saleInfo")
    Observable<WantuFlightSaleInfo> getFlightSaleInfo(@Query("customer_id") String customer_id,
                                                      @Query("product_id") String product_id);
    /**
     * 航班起降状态预定
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(value = "app/v3/flight/subscribestate")
    Observable<FlightSubscribeStateResponse> subscribeState(@FieldMap Map<String, Object> params);

    /**
     * 航班起降状态预定列表
     * @return
     */
    @POST(value = "app/v3/flight/subscirbeflightlist")
    Observable<FlightSubscribeResponse> getSubscribeFlightList(@Query("customer_id") String customer_id,
                                                           @Query("source") int source,
                                                           @Query("channel") String channel,
                                                           @Query("type") int type);


    /**
     * 提交机票订单
     * @param
     * @return
     */
    @POST(value = "app/v3/order/addFlightOrder")
    Observable<WantuResponse> addFlightOrder(@Body FlightOrder flightOrder);


    /**
     * 航班起降状态预订取消
     * @return
     */
    @POST(value = "app/v3/flight/unsubscribestate")
    Observable<WantuResponse> unSubscribeState(@Query("customer_id") String customer_id,
                                                             @Query("source") int source,
                                                             @Query("channel") String channel,
                                                             @Query("subscribe_id") String subscribe_id);

    /**
     * 低价机票
     * @param dep_city
     * @return
     */
    @POST("app/v3/flight/CheapAirTicket")
    Observable<FlightCheapAirTicketResponse> getCheapAirTicket(@Query("dep_city") String dep_city);

    /**
     * 低价机票日历
     * @param dep_city
     * @param arr_city
     * @param start_date
     * @param end_date
     * @param type
     * @param count
     * @return
     */
    @POST("app/v3/flight/CheapAirCalendar")
    Observable<FlightCheapAirTicketResponse> getCheapCalendar(@Query("dep_city") String dep_city,
                                                              @Query("arr_city") String arr_city,
                                                              @Query("start_date") String start_date,
                                                              @Query("end_date") String end_date,
                                                              @Query("type") String type,
                                                              @Query("count") String count);

    /**
     * 获取城市机场列表
     * @return
     */
    @GET("app/v3/flight/cityList")
    Observable<WantuAirport> getFlightCityAirportList();

    /**
     * 机票推演查询
     * @param customerId
     * @param flightNo
     * @param date
     * @return
     */
    @POST("app/v3/flight/flightevolvement")
    Observable<WantuEvolvement> getFlightEvolvement(@Query("customer_id") String customerId,
                                            @Query("flight_no") String flightNo,
                                            @Query("date") String date);

    /**
     * 获取附近机场
     * @param lat
     * @param lng
     * @return
     */
    @POST("app/v3/flight/nearbyAirports")
    Observable<FlightNearbyAirportsResponse> getNearbyAirports(@Query("lat") String lat,
                                                               @Query("lng") String lng);

    /**
     * getFlightStateList and getFlightState query the same flightstate path. The query string
     * follows parameter order, so this method sends customer_id, source, channel, share_flight_no,
     * flight_no, departure, arrival and date, while getFlightState leaves out source and channel
     * and puts date before departure and arrival.
     */
    @POST("app/v3/flight/flightstate")
    Observable<FlightStateListResponse> getFlightStateList(@Query("customer_id") String customer_id,
                                                           @Query("source") int source,
                                                           @Query("channel") String channel,
                                                           @Query("share_flight_no") String share_flight_no,
                                                           @Query("flight_no") String flight_no,
                                                           @Query("departure") String departure,
                                                           @Query("arrival") String arrival,
                                                           @Query("date") String date);
    /**
     * A null share_flight_no or flight_no drops that parameter from the URL, so it is not sent as
     * an empty value.
     */
    @POST("app/v3/flight/flightstate")
    Observable<FlightStateListResponse> getFlightState(@Query("customer_id") String customer_id,
                                                           @Query("share_flight_no") String share_flight_no,
                                                           @Query("flight_no") String flight_no,
                                                           @Query("date") String date,
                                                           @Query("departure") String departure,
                                                           @Query("arrival") String arrival
                                                         );

    /**
     * Takes the same six query values as getFlightState, but does a GET on preflightstate and
     * reads the reply as WantuPreFlightState.
     */
    @GET("app/v3/flight/preflightstate")
    Observable<WantuPreFlightState> getPreFlightState(@Query("customer_id") String customer_id,
                                                           @Query("share_flight_no") String share_flight_no,
                                                           @Query("flight_no") String flight_no,
                                                           @Query("date") String date,
                                                           @Query("departure") String departure,
                                                           @Query("arrival") String arrival
    );

}
