package unnamed;

/** Reads the card's EMV data (BER-TLV in hex) as the card reader gives it. */
public final class EmvTags {
    private EmvTags() {
    }

    /**
     * The value (hex) of the first data object with the tag, or null. A tag's first byte with its
     * low five bits set announces a second tag byte; a length byte of 0x81 announces one length
     * byte after it.
     */
    public static String find(String emvData, String tag) {
        int i = 0;
        while (emvData != null && i + 4 <= emvData.length()) {
            int tagEnd = (Integer.parseInt(emvData.substring(i, i + 2), 16) & 0x1F) == 0x1F ? i + 4 : i + 2;
            int length = Integer.parseInt(emvData.substring(tagEnd, tagEnd + 2), 16);
            int valueStart = tagEnd + 2;
            if (length == 0x81) {
                length = Integer.parseInt(emvData.substring(valueStart, valueStart + 2), 16);
                valueStart += 2;
            }
            int valueEnd = Math.min(valueStart + 2 * length, emvData.length());
            if (emvData.substring(i, tagEnd).equalsIgnoreCase(tag)) {
                return emvData.substring(valueStart, valueEnd);
            }
            i = valueEnd;
        }
        return null;
    }

    /** Whether the reader's CVM results (9F34) ask for the PIN online (CVM code 2). */
    public static boolean needsOnlinePin(String emvData) {
        String cvm = find(emvData, "9F34");
        return cvm != null && (Integer.parseInt(cvm.substring(0, 2), 16) & 0x3F) == 0x02;
    }

    /** The card number of a PAN value (BCD, F-padded) with all but its first six and last four digits masked. */
    public static String maskedPan(String panValue) {
        if (panValue == null) {
            return null;
        }
        String pan = panValue.replace("F", "").replace("f", "");
        return pan.length() <= 10 ? pan : pan.substring(0, 6) + "*".repeat(pan.length() - 10) + pan.substring(pan.length() - 4);
    }
}
