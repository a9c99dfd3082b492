package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

public class ClassListCache {
    // a reusable lookup key and the cache itself
    public final AtomicReference<MultiClassKey> cachedKey;
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache;

    public ClassListCache() {
        cachedKey = new AtomicReference<MultiClassKey>();
        cache = new ArrayMap<MultiClassKey, List<Class<?>>>();
    }

    /**
     * look for a cached class list
     *
     * @param key1 first class to search
     * @param key2 second class to search
     * @param key3 third class to search
     * @return the cached list, or null if there is none
     */
    @SuppressWarnings("unchecked")
    public List<Class<?>> lookup(Class<?> key1, Class<?> key2, Class<?> key3) {
        List<Class<?>> cachedTypes;
        // try to get the reusable key, and reuse it if possible.
        MultiClassKey crojo = cachedKey.getAndSet(null);
        if (crojo == null) {
            // if it's busy, make a new one
            crojo = new MultiClassKey(key1, key2, key3);
        } else {
            // if it's not busy, fill it with this query
            crojo.set(key1, key2, key3);
        }
        synchronized (cache) {
            cachedTypes = cache.get(crojo);
        }
        cachedKey.set(crojo); // keep the key for the next lookup
        return cachedTypes;
    }

    /**
     * stores a class list for three classes.
     *
     * @param key1  first class
     * @param key2  second class
     * @param key3  third class
     * @param types class list to store for these classes
     */
    public void store(Class<?> key1, Class<?> key2, Class<?> key3, List<Class<?>> types) {
        synchronized (cache) {
            MultiClassKey umm = new MultiClassKey(key1, key2, key3);
            cache.put(umm, types);
        }
    }
}
