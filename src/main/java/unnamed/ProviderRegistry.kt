/*
 * Gathers kotlinx.coroutines dispatchers in one object, typed through the Provider and Dispatcher
 * aliases. The default and IO schedulers are fixed at initialization, while the unconfined and
 * main dispatchers are read again on each access. The suppression lets it reach the library's
 * internal scheduler and loader classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineDispatcher as Provider
import kotlinx.coroutines.MainCoroutineDispatcher as Dispatcher
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.scheduling.DefaultIoScheduler
import kotlinx.coroutines.scheduling.DefaultScheduler

object ProviderRegistry {
    @JvmStatic
    val primaryProvider: Provider = DefaultScheduler

    @JvmStatic
    val fallbackProvider: Provider
        get() = kotlinx.coroutines.Unconfined

    @JvmStatic
    val dispatcher: Dispatcher
        get() = MainDispatcherLoader.dispatcher

    @JvmStatic
    val secondaryProvider: Provider = DefaultIoScheduler
}
