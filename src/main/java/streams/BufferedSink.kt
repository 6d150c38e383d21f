/*
 * Contract for a sink that owns a Buffer and also serves as a WritableByteChannel; the write
 * methods return the sink so calls can be chained, and writeAll takes everything from a Source.
 */
package streams

import okio.Buffer
import okio.ByteString
import okio.Sink

import java.nio.channels.WritableByteChannel

interface BufferedSink : Sink, WritableByteChannel {

    fun buffer(): Buffer

    fun write(source: ByteArray): BufferedSink

    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

    fun writeAll(source: Source): Long

    fun writeUtf8(string: String): BufferedSink

    fun write(byteString: ByteString): BufferedSink

    fun writeByte(b: Int): BufferedSink

    fun writeShort(s: Int): BufferedSink

    fun writeInt(i: Int): BufferedSink

    fun writeLong(v: Long): BufferedSink

    fun writeDecimalLong(v: Long): BufferedSink

    override fun flush()

}
