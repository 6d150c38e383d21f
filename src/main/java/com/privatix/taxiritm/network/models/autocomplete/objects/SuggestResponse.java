package com.privatix.taxiritm.network.models.autocomplete.objects;

import B7.b_2;

import java.util.List;

/**
 * suggestList stays null, not an empty list, when nothing fills it.
 */
public class SuggestResponse {

    @b_2("c")
    public int code;

    @b_2("d")
    public List<SuggestAddress> suggestList;
}
