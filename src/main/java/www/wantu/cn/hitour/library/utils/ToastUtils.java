/*
 * getInstance lazily creates one shared instance, and later calls ignore their context argument.
 * Both show methods go through show, which cancels the previous toast before making and showing a
 * new one.
 */
package www.wantu.cn.hitour.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared toast on the application context: a new message replaces the one still showing.
 */
public class ToastUtils {

    private static ToastUtils instance;

    private Context context;
    private Toast toast;

    private ToastUtils(Context context) {
        // Keeping the application context rather than the caller's means the singleton never holds
        // on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    public void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private void show(String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        toast.show();
    }
}
