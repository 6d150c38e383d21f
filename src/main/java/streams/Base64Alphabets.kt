package streams

object Base64Alphabets {

    /**
     * Both map indexes 0 to 63 to characters and differ only in the last two.
     */
    @JvmField
    val standardAlphabet: ByteArray =
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data

    @JvmField
    val urlSafeAlphabet: ByteArray =
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").data
}
