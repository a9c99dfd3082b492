package unnamed;

import java.util.Arrays;

public final class JsonCharTables {
    public static final char[] HEX_UPPER_CHARS = "0123456789ABCDEF".toCharArray();
    public static final char[] HEX_LOWER_CHARS = "0123456789abcdef".toCharArray();
    public static final byte[] HEX_UPPER_BYTES = new byte[HEX_UPPER_CHARS.length];
    public static final byte[] HEX_LOWER_BYTES = new byte[HEX_UPPER_CHARS.length];

    public static final int[] ESCAPE_BASIC;
    public static final int[] ESCAPE_UTF8;
    public static final int[] IDENTIFIER_CHARS;
    public static final int[] ESCAPE_LENIENT;
    public static final int[] ESCAPE_SOLIDUS_FREE;
    public static final int[] ESCAPE_UNQUOTED;
    public static final int[] JSON_ESCAPES;
    public static final int[] JSON_ESCAPES_SLASH;
    public static final int[] HEX_DECODE;

    static {
        for (int i = 0, end = HEX_UPPER_CHARS.length; i < end; i++) {
            // Hex digits are ASCII, so each narrowing cast to byte keeps the exact character code.
            HEX_UPPER_BYTES[i] = (byte) HEX_UPPER_CHARS[i];
            HEX_LOWER_BYTES[i] = (byte) HEX_LOWER_CHARS[i];
        }

        int[] escapeBasic = new int[256];

        // control characters need generic escaping
        for (int i = 0; i < 32; i++) {
            // Codes 0 to 31 are marked for generic escaping; quote and backslash get 1 below, and
            // every other entry stays 0.
            escapeBasic[i] = -1;
        }

        escapeBasic['"'] = 1; // quote
        escapeBasic['\\'] = 1; // backslash

        ESCAPE_BASIC = escapeBasic;

        // Same as the basic table below 128; above it, the length of the UTF-8 sequence a lead byte starts
        int[] escapeUtf8 = new int[ESCAPE_BASIC.length];
        // The UTF-8 table is filled in a separate copy so that the basic table keeps 0 above 127.
        System.arraycopy(ESCAPE_BASIC, 0, escapeUtf8, 0, escapeUtf8.length);

        for (int i = 128; i < 256; i++) {
            int escapeCode;

            // Lead bytes are classified by their high bits; for example 0xC3 & 0xE0 = 0xC0 gives
            // 2, and 0xE2 & 0xF0 = 0xE0 gives 3.
            if ((i & 0xE0) == 0xC0) { // 2-byte UTF-8
                escapeCode = 2;
            } else if ((i & 0xF0) == 0xE0) { // 3-byte UTF-8
                escapeCode = 3;
            } else if ((i & 0xF8) == 0xF0) { // 4-byte UTF-8
                escapeCode = 4;
            } else {
                // Continuation bytes 0x80 to 0xBF and the bytes 0xF8 to 0xFF match no pattern, so
                // they are marked -1.
                escapeCode = -1;
            }

            escapeUtf8[i] = escapeCode;
        }

        ESCAPE_UTF8 = escapeUtf8;

        int[] identifierChars = new int[256];
        // The fill matters because the loop below starts at 33, leaving space and the control
        // codes at -1.
        Arrays.fill(identifierChars, -1);

        // Java identifier characters are allowed; everything else is marked -1.
        for (int i = 33; i < 256; ++i) {
            // For example, 'a', '_' and '$' become 0, while '.' and '"' stay -1.
            identifierChars[i] = Character.isJavaIdentifierPart((char) i) ? 0 : -1;
        }

        // These five symbols are accepted in addition to Java identifier characters.
        identifierChars['@'] = 0;
        identifierChars['#'] = 0;
        identifierChars['*'] = 0;
        identifierChars['-'] = 0;
        identifierChars['+'] = 0;

        IDENTIFIER_CHARS = identifierChars;

        int[] escapeLenient = new int[256];
        // The lenient table starts as a copy of the identifier table, so the two agree entry for
        // entry.
        System.arraycopy(IDENTIFIER_CHARS, 0, escapeLenient, 0, 256);
        Arrays.fill(escapeLenient, 128, 128, 0);

        ESCAPE_LENIENT = escapeLenient;

        int[] escapeSolidusFree = new int[256];

        // Only the upper half is copied from the UTF-8 table, so codes 32 to 127 stay 0 apart from
        // the entries set below.
        System.arraycopy(ESCAPE_UTF8, 128, escapeSolidusFree, 128, 128);
        Arrays.fill(escapeSolidusFree, 0, 32, -1);

        // Tab passes through, while newline, carriage return and '*' hold their own code, which is
        // non-zero and therefore flagged.
        escapeSolidusFree['\t'] = 0; // non-escaped
        escapeSolidusFree['\n'] = '\n';
        escapeSolidusFree['\r'] = '\r';
        escapeSolidusFree['*'] = '*';

        ESCAPE_SOLIDUS_FREE = escapeSolidusFree;

        int[] escapeUnquoted = new int[256];

        System.arraycopy(ESCAPE_UTF8, 128, escapeUnquoted, 128, 128);
        Arrays.fill(escapeUnquoted, 0, 32, -1); // control sequences are '-1' or escaped

        // Space and tab get 1; newline, carriage return, '/' and '#' hold their own code, and all
        // other printable ASCII stays 0.
        escapeUnquoted[(int) ' '] = 1;
        escapeUnquoted['\t'] = 1;
        escapeUnquoted['\n'] = '\n';
        escapeUnquoted['\r'] = '\r';
        escapeUnquoted['/'] = '/';
        escapeUnquoted['#'] = '#';

        ESCAPE_UNQUOTED = escapeUnquoted;

        // For string literal segments we need to escape the control characters and some \ " stuff
        int[] escapeJson = new int[128];

        // default: control sequences escaped
        for (int i = 0; i < 32; i++) {
            // The JSON table has only 128 entries, so callers must check that the code is below
            // its length before indexing, as appendEscaped does.
            escapeJson[i] = -1;
        }

        // Positive entries are the letter written after the backslash; for example '\n' maps to
        // 'n' and is written as the two characters \n.
        escapeJson['"'] = '"';
        escapeJson['\\'] = '\\';
        escapeJson[(int) '\b'] = 'b';
        escapeJson[(int) '\t'] = 't';
        escapeJson[(int) '\f'] = 'f';
        escapeJson['\n'] = 'n';
        escapeJson['\r'] = 'r';
        // note: solidus ('/') is not escaped

        JSON_ESCAPES = escapeJson;

        // The slash table is a copy, so JSON_ESCAPES keeps '/' at 0, while here '/' is written as
        // \/.
        JSON_ESCAPES_SLASH = Arrays.copyOf(JSON_ESCAPES, JSON_ESCAPES.length);
        JSON_ESCAPES_SLASH['/'] = '/';

        HEX_DECODE = new int[256];
        // -1 marks every byte that is not a hex digit.
        Arrays.fill(HEX_DECODE, -1);

        for (int i = 0; i < 10; ++i) {
            HEX_DECODE['0' + i] = i;
        }

        for (int i = 0; i < 6; ++i) {
            // Upper and lower case decode alike; for example 'b' and 'B' both give 10 + 1 = 11.
            HEX_DECODE['a' + i] = HEX_DECODE['A' + i] = 10 + i;
        }
    }

