/*
 * Wraps a single nm7, whose getters hand out the device, telemetry and transactions kits.
 */
package unnamed;

public class m65 {
    public final nm7 nm7;

    public m65(nm7 nm7) {
        this.nm7 = nm7;
    }
}
