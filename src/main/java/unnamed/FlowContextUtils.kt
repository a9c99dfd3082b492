package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Builds flows that keep a given context, and runs blocks under another context's thread state.
 */
public object FlowContextUtils {
    public fun preserveContext(
        flow: d56<Any?>,
        context: in3,
    ): d56<Any?> = ensureChannelFlow<Any?>(flow, context)

    // Runs the block without dispatching, with the thread context of newContext installed meanwhile
    public suspend fun <T, V> undispatchedCall(
        newContext: in3,
        value: V,
        countOrElement: Any? = feh.g(newContext),
        block: suspend (V) -> T,
    ): T = suspendCoroutineUninterceptedOrReturn { completion ->
        val oldValue = feh.i(newContext, countOrElement)
        // The finally block restores the previous thread context even if the block throws or
        // suspends. On suspension, startCoroutineUninterceptedOrReturn returns at once and the
        // restore still runs.
        try {
            block.startCoroutineUninterceptedOrReturn(value, uig(completion, newContext))
        } finally {
            feh.f(newContext, oldValue)
        }
    }

    /**
     * Flows that are already mhf or dnb are returned unchanged. Any other flow is wrapped with
     * emitContext.
     */
    public fun <T> ensureChannelFlow(flow: d56<in T>, emitContext: in3): d56<T> {
        if (flow is mhf) return flow as d56<T>
        if (flow is dnb<*>) return flow as d56<T>
        return hai<T>(flow, emitContext)
    }
}
