/*
 * Suspending contract to receive, flush and process byte messages, with replies sent through a
 * callback.
 */
package unnamed

interface ByteMessageChannel {

    suspend fun receiveBytes(): ByteArray

    suspend fun flush()

    suspend fun processBytes(bytes: ByteArray, sendResponse: suspend (ByteArray) -> Unit)
}
