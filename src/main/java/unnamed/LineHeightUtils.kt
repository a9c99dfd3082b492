/*
 * Works out vertical padding and empty-line font metrics for a TextLayout, packing top and bottom
 * padding into one VerticalPadding long. Padding comes either from LineHeightPaddingSpan values,
 * where the largest negative ascent or descent difference wins, or from glyph bounds that reach
 * past the first line's ascent or the last line's descent. For a trailing empty line with
 * line-height spans, a one-character zero-width-space layout styled by the first span supplies the
 * metrics. Integer direction codes are also mapped to platform text-direction heuristics.
 */
package unnamed

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import kotlin.math.abs
import kotlin.math.max

/**
 * Both halves are zero, so the long is 0; the no-padding paths and EmptyPadding return this one
 * shared value.
 */
private val EMPTY_PADDING = packPadding(0, 0)

// Top padding goes into the upper 32 bits, bottom padding into the lower 32 bits.
fun packPadding(topPadding: Int, bottomPadding: Int): VerticalPadding =
    VerticalPadding((bottomPadding.toLong() and 0xFFFFFFFFL) or (topPadding.toLong() shl 32))

/**
 * Returns null unless the last line is empty and at least one line-height span exists.
 */
internal fun computeFontMetrics(
    textLayout: TextLayout,
    textPaint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<out LineHeightPaddingSpan>?,
): Paint.FontMetricsInt? =
    textLayout.createFontMetricsForEmptyLine(textPaint, frameworkTextDir, lineHeightSpans)

internal fun TextLayout.getLineHeightSpans(): Array<out LineHeightPaddingSpan>? =
    getLineHeightSpansFromText()

/**
 * Expects a non-null array; an empty array yields zero padding.
 */
internal fun lineHeightPadding(
    lineHeightSpans: Array<out LineHeightPaddingSpan>,
): VerticalPadding = lineHeightSpans.maxLineHeightPadding()

internal fun TextLayout.getTextPadding(): VerticalPadding = computeTextPadding()

internal val EmptyPadding: VerticalPadding
    get() = EMPTY_PADDING

