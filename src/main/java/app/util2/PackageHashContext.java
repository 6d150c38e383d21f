/*
 * Offers a static helper that hashes a package name together with a message into a short Base64
 * tag, plus a ContextWrapper subclass that adds nothing beyond wrapping the context it is given.
 */
package app.util2;

import app.callbacks2.CallbackHub;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import timber.log.Timber;

public final class PackageHashContext extends ContextWrapper {

    // First 11 Base64 characters of the SHA-256 digest of "<packageName> <message>"
    public static String computeShortHash(String packageName, String message) {
        message = CallbackHub.concat(packageName, " ", message);
        String packageHash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(message.getBytes(StandardCharsets.UTF_8));
            // Keeps only the first 9 of the 32 digest bytes; 9 bytes encode to exactly 12 Base64
            // characters with no padding.
            byte[] hash = Arrays.copyOfRange(digest.digest(), 0, 9);
            packageHash = Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP);
            // Cutting to 11 characters keeps 66 of the 72 hashed bits.
            packageHash = packageHash.substring(0, 11);
            Timber.tag("c").d("pkg: %s -- hash: %s", packageName, packageHash);
        } catch (NoSuchAlgorithmException e) {
            Timber.tag("c").e(e, "hash:NoSuchAlgorithm");
        }

        return packageHash;
    }

    public PackageHashContext(Context context) {
        super(context);
    }
}
