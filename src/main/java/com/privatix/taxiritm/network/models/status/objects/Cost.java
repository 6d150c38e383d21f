/*
 * Holds a titled price line and turns raw cost strings into numbers or display text. The static
 * helpers strip currency markers and spaces before parsing, and getAmount shows the stored amount
 * through getRoundedRublCost.
 */
package com.privatix.taxiritm.network.models.status.objects;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.io.Serializable;

public class Cost implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("amount")
    private String amount;

    public Cost(String title, String amount) {
        this.title = title;
        this.amount = amount;
    }

    /**
     * Returns the cost as a whole number, rounding half up. For example, "1 234.6 ₽" loses its
     * marker and spaces, becomes 1234.6 and yields 1235; null, empty or unparsable input yields 0.
     */
    public static int getClearCost(String costString) {
        if (costString != null) {
            costString = costString.replace("\u0420", "");
            costString = costString.replace("P", "");
            costString = costString.replace("\u20bd", "");
            costString = costString.replace(" ", "");
        }
        if (TextUtils.isEmpty(costString)) {
            return 0;
        } else {
            try {
                float costFloat = Float.parseFloat(costString);
                return Math.round(costFloat);
            } catch (Exception ignored) {
            }
            return 0;
        }
    }

    /**
     * Truncates instead of rounding and needs a non-null amount. "150.75" gives 150 and "150 P"
     * gives 150, but a string with neither a dot nor a space gives 0, even "300".
     */
    public static Integer getRoundedCost(String amount) {
        if (amount.contains(".")) {
            try {
                return Integer.parseInt(amount.split("\\.")[0]);
            } catch (Exception ignored) {
            }
        } else if (amount.contains(" ")) {
            try {
                return Integer.parseInt(amount.split(" ")[0]);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /**
     * Cleans the string the same way as getClearCost, but returns "" for empty input and appends
     * the ruble sign; "99.5" gives "100 ₽".
     */
    public static String getRoundedRublCost(String costString) {
        if (costString != null) {
            costString = costString.replace("\u0420", "");
            costString = costString.replace("P", "");
            costString = costString.replace("\u20bd", "");
            costString = costString.replace(" ", "");
        }
        if (TextUtils.isEmpty(costString)) {
            return "";
        } else {
            try {
                float costFloat = Float.parseFloat(costString);
                return Math.round(costFloat) + " \u20bd";
            } catch (Exception ignored) {
            }
            // Reached when parsing fails after cleaning: "12.5a" becomes "12 ₽" by cutting at the
            // first dot.
            return costString.split("\\.")[0] + " \u20bd";
        }
    }

    public String getAmount() {
        return getRoundedRublCost(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "title: " + title +
                ", amount: " + amount;
    }
}
