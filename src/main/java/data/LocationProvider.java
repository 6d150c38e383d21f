package data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.privatix.taxiritm.data.domain.models.Account;

import app.ui.payment.PaymentMethodWrapper;

/** The app's settings: the preferences DataManager keeps and the Gson it reads them with. */
public final class LocationProvider {

    public final DataManager dataManager;
    public final SharedPreferences sharedPreferences;
    /** The same preferences under the name the order screen's handlers read. */
    public final SharedPreferences preferences;
    public final Gson gson;

    public LocationProvider(DataManager dataManager) {
        this.dataManager = dataManager;
        this.sharedPreferences = dataManager.preferences;
        this.preferences = sharedPreferences;
        this.gson = dataManager.gson;
    }

    /**
     * Stores the account. A profile read from the server carries no sign-in fields and no company
     * joined on this device, so the stored hash, number and corporate data (with its mode) are kept
     * on it.
     */
    public void saveAccount(Account account) {
        Account stored = dataManager.getAccount();
        if (account.getHash() == null) {
            account.setHash(stored.getHash());
        }
        if (account.getNumber() == null) {
            account.setNumber(stored.getNumber());
        }
        if (account.getCorporateData() == null) {
            account.setCorporateData(stored.getCorporateData());
            account.setCorporateActivated(stored.isCorporateActivated());
        }
        dataManager.setAccount(account);
    }

    /** The account stored on this device (a guest's until sign-in). */
    public Account currentSession() {
        return dataManager.getAccount();
    }

    /** The payment method chosen last; AppPreferences.loadPaymentMethod reads it back. */
    public void savePaymentMethod(PaymentMethodWrapper method) {
        sharedPreferences.edit().putString("PAYMENT_METHOD", gson.toJson(method)).apply();
    }

    /** The payment method chosen last, cash when none was saved. */
    public PaymentMethodWrapper paymentMethod() {
        String json = sharedPreferences.getString("PAYMENT_METHOD", null);
        return json == null ? PaymentMethodWrapper.CASH : gson.fromJson(json, PaymentMethodWrapper.class);
    }

    /** The customer number cards are attached to (PaymentUtils.attachCard); sign-out removes it. */
    public String getAccountNumber() {
        return sharedPreferences.getString("ACCOUNT_NUMBER", null);
    }
}
