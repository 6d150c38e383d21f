/*
 * BaseProxy that presents a remote binder as a Projection, the type
 * GoogleMapDelegate.getProjection returns.
 */
package map.internal;

import android.os.IBinder;

import ipc.BaseProxy;

public final class ProjectionProxy extends BaseProxy implements Projection {
    public ProjectionProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
