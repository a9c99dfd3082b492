package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a view model's use cases in its scope. A use case is given as its suspending execute
 * function: (params, continuation) or (continuation) alone. Also turns a flow into LiveData and
 * picks the attended mode a protocol asks for.
 */
@JvmSuppressWildcards
object UseCaseRunner {

    /**
     * Runs the use case off the main thread, in the owner's scope, and hands its result to
     * onSuccess or its failure to onError (either may be null) on the main thread.
     */
    @JvmStatic
    fun <P, R> execute(owner: ViewModel, params: P, useCase: Function2<P, Continuation<R>, Any?>,
                       onSuccess: ResultListener<R>?, onError: Callback<Throwable>?) {
        owner.viewModelScope.launch {
            val result = try {
                withContext(Dispatchers.IO) {
                    suspendCoroutineUninterceptedOrReturn<R> { continuation -> useCase.invoke(params, continuation) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.call(e)
                return@launch
            }
            onSuccess?.onResult(result)
        }
    }

    /**
     * Runs a request (a suspending (scope, continuation) function) off the main thread in the
     * scope, and hands its result, or a NetworkError with its failure, to onResult on the main thread.
     */
    @JvmStatic
    fun request(scope: CoroutineScope, request: Function2<CoroutineScope, Continuation<Any?>, Any?>,
                onResult: Callback<Any?>) {
        scope.launch {
            val result = try {
                withContext(Dispatchers.IO) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> request.invoke(this, continuation) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResult.NetworkError<Any?>(e)
            }
            onResult.call(result)
        }
    }

    /** Runs the use case and hands its result to onResult. */
    @JvmStatic
    fun <P, R> executeWithResult(owner: ViewModel, params: P, useCase: Function2<P, Continuation<R>, Any?>,
                                 onResult: Callback<R>): Unit =
        execute(owner, params, useCase, ResultListener { onResult.call(it) }, null)

    /** Runs the use case and ignores its result. */
    @JvmStatic
    fun <P, R> executeAndForget(owner: ViewModel, params: P, useCase: Function2<P, Continuation<R>, Any?>): Unit =
        execute(owner, params, useCase, null, null)

    /** Runs a use case that takes no parameters and ignores its result. */
    @JvmStatic
    fun <R> executeWithoutParams(owner: ViewModel, useCase: Function1<Continuation<R>, Any?>): Unit =
        execute(owner, Unit, { _: Unit, continuation: Continuation<R> -> useCase.invoke(continuation) }, null, null)

    /** The flow's values as LiveData that stops collecting timeoutMs after its last observer left. */
    @JvmStatic
    fun <T> asLiveData(owner: ViewModel, flow: Flow<T>, timeoutMs: Long): LiveData<T> =
        flow.asLiveData(owner.viewModelScope.coroutineContext, timeoutMs)

    /**
     * The attended mode the integration protocol and the fiscal settings ask for: attended (0) where
     * the protocol asks for it; else unattended (InterAppUtils.isUnattendedMode's 1 and 2), with the
     * fiscal receipts (2) while AADE terminal mode or fiscalisation is on or asked for, else plain (1).
     */
    @JvmStatic
    fun resolveAttendedMode(protocol: ProtocolInfo?, aadeTerminalMode: Boolean, fiscalisationMode: Boolean,
                            requestedFiscalisationMode: Boolean): Int = when {
        protocol != null && protocol.isAttendedModeRequested -> 0
        aadeTerminalMode || fiscalisationMode || requestedFiscalisationMode -> 2
        else -> 1
    }
}
