/*
 * Interface adding nothing to ModeManager; vr8 and w38 depend on it.
 */
package unnamed;

public interface y9i extends ModeManager {
}
