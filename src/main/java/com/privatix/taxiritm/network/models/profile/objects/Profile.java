/*
 * Holds the user's profile as Gson reads it from JSON. Every value except the two booleans nocall
 * and nosms is kept as a string, including birthday and bonus.
 */
package com.privatix.taxiritm.network.models.profile.objects;

import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("gender")
    public String gender;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("bonus")
    public String bonus;

    @SerializedName("nocall")
    public boolean nocall;

    @SerializedName("nosms")
    public boolean nosms;

    @SerializedName("avatar")
    public String avatar;

    /**
     * Lists every field for logging; avatar, unlike the other strings, is printed without quotes.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "gender='" + gender + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", birthday='" + birthday + '\'' +
                ", bonus='" + bonus + '\'' +
                ", nocall=" + nocall +
                ", nosms=" + nosms +
                ", avatar=" + avatar +
                '}';
    }
}
