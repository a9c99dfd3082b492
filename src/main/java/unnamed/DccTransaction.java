package unnamed;

import java.math.BigDecimal;

/**
 * A past transaction's currency conversion as the back end keeps it: the currency and amount the
 * cardholder paid in, the rate, and the amount and currency of the sale (ISO 4217 numeric codes).
 */
public class DccTransaction {
    public String transactionId;
    public String currencyCode;
    public BigDecimal amount;
    public BigDecimal rate;
    public BigDecimal originalAmount;
    public String originalCurrencyCode;
}
