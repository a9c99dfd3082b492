package unnamed;

/**
 * What AadeTerminalModeStore emits: the terminal mode flag as stored when it was read.
 */
public final class TerminalModeState {
    public final boolean enabled;

    public TerminalModeState(boolean enabled) {
        this.enabled = enabled;
    }
}
