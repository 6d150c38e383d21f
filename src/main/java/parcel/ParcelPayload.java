/*
 * Parcelable holding a label and a count, written in SafeParcel form with label as field 1 and
 * count as field 2; ParcelPayloadCreator reads the same ids back, so both must change together.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelPayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelPayload> CREATOR =
            new ParcelPayloadCreator();

    public String label;

    public int count;

    public ParcelPayload() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With false, a null label is left out rather than written as a null entry.
        SafeParcelWriter.writeString(out, 1, this.label, false);
        SafeParcelWriter.writeInt(out, 2, this.count);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public ParcelPayload(int unused) {
    }

}
