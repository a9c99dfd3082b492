package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A repository's request that a screen observes: started, it tells loading, then its success (the
 * content) or its error, and ends with complete (the success, or null after an error). It runs while
 * its owner lives; cancel stops it. retry() runs the retry the screen gave (a new observation).
 */
class Observation<T>(private val call: suspend () -> OperationResult<T>) {
    private var onLoading: Callback<Resource.LoadingResource<T>>? = null
    private var onSuccess: Callback<Resource.ContentResource<T>>? = null
    private var onError: Callback<Resource.ErrorResource<T>>? = null
    private var onRetry: (() -> Unit)? = null
    private var onComplete: ((Resource.SuccessResource<T>?) -> Unit)? = null
    private var owner: LifecycleOwner? = null
    private var job: Job? = null

    fun loading(callback: Callback<Resource.LoadingResource<T>>) = apply { onLoading = callback }

    fun success(callback: Callback<Resource.ContentResource<T>>) = apply { onSuccess = callback }

    fun error(callback: Callback<Resource.ErrorResource<T>>) = apply { onError = callback }

    fun retry(block: () -> Unit) = apply { onRetry = block }

    fun complete(block: (Resource.SuccessResource<T>?) -> Unit) = apply { onComplete = block }

    fun observe(owner: LifecycleOwner) = apply { this.owner = owner }

    /** Runs the request on the main thread's scope, until it ends, cancel or the owner's end. */
    fun start(): Observation<T> = apply {
        val running = CoroutineScope(Dispatchers.Main).launch {
            onLoading?.invoke(Resource.LoadingResource(null))
            val result = call()
            if (result is OperationResult.Success) {
                onSuccess?.invoke(Resource.ContentResource(result.value))
                onComplete?.invoke(Resource.SuccessResource(result.value))
            } else {
                onError?.invoke(Resource.ErrorResource(result.asFailure().value))
                onComplete?.invoke(null)
            }
        }
        job = running
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                running.cancel()
            }
        })
    }

    fun cancel() {
        job?.cancel()
    }

    /** The retry the screen gave, run (a request that failed, asked again). */
    fun retry() {
        onRetry?.invoke()
    }
}
