package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so the single `INSTANCE` can be shared. It turns an annotation list into a type
 * attribute set.
 */
public final class AnnotationSetMapper implements ValueTranslator {
    public static final AnnotationSetMapper INSTANCE = new AnnotationSetMapper();

    @Override
    public TypeAttributeSet translate(AnnotationList annotations, TypeConstructorInfo typeConstructor, DeclarationInfo declaration) {
        Intrinsics.checkNotNull(annotations, "annotations");
        // No annotations give the shared empty set. Otherwise the whole list becomes one
        // attribute, not one attribute per annotation.
        if (annotations.isEmpty()) {
            return TypeAttributeSet.Companion.empty();
        }
        return TypeAttributeSet.Companion.create(CollectionsKt.listOf(new AnnotationAttribute(annotations)));
    }
}
