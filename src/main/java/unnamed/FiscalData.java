package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Collections;

/**
 * A sale's fiscal registration as the terminal keeps it: the transaction, its amount, the status,
 * the provider's mark or the reason it failed, and how often it was sent.
 */
@Entity(tableName = "fiscal_data")
public class FiscalData {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String transactionId;
    public String transactionRef;
    public long amount;
    public String currency;
    public FiscalStatus status;
    public String mark;
    public String reason;
    public int sendingCounter;
    public String correlationId;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRef() {
        return transactionRef;
    }

    public FiscalStatus getStatus() {
        return status;
    }

    public int getSendingCounter() {
        return sendingCounter;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    /** The one item this registration declares: its transaction's amount. */
    public FiscalDetails getDetails() {
        return new FiscalDetails(Collections.singletonList(new FiscalItem(transactionId, amount, currency)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FiscalData && ((FiscalData) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
