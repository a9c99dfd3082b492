/*
 * Converts an R model into T, given the current DatadogContext.
 */
package unnamed

import com.datadog.android.api.context.DatadogContext

internal interface ModelMapper<R, T> {
    fun map(datadogContext: DatadogContext, model: R): T
}
