/*
 * Abstract receiving side of OnMapReadyCallback. For transaction code 1 it turns the incoming
 * binder into a GoogleMapDelegate, calls the subclass's onMapReady with it, then writes a
 * no-exception reply and returns true.
 */
package map.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import mapsshared.BaseStub;

public abstract class OnMapReadyCallbackStub extends BaseStub implements OnMapReadyCallback {
    /**
     * The descriptor is fixed here rather than taken as a token parameter as in the sibling stubs,
     * so every subclass answers under the same interface name.
     */
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder skips the lookup, so onMapReady can receive null and implementations must
        // allow for it.
        GoogleMapDelegate googleMapDelegateProxy = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // A local GoogleMapDelegate in this process is used directly; any other binder is
            // wrapped in GoogleMapDelegateProxy under the same descriptor.
            if (queryLocalInterface instanceof GoogleMapDelegate) {
                googleMapDelegateProxy = (GoogleMapDelegate) queryLocalInterface;
            } else {
                googleMapDelegateProxy = new GoogleMapDelegateProxy(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 1);
            }
        }
        onMapReady(googleMapDelegateProxy);
        // The reply header is written only after onMapReady returns, so an exception thrown by the
        // callback leaves it unwritten.
        reply.writeNoException();
        return true;
    }
}
