package unnamed;

/** Multibanco terminal parameters. */
public class MultibancoParams {
}