private fun TextLayout.createFontMetricsForEmptyLine(
    textPaint: TextPaint,
    frameworkTextDir: TextDirectionHeuristic,
    lineHeightSpans: Array<out LineHeightPaddingSpan>?,
): Paint.FontMetricsInt? {
    val lastLine = lineCount - 1
    // A line is empty when its start equals its end, for example the line after a trailing
    // newline.
    val isEmptyLastLine = layout.getLineStart(lastLine) == layout.getLineEnd(lastLine)

    return if (isEmptyLastLine && lineHeightSpans != null && lineHeightSpans.isNotEmpty()) {
        // The zero-width space gives the layout one character to carry the span's line height
        // without adding visible width.
        val emptySpannableString = "\u200B" // zero-width-space
        val spannable = SpannableString(emptySpannableString).apply {
            val span = lineHeightSpans.first()
            // The span's trimFirstLineTop is kept only when the empty line is also the first line,
            // meaning the whole text is one empty line.
            val isFirstLineOnlyPaddedLine = lastLine == 0 && span.trimFirstLineTop
            // The first span is copied onto the range of the single character, replacing the
            // original span's range.
            setSpan(
                span.copy(0, emptySpannableString.length, isFirstLineOnlyPaddedLine),
                0,
                emptySpannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Unbounded width prevents wrapping, and the real layout's padding and fallback spacing
        // settings keep the metrics comparable.
        val singleLineLayout = StaticLayoutFactory.create(
            text = spannable,
            textPaint = textPaint,
            width = Integer.MAX_VALUE,
            start = 0,
            end = spannable.length,
            textDir = frameworkTextDir,
            includePadding = includePadding,
            useFallbackLineSpacing = fallbackLineSpacing,
        )

        Paint.FontMetricsInt().apply {
            ascent = singleLineLayout.getLineAscent(0)
            descent = singleLineLayout.getLineDescent(0)
            top = singleLineLayout.getLineTop(0)
            bottom = singleLineLayout.getLineBottom(0)
        }
    } else {
        null
    }
}

/**
 * Returns a value packed in a long with top padding in the first 32 bits and bottom padding
 * in the last 32 bits.
 */
private fun Array<out LineHeightPaddingSpan>.maxLineHeightPadding(): VerticalPadding {
    // Positive differences are ignored. Example: firstAscentDiff values of -3 and -5 with
    // lastDescentDiff 2 give top 5 and bottom 0, so packPadding(5, 0).
    var topPadding = 0
    var bottomPadding = 0
    for (span in this) {
        if (span.firstAscentDiff < 0) {
            topPadding = max(topPadding, abs(span.firstAscentDiff))
        }
        if (span.lastDescentDiff < 0) {
            bottomPadding = max(bottomPadding, abs(span.lastDescentDiff))
        }
    }

    return if (topPadding == 0 && bottomPadding == 0) {
        EMPTY_PADDING
    } else {
        packPadding(topPadding, bottomPadding)
    }
}

private fun TextLayout.getLineHeightSpansFromText(): Array<out LineHeightPaddingSpan>? {
    // Non-Spanned text gives null; empty Spanned text is still queried, over the range 0 to 0.
    return if (text is Spanned &&
        ((text as Spanned).hasSpan(LineHeightPaddingSpan::class.java) ||
            text.isEmpty())
    ) {
        (text as Spanned).getSpans(0, text.length, LineHeightPaddingSpan::class.java)
    } else {
        null
    }
}

internal val threadLocalLayout = ThreadLocal<LayoutHolder>()

@Suppress("CyclomaticComplexMethod")
fun toTextDirectionHeuristic(textDirectionHeuristic: Int): TextDirectionHeuristic =
    when (textDirectionHeuristic) {
        5 -> TextDirectionHeuristics.LOCALE
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }

@Suppress("NestedBlockDepth")
private fun TextLayout.computeTextPadding(): VerticalPadding {
    // With font padding included or fallback line spacing applied, zero padding is returned
    // without measuring glyph bounds.
    if (includePadding || isFallbackLineSpacingApplied()) {
        return EMPTY_PADDING
    } else {
        val textPaint = layout.paint
        val text = layout.text

        var topPadding = layout.topPadding
        val maxAscent = layout.getLineAscent(0)
        val topLineBounds = getCharSequenceBounds(
            textPaint,
            text,
            layout.getLineStart(0),
            layout.getLineEnd(0)
        )
        // Ascents are negative, so a higher glyph has a smaller top. Example: ascent -20 with
        // glyph top -24 gives topPadding 4.
        if (topLineBounds.top < maxAscent) {
            topPadding = maxAscent - topLineBounds.top
        }

        var bottomPadding = layout.bottomPadding
        val maxDescent = layout.getLineDescent(lineCount - 1)
        // With one line, the first and last lines are the same, so their bounds are measured once.
        val lastLineBounds = if (lineCount == 1) {
            topLineBounds
        } else {
            getCharSequenceBounds(
                textPaint,
                text,
                layout.getLineStart(lineCount - 1),
                layout.getLineEnd(lineCount - 1)
            )
        }

        // Example: descent 5 with glyph bottom 8 gives bottomPadding 3; otherwise the layout's own
        // bottomPadding stays.
        if (lastLineBounds.bottom > maxDescent) {
            bottomPadding = lastLineBounds.bottom - maxDescent
        }

        return if (topPadding == 0 && bottomPadding == 0) {
            EMPTY_PADDING
        } else {
            packPadding(topPadding = topPadding, bottomPadding = bottomPadding)
        }
    }
}

/**
 * True when any characters of that line are replaced by an ellipsis.
 */
fun Layout.hasEllipsis(lineIndex: Int) = getEllipsisCount(lineIndex) > 0
