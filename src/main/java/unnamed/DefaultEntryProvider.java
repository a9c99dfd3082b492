package unnamed;

import java.util.List;

public final class DefaultEntryProvider implements tek {

   public static final DefaultEntryProvider INSTANCE = new DefaultEntryProvider();

   /**
    * Holds no state of its own; the entries returned are whatever hul.c() yields.
    */
   @Override
   public final Object getEntries() {
      List entries = bxk.a;
      return hul.c();
   }
}
