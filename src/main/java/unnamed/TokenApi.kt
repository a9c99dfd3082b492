/*
 * Declares two suspending calls to the same connect/token endpoint, both marked NoAuth, returning
 * Result, and logged with their own event ids. Refreshing also sends a correlation header and
 * yields a RefreshTokenResponse, while authenticating sends only the map body and yields an
 * AuthToken.
 */
package unnamed

interface TokenApi {
    @Post("connect/token")
    @NoAuth
    @LogEvents(logEventProperties = LogEventProperties(logErrorEventId = 800210, logErrorMessage = "Refresh Token Error", logSuccessEventId = 800200, logSuccessMessage = "Refresh Token Success"))
    suspend fun refreshToken(@Header("X-Viva-CorrelationId") correlationId: String, @Body applicationUser: Map<String, String>): Result<RefreshTokenResponse>

    @Post("connect/token")
    @NoAuth
    @LogEvents(logEventProperties = LogEventProperties(logErrorEventId = 800720, logErrorMessage = "Authentication Token Error", logSuccessEventId = 800700, logSuccessMessage = "Authentication Token Success"))
    suspend fun authenticate(@Body applicationUser: Map<String, String>): Result<AuthToken>
}
