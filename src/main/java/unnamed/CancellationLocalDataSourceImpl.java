/*
 * Every operation reads the whole stored list, changes a fresh copy and writes the whole list
 * back. The methods synchronize on this instance, so on one instance a read-modify-write cannot
 * interleave with another. Entries are matched by order id. Create and update both replace the
 * order's entry or append a new one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/** Keeps the pending cancellations in the app's preferences, as one JSON list of their entries. */
public class CancellationLocalDataSourceImpl implements CancellationLocalDataSource {
    private static final String PREFERENCES = "pending_cancellations";
    private static final String KEY = "cancellations";

    @Override
    public synchronized List<PendingCancellation> getPendingCancellations() {
        List<PendingCancellation> cancellations = new ArrayList<>();
        // Each stored entity becomes a PendingCancellation. An empty store gives an empty list.
        for (CancellationEntity entity : read()) {
            cancellations.add(entity.toPendingCancellation());
        }
        return cancellations;
    }

    @Override
    public synchronized void clearPendingCancellations() {
        // Once the key is gone, reads parse the "[]" default, an empty list.
        preferences().edit().remove(KEY).apply();
    }

    @Override
    public synchronized void updatePendingCancellation(PendingCancellation pendingCancellation) {
        // Update is the same replace-or-append as create, so updating an order that has no entry
        // adds one.
        createPendingCancellation(pendingCancellation);
    }

    @Override
    public synchronized void createPendingCancellation(PendingCancellation pendingCancellation) {
        List<CancellationEntity> entities = read();
        // One entry an order: a new one takes the place of the order's earlier one.
        int index = indexOf(entities, pendingCancellation.getOrderId());
        CancellationEntity entity = CancellationEntity.of(pendingCancellation);
        // With orders [5, 9] stored, creating 9 replaces index 1 and the list keeps 2 entries.
        // Creating 12 appends it, giving 3.
        if (index >= 0) {
            entities.set(index, entity);
        } else {
            entities.add(entity);
        }
        write(entities);
    }

    @Override
    public synchronized CancellationEntity findPendingCancellation(long orderCode) {
        List<CancellationEntity> entities = read();
        int index = indexOf(entities, orderCode);
        return index >= 0 ? entities.get(index) : null;
    }

    @Override
    public synchronized Pair<CancellationEntity, Boolean> deletePendingCancellation(long orderCode) {
        List<CancellationEntity> entities = read();
        int index = indexOf(entities, orderCode);
        if (index < 0) {
            // No entry for the order, so nothing is written.
            return new Pair<>(null, false);
        }
        CancellationEntity deleted = entities.remove(index);
        write(entities);
        return new Pair<>(deleted, true);
    }

    /**
     * Linear scan for the first entry whose orderId matches; -1 when none does.
     */
    private static int indexOf(List<CancellationEntity> entities, long orderCode) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getOrderId() == orderCode) {
                return i;
            }
        }
        return -1;
    }

    private List<CancellationEntity> read() {
        List<CancellationEntity> entities = new Gson().fromJson(preferences().getString(KEY, "[]"),
                new TypeToken<List<CancellationEntity>>() { }.getType());
        // A null parse result becomes an empty list. The copy lets callers set, add and remove
        // whatever list type Gson built.
        return entities != null ? new ArrayList<>(entities) : new ArrayList<>();
    }

    private void write(List<CancellationEntity> entities) {
        preferences().edit().putString(KEY, new Gson().toJson(entities)).apply();
    }

    private SharedPreferences preferences() {
        // A private preferences file, looked up on each call through the app container's context.
        return AppContainer.getInstance().getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
