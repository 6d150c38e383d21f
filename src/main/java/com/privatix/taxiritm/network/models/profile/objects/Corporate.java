package com.privatix.taxiritm.network.models.profile.objects;

import serialization.JsonField;

import com.privatix.taxiritm.data.dto.order.OrderLimitationsDTO;
import com.privatix.taxiritm.network.models.tariffs.objects.Tariff;

import java.util.List;

/**
 * Corporate client from the profile response; the JSON key orderRestrictions fills limitations.
 */
public class Corporate {

    @JsonField("id")
    public int id;

    @JsonField("name")
    public String name;

    @JsonField("tariffs")
    public List<Tariff> tariffs;

    @JsonField("orderRestrictions")
    public OrderLimitationsDTO limitations;

}
