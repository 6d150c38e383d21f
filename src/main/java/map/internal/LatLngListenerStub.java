/*
 * Abstract binder stub whose dispatchTransaction reads one LatLng through LatLng.CREATOR for
 * transaction code 1 and returns false for every other code, in the same shape as LatLngStub.
 */
package map.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import mapsshared.BaseStub;
import mapsshared.ParcelReader;

public abstract class LatLngListenerStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            LatLng latLng = ParcelReader.readTyped(parcel, LatLng.CREATOR);
            throw null;
        }
        return false;
    }

    public LatLngListenerStub(String token) {
        super(token);
    }
}
