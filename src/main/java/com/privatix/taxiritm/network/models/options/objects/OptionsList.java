package com.privatix.taxiritm.network.models.options.objects;

import B7.b_2;

import java.util.List;

/**
 * Holds the options listed under the "extraOptions" key.
 */
public class OptionsList {

    @b_2("extraOptions")
    public List<Option> list;
}
