package unnamed;

/** Outcome of an AsyncLoader's load. */
public class LoadResult {
}
