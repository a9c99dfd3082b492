package unnamed

/**
 * A call's answer as the app's futures hand it on: its HTTP status, headers and body, or the error
 * the back end answered, or no answer at all (a network error); metadata is what the call noted of
 * itself (its URL, its timing).
 */
class HttpResponse<T>(
    val status: Int,
    val headers: Map<String, String>,
    val body: T?,
    val error: Throwable?,
    val isNetworkError: Boolean,
    private val metadata: Map<String, String>,
) {
    /** A 2xx answer. */
    val isSuccessful: Boolean get() = !isNetworkError && status in 200..299

    fun metadata(): Map<String, String> = metadata
}
