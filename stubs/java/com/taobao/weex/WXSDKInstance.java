// Stand-in for the Weex SDK's page instance. No page script runs here: rendering hands the render
// listener a plain view (the render container, or a new FrameLayout) and reports success, or an
// exception when the page's script is empty. A page's calls into native modules are made with
// callModuleMethod, as the engine makes them: the module registered under that name is made once
// per instance, given this instance, and its @JSMethod of that name and argument count is called
// with the arguments as given. A page's callback functions are made with createCallback: the
// module gets a SimpleJSCallback (ids only), and what the module passes it reaches that function
// once (invoke) or again and again (invokeAndKeepAlive), until the instance is destroyed.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    public static final String BUNDLE_URL = "bundleUrl";

    private final Context context;
    private final String instanceId;
    private IWXRenderListener renderListener;
    private RenderContainer renderContainer;
    private String bundleUrl;
    private final Map<String, WXModule> modules = new HashMap<>();
    private final Map<String, JSCallback> jsFunctions = new HashMap<>();
    private int lastCallbackId;

    public WXSDKInstance(Context context) {
        this.context = context;
        this.instanceId = WXSDKManager.getInstance().add(this);
    }

    public Context getContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    public void registerOnWXScrollListener(OnWXScrollListener listener) {
    }

    public void setRenderContainer(RenderContainer container) {
        renderContainer = container;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        bundleUrl = options == null ? null : (String) options.get(BUNDLE_URL);
        if (template == null || template.isEmpty()) {
            if (renderListener != null) {
                renderListener.onException(this, "wx_render_error", "empty script for " + bundleUrl);
            }
            return;
        }
        showPage();
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        bundleUrl = url;
        showPage();
    }

    private void showPage() {
        if (renderListener == null) {
            return;
        }
        View view = renderContainer != null ? renderContainer : new FrameLayout(context);
        renderListener.onViewCreated(this, view);
        renderListener.onRenderSuccess(this, view.getWidth(), view.getHeight());
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        for (WXModule module : modules.values()) {
            module.onActivityDestroy();
        }
        destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public synchronized void destroy() {
        WXSDKManager.getInstance().remove(instanceId);
        modules.clear();
        jsFunctions.clear();
        renderListener = null;
    }

    public Object callModuleMethod(String moduleName, String methodName, Object... args) {
        WXModule module = modules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(moduleName);
            if (moduleClass == null) {
                throw new IllegalArgumentException("no module registered as " + moduleName);
            }
            try {
                module = moduleClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            module.mWXSDKInstance = this;
            modules.put(moduleName, module);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)
                    && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(module, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no @JSMethod " + moduleName + "." + methodName);
    }

    public synchronized SimpleJSCallback createCallback(JSCallback jsFunction) {
        String callbackId = String.valueOf(++lastCallbackId);
        jsFunctions.put(callbackId, jsFunction);
        return new SimpleJSCallback(instanceId, callbackId);
    }

    public void callback(String callbackId, Object data, boolean keepAlive) {
        JSCallback jsFunction;
        synchronized (this) {
            jsFunction = keepAlive ? jsFunctions.get(callbackId) : jsFunctions.remove(callbackId);
        }
        if (jsFunction == null) {
            return;
        }
        if (keepAlive) {
            jsFunction.invokeAndKeepAlive(data);
        } else {
            jsFunction.invoke(data);
        }
    }
}
