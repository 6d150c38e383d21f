/*
 * Holds one pricing period of a tariff: the hours and weekdays it covers, its minimum trip price,
 * duration and distance, and its per-minute and per-kilometre rates. Gson fills it from JSON, and
 * the Parcel constructor reads the fields in the exact order writeToParcel writes them.
 */
package com.privatix.taxiritm.network.models.tariffs.objects;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Interval implements Parcelable {

    @SerializedName("name")
    public String name;
    /**
     * Both hours are inclusive; Tariff.isIntervalRight treats a from_hour greater than to_hour as
     * a period that wraps past midnight.
     */
    @SerializedName("from_hour")
    public int from_hour;
    @SerializedName("to_hour")
    public int to_hour;
    /**
     * Weekday numbers run from 1 for Monday to 7 for Sunday, matching how Tariff.isIntervalRight
     * converts Calendar days; the list must not be null.
     */
    @SerializedName("days_of_week")
    public List<Integer> days_of_week;
    /**
     * Tariff.getCost shows this value with the ruble sign when the interval matches the current
     * time.
     */
    @SerializedName("min_trip_price")
    public int min_trip_price;
    @SerializedName("min_trip_duration")
    public int min_trip_duration;
    @SerializedName("min_trip_distance")
    public int min_trip_distance;
    @SerializedName("price_minute")
    public int price_minute;
    @SerializedName("price_km")
    public int price_km;



    public Interval(Parcel dest) {
        name = dest.readString();
        from_hour = dest.readInt();
        to_hour = dest.readInt();
        days_of_week = new ArrayList<Integer>();
        dest.readList(days_of_week, Integer.class.getClassLoader());
        min_trip_price = dest.readInt();
        min_trip_duration = dest.readInt();
        min_trip_distance = dest.readInt();
        price_minute = dest.readInt();
        price_km = dest.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(from_hour);
        dest.writeInt(to_hour);
        dest.writeList(days_of_week);
        dest.writeInt(min_trip_price);
        dest.writeInt(min_trip_duration);
        dest.writeInt(min_trip_distance);
        dest.writeInt(price_minute);
        dest.writeInt(price_km);
    }

    public static final Creator<Interval> CREATOR = new Creator<Interval>() {
        @Override
        public Interval createFromParcel(Parcel in) {
            return new Interval(in);
        }

        @Override
        public Interval[] newArray(int size) {
            return new Interval[size];
        }
    };

}
