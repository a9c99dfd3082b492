package unnamed;

/** Settings of the payments view model: how long a LiveData keeps its source after the last observer left. */
public class ViewModelConfig {
    private final long stopTimeout;

    public ViewModelConfig(long stopTimeout) {
        this.stopTimeout = stopTimeout;
    }

    /** In milliseconds. */
    public long getStopTimeout() {
        return stopTimeout;
    }
}
