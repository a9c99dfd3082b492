package unnamed;

/** A surcharge on a card transaction: its amount. */
public class Surcharge {
    public final Long amount;

    public Surcharge(Long amount) {
        this.amount = amount;
    }

    public Long getAmount() {
        return amount;
    }
}
