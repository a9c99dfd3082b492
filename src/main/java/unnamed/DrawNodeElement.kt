/*
 * Wraps a DrawScope lambda as a Compose modifier element, reaching internal Compose classes
 * through the file-level suppression. create builds a draw-background node and update swaps the
 * lambda into an existing one; equality is by lambda identity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.draw.DrawBackgroundModifier as DrawNode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ModifierNodeElement as NodeElement

private class DrawNodeElement(
    val onDraw: DrawScope.() -> Unit
) : NodeElement<DrawNode>() {
    override fun create(): DrawNode {
        return DrawNode(onDraw)
    }

    override fun update(node: DrawNode) {
        node.onDraw = onDraw
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawNodeElement) return false

        if (onDraw !== other.onDraw) return false

        return true
    }

    override fun hashCode(): Int {
        return onDraw.hashCode()
    }
}
