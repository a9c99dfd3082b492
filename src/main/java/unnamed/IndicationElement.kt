/*
 * Compose modifier element that turns an indication object and an interaction source into an
 * IndicationNode.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * ModifierNodeElement that creates Indication instances
 */
private class IndicationElement(
    private val interactionSource: InteractionSource,
    private val indication: Border,
) : ModifierNodeElement<IndicationNode>() {
    override fun create(): IndicationNode {
        val instance = indication.create(interactionSource)
        return IndicationNode(instance)
    }

    // Update the node with the new factory or interaction source.
    override fun update(node: IndicationNode) {
        // Builds a fresh instance from the current indication and source and hands it to the
        // existing node instead of replacing the node.
        node.updateIndication(indication.create(interactionSource))
    }

    /**
     * Compose calls update only when a new element is not equal to the old one. Comparing both
     * fields lets unchanged recompositions skip rebuilding the instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicationElement) return false
        if (interactionSource != other.interactionSource) return false
        if (indication != other.indication) return false
        return true
    }

    override fun hashCode(): Int {
        return interactionSource.hashCode() * 31 + indication.hashCode()
    }
}
