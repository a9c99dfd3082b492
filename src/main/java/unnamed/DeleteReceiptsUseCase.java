package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Deletes the stored receipts with the given transaction ids (suspend execute). */
public class DeleteReceiptsUseCase {

    /** The receipts' fiscal registrations go from the fiscalisation store (p26's table). */
    public Object execute(List<String> ids, Continuation<? super Unit> continuation) {
        p26.get().i16.deleteByTransactions(ids);
        return Unit.INSTANCE;
    }
}
