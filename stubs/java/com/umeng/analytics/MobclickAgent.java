// Stand-in for Umeng's analytics agent: events are not reported anywhere here.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
