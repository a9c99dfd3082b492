// Stand-in for androidx.hilt:hilt-work (not served): the factory of one worker type.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Stand-in of androidx.hilt:hilt-work's factory of one worker type (the AAR is not served). */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters parameters);
}
