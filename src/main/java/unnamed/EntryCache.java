/*
 * Keeps cache entries in a HashMap keyed by EntryKey, next to a PinSet that records which keys
 * each integer id has pinned. put delegates to store, which records the entry and raises the
 * running maxima of ids and last-used values. pin and unpin change the PinSet first and then
 * notify the provider's PinListener once per key. evict and remove drop map entries and clear the
 * PinSet data for their ids. The class itself does no locking around this state.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryCache implements EntryStore {

    public final CacheProvider provider;
    public final Map<EntryKey, CacheEntry> entries = new HashMap<>();
    public final PinSet pins = new PinSet();
    public CachePolicy policy = CachePolicy.DEFAULT;
    /**
     * Highest id passed through store. Nothing in this class lowers it, so remove and evict leave
     * it unchanged.
     */
    public int maxId;
    /**
     * Highest last-used value passed through store. Because it starts at 0, entries whose
     * last-used values are zero or negative leave it at 0.
     */
    public long maxLastUsed = 0;

    public EntryCache(CacheProvider provider) {
        this.provider = provider;
    }

    @Override
    public CacheEntry get(EntryKey key) {
        return entries.get(key);
    }

    @Override
    public void put(CacheEntry entry) {
        store(entry);
    }

    @Override
    public void setPolicy(CachePolicy policy) {
        this.policy = policy;
    }

    @Override
    public void pin(KeySet<Key> keys, int id) {
        // The PinSet is updated before any listener runs, so a listener that reads the pins
        // already sees this call's keys.
        pins.addKeys(keys, id);
        // The listener is fetched from the provider once per call and reused for every key in the
        // set.
        PinListener batch = provider.getPinListener();
        for (Key key : keys) {
            batch.onPinned(key);
        }
    }

    @Override
    public void unpin(KeySet<Key> keys, int id) {
        pins.removeKeys(keys, id);
        PinListener batch = provider.getPinListener();

        for (Key key : keys) {
            batch.onUnpinned(key);
        }
    }

    @Override
    public int getMaxId() {
        return maxId;
    }

    @Override
    public KeySet<Key> getPinnedSet(int id) {
        return pins.keysFor(id);
    }

    @Override
    public void store(CacheEntry entry) {
        // An entry with a key that is already present replaces the old entry. The maxima only ever
        // rise: storing ids 3, then 7, then 5 leaves maxId at 7.
        entries.put(entry.getKey(), entry);
        int id = entry.getId();
        if (id > maxId) {
            maxId = id;
        }

        if (entry.getLastUsed() > maxLastUsed) {
            maxLastUsed = entry.getLastUsed();
        }
    }

    @Override
    public CachePolicy getPolicy() {
        return policy;
    }

    public boolean isPinned(Key imageKey) {
        return pins.containsKey(imageKey);
    }

    public void forEachEntry(Callback<CacheEntry> op) {
        for (CacheEntry entry : entries.values()) {
            op.accept(entry);
        }
    }

    public long sumSize(SizeCalculator sizeCalculator) {
        long sum = 0;
        for (Map.Entry<EntryKey, CacheEntry> entry : entries.entrySet()) {
            // Each entry is measured with the given calculator and the sizes are added into a
            // long. An empty cache sums to 0.
            sum += sizeCalculator.measure(entry.getValue()).getSize();
        }
        return sum;
    }

    public long getMaxLastUsed() {
        return maxLastUsed;
    }

    public long size() {
        return entries.size();
    }

    public void release(int id) {
        pins.removeId(id);
    }

    // Removes entries not used after minAge whose id has no pinned set.
    public int evict(long minAge, SparseArray<?> pinnedSets) {
        int evicted = 0;
        Iterator<Map.Entry<EntryKey, CacheEntry>> it = entries.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<EntryKey, CacheEntry> entry = it.next();
            int id = entry.getValue().getId();
            // An entry is removed when its last-used value is at or below minAge (equal values
            // count) and pinnedSets holds nothing at its id. With minAge 100, an unpinned entry
            // last used at 100 is removed, and one last used at 101 stays.
            if (entry.getValue().getLastUsed() <= minAge && pinnedSets.get(id) == null) {
                // Removing through the iterator is what allows deletion while walking the map.
                // Calling entries.remove here would make the next iterator step throw
                // ConcurrentModificationException.
                it.remove();
                release(id);
                evicted++;
            }
        }

        return evicted;
    }

    public void remove(CacheEntry entry) {
        entries.remove(entry.getKey());
        // Pins are cleared by the entry's id, not by its key.
        pins.removeId(entry.getId());
    }
}
