package unnamed;

import com.daltatec.devicestub.SecurePinDevice;

/**
 * The terminal's feature settings for a session: reader, tips, cashback, copies, DCC, surcharge, tax and sign-in;
 * and, as static checks, the device's printer capabilities.
 */
public class FeatureUtils {
    /** The event id under which failed security checks are logged (placeholder: the real id is not known yet). */
    public static final int SECURITY = 0;

    private boolean readerEnabled;
    private boolean tipSessionEnabled;
    private boolean cashbackOn;
    private int copiesCount = -1;
    private boolean dccEnabled;
    private boolean surchargeEnabled;
    private boolean taxEnabled;
    private boolean appAuthLoginEnabled;
    private DeviceKit.Listener keySyncListener;

    public synchronized boolean isReaderEnabled() {
        return readerEnabled;
    }

    public synchronized void setReaderEnabled(boolean readerEnabled) {
        this.readerEnabled = readerEnabled;
    }

    public synchronized boolean isTipSessionEnabled() {
        return tipSessionEnabled;
    }

    public synchronized void setTipSessionEnabled(boolean tipSessionEnabled) {
        this.tipSessionEnabled = tipSessionEnabled;
    }

    public synchronized boolean isCashbackOn() {
        return cashbackOn;
    }

    public synchronized void setCashbackOn(boolean cashbackOn) {
        this.cashbackOn = cashbackOn;
    }

    /** The number of receipt copies; -1 when none is configured. */
    public synchronized int getCopiesCount() {
        return copiesCount;
    }

    public synchronized void setCopiesCount(int copiesCount) {
        this.copiesCount = copiesCount;
    }

    public synchronized boolean isDccEnabled() {
        return dccEnabled;
    }

    public synchronized void setDccEnabled(boolean dccEnabled) {
        this.dccEnabled = dccEnabled;
    }

    public synchronized boolean isSurchargeEnabled() {
        return surchargeEnabled;
    }

    public synchronized void setSurchargeEnabled(boolean surchargeEnabled) {
        this.surchargeEnabled = surchargeEnabled;
    }

    public synchronized boolean isTaxEnabled() {
        return taxEnabled;
    }

    public synchronized void setTaxEnabled(boolean taxEnabled) {
        this.taxEnabled = taxEnabled;
    }

    public synchronized boolean isAppAuthLoginEnabled() {
        return appAuthLoginEnabled;
    }

    public synchronized void setAppAuthLoginEnabled(boolean appAuthLoginEnabled) {
        this.appAuthLoginEnabled = appAuthLoginEnabled;
    }

    /** The device declares a built-in printer. */
    public static boolean hasPrinterFeature() {
        throw new UnsupportedOperationException("device printer checks come with the printer job");
    }

    /** The device declares a built-in printer the way older devices do. */
    public static boolean hasPrinterFeatureLegacy() {
        throw new UnsupportedOperationException("device printer checks come with the printer job");
    }

    /** A printer is available to print now. */
    public static boolean isPrinterAvailable() {
        throw new UnsupportedOperationException("device printer checks come with the printer job");
    }

    /** The platform offers a printer service. */
    public static boolean hasPlatformPrinter() {
        throw new UnsupportedOperationException("device printer checks come with the printer job");
    }

    /** The platform offers a printer service the way older devices do. */
    public static boolean hasPlatformPrinterLegacy() {
        throw new UnsupportedOperationException("device printer checks come with the printer job");
    }

    /** Printing is a feature of this device. */
    public static boolean isPrintFeature() {
        throw new UnsupportedOperationException("device printer checks come with the printer job");
    }

    /**
     * The device's printer needs extra blank lines at the end of a page. This terminal's printer
     * needs none beyond the page's own closing feed (DeviceUtils.finishPage).
     */
    public static boolean needsExtraFeed() {
        return false;
    }

    /**
     * Whether the customer's receipt ends with the extra blank lines the device's printer needs:
     * as needsExtraFeed.
     */
    public static boolean isFeatureEnabled() {
        return needsExtraFeed();
    }

    /** Sets the listener told the outcome of the session's device check (O0); null detaches it. */
    public synchronized void m0(DeviceKit.Listener listener) {
        this.keySyncListener = listener;
    }

    /**
     * Starts the session's device check, whether the terminal's secure PIN device holds its keys;
     * the outcome goes to the m0 listener.
     */
    public void O0() {
        DeviceKit.Listener listener;
        synchronized (this) {
            listener = keySyncListener;
        }
        if (listener == null) {
            return;
        }
        if (SecurePinDevice.get().hasKeys()) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /**
     * Releases what the named owner (a class name) holds in the session. The session holds nothing
     * for an owner beyond the listeners that the owner detaches itself, so nothing is left to release.
     */
    public void r(String owner) {
    }

    /**
     * Device initialisation is on: the device set-up first makes sure that the terminal vendor's
     * POS service is bound (ServiceCall).
     */
    public static boolean isDeviceInitEnabled() {
        return true;
    }

    /** The event posted when device initialisation starts. */
    public static Object createInitEvent() {
        throw new UnsupportedOperationException("the device init event comes with the device activation job");
    }
}
