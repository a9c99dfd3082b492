/*
 * Exposes a source's config, state and time bounds, configured with reseller parameters.
 */
package unnamed

interface ConfigurableSource {
    // configuration
    val config: SourceConfig

    val state: Int

    fun configure(params: ResellerParams)

    val startTime: Long

    val endTime: Long
}
