package unnamed;

/** How amounts are rounded when AmountTextFormatter formats them; the default policy. */
public class RoundingPolicy {
}
