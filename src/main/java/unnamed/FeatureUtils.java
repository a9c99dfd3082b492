package unnamed;

import android.content.Context;

import com.daltatec.devicestub.SecurePinDevice;
import com.daltatec.spoc.payapp.engine.util.DfuService;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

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
    private TerminalConfig.Firmware.Release firmwareRelease;
    private FirmwareUpdateListener firmwareUpdateListener;
    private BatteryListener batteryListener;
    private DfuProgressListener dfuListener;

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

    /** The device declares a built-in printer: the terminal's POS service, which runs it, is there (isPrintFeature). */
    public static boolean hasPrinterFeature() {
        return isPrintFeature();
    }

    /** The device declares a built-in printer the way older devices do: its POS service answers the printer's status. */
    public static boolean hasPrinterFeatureLegacy() {
        return printerStatus() >= 0;
    }

    /** A printer is available to print now: the POS service's printer is ready (ReceiptPrinter.PRINTER_READY). */
    public static boolean isPrinterAvailable() {
        return printerStatus() == ReceiptPrinter.PRINTER_READY;
    }

    /** The POS service's printer status; -1 without a service, or when it does not answer. */
    private static int printerStatus() {
        IPosService service = AppContainer.getInstance().getPosService();
        try {
            return service != null ? service.getPrinterStatus() : -1;
        } catch (android.os.RemoteException | RuntimeException e) {
            return -1;
        }
    }

    /** The platform offers a printer service: the device declares Android's printing feature. */
    public static boolean hasPlatformPrinter() {
        return AppContainer.getInstance().getContext().getPackageManager()
            .hasSystemFeature(android.content.pm.PackageManager.FEATURE_PRINTING);
    }

    /** The platform offers a printer service the way older devices do: the print system service is there. */
    public static boolean hasPlatformPrinterLegacy() {
        return AppContainer.getInstance().getContext().getSystemService(android.content.Context.PRINT_SERVICE) != null;
    }

    /** Printing is a feature of this device: the terminal's POS service, which runs its printer, is there. */
    public static boolean isPrintFeature() {
        return AppContainer.getInstance().getPosService() != null;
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

    /** The event posted when device initialisation starts: a diagnostics event (no event id of its own, 0) of its own flow. */
    public static Object createInitEvent() {
        return new DiagnosticsEvent(0, "Device initialisation started", null, DiagnosticsReporter.generateCorrelationId());
    }

    /** The firmware release the back end offers for the connected reader; null before it is asked or after the session. */
    public synchronized TerminalConfig.Firmware.Release getFirmwareRelease() {
        return firmwareRelease;
    }

    public synchronized void setFirmwareRelease(TerminalConfig.Firmware.Release firmwareRelease) {
        this.firmwareRelease = firmwareRelease;
    }

    /** Sets the listener told the progress and the end of the reader's firmware update. */
    public synchronized void setFirmwareUpdateListener(FirmwareUpdateListener listener) {
        this.firmwareUpdateListener = listener;
    }

    /** Sets the listener told whether the reader's batteries allow an update. */
    public synchronized void setBatteryListener(BatteryListener listener) {
        this.batteryListener = listener;
    }

    /**
     * Sends the battery query (CardUtils.newCommand) and tells the listener whether the reader's
     * level allows an update: over 25 percent, as BluetoothFirmwareUpdater.hasSufficientBattery
     * asks; a reader that does not answer a level does not.
     */
    public void requestBatteryInfo(ba2 command) {
        boolean ok;
        try {
            ok = Integer.parseInt(command.run().h()) > 25;
        } catch (java.io.IOException | NumberFormatException e) {
            ok = false;
        }
        BatteryListener listener;
        synchronized (this) {
            listener = batteryListener;
        }
        if (listener != null) {
            listener.onBattery(ok);
        }
    }

    /** Downloads the file at that address of the back end (the firmware's package) into file. */
    public void downloadFile(String url, File file, PaymentApiClient.DownloadListener listener) {
        new PaymentApiClient().downloadFile(url, file, listener);
    }

    /**
     * Sends the firmware package to the connected Bluetooth reader through Nordic's DFU (DfuService);
     * its progress and its end go to the firmware update listener.
     */
    public void updateFirmware(File file) {
        Context context = AppContainer.getInstance().getContext();
        Reader reader = AppContainer.getInstance().getReaderManager().getConnectedDevice();
        if (!(reader instanceof ReaderDevice)) {
            FirmwareUpdateListener listener = currentFirmwareListener();
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        String address = ((ReaderDevice) reader).getBluetoothDevice().getAddress();
        closeDfuListener(context);
        DfuProgressListener progress = new DfuProgressListenerAdapter() {
            @Override
            public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                FirmwareUpdateListener listener = currentFirmwareListener();
                if (listener != null) {
                    listener.onProgress(percent);
                }
            }

            @Override
            public void onDfuCompleted(String deviceAddress) {
                closeDfuListener(context);
                FirmwareUpdateListener listener = currentFirmwareListener();
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onDfuAborted(String deviceAddress) {
                onError(deviceAddress, 0, 0, "aborted");
            }

            @Override
            public void onError(String deviceAddress, int error, int errorType, String message) {
                Logger2.error("Firmware update failed: %s", message);
                closeDfuListener(context);
                FirmwareUpdateListener listener = currentFirmwareListener();
                if (listener != null) {
                    listener.onFailure();
                }
            }
        };
        synchronized (this) {
            dfuListener = progress;
        }
        DfuServiceListenerHelper.registerProgressListener(context, progress, address);
        new DfuServiceInitiator(address)
            .setDeviceName(((ReaderDevice) reader).getBluetoothDevice().getName())
            .setKeepBond(true)
            .setZip(file.getPath())
            .start(context, DfuService.class);
    }

    /** Ends the update's session: stops listening to the transfer and forgets the offered release. */
    public void closeSession() {
        closeDfuListener(AppContainer.getInstance().getContext());
        setFirmwareRelease(null);
    }

    private synchronized FirmwareUpdateListener currentFirmwareListener() {
        return firmwareUpdateListener;
    }

    private void closeDfuListener(Context context) {
        DfuProgressListener listener;
        synchronized (this) {
            listener = dfuListener;
            dfuListener = null;
        }
        if (listener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(context, listener);
        }
    }

    /** Told the progress (percent) and the end of the reader's firmware update. */
    public interface FirmwareUpdateListener {
        void onProgress(int statusCode);

        void onSuccess();

        void onFailure();
    }

    /** Told whether the batteries allow an update. */
    public interface BatteryListener {
        void onBattery(boolean isBatteryOK);
    }
}
