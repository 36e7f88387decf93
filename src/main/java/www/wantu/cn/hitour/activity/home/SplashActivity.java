/*
 * Entry screen that may ask for location permission and then sends the user either to the screen
 * named by a launch link or to HomeActivity. onCreate starts the permission step, and every
 * outcome of it ends in startActivity(). A link is followed only when its scheme equals the app's
 * own scheme string and UriUtils reports that it started something. Every other case opens home.
 * The splash finishes itself on each path.
 */
package www.wantu.cn.hitour.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.activity.BaseActivity;
import www.wantu.cn.hitour.library.utils.UriUtils;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPermission();
    }

    /**
     * Takes no argument, so it does not override the framework's startActivity; goHome's
     * startActivity(intent) still reaches the framework overload.
     */
    private void startActivity() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (TextUtils.equals(uri.getScheme(), getResources().getString(R.string.scheme))) {
                // Finishes only when the helper returns true; on false the home screen opens
                // instead, so a link with the right scheme but no match still leads somewhere.
                if (UriUtils.startActivityFromUri(this, uri)) {
                    finish();
                } else {
                    goHome();
                }
            } else {
                goHome();
            }

        } else {
            goHome();
        }
    }

    private void goHome() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, HomeActivity.class);
        intent.putExtra("fromSplashActivity", "splashActivity");
        startActivity(intent);
        finish();
    }

    // Requests location permission if still wanted; either way the app continues afterwards
    private void initPermission() {
        if (PreferencesHelper.getInstance().getLocationPermissions()) {
            requestPermission(Permission.Group.LOCATION);
        } else {
            startActivity();
        }
    }

    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startActivity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial clears the stored flag, so later launches skip the request and
                        // go straight to startActivity().
                        startActivity();
                        PreferencesHelper.getInstance().saveLocationPermissions(false);
                    }
                }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
