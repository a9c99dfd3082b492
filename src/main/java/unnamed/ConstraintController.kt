/*
 * Applies WorkManager's battery-not-low constraint: only work that requires it is checked, and
 * that work stays constrained while the tracked boolean is false.
 */
package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController as BaseConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

public class ConstraintController(tracker: ConstraintTracker<Boolean>) : BaseConstraintController<Boolean>(tracker) {

    override val reason: Int = 5

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresBatteryNotLow()

    override fun isConstrained(value: Boolean): Boolean = !value
}
