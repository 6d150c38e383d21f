package com.privatix.taxiritm.network.models.activeorder;

import B7.b_2;

/**
 * Held in OrderDTO.paymentErrorData. All fields are strings and stay null unless assigned.
 */
public class PaymentErrorDataDT0 {
    @b_2("type")
    public String type;
    @b_2("acsUrl")
    public String acsUrl;
    @b_2("termUrl")
    public String termUrl;
    @b_2("md")
    public String md;
    @b_2("paReq")
    public String paReq;
}
