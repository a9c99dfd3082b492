package unnamed

/** The channel a broker's request came through. */
data class RequestProvider(val type: ProviderType)
