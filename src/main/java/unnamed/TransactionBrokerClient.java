package unnamed;

import com.daltatec.spoc.payapp.cloudProtocol.model.CloudProtocolException;
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionError;
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionResponseModel;
import com.daltatec.spoc.payapp.transactionBroker.model.ActionCommand;
import com.daltatec.spoc.payapp.transactionBroker.model.ActionResult;
import com.daltatec.spoc.payapp.transactionBroker.model.PreloadedResult;
import com.daltatec.spoc.payapp.proxy.AadeFimControlContinuation;
import com.daltatec.spoc.payapp.proxy.ProxyService;
import com.daltatec.spoc.payapp.transactionBroker.model.SendMoneyRequest;
import com.daltatec.spoc.payapp.transactionBroker.model.SetModeRequest;

import java.util.concurrent.CompletableFuture;

/**
 * The cloud protocol's way into the transaction broker: each call runs its request through the
 * broker (the payments screen) and waits for the transaction's end, so callers run it off the main
 * thread. Preloaded transactions are kept in the preloaded store; the action requests set the
 * terminal's settings (printing, attended mode, decimal amounts), print the last receipt again, send
 * the logs or control the fiscal device.
 */
public class TransactionBrokerClient {
    private final TransactionBrokerImpl broker;

    public TransactionBrokerClient(TransactionBrokerImpl broker) {
        this.broker = broker;
    }

    /** Aborts the running sale of that session; false where none runs. */
    public boolean abort(String sessionId) {
        boolean running = broker.isRunning();
        broker.abort(sessionId);
        return running;
    }

    public Response sale(Request.Sale request) throws Exception {
        return run(request);
    }

    /** Voids the sale the request names. */
    public Response cancel(Request.Cancel request) throws Exception {
        request.transaction = lookUp(request.transactionId);
        return run(request);
    }

    /** Captures the pre-authorisation the request names. */
    public Response capturePreauth(Request.Completion request) throws Exception {
        request.transaction = lookUp(request.transactionId);
        return run(request);
    }

    /**
     * Sends the money to the card held (SendMoneyRefundManager): an unreferenced refund where the
     * terminal's parameters allow refunds, a fast refund or a rebate where they allow those.
     */
    public Response performSendMoney(SendMoneyRequest request) throws Exception {
        SendMoneyRefundManager refunds = PaymentFeaturesImpl.refundManager();
        ChargeOption option;
        boolean allowed;
        String what;
        switch (request.kind) {
            case FAST_REFUND -> {
                option = ChargeOption.SEND_MONEY_FAST_REFUND;
                allowed = refunds.isFastRefundEnabled();
                what = "fast refunds";
            }
            case REBATE -> {
                option = ChargeOption.SEND_MONEY_REBATE;
                allowed = refunds.isRebateEnabled();
                what = "rebates";
            }
            default -> {
                option = ChargeOption.SEND_MONEY_REFUND_UNREFERENCED;
                // As at the checkout, a refund runs only where the terminal's parameters allow the refund flow.
                allowed = ConfigUtils.isFeatureFlagEnabled();
                what = "refunds";
            }
        }
        if (!allowed) {
            throw new CloudProtocolException(TransactionError.NOT_ALLOWED, "The terminal's parameters do not allow " + what);
        }
        return run(new Request.UnreferencedRefund(request.sessionId, request.amount, option));
    }

    /** Keeps the preloaded sale until it is paid or expires. */
    public void savePreloadedSale(Request.PreloadedSale request) {
        request.preloadedId = p26.graph().w8d().keep(request.id, request.amount, null);
    }

    /** Keeps the preloaded capture of a pre-authorisation the back end knows; an unknown one is refused. */
    public PreloadedResult saveCapturePreauthPreloaded(Request.PreloadedCapturePreauth request) throws Exception {
        request.transaction = lookUp(request.transactionId);
        request.preloadedId = p26.graph().w8d().keep(request.id, request.amount, request.transactionId);
        return new PreloadedResult("VALID");
    }

    /**
     * How the terminal prints receipts: whether receipts print at all, the merchant's and the
     * customer's copies (TerminalSettingsRepository), and whether they print without asking.
     */
    public ActionResult getPrintingSettings(RequestOptions options) {
        TerminalSettingsRepository receipts = new TerminalSettingsRepository();
        ActionResult result = new ActionResult(TransactionResponseModel.SUCCESS, "Printing settings");
        result.details.put("receipts", SettingsPreferences.getInstance().getReceiptEnabled().read());
        result.details.put("merchantCopy", receipts.isCopyEnabled(true));
        result.details.put("customerCopy", receipts.isCopyEnabled(false));
        result.details.put("autoPrint", !receipts.isReceiptPromptEnabled());
        return result;
    }

