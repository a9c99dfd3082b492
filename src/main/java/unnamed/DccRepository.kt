package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The currency conversions of past transactions. */
interface DccRepository {
    /** The conversion the transaction paid with; a failure when it had none or no answer came. */
    suspend fun getTransaction(transactionId: String?): kotlin.Result<DccTransaction>
}

/** The conversions as the back end keeps them, asked for off the main thread. */
class DccRepositoryImpl(private val api: PaymentApiClient) : DccRepository {
    override suspend fun getTransaction(transactionId: String?): kotlin.Result<DccTransaction> = withContext(Dispatchers.IO) {
        runCatching {
            api.fetchDccTransaction(transactionId) ?: throw NoSuchElementException("The transaction has no currency conversion")
        }
    }
}
