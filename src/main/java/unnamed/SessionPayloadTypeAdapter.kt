package unnamed

/** Gson's adapter for SessionPayload (registered by DependencyModule.gson()). */
object SessionPayloadTypeAdapter
