package unnamed;

/** The options a SessionFactory opens a session with. */
public interface SessionOptions {
}
