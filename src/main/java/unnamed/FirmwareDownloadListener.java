/*
 * Receives the result of a firmware download and passes it back through the updater's
 * notifyResult: Success with the file when the download worked, or Failure with a localised
 * message. Progress reports are ignored.
 */
package unnamed;

import com.daltatec.spoc.payapp.R;

import java.io.File;

public class FirmwareDownloadListener implements PaymentApiClient.DownloadListener {
    public final BluetoothFirmwareUpdater updater;
    public final ResultCallback callback;

    public FirmwareDownloadListener(BluetoothFirmwareUpdater updater,
                                    ResultCallback callback) {
        this.updater = updater;
        this.callback = callback;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onComplete(boolean success, File firmwareFile, DownloadResult info) {
        // A failed download deletes whatever file exists at that path, so a partial file is not
        // left for a later install.
        if (success) {
            updater.notifyResult(new UpdateEvent.Success<>(new UpdateStatus.Download(firmwareFile)),
                    callback);
        }else{
            updater.notifyResult(new UpdateEvent.Failure<>(new UpdateStatus.Download(updater.context.getString(R.string.fimware_download_failed))),
                    callback);
            updater.deleteFile(firmwareFile);
        }
    }
}
