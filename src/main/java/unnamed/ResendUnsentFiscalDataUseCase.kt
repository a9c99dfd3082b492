package unnamed

/** Sends the failed fiscal registrations again. */
interface ResendUnsentFiscalDataUseCase {
    suspend operator fun invoke()
}
