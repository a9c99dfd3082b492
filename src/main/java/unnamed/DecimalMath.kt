@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.datetime.internal.safeAdd
import kotlinx.datetime.internal.safeMultiply

object DecimalMath {
    /**
     * Powers of ten that fit in an Int.
     */
    @JvmField
    val powersOfTen: IntArray = intArrayOf(
        1,
        10,
        100,
        1_000,
        10_000,
        100_000,
        1_000_000,
        10_000_000,
        100_000_000,
        1_000_000_000
    )

    /**
     * Returns `da * scale + lowDigs`. When the signs of `da` and `lowDigs` differ, one unit of
     * `scale` is first moved from `da` into `lowDigs`.
     */
    @JvmStatic
    fun addCarry(da: Long, scale: Long, lowDigs: Long): Long {
        // Moving one scale unit gives both parts the same sign with the same total: da=2,
        // scale=10, lowDigs=-3 becomes 1*10+7 = 17.
        var kda = da
        var klowDigs = lowDigs
        if (kda > 0 && klowDigs < 0) {
            kda--
            klowDigs += scale
        } else if (kda < 0 && klowDigs > 0) {
            kda++
            klowDigs -= scale
        }
        return safeAdd(safeMultiply(kda, scale), klowDigs)
    }
}
