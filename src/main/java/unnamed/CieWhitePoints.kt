package unnamed

import androidx.compose.ui.graphics.colorspace.WhitePoint

/**
 * Standard CIE illuminant white point coordinates.
 *
 * This object provides access to commonly used CIE white point coordinates used for color space
 * conversions and chromatic adaptation. All coordinates are in the CIE 1931 2° Standard Observer.
 */
internal object CieWhitePoints {
    /**
     * The standard illuminant coordinate for incandescent/tungsten light sources.
     */
    val illuminantA: WhitePoint = WhitePoint(x = 0.44757f, y = 0.40745f)

    /**
     * The standard illuminant coordinate for direct sunlight at noon.
     */
    val illuminantB: WhitePoint = WhitePoint(x = 0.34842f, y = 0.35161f)

    /**
     * The standard illuminant coordinate for average/North sky daylight.
     */
    val illuminantC: WhitePoint = WhitePoint(x = 0.31006f, y = 0.31616f)

    /**
     * The standard illuminant coordinate for horizon daylight.
     */
    val illuminantD50: WhitePoint = WhitePoint(x = 0.34567f, y = 0.35850f)

    /**
     * The standard illuminant coordinate for mid-morning/mid-afternoon daylight.
     */
    val illuminantD55: WhitePoint = WhitePoint(x = 0.33242f, y = 0.34743f)

    /**
     * The standard illuminant coordinate for ACES color space.
     */
    val illuminantD60: WhitePoint = WhitePoint(x = 0.32168f, y = 0.33767f)

    /**
     * The standard illuminant coordinate for noon daylight.
     */
    val illuminantD65: WhitePoint = WhitePoint(x = 0.31271f, y = 0.32902f)

    /**
     * The standard illuminant coordinate for north sky daylight.
     */
    val illuminantD75: WhitePoint = WhitePoint(x = 0.29902f, y = 0.31485f)

    /**
     * The equal-energy white point, commonly used in theoretical color calculations.
     */
    val equalEnergy: WhitePoint = WhitePoint(x = 0.33333f, y = 0.33333f)

    /**
     * The standard D50 illuminant white point in CIE XYZ color space.
     */
    val d50Xyz: FloatArray = floatArrayOf(0.9642120f, 1.0f, 0.8251880f)

    /**
     * The D50 white point in CIE XYZ color space, as a new array on each access.
     */
    val d50XyzCopy: FloatArray
        get() = floatArrayOf(0.964212f, 1.0f, 0.825188f)
}
