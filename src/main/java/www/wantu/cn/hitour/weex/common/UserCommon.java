/*
 * Calls the version and user-info endpoints of ApiClient.wxService, reading account state from
 * PreferencesHelper. getVersionInfo gathers device and app fields, plus account fields when a user
 * is logged in, and returns an Observable. On subscription that Observable requests on an io
 * thread and delivers on the main thread. If the server version is newer than both the last
 * prompted version and the installed one, an update dialog opens, and the user's choice decides
 * what the caller receives. updateUserInfo posts the logged-in account's details and ignores the
 * reply.
 */
package www.wantu.cn.hitour.weex.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import www.wantu.cn.hitour.library.utils.DeviceUtils;
import www.wantu.cn.hitour.model.http.entity.common.VersionInfo;
import www.wantu.cn.hitour.model.http.entity.common.WantuResponse;
import www.wantu.cn.hitour.model.http.service.ApiClient;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;

public class UserCommon {

    // 获取版本信息
    public static Observable<VersionInfo> getVersionInfo(Context context) {
        // Params are built once, when this method is called, so every subscription to the returned
        // Observable sends the same snapshot.
        final String deviceId        = DeviceUtils.getUniqueId(context);
        String channelName           = "";
        try {
            // channel_name comes from the manifest meta-data. A missing package only logs and
            // leaves the empty string, while a missing key yields null, which is sent as default.
            channelName              = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("channel_name");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final String localVersionName       = DeviceUtils.getLocalVersionName(context);
        // Holds the same value as localVersionName, the installed version name.
        final String currentPromptVersion  = DeviceUtils.getLocalVersionName(context);
        // Falls back to the installed version when no prompt has been saved, so on a first run
        // both checks below compare against the installed version.
        final String lastPromptVersion = !TextUtils.isEmpty(PreferencesHelper.getInstance().getLastPromptVersion()) ?
                PreferencesHelper.getInstance().getLastPromptVersion() : localVersionName;

        String currentLanguage       = DeviceUtils.getCurrentLanguage(context);
        final Map<String, String> params    = new HashMap<>();
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        // 账号信息
        if (!TextUtils.isEmpty(preferencesHelper.getCustomerId())) {
            // Telephone is preferred as the account; email is used only when no telephone is
            // saved.
            params.put("hi_account", TextUtils.isEmpty(preferencesHelper.getTelephone()) ? preferencesHelper.getEmail() : preferencesHelper.getTelephone());
            params.put("hi_uid", preferencesHelper.getCustomerId());
            params.put("hi_username", preferencesHelper.getFirstName());
        }

        params.put("device_id",   deviceId);
        params.put("device_os",   "android");
        params.put("device_os_version", android.os.Build.VERSION.RELEASE);
        params.put("device_model",      android.os.Build.MODEL);
        params.put("device_brand",      android.os.Build.MANUFACTURER);
        params.put("device_os_locale",  currentLanguage);
        params.put("app_version", localVersionName);

        params.put("app_channel", channelName == null ? "default" : channelName);

        // The request is deferred until subscription, and each subscriber triggers its own call.
        return Observable.create(new Observable.OnSubscribe<VersionInfo>() {
            @Override
            public void call(final Subscriber<? super VersionInfo> subscriber) {
                ApiClient.wxService
                        .versionInfo(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<VersionInfo>() {
                            // Set once showUpdateDialog has the info: it hands it on and ends the subscription.
                            private boolean prompting;

                            @Override
                            public void onCompleted() {
                                // While the dialog is open, the inner completion is held back,
                                // because showUpdateDialog completes the outer subscriber once the
                                // user chooses.
                                if (!prompting) subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                VersionInfo version = new VersionInfo();
                                version.code = 400;
                                // Errors are forwarded unchanged to the caller.
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(VersionInfo versionInfo) {
                                Log.d("Subscriber", "versionInfo");
                                // Only a 200 response is checked for an update; any other code
                                // passes straight to the caller.
                                if (versionInfo.code == 200) {
                                    // Saving the server version makes the next check compare
                                    // against it, so each server version is prompted at most once,
                                    // whatever the user chooses.
                                    PreferencesHelper.getInstance().saveLastPromptVersion(versionInfo.data.app_version);
                                    // Only the dialog's 更新 sets it.
                                    versionInfo.data.is_upgrade = false;
                                    // lastPromptVersion was captured before the save above, so
                                    // that save does not suppress this prompt. Example: with
                                    // server 2.1, installed 2.0 and nothing saved, both checks
                                    // compare 2.1 against 2.0.
                                    if ((DeviceUtils.compareVersion(versionInfo.data.app_version, lastPromptVersion) == 1) &&
                                            (DeviceUtils.compareVersion(versionInfo.data.app_version, currentPromptVersion) == 1)) {
                                        prompting = true;
                                        showUpdateDialog(context, versionInfo, subscriber);
                                        // Returning skips onNext here, so the caller gets the info
                                        // only through the dialog.
                                        return;
                                    }
                                }
                                subscriber.onNext(versionInfo);
                            }
                        });
            }
        });

    }

    public static void updateUserInfo(Context context) {
        String deviceId         = DeviceUtils.getUniqueId(context);
        final Map<String, String> params = new HashMap<>();
        PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
        // 账号信息
        if (TextUtils.isEmpty(preferencesHelper.getCustomerId())) return;
        params.put("hi_email", preferencesHelper.getEmail());
        params.put("hi_telephone", preferencesHelper.getTelephone());
        params.put("hi_account", TextUtils.isEmpty(preferencesHelper.getTelephone()) ? preferencesHelper.getEmail() : preferencesHelper.getTelephone());
        params.put("hi_uid", preferencesHelper.getCustomerId());
        params.put("hi_username", preferencesHelper.getFirstName());
        params.put("device_id", deviceId);

        ApiClient.wxService.updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WantuResponse>() {
                    @Override
                    public void onCompleted() {
                        // The reply and any error are ignored, and completion only unsubscribes.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WantuResponse wantuResponse) {

                    }
                });

    }

    /**
     * Ends the outer subscription on every path. An empty upgrade url passes the info on at once
     * with is_upgrade false, 更新 delivers it with is_upgrade true, and 取消 or the back key completes
     * with no onNext.
     */
    private static void showUpdateDialog(Context context, final VersionInfo versionInfo, final Subscriber<? super VersionInfo> subscriber) {
        if (TextUtils.isEmpty(versionInfo.data.app_upgrade_url)) {
            subscriber.onNext(versionInfo);
            subscriber.onCompleted();
            return;
        }
        // The context must be an Activity with an AppCompat theme for this dialog to show.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("更新提示");
        builder.setMessage("检测到新的版本，请更新");
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                // VdsAgent reports the click to the GrowingIO SDK before the choice is acted on.
                VdsAgent.onClick(this, dialog, which);
                versionInfo.data.is_upgrade = true;
                subscriber.onNext(versionInfo);
                subscriber.onCompleted();
            }
        });
        // A forced upgrade gets no 取消 button, so 更新 is its only way out.
        if (!versionInfo.data.app_force_upgrade) builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                subscriber.onCompleted();
            }
        });
        AlertDialog dialog = builder.create();
        // A forced upgrade cannot be dismissed with the back key.
        dialog.setCancelable(!versionInfo.data.app_force_upgrade);
        // The back key, where it is allowed, ends the check as 取消 does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                subscriber.onCompleted();
            }
        });
        // Touches outside never dismiss the dialog, so it ends only through a button or, where
        // allowed, the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

}
