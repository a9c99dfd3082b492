package unnamed;

/** The SDK's entry point: the kits that the graph hands on. */
public abstract class nm7 {
    public abstract qs4 getDeviceKit();

    public abstract TelemetryKit getTelemetryKit();

    public abstract hm7 getTransactionsKit();
}
