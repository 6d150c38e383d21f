/*
 * Gson model for a geocode reply: an integer code under key c and the coordinates under key d.
 */
package com.privatix.taxiritm.network.models.autocomplete.objects;

import com.google.gson.annotations.SerializedName;

public class GeocodeResponse {

    @SerializedName("c")
    public int code;

    @SerializedName("d")
    public SuggestGeocode suggestGeocode;
}
