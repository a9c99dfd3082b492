/*
 * Gives a request's origin connection point: the mutable origin stored in the call's attributes
 * under a typed key, or otherwise the request's local point.
 */
package unnamed

import io.ktor.http.RequestConnectionPoint as ConnectionPoint
import io.ktor.server.plugins.MutableOriginConnectionPoint
import io.ktor.server.request.ApplicationRequest as ServerRequest
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

private val connectionPointKey = AttributeKey<MutableOriginConnectionPoint>(
    "MutableOriginConnectionPointKey",
    TypeInfo(
        MutableOriginConnectionPoint::class,
        // the type is left out when it cannot be resolved
        try {
            typeOf<MutableOriginConnectionPoint>()
        } catch (e: Throwable) {
            null
        }
    )
)

/**
 * getOrNull lets a call with no stored origin fall back to local instead of throwing.
 */
public val ServerRequest.origin: ConnectionPoint
    get() = call.attributes.getOrNull(connectionPointKey) ?: local
