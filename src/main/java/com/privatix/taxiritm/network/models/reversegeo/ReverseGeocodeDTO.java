/*
 * Holds the street and city that a reverse-geocoding reply returns.
 */
package com.privatix.taxiritm.network.models.reversegeo;

import com.google.gson.annotations.SerializedName;

public class ReverseGeocodeDTO {

    @SerializedName("street")
    public String street;

    @SerializedName("city")
    public String city;
}
