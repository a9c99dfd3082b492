/*
 * Supplies Compose semantics by running the stored properties lambda on the receiver; descendant
 * merging and clearing come from mutable fields.
 */
package unnamed

import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.node.SemanticsModifierNode as SemanticsProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope

internal class SemanticsPropertiesNode(
    var mergeDescendants: Boolean,
    var isClearingSemantics: Boolean,
    var properties: Function1<SemanticsScope, Unit>
) : UiModifier.Node(), SemanticsProvider {
    override fun SemanticsScope.applySemantics() {
        return properties.invoke(this)
    }
    /**
     * The custom getter reads the field on every access, so a later reassignment takes effect.
     */
    override val shouldMergeDescendantSemantics get() = mergeDescendants
    override val shouldClearDescendantSemantics get() = isClearingSemantics
}
