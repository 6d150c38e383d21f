/*
 * Holds configuration values from a status reply. Only minBuild is renamed, from
 * "minBuildAndroid"; Gson matches the other fields by their own names.
 */
package com.privatix.taxiritm.network.models.status.objects;

import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("minBuildAndroid")
    public int minBuild;

    public boolean applicationIsActive;

    public long requestDelay;

    public int d_autocomplete_id, autocomplete_id, maxStickyAddressDistanceInMeters;

}
