package unnamed;

/**
 * A summary of the terminals with pending receipt registrations: how many there are.
 */
public class TerminalsSummary {
    public final int count;

    public TerminalsSummary(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
