package com.privatix.taxiritm.network.models.drivers.objects;

import B7.b_2;

import com.privatix.taxiritm.network.models.status.objects.DriverDTO;

import java.util.List;

public class DriversListResponse {
    /**
     * Shared instance, so changing its fields affects every user. Its timeout is 20000 and all
     * other fields are null.
     */
    public static final DriversListResponse EMPTY = new DriversListResponse(20000);

    @b_2("drivers")
    public List<DriverDTO> drivers;
    @b_2("nearest")
    public Nearest nearest;
    @b_2("hasInZone")
    public Boolean hasInZone;
    @b_2("timeout")
    public int timeout = 0;
    
    public DriversListResponse(int timeout){
        this.timeout = timeout;
    }
}
