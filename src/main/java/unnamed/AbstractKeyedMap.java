/*
 * Abstract KeyedBase subtype adding a value type parameter; declares no members.
 */
package unnamed;

public abstract class AbstractKeyedMap<K, V> extends KeyedBase<K> {
}
