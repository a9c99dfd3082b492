package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker;

/** The app's type checker: its companion b gives the default TypeEqualityChecker, kotlin-reflect's own default checker. */
public final class cjb {
    public static final Companion b = new Companion();

    private cjb() {
    }

    public static final class Companion {
        private Companion() {
        }

        public TypeEqualityChecker a() {
            NewKotlinTypeChecker checker = NewKotlinTypeChecker.Companion.getDefault();
            return new TypeEqualityChecker() {
                @Override
                public boolean isEqual(KotlinType first, KotlinType second) {
                    return checker.equalTypes(first, second);
                }

                /** The same type as written: KotlinType's own equality, without the checker's equivalences. */
                @Override
                public boolean isStrictlyEqual(KotlinType first, KotlinType second) {
                    return first.equals(second);
                }
            };
        }
    }
}
