package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * Held in DriverDTO.feed. Both long fields default to 0 when never set.
 */
public class FeedDTO {
    @b_2("distance")
    public long distance;
    @b_2("time")

    public long time;
}
