/*
 * Holds one autocomplete suggestion: the address texts that Gson fills from the keys shown, plus
 * latitude and longitude fields that carry no key annotation. It implements Parcelable so it can
 * be passed between Android components. The Parcel constructor reads the fields back in exactly
 * the order writeToParcel writes them.
 */
package com.privatix.taxiritm.network.models.autocomplete.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class SuggestAddress implements Parcelable {

    @SerializedName("address")
    public String address;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("address_top")
    public String addressTop;
    @SerializedName("address_bottom")
    public String addressBottom;

    public double lat;
    public double lon;

    /**
     * Reads the five strings first and then the two doubles. Any change to this order must be
     * mirrored in writeToParcel, or values shift into the wrong fields.
     */
    public SuggestAddress(Parcel in) {
        address = in.readString();
        title = in.readString();
        subtitle = in.readString();
        addressTop = in.readString();
        addressBottom = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    /**
     * Android looks up this static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SuggestAddress> CREATOR = new Creator<SuggestAddress>() {
        @Override
        public SuggestAddress createFromParcel(Parcel in) {
            return new SuggestAddress(in);
        }

        @Override
        public SuggestAddress[] newArray(int size) {
            return new SuggestAddress[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SuggestAddress{" +
                "address='" + address + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", addressTop='" + addressTop + '\'' +
                ", addressBottom=" + addressBottom  +
                '}';
    }

    /**
     * Writes address, title, subtitle, addressTop, addressBottom, lat and lon, which is the same
     * sequence the Parcel constructor consumes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(addressTop);
        dest.writeString(addressBottom);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }
}
