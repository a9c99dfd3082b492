package unnamed;

/** The numeric flag value that IntValueSupplier and DefaultEntryProvider hand out, as the terminal's settings keep it (0 until stored). */
public final class ValueSource {
    private ValueSource() {
    }

    public static long currentValue() {
        return new SettingsStore().getLongValue("flagValue", 0);
    }
}
