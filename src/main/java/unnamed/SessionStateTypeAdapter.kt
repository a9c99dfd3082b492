package unnamed

/** Gson's adapter for SessionState (registered by DependencyModule.gson()). */
object SessionStateTypeAdapter
