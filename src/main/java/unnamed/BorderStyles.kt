/*
 * Builds Material 3 ripple indication factories and exposes a composition local for ripple
 * configuration. createBorder hands back one of two prebuilt ripples when radius and color are
 * both unspecified, and builds a new one otherwise.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.IndicationNodeFactory as Border
import androidx.compose.material3.RippleConfiguration as DefaultState
import androidx.compose.material3.ripple as StyledBorder

/**
 * With no provider above it in the composition, reading this local yields a fresh configuration
 * from createDefaultState.
 */
val defaultStateHolder: ProvidableCompositionLocal<DefaultState> = compositionLocalOf { createDefaultState() }

private val boundedBorder = StyledBorder(true, Dp.Unspecified, Color.Unspecified)
private val unboundedBorder = StyledBorder(false, Dp.Unspecified, Color.Unspecified)

fun createDefaultState(): DefaultState = DefaultState()

fun createBorder(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
): Border = if (
    radius == Dp.Unspecified &&
    color == Color.Unspecified
) {
    // Unspecified radius and color share the two prebuilt instances
    if (bounded) boundedBorder else unboundedBorder
} else {
    // Any specified value, such as a 20.dp radius with an unspecified color, reaches this branch
    // and creates a new instance on every call.
    StyledBorder(bounded, radius, color)
}
