package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Deletes the stored receipts with the given transaction ids (suspend execute). */
public class DeleteReceiptsUseCase {

    public Object execute(List<String> ids, Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("receipt deletion comes with the receipt store job");
    }
}
