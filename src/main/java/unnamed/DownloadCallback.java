/*
 * Handles the answer to one file download. A 2xx answer with a body is written through
 * PaymentApiClient.saveDownload on the thread that delivers onResponse, and the outcome is posted
 * to the main looper as a DownloadCompleteTask. A transport failure, a non-2xx status or a missing
 * body sets the shared result's message instead and calls onComplete with false at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.ResponseBody;

public class DownloadCallback implements retrofit2.Callback<ResponseBody> {

    public final PaymentApiClient client;
    public final DownloadResult result;
    public final PaymentApiClient.DownloadListener listener;
    public final File file;
    /**
     * Passed on as savePublicDownload: false lets writeBodyToFile use MediaStore on Android 10 and
     * later, and true keeps the plain-file path.
     */
    public final boolean useMediaStore;

    public DownloadCallback(PaymentApiClient client, DownloadResult result, PaymentApiClient.DownloadListener listener, File file, boolean useMediaStore) {
        this.client = client;
        this.result = result;
        this.listener = listener;
        this.file = file;
        this.useMediaStore = useMediaStore;
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
        this.result.setMessage("Service failed: " + throwable.getMessage());
        this.listener.onComplete(false, this.file, this.result);
        Logger2.info("%serror", "FILEDOWNLOAD");
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                Logger2.debug("FILEDOWNLOAD"+"server contacted and has file");
                boolean writtenToDisk = PaymentApiClient.saveDownload(this.client, this.useMediaStore, body, this.file, this.listener);
                Logger2.info("FILEDOWNLOAD"+"file download was a success? " + writtenToDisk);
                // Only the final report moves to the main looper; the write itself, with any
                // progress calls, has already run on this callback's thread.
                new Handler(Looper.getMainLooper()).post(new DownloadCompleteTask(this, writtenToDisk));
            } else {
                // Retrofit gives a null body for 204 and 205 answers, and this branch reports that
                // case as a failure.
                this.result.setMessage("No Report for batch (204)");
                this.listener.onComplete(false, this.file, this.result);
                Logger2.debug("No Report for batch (204)");
            }
        } else {
            this.result.setMessage("server contact failed");
            this.listener.onComplete(false, this.file, this.result);
            Logger2.debug("%sserver contact failed", "FILEDOWNLOAD");
        }
    }

}
