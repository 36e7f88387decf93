package www.wantu.cn.hitour.library.utils;

import android.app.Activity;

/**
 * Online customer service. The 7moor chat SDK it would open is not available to this build, so
 * the user is told to use the phone line instead.
 */
public class M7Utils {

    public static void contactCustomerService(Activity activity) {
        ToastUtils.getInstance(activity).showLongToast("在线客服暂不可用，请拨打客服电话");
    }
}
