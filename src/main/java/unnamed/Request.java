package unnamed;

/**
 * A request that another app sends to ProxyService; each kind is a subclass, handled by the
 * service's perform method of the same name. A request of no kind is one whose action is missing.
 */
public class Request {

    /** The sending app's id of the request, given back with its response. */
    public final String id;

    public Request(String id) {
        this.id = id;
    }

    /** The action's name as the sending app names it; null where the action is missing. */
    public String getAction() {
        return null;
    }

    /** Whether the request runs beside one in progress (collected in the background). */
    public boolean isBackground() {
        return false;
    }

    public static class AadeFimControl extends Request {
        /** What the fiscal device is to do: "check" (connect it where it is not) or "reset" (forget its keys). */
        public final String command;

        public AadeFimControl(String id, String command) {
            super(id);
            this.command = command;
        }

        @Override
        public String getAction() {
            return "aadeFimControl";
        }
    }

    public static class Abort extends Request {
        public Abort(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "abort";
        }

        @Override
        public boolean isBackground() {
            return true;
        }
    }

    public static class AwakeLock extends Request {
        /** How long the screen is to stay awake, in seconds. */
        public final long seconds;

        public AwakeLock(String id, long seconds) {
            super(id);
            this.seconds = seconds;
        }

        @Override
        public String getAction() {
            return "awakeLock";
        }
    }

    public static class BrightnessControl extends Request {
        /** The screen brightness asked for, from 0 to 1. */
        public final float level;

        public BrightnessControl(String id, float level) {
            super(id);
            this.level = level;
        }

        @Override
        public String getAction() {
            return "brightness";
        }

        @Override
        public boolean isBackground() {
            return true;
        }
    }

    public static class Cancel extends Request {
        /** The back end's id of the sale to void, as the sale's response gave it. */
        public final String transactionId;
        /** The sale's order code where the request names it (the cloud's refund); null else. */
        public String referenceId;
        /** The sale as the back end keeps it, looked up before the payments screen voids it. */
        public TransactionsResponse.Item transaction;

        public Cancel(String id, String transactionId) {
            super(id);
            this.transactionId = transactionId;
        }

        @Override
        public String getAction() {
            return "cancel";
        }
    }

    public static class Completion extends Request {
        /** The back end's id of the pre-authorisation to complete. */
        public final String transactionId;
        /** The amount to capture, in minor units (cents). */
        public final long amount;
        /** The pre-authorisation as the back end keeps it, looked up before the payments screen captures it. */
        public TransactionsResponse.Item transaction;

        public Completion(String id, String transactionId, long amount) {
            super(id);
            this.transactionId = transactionId;
            this.amount = amount;
        }

        @Override
        public String getAction() {
            return "completion";
        }
    }

    public static class ConnectionCheck extends Request {
        public ConnectionCheck(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "connectionCheck";
        }

        @Override
        public boolean isBackground() {
            return true;
        }
    }

    public static class Details extends Request {
        public Details(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "transactionDetails";
        }
    }

    public static class RefundableAmounts extends Request {
        /** The back end's id of the transaction whose refundable amount is asked for. */
        public final String transactionId;

        public RefundableAmounts(String id, String transactionId) {
            super(id);
            this.transactionId = transactionId;
        }

        @Override
        public String getAction() {
            return "refundableAmounts";
        }
    }

    public static class GetToken extends Request {
        public GetToken(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "getToken";
        }
    }

    public static class Transactions extends Request {
        public Transactions(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "transactions";
        }
    }

    public static class OnlineCheck extends Request {
        public OnlineCheck(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "onlineCheck";
        }

        @Override
        public boolean isBackground() {
            return true;
        }
    }

    public static class PreloadedCapturePreauth extends Request {
        /** The back end's id of the pre-authorisation to capture. */
        public final String transactionId;
        /** The amount preloaded for the capture, in minor units (cents). */
        public final long amount;
        /** The pre-authorisation as the back end keeps it, looked up before the payments screen captures it. */
        public TransactionsResponse.Item transaction;
        /** The preloaded store's id of the capture, once kept. */
        public long preloadedId;

        public PreloadedCapturePreauth(String id, String transactionId, long amount) {
            super(id);
            this.transactionId = transactionId;
            this.amount = amount;
        }

        @Override
        public String getAction() {
            return "preloadedCapturePreauth";
        }
    }

    public static class PreloadedSale extends Request {
        /** The amount preloaded for the sale, in minor units (cents). */
        public final long amount;
        /** The preloaded store's id of the sale, once kept. */
        public long preloadedId;

        public PreloadedSale(String id, long amount) {
            super(id);
            this.amount = amount;
        }

        @Override
        public String getAction() {
            return "preloadedSale";
        }
    }

    public static class ReadCard extends Request {
        public ReadCard(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "readCard";
        }
    }

    public static class ResendAll extends Request {
        public ResendAll(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "resendAll";
        }
    }

    public static class Sale extends Request {
        /** The amount in minor units (cents). */
        public final long amount;
        /** Whether the request asks for a pre-authorisation (the cloud's preauth) rather than a sale. */
        public boolean preauth;

        public Sale(String id, long amount) {
            super(id);
            this.amount = amount;
        }

        @Override
        public String getAction() {
            return "sale";
        }
    }

    /**
     * A refund of an amount to the card held, with no sale it refers to (the local API's and the
     * cloud's unreferenced refund), or the cloud's fast refund or rebate: the send-money option it
     * is charged as.
     */
    public static class UnreferencedRefund extends Sale {
        public final ChargeOption option;

        public UnreferencedRefund(String id, long amount) {
            this(id, amount, ChargeOption.SEND_MONEY_REFUND_UNREFERENCED);
        }

        public UnreferencedRefund(String id, long amount, ChargeOption option) {
            super(id, amount);
            this.option = option;
        }

        @Override
        public String getAction() {
            return option == ChargeOption.SEND_MONEY_FAST_REFUND ? "fastRefund"
                : option == ChargeOption.SEND_MONEY_REBATE ? "rebate" : "unreferencedRefund";
        }
    }

    public static class UnreferencedCancel extends Request {
        /** The amount to give back to the card, in minor units (cents). */
        public final long amount;

        public UnreferencedCancel(String id, long amount) {
            super(id);
            this.amount = amount;
        }

        @Override
        public String getAction() {
            return "unreferencedCancel";
        }
    }

    public static class SaveReceipt extends Request {
        public SaveReceipt(String id) {
            super(id);
        }

        @Override
        public String getAction() {
            return "saveReceipt";
        }
    }
}
