package unnamed

/**
 * Fetches the default service provider once, on first access, and serves every request from it.
 */
internal object ProviderHolder {
    private val provider: ServiceProvider = ServiceProviders.getDefault()

    fun getService() = provider.provide()
}
