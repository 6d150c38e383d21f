package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

import java.io.Serializable;

/**
 * Serializable, so every field type must stay serializable. The only constructor takes id and
 * name.
 */
public class TariffDTO implements Serializable {
    @b_2("id")
    public int id;
    @b_2("name")
    public String name;
    @b_2("waiting_time_free")
    public int freeWaitingMinutes;
    @b_2("waiting_cost")
    public double waitingCost;

    public TariffDTO(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
