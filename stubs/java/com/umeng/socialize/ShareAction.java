// Stand-in for Umeng's ShareAction. open() shows the share board as a list dialog whose items go to
// the app's ShareBoardlistener. share() hands the link to the platform through Android: SMS and
// e-mail open the system composer (the share then counts as done); QQ, QZone, Sina (and WeChat) send
// it to that platform's app, whose answer comes back through UMShareAPI.onActivityResult. When no
// app takes the intent, the listener gets onError, as the platform's SDK reports a missing client.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Only title, description and url go out, joined as plain text ("T\nD\nurl", or "T\nurl" without a
 * description). The UMWeb's thumbnail is never sent, whereas Umeng's SDK shares the link as a web
 * card with its thumbnail.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        final SHARE_MEDIA[] list = displayList;
        String[] words = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            words[i] = list[i].showWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(list[which]), list[which]);
                        }
                    }
                });
        if (config == null || config.isTitleVisible()) {
            builder.setTitle("分享到");
        }
        if (config == null || config.isCancelButtonVisible()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        String title = web.title == null ? "" : web.title;
        String text = title + "\n" + (web.description == null ? "" : web.description + "\n") + web.url;
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text);
        } else if (platform == SHARE_MEDIA.EMAIL) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        } else {
            // WEIXIN, WEIXIN_CIRCLE and WEIXIN_FAVORITE all reach the same app with the same text,
            // so the user picks chat, Moments or favourites there. Umeng sends each to its own
            // scene.
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.appPackage)
                    .putExtra(Intent.EXTRA_TITLE, title).putExtra(Intent.EXTRA_TEXT, text);
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            if (callback != null) {
                callback.onError(platform, new Throwable("no app installed for " + platform));
            }
            return;
        }
        if (platform.appPackage == null) {
            activity.startActivity(intent);
            if (callback != null) {
                callback.onResult(platform);
            }
        } else {
            UMShareAPI.get(activity).await(platform, callback);
            activity.startActivityForResult(intent, UMShareAPI.REQUEST_CODE);
        }
    }
}
