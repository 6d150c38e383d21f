/*
 * Converts between byte arrays and hexadecimal strings: parseHexBinary reads two characters per
 * byte and accepts either letter case, and printHexBinary writes two uppercase digits per byte.
 */
package ru.tinkoff.core.components.nfc;

public class Bytes {
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    private static int hexToBin(char hv) {
        if ('0' <= hv && hv <= '9') {
            return hv - '0';
        }
        if ('A' <= hv && hv <= 'F') {
            return (hv - 'A') + 10;
        }
        if ('a' <= hv && hv <= 'f') {
            return (hv - 'a') + 10;
        }
        // -1 marks a non-hex character so that parseHexBinary can reject the whole string.
        return -1;
    }

    public static byte[] parseHexBinary(String s) {
        int len = s.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + s);
        }
        byte[] out = new byte[len / 2];
        int i = 0;
        while (i < len) {
            int h = hexToBin(s.charAt(i));
            int l = hexToBin(s.charAt(i + 1));
            if (h == -1 || l == -1) {
                throw new IllegalArgumentException("contains illegal character for hexBinary: " + s);
            }
            // The high digit is weighted by 16, so "3f" gives 3*16 + 15 = 63.
            out[i / 2] = (byte) ((h * 16) + l);
            i += 2;
        }
        return out;
    }

    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            char[] digits = hexCode;
            // The mask after the shift drops sign-extended bits, so byte -1 prints as FF.
            r.append(digits[(b >> 4) & 15]);
            r.append(digits[b & 15]);
        }
        return r.toString();
    }
}
