package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Hex conversions used for AIDs, kernel ids and TLV data, and the network check the dialogs use.
 * Hex output is upper case, as the callers compare against upper-case constants such as
 * "A000000042" and "1E".
 */
public final class NetworkUtils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private NetworkUtils() {
    }

    /**
     * Upper-case hex of the bytes; null gives null and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            out[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /** The number's decimal digits, with a leading 0 to make them even in count (125000 gives "125000", 5 gives "05"). */
    public static String toNumericString(long value) {
        String digits = Long.toString(value);
        return digits.length() % 2 == 0 ? digits : "0" + digits;
    }

    /** The value as two upper-case hex digits (or more for a larger value). */
    public static String toHex(int value) {
        return String.format("%02X", value);
    }

    /**
     * Parses hex digits of either case; null gives null. An odd number of digits or a non-hex
     * character throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        int len = hex.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + len);
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int hi = Character.digit(hex.charAt(i), 16);
            int lo = Character.digit(hex.charAt(i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            out[i / 2] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /**
     * Whether the active network of the given context can reach the internet; no connectivity
     * service or no active network gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
