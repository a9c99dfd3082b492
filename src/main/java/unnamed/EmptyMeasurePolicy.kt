/*
 * Measure policy that places no children and takes the maximum size on each bounded axis, or zero
 * on an unbounded one. For example, a bounded max width of 300 with unbounded height gives a 300
 * by 0 layout.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal object EmptyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = layout(
        if (constraints.hasBoundedWidth) constraints.maxWidth else 0,
        if (constraints.hasBoundedHeight) constraints.maxHeight else 0
    ) {}
}
