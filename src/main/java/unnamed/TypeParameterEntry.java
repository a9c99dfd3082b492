/*
 * A mutable record for one Kotlin-metadata type parameter. It holds the id, name, index and
 * variance given at construction. It also holds a bound list that starts empty and one extension
 * per MetadataExtensions instance present at construction. Callers fill the bounds through the
 * list that getUpperBounds returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.metadata.KmType;
import kotlin.metadata.KmVariance;
import kotlin.metadata.internal.extensions.KmTypeParameterExtension;
import kotlin.metadata.internal.extensions.MetadataExtensions;

public final class TypeParameterEntry {
   /**
    * Only id has a setter. name, index and variance are public fields that are changed directly,
    * if at all.
    */
   public int id;
   public String name;
   public int index;
   public KmVariance variance;
   /**
    * getUpperBounds returns this very list, not a copy, so bounds added by callers land here. The
    * initial capacity of 1 only sizes the array.
    */
   public final List<KmType> upperBounds;
   public final List<KmTypeParameterExtension> supertypes;

   public TypeParameterEntry(int id, String name, int index, KmVariance variance) {
      // name and variance are passed to Intrinsics.checkNotNullParameter, each with its parameter name as the label.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(variance, "variance");
      this.id = id;
      this.name = name;
      this.index = index;
      this.variance = variance;
      this.upperBounds = new ArrayList<>(1);
      Iterable iterable = MetadataExtensions.Companion.getINSTANCES$org_jetbrains_kotlin_kotlin_metadata();
      // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10 otherwise.
      // That number only presizes the list, so the entry count is always the iterable's.
      ArrayList<KmTypeParameterExtension> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      // supertypes is filled once, from every entry of MetadataExtensions.Companion.getINSTANCES$org_jetbrains_kotlin_kotlin_metadata() mapped through createTypeParameterExtension(). Later
      // changes to that source are not reflected.
      for (MetadataExtensions entry : (Iterable<MetadataExtensions>) iterable) {
         list.add(entry.createTypeParameterExtension());
      }
      this.supertypes = list;
   }

   public final List<KmTypeParameterExtension> getSupertypes() {
      return this.supertypes;
   }

   public final int getId() {
      return this.id;
   }

   public final List<KmType> getUpperBounds() {
      return this.upperBounds;
   }

   public final void setId(int id) {
      this.id = id;
   }
}
