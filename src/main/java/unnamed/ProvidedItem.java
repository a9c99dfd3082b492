package unnamed;

/** Item handed out by a Provider4. */
public class ProvidedItem {
}
