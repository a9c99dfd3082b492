package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's default dispatcher provider. */
object DispatcherHolder : rx4() {
    val io: CoroutineDispatcher = Dispatchers.IO
}
