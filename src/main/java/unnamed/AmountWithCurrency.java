package unnamed;

import java.util.Currency;

/** A total of payments in minor units, with the currency it is in. */
public class AmountWithCurrency {
    private final Long amount;
    private final Currency currency;

    public AmountWithCurrency(Long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public Long getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }
}
