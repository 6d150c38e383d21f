/*
 * Abstract binder stub that, on transaction code 1, reads a ModelParcel through
 * ParcelReader.readTyped and ModelParcel.CREATOR; all other codes return false.
 */
package map.internal;

import android.os.Parcel;

import mapsmodel.ModelParcel;
import mapsshared.BaseStub;
import mapsshared.ParcelReader;

public abstract class OptionsParcelStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code == 1) {
            ModelParcel model = ParcelReader.readTyped(parcel, ModelParcel.CREATOR);
            throw null;
        }
        return false;
    }

    public OptionsParcelStub(String token) {
        super(token);
    }
}
