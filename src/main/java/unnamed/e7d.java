package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

/** The preloaded transactions kept until paid or expired. */
@Dao
public interface e7d {
    @Insert
    long insert(PreloadedTransactionsDatabase.Row row);

    /** Marks the preloaded transaction paid by the transaction of that id. */
    @Query("UPDATE preloaded_transactions SET paidTransactionId = :transactionId WHERE id = :id")
    int markPaid(long id, String transactionId);

    /** Drops the unpaid ones that expired by the time given (milliseconds); gives how many. */
    @Query("DELETE FROM preloaded_transactions WHERE paidTransactionId IS NULL AND expiresAt <= :now")
    int deleteExpired(long now);

    /** The amounts (minor units) of those of the ids given, together. */
    @Query("SELECT COALESCE(SUM(amount), 0) FROM preloaded_transactions WHERE id IN (:ids)")
    long sumAmounts(java.util.List<Long> ids);

    /** How many wait unpaid. */
    @Query("SELECT COUNT(*) FROM preloaded_transactions WHERE paidTransactionId IS NULL")
    int countUnpaid();
}
