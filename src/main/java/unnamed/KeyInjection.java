package unnamed;

/** A check or injection of the card reader's payment keys; its Result is the outcome of an injection. */
public class KeyInjection {

    /** The outcome of a key injection. */
    public static class Result {
    }
}
