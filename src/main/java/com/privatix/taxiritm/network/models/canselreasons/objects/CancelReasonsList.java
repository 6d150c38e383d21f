/*
 * Groups cancellation reasons into three lists parsed from the keys reasons, reasons_auto and
 * reasons_driver. A list stays null when its key is absent.
 */
package com.privatix.taxiritm.network.models.canselreasons.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelReasonsList {

    @SerializedName("reasons")
    public List<CancelReason> reasons;
    @SerializedName("reasons_auto")
    public List<CancelReason> reasons_auto;
    @SerializedName("reasons_driver")
    public List<CancelReason> reasons_driver;
}
