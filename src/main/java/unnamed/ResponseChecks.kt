package unnamed

/** Checks that an answer is one of its kinds before it is read. */
object ResponseChecks {
    /** A network error carries no status; any other answer an HTTP status. */
    fun check(response: HttpResponse<*>) {
        check(response.isNetworkError || response.status in 100..599) { "No HTTP status: ${response.status}" }
    }
}
