package unnamed;

import android.content.Context;
import com.daltatec.spoc.payments.internal.fiscalisation.db.FiscalisationDatabase;

public class g26 {
    public static FiscalisationDatabase a(e26 p0, Context p1) {
        return null;
    }
}
