/*
 * Lists the payment methods offered for an order, one field per method. Each field holds that
 * method's logo, title, method code, bank and mobile values and display name. All fourteen nested
 * types carry the same six fields yet share no supertype, so code that walks the methods must
 * handle each type by itself or copy its values out. A field that is never assigned stays null, so
 * callers check each method before use.
 */
package www.wantu.cn.hitour.model.http.entity.order;

public class PaymentMethods {

    /**
     * The pc, wap, app and widget variants of one provider are separate fields with separate
     * types.
     */
    public DoulipayBean doulipay;
    public BocpayPcBean bocpay_pc;
    public CcbpayPcBean ccbpay_pc;
    public PaypalPcBean paypal_pc;
    public AlipayAppBean alipay_app;
    public AlipayWidgetBean alipay_widget;
    public FucongpayPcBean fucongpay_pc;
    public BocpayWapBean bocpay_wap;
    public CcbpayWapBean ccbpay_wap;
    public PaypalWapBean paypal_wap;
    public WeixinpayAppBean weixinpay_app;
    public AlipayPcBean alipay_pc;
    public ChinapayPcBean chinapay_pc;
    public AlipayWapBean alipay_wap;

    /**
     * bank and mobile are int, not boolean, so callers compare them as numbers; payment_method is
     * text.
     */
    public static class DoulipayBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class BocpayPcBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class CcbpayPcBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class PaypalPcBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class AlipayAppBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    /**
     * Unlike most variants, display_name is Object here, so its value may not be text and needs a
     * type check before display.
     */
    public static class AlipayWidgetBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public Object display_name;
        public int mobile;
    }

    public static class FucongpayPcBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class BocpayWapBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class CcbpayWapBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class PaypalWapBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        /**
         * display_name is Object here, as in AlipayWidgetBean, so it cannot go into a String
         * without a check and cast.
         */
        public Object display_name;
        public int mobile;
    }

    public static class WeixinpayAppBean {

        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class AlipayPcBean {


        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    public static class ChinapayPcBean {


        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }

    /**
     * Static nested, like every method type here, so instances exist without a PaymentMethods.
     */
    public static class AlipayWapBean {


        public String logo;
        public String title;
        public String payment_method;
        public int bank;
        public String display_name;
        public int mobile;
    }
}
