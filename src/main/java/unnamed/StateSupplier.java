/*
 * Kotlin no-argument function that returns ConfigStore.supplyState for the owner given at
 * construction, on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class StateSupplier implements Function0 {
    public final ConfigStore owner;

    public StateSupplier(ConfigStore owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ConfigStore.supplyState(this.owner);
    }
}
