package com.privatix.taxiritm.network.models.cards.objects;

import B7.b_2;

/**
 * url is paired with "redirect", not with any of the three redirect URLs below.
 */
public class CardLinkResponse {

    @b_2("redirect")
    public String url;

    @b_2("success_redirect_url")
    public String successRedirectUrl;

    @b_2("return_redirect_url")
    public String returnRedirectUrl;

    @b_2("fail_redirect_url")
    public String failRedirectUrl;
}
