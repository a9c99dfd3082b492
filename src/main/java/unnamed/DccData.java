package unnamed;

import java.math.BigDecimal;

/** A dynamic currency conversion: the amount in the cardholder's currency and that currency. */
public class DccData {
    private final String currencyCode;
    private final BigDecimal amount;

    public DccData(String currencyCode, BigDecimal amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
