package www.wantu.cn.hitour.weex.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class HtNoticeModule extends WXModule {

    @JSMethod()
    public void showInfo(String text, Float duration) {
    }

    @JSMethod()
    public void showError(String text, Float duration) {
    }

    @JSMethod()
    public void showLoading() {
    }

    @JSMethod()
    public void dismiss() {
    }

}
