/*
 * Static accessor returning the i16 that the given FiscalisationDatabase exposes through its i16()
 * method.
 */
package unnamed;

import com.daltatec.spoc.payments.internal.fiscalisation.db.FiscalisationDatabase;

public class f26 {
    public static i16 a(e26 e26, FiscalisationDatabase fiscalisationDatabase) {
        return fiscalisationDatabase.i16();
    }
}
