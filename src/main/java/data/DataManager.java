package data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.network.models.cards.objects.Card;
import com.privatix.taxiritm.network.models.options.objects.Option;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's stored data: values kept in the "taxi-ritm" preferences, objects written there as JSON
 * by the shared Gson.
 */
public final class DataManager {

    public final SharedPreferences preferences;
    public final Gson gson;

    public DataManager(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public Account getAccount() {
        Account account = read("ACCOUNT", Account.class);
        return account != null ? account : new Account();
    }

    public void setAccount(Account account) {
        write("ACCOUNT", account);
    }

    /** Order options as last loaded; optionsCode is the language they were loaded in. */
    public List<Option> getOptions() {
        return read("ORDER_OPTIONS", new TypeToken<List<Option>>() {}.getType());
    }

    public void setOptions(List<Option> options) {
        write("ORDER_OPTIONS", options);
    }

    public String getOptionsCode() {
        return preferences.getString("ORDER_OPTIONS_CODE", null);
    }

    public void setOptionsCode(String code) {
        preferences.edit().putString("ORDER_OPTIONS_CODE", code).apply();
    }

    public List<Card> getCards() {
        return read("CARDS", new TypeToken<List<Card>>() {}.getType());
    }

    public void setCards(List<Card> cards) {
        write("CARDS", cards);
    }

    private <T> T read(String key, Type type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        preferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }
}
