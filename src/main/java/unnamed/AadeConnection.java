package unnamed;

import java.io.Serializable;

/**
 * The AADE (Greek tax authority) connection chosen on the AADE settings screen or its
 * connection-type dialog, handed to the connecting dialog as a navigation argument. What it
 * carries comes with the AADE settings job.
 */
public final class AadeConnection implements Serializable {
}
