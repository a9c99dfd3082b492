/*
 * Bundles the six charge operations as functions supplied from outside, so callers can run any of
 * them without knowing how each is carried out; the class only stores them and hands them back.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The charge operations the payment features offer: sale, preauthorisation, refund, fast refund and
 * rebate, each run with a card token, and the charge status check.
 */
public class ChargeActions {
    private final Function1<String, OperationResult<TransactionResult>> sale;
    private final Function1<String, OperationResult<TransactionResult>> preauth;
    private final Function1<String, OperationResult<TransactionResult>> refund;
    /**
     * Takes no card token, unlike the others, and yields a Boolean result.
     */
    private final Function0<OperationResult<Boolean>> statusCheck;
    private final Function1<String, OperationResult<TransactionResult>> fastRefund;
    private final Function1<String, OperationResult<TransactionResult>> rebate;

    /**
     * The parameters are positional and five of them share one type, so swapping sale, preauth,
     * refund, fastRefund or rebate still compiles but wires the wrong operation; callers must keep
     * this order.
     */
    public ChargeActions(Function1<String, OperationResult<TransactionResult>> sale,
            Function1<String, OperationResult<TransactionResult>> preauth,
            Function1<String, OperationResult<TransactionResult>> refund,
            Function0<OperationResult<Boolean>> statusCheck,
            Function1<String, OperationResult<TransactionResult>> fastRefund,
            Function1<String, OperationResult<TransactionResult>> rebate) {
        this.sale = sale;
        this.preauth = preauth;
        this.refund = refund;
        this.statusCheck = statusCheck;
        this.fastRefund = fastRefund;
        this.rebate = rebate;
    }

    /** The send-money fast refund to the card. */
    public Function1<String, OperationResult<TransactionResult>> fastRefund() {
        return fastRefund;
    }

    /** The send-money rebate to the card. */
    public Function1<String, OperationResult<TransactionResult>> rebate() {
        return rebate;
    }

    /**
     * Each accessor returns the function itself, not a result; the caller invokes it with the card
     * token to run the charge.
     */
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
