package unnamed;

/** A session that a SessionFactory opened. */
public interface SessionHandle {
}
