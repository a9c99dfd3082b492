package unnamed;

import org.apache.commons.lang3.CharUtils;
import org.apache.commons.lang3.text.translate.CharSequenceTranslator;

import java.io.IOException;
import java.io.Writer;

/**
 * Translator that turns a backslash followed by one to three octal digits into the single
 * character with that code. Returning 0 leaves any other character to the calling translator.
 */
@Deprecated
public class OctalUnescaper extends CharSequenceTranslator {

    @Override
    public int translate(final CharSequence input, final int index, final Writer writer) throws IOException {
        // Number of characters after index, used to bound each look-ahead.
        final int remaining = input.length() - index - 1;

        final StringBuilder builder = new StringBuilder();
        int next;
        if (input.charAt(index) == '\\' && remaining > 0 && CharUtils.isOctal(input.charAt(index + 1))) {
            final int next2 = index + 1;
            next = index + 2;
            final int next3 = index + 3;
            builder.append(input.charAt(next2));
            if (remaining > 1 && CharUtils.isOctal(input.charAt(next))) {
                builder.append(input.charAt(next));
                // A third digit is taken only when the first is 0–3, keeping the value at most
                // 0377 (255). For example, "\101" gives 65 and consumes 4 characters, while "\477"
                // stops at "47" = 39 and consumes 3.
                if (remaining > 2 && this.isOctalDigitUpTo3(input.charAt(next2)) && CharUtils.isOctal(input.charAt(next3))) {
                    builder.append(input.charAt(next3));
                }
            }

            writer.write(Integer.parseInt(builder.toString(), 8));
            // Consumed count is the backslash plus each digit read; 0 tells the caller nothing was
            // handled here.
            return 1 + builder.length();
        } else {
            return 0;
        }
    }

    public final boolean isOctalDigitUpTo3(final char ch) {
        return ch >= '0' && ch <= '3';
    }
}
