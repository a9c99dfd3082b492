package unnamed;

/**
 * How the reader is asked to read the card when the payment screen starts waiting for it. The
 * modes come with the card reader job; no caller names one yet.
 */
public enum CardReadMode {
}
