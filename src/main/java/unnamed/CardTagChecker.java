package unnamed;

/**
 * Checks EMV tag numbers given as hex strings.
 */
public final class CardTagChecker {
    private CardTagChecker() {
    }

    /**
     * True when the string is one complete BER-TLV tag (EMV Book 3, Annex B1): a first byte whose
     * low five bits are not all set, or a first byte with them all set followed by subsequent
     * bytes of which only the last has bit 8 clear. Hex digits of either case; anything else,
     * including trailing bytes, gives false.
     */
    public static boolean isRecognized(String tagValue) {
        if (tagValue == null || tagValue.isEmpty() || tagValue.length() % 2 != 0) {
            return false;
        }
        byte[] bytes;
        try {
            bytes = NetworkUtils.hexToBytes(tagValue);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if ((bytes[0] & 0x1F) != 0x1F) {
            return bytes.length == 1;
        }
        for (int i = 1; i < bytes.length; i++) {
            if ((bytes[i] & 0x80) == 0) {
                return i == bytes.length - 1;
            }
        }
        return false;
    }
}
