/*
 * Abstract binder stub that, for transaction code 1, receives a Location as a strong binder to an
 * IObjectWrapper rather than as parcel data, then unwraps and casts it; every other code returns
 * false.
 */
package map.internal;

import android.location.Location;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import mapsshared.BaseStub;

public abstract class LocationCallbackStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            // The cast throws ClassCastException if ObjectWrapper.unwrap returns anything other
            // than a Location or null.
            Location location = (Location) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
            throw null;
        }
        return false;
    }

    public LocationCallbackStub(String token) {
        super(token);
    }
}
