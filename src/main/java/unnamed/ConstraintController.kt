package unnamed

public class ConstraintController(tracker: ConditionTracker) : BaseConstraintController<Boolean>(tracker) {

    override val priority: Int = 5

    override fun isConstrained(workSpec: WorkSpec): Boolean = workSpec.constraints.isRequired()

    /**
     * A false tracked value is what matches.
     */
    override fun matches(value: Boolean): Boolean = !value
}
