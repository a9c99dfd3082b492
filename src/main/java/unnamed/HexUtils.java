/*
 * Converts between byte arrays and lowercase hex text, two digits per byte.
 */
package unnamed;

public final class HexUtils {

    /** Whether the text is hex digits (either case), an even number of them. */
    public static boolean isValidHex(String text) {
        return text.length() % 2 == 0 && text.chars().allMatch(c -> Character.digit(c, 16) != -1);
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte byteValue : bytes) {
            // Masking makes the byte unsigned: byte -1 becomes 255, whose digits 255/16 = 15 and
            // 255%16 = 15 give "ff".
            int byteInt = byteValue & 0xff;
            result.append("0123456789abcdef".charAt(byteInt / 16)).append("0123456789abcdef".charAt(byteInt % 16));
        }
        return result.toString();
    }

    /**
     * Throws IllegalArgumentException on odd length or on a non-hex digit; digits of either case
     * are accepted.
     */
    public static byte[] fromHexString(String hexString) {
        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int d1 = Character.digit(hexString.charAt(i * 2), 16);
            int d2 = Character.digit(hexString.charAt((i * 2) + 1), 16);
            if (d1 == -1 || d2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // The high digit is shifted up four bits and the low one added: "a3" gives 10*16 + 3 =
            // 163, stored as byte -93.
            bytes[i] = (byte) ((d1 << 4) + d2);
        }
        return bytes;
    }
}
