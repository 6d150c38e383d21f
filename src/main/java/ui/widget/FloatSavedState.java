/*
 * Saves one float along with a view's superclass saved state. writeToParcel writes the base state
 * and then the float, and CREATOR reads them back in that same order.
 */
package ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class FloatSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<FloatSavedState> CREATOR = new Parcelable.Creator<FloatSavedState>() {
        public FloatSavedState createFromParcel(Parcel parcel) {
            FloatSavedState floatSavedState = new FloatSavedState(parcel);
            // The float is read after super(parcel) has taken the base state; reading it earlier
            // would mix up the fields.
            floatSavedState.value = parcel.readFloat();
            return floatSavedState;
        }

        public FloatSavedState[] newArray(int i) {
            return new FloatSavedState[i];
        }
    };
    public float value;

    /**
     * Reads only the base state; value stays 0 unless set afterwards, as CREATOR does.
     */
    public FloatSavedState(Parcel parcel) {
        super(parcel);
    }

    public FloatSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.value);
    }
}
