package unnamed;

import java.math.BigDecimal;

/** Makes the currency conversion (PaymentResult) of a history transaction from its back end detail. */
public final class PaymentResultFactory {
    private PaymentResultFactory() {
    }

    /**
     * The conversion the detail reports: the amount the cardholder paid (the entry's original
     * amount, in the converted currency), that currency's code, the exchange rate and the markup.
     */
    public static PaymentResult create(TransactionDetail detail, BigDecimal originalAmount) {
        TransactionDetail.CurrencyInfo info = detail.getCurrencyInfo();
        return new PaymentResult(originalAmount, info.getCurrencyCode(), info.getExchangeRate(), info.getMarkup());
    }
}
