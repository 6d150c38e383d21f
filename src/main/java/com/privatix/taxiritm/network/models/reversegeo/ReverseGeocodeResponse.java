/*
 * Maps a reverse-geocoding reply whose short keys "c" and "d" carry a numeric code and the street
 * and city object.
 */
package com.privatix.taxiritm.network.models.reversegeo;

import com.google.gson.annotations.SerializedName;

public class ReverseGeocodeResponse {

    @SerializedName("c")
    public int code;

    @SerializedName("d")
    public ReverseGeocodeDTO reverseGeocodeDTO;
}
