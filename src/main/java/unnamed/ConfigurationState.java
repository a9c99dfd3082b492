package unnamed;

/** Whether a configuration refresh is still pending for the terminal. */
public interface ConfigurationState {
    boolean isPending();
}
