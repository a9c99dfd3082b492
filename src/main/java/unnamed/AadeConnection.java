package unnamed;

import java.io.Serializable;

/**
 * The AADE (Greek tax authority) connection chosen on the AADE settings screen or its
 * connection-type dialog, handed to the connecting dialog as a navigation argument. It carries
 * no field: the connecting screen connects with the stored AADE settings.
 */
public final class AadeConnection implements Serializable {
}
