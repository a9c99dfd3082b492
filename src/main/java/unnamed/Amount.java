package unnamed;

/** A payment amount in major units (12.5, not 1250). */
public class Amount {
    private final double value;

    public Amount(double value) {
        this.value = value;
    }

    public static Amount of(double value) {
        return new Amount(value);
    }

    public double getValue() {
        return value;
    }
}
