/*
 * BaseProxy over a remote binder that implements UiSettingsDelegate, the type
 * GoogleMapDelegate.getUiSettings returns; the constructor arguments go unchanged to BaseProxy.
 */
package map.internal;

import android.os.IBinder;

import ipc.BaseProxy;

public final class MapDelegateProxy extends BaseProxy implements UiSettingsDelegate {
    public MapDelegateProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
