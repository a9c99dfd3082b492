// Stand-in for androidx.lifecycle.BlockRunner of lifecycle-livedata-ktx (not served at the
// lifecycle version of this build, 2.5.1; see LiveDataScope.kt). Written from the calls of
// unnamed.CoroutineLiveData: it runs a block for a MediatorLiveData while the live data is active
// (maybeRun) and cancels it once the live data has stayed inactive for timeoutInMs (cancel).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockRunner<T>(
    private val liveData: MediatorLiveData<T>,
    private val block: suspend LiveDataScope<T>.() -> Unit,
    private val timeoutInMs: Long,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
) {
    private var runningJob: Job? = null
    private var cancellationJob: Job? = null

    /** Starts the block unless it already runs; a pending cancellation is called off. */
    fun maybeRun() {
        cancellationJob?.cancel()
        cancellationJob = null
        if (runningJob != null) return
        runningJob = scope.launch {
            val liveDataScope = object : LiveDataScope<T> {
                override suspend fun emit(value: T) {
                    withContext(Dispatchers.Main.immediate) { liveData.value = value }
                }

                override val latestValue: T?
                    get() = liveData.value
            }
            block(liveDataScope)
            onDone()
        }
    }

    /** Cancels the running block after timeoutInMs unless the live data has become active again. */
    fun cancel() {
        check(cancellationJob == null) { "Cancel call cannot happen without a maybeRun" }
        cancellationJob = scope.launch(Dispatchers.Main.immediate) {
            delay(timeoutInMs)
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                runningJob = null
            }
        }
    }
}
