package unnamed;

import java.util.List;

public final class DefaultEntryProvider implements ValueSupplier {

   public static final DefaultEntryProvider INSTANCE = new DefaultEntryProvider();

   /**
    * Holds no state of its own; the entries returned are whatever ValueSource.currentValue() yields.
    */
   @Override
   public final Object get() {
      List entries = FlagList.entries;
      return ValueSource.currentValue();
   }
}
