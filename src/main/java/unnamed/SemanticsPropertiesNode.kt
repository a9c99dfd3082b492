package unnamed

internal class SemanticsPropertiesNode(
    var mergeDescendants: Boolean,
    var isClearingSemantics: Boolean,
    var properties: Function1<SemanticsScope, Unit>
) : UiModifier.Node(), SemanticsProvider {
    /**
     * Reads the current lambda on each call, so reassigning properties takes effect without
     * rebuilding the node.
     */
    override fun applySemantics(scope: SemanticsScope) {
        return properties.invoke(scope)
    }
    override fun shouldMergeDescendants() = mergeDescendants
    override fun isClearingDescendants() = isClearingSemantics
}
