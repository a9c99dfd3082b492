/*
 * Holds shared Tink AES-SIV parameters with a 64-byte key and the TINK variant; exceptionIsBug
 * turns any builder failure into a TinkBugException.
 */
package unnamed;

import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.internal.TinkBugException;

public final class DefaultOptionsHolder {

    public static final AesSivParameters defaultOptions =
            TinkBugException.exceptionIsBug(
                    () -> AesSivParameters.builder().setKeySizeBytes(64).setVariant(AesSivParameters.Variant.TINK).build());
}
