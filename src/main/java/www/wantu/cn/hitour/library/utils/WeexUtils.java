/*
 * Starts the Weex runtime for the application and builds the URIs used to load Weex bundles.
 * initWeex first initializes the SDK with the app's image adapter and the default HTTP adapter,
 * then touches WeexEngine. Only after that does it register the app's native modules and the SVG
 * components under the names that bundles use for them.
 */
package www.wantu.cn.hitour.library.utils;

import android.app.Application;
import android.net.Uri;

import cn.dv4.weeximagecroppicker.ImageCropPickerModule;

import com.alibaba.weex.svg.component.WXSvgCircle;
import com.alibaba.weex.svg.component.WXSvgContainer;
import com.alibaba.weex.svg.component.WXSvgDefs;
import com.alibaba.weex.svg.component.WXSvgEllipse;
import com.alibaba.weex.svg.component.WXSvgLine;
import com.alibaba.weex.svg.component.WXSvgLinearGradient;
import com.alibaba.weex.svg.component.WXSvgPath;
import com.alibaba.weex.svg.component.WXSvgPolyLine;
import com.alibaba.weex.svg.component.WXSvgPolygon;
import com.alibaba.weex.svg.component.WXSvgRadialGradient;
import com.alibaba.weex.svg.component.WXSvgRect;
import com.alibaba.weex.svg.component.WXSvgStop;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.DefaultWXHttpAdapter;
import com.taobao.weex.common.WXException;

import www.wantu.cn.hitour.weex.WeexEngine;
import www.wantu.cn.hitour.weex.adapter.ImageAdapter;
import www.wantu.cn.hitour.weex.module.HtAuthModule;
import www.wantu.cn.hitour.weex.module.HtModalModule;
import www.wantu.cn.hitour.weex.module.HtNavigatorModule;
import www.wantu.cn.hitour.weex.module.HtNoticeModule;
import www.wantu.cn.hitour.weex.module.HtPaymentModule;
import www.wantu.cn.hitour.weex.module.HtToolsModule;

public class WeexUtils {


    public static Uri getLocalFileUri(String fileName, String title) {
        return Uri.parse("htweex://assets/" + fileName + "?title=" + title);
    }

    /**
     * Uses the same file-and-title layout as the local version, but on a fixed http host and port
     * instead of the assets scheme.
     */
    public static Uri getServerFileUri(String fileName, String title) {
        return Uri.parse("http://192.168.1.35:12580/" + fileName + "?title=" + title);
    }


    public static void initWeex(Application application) {
        final InitConfig.Builder builder = new InitConfig.Builder();
        builder.setImgAdapter(new ImageAdapter());
        builder.setHttpAdapter(new DefaultWXHttpAdapter());
        WXSDKEngine.initialize(application, builder.build());

        // Called for its effect on the application-wide engine; the returned instance is not kept
        // here.
        WeexEngine.getWeexEngine(application);
        // All registrations share one try block, so a WXException from any of them skips every
        // registration after it. The exception is only printed.
        try {
            WXSDKEngine.registerModule("HtAuth", HtAuthModule.class);
            WXSDKEngine.registerModule("HtModal", HtModalModule.class);
            WXSDKEngine.registerModule("HtNavigator", HtNavigatorModule.class);
            WXSDKEngine.registerModule("HtNotice", HtNoticeModule.class);
            WXSDKEngine.registerModule("HtImagePicker", ImageCropPickerModule.class);
            WXSDKEngine.registerModule("HtTools", HtToolsModule.class);
            WXSDKEngine.registerModule("HtPayment", HtPaymentModule.class);


            // Each SVG element is registered as a component under its tag name, so bundles can use
            // circle, path, svg and the other names as markup.
            WXSDKEngine.registerComponent("circle", WXSvgCircle.class);
            WXSDKEngine.registerComponent("radialGradient", WXSvgRadialGradient.class);
            WXSDKEngine.registerComponent("linearGradient", WXSvgLinearGradient.class);
            WXSDKEngine.registerComponent("stop", WXSvgStop.class);
            WXSDKEngine.registerComponent("defs", WXSvgDefs.class);
            WXSDKEngine.registerComponent("polyline", WXSvgPolyLine.class);
            WXSDKEngine.registerComponent("polygon", WXSvgPolygon.class);
            WXSDKEngine.registerComponent("ellipse", WXSvgEllipse.class);
            WXSDKEngine.registerComponent("rect", WXSvgRect.class);
            WXSDKEngine.registerComponent("line", WXSvgLine.class);
            WXSDKEngine.registerComponent("path", WXSvgPath.class);
            WXSDKEngine.registerComponent("svg", WXSvgContainer.class);



        } catch (WXException e) {
            e.printStackTrace();
        }

    }


}
