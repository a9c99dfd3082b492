/*
 * Tells whether an attribute's flags include the accessibility-ignored-link flag.
 */
package unnamed

internal fun Attribute.isAccessibilityIgnoredLink(): Boolean = flags().contains(AttributeFlag.accessibilityIgnoredLink())
