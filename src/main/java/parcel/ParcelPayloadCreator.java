package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelPayloadCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String label = null;
        int count = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of the header hold the field id.
            char c = (char) header;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    SafeParcelReader.skipUnknownField(in, header);
                } else {
                    count = SafeParcelReader.readInt(in, header);
                }
            } else {
                label = SafeParcelReader.createString(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        ParcelPayload result = new ParcelPayload(0);
        result.label = label;
        result.count = count;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }

}
