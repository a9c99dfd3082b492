/*
 * Singleton one-argument function that tells a wrapped observer node its observed reads changed,
 * skipping nodes whose scope is no longer valid.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ObserverNotifier : Lambda<Unit>(1), (ObserverNodeWrapper) -> Unit {
    fun notifyObserver(input: ObserverNodeWrapper) {
        if (input.isValidOwnerScope) {
            input.observerNode.onObservedReadsChanged()
        }
    }

    override fun invoke(input: ObserverNodeWrapper) {
        notifyObserver(input)
    }
}
