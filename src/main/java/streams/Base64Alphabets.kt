/*
 * The two 64-symbol Base64 alphabets as bytes: the standard one ending in + and /, the URL-safe
 * one ending in - and _.
 */
package streams

import okio.ByteString.Companion.encodeUtf8

object Base64Alphabets {

    @JvmField
    val standardAlphabet: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

    @JvmField
    val urlSafeAlphabet: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()
}
