/*
 * Static helpers that give Map equality and string forms by comparing and printing entry sets,
 * plus Guava Function accessors that read an entry's key or value.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Collections2Access;

import java.util.Iterator;
import java.util.Map;

public final class MapHelpers {

    public static boolean mapEquals(Map<?,?> map, Object object) {
        // The same instance is equal at once; any other Map is compared by entry set, so different
        // implementations with the same mappings are equal; null and non-maps give false.
        if (map == object) {
            return true;
        } else if (object instanceof Map) {
            Map<?,?> that = (Map<?,?>)object;
            return map.entrySet().equals(that.entrySet());
        } else {
            return false;
        }
    }

    public static String mapToString(Map<?,?> map) {
        // The builder is sized from the entry count; an empty map gives "{}", and a two-entry map
        // prints like {a=1, b=2} in iteration order.
        StringBuilder sb = Collections2Access.newStringBuilderForCollection(map.size());
        sb.append('{');
        boolean first = true;
        Iterator<? extends Map.Entry<?,?>> iterator = map.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<?,?> entry = iterator.next();
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        return sb.append('}').toString();
    }

    public static <V> Function<Map.Entry<?,V>,V> valueFunction() {
        // Returns the shared VALUE constant through an unchecked cast, so each call hands out the
        // same object.
        return (Function<Map.Entry<?,V>,V>)(Function)EntryAccessor.VALUE;
    }

    public enum EntryAccessor implements Function<Map.Entry<?,?>,Object> {
        KEY {
            @Override
            public Object apply(Map.Entry<?,?> entry) {
                return entry.getKey();
            }
        },
        VALUE {
            @Override
            public Object apply(Map.Entry<?,?> entry) {
                return entry.getValue();
            }
        };

        EntryAccessor() {
        }

    }

}
