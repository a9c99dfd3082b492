/*
 * Interface giving an optional FeatureContext plus map-based apply and lookup per feature name.
 */
package unnamed

import com.datadog.android.api.feature.FeatureContext

interface FeatureProvider {
  val context: FeatureContext?
  fun applyFeature(feature: String, context: Map<String, Any>)
  fun lookupFeature(feature: String): Map<String, Any>
}
