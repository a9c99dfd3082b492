package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The charge operations the payment features offer: sale, preauthorisation and refund, each run
 * with a card token, and the charge status check.
 */
public class ChargeActions {
    private final Function1<String, OperationResult<TransactionResult>> sale;
    private final Function1<String, OperationResult<TransactionResult>> preauth;
    private final Function1<String, OperationResult<TransactionResult>> refund;
    private final Function0<OperationResult<Boolean>> statusCheck;

    public ChargeActions(Function1<String, OperationResult<TransactionResult>> sale,
            Function1<String, OperationResult<TransactionResult>> preauth,
            Function1<String, OperationResult<TransactionResult>> refund,
            Function0<OperationResult<Boolean>> statusCheck) {
        this.sale = sale;
        this.preauth = preauth;
        this.refund = refund;
        this.statusCheck = statusCheck;
    }

    public Function1<String, OperationResult<TransactionResult>> sale() {
        return sale;
    }

    public Function1<String, OperationResult<TransactionResult>> preauth() {
        return preauth;
    }

    public Function1<String, OperationResult<TransactionResult>> refund() {
        return refund;
    }

    public Function0<OperationResult<Boolean>> statusCheck() {
        return statusCheck;
    }
}
