package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

import app.parcel.ParcelUtils;

public final class ParcelPayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelPayload> CREATOR =
            new ParcelPayloadCreator();

    public String label;

    public int count;

    public ParcelPayload() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelUtils.beginObjectHeader(out, 20293);
        // Ids 1 (label) and 2 (count) must match the ids the creator reads back.
        ParcelUtils.writeString(out, 1, this.label);
        ParcelUtils.writeSmallHeader(out, 2, 4);
        out.writeInt(this.count);
        // Must run after every field write to close the header begun at start.
        ParcelUtils.finishObjectHeader(out, start);
    }

    public ParcelPayload(int unused) {
    }

}
