package com.privatix.taxiritm.network.models.drivers.objects;

import B7.b_2;

/**
 * dist and time start at 0, so an unset value reads as zero.
 */
public class Nearest {

    @b_2("dist")
    public double dist = 0;
    @b_2("time")
    public double time = 0;
}
