package unnamed;

import com.daltatec.spoc.payapp.mvvm.io.worker.aade.CheckExpiredPreloadedTransactionsWorker;
import com.daltatec.spoc.payments.internal.preloaded.db.PreloadedTransactionsDatabase;

public class w8d {
    /** How long a preloaded transaction waits for its payment: 24 hours, the preloaded requests' default. */
    public static final long EXPIRY_MILLIS = 24L * 60 * 60 * 1000;

    public final gmf gmf;
    public final e7d e7d;
    public final y7d y7d;
    public final o8e o8e;

    public w8d(gmf gmf, e7d e7d, y7d y7d, o8e o8e) {
        this.gmf = gmf;
        this.e7d = e7d;
        this.y7d = y7d;
        this.o8e = o8e;
    }

    /** Keeps a preloaded sale (preauthId null) or capture until paid; its expiry check is scheduled. Gives its id. */
    public long keep(String requestId, long amount, String preauthId) {
        PreloadedTransactionsDatabase.Row row = new PreloadedTransactionsDatabase.Row();
        row.requestId = requestId;
        row.amount = amount;
        row.preauthId = preauthId;
        row.expiresAt = System.currentTimeMillis() + EXPIRY_MILLIS;
        long id = e7d.insert(row);
        CheckExpiredPreloadedTransactionsWorker.schedule(AppContainer.getInstance().getContext());
        return id;
    }

    /** The preloaded transaction was paid by that transaction. */
    public void markPaid(long id, String transactionId) {
        e7d.markPaid(id, transactionId);
    }
}
