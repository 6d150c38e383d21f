/*
 * Collects bytes into an array whose size is fixed at construction, appending at pos. Int and long
 * values are split into big-endian bytes, and every write path ends in write(byte). toByteArray
 * returns only the bytes written so far.
 */
package ru.tinkoff.core.components.nfc;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Fixed-capacity output stream that writes big-endian values into a byte buffer
 */
class EasyStream extends OutputStream {

    byte[] bytes;

    /**
     * Counts the bytes written and gives the index of the next free slot; it never exceeds
     * bytes.length.
     */
    int pos = 0;

    public EasyStream(int count) {
        bytes = new byte[count];
    }

    @Override
    public void close() {
        // Do nothing
    }

    public byte[] toByteArray() {
        byte[] result = new byte[pos];
        System.arraycopy(bytes, 0, result, 0, pos);
        return result;
    }

    public void write(byte b) throws IOException {
        // Once pos reaches capacity, every further write fails; for example, a fifth byte into new
        // EasyStream(4) throws.
        if (pos >= bytes.length)
            throw new IOException("stream was teared");

        bytes[pos] = b;
        pos++;
    }

    public EasyStream() {
        this(42);
    }

    @Override
    public void write(final int i) throws IOException {
        // The highest byte is shifted out first, so 0x01020304 is stored as 01 02 03 04.
        write((byte) ((i >> 24) & 0xFF));
        write((byte) ((i >> 16) & 0xFF));
        write((byte) ((i >> 8) & 0xFF));
        write((byte) (i & 0xFF));
    }

    public void write(final long i) throws IOException {
        write((int) (i >> 32));
        write((int) i);
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    // The third argument is used as the end index, not as a count
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        for (int i = off; i < len; i++) {
            write(b[i]);
        }
    }
}
