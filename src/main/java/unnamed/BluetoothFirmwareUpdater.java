/*
 * Drives two reader update flows on background threads, reporting each stage to a ResultCallback
 * through notifyResult. The firmware flow checks battery, downloads the release file into app
 * storage and flashes it through the session settings. FirmwareDownloadListener and
 * FirmwareUpdateCallback carry its asynchronous results back through this object. The Bluetooth
 * flow puts the connected reader into DFU mode, scans for its DFU address and runs the DFU service
 * with a bundled firmware package. Its worker thread then blocks on the progress listener's
 * monitor until the completion callback removes the bond and wakes it, and the whole flow is
 * retried when it fails.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.SystemClock;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.engine.util.DfuService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class BluetoothFirmwareUpdater extends BasePaymentPresenter {
    public final Context context;
    /**
     * Rebuilt on each Bluetooth attempt by createProgressListener; it is also the monitor that
     * waitForUnpair waits on, so it must be set before that call.
     */
    public DfuProgressListener progressListener;
    /**
     * Controller returned when startDfuService launches the DFU service.
     */
    public DfuServiceController dfuController;
    /**
     * Set in startDfuOnDevice once DFU has started, and by FirmwareUpdateCallback on firmware
     * success; the DFU completion callback reads it, so it must be assigned before DFU completes.
     */
    public ReaderDevice readerDevice;
    /**
     * Failed Bluetooth attempts so far; shared across retries and reset to 0 only after the fourth
     * failure is reported.
     */
    public int retryCount = 0;

    public BluetoothFirmwareUpdater(Context context) {
        this.context = context;
    }

    @Override public void refreshUi() {
        //do nothing
    }

    /**
     * The phone passes at 25 percent or more, but the reader must be strictly above 25. A phone
     * and reader both at 25 therefore stop at the reader check. If reading the reader's level
     * throws, the check passes.
     */
    public boolean hasSufficientBattery() {
        int phoneBatteryLevel = BatteryUtils.getLevel(AppContainer.getInstance().getContext());
        if (phoneBatteryLevel < 25) {
            Logger2.info("PHONE BATTERY LOW. STOP UPDATE");
            return false;
        }
        Logger2.info("PHONE BATTERY OK");
        try {
            int readerBattery = AppContainer.getInstance()
                                                 .getReaderManager()
                                                 .getReader()
                                                 .getBatteryStatus()
                                                 .getLevel();
            if (readerBattery > 25) {
                Logger2.info("READER BATTERY IS OK. PROCEED WITH UPDATE");

                return true;
            } else {
                Logger2.info("READER BATTERY LOW. STOP UPDATE");

                return false;
            }
        } catch (Exception ignored) {
            Logger2.info("FAILED TO GET BATTERY LEVEL FROM READER PROCEED WITH UPDATE");
            return true;
        }

    }

    /**
     * Runs checkBattery on a new thread; the answer arrives later through the battery listener,
     * not as a return value.
     */
    public void startBatteryCheck(final ResultCallback<UpdateStatus.Battery> callback) {
        Thread batteryCheckThread = new Thread(() -> this.checkBattery(callback));

        batteryCheckThread.start();
    }

    /**
     * The result of delete is ignored, so a file that cannot be removed stays without any report.
     */
    public void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public void startDownload(final ResultCallback<UpdateStatus.Download> callback) {
        Thread batteryCheckThread = new Thread(() -> this.downloadFirmware(callback));

        batteryCheckThread.start();
    }

    public TerminalConfig.Firmware.Release getFirmwareInfo() {
        return getSessionSettings().getFirmwareRelease();
    }




    public final void postBatteryCheck(ResultCallback com, boolean isBatteryOK) {
        notifyResult(new UpdateEvent.Success<>(new UpdateStatus.Battery(isBatteryOK)), com);
    }

    /**
     * The listener is registered before the request is sent, so a reply cannot arrive with no
     * listener set. Each reply becomes a Success event carrying the battery flag.
     */
    public final void checkBattery(final ResultCallback com) {
        getSessionSettings().setBatteryListener(isBatteryOK -> postBatteryCheck(com, isBatteryOK));
        getSessionSettings().requestBatteryInfo(CardUtils.newCommand());
    }

    public final void downloadFirmware(final ResultCallback<UpdateStatus.Download> callback){
        // Loading is sent before the path is built or the download starts.
        notifyResult(new UpdateEvent.Loading<>(), callback);

        // Built from the app's files directory and the release name, with the extension appended
        // directly and no separator added between them.
        File firmwareFile = new File(AppContainer.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator + getFirmwareInfo().getName() + getFirmwareInfo().getExtension());

        // Success or failure comes back through FirmwareDownloadListener, which deletes the file
        // when the download fails.
        getSessionSettings().downloadFile(getFirmwareInfo().getUrl(), firmwareFile, new FirmwareDownloadListener(this, callback));
    }

    /**
     * @param path    - downloaded firmware file
     * @param callback
     */
    public void installFirmwareAsync(final File path, final ResultCallback<UpdateStatus.Firmware> callback){
        Thread installFirmwareThread = new Thread(() -> installFirmware(path, callback));

        installFirmwareThread.start();
    }

    /**
     * A null path closes the session and reports a corrupted-file failure. In both branches
     * FirmwareUpdateCallback is then registered as the firmware update listener; it relays
     * progress and results and deletes the file when the update ends.
     */
    public final void installFirmware(File path, final ResultCallback<UpdateStatus.Firmware> callback) {
        if (path != null) {
            flashFile(path);
        }else {
            getSessionSettings().closeSession();

            notifyResult(new UpdateEvent.Failure<>(new UpdateStatus.Firmware(context.getString(R.string.firmware_file_is_corrupted))), callback);
        }

        getSessionSettings().setFirmwareUpdateListener(new FirmwareUpdateCallback(this, callback, path));
    }


    public void logUpdateStage(final int code) {
        Runnable runnable = () -> {
            // Codes 4, 2 and 3 each track one analytics event, and any other code tracks nothing.
            // Tracking runs on the inherited executor, not on the caller's thread.
            if (code == 4) {
                Analytics.track(EventType.datecs_bt_update);
            } else if (code == 2) {
                Analytics.track(EventType.datecs_fw_update);
            } else if (code == 3) {
                Analytics.track(EventType.datecs_app_update);
            }
        };

        executor.execute(runnable);
    }



    /*
    Bluetooth update section
     */
    public void startBluetoothUpdateAsync(final ResultCallback<UpdateStatus.Bluetooth> callback){
        Thread bluetoothUpdateThread = new Thread(() -> this.startBluetoothUpdate(callback));

        bluetoothUpdateThread.start();
    }

    /**
     * Sends Loading and registers a fresh progress listener with the DFU library. DFU then runs
     * only when the connected reader is a ReaderDevice; otherwise it reports failure with status
     * 6. On the DFU path this thread stays blocked until DFU completes or the attempt fails.
     */
    public final void startBluetoothUpdate(ResultCallback<UpdateStatus.Bluetooth> callback) {
        notifyResult(new UpdateEvent.Loading<>(), callback);

        createProgressListener(callback);
        DfuServiceListenerHelper.registerProgressListener(AppContainer.getInstance().getContext(), this.progressListener);

        Reader readerDevice = AppContainer.getInstance().getReaderManager().getConnectedDevice();

        if (!(readerDevice instanceof ReaderDevice)) {
            notifyResult(new UpdateEvent.Failure<>(new UpdateStatus.Bluetooth(6)), callback);
        } else {
            startDfuOnDevice((ReaderDevice)readerDevice, callback);}
    }

    public final void createProgressListener(final ResultCallback<UpdateStatus.Bluetooth> callback){
        // Turns each DFU library callback into an UpdateEvent: stage messages and progress become
        // Success events, and errors become Failure with status 6.
        this.progressListener = new DfuProgressListenerAdapter() {

            @Override public void onDeviceConnecting(final String deviceAddress) {
                Logger2.debug("onDeviceConnecting %s", deviceAddress);
                notifyResult(new UpdateEvent.Success<UpdateStatus.Bluetooth>(new UpdateStatus.Bluetooth(AppContainer.getInstance().getContext().getString(R.string.ConnectingPleaseWait))),
                        callback);
            }

            @Override public void onDfuProcessStarting(final String deviceAddress) {
                Logger2.debug("onDfuProcessStarting %s", deviceAddress);
                notifyResult(new UpdateEvent.Success<UpdateStatus.Bluetooth>(new UpdateStatus.Bluetooth(AppContainer.getInstance().getContext().getString(R.string.Starting))),
                        callback);
            }

            @Override public void onDfuProcessStarted(final String deviceAddress) {
                Logger2.debug("onDfuProcessStarted %s", deviceAddress);
                notifyResult(new UpdateEvent.Success<UpdateStatus.Bluetooth>(new UpdateStatus.Bluetooth(AppContainer.getInstance().getContext().getString(R.string.Process_started))),
                        callback);
            }

            @Override public void onProgressChanged(final String deviceAddress,
                                                    final int percent,
                                                    final float speed,
                                                    final float avgSpeed,
                                                    final int currentPart,
                                                    final int partsTotal) {
                Logger2.debug("onProgressChanged %s", percent);
                // At 40 percent the message is the localised update text followed by " 40%".
                notifyResult(new UpdateEvent.Success<>(new UpdateStatus.Bluetooth(context.getString(R.string.firwmare_bt_update) + " " + percent + "%")),
                        callback);
            }

            @Override public void onError(final String deviceAddress,
                                          final int error,
                                          final int errorType,
                                          final String message) {
                Logger2.debug("onError %s %s", deviceAddress, message);

                notifyResult(new UpdateEvent.Failure<>(new UpdateStatus.Bluetooth(6)), callback);
            }

            @Override public void onDfuCompleted(final String deviceAddress) {
                // Completion carries state 8 and the reader's Bluetooth device, taken from the
                // field assigned in startDfuOnDevice.
                UpdateStatus.Bluetooth status = new UpdateStatus.Bluetooth(AppContainer.getInstance().getContext().getString(R.string.Perform_master_reset));
                status.state = 8;
                status.device = readerDevice.getBluetoothDevice();

                notifyResult(new UpdateEvent.Success<>(status),
                        callback);

                // Code 4 tracks its analytics event asynchronously through logUpdateStage.
                logUpdateStage(4);


                // The bond is removed before the waiter is woken. removeBond only logs its own
                // errors, so the wake-up below still runs.
                removeBond(BluetoothFirmwareUpdater.this.readerDevice.getBluetoothDevice());
                Logger2.debug("onDfuCompleted() - deviceAddress= %s", deviceAddress);
                // The update thread waits in waitForUnpair until the bond is removed.
                synchronized (this) {
                    notifyAll();
                }
            }
        };
    }

    /**
     * Returns the address one above the reader's own, or null when an LE scan sees no device whose
     * address equals the expected string within 10 seconds.
     */
    public final String findDeviceAddress(ReaderDevice readerDevice) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // scans for the address one above the reader's own
        long macAddress = Long.parseLong(readerDevice.getBluetoothDevice().getAddress()
                                                 .replace(":", ""), 16) + 1;

        // Splits the 48-bit value into six bytes, most significant first. Because 1 was added
        // first, a reader whose last byte is FF gives a last byte of 00, with the carry added to
        // the byte before it.
        final String expectedAddress =
                String.format(Locale.US, "", (macAddress >> 40) & 0xff,
                              (macAddress >> 32) & 0xff,
                              (macAddress >> 24) & 0xff,
                              (macAddress >> 16) & 0xff,
                              (macAddress >> 8) & 0xff,
                              (macAddress >> 0) & 0xff);

        // A one-element array lets the scan callback lambda set the flag, and the same array
        // serves as the wait monitor.
        final boolean[] found = {false};
        final BluetoothAdapter.LeScanCallback scanCallback =
                (device, rssi, scanRecord) -> {
                    if (device.getAddress().equals(expectedAddress)) {
                        found[0] = true;
                        synchronized (found) {
                            found.notifyAll();
                        }
                    }
                };

        // The scan runs while this thread waits at most 10000 ms; a match wakes it early. An
        // interrupt restores the interrupt flag and falls through to stop the scan.
        adapter.startLeScan(scanCallback);
        synchronized (found) {
            try {
                found.wait(10000);
            } catch (InterruptedException e) {
                Logger2.error(e);
                Thread.currentThread().interrupt();
            }
        }
        adapter.stopLeScan(scanCallback);
        if (!found[0]) return null;

        return expectedAddress;
    }

    /**
     * Keeps the bond, disables the DFU notification and enables the library's buttonless service
     * option, then starts DfuService with the given raw resource as the zip package. The
     * notification channel is created before the service starts.
     */
    public final void startDfuService(String name, String address, int firmware) {
        Context context = AppContainer.getInstance().getContext();

        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                                                    .setDeviceName(name)
                                                    .setKeepBond(true)
                                                    .setDisableNotification(true);

        DfuServiceInitiator.createDfuNotificationChannel(context);

        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        starter.setZip(firmware);
        dfuController =
                starter.start(context,
                                               DfuService.class);
    }

     /**
      * Uses the same fallback as hasSufficientBattery: if reading the reader throws, the check
      * passes.
      */
     public boolean isReaderCharging() {
        try {
            boolean isCharging = AppContainer.getInstance()
                                                 .getReaderManager()
                                                 .getReader()
                                                 .getBatteryStatus()
                                                 .isCharging();
            if (isCharging) {
                Logger2.info("READER BATTERY CHARGING. PROCEED WITH UPDATE");

                return true;
            } else {
                Logger2.info("READER BATTERY NOT CHARGING. STOP UPDATE");

                return false;
            }
        } catch (Exception ignore) {
            Logger2.info("FAILED TO GET BATTERY CHARGING FROM READER. PROCEED WITH UPDATE");

            return true;
        }

    }

    /**
     * Waits 10 seconds, reconnects when the connection state is 0, switches the reader to DFU
     * mode, then looks up the DFU address and starts DFU with the bundled package. The thread then
     * blocks until the completion callback wakes it.
     */
    public final void startDfuOnDevice(ReaderDevice readerDevice, ResultCallback<UpdateStatus.Bluetooth> callback) {

        try {
            SystemClock.sleep(10000);
            if (readerDevice.getConnectionState()
                    == 0) {
                readerDevice.connect();
                Logger2.debug("Bluetooth update Connect again");
            }
            readerDevice.enterDfuMode();
            String deviceAddress = findDeviceAddress(readerDevice);
            if (deviceAddress == null) {
                // A missing address is turned into an exception so it takes the same retry path as
                // any other failure.
                throw new IOException("Bluetooth update Device not found");
            }
            startDfuService(readerDevice.getBluetoothDevice()
                                    .getName(), deviceAddress,
                            R.raw.app_master_v8_34s_14_10_2021);
            // Stored only after DFU has started; the completion callback reads this field.
            this.readerDevice = readerDevice;
            waitForUnpair();
            Logger2.verbose("Bluetooth update unpair complete");
        } catch (Exception ignore) {
            // Failures 1 to 3 rerun the whole flow on a new thread; the fourth reports failure
            // with status 6 and resets the counter. For example, four failures in a row give
            // counts 1, 2 and 3 (each retried), then 4, which is reported, so at most four
            // attempts run.
            retryCount++;

            if (retryCount < 4) {
                //try again
                startBluetoothUpdateAsync(callback);
            } else {
                notifyResult(new UpdateEvent.Failure<>(new UpdateStatus.Bluetooth(6)),
                        callback);
                retryCount = 0;
            }
        }

    }

    /**
     * BluetoothDevice exposes no public removeBond, so the method is looked up and invoked by
     * reflection; any failure is only logged.
     */
    public final void removeBond(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                                     .getMethod("removeBond", (Class[])null);
            m.invoke(device, (Object[])null);
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public void flashFile(File file) {
        getSessionSettings().updateFirmware(file);
    }

    /**
     * Waits with no timeout on the progress listener's monitor until onDfuCompleted calls
     * notifyAll, then pauses another 2 seconds. An interrupt restores the flag and still goes on
     * to the pause.
     */
    public final void waitForUnpair() {
        synchronized (progressListener) {
            try {
                progressListener.wait();
            } catch (InterruptedException e) {
                Logger2.error(e);
                Thread.currentThread().interrupt();
            }
        }
        SystemClock.sleep(2000);
    }


}
