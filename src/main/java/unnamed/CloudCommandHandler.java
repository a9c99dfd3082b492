/*
 * Turns each cloud request document into a call on one shared CloudProtocolHandler. handle reads
 * the type field, builds the matching model from the document's fields, and passes it on with the
 * document's reference so the answer is written into that same document. Refund and
 * preauth-capture requests also load their parent sale's stored response first. Unknown types, and
 * any other CloudProtocolException, are answered with an error response instead.
 */
package unnamed;

import com.daltatec.spoc.payapp.application.BaseApp;
import com.daltatec.spoc.payapp.cloudProtocol.model.AadeDetails;
import com.daltatec.spoc.payapp.cloudProtocol.model.ActionRequest;
import com.daltatec.spoc.payapp.cloudProtocol.model.CloudProtocolException;
import com.daltatec.spoc.payapp.cloudProtocol.model.ParentSaleDependentRequestModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.RefundUnreferencedRequestModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.SaleRequestModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyFastRefundRequestModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.SendMoneyRebateRequestModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionError;
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionRequestModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.TransactionResponseModel;
import com.daltatec.spoc.payapp.cloudProtocol.model.mappers.CloudModelMappersKt;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.Dispatchers;

/**
 * Carries out the commands the cloud protocol delivers to the terminal: it reads each request
 * document by its type into the protocol's model and hands it to the protocol handler, which runs
 * it through the transaction broker; a request of no known type is refused with the protocol's error.
 */
public class CloudCommandHandler {
    /**
     * Built on first use and then shared by every request; the client given on that first call is
     * the one it keeps, even if later calls pass another.
     */
    private CloudProtocolHandler handler;

    /** The protocol handler answering through that client, made once. */
    private synchronized CloudProtocolHandler handler(CloudProtocolClient client) {
        // The method is synchronized so that concurrent requests cannot build two handlers.
        if (handler == null) {
            // The application context must be a BaseApp, whose transaction broker the handler
            // works through; any other context throws ClassCastException.
            BaseApp app = (BaseApp) AppContainer.getInstance().getContext();
            handler = new CloudProtocolHandler(new TransactionBrokerClient(app.transactionBroker), client,
                AppComponent.get().get(AppContext.class), new TimestampUtils(), Dispatchers::getIO,
                new MerchantConfig(), new EventLogger());
        }
        return handler;
    }

