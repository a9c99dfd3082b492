/*
 * Turns a Kotlin reflection Annotations set into TypeAttributes for a type: an empty set gives the
 * shared empty attributes, and any other set is wrapped whole in one AnnotationsTypeAttribute.
 * Holds no state and is used through INSTANCE.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttribute;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class AnnotationSetMapper implements TypeAttributeTranslator {
    public static final AnnotationSetMapper INSTANCE = new AnnotationSetMapper();

    @Override
    public TypeAttributes toAttributes(Annotations annotations, TypeConstructor typeConstructor, DeclarationDescriptor declaration) {
        Intrinsics.checkNotNull(annotations, "annotations");
        if (annotations.isEmpty()) {
            return TypeAttributes.Companion.getEmpty();
        }
        // The whole set becomes one attribute; its annotations are not split into separate
        // attributes.
        return TypeAttributes.Companion.create(CollectionsKt.listOf(new AnnotationsTypeAttribute(annotations)));
    }
}
