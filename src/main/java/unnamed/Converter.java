package unnamed;

/** Two-way conversion between values of type A and their form B. */
public interface Converter<A, B> {
}