    public static byte[] getHexBytes(boolean upper) {
        // Clones are returned, so changes by callers cannot alter the shared digit tables.
        return (upper ? HEX_UPPER_BYTES.clone() : HEX_LOWER_BYTES.clone());
    }

    public static char[] getHexChars(boolean upper) {
        return (upper ? HEX_UPPER_CHARS.clone() : HEX_LOWER_CHARS.clone());
    }

    public static int[] getJsonEscapes() {
        return JSON_ESCAPES;
    }

    public static int[] getEscapesFor(int charCode, boolean escapeSlash) {
        if (charCode == '"') {
            // A double quote is already escaped by the base tables, so no derived table is needed
            // for it.
            return (escapeSlash ? JSON_ESCAPES_SLASH : JSON_ESCAPES);
        } else {
            // Any other code must be 0 to 127, because the cache arrays have 128 slots; a larger
            // code throws ArrayIndexOutOfBoundsException.
            return EscapeTableCache.INSTANCE.getEscapeTableFor(charCode, escapeSlash);
        }
    }

    public static int[] getSolidusFreeEscapes() {
        return ESCAPE_SOLIDUS_FREE;
    }

    public static int[] getBasicEscapes() {
        return ESCAPE_BASIC;
    }

    public static int[] getIdentifierChars() {
        return IDENTIFIER_CHARS;
    }

    public static int[] getUtf8Escapes() {
        return ESCAPE_UTF8;
    }

    public static int[] getLenientEscapes() {
        return ESCAPE_LENIENT;
    }

    public static char hexDigitChar(int index) {
        // The index must be 0 to 15.
        return HEX_UPPER_CHARS[index];
    }

    public static int hexValue(int value) {
        // Masking keeps only the low byte, so any int indexes the table; for example hexValue('f')
        // is 15, hexValue('g') is -1, and hexValue(0x141) reads 'A' and gives 10.
        return HEX_DECODE[value & 0xff];
    }

    public static void appendEscaped(StringBuilder sb, String value) {
        int[] escapes = JSON_ESCAPES;
        int escLen = escapes.length;

        int i = 0;

        for (int len = value.length(); i < len; ++i) {
            char c = value.charAt(i);

            // Characters at 128 or above are copied without a table lookup, which also keeps the
            // index inside the 128-entry array.
            if (c >= escLen || escapes[c] == 0) {
                sb.append(c);
                continue;
            }

            sb.append('\\');
            int escCode = escapes[c];

            if (escCode < 0) { // generic escape using \\u00NN sequence
                sb.append('u');
                sb.append('0');
                sb.append('0');

                char hex = HEX_UPPER_CHARS[c >> 4];
                sb.append(hex);

                hex = HEX_UPPER_CHARS[c & 0xF];
                sb.append(hex);
            } else {
                // For example, a tab has the entry 't' and is written as \t.
                sb.append((char) escCode);
            }
        }
    }

    /**
     * Lazily builds and keeps one table per quote character, with a separate set for the variant
     * that also escapes '/'.
     */
    public static class EscapeTableCache {
        public static final EscapeTableCache INSTANCE = new EscapeTableCache();

        public int[][] escapeTables = new int[128][];
        public int[][] slashEscapeTables = new int[128][];

        public int[] getEscapeTable(int charCode) {
            int[] table = escapeTables[charCode];

            if (table == null) {
                table = Arrays.copyOf(JSON_ESCAPES, 128);

                if (table[charCode] == 0) {
                    table[charCode] = -1;
                }

                escapeTables[charCode] = table;
            }

            return table;
        }

        public int[] getEscapeTableFor(int charCode, boolean escapeSlash) {
            if (!escapeSlash) {
                return getEscapeTable(charCode);
            }

            int[] table = slashEscapeTables[charCode];

            if (table == null) {
                // copy, so the cached non-slash table stays unchanged
                table = Arrays.copyOf(getEscapeTable(charCode), 128);
                table['/'] = '/';
                slashEscapeTables[charCode] = table;
            }

            return table;
        }
    }
}
