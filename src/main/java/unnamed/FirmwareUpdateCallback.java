/*
 * Relays firmware flashing results from the session settings to the callback through the updater.
 * Progress codes become Progress events. Success attaches the connected reader's Bluetooth device
 * when there is one, and failure closes the session. Both success and failure delete the firmware
 * file.
 */
package unnamed;

import com.daltatec.spoc.payapp.R;

import java.io.File;

public class FirmwareUpdateCallback implements FeatureUtils.FirmwareUpdateListener {
    public final BluetoothFirmwareUpdater updater;
    public final ResultCallback callback;
    public final File file;

    public FirmwareUpdateCallback(BluetoothFirmwareUpdater updater, ResultCallback callback,
                                  File file) {
        this.updater = updater;
        this.callback = callback;
        this.file = file;
    }

    @Override public void onProgress(final int statusCode) {
        updater.notifyResult(new UpdateEvent.Progress<>(new UpdateStatus.Firmware(statusCode)),
                callback);
    }

    @Override public void onSuccess() {
        UpdateStatus.Firmware status = new UpdateStatus.Firmware(true, updater.context.getString(R.string.firmware_update_finished));

        Reader readerDevice = AppContainer.getInstance().getReaderManager().getConnectedDevice();

        // When the connected reader is not a ReaderDevice, success is still reported but without a
        // device, and updater.readerDevice is left unchanged.
        if (readerDevice instanceof ReaderDevice) {
            updater.readerDevice = (ReaderDevice)readerDevice;
            status.device = updater.readerDevice.getBluetoothDevice();
        }

        updater.notifyResult(new UpdateEvent.Success<>(status),
                callback);
        updater.deleteFile(file);
    }

    @Override public void onFailure() {
        updater.notifyResult(new UpdateEvent.Failure<>(new UpdateStatus.Firmware(updater.context.getString(R.string.firmware_smth_goes_wrong))),
                callback);
        // The session is closed after the failure event has been sent.
        updater.getSessionSettings().closeSession();
        updater.deleteFile(file);
    }
}
