/*
 * Abstract binder stub that, for transaction code 1, reads one CameraPosition from the incoming
 * parcel through ParcelReader.readTyped and CameraPosition.CREATOR; for every other code
 * dispatchTransaction returns false without touching the parcel or the reply.
 */
package map.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

import mapsshared.BaseStub;
import mapsshared.ParcelReader;

public abstract class CameraPositionStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            CameraPosition cPos = ParcelReader.readTyped(parcel, CameraPosition.CREATOR);
            throw null;
        }
        return false;
    }

    /**
     * The token goes unchanged to BaseStub, and each concrete subclass supplies its own.
     */
    public CameraPositionStub(String token) {
        super(token);
    }
}
