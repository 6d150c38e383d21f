package com.privatix.taxiritm.network.models.tariffs.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A tariff's pricing parameters: its price intervals.
 */
public class Params implements Parcelable {

    @SerializedName("intervals")
    public List<Interval> intervals;

    public Params(Parcel in) {
        intervals = in.createTypedArrayList(Interval.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(intervals);
    }

    public static final Creator<Params> CREATOR = new Creator<Params>() {
        @Override
        public Params createFromParcel(Parcel in) {
            return new Params(in);
        }

        @Override
        public Params[] newArray(int size) {
            return new Params[size];
        }
    };

}
