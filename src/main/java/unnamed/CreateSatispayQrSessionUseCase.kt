package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Creates the Satispay QR session of the sale's order, in the terminal's open batch, and answers its QR code. */
class CreateSatispayQrSessionUseCase(private val repository: ApmsRepository) {
    suspend fun execute(orderCode: String): Result<Bitmap> =
        repository.createSatispayQrSession(orderCode, withContext(Dispatchers.IO) { BatchManager.getBatchId() })
}
