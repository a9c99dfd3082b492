package unnamed;

/** State of an AsyncOperation captured at one moment. */
public class Snapshot {
}
