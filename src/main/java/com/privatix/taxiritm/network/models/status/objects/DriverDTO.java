/*
 * Holds the assigned driver and car as Gson reads them from JSON, exposed through read-only
 * getters. The position arrives as one comma-separated string that getGeoPoint turns into a map
 * coordinate. Identity rests on the numeric id alone.
 */
package com.privatix.taxiritm.network.models.status.objects;

import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class DriverDTO implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("auto")
    private String auto;

    @SerializedName("auto_number")
    private String autoNumber;

    @SerializedName("auto_color")
    private String autoColor;

    @SerializedName("auto_color_rgb")
    private String hexColor;

    @SerializedName("phone_driver")
    private String phone_driver;

    @SerializedName("direction")
    private float direction;

    @SerializedName("geo")
    private String geo;

    public String getAuto() {
        return auto;
    }

    public String getColorTitle() {
        return autoColor;
    }

    public float getDirection() {
        return direction;
    }

    public String getGeo() {
        return geo;
    }

    /**
     * Splits geo on commas and parses the first two parts, so "55.75,37.61" gives latitude 55.75
     * and longitude 37.61. A null geo gives null, while a value without a comma or with
     * non-numeric parts throws.
     */
    public LatLng getGeoPoint() {
        return geo != null ? new LatLng(Double.parseDouble(geo.split(",")[0]), Double.parseDouble(geo.split(",")[1])) : null;
    }

    public String getHexColor() {
        return hexColor;
    }

    public int getId() {
        return id;
    }

    public String getLicensePlateNumber() {
        return autoNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhone_driver() {
        return phone_driver;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Uses the id as the hash so that it agrees with equals, which compares ids only.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (getClass().isInstance(o)) {
            DriverDTO driverDTO = (DriverDTO) o;
            return driverDTO.id == id;
        }
        return false;
    }
}
