/*
 * Subclasses SessionRepository without overrides, adding a dispatcher, a gmf helper and Gson.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher

class SessionRepositoryImpl(
    val ioDispatcher: CoroutineDispatcher,
    val sessionDataHelper: gmf,
    val gson: Gson,
) : SessionRepository()
