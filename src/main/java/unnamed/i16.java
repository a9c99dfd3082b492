/*
 * Room DAO over fiscal_data. insert returns the new row id, and withStatus lists matching rows
 * with the oldest id first. Each of the two lookups returns the newest row for a transaction id or
 * a reference, or null when no row matches.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** The fiscal registrations' table. */
@Dao
public interface i16 {
    @Insert
    long insert(FiscalData data);

    @Update
    void update(FiscalData data);

    @Query("SELECT * FROM fiscal_data WHERE status = :status ORDER BY id")
    List<FiscalData> withStatus(String status);

    @Query("SELECT * FROM fiscal_data WHERE transactionId = :transactionId ORDER BY id DESC LIMIT 1")
    FiscalData byTransaction(String transactionId);

    @Query("SELECT * FROM fiscal_data WHERE transactionRef = :transactionRef ORDER BY id DESC LIMIT 1")
    FiscalData byReference(String transactionRef);

    /**
     * Returns the count of rows removed. Every row that shares a listed transaction id is deleted,
     * not only the newest one.
     */
    @Query("DELETE FROM fiscal_data WHERE transactionId IN (:transactionIds)")
    int deleteByTransactions(List<String> transactionIds);
}
