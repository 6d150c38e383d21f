/*
 * Gson-mapped pair of long distance and time values for a driver.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class FeedDTO {
    @SerializedName("distance")
    public long distance;
    @SerializedName("time")

    public long time;
}
