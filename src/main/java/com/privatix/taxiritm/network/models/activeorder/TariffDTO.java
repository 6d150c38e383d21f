/*
 * Gson-mapped tariff that is also Serializable, with free waiting time and waiting cost read from
 * snake_case JSON keys.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TariffDTO implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("waiting_time_free")
    public int freeWaitingMinutes;
    @SerializedName("waiting_cost")
    public double waitingCost;

    /**
     * Fills only id and name; free waiting minutes and waiting cost stay 0 until set.
     */
    public TariffDTO(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
