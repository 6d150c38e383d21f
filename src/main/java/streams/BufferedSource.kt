/*
 * Contract for a readable source that owns a Buffer and also serves as a ReadableByteChannel,
 * offering typed reads of bytes, integers, strings, lines and byte strings. The methods marked
 * with EOFException are the ones declared to report reaching the end of the stream that way.
 */
package streams

import okio.Buffer
import okio.ByteString
import okio.Options

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedSource : Source, ReadableByteChannel {

    fun buffer(): Buffer

    fun exhausted(): Boolean

    @Throws(EOFException::class)
    fun require(byteCount: Long)

    @Throws(EOFException::class)
    fun readByte(): Byte

    @Throws(EOFException::class)
    fun readShort(): Short

    @Throws(EOFException::class)
    fun readInt(): Int

    fun select(options: Options): Int

    @Throws(EOFException::class)
    fun skip(byteCount: Long)

    fun readAll(sink: Buffer): Long

    @Throws(EOFException::class)
    fun readUtf8(byteCount: Long): String

    fun readByteString(): ByteString

    @Throws(EOFException::class)
    fun readByteString(byteCount: Long): ByteString

    @Throws(EOFException::class)
    fun readUtf8Line(): String

    fun inputStream(): InputStream

    fun readByteArray(): ByteArray

    fun indexOf(bytes: ByteString): Long

    @Throws(EOFException::class)
    fun readLong(): Long

    fun readString(charset: Charset): String

    fun request(byteCount: Long): Boolean

}
