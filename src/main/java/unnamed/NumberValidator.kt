package unnamed

import java.util.Currency

/** Checks a numeric ISO 4217 currency code, such as 978 for the euro, against the known currencies. */
object NumberValidator {
    fun isValid(code: Int): Boolean =
        Currency.getAvailableCurrencies().any { it.numericCode == code }
}
