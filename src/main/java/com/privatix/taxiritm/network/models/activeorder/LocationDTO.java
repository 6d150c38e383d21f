/*
 * Gson-mapped driver position with float latitude and longitude plus integer time and direction
 * values as sent by the server.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class LocationDTO {
    @SerializedName("latitude")
    public float latitude;
    @SerializedName("longitude")
    public float longitude;
    @SerializedName("time")
    public int time;
    @SerializedName("direction")
    public int direction;
}
