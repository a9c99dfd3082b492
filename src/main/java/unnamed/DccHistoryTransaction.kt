package unnamed

import java.math.BigDecimal
import java.util.Currency

/** A past transaction's currency conversion as the transaction's details show it. */
data class DccHistoryTransaction(
    val currency: Currency,
    val amount: BigDecimal,
    val rate: BigDecimal,
    val originalCurrency: Currency,
    val originalAmount: BigDecimal,
)

/** Maps the back end's conversions to the details' form. */
object DccTransactionMapper {
    /** The conversion with its currencies as java.util.Currency (from their ISO 4217 numeric codes). */
    @JvmStatic
    fun toHistoryTransaction(transaction: DccTransaction): DccHistoryTransaction = DccHistoryTransaction(
        currency = CurrencyNames.getCurrency(transaction.currencyCode),
        amount = transaction.amount,
        rate = transaction.rate,
        originalCurrency = CurrencyNames.getCurrency(transaction.originalCurrencyCode),
        originalAmount = transaction.originalAmount,
    )
}
