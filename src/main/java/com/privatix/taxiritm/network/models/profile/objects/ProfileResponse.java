/*
 * Wraps the profile object found under a reply's "profile" key; toString delegates to
 * Profile.toString for logging.
 */
package com.privatix.taxiritm.network.models.profile.objects;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("profile")
    public Profile profile;


    @Override
    public String toString() {
        return "ProfileResponse{" +
                "profile=" + profile +
                '}';
    }

}
