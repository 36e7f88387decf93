/*
 * Holds constants shared across the app: a login type code, request and result codes and intent
 * extra keys for the Weex screens, broadcast actions, keys for social login and sharing, favourite
 * type ids, product type tables kept as JSON-like text, and codes for payment, ticket type and
 * environment. Every member is a static final value and the class declares no methods, so the
 * compiler inlines each value into every place that uses it.
 */
package www.wantu.cn.hitour.library.constants;

public final class WantuConstans {
    /**
     * 类型，用于系统接口
     */
    public static final String LOGIN_TYPE_WEIXIN = "WX";

    /**
     * request & result code
     */
    public static final int WEEX_REQUEST_CODE = 5880;
    /**
     * The result code reuses the request code, so a returning screen can be matched to the request
     * it answers. 5881 is distinct, so a reset-to-home request is told apart from an ordinary one.
     */
    public static final int WEEX_RESULT_CODE = WEEX_REQUEST_CODE;
    public static final int WEEX_RESET_TO_HOME_REQUEST_CODE = 5881;
    /**
     * The key's value is its own name, so renaming the field does not change what a receiver
     * reads.
     */
    public static final String WEEX_EXTRA_SWITCH_TAB = "WEEX_EXTRA_SWITCH_TAB";

    /**
     * request & result intent params
     */
    public static final String WEEX_DATA = "weexData";

    /**
     * schema
     */
    public static final String HITOUR_ANDROID_APP = "HitourAndroidApp";

    /**
     * Holds a key name rather than an address.
     */
    public static final String APP_UPGRADE_URL = "APP_UPGRADE_URL";

    /**
     * Action
     */
    public static final String LOCAL_PAY_BROADCAST = "www.wantu.cn.LOCAL_PAY_BROADCAST";
    /**
     * A sender and a receiver must use exactly the same action string for a broadcast to reach it.
     */
    public static final String LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST = "www.wantu.cn.LOCAL_WXLOGIN_AND_WXSHARE_BROADCAST";

    /**
     * WeChat Api Key
     */
    public static final String WX_APP_ID ="YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET ="YOUR_WX_APP_SECRET";

    /**
     * Sina Weibo Api Key
     */
    public static final String WEIBO_APP_KEY ="YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_APP_SECRET ="YOUR_WEIBO_APP_SECRET";

    /***
     * 分享到QQ和QZone需要的参数
     **/
    public static final String QQ_APP_ID ="YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY ="YOUR_QQ_APP_KEY";

    /**
     * 景点基本信息请求的应用类型
     */
    public static final String XINGYE_APP_ACCESS_TYPE = "4";


    /**
     * 景点收藏类型
     */
    public static final int XINGYE_FAV_TYPE_PRODUCT = 1;
    /**
     * The favourite type ids are sparse (1 and 6), so they cannot be treated as consecutive
     * indexes.
     */
    public static final int XINGYE_FAV_TYPE_EXPERIENCE = 6;


