/*
 * Describes one Weex page launch. The navigator and modal modules parse it from page JSON and pass
 * it to WeexActivity as the "WeexRouterParams" intent extra, which is why it is Serializable.
 */
package www.wantu.cn.hitour.weex.model;

import com.taobao.weex.bridge.SimpleJSCallback;

import java.io.Serializable;

public class RouterModel implements Serializable{
    public String url;
    /**
     * Fields missing from the JSON keep these defaults: animated, back allowed, nav bar shown, not
     * modal.
     */
    public Object params=null;
    public boolean animated=true;

    public boolean canBack=true;
    public boolean canBackPress=true;
    public boolean navShow=true;
    public boolean isModal=false;
    public String navTitle;

    public Object backCallbackParams=null;
    public SimpleJSCallback backCallback=null;

    public RouterModel(){
    }

    public RouterModel(String url,Object params,boolean animated){
        this.url=url;
        this.params=params;
        this.animated=animated;
    }

    public RouterModel(String url,Object params,boolean canBack,boolean navShow,String navTitle){
        this.url=url;
        this.params=params;
        this.canBack=canBack;
        this.navShow=navShow;
        this.navTitle=navTitle;
    }

}
