package unnamed

class ObserverNodeWrapper(val observerNode: bub) : w4c {
    companion object {
        /**
         * A single stateless notifier is shared by every wrapper.
         */
        val observerAction: (ObserverNodeWrapper) -> Unit = ObserverNotifier
    }

    override fun h1(): Boolean {
        return observerNode.q().p2()
    }
}
