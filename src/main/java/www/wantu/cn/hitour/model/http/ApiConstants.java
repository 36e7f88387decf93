/*
 * Collects the server address and the endpoint paths requested over HTTP as string constants,
 * grouped under the Chinese banner comments into version, shared city data, home page, product,
 * order, account, flight, channel activity, push and login sections. The class holds no logic; a
 * path only becomes a full address once combined with BASE_URL. Most paths are relative and begin
 * with app/, apps/ or public/, while the two under node-eagle start with a slash.
 */
package www.wantu.cn.hitour.model.http;

/**
 * Declared final and holding only public static final Strings initialised from literals, so each
 * value is a compile-time constant inlined into the code that reads it, and changing one means
 * recompiling those readers. Paths must be kept exactly as written, including the apps/ prefix on
 * the home search and history entries and capitalised segments such as Search or DeletePassenger,
 * because URL paths are case-sensitive. ACCOUNT_SEND_VERIFY_CODE already carries a query string
 * (wxApp=1), so further parameters on it follow with & rather than ?.
 */
public final class ApiConstants {

    /**
     * Ends with a slash so that, under standard URL reference resolution, a relative path is
     * appended after it; for example, PUBLIC_CITY_DATA gives the host root followed by
     * app/v3/city/cityData. The slash-led WEEX_VERSION_INFO and UPDATE_USER_INFO resolve from the
     * host root instead. Because this base has no path beyond "/", both kinds land under the same
     * root, but adding a segment to the base would move only the relative ones.
     */
    public static final String BASE_URL = "https://www.wantu.cn/";
    /************************************版本相关接口*********************************/
    public static final String WEEX_VERSION_INFO = "/node-eagle/api/app/version-info";

    /************************************公共接口*********************************/
    /**
     * 获取所有国内外城市列表（国内、国际）
     */
    public static final String PUBLIC_CITY_DATA = "app/v3/city/cityData";

    /************************************首页信息获取*********************************/
    public static final String PUBLIC_CATEGORY_HOME = "app/v3/home/category";

    /**
     * 获取首页所有信息
     */
    public static final String HOME_DISCOVERY_INFO = "app/v3/home/homeData";
    /**
     * 首页搜索
     */
    public static final String HOME_SEARCH = "apps/v3/home/Search";
    /**
     * 获取首页历史目的地
     */
    public static final String HOME_GET_HISTORY_PRODUCTS = "apps/v3/home/historyproducts";
    /**
     * 获取首页菠萝卡片页面信息
     */
    public static final String HOME_PINEAPPLE_INFO = "app/v3/mark/passCardList";

    /**
     * 获取首页菠萝卡片页面详情
     */
    public static final String HOME_PINEAPPLE_DETAIL = "app/v3/mark/passCardInfo";

    /**
     * 新客礼包/只对老用户弹出
     */
    public static final String NEW_USER_GIFT_INFO = "app/v3/account/newUserGiftCouponInfo";

    /**
     * 获取优惠券信息/通过渠道码获得优惠券
     */
    public static final String GRANT_NEW_USER_GIFT_INFO = "app/v3/account/grantNewUserCouponByChannel";

    /************************************产品相关接*********************************/

    /**
     * 商品详细信息
     */
    public static final String PRODUCT_DETAIL = "app/v3/product/productDetailData";
    /**
     * 产品的推荐商品
     */
    public static final String RECOMMEND_PRODUCTS_URL = "app/v3/product/recommendProducts";
    /************************************订单相关接口*********************************/

    /**
     * 获取支付链接
     */
    public static final String PAYMENT_GET_PAYMENT_URL = "app/v3/order/updatePayment";

    /************************************用户登录相关接口*********************************/
    /**
     * 获取展示验证码
     */
    public static final String ACCOUNT_SHOW_CAPTCHA = "app/v3/account/showCaptcha";

    /**
     * 登录
     */
    public static final String ACCOUNT_LOGIN = "app/v3/account/login";
    /**
     * 发送验证码
     */
    public static final String ACCOUNT_SEND_VERIFY_CODE = "app/v3/account/sendVerifyCode?wxApp=1";
    /**
     * 注册
     */
    public static final String ACCOUNT_REGISTERED = "app/v3/account/register";

    /**
     * 重置密码
     */
    public static final String ACCOUNT_RETRIEVE_PASSWORD = "app/v3/account/resetPassword";

    /**
     * 修改密码
     */
    public static final String ACCOUNT_CHANGE_PASSWORD = "app/v3/account/changePassword";

    /**
     * 修改邮箱
     */
    public static final String ACCOUNT_CHANGE_EMAIL = "app/v3/account/changeEmail";

    /**
     * 修改手机
     */
    public static final String ACCOUNT_CHANGE_TELEPHONE = "app/v3/account/changeTelephone";
    /**
     * 删除旅客信息
     */
    public static final String ACCOUNT_DELETE_PASSENGER = "app/v3/flight/DeletePassenger";

    /**
     * 获取个人可用优惠券列表
     */
    public static final String ACCOUNT_AVAILABLE_COUPON = "app/v3/account/availableCouponList";
    /**
     * 我的优惠券
     */
    public static final String ACCOUNT_ALL_COUPONS = "app/v3/account/allCoupons";
    /**
     * 保存常用地址
     */
    public static final String ACCOUNT_SAVE_ADDRESS = "app/v3/account/customerAddress";
    /**
     * 保存常用旅客
     */
    public static final String ACCOUNT_SAVE_PASSENGER = "app/v3/account/customerPassenger";
    /************************************首页相关接口*********************************/
    /**
     * 获取首页所有的首页下变种信息
     */
    public static final String HOME_NAVS = "app/v3/home/navigate";

