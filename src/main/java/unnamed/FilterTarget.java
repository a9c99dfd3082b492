package unnamed;

/** Something a TargetFilter checks and applies itself to. */
public interface FilterTarget {
}
