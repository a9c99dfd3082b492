package unnamed

import kotlin.jvm.internal.Lambda

object ObserverNotifier : Lambda<Unit>(1), (ObserverNodeWrapper) -> Unit {
    fun notifyObserver(input: ObserverNodeWrapper) {
        // C0 is called only when h1 reports true; otherwise nothing happens.
        if (input.h1()) {
            input.observerNode.C0()
        }
    }

    override fun invoke(input: ObserverNodeWrapper) {
        notifyObserver(input)
    }
}
