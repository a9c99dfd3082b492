package unnamed;

/**
 * A card read that was paused for the cardholder's PIN and is handed back to the controller to
 * carry on: the PIN block the secure PIN device made of the PIN.
 */
public final class CardReadContinuation {
    private final byte[] pinBlock;

    public CardReadContinuation(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }
}
