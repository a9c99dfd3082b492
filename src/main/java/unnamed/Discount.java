package unnamed;

/** A discount applied to the order being paid. */
public class Discount {
}
