/*
 * Maps payment codes, including their aliases, to four methods with numeric ids, and gives the
 * localised pay-with or paid-with label for each.
 */
package com.privatix.taxiritm.data.domain.models;

import com.privatix.taxiritm.R;

import android.content.Context;
import android.text.TextUtils;

public enum PaymentMethod {
    /**
     * The ids are 0, 1, 2 and 4. After its id, each method lists the codes that fromCode accepts,
     * so "cashless" and "noncash" both give CORPORATE.
     */
    CASH(0, "cash"), CORPORATE(1, "cashless", "noncash"), CARD(2, "card"), GOOGLE_PAY(4, "googlePay", "androidpay");

    private final String[] names;
    private final int id;

    PaymentMethod(int id, final String... names) {
        this.names = names;
        this.id = id;
    }

    /**
     * Matches case-sensitively against every alias of every method; an unknown or null code gives
     * null.
     */
    public static PaymentMethod fromCode(final String code) {
        for (final PaymentMethod it : values()) {
            for (final String name : it.getNames()) {
                if (TextUtils.equals(name, code)) {
                    return it;
                }
            }
        }

        return null;
    }

    public int getId() {
        return id;
    }

    /**
     * When isPayWith is true the pay-with strings are used, otherwise the paid-with ones. CASH
     * falls to the last branch of each, and CORPORATE uses pay_with_corp in both.
     */
    public String getLocalisedPayWithString(Context context, boolean isPayWith) {
        if (isPayWith) {
            if (this == CARD) {
                return context.getString(R.string.pay_with_card);
            } else if (this == GOOGLE_PAY) {
                return context.getString(R.string.pay_with_google_pay);
            } else if (this == CORPORATE) {
                return context.getString(R.string.pay_with_corp);
            } else {
                return context.getString(R.string.pay_with_cash);
            }
        } else {
            if (this == CARD) {
                return context.getString(R.string.payed_with_card);
            } else if (this == GOOGLE_PAY) {
                return context.getString(R.string.payed_with_google_pay);
            } else if (this == CORPORATE) {
                return context.getString(R.string.pay_with_corp);
            } else {
                return context.getString(R.string.payed_with_cash);
            }
        }
    }

    public String[] getNames() {
        return names;
    }

}
