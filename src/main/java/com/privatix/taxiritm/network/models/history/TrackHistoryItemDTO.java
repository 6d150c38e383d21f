/*
 * Holds one recorded track point with a nullable latitude, longitude and time, read from the JSON
 * keys lat, lon and time. In Parcel form a presence byte comes before each value, so null fields
 * survive the round trip. The Parcel constructor is the only constructor and mirrors that layout.
 */
package com.privatix.taxiritm.network.models.history;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackHistoryItemDTO implements Parcelable {
    @SerializedName("lat")
    private final Double lat;
    @SerializedName("lon")
    private final Double lon;
    @SerializedName("time")
    private final Long time;

    /**
     * A zero byte means the value is absent, and nothing more is read for it. A non-zero byte is
     * followed by the value itself, so the bytes 1, lat, 0, 1, time give a null lon.
     */
    public TrackHistoryItemDTO(Parcel in) {
        lat = in.readByte() == 0 ? null : in.readDouble();
        lon = in.readByte() == 0 ? null : in.readDouble();
        time = in.readByte() == 0 ? null : in.readLong();
    }

    public static final Creator<TrackHistoryItemDTO> CREATOR = new Creator<TrackHistoryItemDTO>() {
        @Override
        public TrackHistoryItemDTO createFromParcel(Parcel in) {
            return new TrackHistoryItemDTO(in);
        }

        @Override
        public TrackHistoryItemDTO[] newArray(int size) {
            return new TrackHistoryItemDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters return boxed values that may be null, so unboxing them into double or long can
     * throw.
     */
    public Double getLat() {
        return lat;
    }
    public Double getLon() {
        return lon;
    }
    public Long getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // each value is preceded by a presence byte, as the Parcel constructor expects
        if (lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lat);
        }
        if (lon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lon);
        }
        if (time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(time);
        }
    }
}
