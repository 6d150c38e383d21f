/*
 * Client-side BaseProxy that presents a remote binder as a MapCallback and passes binder,
 * descriptor and kind unchanged to BaseProxy.
 */
package map.internal;

import android.os.IBinder;

import ipc.BaseProxy;

public final class MapCallbackProxy extends BaseProxy implements MapCallback {
    public MapCallbackProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
