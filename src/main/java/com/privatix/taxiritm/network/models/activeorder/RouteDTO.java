/*
 * Gson-mapped route stop; RoutePointDTO copies its coordinates and address and uses entrance as
 * porch text only when positive.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class RouteDTO {
    @SerializedName("coordinates")
    public String coordinates;
    @SerializedName("address")
    public String address;
    @SerializedName("entrance")
    public int entrance;
}
