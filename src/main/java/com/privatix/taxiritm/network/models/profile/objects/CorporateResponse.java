package com.privatix.taxiritm.network.models.profile.objects;

import serialization.JsonField;

/**
 * Wraps the corporate settings and the client under the JSON key "client".
 */
public class CorporateResponse {

    @JsonField("settings")
    public CorporateSettingsDTO settings;

    @JsonField("client")
    public Corporate corporate;

}
