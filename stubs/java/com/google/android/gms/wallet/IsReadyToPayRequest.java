// Stand-in for Google Pay's wallet API (play-services-wallet, not served by Maven Central): only what the app calls.
package com.google.android.gms.wallet;

/** The readiness question sent to Google Pay, as its JSON text. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("isReadyToPayRequestJson cannot be null!");
        }
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
