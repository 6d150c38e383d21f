/*
 * Maps a reply whose "tariffs" key holds a list of tariffs.
 */
package com.privatix.taxiritm.network.models.tariffs.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TariffListResponse {

    @SerializedName("tariffs")
    public List<Tariff> tariffs;
}
