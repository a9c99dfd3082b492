package unnamed;

import com.daltatec.spoc.payapp.cloudProtocol.model.CloudProtocolException;
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionError;
import com.daltatec.spoc.payapp.transactionBroker.model.ActionCommand;
import com.daltatec.spoc.payapp.transactionBroker.model.ActionResult;
import com.daltatec.spoc.payapp.transactionBroker.model.PreloadedResult;
import com.daltatec.spoc.payapp.transactionBroker.model.SendMoneyRequest;

import java.util.concurrent.CompletableFuture;

/**
 * The cloud protocol's way into the transaction broker: each call runs its request through the
 * broker (the payments screen) and waits for the transaction's end, so callers run it off the main
 * thread. Preloaded transactions are kept in the preloaded store; the action requests are refused:
 * this terminal has none.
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

    /** Sends the money: an unreferenced refund where the terminal's parameters allow refunds. */
    public Response performSendMoney(SendMoneyRequest request) throws Exception {
        if (request.kind != SendMoneyRequest.Kind.REFUND_UNREFERENCED) {
            throw refused(request.kind.name());
        }
        // As at the checkout, a refund runs only where the terminal's parameters allow the refund flow.
        if (!ConfigUtils.isFeatureFlagEnabled()) {
            throw new CloudProtocolException(TransactionError.NOT_ALLOWED, "The terminal's parameters do not allow refunds");
        }
        return run(new Request.UnreferencedRefund(request.sessionId, request.amount));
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

    public ActionResult getPrintingSettings(RequestOptions options) throws CloudProtocolException {
        throw refused("Get printing settings");
    }

    public ActionResult setPrintingSettings(RequestOptions options, ActionCommand command) throws CloudProtocolException {
        throw refused(command.type);
    }

    public ActionResult reprint(ActionCommand command) throws CloudProtocolException {
        throw refused(command.type);
    }

    public ActionResult sendLogs(RequestOptions options) throws CloudProtocolException {
        throw refused("Send logs");
    }

    public ActionResult setMode(ActionCommand command) throws CloudProtocolException {
        throw refused(command.type);
    }

    public ActionResult setDecimalAmountMode(RequestOptions options, ActionCommand command) throws CloudProtocolException {
        throw refused(command.type);
    }

    public ActionResult processAadeFimControl(RequestOptions options, Request.AadeFimControl request) throws CloudProtocolException {
        throw refused(request.getAction());
    }

    private static CloudProtocolException refused(String what) {
        return new CloudProtocolException(TransactionError.NOT_SUPPORTED, what + " is not supported by this terminal");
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
