/*
 * Keeps the current Context and a thread-safe set of listeners. attachContext stores the context
 * and notifies every listener already registered. addListener calls a new listener at once if a
 * context is held, then keeps it for later attaches. clearContext drops only the context and
 * leaves the listeners registered.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import androidx.activity.contextaware.OnContextAvailableListener as ParamsListener

internal class ContextListenerHolder {
    @Volatile
    var context: Context? = null
    val listeners: MutableSet<ParamsListener> = CopyOnWriteArraySet()

    fun addListener(listener: ParamsListener) {
        context?.let(listener::onContextAvailable)
        listeners.add(listener)
    }

    fun clearContext() {
        context = null
    }

    fun attachContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextAvailable(context) }
    }
}
