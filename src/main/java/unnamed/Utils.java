package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Utils {
    private Utils() {}

    /** The distinct strings of the elements, in first-seen order. */
    public static Set<String> convertToStringSet(StringElements elements) {
        return new LinkedHashSet<>(elements.elements);
    }
}
