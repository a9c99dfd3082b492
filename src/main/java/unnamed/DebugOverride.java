package unnamed;

/** A debug switch that sends every payment the default way, whatever loyalty or surcharge say. */
@FunctionalInterface
public interface DebugOverride {
    boolean invoke();
}
