/*
 * Collects static helpers for host parsing, 16-byte block doubling, map coordinates and
 * connectivity; an instance only serves as an EvaluateSink whose create returns a new empty
 * mutable map. toCanonicalHost sends text containing ':' through parseIpv6, then formats 16-byte
 * results with addressByteArrayToString, which compresses the longest run of zero groups. Other
 * hosts go through IDN ASCII conversion, lowercasing and a forbidden-character check. None of the
 * helpers keeps shared state, so they can be called in any order.
 */
package app.net.utils

import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import com.google.android.gms.maps.model.LatLng
import logging.Logger2
import okhttp3.internal.parseHexDigit
import okio.Buffer
import support.EvaluateSink
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import kotlin.math.abs

class NetworkUtils : EvaluateSink {

    override fun create(): Any = mutableMapOf<String?, String>()

    companion object {

        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            // Only exactly 16 bytes are accepted; any other length throws.
            if (value.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val double = ByteArray(16)
            for (i in 0 until 16) {
                // Shifting left and masking with 0xfe drops the bit carried out of the byte, so
                // 0x81 becomes 0x02.
                double[i] = (value[i].toInt() shl 1 and 0x0fe).toByte()
                if (i < 15) {
                    // The top bit of the next byte moves into the low bit; for example 0x01
                    // followed by 0x80 becomes 0x03.
                    double[i] = (double[i].toInt() or (value[i + 1].toInt() shr 7 and 0x01)).toByte()
                }
            }
            // The signed shift of byte 0 gives -1 when its top bit is set (0x80 is -128), so 0x87
            // is XORed into the last byte; otherwise 0 is XORed and the byte stays as it is.
            double[15] = (double[15].toInt() xor (value[0].toInt() shr 7 and 0x87)).toByte()
            return double
        }

        @JvmStatic
        fun parseIpv6(host: String, start: Int, end: Int): InetAddress? {
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = start
            while (i < end) {
                // Any text left after 16 bytes are filled makes the address invalid.
                if (b == 16) return null
                val next = i + 2
                if (next <= end && host.startsWith("::", i)) {
                    // Only one "::" compression is allowed.
                    if (compress != -1) return null
                    // "::" reserves one zero group up front, so it must stand for at least one
                    // group; "1:2:3:4:5:6:7::8" reaches b == 16 with text left and returns null.
                    b += 2
                    if (next == end) {
                        compress = b
                        break
                    }
                    compress = b
                    groupOffset = next
                } else {
                    // The first group has no leading separator, so a single leading ':' leaves an
                    // empty group and returns null.
                    if (b != 0) {
                        if (host.startsWith(":", i)) {
                            i++
                        } else if (host.startsWith(".", i)) {
                            // Re-read the previous group as the start of an embedded IPv4 address.
                            val first = b - 2
                            var pos = first
                            var j = groupOffset
                            while (j < end) {
                                if (pos == 16) return null
                                if (pos != first) {
                                    if (host[j] != '.') return null
                                    j++
                                }
                                var value = 0
                                var k = j
                                while (k < end) {
                                    val c = host[k]
                                    if (c < '0' || c > '9') break
                                    // Rejects leading zeros, so "01" fails while "0" alone passes.
                                    if (value == 0 && j != k) return null
                                    value = value * 10 + c.code - 48
                                    if (value > 255) return null
                                    k++
                                }
                                if (k - j == 0) return null
                                address[pos] = value.toByte()
                                pos++
                                j = k
                            }
                            // The dotted part must be exactly four octets, filling the bytes from
                            // b - 2 up to b + 2.
                            if (pos != b + 2) return null
                            b += 2
                            break
                        } else {
                            return null
                        }
                    }
                    groupOffset = i
                }
                i = groupOffset
                // Read a group of one to four hex digits.
                var value = 0
                while (i < end) {
                    val digit = host[i].parseHexDigit()
                    if (digit == -1) break
                    value = (value shl 4) + digit
                    i++
                }
                val length = i - groupOffset
                // A group must have one to four hex digits; "12345" returns null.
                if (length == 0 || length > 4) return null
                address[b] = (value ushr 8 and 0xff).toByte()
                address[b + 1] = (value and 0xff).toByte()
                b += 2
            }
            if (b != 16) {
                // Fewer than 16 bytes is only valid when "::" was present.
                if (compress == -1) return null
                // Move the groups after "::" to the end and zero the gap.
                val count = b - compress
                // Example "::1": b is 4 and compress is 2, so bytes 2..3 move to 14..15 and bytes
                // 2..13 are zeroed, giving fifteen zero bytes and then 0x01.
                System.arraycopy(address, compress, address, 16 - count, count)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            return if (host.contains(":")) {
                // If the address is an IPv6 address, parse it and return it as canonical.
                val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
                    // The bracketed URL form has its brackets removed before parsing.
                    parseIpv6(host, 1, host.length - 1)
                } else {
                    parseIpv6(host, 0, host.length)
                } ?: return null
                val address = inetAddress.address
                if (address.size == 16) {
                    return addressByteArrayToString(address)
                } else if (address.size == 4) {
                    // The adress is an IPv4 address.
                    return inetAddress.hostAddress
                } else {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
            } else {
                // If the input contains non-ASCII characters, convert host to Punycode using
                // UTS #46 ToASCII.
                val result = try {
                    // IDN.toASCII throws IllegalArgumentException on input it cannot convert, and
                    // that input yields null here.
                    IDN.toASCII(host).lowercase(Locale.US)
                } catch (e: IllegalArgumentException) {
                    return null
                }

                if (result.isEmpty()) {
                    return null
                }

                // Confirm that the punycode does not contain any forbidden host codepoints.
                for (i in 0 until result.length) {
                    val c = result[i]
                    // Rejects control characters, DEL and above, and URL delimiters such as space,
                    // '#', '/' and '@'; for example "a b.com" returns null.
                    if (c.code <= '\u001f'.code || c.code >= '\u007f'.code || c in " #%/:?@[\\]".toCharArray()) {
                        return null
                    }
                }

                return result
            }
        }

        @JvmStatic
        fun isSameLocation(p1: LatLng, p2: LatLng): Boolean {
            val latRes = abs(p1.latitude - p2.latitude)
            val lonRes = abs(p1.longitude - p2.longitude)
            Logger2.log("p1.lat - p2.lat = %s", latRes)
            Logger2.log("p1.lon - p2.lon = %s", lonRes)
            val res = latRes < 1e-11 && lonRes < 1e-11
            Logger2.log("are equal: %s", res)
            return res
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // A missing service or a missing active network both give false, and a connection that
            // is still connecting counts as available.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = cm?.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        @JvmStatic
        fun toLocation(lng: LatLng?): Location? {
            if (lng != null) {
                // The Location gets an empty provider name, and only latitude and longitude are
                // copied.
                val location = Location("")
                location.latitude = lng.latitude
                location.longitude = lng.longitude
                return location
            }
            return null
        }

        @Suppress("NOTHING_TO_INLINE")
        private inline fun addressByteArrayToString(address: ByteArray): String {
            val buffer = Buffer()

            // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
            var i = 0
            var longestRunOffset = -1
            var longestRunLength = 0
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i] == 0.toByte() && address[i + 1] == 0.toByte()) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // Only runs of two or more zero groups qualify, and the strict comparison keeps
                // the earliest run on a tie.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // Skips the non-zero group that ended the run, or steps past a group that started
                // no run.
                i += 2
            }

            // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes are replaced
            // with a single empty group.
            var j = 0
            while (j < address.size) {
                // The first ':' plus the separator written before the next group produce "::"; for
                // example 0001 followed by seven zero groups yields "1::".
                if (j == longestRunOffset) {
                    buffer.writeByte(':'.code)
                    j += longestRunLength
                    // A run that reaches the end needs a second ':'; all zeros give "::".
                    if (j == 16) {
                        buffer.writeByte(':'.code)
                    }
                } else {
                    if (j > 0) {
                        buffer.writeByte(':'.code)
                    }
                    val group = (address[j].toInt() and 0xff shl 8) or (address[j + 1].toInt() and 0xff)
                    buffer.writeHexadecimalUnsignedLong(group.toLong())
                    j += 2
                }
            }
            return buffer.readUtf8()
        }
    }
}
