/*
 * Runnable that DownloadCallback posts to the main looper to report the write outcome, with its
 * file and result, to the listener.
 */
package unnamed;

public class DownloadCompleteTask implements Runnable {
    public final DownloadCallback callback;
    public final boolean success;

    public DownloadCompleteTask(DownloadCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        this.callback.listener.onComplete(this.success, this.callback.file, this.callback.result);
    }
}
