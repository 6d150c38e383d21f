package flatbuffers;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

public class BufferTable {
    public int start;
    public ByteBuffer buffer;
    public int position;
    public int size;

    // Makes sure the shared Utf8 instance exists.
    public BufferTable() {
        Utf8.getDefault();
    }

    // Reads the 16-bit value at the given offset from the table position, or 0 if the offset lies past the table size.
    public final int offset(int fieldOffset) {
        // getShort sign-extends, so stored values above 32767 come back negative. The value
        // position plus fieldOffset must lie within the buffer.
        return fieldOffset < size ? buffer.getShort(position + fieldOffset) : 0;
    }

}
