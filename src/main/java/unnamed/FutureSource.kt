package unnamed

import java.util.concurrent.Future

/** A call running on another thread: the future of its answer. */
fun interface FutureSource<T> {
    fun future(): Future<HttpResponse<T>>
}
