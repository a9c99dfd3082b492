package unnamed;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.Deferred;

/**
 * What the check whether offline mode (store and forward) can end works with
 * (CheckIfSafExitPossibleUseCase): the sales taken offline since it last ended and when that was,
 * the journal of the sales kept, the online transactions whose reversal is pending, and the check
 * running now.
 */
public interface SafRepository {
    /** How many sales were taken offline since offline mode last ended. */
    int getTransactionCount();

    void setTransactionCount(int count);

    /** The time of the newest sale kept offline; null when none is kept. */
    Date getTillDate();

    void setLastExitDate(Date date);

    /** The check whether offline mode can end that runs now or ran last; null before the first. */
    Deferred<Boolean> getPendingExitCheck();

    void setPendingExitCheck(Deferred<Boolean> check);

    /** The sales kept offline, oldest first. */
    List<SafTransactionRepository.KeptSale> getJournalTransactions();

    /** The back end's list of the transactions since the kept sale was made; unsuccessful when no answer came. */
    retrofit2.Response<?> listTransactions(SafTransactionRepository.KeptSale sale);

    /** The online transactions whose answer never came, waiting for their reversal (their orders). */
    List<TransactionResult> getOnlineTransactions();

    /** Sends the transaction's reversal: REVERSAL_FAILED when no answer came. */
    SafTransactionRepository.ReversalResult reverseTransaction(TransactionResult transaction);
}
