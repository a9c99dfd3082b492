package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Base of a preferences facade over one SharedPreferences file. The typed factories build a new
 * preference over a key of that file on every call; stores are built once per id and cached.
 */
public abstract class BasePreferences {
    public final Context context;
    public final SharedPreferences preferences;
    public final Map<String, ValueStore<?>> stores = new HashMap<>();

    /**
     * Opens the named file with MODE_PRIVATE in the application context.
     */
    public BasePreferences(String name) {
        this(AppContainer.get().getContext(), name);
    }

    public BasePreferences(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final BooleanPreference boolPref(String key) {
        return boolPref(key, false);
    }

    public final BooleanPreference boolPref(String key, boolean defaultValue) {
        return new BooleanPreference(preferences, key, defaultValue);
    }

    public final IntPreference intPref(String key) {
        return intPref(key, 0);
    }

    public final IntPreference intPref(String key, int defaultValue) {
        return new IntPreference(preferences, key, defaultValue);
    }

    public final LongPreference longPref(String key) {
        return longPref(key, 0L);
    }

    public final LongPreference longPref(String key, long defaultValue) {
        return new LongPreference(preferences, key, defaultValue);
    }

    public final FloatPreference floatPref(String key, float defaultValue) {
        return new FloatPreference(preferences, key, defaultValue);
    }

    /**
     * Reads null while the key is absent.
     */
    public final StringPreference stringPref(String key) {
        return stringPref(key, null);
    }

    public final StringPreference stringPref(String key, String defaultValue) {
        return new StringPreference(preferences, key, defaultValue);
    }

    /**
     * Reads an empty set while the key is absent.
     */
    public final StringSetPreference stringSet(String key) {
        return new StringSetPreference(preferences, key, Collections.emptySet());
    }

    /**
     * Returns the store cached under id, building it with factory on the first call for that id.
     */
    public final synchronized ValueStore<?> cached(String id, Supplier<ValueStore<?>> factory) {
        ValueStore<?> store = stores.get(id);
        if (store == null) {
            store = factory.get();
            stores.put(id, store);
        }
        return store;
    }
}
