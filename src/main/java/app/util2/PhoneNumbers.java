/*
 * Cleans up phone number strings: one helper reduces the input to digits, and the other formats it
 * for international display while keeping a ",,"-separated suffix.
 */
package app.util2;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public final class PhoneNumbers {

    public static String normalizeDigits(String original) {
        String result = original.replaceAll("[^0-9]", "");

        // Ten digits or fewer pass unchanged. Longer input keeps digits 2 to 11 behind a leading
        // 7, so "8 (916) 123-45-67" gives "79161234567", and any further digits are dropped.
        if (result.length() > 10) {
            result = "7" + result.substring(1, 11);
        }

        return result;
    }

    public static String formatPhoneNumber(String numberWithCode) {
        // Only the parts before the first and second ",," are kept; a third part is lost.
        String[] split = numberWithCode.split(",,");
        String numberWithoutCode = split[0];
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        try {
            String result = phoneNumberUtil.format(phoneNumberUtil.parse(numberWithoutCode, Locale.getDefault().getCountry()), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            if (split.length > 1) {
                result += (",," + split[1]);
            }

            return result;
        } catch (NumberParseException e) {
            // A number the library cannot parse for the default locale's region comes back as
            // given.
            return numberWithCode;
        }
    }
}
