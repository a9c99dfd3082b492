package unnamed;

/**
 * An optional receipt section that details the amount: its items (Items) or a summary of them
 * (Summary), printed in place of the amount line when enabled.
 */
public class DetailBlock extends OptionalSection {
    private boolean enabled;

    /** Whether the receipt prints the block. */
    public boolean isEnabled() {
        return enabled;
    }

    /** The block of the amount's items. */
    public static class Items extends DetailBlock {
    }

    /** The block of the summary of the amount's items. */
    public static class Summary extends DetailBlock {
    }
}