    /**
     * 获取首页下首流导航目的地数据
     */
    public static final String HOME_NAV_DESTINATION_LIST = "app/v3/home/navSearch";

    /**
     * 获取剪贴板数据，弹窗数据
     */
    public static final String GET_POP_WINDOW_DATA = "app/v3/home/clipBoardToPopup";
    /**
     * 获取开屏集客相关的广告等信息
     */
    public static final String HOME_POPUP = "app/v3/home/popup";
    /************************************机票接口*********************************/
    /**
     * 获取机票搜索结果
     */
    public static final String FLIGHT_SEARCH_LIST_URL = "app/v3/flight/search";
    /**
     * 获取所有的机场详细信息
     */
    public static final String FLIGHT_CITY_AIRPORT_LIST_URL = "app/v3/flight/cityList";
    /**
     * 获取航班详情
     */
    public static final String FLIGHT_DETAIL_URL = "app/v3/flight/detail";

    /**
     * 获取便宜机票
     */
    public static final String FLIGHT_CHEAP_AIR_TICKET = "app/v3/flight/CheapAirTicket";
    /**
     * 获取便宜机票打印的日历
     */
    public static final String FLIGHT_CHEAP_CALENDER = "app/v3/flight/CheapAirCalendar";
    /**
     * 提交机票订单
     */
    public static final String FLIGHT_ADD_ORDER = "app/v3/order/addFlightOrder";

    /**
     * 获取附近机场列表
     */
    public static final String FLIGHT_NEARBY_AIRPORTS = "app/v3/flight/nearbyAirports";

    /**
     * 获取预定机票状态信息
     */
    public static final String PREFLIGHT_STATE = "app/v3/flight/preflightstate";

    /**
     * 获取预定机票状态刷新信息
     */
    public static final String PREFLIGHT_EVOLVEMENT = "app/v3/flight/flightevolvement";

    /**
     * 订阅机票查看用户订阅航班列表
     */
    public static final String SUBSCRIBE_FLIGHT_LIST = "app/v3/flight/subscirbeflightlist";

    /**
     * 订阅机票
     */
    public static final String SUBSCRIBE_STATE = "app/v3/flight/subscribestate";
    /**
     * 取消订阅机票
     */
    public static final String UN_SUBSCRIBE_STATE = "app/v3/flight/unsubscribestate";
    /**
     * 航班动态
     */
    public static final String SUBSCRIBE_FLIGHT_STATE_LIST = "app/v3/flight/flightstate";

    /**
     * 获取打折机票
     */
    public static final String FLIGHT_SALE_INFO = "app/v3/flight/saleInfo";

    /************************************星野渠道相关接口*********************************/

    /**
     * 通过渠道码获取优惠券
     */
    public static final String XINGYE_GET_COUPON_INFO = "public/activity/GetCouponInfo";

    /**
     * 检测活动码是否有效
     */
    public static final String HOME_CHECK_ACTIVITY_CODE = "public/Dream/CheckCode";

    /**
     * 拼团总览页面数据(星野旧api获取)
     */
    public static final String XINGYE_GET_TOUR_GROUP = "public/activity/GetTourgroup";

    /**
     * 根据渠道码获取目的地详情/查询产品
     */
    public static final String XINGYE_JAP_PRODUCT_DATA = "public/activity/GetJapProductData";
    /**
     * 获取星野登录用户信息
     */
    public static final String XINGYE_GET_USER_STATUS = "public/activity/userStatus";

    /**
     * 获取收藏列表
     */
    public static final String XINGYE_GET_FAV_LIST = "public/activity/JapFavoriteProductList";

    /**
     * 添加目的地收藏
     */
    public static final String XINGYE_ADD_FAVORITE_POI = "public/activity/AddFavoritePoi";

    /**
     * 移除目的地收藏
     */
    public static final String XINGYE_DELETE_FAVORITE_POI = "public/activity/DeleteFavoritePoi";

    /**
     * 获取目的地详情
     */
    public static final String XINGYE_GET_POI_INFO = "public/activity/GetPoiInfo";

    /**
     * 添加单品收藏
     */
    public static final String XINGYE_ADD_FAVORITE_PRODUCT = "public/activity/AddFavoriteProduct";

    /**
     * 移除单品收藏
     */
    public static final String XINGYE_DELETE_FAVORITE_PRODUCT = "public/activity/DeleteFavoriteProduct";

    /**
     * 为App发放星野优惠券
     */
    public static final String XINGYE_GRANT_JAP_COUPON_FOR_APP = "public/activity/GrantJapCouponForApp";
    /************************************个推相关接*********************************/
    /**
     * 设置device_id等信息
     */
    public static final String PUSH_SET_DEVICE_INFO = "app/v3/push/setDeviceInfo";
    /**
     * 设置push状态
     */
    public static final String PUSH_SET_PUSH_STATUS = "app/v3/push/setPushStatus";
    /************************************微信相关接口********************************
     * 微信登陆
     * */
    public static final String WEIXIN_LOGIN = "app/v3/account/wxLogin";

    /**
     * 修改用户信息
     */
    public static final String UPDATE_USER_INFO = "/node-eagle/api/user";
}
