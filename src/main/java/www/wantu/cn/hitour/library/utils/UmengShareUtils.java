/*
 * Opens a share board for a web link and sends the user's choice down one of two paths. The three
 * WeChat entries skip Umeng and send a prepared WXMediaMessage request through the WeChat API.
 * Every other platform is shared by a second Umeng ShareAction that carries a UMWeb and the
 * caller's listener. Both payloads are built first from the same url, title and description. The
 * WeChat thumbnail is added later by an asynchronous Glide load, so a WeChat send made before that
 * load finishes has no thumbnail.
 */
package www.wantu.cn.hitour.library.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import www.wantu.cn.hitour.R;

public class UmengShareUtils {
    /**
     * An empty url ends the call: no board is shown and the listener is never called. An empty
     * imageUrl falls back to the bundled logo for both the Umeng thumb and the WeChat thumbnail.
     * The listener only hears about non-WeChat platforms.
     */
    public static void share(final Activity activity, final String url, String imageUrl, String title, String desc,
                             final UMShareListener umShareListener) {
        if (TextUtils.isEmpty(url)) return;

        UMImage image;

        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(activity, imageUrl);
        } else {
            image = new UMImage(activity, R.mipmap.wantu_logo_60);
        }

        // SCALE compression applies to the Umeng thumb only; the WeChat thumbnail is sized
        // separately in the Glide target below.
        image.compressStyle = UMImage.CompressStyle.SCALE;

        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(desc);

        final WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        final WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = desc;

        // All three WeChat entries share this one request object; each click rewrites only its
        // scene before sending it.
        final SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
        wxReq.message = wxMediaMessage;
        wxReq.transaction = "webPage";

        // Takes the decoded image and stores it as the WeChat thumbnail. A GIF gives its first
        // frame; any other drawable type leaves the message without a thumbnail.
        final SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Bitmap source;
                if (resource instanceof BitmapDrawable) {
                    source = ((BitmapDrawable) resource).getBitmap();
                } else if (resource instanceof GifDrawable) {
                    source = ((GifDrawable) resource).getFirstFrame();
                } else {
                    return;
                }
                if (source == null) return;
                // Glide has already fitted the image within 150x150 and kept its ratio, and this
                // call forces it to exactly 150x150. A 300x200 source is fitted to 150x100 and
                // then stretched vertically to fill the square.
                Bitmap bitmap = Bitmap.createScaledBitmap(source, 150, 150, true);
                wxMediaMessage.setThumbImage(bitmap);
            }
        };

        // Glide takes either the URL string or the resource id as its model, so this repeats the
        // same logo fallback used for the Umeng thumb.
        Object imageModel = imageUrl;
        if (TextUtils.isEmpty(imageUrl)) {
            imageModel = R.mipmap.wantu_logo_60;
        }

        GlideApp.with(activity)
                .load(imageModel)
                .fitCenter()
                .override(150, 150)
                .into(target);

        // Hides the board's title, indicator and cancel button, so only the platform icons show.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleVisibility(false);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);

        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The scene set on the shared request picks the WeChat destination: a chat
                        // session, the moments timeline or favorites.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            wxReq.scene = SendMessageToWX.Req.WXSceneSession;
                            WeiXinUtils.getIWXAPI(activity).sendReq(wxReq);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            wxReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                            WeiXinUtils.getIWXAPI(activity).sendReq(wxReq);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            wxReq.scene = SendMessageToWX.Req.WXSceneFavorite;
                            WeiXinUtils.getIWXAPI(activity).sendReq(wxReq);
                        } else {
                            // A new ShareAction targets only the tapped platform, so the share
                            // goes out without showing the board again.
                            new ShareAction(activity)
                                    .setPlatform(share_media)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                }).open(config);
    }
}
