package data;

import android.content.SharedPreferences;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.network.models.cards.objects.Card;
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;
import com.privatix.taxiritm.network.models.options.objects.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's data: the account, kept in the "taxi-ritm" preferences as JSON by the shared Gson, and
 * what was last loaded from the server (order options with the language they came in, cards).
 */
public final class DataManager {

    public final SharedPreferences preferences;
    public final Gson gson;
    public List<Option> options;
    public String optionsCode;
    public List<Card> cards;
    /** The favourites last loaded (the favourites screens show and update it). */
    public List<FavoriteItem> favoriteItems = new ArrayList<>();
    /** The reserved order's confirmation in this session (the order screen clears it on cancel). */
    public boolean reserveConfirmed;

    /** The account as JSON, without the observer list of its java.util.Observable base. */
    private final Gson accountGson;

    public DataManager(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
        this.accountGson = gson.newBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return field.getDeclaringClass() == java.util.Observable.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> type) {
                return false;
            }
        }).create();
    }

    /**
     * The stored account. Its number and hash are kept under ACCOUNT_NUMBER and ACCOUNT_HASH, the
     * keys LocationProvider reads and signing out removes; without them the account is signed out.
     */
    public Account getAccount() {
        String json = preferences.getString("ACCOUNT", null);
        Account account = json == null ? new Account() : accountGson.fromJson(json, Account.class);
        account.setNumber(preferences.getString("ACCOUNT_NUMBER", null));
        account.setHash(preferences.getString("ACCOUNT_HASH", null));
        return account;
    }

    public void setAccount(Account account) {
        preferences.edit().putString("ACCOUNT", accountGson.toJson(account))
                .putString("ACCOUNT_NUMBER", account.getNumber())
                .putString("ACCOUNT_HASH", account.getHash()).apply();
    }
}
