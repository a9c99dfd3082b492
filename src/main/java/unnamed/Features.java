package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * The features that the terminal's account allows, and the account's merchant details that receipts
 * print. A detail not set here is the stored one: the business (company) name, trade name and
 * company address of the terminal's parameters (SettingsStore), the activated account's name as the
 * store's and its merchant id (DeviceStateStore).
 */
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

    /** The merchant's id: the one set, else the activated account's merchant id. */
    public synchronized String getId() {
        if (id != null) {
            return id;
        }
        return AppContainer.getInstance() != null ? DeviceStateStore.getInstance().getMerchantId() : null;
    }

    public synchronized void setId(String id) {
        this.id = id;
    }

    /** The merchant's (trade) name: the one set, else the terminal parameters' trade name. */
    public synchronized String getName() {
        if (name != null) {
            return name;
        }
        SettingsStore settings = settings();
        return settings != null ? settings.getTradeName() : null;
    }

    public synchronized void setName(String name) {
        this.name = name;
    }

    /** The merchant's business (company) name: the one set, else the terminal parameters' company name. */
    public synchronized String getBusinessName() {
        if (businessName != null) {
            return businessName;
        }
        SettingsStore settings = settings();
        return settings != null ? settings.getCompanyName() : null;
    }

    public synchronized void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /** The name of the merchant's store: the one set, else the name of the account the terminal was activated for. */
    public synchronized String getStoreName() {
        if (storeName != null) {
            return storeName;
        }
        SettingsStore settings = settings();
        AccountDetails account = settings != null ? settings.getAccountDetails() : null;
        return account != null ? account.getName() : null;
    }

    public synchronized void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /** The merchant's address: the one set, else the terminal parameters' company address. */
    public synchronized String getAddress() {
        if (address != null) {
            return address;
        }
        SettingsStore settings = settings();
        return settings != null ? settings.getCompanyAddress() : null;
    }

    public synchronized void setAddress(String address) {
        this.address = address;
    }

    /** The receipt header's title: the business name. */
    public String getTitle() {
        return getBusinessName();
    }

    /** The receipt header's short name: the (trade) name. */
    public String getShortName() {
        return getName();
    }

    /** The receipt header's name for the merchant's own account or store: the store name. */
    public String getDisplayName() {
        return getStoreName();
    }

    /** The merchant's identifier: the id. */
    public String getIdentifier() {
        return getId();
    }

    /** The terminal's settings, where the app has them. */
    private static SettingsStore settings() {
        AppContainer container = AppContainer.getInstance();
        return container != null ? container.getSettings() : null;
    }
}
