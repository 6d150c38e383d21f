/*
 * Holds a typed piece of text for an extra option, read from JSON by Gson and passed between
 * components as a Parcelable that writes and reads in the order type, text, description.
 */
package com.privatix.taxiritm.network.models.options.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalizedDescription implements Parcelable {

    @SerializedName("type")
    public String type;

    @SerializedName("text")
    public String text;

    public String description;

    public LocalizedDescription() {
    }

    public String getCost() {
        // Replaces every "Р" with the ruble sign "₽", and a null text gives null rather than an
        // error. Example: "150 Р" becomes "150 ₽".
        return text != null ? text.replace("Р", "₽") : null;
    }

    public String getDescription() {
        return description;
    }

    // Parcel

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(text);
        dest.writeString(description);
    }

    public LocalizedDescription(Parcel in) {
        type = in.readString();
        text = in.readString();
        description = in.readString();
    }

    public static final Creator<LocalizedDescription> CREATOR = new Creator<LocalizedDescription>() {
        @Override
        public LocalizedDescription createFromParcel(Parcel in) {
            return new LocalizedDescription(in);
        }

        @Override
        public LocalizedDescription[] newArray(int size) {
            return new LocalizedDescription[size];
        }
    };

    // End Parcel
}
