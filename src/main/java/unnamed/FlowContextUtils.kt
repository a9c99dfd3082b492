/*
 * Helpers that reach into kotlinx.coroutines internals, which is why visibility checks are
 * suppressed and the internal API is opted into. preserveContext forwards to ensureChannelFlow.
 * ensureChannelFlow leaves no-op and channel-sending collectors as they are and wraps any other
 * collector so its emits run in a given context. undispatchedCall runs a suspend block on the
 * current thread, with the new context's thread-context elements installed only while the block is
 * running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.FlowInternalAccess
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext

public object FlowContextUtils {
    /**
     * Fixes the element type to Any? and does nothing beyond calling ensureChannelFlow.
     */
    public fun preserveContext(
        flow: FlowCollector<Any?>,
        context: CoroutineContext,
    ): FlowCollector<Any?> = ensureChannelFlow<Any?>(flow, context)

    // Runs the block without dispatching, with the thread context of newContext installed meanwhile
    public suspend fun <T, V> undispatchedCall(
        newContext: CoroutineContext,
        value: V,
        countOrElement: Any? = threadContextElements(newContext),
        block: suspend (V) -> T,
    ): T = suspendCoroutineUninterceptedOrReturn { completion ->
        val oldValue = updateThreadContext(newContext, countOrElement)
        // The finally puts back the saved thread-context value when the block returns or throws.
        // It also does this when the block suspends, because the call then returns
        // COROUTINE_SUSPENDED.
        try {
            // The completion is wrapped so the block sees newContext as its coroutine context. The
            // block's result, or the suspension marker, is returned without dispatch.
            block.startCoroutineUninterceptedOrReturn(value, FlowInternalAccess.stackFrameContinuation(completion, newContext))
        } finally {
            restoreThreadContext(newContext, oldValue)
        }
    }

    /**
     * Flows that are already NopCollector or SendingCollector are returned unchanged. Any other flow is wrapped with
     * emitContext.
     */
    public fun <T> ensureChannelFlow(flow: FlowCollector<in T>, emitContext: CoroutineContext): FlowCollector<T> {
        // The casts are unchecked. A NopCollector discards values and a SendingCollector forwards
        // them to a channel, so neither is wrapped in an emit context.
        if (flow is NopCollector) return flow as FlowCollector<T>
        if (flow is SendingCollector<*>) return flow as FlowCollector<T>
        return FlowInternalAccess.undispatchedContextCollector<T>(flow, emitContext)
    }
}
