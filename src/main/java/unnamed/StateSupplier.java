package unnamed;

public class StateSupplier implements gp6 {
    public final ConfigStore owner;

    public StateSupplier(ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Asks ConfigStore on every call; nothing is cached here.
        return ConfigStore.supplyState(this.owner);
    }
}
