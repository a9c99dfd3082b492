package unnamed;

/** The way a card payment goes on after the card is read: plainly, through loyalty, or with a surcharge. */
public enum PaymentMode {
    DEFAULT,
    LOYALTY,
    SURCHARGE
}
