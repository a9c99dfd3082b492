package unnamed;

/** A display configuration that the payments screen applies. */
public class DisplayConfig {
}
