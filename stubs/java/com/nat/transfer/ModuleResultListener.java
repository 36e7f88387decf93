// Stand-in for the nat transfer module's result callback, implemented by the app.
package com.nat.transfer;

public interface ModuleResultListener {
    void onResult(Object data);
}
