/*
 * Latitude and longitude pair that Gson reads from the keys lat and lon.
 */
package com.privatix.taxiritm.network.models.autocomplete.objects;

import com.google.gson.annotations.SerializedName;

public class SuggestGeocode {

    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;
}
