/*
 * Supplies fixed byte values for a set of data-object tags, looked up by hex tag string. It falls
 * back to zeros whenever the caller asks for a length that the table does not match.
 */
package ru.tinkoff.core.components.nfc;

/**
 * This class defines your own mapping of tags from PDOL card option
 */
public class PdolMapperImpl implements OptionsMapper {

    private byte[] map(String tag) {
        if ("9F66".equals(tag))
            return new byte[]{(byte) 0xB6, (byte) 0x20, (byte) 0xC0, (byte) 0x00};
        if ("9F02".equals(tag))
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x01};
        if ("9F03".equals(tag))
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        if ("9F1A".equals(tag))
            return new byte[]{0x06, 0x43};
        if ("95".equals(tag))
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00};
        if ("5F2A".equals(tag))
            return new byte[]{0x06, 0x43};
        if ("9A".equals(tag))
            return new byte[]{0x00, 0x00, 0x00};
        if ("9C".equals(tag))
            return new byte[]{0x00};
        if ("9F37".equals(tag))
            return new byte[]{(byte) 0xE4, (byte) 0xEC, (byte) 0x9E, 0x52};

        // Unlisted tags get an empty array, which createValue treats as a length mismatch except
        // when length is 0.
        return new byte[]{};
    }

    @Override
    public byte[] createValue(String key, int length) {
        byte[] ret = map(key);

        // For example, "9F1A" with length 2 returns 06 43, and with length 3 returns three zero
        // bytes.
        if (ret.length == length)
            return ret;

        return new byte[length];
    }
}
