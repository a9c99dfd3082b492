package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

/**
 * An abstract {@link DataFetcher} that can load data from local Uris.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean mediaStoreEnabled;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean mediaStoreEnabled) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.mediaStoreEnabled = mediaStoreEnabled;
    }

    /**
     * Opens synchronously on the calling thread. Only FileNotFoundException is routed to
     * onLoadFailed; other exceptions from openData or the callback propagate.
     */
    @Override
    public final void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            // Stored before the callback so that releaseData can close it later.
            data = openData(uri, contentResolver);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            // Logs only when the tag is enabled at DEBUG.
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
        }
    }

    /**
     * Opens an {@link AssetFileDescriptor} for the given {@link android.net.Uri}, through the media store
     * when that is enabled and available, otherwise through the content resolver.
     */
    public AssetFileDescriptor openAssetFileDescriptor(Uri uri) throws FileNotFoundException {
        // All three conditions must hold for the media store path; otherwise the resolver opens
        // the Uri with mode "r".
        if (mediaStoreEnabled && MediaStoreUtil.isMediaStoreUri(uri) && MediaStoreUtil.isMediaStoreOpenFileApisAvailable()) {
            return MediaStoreUtil.openAssetFileDescriptor(uri, contentResolver);
        }
        return contentResolver.openAssetFileDescriptor(uri, "r");
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * loadData finishes opening before it returns, so there is no pending work to stop.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    /**
     * Closes the data opened by {@link #openData}.
     */
    public abstract void closeData(T data) throws IOException;

    /**
     * Opens the data for the given Uri.
     */
    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    @Override
    public void cleanup() {
        // Null when opening never succeeded. A close failure is swallowed because releaseData
        // declares no exception.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }
}
