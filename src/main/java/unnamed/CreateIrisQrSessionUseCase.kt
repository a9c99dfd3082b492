package unnamed

/** Creates the QR session of an IRIS sale and answers its QR code. */
interface CreateIrisQrSessionUseCase {
    /** The QR code of the sale's new session, or the error that stopped it. */
    suspend fun invoke(m: CreateIrisQrSessionParams): QrResult

    /** The same as [invoke]. */
    suspend fun execute(m: CreateIrisQrSessionParams): QrResult = invoke(m)
}
