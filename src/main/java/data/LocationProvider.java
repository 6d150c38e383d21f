package data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.ui.payment.PaymentMethodWrapper;

/** The app's settings: the preferences DataManager keeps and the Gson it reads them with. */
public final class LocationProvider {

    public final DataManager dataManager;
    public final SharedPreferences sharedPreferences;
    public final Gson gson;

    public LocationProvider(DataManager dataManager) {
        this.dataManager = dataManager;
        this.sharedPreferences = dataManager.preferences;
        this.gson = dataManager.gson;
    }

    /** The payment method chosen last; AppPreferences.loadPaymentMethod reads it back. */
    public void savePaymentMethod(PaymentMethodWrapper method) {
        sharedPreferences.edit().putString("PAYMENT_METHOD", gson.toJson(method)).apply();
    }
}
