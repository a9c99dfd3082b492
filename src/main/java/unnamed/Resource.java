package unnamed;

/** A resource that a screen's observers receive. */
public class Resource {
}
