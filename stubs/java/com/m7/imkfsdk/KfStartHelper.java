// Stand-in for the 7moor customer-service chat SDK, an outside service that can't be had here: it
// opens no chat and tells the user to use the phone line instead.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Toast.makeText(activity, "在线客服暂不可用，请拨打客服电话", Toast.LENGTH_LONG).show();
    }
}
