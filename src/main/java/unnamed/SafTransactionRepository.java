package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltatec.spoc.payments.internal.ctap.worker.AdviceRetryWorker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.Deferred;

/**
 * The terminal's store and forward (SaF): whether it is in offline mode, the journal of the sales
 * it kept offline while the back end could not be reached (in the app's preferences until they are
 * sent), how many it took since offline mode last ended and when that was; and the online
 * transactions whose reversal is pending (PendingReversalStore), by whose reversal the back end's
 * reachability is checked first.
 */
public class SafTransactionRepository implements SafRepository {
    private static final String PREFERENCES = "saf";
    private static final String JOURNAL = "journal";
    private static final String ACTIVE = "active";
    private static final String COUNT = "count";
    private static final String LAST_EXIT = "lastExit";
    private Deferred<Boolean> pendingExitCheck;
    private final MutableLiveData<Boolean> activeState = new MutableLiveData<>();

    /** The outcome of an online transaction's reversal. */
    public enum ReversalResult {
        REVERSED,
        REVERSAL_FAILED
    }

    /** A sale kept offline: its merchant, terminal, amount (minor units), currency code, card read and when it was made. */
    public static class KeptSale {
        public String id;
        public String merchantId;
        public String terminalId;
        public long amount;
        public String currencyCode;
        public String emv;
        public String maskedPan;
        public String made;

        public KeptSale(String merchantId, String terminalId, long amount, String currencyCode, String emv, String maskedPan) {
            this.id = UUID.randomUUID().toString();
            this.merchantId = merchantId;
            this.terminalId = terminalId;
            this.amount = amount;
            this.currencyCode = currencyCode;
            this.emv = emv;
            this.maskedPan = maskedPan;
            this.made = Instant.now().toString();
        }
    }

    /** How the kept sales went once sent: approved by the back end, or declined (the merchant's loss). */
    public record Forwarded(int approved, int declined) {
    }

    /** Whether the terminal is in offline mode: it took a sale offline, and offline mode has not ended since. */
    public synchronized boolean isActive() {
        return preferences().getBoolean(ACTIVE, false);
    }

    /** Offline mode as it changes: on with a sale kept, off once the kept sales are sent (AdviceRetryWorker too) or removed. */
    public LiveData<Boolean> getActiveState() {
        return activeState;
    }

    /** Keeps the sale offline: offline mode is on, and the sale counts. */
    public synchronized void keep(KeptSale sale) {
        List<KeptSale> journal = getJournalTransactions();
        journal.add(sale);
        preferences().edit().putString(JOURNAL, new Gson().toJson(journal)).putBoolean(ACTIVE, true)
                .putInt(COUNT, getTransactionCount() + 1).apply();
        activeState.postValue(true);
        AdviceRetryWorker.schedule(AppContainer.getInstance().getContext());
    }

    /** What the kept sales add up to (minor units). */
    public synchronized long getKeptTotal() {
        return getJournalTransactions().stream().mapToLong(sale -> sale.amount).sum();
    }

    /**
     * Sends the kept sales, oldest first (an order, the card's authorisation, and the advice that
     * completes an approved one), and ends offline mode once none is left; one without an answer
     * stays kept, with those after it. Blocks: run it off the main thread.
     */
    public Forwarded forwardAll() {
        int approved = 0;
        int declined = 0;
        PaymentApiClient api = new PaymentApiClient();
        for (KeptSale sale : getJournalTransactions()) {
            try {
                ChargeRequest order = new ChargeRequest();
                order.setMerchantId(sale.merchantId);
                order.setTerminalId(sale.terminalId);
                order.amount = sale.amount;
                order.currencyCode = sale.currencyCode;
                String orderCode = api.createOrder(order);
                TransactionOptions answer = null;
                if (orderCode != null) {
                    ChannelRequest card = new ChannelRequest();
                    card.emv = sale.emv;
                    answer = api.authorise(orderCode, card);
                }
                if (answer != null && answer.success
                        && api.sendAdvice(new AdviceRequest(0, orderCode, sale.emv, answer.bankId, false)) == 200) {
                    approved++;
                } else {
                    declined++;
                }
                remove(sale);
            } catch (IOException e) {
                Logger2.warn("The offline sale %s got no answer: %s", sale.id, e.getMessage());
                break;
            }
        }
        synchronized (this) {
            if (getJournalTransactions().isEmpty()) {
                preferences().edit().putBoolean(ACTIVE, false).apply();
                activeState.postValue(false);
            }
        }
        return new Forwarded(approved, declined);
    }

    /** Removes the kept sales unsent (the removal of the offline data): offline mode ends, none counted. */
    public synchronized void removeAll() {
        preferences().edit().remove(JOURNAL).putBoolean(ACTIVE, false).putInt(COUNT, 0).apply();
        activeState.postValue(false);
    }

    private synchronized void remove(KeptSale sale) {
        List<KeptSale> journal = getJournalTransactions();
        journal.removeIf(kept -> kept.id.equals(sale.id));
        preferences().edit().putString(JOURNAL, new Gson().toJson(journal)).apply();
    }

    @Override
    public synchronized int getTransactionCount() {
        return preferences().getInt(COUNT, 0);
    }

    @Override
    public synchronized void setTransactionCount(int count) {
        preferences().edit().putInt(COUNT, count).apply();
    }

    @Override
    public synchronized Date getTillDate() {
        List<KeptSale> journal = getJournalTransactions();
        return journal.isEmpty() ? null : Date.from(Instant.parse(journal.get(journal.size() - 1).made));
    }

    @Override
    public synchronized void setLastExitDate(Date date) {
        preferences().edit().putLong(LAST_EXIT, date.getTime()).apply();
    }

    @Override
    public synchronized Deferred<Boolean> getPendingExitCheck() {
        return pendingExitCheck;
    }

    @Override
    public synchronized void setPendingExitCheck(Deferred<Boolean> check) {
        pendingExitCheck = check;
    }

    @Override
    public synchronized List<KeptSale> getJournalTransactions() {
        List<KeptSale> journal = new Gson().fromJson(preferences().getString(JOURNAL, "[]"),
                new TypeToken<List<KeptSale>>() { }.getType());
        return new ArrayList<>(journal);
    }

    /** No answer is a 503 (service unavailable) response. */
    @Override
    public retrofit2.Response<?> listTransactions(KeptSale sale) {
        try {
            return new PaymentApiClient().listTransactionsSince(sale.made);
        } catch (IOException e) {
            return retrofit2.Response.error(503, okhttp3.ResponseBody.create("", null));
        }
    }

    @Override
    public List<TransactionResult> getOnlineTransactions() {
        return AppContainer.getInstance().getPendingReversalStore().getAll().stream()
                .map(orderCode -> new TransactionResult(orderCode, 0, null)).toList();
    }

    /** Sends the pending reversal of the transaction's order; one the back end took, or had nothing to reverse, is done. */
    @Override
    public ReversalResult reverseTransaction(TransactionResult transaction) {
        try {
            AppContainer.getInstance().getPendingReversalStore().send(transaction.getOrderCode());
            return ReversalResult.REVERSED;
        } catch (IOException e) {
            return ReversalResult.REVERSAL_FAILED;
        }
    }

    private SharedPreferences preferences() {
        return AppContainer.getInstance().getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
