@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition as ScrollerPosition
import androidx.compose.foundation.text.TextLayoutResultProxy as TextLayoutResultHolder
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min
import kotlin.math.roundToInt

internal data class HorizontalScrollLayoutModifier(
    internal val scrollerPosition: ScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: TransformedText,
    private val textLayoutResultProvider: () -> TextLayoutResultHolder?,
) : LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        // The child may measure wider than the incoming max width when its intrinsic width doesn't fit.
        val childConstraints =
            if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
                constraints
            } else {
                // The unbounded width lets the text keep its full single-line length, and the
                // viewport clips it.
                constraints.copy(maxWidth = Int.MAX_VALUE)
            }
        val placeable = measurable.measure(childConstraints)

        // Set the width of the relayout composable to match the minimum of the max width
        // received and the child layout width.
        val width = min(placeable.width, constraints.maxWidth)

        return layout(width, placeable.height) {
            val cursorRect = getCursorRectInScroller(
                offset = cursorOffset,
                textFieldValue = transformedText,
                textLayoutResult = textLayoutResultProvider()?.value,
                isLayoutRtl = this@measure.layoutDirection == LayoutDirection.Rtl,
                textFieldWidth = placeable.width
            )
            // The viewport width and the full content width are passed separately so that the
            // offset can follow the cursor rect.
            scrollerPosition.update(
                Orientation.Horizontal,
                cursorRect,
                width,
                placeable.width
            )
            // The child shifts left by the scroll offset. For example, an offset of 30.4 places it
            // at x = -30.
            placeable.placeRelative((-scrollerPosition.offset).roundToInt(), 0)
        }
    }
}

// foundation's getCursorRectInScroller is private to TextFieldScroll.kt (a JVM-private static of
// TextFieldScrollKt), so no source outside that file can call it; the copy reaches it by reflection.
private val cursorRectInScroller by lazy {
    Class.forName("androidx.compose.foundation.text.TextFieldScrollKt").getDeclaredMethod(
        "getCursorRectInScroller",
        Density::class.java,
        Int::class.javaPrimitiveType,
        TransformedText::class.java,
        TextLayoutResult::class.java,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
    ).apply { isAccessible = true }
}

private fun Density.getCursorRectInScroller(
    offset: Int,
    textFieldValue: TransformedText,
    textLayoutResult: TextLayoutResult?,
    isLayoutRtl: Boolean,
    textFieldWidth: Int,
): Rect = cursorRectInScroller.invoke(
    null, this, offset, textFieldValue, textLayoutResult, isLayoutRtl, textFieldWidth
) as Rect
