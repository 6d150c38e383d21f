// Stand-in for Google Pay's wallet API (play-services-wallet, not served by Maven Central): only what the app calls.
package com.google.android.gms.wallet;

import android.content.Context;

/** Entry point of Google Pay: hands out a payments client for the chosen environment. */
public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    /** The client's options; environment 1 is production, 3 the test environment. */
    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {
            private int environment = 3;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
