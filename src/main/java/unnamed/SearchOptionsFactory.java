package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchOptionsFactory {
    public static final eb8 createOptions(x5i status, boolean showHidden, boolean showInCategory, m4i category) {
        Set categoryValues;
        Intrinsics.checkNotNullParameter(status, "<this>");
        // A null category yields a null set rather than an empty one.
        if (category != null) {
            categoryValues = SetsKt.setOf(category);
        } else {
            categoryValues = null;
        }
        return new eb8(status, null, showInCategory, showHidden, categoryValues, null, 34, null);
    }

    public static eb8 createOptionsWithDefaults(x5i status, boolean showHidden, boolean showInCategory, m4i category, int newInput, Object filter) {
        // Set bits in newInput reset arguments to defaults: 1 resets showHidden, 2 resets
        // showInCategory, 4 resets category.
        if ((newInput & 1) != 0) {
            showHidden = false;
        }
        if ((newInput & 2) != 0) {
            showInCategory = false;
        }
        if ((newInput & 4) != 0) {
            category = null;
        }
        return createOptions(status, showHidden, showInCategory, category);
    }
}
