/*
 * Function object that matches attributes reporting themselves as accessibility-ignored links.
 */
package unnamed

object EntryPredicate : (Attribute) -> Boolean {
    override fun invoke(attribute: Attribute): Boolean {
        return attribute.isAccessibilityIgnoredLink()
    }

}
