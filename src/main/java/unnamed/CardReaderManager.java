package unnamed;

/** Manages the card reader for the payments screen. */
public class CardReaderManager {
}
