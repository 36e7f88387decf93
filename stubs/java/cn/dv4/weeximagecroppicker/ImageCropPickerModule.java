// Stand-in for the weex image crop picker module: the app only registers it (as HtImagePicker) for
// page scripts, and no page script runs here, so it has no methods.
package cn.dv4.weeximagecroppicker;

import com.taobao.weex.common.WXModule;

public class ImageCropPickerModule extends WXModule {
}
