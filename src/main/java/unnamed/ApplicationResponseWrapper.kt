/*
 * Presents a pipeline response through the ApplicationResponse interface by passing status, commit
 * and sent state, and push calls straight to the wrapped response. Headers and cookies are
 * captured once at construction, while isCommitted and isSent are read through getters, so each
 * read reflects the wrapped response's current state.
 */
package unnamed

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.ApplicationResponse as HttpResponse
import io.ktor.server.response.PipelineResponse as OutgoingResponse
import io.ktor.server.response.ResponseCookies as ResponseMetadata
import io.ktor.server.response.ResponseHeaders as Headers
import io.ktor.server.response.ResponsePushBuilder
import io.ktor.server.response.UseHttp2Push

internal class ApplicationResponseWrapper(
    override val call: ApplicationCall,
    private val applicationResponse: OutgoingResponse
) : HttpResponse {

    /**
     * Read once when the wrapper is built, so these stay the same objects the wrapped response
     * exposed at that moment.
     */
    override val headers: Headers = applicationResponse.headers
    override val cookies: ResponseMetadata = applicationResponse.cookies

    override fun status(value: HttpStatusCode) {
        applicationResponse.status(value)
    }

    override fun status(): HttpStatusCode? = applicationResponse.status()

    override val isCommitted: Boolean get() = applicationResponse.isCommitted

    override val isSent: Boolean get() = applicationResponse.isSent

    /**
     * Returns the same call as the call property, for callers that use a method rather than a
     * property.
     */
    fun call(): ApplicationCall = call

    @UseHttp2Push
    override fun push(builder: ResponsePushBuilder) = applicationResponse.push(builder)
}
