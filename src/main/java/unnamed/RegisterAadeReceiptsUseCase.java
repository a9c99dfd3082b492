package unnamed;

import com.daltatec.spoc.payapp.transactionBroker.model.ReceiptRecord;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Registers the receipts of the given ids with AADE (the Greek tax authority) and gives the
 * registered receipt; a suspending call whose backend call comes with its job.
 */
public class RegisterAadeReceiptsUseCase {

    public Object execute(List<String> ids, Continuation<? super ReceiptRecord> continuation) {
        throw new UnsupportedOperationException("the AADE receipt registration comes with its job");
    }
}
