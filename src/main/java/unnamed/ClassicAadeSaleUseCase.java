package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Registers a classic fiscal (AADE) sale for the transactions with the given ids (suspend
 * execute); the result is the registered receipt.
 */
public class ClassicAadeSaleUseCase {

    public Object execute(List<String> ids, Continuation<? super ReceiptRecord> continuation) {
        throw new UnsupportedOperationException("AADE sale registration comes with the fiscal registration job");
    }
}
