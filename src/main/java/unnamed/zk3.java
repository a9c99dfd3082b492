/*
 * Returns the TelemetryKit that DependencyModule.INSTANCE.telemetryKit builds from an nm7.
 */
package unnamed;

public class zk3 {
    public static TelemetryKit a(nm7 nm7) {
        return DependencyModule.INSTANCE.telemetryKit(nm7);
    }
}
