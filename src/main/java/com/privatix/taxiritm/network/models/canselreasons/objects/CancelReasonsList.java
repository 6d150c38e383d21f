package com.privatix.taxiritm.network.models.canselreasons.objects;

import B7.b_2;

import java.util.List;

/**
 * Three separate reason lists; each stays null unless filled in.
 */
public class CancelReasonsList {

    @b_2("reasons")
    public List<CancelReason> reasons;
    @b_2("reasons_auto")
    public List<CancelReason> reasons_auto;
    @b_2("reasons_driver")
    public List<CancelReason> reasons_driver;
}
