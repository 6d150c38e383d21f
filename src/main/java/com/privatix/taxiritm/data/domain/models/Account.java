/*
 * Holds a rider's profile and session values, built empty, from field values, or from a
 * ProfileResponse through parseResult, with getters that fill defaults such as NONE for gender and
 * "0" for bonus. Session state is the hash and number pair, which isAuth checks and which neither
 * the constructors nor parseResult set. updateData is the one method here that notifies Observable
 * watchers, passing this account, so values changed through the plain setters reach no observer.
 */
package com.privatix.taxiritm.data.domain.models;

import app.util.StringCleaner;

import android.text.TextUtils;

import com.privatix.taxiritm.network.models.profile.objects.Profile;
import com.privatix.taxiritm.network.models.profile.objects.ProfileResponse;

import java.util.Observable;

public class Account extends Observable {

    /**
     * Account object that represents guest
     */
    public static final Account GUEST = new Account();

    private String number;
    private String hash;

    private String name;
    private String phone;
    private String bonus;
    private String avatar;
    private String email;

    private Gender gender;
    private boolean nocall;
    private boolean nosms;
    private long birthDate;
    private boolean isCorporateActivated = false;
    private CorporateData corporateData;

    public Account() {
    }

    public Account(String gender, String name, String email, String phone, long birthDate,
                    String bonus, boolean nocall, boolean nosms, String avatar) {
        // Gender.forName maps null or an unknown string to NONE, so gender is never null after
        // this constructor.
        setGender(Gender.forName(gender));
        setName(name);
        setEmail(email);
        setPhone(phone);
        setBirthDate(birthDate);
        setBonus(bonus);
        setNocall(nocall);
        setNosms(nosms);
        setAvatar(avatar);
    }

    /**
     * Returns null when the response or its profile is missing. A null birthday becomes 0; any
     * other value must be a plain integer string, or Long.parseLong throws NumberFormatException:
     * "631152000" parses, "1990-01-01" throws.
     */
    public static Account parseResult(ProfileResponse response) {
        return response != null && response.profile != null ? new Account(response.profile.gender,
                response.profile.name, response.profile.email, response.profile.phone,
                response.profile.birthday == null ? 0 : Long.parseLong(response.profile.birthday),
                response.profile.bonus, response.profile.nocall, response.profile.nosms, response.profile.avatar)
                : null;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getBonus() {
        // Null and empty bonus both read as "0", so callers never get null here.
        return !TextUtils.isEmpty(bonus) ? bonus : "0";
    }

    /**
     * Rounds the stored bonus to a whole number and writes it back, so the field changes as a side
     * effect: "12.6" becomes "13", and a null bonus reads as "0" and stays "0". Text that doesn't
     * parse, such as "abc", is returned unchanged by the NumberFormatException branch.
     */
    public String getBonuses() {
        try {
            setBonus(String.valueOf(Math.round(Double.parseDouble(getBonus()))));
            return getBonus();
        } catch (NumberFormatException e) {
            return getBonus();
        } catch (Exception e) {
            return "0";
        }
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public CorporateData getCorporateData() {
        return corporateData;
    }

    public void setCorporateData(CorporateData corporateData) {
        this.corporateData = corporateData;
    }

    public boolean isAuth() {
        // Both the hash and the number must be non-null and non-empty; either one missing reads as
        // not signed in.
        return (hash != null && !hash.isEmpty()) && (number != null && !number.isEmpty());
    }

    public boolean isCorporateActivated() {
        return isCorporateActivated;
    }

    public void setCorporateActivated(boolean corporateActivated) {
        this.isCorporateActivated = corporateActivated;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Gender getGender() {
        // Stores NONE in place of a null gender, so an account from the default constructor
        // reports NONE.
        if (gender == null) {
            gender = Gender.NONE;
        }
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isNocall() {
        return nocall;
    }

    public void setNocall(boolean nocall) {
        this.nocall = nocall;
    }

    public boolean isNosms() {
        return nosms;
    }

    public void setNosms(boolean nosms) {
        this.nosms = nosms;
    }

    /**
     * Get account phone number. If account has no phone number, it uses the "number" property.
     *
     * @return Account phone number
     */
    public String getPhone() {
        return phone == null ? number : phone;
    }

    /**
     * Update phone property.
     *
     * @param phone Account phone number
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Name, email and phone go through StringCleaner before being stored; bonus, avatar, hash and
     * number are left as they are.
     */
    public void updateData(Gender gender, String name, String email, String phone, long birthDate,
                           boolean noCall, boolean noSms) {
        setGender(gender);
        setName(StringCleaner.clean(name));
        setEmail(StringCleaner.clean(email));
        setPhone(StringCleaner.clean(phone));
        setBirthDate(birthDate);
        setNocall(noCall);
        setNosms(noSms);

        // Observable only notifies while its changed flag is set, so setChanged must come before
        // notifyObservers or no observer is called.
        setChanged();
        notifyObservers(this);
    }
}
