/*
 * Holds the times of eight steps of one card transaction as boxed Longs, so a missing step stays
 * distinct from a time of 0. The fields are public and written directly. The getters only return
 * them, with no lock, copy or check on the order of the steps.
 */
package unnamed;

/** Times (ms since the epoch) of the steps of the current card transaction; null until reached. */
public class TimingMetrics {
    public Long firstGreenLed;
    public Long kernelInitStart;
    public Long readingStart;
    public Long pinRequested;
    public Long onlineRequested;
    public Long sendTransactionRequest;
    public Long transactionResponse;
    public Long uiResult;

    public Long getFirstGreenLed() {
        return firstGreenLed;
    }

    public Long getKernelInitStart() {
        return kernelInitStart;
    }

    public Long getReadingStart() {
        return readingStart;
    }

    public Long getPinRequested() {
        return pinRequested;
    }

    public Long getOnlineRequested() {
        return onlineRequested;
    }

    public Long getSendTransactionRequest() {
        return sendTransactionRequest;
    }

    public Long getTransactionResponse() {
        return transactionResponse;
    }

    public Long getUiResult() {
        return uiResult;
    }
}
