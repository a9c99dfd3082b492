package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a failed transaction in the session's order-flow log, marking whether a connection error
 * caused it, with the order code of the session; a suspending call seen from Java.
 */
public class ReportFailureUseCase {

    public Object execute(boolean connectionError, Continuation<? super Unit> continuation) {
        JSONObject data = new JSONObject();
        try {
            data.put("orderCode", PaymentSession.getInstance().getData().getOrderCode());
            data.put("connectionError", connectionError);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        AppContainer.getInstance().getSessionLogger().logEvent(LogCategory.ORDER_FLOW, 402001, null, "transactionFailed", data);
        return Unit.INSTANCE;
    }
}
