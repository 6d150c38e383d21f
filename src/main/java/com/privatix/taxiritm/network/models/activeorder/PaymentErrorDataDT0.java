/*
 * Gson-mapped extra data for an order's payment error, carrying type, acsUrl, termUrl, md and
 * paReq as plain string values.
 */
package com.privatix.taxiritm.network.models.activeorder;

import com.google.gson.annotations.SerializedName;

public class PaymentErrorDataDT0 {
    @SerializedName("type")
    public String type;
    @SerializedName("acsUrl")
    public String acsUrl;
    @SerializedName("termUrl")
    public String termUrl;
    @SerializedName("md")
    public String md;
    @SerializedName("paReq")
    public String paReq;
}
