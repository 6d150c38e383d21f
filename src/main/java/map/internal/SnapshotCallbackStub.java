/*
 * Abstract binder stub that receives a Bitmap in one of two encodings and passes it to
 * onSnapshotReady on field b of this object cast to p_2. Code 1 carries the Bitmap as parcel data,
 * and code 2 carries it as a binder to an IObjectWrapper that is then unwrapped. Both codes write
 * a no-exception reply and return true; any other code returns false.
 */
package map.internal;

import android.graphics.Bitmap;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import mapsshared.BaseStub;
import mapsshared.ParcelReader;

public abstract class SnapshotCallbackStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            // The cast succeeds only when the concrete subclass is a p_2; otherwise both accepted
            // codes fail with ClassCastException.
            com.google.android.gms.maps.p_2 callback = (com.google.android.gms.maps.p_2) this;
            // This cast also fails unless the unwrapped object is a Bitmap or null.
            Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(wrapper);
            callback.b.onSnapshotReady(bitmap);
        } else {
            Bitmap bitmap = ParcelReader.readTyped(parcel, Bitmap.CREATOR);
            ((com.google.android.gms.maps.p_2) this).b.onSnapshotReady(bitmap);
        }
        reply.writeNoException();
        return true;
    }

    public SnapshotCallbackStub(String token) {
        super(token);
    }
}
