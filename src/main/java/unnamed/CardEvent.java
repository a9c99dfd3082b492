package unnamed;

import java.math.BigDecimal;
import java.util.List;

/**
 * What the card reader and the payment back end report to the payment screen during a card
 * transaction. Every event can carry the error that ended its step; the contactless and offline
 * events carry an on/off state. The nested types are the single events.
 */
public class CardEvent {
    public PaymentError error;
    public boolean state;

    public CardEvent() {
    }

    public CardEvent(PaymentError error) {
        this.error = error;
    }

    /** The transaction was aborted. */
    public static class AbortEvent extends CardEvent {
    }

    /** The applications on the card; filtered when the reader already left some out. */
    public static class ApplicationDataEvent extends CardEvent {
        public final List<CardApplication> applications;
        public final boolean filtered;

        public ApplicationDataEvent(List<CardApplication> applications, boolean filtered) {
            this.applications = applications;
            this.filtered = filtered;
        }

        public boolean isFiltered() {
            return filtered;
        }
    }

    /** The result of checking a card: the installments it allows, for the card read's reference. */
    public static class CardCheckEvent extends CardEvent {
        public final long reference;
        public int maxInstallments;

        public CardCheckEvent(PaymentError error, long reference) {
            super(error);
            this.reference = reference;
        }

        public CardCheckEvent(long reference, int maxInstallments) {
            this.reference = reference;
            this.maxInstallments = maxInstallments;
        }
    }

    /** The reader asks for the card number of the card read with this reference to be checked. */
    public static class CardCheckRequestEvent extends CardEvent {
        public final String cardNumber;
        public final long reference;

        public CardCheckRequestEvent(String cardNumber, long reference) {
            this.cardNumber = cardNumber;
            this.reference = reference;
        }
    }

    /** The card was taken away from the reader. */
    public static class CardRemovedEvent extends CardEvent {
    }

    /** The contactless interface was turned on or off. */
    public static class ContactlessEvent extends CardEvent {
        public ContactlessEvent(boolean state) {
            this.state = state;
        }
    }

    /** The client credentials were loaded, or their error. */
    public static class CredentialsEvent extends CardEvent {
    }

    /** A dynamic currency conversion offer for the card: the converted amount and the rate. */
    public static class DccEvent extends CardEvent {
        public final DccData offer;
        public final BigDecimal rate;

        public DccEvent(DccData offer, BigDecimal rate) {
            this.offer = offer;
            this.rate = rate;
        }
    }

    /** A message for the payment screen. */
    public static class DisplayEvent extends CardEvent {
        public final String message;

        public DisplayEvent(String message) {
            this.message = message;
        }
    }

    /** A transaction that only reads the card's information completed. */
    public static class InfoEvent extends CardEvent {
    }

    /** The states of the reader's four status lights. */
    public static class LedEvent extends CardEvent {
        public final boolean first;
        public final boolean second;
        public final boolean third;
        public final boolean fourth;

        public LedEvent(boolean first, boolean second, boolean third, boolean fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }
    }

    /** The transaction went offline (state true) or back to processing (state false). */
    public static class OfflineEvent extends CardEvent {
        public OfflineEvent(boolean state) {
            this.state = state;
        }
    }

    /** The terminal parameters were updated. */
    public static class ParametersEvent extends CardEvent {
    }

    /** The reader's answer to a ping: whether a PIN is needed and its length, or a message. */
    public static class PaymentEvent extends CardEvent {
        public final boolean pinRequired;
        public final int pinLength;
        public final String message;

        public PaymentEvent(boolean pinRequired, int pinLength, String message) {
            this.pinRequired = pinRequired;
            this.pinLength = pinLength;
            this.message = message;
        }
    }

    /** The PIN tries left on the card. */
    public static class PinTriesEvent extends CardEvent {
        public final PaymentSession.PinTries tries;

        public PinTriesEvent(PaymentSession.PinTries tries) {
            this.tries = tries;
        }
    }

    /** The card data is read and prepared under this reference. */
    public static class PreparedDataEvent extends CardEvent {
        public final long reference;

        public PreparedDataEvent(long reference) {
            this.reference = reference;
        }
    }

    /** A card read for a refund or a card action: the masked card number and the card's token. */
    public static class RefundCardReadEvent extends CardEvent {
        public final String maskedPan;
        public final String token;

        public RefundCardReadEvent(String maskedPan, String token) {
            this.maskedPan = maskedPan;
            this.token = token;
        }
    }

    /** A reseller order was placed: its tip and amount. */
    public static class ResellerOrderEvent extends CardEvent {
        public final long tip;
        public final long amount;

        public ResellerOrderEvent(long tip, long amount) {
            this.tip = tip;
            this.amount = amount;
        }
    }

    /** The reader started reading the card. */
    public static class StartReadingEvent extends CardEvent {
    }

    /** The reader's operation state. */
    public static class StatusEvent extends CardEvent {
        public final PaymentProcessor.TransactionState status;

        public StatusEvent(PaymentProcessor.TransactionState status) {
            this.status = status;
        }
    }

    /** A surcharge applies to the transaction. */
    public static class SurchargeEvent extends CardEvent {
        public final Surcharge surcharge;

        public SurchargeEvent(Surcharge surcharge) {
            this.surcharge = surcharge;
        }
    }

    /** The terminal's information. */
    public static class TerminalInfoEvent extends CardEvent {
        public final TerminalInfo info;

        public TerminalInfoEvent(TerminalInfo info) {
            this.info = info;
        }
    }

    /** The calculated tip. */
    public static class TipEvent extends CardEvent {
        public final long tip;

        public TipEvent(long tip) {
            this.tip = tip;
        }
    }

    /** A transaction completed or failed; on completion, its order code, status and EMV reference. */
    public static class TransactionEvent extends CardEvent {
        public final TransactionResult details;

        public TransactionEvent(TransactionResult details) {
            this.details = details;
        }
    }

    /** A transaction found by its reference. */
    public static class TransactionLookupEvent extends CardEvent {
        public final TransactionsResponse.Item transaction;

        public TransactionLookupEvent(TransactionsResponse.Item transaction) {
            this.transaction = transaction;
        }
    }

    /** The transactions found by a search. */
    public static class TransactionsEvent extends CardEvent {
        public final List<TransactionsResponse.Item> transactions;

        public TransactionsEvent(List<TransactionsResponse.Item> transactions) {
            this.transactions = transactions;
        }
    }

    /** The card must be inserted into the chip reader. */
    public static class UseChipEvent extends CardEvent {
    }
}
