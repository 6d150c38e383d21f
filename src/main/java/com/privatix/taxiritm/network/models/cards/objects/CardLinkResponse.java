/*
 * Reply to a card-linking request: the URL to redirect to under the key redirect, plus three
 * further redirect URLs keyed by success, return and fail.
 */
package com.privatix.taxiritm.network.models.cards.objects;

import com.google.gson.annotations.SerializedName;

public class CardLinkResponse {

    @SerializedName("redirect")
    public String url;

    @SerializedName("success_redirect_url")
    public String successRedirectUrl;

    @SerializedName("return_redirect_url")
    public String returnRedirectUrl;

    @SerializedName("fail_redirect_url")
    public String failRedirectUrl;
}
