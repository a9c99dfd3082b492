package unnamed;

/** The outcome of a retried key-injection session, handed to the retry's callback. */
public class op4 {
}
