/*
 * Wraps a corporate reply: the client's settings, plus the client itself, which arrives under the
 * "client" key.
 */
package com.privatix.taxiritm.network.models.profile.objects;

import com.google.gson.annotations.SerializedName;

public class CorporateResponse {

    @SerializedName("settings")
    public CorporateSettingsDTO settings;

    @SerializedName("client")
    public Corporate corporate;

}
