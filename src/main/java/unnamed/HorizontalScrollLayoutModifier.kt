package unnamed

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
