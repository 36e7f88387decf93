/*
 * Keeps one proxy per service interface in static fields, each built by RetrofitUtils.getInstance
 * with the same Context. Callers reach every service through these fields, so init must run before
 * any of them is used.
 */
package www.wantu.cn.hitour.model.http.service;

import android.content.Context;

import www.wantu.cn.hitour.library.utils.RetrofitUtils;

/**
 * Description: Retrofit 实例化
 *
 **/

public final class ApiClient {
    /**
     * Each field stays null until init runs; calling a service before that throws
     * NullPointerException.
     */
    public static FlightService flightService;
    public static ProductService productService;
    public static AccountService accountService;
    public static WXService wxService;
    public static HomeService homeService;
    public static PaymentService paymentService;
    public static BoluoService boluoService;
    public static PushService pushService;
    public static XingyeService xingyeService;

    /**
     * Calling init again replaces every field with whatever getInstance returns; code still
     * holding an older reference keeps that one.
     */
    public static void init(Context context) {
        flightService = RetrofitUtils.getInstance(context, FlightService.class);
        productService = RetrofitUtils.getInstance(context, ProductService.class);
        accountService = RetrofitUtils.getInstance(context, AccountService.class);
        wxService = RetrofitUtils.getInstance(context, WXService.class);
        homeService = RetrofitUtils.getInstance(context, HomeService.class);
        paymentService = RetrofitUtils.getInstance(context, PaymentService.class);
        boluoService = RetrofitUtils.getInstance(context, BoluoService.class);
        pushService = RetrofitUtils.getInstance(context, PushService.class);
        xingyeService = RetrofitUtils.getInstance(context, XingyeService.class);
    }
}
