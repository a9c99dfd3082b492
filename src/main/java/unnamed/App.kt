package unnamed

/**
 * Each read calls ProviderUtils.getInstance(). No value is stored here.
 */
val App.Companion.app: ProviderUtils get() = ProviderUtils.getInstance()
