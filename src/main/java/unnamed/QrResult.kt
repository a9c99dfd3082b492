package unnamed

import android.graphics.Bitmap

/** The outcome of creating a QR sale's session: its QR code, or the error that stopped it. */
sealed class QrResult {

    /** A step before the session (a pending cancellation, the ISV credentials) failed. */
    data class QrTransactionError(val error: PaymentError) : QrResult()

    /** The order or its QR session could not be created. */
    data class QrCreatingError(val error: PaymentError) : QrResult()

    /** The session's QR code and the code of its order. */
    data class QrImageSuccess(val bitmap: Bitmap, val orderCode: String) : QrResult() {
        /** The QR session's id: the code of its order. */
        val qrId: String get() = orderCode
    }
}
