/*
 * Holds a corporate client as Gson maps it from JSON: its numeric id, its name, the tariffs open
 * to it and its order restrictions, which are read from the "orderRestrictions" key.
 */
package com.privatix.taxiritm.network.models.profile.objects;

import com.google.gson.annotations.SerializedName;

import com.privatix.taxiritm.data.dto.order.OrderLimitationsDTO;
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff;

import java.util.List;

public class Corporate {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("tariffs")
    public List<Tariff> tariffs;

    @SerializedName("orderRestrictions")
    public OrderLimitationsDTO limitations;

}
