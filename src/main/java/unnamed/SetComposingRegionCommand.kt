@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer as EditBuffer

/**
 * A command that sets the composing region in an editing buffer based on the given start and end positions.
 *
 * @property start The starting position of the composing region.
 * @property end The ending position of the composing region.
 */
class SetComposingRegionCommand(
    private val start: Int,
    private val end: Int
) : EditCommand {

    override fun applyTo(buffer: EditBuffer) {
        // Any existing composition is committed first, so an empty range leaves no composition at
        // all.
        if (buffer.hasComposition()) {
            buffer.commitComposition()
        }

        val max = buffer.length
        // Out-of-range ends are clamped. With length 5, start -2 and end 9 give 0..5.
        val clampedStart = start.coerceIn(minimumValue = 0, maximumValue = max)
        val clampedEnd = end.coerceIn(minimumValue = 0, maximumValue = max)

        if (clampedStart != clampedEnd) {
            // Reversed input is swapped, so (4, 1) composes 1..4; equal ends set nothing.
            if (clampedStart < clampedEnd) {
                buffer.setComposition(
                    clampedStart,
                    clampedEnd
                )
            } else {
                buffer.setComposition(
                    clampedEnd,
                    clampedStart
                )
            }
        }
    }

    /**
     * Equality uses the raw start and end, so (9, 0) and (5, 0) differ even when both clamp to the
     * same range.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingRegionCommand) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "SetComposingRegionCommand(start=$start, end=$end)"
    }
}
