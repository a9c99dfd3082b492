package unnamed;

import com.daltatec.spoc.payments.internal.fiscalisation.db.FiscalisationDatabase;

public class f26 {
    public static i16 a(e26 p0, FiscalisationDatabase p1) {
        return null;
    }
}
