package unnamed

/** The print settings of the terminal. */
interface PrintSettingsRepository {
    suspend fun isAutoPrintEnabled(): Boolean
}
