package unnamed;

import java.math.BigDecimal;

/**
 * The currency conversion (DCC) of a paid transaction: the amount and currency the cardholder
 * paid in, the exchange rate and the markup; and the loyalty reward the payment earned, which
 * receipts print (absent until a payment carries one).
 */
public class PaymentResult {
    public final BigDecimal dccAmount;
    public final String dccCurrency;
    public final BigDecimal exchangeRate;
    public final BigDecimal markup;
    private String rewardTitle;
    private String rewardCode;
    private double rewardValue;
    private long rewardPoints;
    private double rewardAmount;
    private String rewardNote;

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

    /** The amount the cardholder paid in their currency: the DCC amount. */
    public BigDecimal getAmount() {
        return getDccAmount();
    }

    /** The ISO 4217 code of the cardholder's currency: the DCC currency. */
    public String getCurrencyCode() {
        return getDccCurrency();
    }

    /** The name of the reward (the loyalty program's); null when none. */
    public String getRewardTitle() {
        return rewardTitle;
    }

    /** The ISO 4217 code of the reward's currency; null when none. */
    public String getRewardCode() {
        return rewardCode;
    }

    /** The value of the reward (major units of its currency). */
    public double getRewardValue() {
        return rewardValue;
    }

    /** The loyalty points the payment earned. */
    public long getRewardPoints() {
        return rewardPoints;
    }

    /** The reward balance after the payment (major units of its currency). */
    public double getRewardAmount() {
        return rewardAmount;
    }

    /** The note the merchant's copy prints about the reward; null for the stock note. */
    public String getRewardNote() {
        return rewardNote;
    }
}
