/*
 * Runs a suspend block that feeds this MediatorLiveData while it has active observers. Activation
 * starts the BlockRunner and deactivation cancels it. When the runner completes, its callback sets
 * m to null, so later activations start nothing.
 */
package unnamed

import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScope<T>.() -> Unit,
) : MediatorLiveData<T>() {

    private var m: BlockRunner<T>?

    init {
        // A child of the context's Job, so a failing block does not fail that parent.
        val supervisorJob = SupervisorJob(context.get(Job.Key))
        val scope = CoroutineScope(Dispatchers.Main.immediate.plus(context).plus(supervisorJob))
        m = BlockRunner(this, block, timeoutInMs, scope) { m = null }
    }

    override fun onActive() {
        super.onActive()
        m?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        m?.cancel()
    }

    internal suspend fun clearSource() {

    }
}
