/*
 * Per-index attribute callback that adds each attribute whose qualified name the filter doesn't
 * ignore to the owner, then notifies the owner.
 */
package unnamed

class ForEachAttributeAction(
    private val attributeFilter: AttributeFilter,
    private val owner: AttributeCollector
) : (Int, Attribute) -> Unit {
    override fun invoke(ordinal: Int, attribute: Attribute) {
        val qualifiedName = attribute.qualifiedName
        if (!attributeFilter.ignoredNames.contains(qualifiedName)) {
            AttributeCollector.addAttribute(owner, ordinal, attribute)
            // Runs once per kept attribute, not once per pass.
            AttributeCollector.onAttributesChanged(owner)
        }
    }
}
