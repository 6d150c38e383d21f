package com.privatix.taxiritm.network.models.canselreasons.objects;

import B7.b_2;

/**
 * An id paired with a name; id defaults to 0 when unset.
 */
public class CancelReason {

    @b_2("id")
    public int id;

    @b_2("name")
    public String name;
}
