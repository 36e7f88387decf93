/*
 * Bundles tools for pages: file transfer through TransferModule, sharing through the Umeng helper,
 * opening a URL with the system, and recording a viewed product id. Transfer and share results are
 * passed with invokeAndKeepAlive, so one JS callback can receive many calls, such as repeated
 * progress updates. Each method works on the Weex instance's context and keeps no state of its
 * own.
 */
package www.wantu.cn.hitour.weex.module;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.nat.transfer.ModuleResultListener;
import com.nat.transfer.TransferModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import www.wantu.cn.hitour.library.utils.UmengShareUtils;
import www.wantu.cn.hitour.model.preference.PreferencesHelper;
import www.wantu.cn.hitour.weex.WeexActivity;
import www.wantu.cn.hitour.weex.model.entity.HtToolsShareCallbackModel;
import www.wantu.cn.hitour.weex.model.entity.HtToolsShareOptionsModel;

public class HtToolsModule extends WXModule {
    @JSMethod(uiThread = true )
    public void upload(String object,final JSCallback progressCallback,final JSCallback resultCallback){
        // Two listeners forward to two callbacks: the first forwards each progress report, the
        // second the final result. The object string reaches TransferModule unparsed.
        TransferModule.getInstance().upload(object, new ModuleResultListener() {
            @Override
            public void onResult(Object data) {
                progressCallback.invokeAndKeepAlive(data);
            }
        }, new ModuleResultListener() {
            @Override
            public void onResult(Object data) {
                resultCallback.invokeAndKeepAlive(data);
            }
        });
    }

    @JSMethod(uiThread = true )
    public void download(String object,final JSCallback callback){
        // The one callback gets every report from the download and is kept alive for repeated
        // calls.
        TransferModule.getInstance().download(object, new ModuleResultListener() {
            @Override
            public void onResult(Object data) {
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @JSMethod(uiThread = true )
    public void share(String options, final JSCallback callback){
        WeexActivity context = (WeexActivity)mWXSDKInstance.getContext();

        HtToolsShareOptionsModel model= JSON.parseObject(options, HtToolsShareOptionsModel.class);
        // One result object is reused. Whichever listener fires sets code and msg before passing
        // it on: 200 for success, 400 for error or cancel, each with its own message.
        final HtToolsShareCallbackModel result=new HtToolsShareCallbackModel();

        UmengShareUtils.share(context, model.url, model.image, model.title, model.description, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Start is only logged; the page hears nothing until a result, an error or a
                // cancel arrives.
                Log.d("[Share]", "onStart: " + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                result.code=200;
                result.msg="分享成功";
                callback.invokeAndKeepAlive(result);
                Log.d("[Share]", "分享成功: " + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                result.code=400;
                result.msg="分享失败";
                callback.invokeAndKeepAlive(result);
                Log.d("[Share]", "分享失败: " + share_media);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                result.code=400;
                result.msg="分享取消";
                callback.invokeAndKeepAlive(result);
                Log.d("[Share]", "分享取消: " + share_media);
            }
        });
    }


    @JSMethod(uiThread = true )
    public void openURL(String url){

        Context context = mWXSDKInstance.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        String packname = context.getPackageName();

        // Asks the package manager which activity would handle the URL; the answer is null when
        // none would.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());

        String pkg = null;

        if (componentName != null) {

            pkg = componentName.getPackageName();
        }

        // NEW_TASK is added when the handler lies outside this app or none was found. For example,
        // an https link opened by a browser gets the flag, while a link this app handles itself
        // does not.
        if (context == null || !packname.equals(pkg)) {

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    //保存用户最近查看过的的产品
    @JSMethod(uiThread = true )
    public void saveProductDetailHistory(String productId){
        PreferencesHelper.getInstance().saveHistoryProductId(productId);
    }





}
