package unnamed

/**
 * Exposes an OutgoingResponse as an HttpResponse. Status reads and writes go straight to the
 * wrapped response.
 */
internal class ApplicationResponseWrapper(
    private val call: ApplicationCall,
    private val applicationResponse: OutgoingResponse
) : HttpResponse {

    /**
     * Captured once at construction. isCommitted and isSent are read live on each access.
     */
    override val headers: Headers = applicationResponse.headers
    private val metadata: ResponseMetadata = applicationResponse.metadata

    override fun setStatus(value: HttpStatusCode) {
        applicationResponse.status(value)
    }

    override fun status(): HttpStatusCode? = applicationResponse.status()

    override val isCommitted: Boolean get() = applicationResponse.isCommitted

    override val isSent: Boolean get() = applicationResponse.isSent

    override fun call(): ApplicationCall = call
}
