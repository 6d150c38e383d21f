package com.privatix.taxiritm.network.models.profile.objects;

import serialization.JsonField;

/**
 * Wraps the profile under the JSON key "profile".
 */
public class ProfileResponse {

    @JsonField("profile")
    public Profile profile;


    @Override
    public String toString() {
        return "ProfileResponse{" +
                "profile=" + profile +
                '}';
    }

}
