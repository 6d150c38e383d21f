/*
 * Reply listing drivers, with the nearest driver's distance and time, a nullable in-zone flag and
 * a timeout.
 */
package com.privatix.taxiritm.network.models.drivers.objects;

import com.google.gson.annotations.SerializedName;

import com.privatix.taxiritm.network.models.status.objects.DriverDTO;

import java.util.List;

public class DriversListResponse {
    /**
     * Shared placeholder whose drivers list and nearest are null, whose hasInZone is null and
     * whose timeout is 20000.
     */
    public static final DriversListResponse EMPTY = new DriversListResponse(20000);

    @SerializedName("drivers")
    public List<DriverDTO> drivers;
    @SerializedName("nearest")
    public Nearest nearest;
    @SerializedName("hasInZone")
    public Boolean hasInZone;
    @SerializedName("timeout")
    public int timeout = 0;
    
    /**
     * Sets only the timeout, replacing the field's initial 0, and leaves the other fields null.
     */
    public DriversListResponse(int timeout){
        this.timeout = timeout;
    }
}
