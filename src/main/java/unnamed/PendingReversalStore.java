package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The reversals of failed transactions waiting to be sent: the orders whose card transaction was
 * sent but whose answer never came, kept on the device until the back end takes their reversal.
 */
public class PendingReversalStore {
    /** The advice code that reverses an order whose transaction's answer never came. */
    public static final int REVERSAL_ADVICE_CODE = 1;
    private static final String PREFERENCES = "pending_reversals";
    private static final String KEY = "orderCodes";

    /** The orders waiting for their reversal. */
    public synchronized List<String> getAll() {
        return new ArrayList<>(preferences().getStringSet(KEY, new HashSet<>()));
    }

    /** Keeps the order for its reversal. */
    public synchronized void add(String orderCode) {
        Set<String> codes = new HashSet<>(preferences().getStringSet(KEY, new HashSet<>()));
        codes.add(orderCode);
        preferences().edit().putStringSet(KEY, codes).apply();
    }

    public synchronized void remove(String orderCode) {
        Set<String> codes = new HashSet<>(preferences().getStringSet(KEY, new HashSet<>()));
        codes.remove(orderCode);
        preferences().edit().putStringSet(KEY, codes).apply();
    }

    /**
     * Sends each pending reversal (an advice that reverses the order); one the back end took, or
     * whose order has nothing to reverse (404, 409), is done, one that got no answer stays. Blocks:
     * run it off the main thread. Whether none is left.
     */
    public boolean sendAll() {
        for (String orderCode : getAll()) {
            try {
                send(orderCode);
            } catch (IOException e) {
                Logger2.warn("The reversal of order %s got no answer: %s", orderCode, e.getMessage());
            }
        }
        return getAll().isEmpty();
    }

    /**
     * Sends the order's reversal (an advice that reverses it); one the back end took, or whose order
     * has nothing to reverse (404, 409), is done. Throws when no answer comes.
     */
    public void send(String orderCode) throws IOException {
        int status = new PaymentApiClient().sendAdvice(new AdviceRequest(REVERSAL_ADVICE_CODE, orderCode, null, null, true));
        if (status == 200 || status == 404 || status == 409) {
            remove(orderCode);
        }
    }

    /** Drops every pending reversal unsent (a sign-out or reset, which warns that they are lost). */
    public synchronized void clear() {
        preferences().edit().remove(KEY).apply();
    }

    private SharedPreferences preferences() {
        return AppContainer.getInstance().getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
