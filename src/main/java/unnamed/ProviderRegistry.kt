package unnamed

object ProviderRegistry {
    /**
     * Captured once when the object initializes; the getter-backed properties below are re-read on
     * every access.
     */
    @JvmStatic
    val primaryProvider: Provider = DefaultProvider.instance

    @JvmStatic
    val fallbackProvider: Provider
        get() = FallbackProvider.instance

    @JvmStatic
    val dispatcher: Dispatcher
        get() = DispatcherHolder.dispatcher

    @JvmStatic
    val secondaryProvider: Provider = ProviderFactory.provider
}
