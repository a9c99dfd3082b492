package unnamed;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * The terminal as the screens' view models show it: whether another app's request is being served,
 * the reader settings that request carries, the activation and its step, the device kind, and the
 * pairing with an external card reader (mPOS). An activated terminal has its merchant and terminal
 * stored; reload reads that again.
 */
public class TerminalModel {
    /** The activation's progress: steps 1 to 4, complete at the fourth. */
    public static class Activation {
        private int step;

        public boolean isCompleted() {
            return step >= 4;
        }

        public void setStep(int step) {
            this.step = step;
        }
    }

    /** The device kind (its type code). */
    public static class Device {
        private final int type;

        public Device(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private final Context context;
    private final Activation activation = new Activation();
    private final Device device;
    private boolean activated;
    private boolean pairedWithMpos;
    private boolean mposActive;
    private boolean pairingInProgress;
    private String readerConfig;
    private Integer readerMode;

    /** A terminal of the standard kind (type 0; the external reader kind is 265). */
    public TerminalModel(Context context) {
        this.context = context;
        this.device = new Device(0);
        reload();
    }

    /** Reads the terminal's activation again from the stored settings. */
    public void reload() {
        SettingsStore settings = new SettingsStore(context);
        activated = settings.hasSession() && DeviceStateStore.getInstance().getTerminalId() != null;
    }

    public boolean isActivated() {
        return activated;
    }

    public Activation getActivation() {
        return activation;
    }

    public Device getDevice() {
        return device;
    }

    /** Another app's request is being served. */
    public boolean isInterAppMode() {
        return PaymentSdk.hasRequest();
    }

    /** A new request from another app ends the one in progress while one is served. */
    public boolean abortsOnNewRequest() {
        return isInterAppMode();
    }

    public String getReaderConfig() {
        return readerConfig;
    }

    public Integer getReaderMode() {
        return readerMode;
    }

    public boolean isNfcSupported() {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public boolean isPairedWithMpos() {
        return pairedWithMpos;
    }

    public boolean isMposActive() {
        return mposActive;
    }

    public boolean isPairingInProgress() {
        return pairingInProgress;
    }

    /** Forgets the external card reader. */
    public void clearPairing() {
        pairedWithMpos = false;
        mposActive = false;
        pairingInProgress = false;
    }
}
