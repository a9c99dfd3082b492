/*
 * Annotation argument holding an enum constant; it reports the constant's enum class id and its
 * name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EnumValueSource extends AnnotationArgument implements EnumArgument {
    public final Enum<?> value;

    public EnumValueSource(Identifier identifier, Enum<?> value) {
        super(identifier, null);
        this.value = value;
    }

    @Override
    public ClassIdentifier getEnumClass() {
        Class enumClass = this.value.getClass();
        // A constant declared with its own body has an anonymous subclass that is not an enum, and
        // that subclass's enclosing class is the enum type.
        if (!enumClass.isEnum()) {
            enumClass = enumClass.getEnclosingClass();
        }
        Intrinsics.checkNotNull(enumClass);
        return ClassIdResolver.classIdOf(enumClass);
    }

    @Override
    public Identifier getEnumName() {
        String name = this.value.name();
        return Identifier.of(name);
    }
}
