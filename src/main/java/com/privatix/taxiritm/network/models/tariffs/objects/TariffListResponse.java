package com.privatix.taxiritm.network.models.tariffs.objects;

import serialization.JsonField;

import java.util.List;

/**
 * List of tariffs under the JSON key "tariffs".
 */
public class TariffListResponse {

    @JsonField("tariffs")
    public List<Tariff> tariffs;
}
