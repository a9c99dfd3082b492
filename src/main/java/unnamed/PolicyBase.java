package unnamed;

/** A policy: its flags and traits, set up with a delegate and a configuration. */
public abstract class PolicyBase {
    public PolicyDelegate delegate;
    public ConfigHolder2 config;

    public abstract int getFlags();

    public abstract boolean isAdjustable();

    public abstract boolean isSealed();

    public abstract boolean isOpen();

    public abstract Class<?> getDefaultClass();

    public void initialize(PolicyDelegate delegate, ConfigHolder2 config) {
        this.delegate = delegate;
        this.config = config;
    }
}
