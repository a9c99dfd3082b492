package unnamed;

/**
 * BER-TLV length encoding (EMV Book 3, Annex B2).
 */
public final class TlvFormatter {
    private TlvFormatter() {
    }

    /**
     * Upper-case hex of the BER length field: one byte below 0x80, otherwise 81 xx, 82 xxxx, and
     * so on with the number of following length bytes in the low bits of the first byte.
     * Example: 5 gives "05", 200 gives "81C8", 300 gives "82012C". A negative length throws.
     */
    public static String formatLength(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("Negative TLV length: " + length);
        }
        if (length < 0x80) {
            return String.format("%02X", length);
        }
        int byteCount = 0;
        for (int v = length; v != 0; v >>>= 8) {
            byteCount++;
        }
        StringBuilder sb = new StringBuilder(String.format("%02X", 0x80 | byteCount));
        for (int i = byteCount - 1; i >= 0; i--) {
            sb.append(String.format("%02X", (length >>> (8 * i)) & 0xFF));
        }
        return sb.toString();
    }
}
