package unnamed

import kotlinx.coroutines.CoroutineScope

/** Makes the loaders of the view models' results. */
object LoaderFactory {
    fun <T> create(scope: CoroutineScope): ResultLoader<T> = ResultLoader(scope)
}
