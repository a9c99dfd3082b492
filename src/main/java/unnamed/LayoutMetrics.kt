/*
 * Interface exposing a text style, line limits, ellipsizing, enabled state and layout direction,
 * where only ellipsizing has a default.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

interface LayoutMetrics {
    fun getTextStyle(): TextStyle

    fun getMaxLines(): Int

    fun isSingleLine(): Boolean

    fun isEllipsized(): Boolean {
        return false
    }

    fun isEnabled(): Boolean

    fun getLayoutDirection(): LayoutDirection
}
