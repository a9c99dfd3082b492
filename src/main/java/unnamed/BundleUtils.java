/*
 * Null-tolerant equality and hashing helpers, a builder that formats an object as
 * SimpleName{key=value, ...}, and a shallow comparison of two Bundles by their keys and values.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Common utilities for using bundles
 */
public final class BundleUtils {

    /**
     * Two nulls count as equal, and a null a with a non-null b is unequal without equals being
     * called.
     */
    public static boolean objectsEqual(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Order matters: hashAll(1, 2) gives 31*(31+1)+2 = 994, while hashAll(2, 1) gives 31*(31+2)+1
     * = 1024.
     */
    public static int hashAll(@Nullable Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper builder(Object self) {
        return new ToStringHelper(self, null);
    }

    public static final class ToStringHelper {
        public final Object instance;
        public final List entries;

        public ToStringHelper(Object self, byte[] unused) {
            Preconditions.checkNotNull(self);
            this.instance = self;
            this.entries = new ArrayList();
        }

        /**
         * A null key throws from checkNotNull, while a null value is printed as the text null
         * through String.valueOf.
         */
        public ToStringHelper add(String key, @Nullable Object value) {
            Preconditions.checkNotNull(key);
            String entry = new StringBuilder(key.length() + 1 + String.valueOf(value).length())
                    .append(key)
                    .append("=")
                    .append(String.valueOf(value))
                    .toString();
            entries.add(entry);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(instance.getClass().getSimpleName()).append('{');
            // Entries are joined with a comma and space but nothing after the last one, as in
            // Foo{a=1, b=null}; with no entries the result is Foo{}.
            for (int i = 0, size = entries.size(); i < size; i++) {
                sb.append((String) entries.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Check if contents of 2 bundles are equivalent
     */
    public static boolean bundlesEqual(@Nullable Bundle bundle1, @Nullable Bundle bundle2) {
        // If bundles are identical, or both are null,
        if (bundle1 == bundle2) {
            return true;
        }

        // If only one is null,
        if (bundle1 == null || bundle2 == null) {
            return false;
        }

        // If they have different number of entries,
        if (bundle1.size() != bundle2.size()) {
            return false;
        }

        // Equal sizes plus the containment check below mean both key sets are the same.
        Set<String> keys = bundle1.keySet();

        // If keys in one are not in the other,
        if (!keys.containsAll(bundle2.keySet())) {
            return false;
        }

        // If they have different data,
        for (String key : keys) {
            // Values are compared with equals, so arrays or nested bundles under a key match only
            // when they are the same object.
            if (!objectsEqual(bundle1.get(key), bundle2.get(key))) {
                return false;
            }
        }

        return true;
    }
}
