package unnamed;

/** A transaction as the fiscal resending looks it up: its reference. */
public class FiscalTransaction {
    public final String reference;

    public FiscalTransaction(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }
}
