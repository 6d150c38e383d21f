package prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.ui.payment.PaymentMethodWrapper;

/**
 * The app's "taxi-ritm" preferences as the screens read them.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(SharedPreferences prefs) {
        this.sharedPreferences = prefs;
    }

    /**
     * The number a sign-in code was sent to; while it is set the main screen reopens the code
     * step. Null clears it.
     */
    public void setSmsSentNumber(String number) {
        sharedPreferences.edit().putString("SMS_SENT_NUMBER", number).apply();
    }

    /** The payment method LocationProvider.savePaymentMethod stored, cash when none was chosen. */
    public PaymentMethodWrapper loadPaymentMethod() {
        String json = sharedPreferences.getString("PAYMENT_METHOD", null);
        return json == null ? PaymentMethodWrapper.CASH : new Gson().fromJson(json, PaymentMethodWrapper.class);
    }
}
