package unnamed

/**
 * A call's outcome as the app's coroutines hand it on: its body, the error the back end answered,
 * or no answer (a network error), with the answer's status, headers and metadata.
 */
sealed class ApiResultWrapper<out T> {
    var status: Int = 0
        private set
    var headers: Map<String, String> = emptyMap()
        private set
    var metadata: Map<String, String> = emptyMap()
        private set

    class Success<out T>(val body: T?) : ApiResultWrapper<T>()

    class NetworkError<out T> : ApiResultWrapper<T>()

    class Error<out T>(val error: Throwable?) : ApiResultWrapper<T>()

    fun withStatus(status: Int): ApiResultWrapper<T> = apply { this.status = status }

    fun withHeaders(headers: Map<String, String>): ApiResultWrapper<T> = apply { this.headers = headers }

    fun withMetadata(metadata: Map<String, String>): ApiResultWrapper<T> = apply { this.metadata = metadata }

    companion object {
        fun <T> success(body: T?): ApiResultWrapper<T> = Success(body)

        /** No answer; it stands for an outcome of any type. */
        fun networkError(): ApiResultWrapper<Nothing> = NetworkError()

        /** The back end's error; it stands for an outcome of any type. */
        fun error(error: Throwable?): ApiResultWrapper<Nothing> = Error(error)
    }
}
