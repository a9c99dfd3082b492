package unnamed;

import java.math.BigDecimal;

/**
 * The currency conversion (DCC) of a paid transaction: the amount and currency the cardholder
 * paid in, the exchange rate and the markup.
 */
public class PaymentResult {
    public final BigDecimal dccAmount;
    public final String dccCurrency;
    public final BigDecimal exchangeRate;
    public final BigDecimal markup;

    public PaymentResult(BigDecimal dccAmount, String dccCurrency, BigDecimal exchangeRate, BigDecimal markup) {
        this.dccAmount = dccAmount;
        this.dccCurrency = dccCurrency;
        this.exchangeRate = exchangeRate;
        this.markup = markup;
    }

    public BigDecimal getDccAmount() {
        return dccAmount;
    }

    public String getDccCurrency() {
        return dccCurrency;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public BigDecimal getMarkup() {
        return markup;
    }
}
