/*
 * Builds APDU command bytes for NFC card exchanges. The four header bytes (CLA, INS, P1, P2) are
 * packed into one int. An optional data block follows with a one-byte length prefix, and then an
 * optional one-byte expected length. Factory methods set the header and data, withLength changes
 * the expected length in place and returns the same object, asBytes serializes through EasyStream,
 * and toString shows the result as hex through Bytes.
 */
package ru.tinkoff.core.components.nfc;

import java.io.IOException;

public class APDURequest {
    byte[] data;
    int request = 0;
    /**
     * -1 means no trailing expected-length byte, while 0 or more appends its low byte.
     */
    int length = -1;

    // CLA 80, INS A8: GET PROCESSING OPTIONS
    public static APDURequest getProcessingOptions(byte[] data) {
        APDURequest nfcReq = new APDURequest();
        nfcReq.request = -2136473600;
        nfcReq.data = data;
        return nfcReq;
    }

    public static APDURequest selectByFileName(String fileName) {
        return selectByFileName(fileName.getBytes());
    }

    // CLA 00, INS A4, P1 04: SELECT by name
    public static APDURequest selectByFileName(byte[] data) {
        APDURequest nfcReq = new APDURequest();
        nfcReq.request = 10748928;
        nfcReq.data = data;
        return nfcReq;
    }

    // CLA 00, INS B2: READ RECORD, record number in P1, SFI in P2
    public static APDURequest readRecord(int shbId, int recordNumber) {
        APDURequest nfcReq = new APDURequest();
        // Only the low eight bits of each argument are used. P2 holds the SFI shifted left three
        // bits with 4 ORed in, so readRecord(1, 2) gives P1 0x02 and P2 0x0C.
        nfcReq.request = ((((recordNumber & 255) << 8) | 11665408) | ((shbId & 255) << 3)) | 4;
        // Length 0 makes asBytes append a single zero byte after the header.
        nfcReq.length = 0;
        return nfcReq;
    }

    public APDURequest withLength(int length) {
        this.length = length;
        return this;
    }

    public byte[] asBytes() throws IOException {
        byte[] body = this.data;
        // The buffer is sized for 4 header bytes, plus the prefix and data, plus the optional
        // length byte; for example, 7 data bytes with a length set give 4 + 8 + 1 = 13.
        int len = 4 + (body != null ? body.length + 1 : 0) + (this.length >= 0 ? 1 : 0);
        EasyStream out = new EasyStream(len);
        try {
            out.write(this.request);
            byte[] payload = this.data;
            if (payload != null) {
                // Only the low eight bits of the data length go into the prefix.
                out.write((byte) payload.length);
                out.write(this.data);
            }
            int expected = this.length;
            if (expected != -1) {
                out.write((byte) (expected & 255));
            }
        } finally {
            out.close();
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        try {
            return Bytes.printHexBinary(asBytes());
        } catch (IOException e) {
            // If serialization throws, the header int, the data in hex and the length are printed
            // separately instead.
            return "NfcRequest malformed, req code: " + this.request + ", data: " + Bytes.printHexBinary(this.data) + ", length=" + this.length;
        }
    }

    public APDURequest() {
    }

    public APDURequest(byte cla, byte ins, byte p1, byte p2) {
        this.length = -1;
        // Each byte is masked before shifting so that sign extension of negative bytes cannot set
        // the higher bits; data stays null and no expected-length byte is written.
        this.request = (((cla & 255) << 24) | ((ins & 255) << 16) | ((p1 & 255) << 8) | (p2 & 255));
    }
}
