/*
 * Builds Kotlin reflection JavaTypeAttributes from a type usage, two flags and an optional type
 * parameter, always with INFLEXIBLE flexibility; the second method applies a bit mask to reset
 * arguments first.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

public final class SearchOptionsFactory {
    public static final JavaTypeAttributes createOptions(TypeUsage status, boolean showHidden, boolean showInCategory, TypeParameterDescriptor category) {
        Set categoryValues;
        Intrinsics.checkNotNullParameter(status, "<this>");
        // A category becomes a one-element set; otherwise the set is null.
        if (category != null) {
            categoryValues = SetsKt.setOf(category);
        } else {
            categoryValues = null;
        }
        // The flags swap places here: showInCategory fills the third argument and showHidden the
        // fourth.
        return new JavaTypeAttributes(status, JavaTypeFlexibility.INFLEXIBLE, showInCategory, showHidden, categoryValues, null);
    }

    public static JavaTypeAttributes createOptionsWithDefaults(TypeUsage status, boolean showHidden, boolean showInCategory, TypeParameterDescriptor category, int newInput, Object filter) {
        // Each set bit resets one argument: 1 clears showHidden, 2 clears showInCategory and 4
        // drops category; for example, mask 5 keeps only showInCategory as passed.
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
