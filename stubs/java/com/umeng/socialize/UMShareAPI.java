// Stand-in for Umeng's UMShareAPI: it keeps the share that waits for a platform app's answer and
// reports that answer, handed on from the activity's onActivityResult, to the share's listener
// (RESULT_OK: onResult, RESULT_CANCELED: onCancel, any other code: onError).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The request code a share starts the platform's app with. */
    public static final int REQUEST_CODE = 0x5348;

    private static UMShareAPI instance;
    private SHARE_MEDIA waitingPlatform;
    private UMShareListener waitingListener;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void await(SHARE_MEDIA platform, UMShareListener listener) {
        waitingPlatform = platform;
        waitingListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || waitingPlatform == null) {
            return;
        }
        SHARE_MEDIA platform = waitingPlatform;
        UMShareListener listener = waitingListener;
        release();
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(platform);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel(platform);
        } else {
            listener.onError(platform, new Throwable("share failed, result code " + resultCode));
        }
    }

    public void release() {
        waitingPlatform = null;
        waitingListener = null;
    }
}
