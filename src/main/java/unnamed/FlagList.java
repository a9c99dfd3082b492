package unnamed;

import java.util.List;

/** The app's flag suppliers, in one list. */
public final class FlagList {
    public static final List<ValueSupplier> entries = List.of(FeatureFlags.INSTANCE, ConfigHolder.INSTANCE,
        FlagsProvider.INSTANCE, IntValueSupplier.INSTANCE, DefaultEntryProvider.INSTANCE);

    private FlagList() {
    }
}
