/*
 * Adapts a Buffer to OutputStream: bytes go straight into the buffer, and flush and close do
 * nothing, so the stream keeps accepting writes after close.
 */
package streams

import okio.Buffer

import java.io.OutputStream

@Suppress("JoinDeclarationAndAssignment", "DeprecatedCallableAddReplaceWith")
class BufferOutputStream(val buffer: Buffer) : OutputStream() {

    override fun write(b: Int) {
        buffer.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        buffer.write(data, offset, byteCount)
    }

    override fun flush() {}
    override fun close() {}

    override fun toString(): String {
        return "$buffer.outputStream()"
    }

}
