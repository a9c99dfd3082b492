/*
 * Entry-set view over a g5k map, backed by an object array; membership is checked against the map
 * itself, while iteration and array copying go through d().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet<K, V> extends h9k<Map.Entry<K, V>> {

    public final transient Object[] elements;

    public final transient g5k<K, V> map;

    public final transient int offset;

    public ImmutableMapEntrySet(g5k<K, V> map, Object[] arrayOfData, int count, int offset) {
        this.map = map;
        this.elements = arrayOfData;
        this.offset = offset;
    }

    /**
     * Static accessors that return the backing array and offset of a given set.
     */
    public static int getOffset(ImmutableMapEntrySet set) {
        return set.offset;
    }

    public static Object[] getElements(ImmutableMapEntrySet set) {
        return set.elements;
    }

    @Override
    public final i1k<Map.Entry<K, V>> k() {
        return new dak(this);
    }

    @Override
    public final ock<Map.Entry<K, V>> f() {
        return (ock) d().iterator();
    }

    @Override
    public final Iterator iterator() {
        return f();
    }

    @Override
    public final boolean contains(Object object) {
        // True only for a Map.Entry whose value is non-null and equals the map's value for its
        // key, so an entry with a null value never matches.
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            return value != null && value.equals(map.get(key));
        }
        return false;
    }

    @Override
    public final int size() {
        return offset;
    }

    @Override
    public final int b(Object[] arrayOfObject, int offset) {
        return d().b(arrayOfObject, offset);
    }
}
