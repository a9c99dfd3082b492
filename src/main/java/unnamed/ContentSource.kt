package unnamed

/** Where a Content was taken from, by name. */
data class ContentSource(val name: String)