    /** Stores the printing settings the command names, as the receipt settings screen does; the answer is the settings now. */
    public ActionResult setPrintingSettings(RequestOptions options, ActionCommand command) {
        SettingsPreferences settings = SettingsPreferences.getInstance();
        java.util.Map<String, BooleanPreference> preferences = java.util.Map.of("receipts", settings.getReceiptEnabled(),
            "merchantCopy", settings.getMerchantReceiptEnabled(), "customerCopy", settings.getCustomerReceiptEnabled(),
            "autoPrint", settings.getAutoPrint());
        if (!preferences.keySet().containsAll(command.values.keySet())) {
            return new ActionResult(TransactionResponseModel.FAIL, "Unknown printing setting");
        }
        command.values.forEach((name, value) -> preferences.get(name).write((Boolean) value));
        return getPrintingSettings(options);
    }

    /** Prints the customer's copy of the last transaction's receipt again; a printer that cannot print fails it with its reason. */
    public ActionResult reprint(ActionCommand command) throws CloudProtocolException {
        PaymentProcessor processor = AppContainer.getInstance().getPaymentProcessor();
        RequestOptions transaction = processor.getTransaction();
        if (transaction == null || transaction.getTransactionId() == null) {
            throw new CloudProtocolException(TransactionError.INVALID_REQUEST_PARAMETERS, "No transaction to print again");
        }
        android.content.Context context = AppContainer.getInstance().getContext();
        OperationResult<android.graphics.Bitmap> printed = ReceiptPrinter.printBitmap(ReceiptRenderer.renderPaymentReceipt(
            transaction, context, false, new SettingsStore(), processor, AppContainer.getInstance().getFeatures(),
            SettingsPreferences.getInstance()));
        if (printed instanceof OperationResult.Failure) {
            return new ActionResult(TransactionResponseModel.FAIL, ReceiptPrinter.printerMessage(context, printed.asFailure().getValue()));
        }
        ActionResult result = new ActionResult(TransactionResponseModel.SUCCESS, "Receipt printed again");
        result.details.put("transactionId", transaction.getTransactionId());
        return result;
    }

    /** Sends the terminal's logs to the back end. */
    public ActionResult sendLogs(RequestOptions options) {
        AppContainer.getInstance().getLogService().sendLogs();
        return new ActionResult(TransactionResponseModel.SUCCESS, "Logs sent");
    }

    /** Sets the attended mode behind the settings PIN (SetPinModeHandler); a mode the PIN rules refuse fails with why. */
    public ActionResult setMode(SetModeRequest request) throws InterruptedException {
        SetPinModeHandler handler = new SetPinModeHandler(new SettingsStore());
        ModeResult mode = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> handler.setMode(request, continuation));
        ActionResult result = new ActionResult(mode.isSuccess() ? TransactionResponseModel.SUCCESS : TransactionResponseModel.FAIL,
            mode.getMessage());
        result.details.put("mode", SettingsPreferences.getInstance().getAttendedModeNumber());
        return result;
    }

    /** Switches amounts typed with decimals on or off. */
    public ActionResult setDecimalAmountMode(RequestOptions options, ActionCommand command) {
        boolean enabled = (Boolean) command.values.get("enabled");
        SettingsPreferences.getInstance().getDecimalAmountSupportEnabled(false).write(enabled);
        ActionResult result = new ActionResult(TransactionResponseModel.SUCCESS, "Decimal amounts " + (enabled ? "on" : "off"));
        result.details.put("enabled", enabled);
        return result;
    }

    /**
     * Has the AADE fiscal device check its connection or reset its keys, as another app's request
     * does; refused where the terminal has no fiscal device or the command is none of the two.
     */
    public ActionResult processAadeFimControl(RequestOptions options, Request.AadeFimControl request) throws Exception {
        boolean connected;
        try {
            connected = AadeFimControlContinuation.control(request);
        } catch (ProxyService.RequestRefused refused) {
            throw new CloudProtocolException(TransactionError.NOT_ALLOWED, refused.getMessage());
        }
        ActionResult result = new ActionResult(TransactionResponseModel.SUCCESS, "Fiscal device " + request.command);
        result.details.put("connected", connected);
        return result;
    }

    /** The transaction as the back end keeps it; one it does not know is refused. */
    private static TransactionsResponse.Item lookUp(String transactionId) throws Exception {
        TransactionsResponse.Item transaction = transactionId == null ? null : new PaymentApiClient().fetchTransaction(transactionId);
        if (transaction == null) {
            throw new CloudProtocolException(TransactionError.INVALID_REQUEST_PARAMETERS, "Transaction not found: " + transactionId);
        }
        return transaction;
    }

    /** Runs the request through the broker and waits for its end; refused while another one runs. */
    private Response run(Request request) throws Exception {
        CompletableFuture<Response> end = new CompletableFuture<>();
        if (!broker.submit(request, end::complete)) {
            throw new CloudProtocolException(TransactionError.TERMINAL_BUSY, "Another transaction is in progress");
        }
        return end.get();
    }
}
