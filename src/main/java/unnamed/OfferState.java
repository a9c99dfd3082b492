package unnamed;

/** The state of a currency offer on the payments screen, held in a StateHolder. */
public class OfferState {
}
