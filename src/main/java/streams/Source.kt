/*
 * Closeable source reading into an okio Buffer, with its own Timeout.
 */
package streams

import okio.Buffer
import okio.Timeout

import java.io.Closeable

interface Source : Closeable {

    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout

}
