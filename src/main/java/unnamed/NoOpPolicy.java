/*
 * PolicyBase subclass whose overrides return fixed values: flags of 1, false for the three boolean
 * queries, and PolicyBase as the default class. The constructor initializes it with a
 * PolicyDelegate wrapping itself and the given config holder.
 */
package unnamed;

public final class NoOpPolicy extends PolicyBase {

    @Override
    public final int getFlags() {
        return 1;
    }

    @Override
    public final boolean isAdjustable() {
        return false;
    }

    @Override
    public final boolean isSealed() {
        return false;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final Class<?> getDefaultClass() {
        return PolicyBase.class;
    }

    public NoOpPolicy(ConfigHolder2 configHolder) {
        this.initialize(new PolicyDelegate(this), configHolder);
    }
}
