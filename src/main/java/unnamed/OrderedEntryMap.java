/*
 * A persistent map from Key to MapEntry paired with a sorted list of the same entries. Lookups go
 * to the map and iteration goes to the list. Every change returns a new instance and leaves this
 * one unchanged, and both structures are always updated together.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class OrderedEntryMap implements Iterable<MapEntry> {
  public final PersistentTreeMap<Key, MapEntry> map;
  public final PersistentSortedList<MapEntry> sortedValues;

  public OrderedEntryMap(PersistentTreeMap<Key, MapEntry> map,
                          PersistentSortedList<MapEntry> sortedValues) {
    this.map = map;
    this.sortedValues = sortedValues;
  }

  /**
   * Entries that tie under the given comparator are still ordered by key, so two distinct entries
   * never have an undefined relative order.
   */
  public static OrderedEntryMap create(Comparator<MapEntry> comparator) {
    // falls back to key order when the given comparator ties
    Comparator<MapEntry> entryComparator = (o1, o2) -> {
      int cmp = comparator.compare(o1, o2);
      if (cmp != 0) return cmp;
      return MapEntry.KEY_COMPARATOR.compare(o1, o2);
    };
    return new OrderedEntryMap(PersistentTreeMaps.emptyMap(),
                               new PersistentSortedList<>(Collections.emptyList(), entryComparator));
  }

  public OrderedEntryMap put(MapEntry value) {
    // The old entry for the key is removed first; otherwise its stale position would remain in the
    // sorted list beside the new one.
    OrderedEntryMap removed = remove(value.getKey());
    PersistentTreeMap<Key, MapEntry> map = removed.map.insert(value
                                                                               .getKey(), value);
    PersistentSortedList<MapEntry> sortedValues = removed.sortedValues.insert(value);
    return new OrderedEntryMap(map, sortedValues);
  }

  public boolean containsKey(Key key) {
    return map.containsKey(key);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    OrderedEntryMap that = (OrderedEntryMap) obj;

    // Sizes are compared first, so the other iterator cannot run out inside the loop. Entries are
    // compared in sorted order.
    if (size() != that.size()) return false;

    Iterator<MapEntry> it = iterator();
    Iterator<MapEntry> itThat = that.iterator();
    while (it.hasNext()) {
      if (!it.next().equals(itThat.next())) return false;
    }

    return true;
  }

  public MapEntry get(Key key) {
    return map.get(key);
  }

  public MapEntry first() {
    return sortedValues.first();
  }

  @Override
  public int hashCode() {
    // Mixes key and data of each entry in sorted order with multiplier 31, so maps with equal
    // entries in the same order hash the same.
    int hashCode = 0;

    for (MapEntry value : this) {
      hashCode = 31 * hashCode + value.getKey().hashCode();
      hashCode = 31 * hashCode + value.getData().hashCode();
    }

    return hashCode;
  }

  public boolean isEmpty() {
    return map.isEmpty();
  }

  @Override
  public Iterator<MapEntry> iterator() {
    return sortedValues.iterator();
  }

  public MapEntry last() {
    return sortedValues.last();
  }

  public OrderedEntryMap remove(Key key) {
    MapEntry value = map.get(key);
    // An absent key returns this same instance rather than a copy.
    if (value == null) {
      return this;
    }

    PersistentTreeMap<Key, MapEntry> map = this.map.remove(key);
    PersistentSortedList<MapEntry> sortedValues = this.sortedValues.remove(value);
    return new OrderedEntryMap(map, sortedValues);
  }

  public int size() {
    return map.size();
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder("[");
    boolean first = true;
    for (MapEntry entry : this) {
      if (first)
        first = false;
      else b.append(", ");

      b.append(entry);
    }
    return b.append("]").toString();
  }
}
