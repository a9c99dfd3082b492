package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device-init service call that runs before the device's assignment: the terminal vendor's POS
 * service, bound now where the start did not bind it, or a ServiceError where it can't be bound.
 */
class ServiceCall {
    suspend fun execute(): Any {
        AppContainer.getInstance().posService?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            AppContainer.getInstance().bindPosService { service -> continuation.resume(service ?: ServiceError()) }
        }
    }
}