    public void handle(DocumentSnapshot request, CloudProtocolClient client) {
        CloudProtocolHandler handler = handler(client);
        DocumentReference document = request.getReference();
        String type = request.getString("type");
        // A document without a sessionId field is identified by its own document id.
        String sessionId = request.getString("sessionId") != null ? request.getString("sessionId") : request.getId();
        // Null when the field is absent; the requests that take an amount then receive null.
        Long amount = request.getLong("amount");
        try {
            // A switch on a null String throws NullPointerException, so a missing type becomes
            // empty and falls to default, whose message then reads Unknown request type 'null'.
            switch (type == null ? "" : type) {
                case "sale" -> handler.onSaleRequestReceived(new SaleRequestModel(sessionId, amount,
                    request.getBoolean("preloaded"), request.getBoolean("preauth"), aadeDetails(request)), document);
                case "abort" -> handler.writeTransaction(new TransactionRequestModel(type, sessionId, null), document);
                case "refund", "capturePreauth" -> {
                    ParentSaleDependentRequestModel model = new ParentSaleDependentRequestModel(type, sessionId, amount,
                        request.getString("transactionId"), request.getString("referenceId"), aadeDetails(request));
                    // Loaded for both types before dispatch; this blocks until the parent document
                    // read finishes.
                    TransactionResponseModel sale = parentSaleResponse(request);
                    // type cannot be null here, since only a matched case reaches this branch.
                    if (type.equals("refund")) {
                        handler.onRefundRequestReceived(model, sale, document);
                    } else {
                        handler.onPreAuthCompletionReceived(model, sale, document);
                    }
                }
                case "refundUnreferenced" -> handler.writeRefundUnreferenced(new RefundUnreferencedRequestModel(sessionId, amount), document);
                case "fastRefund" -> handler.writeSendMoneyFastRefund(new SendMoneyFastRefundRequestModel(sessionId, amount), document);
                case "rebate" -> handler.writeSendMoneyRebate(new SendMoneyRebateRequestModel(sessionId, amount), document);
                case "getPrintingSettings" -> handler.onGetPrintingSettingsRequestReceived(document);
                case "setPrintingSettings" -> handler.onSetPrintingSettingsRequestReceived(new ActionRequest.PrintingSettings(sessionId,
                    request.getBoolean("receipts"), request.getBoolean("merchantCopy"), request.getBoolean("customerCopy"),
                    request.getBoolean("autoPrint")), document);
                case "reprint" -> handler.onReprintRequested(new ActionRequest.Reprint(sessionId), document);
                case "sendLogs" -> handler.onSendLogsRequestReceived(document);
                // The mode may arrive as a number or as text; pinRequired counts as true only when
                // it is stored as boolean true.
                case "setMode" -> handler.onSetModeRequestReceived(new ActionRequest.SetMode(sessionId, number(request, "mode"),
                    request.getString("pin"), Boolean.TRUE.equals(request.getBoolean("pinRequired"))), document);
                case "decimalMode" -> handler.onDecimalAmountModeRequested(new ActionRequest.DecimalMode(sessionId, request.getBoolean("enabled")), document);
                case "aadeFimControl" -> handler.onAadeFimControlRequested(new ActionRequest.AadeFimControl(sessionId, request.getString("command")), document);
                default -> throw new CloudProtocolException(TransactionError.UNKNOWN_REQUEST_TYPE, "Unknown request type '" + type + "'");
            }
        } catch (CloudProtocolException e) {
            // Only CloudProtocolException is answered here; any other exception propagates to the
            // caller, and this method writes no response for it.
            Logger2.warn("Cloud request refused: " + e.getMessage());
            client.sendTransactionResponse(CloudModelMappersKt.responseBuilderFromException(e,
                AppConfig.INSTANCE.isPrintEnabled(), new EventLogger()), document);
        }
    }

    /** A whole number the document holds, as a number or as its text; null where it holds none. */
    private static Integer number(DocumentSnapshot request, String field) {
        Object value = request.get(field);
        // Any Number is cut to an int: 2.7 gives 2, and a long beyond the int range wraps.
        if (value instanceof Number number) {
            return number.intValue();
        }
        try {
            // Text must be a plain integer: "3" gives 3, while "3.0" or "abc" fails to parse and
            // gives null.
            return value == null ? null : Integer.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Null unless aadeDetails is a map; inside it, preloaded is true only for a stored boolean
     * true, so a missing or text value gives false.
     */
    private static AadeDetails aadeDetails(DocumentSnapshot request) {
        return request.get("aadeDetails") instanceof Map<?, ?> details
            ? new AadeDetails(Boolean.TRUE.equals(details.get("preloaded"))) : null;
    }

    /** The response written into the parent sale's request document (parentSessionId); empty where none. */
    @SuppressWarnings("unchecked")
    private static TransactionResponseModel parentSaleResponse(DocumentSnapshot request) {
        String parent = request.getString("parentSessionId");
        if (parent != null) {
            // The parent is looked up in the same collection as this request: dropping the last
            // segment of "endpoint/T1/requests/abc" leaves "endpoint/T1/requests".
            String collection = request.getReference().getPath();
            collection = collection.substring(0, collection.lastIndexOf('/'));
            Object response;
            try {
                // Tasks.await blocks the calling thread until Firestore answers, and a failed read
                // ends up as no response.
                response = Tasks.await(com.google.firebase.firestore.FirebaseFirestore.getInstance().collection(collection)
                    .document(parent).get()).get("response");
            } catch (ExecutionException | InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up can still see it.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                response = null;
            }
            // A missing parent, a failed read, or a response that is not a map all fall through to
            // the empty model.
            if (response instanceof Map<?, ?> fields) {
                return TransactionResponseModel.fromDocument((Map<String, Object>) fields);
            }
        }
        return new TransactionResponseModel(null, null, null, false);
    }
}
