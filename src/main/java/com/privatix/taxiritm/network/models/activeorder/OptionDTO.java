package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * Element type of OrderDTO.options, identified by an int id.
 */
public class OptionDTO {
    @b_2("id")
    public int id;
    @b_2("name")
    public String name;
}
