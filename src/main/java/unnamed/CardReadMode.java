package unnamed;

/** How the reader is asked to read the card when the payment screen starts waiting for it. */
public enum CardReadMode {
    /** The card is tapped on the contactless reader. */
    CONTACTLESS,
    /** The card's number and expiry are typed in (a mail or telephone order). */
    MANUAL
}
