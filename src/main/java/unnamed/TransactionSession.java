package unnamed;

/**
 * The refund session of the payments screen: the amount and refund type chosen, the step reached,
 * whether the receipt is skipped and the index of the terminal used.
 */
public class TransactionSession {
    private Amount amount;
    private int type;
    private int step;
    private boolean skipReceipt;
    private int terminalIndex;

    public synchronized void setAmount(Amount amount) {
        this.amount = amount;
    }

    public synchronized void setType(int type) {
        this.type = type;
    }

    public synchronized void setStep(int step) {
        this.step = step;
    }

    public synchronized void setSkipReceipt(boolean skipReceipt) {
        this.skipReceipt = skipReceipt;
    }

    public synchronized int getTerminalIndex() {
        return terminalIndex;
    }

    /** Back to an empty session: no amount, type, step, receipt choice or terminal index. */
    public synchronized void reset() {
        amount = null;
        type = 0;
        step = 0;
        skipReceipt = false;
        terminalIndex = 0;
    }
}
