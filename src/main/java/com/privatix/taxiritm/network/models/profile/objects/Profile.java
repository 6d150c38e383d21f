package com.privatix.taxiritm.network.models.profile.objects;

import serialization.JsonField;

/**
 * Profile as the server sends it. Birthday and bonus stay raw strings, so any parsing into dates
 * or numbers is left to callers.
 */
public class Profile {

    @JsonField("gender")
    public String gender;

    @JsonField("name")
    public String name;

    @JsonField("email")
    public String email;

    @JsonField("phone")
    public String phone;

    @JsonField("birthday")
    public String birthday;

    @JsonField("bonus")
    public String bonus;

    @JsonField("nocall")
    public boolean nocall;

    @JsonField("nosms")
    public boolean nosms;

    @JsonField("avatar")
    public String avatar;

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
