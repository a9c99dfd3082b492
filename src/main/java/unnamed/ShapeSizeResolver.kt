package unnamed

import androidx.compose.ui.unit.Density as DensityScope

/**
 * Computes a value in pixels for a shape of a given size.
 */
interface ShapeSizeResolver {
    /**
     * Resolves [shapeSize] to a value in pixels.
     *
     * @param density used to convert to pixels
     */
    fun resolveShapeSize(shapeSize: Long, density: DensityScope): Float
}
