/*
 * Builds a Compose Density; the font scale defaults to 1 when omitted.
 */
package unnamed

import androidx.compose.ui.unit.Density as DensityScale
import androidx.compose.ui.unit.Density as Scale

internal fun createScale(
  density: Float,
  fontScale: Float = 1F
): Scale {
  return DensityScale(density, fontScale)
}
