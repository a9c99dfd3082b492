/*
 * Adapts a Compose ObserverModifierNode to OwnerScope, valid only while the node is attached, and
 * exposes ObserverNotifier as the action that notifies it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.OwnerScope

class ObserverNodeWrapper(val observerNode: ObserverModifierNode) : OwnerScope {
    companion object {
        val observerAction: (ObserverNodeWrapper) -> Unit = ObserverNotifier
    }

    override val isValidOwnerScope: Boolean get() {
        return observerNode.node.isAttached
    }
}
