package unnamed;

public interface TypeEqualityChecker {

   /**
    * Shared default, obtained once from cjb.b.a() when the interface is initialized.
    */
   TypeEqualityChecker DEFAULT = cjb.b.a();

   boolean isEqual(hu8 first, hu8 second);

   boolean isStrictlyEqual(hu8 first, hu8 second);

   interface ArgumentEqualityChecker {

      boolean areEqual(k3i first, k3i second);
   }
}
