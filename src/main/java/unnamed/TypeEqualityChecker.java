/*
 * Compares two KotlinType values in a plain and a strict form, with a nested check for pairs of
 * TypeConstructor. DEFAULT is the implementation obtained from cjb.b.a().
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface TypeEqualityChecker {

   TypeEqualityChecker DEFAULT = cjb.b.a();

   boolean isEqual(KotlinType first, KotlinType second);

   boolean isStrictlyEqual(KotlinType first, KotlinType second);

   interface ArgumentEqualityChecker {

      boolean areEqual(TypeConstructor first, TypeConstructor second);
   }
}
