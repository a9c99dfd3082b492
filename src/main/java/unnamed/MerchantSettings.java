package unnamed;

import java.util.function.Supplier;

/**
 * The merchant's settings, kept in the "merchant_settings" preferences file: the fiscal device
 * and fiscalisation mode, single-terminal mode, automatic receipt printing and debug logging.
 * Each flag reads false until it is stored.
 */
public class MerchantSettings extends BasePreferences {
    private static volatile MerchantSettings instance;

    public MerchantSettings() {
        super("merchant_settings");
    }

    /** Built on the first call; later calls return the same object. */
    public static MerchantSettings getInstance() {
        if (instance == null) {
            synchronized (MerchantSettings.class) {
                if (instance == null) {
                    instance = new MerchantSettings();
                }
            }
        }
        return instance;
    }

    public boolean isFiscalDeviceConnected() {
        return boolPref("fiscalDeviceConnected").read();
    }

    public void setFiscalDeviceConnected(boolean connected) {
        boolPref("fiscalDeviceConnected").write(connected);
    }

    public boolean isFiscalisationMode() {
        return boolPref("fiscalisationMode").read();
    }

    public Supplier<Boolean> getSingleTerminal() {
        return boolPref("singleTerminal")::read;
    }

    public Supplier<Boolean> getReceiptAutoPrint() {
        return boolPref("receiptAutoPrint")::read;
    }

    public Supplier<Boolean> getDebugLogging() {
        return boolPref("debugLogging")::read;
    }
}
