package www.wantu.cn.hitour.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AnimRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.wasabeef.blurry.Blurry;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.activity.home.SplashActivity;
import www.wantu.cn.hitour.fragment.my.DialogLoginFragment;

public class ActivityUtils {

    private static final String PACKAGE = "www.wantu.cn.hitour";

    /* ---------------- fragments ---------------- */

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    /**
     * After a rotation or a process restore the fragment manager brings back the fragment it held
     * in frameId, and that one is returned. Otherwise fragment is returned, not added: it is added
     * on first use.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T restoredFragmentOr(FragmentManager fragmentManager, T fragment, int frameId) {
        Fragment restored = fragmentManager.findFragmentById(frameId);
        return restored != null ? (T) restored : fragment;
    }

    /** As restoredFragmentOr, but a fragment that was not restored is added to frameId. */
    public static <T extends Fragment> T addOrRestoreFragment(FragmentManager fragmentManager, T fragment, int frameId) {
        T shown = restoredFragmentOr(fragmentManager, fragment, frameId);
        if (shown == fragment) {
            addFragmentToActivity(fragmentManager, fragment, frameId);
        }
        return shown;
    }

    public static void addFragmentToActivityFromBottom(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        animated(fragmentManager, R.anim.fragment_slid_up, R.anim.fragment_slid_down).add(frameId, fragment).commit();
    }

    public static void addFragmentToActivityFromTop(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        animated(fragmentManager, R.anim.fragment_slid_top_up, R.anim.fragment_slid_to_top).add(frameId, fragment).commit();
    }

    public static void addFragmentToActivityFromRight(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        animated(fragmentManager, R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left).add(frameId, fragment).commit();
    }

    /** Shows a hidden fragment sliding up from the bottom. */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        animated(fragmentManager, R.anim.fragment_slid_up, R.anim.fragment_slid_down).show(fragment).commit();
    }

    public static void showFragmentToRight(FragmentManager fragmentManager, Fragment fragment) {
        animated(fragmentManager, R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left).show(fragment).commit();
    }

    /** Hides the fragment sliding down; it stays added, so showFragment brings it back. */
    public static void hideFragment(FragmentManager fragmentManager, Fragment fragment) {
        animated(fragmentManager, R.anim.fragment_slid_up, R.anim.fragment_slid_down).hide(fragment).commit();
    }

    public static void removeFragmentToActivity(FragmentManager fragmentManager, Fragment fragment) {
        animated(fragmentManager, R.anim.fragment_slid_top_up, R.anim.fragment_slid_to_top).remove(fragment).commit();
    }

    public static void removeFragmentToActivityToBottom(FragmentManager fragmentManager, Fragment fragment) {
        animated(fragmentManager, R.anim.fragment_slid_up, R.anim.fragment_slid_down).remove(fragment).commit();
    }

    public static void removeFragmentToActivityToLeft(FragmentManager fragmentManager, Fragment fragment) {
        animated(fragmentManager, R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left).remove(fragment).commit();
    }

    private static FragmentTransaction animated(FragmentManager fragmentManager, @AnimRes int enter, @AnimRes int exit) {
        return fragmentManager.beginTransaction().setCustomAnimations(enter, exit);
    }

    /* ---------------- login dialog ---------------- */

    /**
     * Adds the login dialog into R.id.login_fragment_container from the bottom (or shows it again),
     * dims the background to 70% and lays a blurred copy of blurSource into blurView.
     */
    public static void addOrShowLoginFragment(DialogLoginFragment fragment, FragmentActivity activity,
                                              FrameLayout backgroundFl, View blurSource, ImageView blurView) {
        if (fragment.isAdded()) {
            showFragment(activity.getSupportFragmentManager(), fragment);
        } else {
            addFragmentToActivityFromBottom(activity.getSupportFragmentManager(), fragment, R.id.login_fragment_container);
        }
        backgroundFl.animate().alpha(0.7f).setDuration(300).start();
        blurView.setVisibility(View.VISIBLE);
        try {
            Blurry.with(activity).capture(blurSource).into(blurView);
        } catch (Exception e) {
            blurView.setVisibility(View.GONE);
        }
    }

    /** Hides a shown login dialog, its dim and blur, and the keyboard. */
    public static void hideLoginFragment(DialogLoginFragment fragment, FragmentActivity activity,
                                         FrameLayout backgroundFl, ImageView blurView) {
        if (fragment.isAdded() && !fragment.isHidden()) {
            hideFragment(activity.getSupportFragmentManager(), fragment);
            blurView.setVisibility(View.GONE);
            backgroundFl.animate().alpha(0f).setDuration(300).start();
            hideSoftKeyboard(activity);
        }
    }

    /* ---------------- window ---------------- */

    /**
     * Colours the status bar; with lightStatusBar its icons turn dark so they show on a light colour.
     */
    public static void addStatusViewWithColor(Activity activity, int color, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lays the content out under a transparent status bar; screens then pad their headers by
     * getStatusBarHeight.
     */
    public static void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * A screen the system rebuilt without its presenter cannot run: start the app again from the
     * splash screen in a fresh task.
     */
    public static void restartAfterRecycle(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /* ---------------- weex ---------------- */

    /**
     * The activity class a Weex page names: a full class name, or one relative to the app's
     * package ("activity.flight.FlightActivity" or ".activity.flight.FlightActivity").
     */
    public static Class getActivityClass(String className) throws ClassNotFoundException {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return Class.forName(PACKAGE + (className.startsWith(".") ? "" : ".") + className);
        }
    }
}
