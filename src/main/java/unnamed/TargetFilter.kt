/*
 * Contract to test whether a FilterTarget matches and to act on it.
 */
package unnamed

interface TargetFilter {

    fun matches(target: FilterTarget): Boolean

    fun apply(target: FilterTarget)
}
