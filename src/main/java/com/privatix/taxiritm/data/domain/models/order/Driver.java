/*
 * Holds a driver's identity, position, heading, phone, avatar, car details and display color. It
 * is built from one of two network DTO shapes or restored from a Parcel. The status DTO gives the
 * position as comma-separated text, while the active-order DTO gives numeric coordinates plus
 * distance and time to the client. Both DTO constructors fall back to the same fixed default color
 * when the car's hex color is missing or fails to parse. Parcel writing and reading must keep the
 * same field order, and distance and time are not parcelled, so they return as zero after a round
 * trip.
 */
package com.privatix.taxiritm.data.domain.models.order;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.privatix.taxiritm.network.models.status.objects.DriverDTO;
import com.google.android.gms.maps.model.LatLng;

public class Driver implements Parcelable {

    private int id;
    private String name;
    private LatLng location;
    private float direction;
    private String phoneNumber;
    private String avatar;
    private String autoTitle;
    private String autoLicensePlate;
    private String autoColor;

    /**
     * Packed ARGB int from Color.parseColor; both DTO constructors always assign it, using the
     * default when needed.
     */
    private int color;

    /**
     * Set only by the active-order constructor when its feed is present; otherwise zero. Neither
     * field is written to the Parcel.
     */
    public long distanceToClient;
    public long timeToClient;

    /**
     * Builds from the status DTO, whose geo text is split and parsed here.
     */
    public Driver(DriverDTO driverDTO) {
        this.id = driverDTO.getId();
        this.name = driverDTO.getName();
        // The text is read as latitude then longitude, so "50.45,30.52" yields LatLng(50.45,
        // 30.52); empty text or any part count other than two gives null, and a non-numeric part
        // throws NumberFormatException out of the constructor.
        this.location = TextUtils.isEmpty(driverDTO.getGeo()) ? null : (driverDTO.getGeo().split(",").length == 2 ? new LatLng(Double.parseDouble(driverDTO.getGeo().split(",")[0]), Double.parseDouble(driverDTO.getGeo().split(",")[1])) : null);
        this.direction = driverDTO.getDirection();
        this.phoneNumber = driverDTO.getPhone_driver();
        this.avatar = driverDTO.getPhoto();
        this.autoTitle = driverDTO.getAuto();
        this.autoLicensePlate = driverDTO.getLicensePlateNumber();
        this.autoColor = driverDTO.getColorTitle();
        // The DTO hex has no leading '#', so one is prepended, turning "1A2B3C" into "#1A2B3C";
        // text that Color.parseColor rejects falls to the catch and the default.
        if (!TextUtils.isEmpty(driverDTO.getHexColor())) {
            try {
                color = Color.parseColor("#" + driverDTO.getHexColor());
            } catch (Exception e) {
                color = Color.parseColor("#FFCD24");
            }
        } else {
            color = Color.parseColor("#FFCD24");
        }
    }

    public String getAutoColor() {
        return autoColor;
    }

    public String getAutoLicensePlate() {
        return autoLicensePlate;
    }

    public String getAutoTitle() {
        return autoTitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getColor() {
        return color;
    }

    public float getDirection() {
        return direction;
    }

    public int getId() {
        return id;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAutoColor(String autoColor) {
        this.autoColor = autoColor;
    }

    public void setAutoLicensePlate(String autoLicensePlate) {
        this.autoLicensePlate = autoLicensePlate;
    }

    public void setAutoTitle(String autoTitle) {
        this.autoTitle = autoTitle;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Builds from the active-order DTO; id is not set here and stays 0. The car must be non-null,
     * while location and feed may be null.
     */
    public Driver(com.privatix.taxiritm.network.models.activeorder.DriverDTO driverDTO) {
        this.name = driverDTO.name;
        if(driverDTO.location != null) {
            // A position counts only when both coordinates are strictly positive, so 0,0 or any
            // negative value leaves location null, though direction is still copied.
            this.location = driverDTO.location.latitude > 0 && driverDTO.location.longitude > 0 ? new LatLng(driverDTO.location.latitude, driverDTO.location.longitude) : null;
            this.direction = driverDTO.location.direction;
        }
        this.phoneNumber = driverDTO.phone;
        this.avatar = driverDTO.avatar;
        this.autoTitle = driverDTO.car.brand;
        this.autoLicensePlate = driverDTO.car.number;
        this.autoColor = driverDTO.car.colorName;
        if (!TextUtils.isEmpty(driverDTO.car.colorRgb)) {
            try {
                color = Color.parseColor("#" + driverDTO.car.colorRgb);
            } catch (Exception e) {
                color = Color.parseColor("#FFCD24");
            }
        } else {
            color = Color.parseColor("#FFCD24");
        }

        // Without a feed, distanceToClient and timeToClient keep their default of 0.
        if (driverDTO.feed != null) {
            this.distanceToClient = driverDTO.feed.distance;
            this.timeToClient = driverDTO.feed.time;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to either method must
     * be mirrored in the other, or values shift into the wrong fields.
     */
    public Driver(Parcel in) {
        id = in.readInt();
        name = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
        direction = in.readFloat();
        phoneNumber = in.readString();
        avatar = in.readString();
        autoTitle = in.readString();
        autoLicensePlate = in.readString();
        autoColor = in.readString();
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // location may be null here; writeParcelable records the null and readParcelable returns
        // it as null.
        dest.writeParcelable(location, flags);
        dest.writeFloat(direction);
        dest.writeString(phoneNumber);
        dest.writeString(avatar);
        dest.writeString(autoTitle);
        dest.writeString(autoLicensePlate);
        dest.writeString(autoColor);
        dest.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so the framework can rebuild Driver instances through the Parcel
     * constructor.
     */
    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel in) {
            return new Driver(in);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };
}
