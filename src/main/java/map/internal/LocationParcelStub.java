/*
 * Abstract binder stub that reads a Location straight from parcel data through Location.CREATOR on
 * transaction code 1, unlike LocationCallbackStub, which receives it wrapped in a binder; other
 * codes return false.
 */
package map.internal;

import android.location.Location;
import android.os.Parcel;

import mapsshared.BaseStub;
import mapsshared.ParcelReader;

public abstract class LocationParcelStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            Location location = ParcelReader.readTyped(parcel, Location.CREATOR);
            throw null;
        }
        return false;
    }

    public LocationParcelStub(String token) {
        super(token);
    }
}
