/*
 * Distance and time to the nearest driver, both starting at 0.
 */
package com.privatix.taxiritm.network.models.drivers.objects;

import com.google.gson.annotations.SerializedName;

public class Nearest {

    @SerializedName("dist")
    public double dist = 0;
    @SerializedName("time")
    public double time = 0;
}
