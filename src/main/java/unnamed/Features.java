package unnamed;

import java.util.EnumSet;
import java.util.Set;

/** The features that the terminal's account allows. */
public class Features {
    public enum Feature {
        ALIPAY, BLIK, IRIS, KLARNA, LOYALTY_ALPHA_BANK_BONUS, MOTO, NEW_BATCH, PAYCONIQ, PAYPAL, PREAUTH, REF_OPTION,
        REPRINT, SALE, SALE_INSTALLMENTS, SATISPAY, SEND_MONEY_UNREFERENCED_REFUND, TIPPING, UKTAXI, VOID
    }

    private final Set<Feature> allowed = EnumSet.noneOf(Feature.class);

    public synchronized boolean isAllowed(Feature feature) {
        return allowed.contains(feature);
    }

    public synchronized void setAllowed(Feature feature, boolean isAllowed) {
        if (isAllowed) {
            allowed.add(feature);
        } else {
            allowed.remove(feature);
        }
    }
}
