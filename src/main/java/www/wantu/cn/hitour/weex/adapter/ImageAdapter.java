/*
 * Loads images for Weex image components with Glide, first rewriting protocol-relative urls and
 * htweex asset urls. The work is posted to the UI thread, and a load is made only when the view
 * already has a positive layout width and height.
 */
package www.wantu.cn.hitour.weex.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import www.wantu.cn.hitour.R;
import www.wantu.cn.hitour.library.utils.GlideApp;

public class ImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Views that have no layout params yet are skipped without any load.
                if (view == null || view.getLayoutParams() == null) {
                    return;
                }

                // An empty url clears whatever image the view showed before.
                if (TextUtils.isEmpty(url)) {
                    view.setImageBitmap(null);
                    return;
                }

                String rewrite = url;
                if (url.startsWith("//")) {
                    rewrite = "http:" + url;
                }

                Log.d("ImageAdapter", "url: " + url);
                // local bundle images are served from the weex assets folder
                if (url.startsWith("htweex")) {
                    Uri uri = Uri.parse(url);
                    rewrite = "file:///android_asset/weex" + uri.getPath();
                }

                // wrap_content and match_parent are stored as -2 and -1, so views sized that way
                // get no load.
                if ((view.getLayoutParams().width > 0) && (view.getLayoutParams().height > 0)) {
                    // Glide is bound to the application, not the view's activity, so the load does
                    // not follow an activity lifecycle; a failure shows image_error.
                    GlideApp.with(WXEnvironment.getApplication())
                            .load(rewrite)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.image_error)
                            .into(view);
                }

            }
        }, 0);
    }
}
