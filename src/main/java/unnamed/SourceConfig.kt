package unnamed

/** A ConfigurableSource's configuration: the reseller's parameters it was configured with. */
data class SourceConfig(val params: ResellerParams?)
