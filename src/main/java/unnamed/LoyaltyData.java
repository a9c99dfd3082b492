package unnamed;

import java.util.List;

/**
 * The loyalty data of a card as the back end's loyalty check answers it: COMPLETED when the program
 * has nothing for the cardholder to decide (the card is in no program), OFFER when the card's
 * points or vouchers can pay part of the sale, which the cardholder decides on; the default flow
 * cannot complete it alone (hasFailed).
 */
public class LoyaltyData implements LoyaltyStatus {
    public String status;
    /** The card's points. */
    public long points;
    /** The card's vouchers. */
    public List<Voucher> vouchers;

    @Override
    public boolean hasFailed() {
        return "OFFER".equals(status);
    }

    @Override
    public boolean isCompleted() {
        return "COMPLETED".equals(status);
    }

    /** A voucher of the card: its code, what it says and the amount it pays (minor units). */
    public static class Voucher {
        public String code;
        public String description;
        public long amount;
    }
}
