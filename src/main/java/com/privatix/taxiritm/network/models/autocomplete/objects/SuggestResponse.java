/*
 * Gson model for a suggestion reply: an integer code under c and the SuggestAddress list under d.
 */
package com.privatix.taxiritm.network.models.autocomplete.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestResponse {

    @SerializedName("c")
    public int code;

    @SerializedName("d")
    public List<SuggestAddress> suggestList;
}
