package com.privatix.taxiritm.network.models.order.objects;

import B7.b_2;

/**
 * One cost line: its text and its amount as a double.
 */
public class CostDetailsDTO {

    @b_2("description")
    public String description;

    @b_2("summary")
    public double summary;
}
