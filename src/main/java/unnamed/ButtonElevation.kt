/*
 * Turns a button's enabled flag and the interactions reported by an InteractionSource into an
 * animated elevation. animateElevation collects focus, hover and press events into a remembered
 * list. It picks a target elevation from the newest active event, then drives a remembered
 * Animatable toward that target, snapping instead of animating when disabled. shadowElevation
 * returns that same state. equals and hashCode compare all five configured elevations. The
 * suppression gives access to the library-internal animateElevation extension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.internal.animateElevation
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

class ButtonElevation(
    private val defaultElevation: Dp,
    private val pressedElevation: Dp,
    private val hoveredElevation: Dp,
    private val focusedElevation: Dp,
    private val disabledElevation: Dp) {
    
    @Composable
    fun animateElevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> {
        // Holds only the interactions still in progress, in arrival order; each end event removes
        // the start event it refers to.
        val interactions = remember { mutableStateListOf<Interaction>() }

        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { it ->
                when (it) {
                    is FocusInteraction.Focus -> {
                        interactions.add(it)
                    }
                    is FocusInteraction.Unfocus -> {
                        // Unfocus carries the Focus it ends, so the matching entry is removed.
                        interactions.remove(it.focus)
                    }
                    is HoverInteraction.Enter -> {
                        interactions.add(it)
                    }
                    is HoverInteraction.Exit -> {
                        interactions.remove(it.enter)
                    }
                    is PressInteraction.Press -> {
                        interactions.add(it)
                    }
                    is PressInteraction.Release -> {
                        interactions.remove(it.press)
                    }
                    is PressInteraction.Cancel -> {
                        // A cancelled press ends just like a released one.
                        interactions.remove(it.press)
                    }
                }
            }
        }

        // The newest active interaction wins: hover then press gives Press; releasing the press
        // leaves the hover, giving hoveredElevation.
        val interaction = interactions.lastOrNull()

        // Disabled overrides every interaction; otherwise only the type of the newest interaction
        // matters.
        val target = when {
            !enabled -> disabledElevation
            interaction is PressInteraction.Press -> pressedElevation
            interaction is FocusInteraction.Focus -> focusedElevation
            interaction is HoverInteraction.Enter -> hoveredElevation
            else -> defaultElevation
        }

        // Created once with the first target; later targets reach it only through the effect
        // below.
        val animatable = remember { Animatable(target, Dp.VectorConverter) }

        // Restarts whenever the target changes, cancelling any animation still running.
        LaunchedEffect(target) {
            if (animatable.value != target) {
                if (!enabled) {
                    animatable.snapTo(target)
                } else {
                    // Interaction that the current elevation value corresponds to
                    val restingInteraction = when (animatable.value) {
                        // Matched by value, so if pressed and focused are both 6.dp, a resting
                        // value of 6.dp maps to Press.
                        pressedElevation -> PressInteraction.Press(Offset.Zero)
                        focusedElevation -> FocusInteraction.Focus()
                        hoveredElevation -> HoverInteraction.Enter()
                        else -> null
                    }
                    // Passes the interaction being left and the newly active one along with the
                    // target.
                    animatable.animateElevation(target, restingInteraction, interaction)
                }
            }
        }

        // Callers read a State that follows the animation frame by frame.
        return animatable.asState()
    }
    
    @Composable
    fun shadowElevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> {
        // The shadow uses exactly the same animated value as the elevation.
        return animateElevation(enabled, interactionSource)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonElevation) return false
        if (defaultElevation != other.defaultElevation) return false
        if (pressedElevation != other.pressedElevation) return false
        if (hoveredElevation != other.hoveredElevation) return false
        if (focusedElevation != other.focusedElevation) return false
        if (disabledElevation != other.disabledElevation) return false
        return true
    }
    
    /**
     * Combines the same five values that equals checks, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = defaultElevation.hashCode()
        result = 31 * result + pressedElevation.hashCode()
        result = 31 * result + hoveredElevation.hashCode()
        result = 31 * result + focusedElevation.hashCode()
        result = 31 * result + disabledElevation.hashCode()
        return result
    }
}
