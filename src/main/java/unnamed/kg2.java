package unnamed;

/** The value an ActionHolder's callback is handed with the action's name and position; no file shows its members. */
public interface kg2 {
}
