package unnamed;

/** Interface whose members all have default implementations. */
public interface Defaultable {
}