    /**
     * 产品图标及类型
     */
    public static final String PRODUCT_TYPE = "[{'typeId':'1','typeName':'\u5355\u7968','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'2','typeName':'\u7ec4\u5408\u7968','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'3','typeName':'\u901a\u7968','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'4','typeName':'\u5feb\u4e0a\u5feb\u4e0b','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'5','typeName':'\u4e00\u65e5\u6e38','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'6','typeName':'\u62b5\u7528\u5238','fontColor':'000000','category':'Coupon'},{'typeId':'7','typeName':'\u9152\u5e97','fontColor':'000000','category':'\u9152\u5e97'},{'typeId':'8','typeName':'\u9152\u5e97\u5957\u9910','fontColor':'000000','category':'\u9152\u5e97'},{'typeId':'9','typeName':'\u591a\u65e5\u6e38','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'10','typeName':'\u5305\u8f66','fontColor':'F6A736','category':'\u51fa\u884c\u5fc5\u5907'},{'typeId':'11','typeName':'\u5feb\u6377\u4e70\u5355\u5546\u54c1','fontColor':'000000','category':'\u5546\u6237'},{'typeId':'12','typeName':'\u5546\u6237\u4ee3\u91d1\u5238','fontColor':'000000','category':'\u5546\u6237'},{'typeId':'13','typeName':'\u5957\u9910','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'14','typeName':'\u5546\u6237\u9884\u8d2d\u4ee3\u91d1\u5238','fontColor':'000000','category':'\u5546\u6237'},{'typeId':'15','typeName':'\u673a+\u9152','fontColor':'E96A65','category':'\u81ea\u7531\u884c'},{'typeId':'16','typeName':'\u673a+\u9152 combo','fontColor':'E96A65','category':'\u81ea\u7531\u884c'},{'typeId':'17','typeName':'\u673a\u7968','fontColor':'E96A65','category':'\u81ea\u7531\u884c'},{'typeId':'18','typeName':'GTA\u9152\u5e97','fontColor':'000000','category':'\u9152\u5e97'},{'typeId':'19','typeName':'\u4f34\u624b\u793c-\u53d1\u5f80\u5f53\u5730','fontColor':'000000','category':'\u4f34\u624b\u793c'},{'typeId':'20','typeName':'\u63a5\u9001\u673a','fontColor':'F6A736','category':'\u51fa\u884c\u5fc5\u5907'},{'typeId':'21','typeName':'API\u6563\u5ba2\u673a\u7968','fontColor':'3183a1','category':'\u673a\u7968'},{'typeId':'22','typeName':'\u9884\u7ea6\u5238','fontColor':'000000','category':'\u5176\u4ed6'},{'typeId':'23','typeName':'PASS\u5546\u54c1','fontColor':'000000','category':'PASS'},{'typeId':'24','typeName':'\u4f34\u624b\u793c-\u53d1\u5f80\u56fd\u5185','fontColor':'20C5AE','category':'\u5f53\u5730\u73a9\u4e50'},{'typeId':'25','typeName':'\u793c\u54c1\u5361\u673a\u7968','fontColor':'000000','category':'\u5176\u4ed6'},{'typeId':'26','typeName':'\u666f+\u9152','fontColor':'34BAEA','category':'\u5468\u8fb9\u6e38'},{'typeId':'27','typeName':'\u5feb\u9012\u670d\u52a1','fontColor':'3183a1','category':'\u673a\u7968'},{'typeId':'28','typeName':'WIFI','fontColor':'F6A736','category':'\u51fa\u884c\u5fc5\u5907'},{'typeId':'29','typeName':'\u7535\u8bdd\u5361','fontColor':'F6A736','category':'\u51fa\u884c\u5fc5\u5907'},{'typeId':'30','typeName':'\u7b7e\u8bc1','fontColor':'F6A736','category':'\u51fa\u884c\u5fc5\u5907'},{'typeId':'31','typeName':'API\u6563\u5ba2\u673a\u7968-\u56fd\u9645','fontColor':'3183a1','category':'\u673a\u7968'},{'typeId':'32','typeName':'\u4fdd\u9669','fontColor':'F6A736','category':'\u51fa\u884c\u5fc5\u5907'},{'typeId':'90','typeName':'\u5546\u6237\u5c0f\u7968','fontColor':'000000','category':'\u5546\u6237'},{'typeId':'91','typeName':'\u4e00\u5143\u62a2\u8d2d','fontColor':'000000','category':'\u5176\u4ed6'}]";
    /**
     * PRODUCT_TYPE above holds one object per type with typeId, typeName, fontColor (six hex
     * digits without '#') and category, with ids 1 to 32 and then 90 and 91. This map keys the
     * same ids straight to a display name. Its keys are unquoted and its strings use single
     * quotes, so a strict JSON parser rejects both texts and a lenient one is needed. Adding a
     * type means editing both strings to keep them in step.
     */
    public static final String PRODUCT_TYPE_MAP = "{1:'\u5355\u7968',2:'\u7ec4\u5408\u7968',3:'\u901a\u7968',4:'\u5feb\u4e0a\u5feb\u4e0b',5:'\u65e5\u6e38',6:'\u62b5\u7528\u5238',7:'\u9152\u5e97',8:'\u9152\u5e97\u5957\u9910',9:'\u591a\u65e5\u6e38',10:'\u5305\u8f66',11:'\u5feb\u6377\u4e70\u5355\u5546\u54c1',12:'\u5546\u6237\u4ee3\u91d1\u5238',13:'\u5957\u9910',14:'\u5546\u6237\u9884\u8d2d\u4ee3\u91d1\u5238',15:'\u673a+\u9152',16:'\u673a+\u9152 combo',17:'\u673a\u7968',18:'GTA\u9152\u5e97',19:'\u4f34\u624b\u793c-\u53d1\u5f80\u5f53\u5730',20:'\u63a5\u9001\u673a',21:'API\u6563\u5ba2\u673a\u7968',22:'\u9884\u7ea6\u5238',23:'PASS\u5546\u54c1',24:'\u4f34\u624b\u793c-\u53d1\u5f80\u56fd\u5185',25:'\u793c\u54c1\u5361\u673a\u7968',26:'\u666f+\u9152',27:'\u5feb\u9012\u670d\u52a1',28:'WIFI',29:'\u7535\u8bdd\u5361',30:'\u7b7e\u8bc1',31:'API\u6563\u5ba2\u673a\u7968-\u56fd\u9645',32:'\u4fdd\u9669',90:'\u5546\u6237\u5c0f\u7968',91:'\u4e00\u5143\u62a2\u8d2d'}";
    /**
     * Holds a list of featured traveller profiles, each with image_url, name and title, in the
     * same single-quoted format.
     */
    public static final String TRAVELERS = "[{'image_url':'https://cdn.example/5bbd5fa62b4ae7e827b12fb9ecde3c94.jpeg','name':'Mira','title':'\u6d77\u5c9b\u63a7'},{'image_url':'https://cdn.example/934c0774255e7130e762523f0f7753ca.jpeg','name':'Tomas','title':'\u6cf0\u56fd\u8d44\u6df1\u73a9\u5bb6'},{'image_url':'https://cdn.example/6357bf32650e5221909c5f36ca4d79e4.jpeg','name':'Ivo','title':'\u65c5\u884c\u4ea7\u54c1\u603b\u76d1'},{'image_url':'https://cdn.example/5c346608aa5f966aa9db1e20c61d129a.jpeg','name':'Lena','title':'\u8d44\u6df1\u5185\u5bb9\u7f16\u8f91'}]";
    /**
     * 机票
     */
    public static final String PRODUCT_TYPE_FLIGHT_DOMESTIC = "21";
    /**
     * These ids match the typeId entries 21 and 31 in the product type tables. They are kept as
     * strings so they compare directly with those values.
     */
    public static final String PRODUCT_TYPE_FLIGHT_FOREIGN = "31";

    /**
     * 保险
     */
    public static final String PRODUCT_TYPE_INSURANCE = "32";

    /**
     * Fixed payment request parameters, followed by the two values that choose the in-app payment
     * channel.
     */
    public static final String PAYMENT_TID = "2";
    public static final String PAYMENT_FORMAT = "json";
    public static final String PAYMENT_METHOD_WEIXINXPAY = "weixinpay_app";
    public static final String PAYMENT_METHOD_ALIPAY = "alipay_app";

    /**
     * Ticket type codes are strings that start at 2, and no code 1 is defined here.
     */
    public static final String TICKET_TYPE_ADULT = "2";
    public static final String TICKET_TYPE_CHILD = "3";

    /**
     * Only these two environment values are defined.
     */
    public static final int ENV_TYPE_DEVELOP = 1;
    public static final int ENV_TYPE_PRODUCT = 2;
}
