/*
 * A callback interface for the cloud's action requests: seven methods, each given the Firestore
 * DocumentReference of its request; those whose request carries data also get that data parsed as
 * an ActionRequest type.
 */
package unnamed;

import com.daltatec.spoc.payapp.cloudProtocol.model.ActionRequest;
import com.google.firebase.firestore.DocumentReference;

/** Takes the cloud's action requests; each is answered against its document. */
public interface RequestHandler {
    /**
     * Requests without a payload, such as this one and the request to send logs, get only their
     * document.
     */
    void onGetPrintingSettingsRequestReceived(DocumentReference document);

    void onSetPrintingSettingsRequestReceived(ActionRequest.PrintingSettings printingSettings, DocumentReference document);

    void onReprintRequested(ActionRequest.Reprint reprint, DocumentReference document);

    void onSendLogsRequestReceived(DocumentReference document);

    void onSetModeRequestReceived(ActionRequest.SetMode setMode, DocumentReference document);

    void onDecimalAmountModeRequested(ActionRequest.DecimalMode decimalMode, DocumentReference document);

    void onAadeFimControlRequested(ActionRequest.AadeFimControl aadeFimControl, DocumentReference document);
}
