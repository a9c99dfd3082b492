package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TypeParameterEntry {
   public int id;
   public String name;
   public int index;
   public nt8 variance;
   public final List<et8> upperBounds;
   public final List<jt8> supertypes;

   public TypeParameterEntry(int id, String name, int index, nt8 variance) {
      // name and variance are passed to Intrinsics.checkNotNullParameter, each with its parameter name as the label.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(variance, "variance");
      this.id = id;
      this.name = name;
      this.index = index;
      this.variance = variance;
      // Starts empty with capacity 1. Bounds are added later through the list that
      // getUpperBounds() returns.
      this.upperBounds = new ArrayList<>(1);
      Iterable iterable = yz9.a_4.c();
      ArrayList<jt8> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      // supertypes is filled once, from every entry of yz9.a_4.c() mapped through q(). Later
      // changes to that source are not reflected.
      for (yz9 entry : (Iterable<yz9>) iterable) {
         list.add(entry.q());
      }
      this.supertypes = list;
   }

   public final List<jt8> getSupertypes() {
      return this.supertypes;
   }

   public final int getId() {
      return this.id;
   }

   public final List<et8> getUpperBounds() {
      return this.upperBounds;
   }

   public final void setId(int id) {
      this.id = id;
   }
}
