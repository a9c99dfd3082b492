/*
 * Converts HTTP responses into ApiResultWrapper values, optionally by awaiting a FutureSource's
 * future in a cancellable coroutine; every path ends in parseResult, which runs ResponseChecks
 * before choosing a success, network-error or error wrapper.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.HttpResponse as Response

internal fun <T> parseResponse(value: Response<T>): ApiResultWrapper<T> =
    parseResult(value)

suspend fun <T> FutureSource<T>.awaitResult(): ApiResultWrapper<T> =
    suspendCancellableCoroutine { continuation ->

      Logger2.instance.d("await Thread: ${Thread.currentThread().name}")

      // Blocks the calling thread until the response is available.
      val response = future().get()
      val result = parseResponse(response)

      // If the coroutine is cancelled before the result is delivered, the future is cancelled with
      // interruption.
      continuation.resume(result) { _, _, _ -> future().cancel(true) }
    }

internal fun <T> parseResult(response: Response<T>): ApiResultWrapper<T> {
  ResponseChecks.check(response)

  // Success is tested before network error, so a response flagged as both becomes a success.
  return if (response.isSuccessful) {
    ApiResultWrapper.success(response.body)
        .withStatus(response.status)
        .withHeaders(response.headers)
        .withMetadata(response.metadata())!!
  } else if (response.isNetworkError) {
    ApiResultWrapper.networkError()
        .withStatus(response.status)
        .withMetadata(response.metadata()) as ApiResultWrapper.NetworkError<T>
  } else {
    ApiResultWrapper.error(response.error)
        .withStatus(response.status)
        .withHeaders(response.headers)
        .withMetadata(response.metadata()) as ApiResultWrapper.Error<T>
  }
}
