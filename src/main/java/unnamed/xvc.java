package unnamed;

/** What an ActionHolder binds its action to; no file shows its members. */
public interface xvc {
}
