package unnamed;

import java.util.EnumSet;
import java.util.Set;

/** The features that the terminal's account allows, and the account's merchant details that receipts print. */
public class Features {
    public enum Feature {
        ALIPAY, BLIK, IRIS, KLARNA, LOYALTY_ALPHA_BANK_BONUS, MOTO, NEW_BATCH, PAYCONIQ, PAYPAL, PREAUTH, REF_OPTION,
        REPRINT, SALE, SALE_INSTALLMENTS, SATISPAY, SEND_MONEY_UNREFERENCED_REFUND, TIPPING, UKTAXI, VOID
    }

    private final Set<Feature> allowed = EnumSet.noneOf(Feature.class);
    private String id;
    private String name;
    private String businessName;
    private String storeName;
    private String address;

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

    public synchronized String getId() {
        return id;
    }

    public synchronized void setId(String id) {
        this.id = id;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized void setName(String name) {
        this.name = name;
    }

    public synchronized String getBusinessName() {
        return businessName;
    }

    public synchronized void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public synchronized String getStoreName() {
        return storeName;
    }

    public synchronized void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public synchronized String getAddress() {
        return address;
    }

    public synchronized void setAddress(String address) {
        this.address = address;
    }
}
