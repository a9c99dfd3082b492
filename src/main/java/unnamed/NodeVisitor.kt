/*
 * Declares the callbacks a node receives for text, layout direction, index, measure policy,
 * alignment, semantics and pointer icon. The companion holds factories and one setter lambda per
 * callback. Each setter only forwards its value to the matching visit method, so callers can pass
 * these as plain function values.
 */
package unnamed

internal interface NodeVisitor {
    fun visitText(text: Text)

    fun visitLayout(layoutDirection: LayoutDirection)

    fun visitIndex(index: Int)

    fun visitModifier(measurePolicy: MeasurePolicy)

    fun visitAlignment(alignment: Alignment)

    fun visitSemantics(semantics: Semantics)

    fun visitPointer(pointer: PointerIcon)

    companion object {
        val rootFactory: () -> NodeVisitor = LayoutNode.Constructor.factory()
        // Each call builds a new LayoutNode and passes true to its constructor.
        val nodeFactory: () -> NodeVisitor = { LayoutNode(true) }

        val semanticsSetter: (NodeVisitor, Semantics) -> Unit = { visitor, semantics ->
            visitor.visitSemantics(semantics)
        }
        val textSetter: (NodeVisitor, Text) -> Unit = { visitor, text ->
            visitor.visitText(text)
        }
        val alignmentSetter: (NodeVisitor, Alignment) -> Unit = { visitor, alignment ->
            visitor.visitAlignment(alignment)
        }
        val modifierSetter: (NodeVisitor, MeasurePolicy) -> Unit = { visitor, measurePolicy ->
            visitor.visitModifier(measurePolicy)
        }
        val layoutSetter: (NodeVisitor, LayoutDirection) -> Unit = { visitor, layoutDirection ->
            visitor.visitLayout(layoutDirection)
        }

        val pointerSetter: (NodeVisitor, PointerIcon) -> Unit = { visitor, pointer ->
            visitor.visitPointer(pointer)
        }

        val indexSetter: (NodeVisitor, Int) -> Unit = { visitor, index ->
            visitor.visitIndex(index)
        }
        // Only a deactivated LayoutNode throws. Any other visitor passes, because the safe cast
        // yields null and null == true is false.
        val deactivatedCheck: (NodeVisitor) -> Unit = { visitor ->
            if ((visitor as? LayoutNode)?.isDeactivated() == true) {
                error("Apply is called on deactivated node $visitor")
            }
        }
    }
}
