package unnamed;

import java.math.BigDecimal;

/** A dynamic currency conversion: the amount in the cardholder's currency, that currency and the rate from the terminal's. */
public class DccData {
    private final String currencyCode;
    private final BigDecimal amount;
    private final BigDecimal rate;

    public DccData(String currencyCode, BigDecimal amount, BigDecimal rate) {
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.rate = rate;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
