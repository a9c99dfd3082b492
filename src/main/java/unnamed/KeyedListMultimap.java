/*
 * List-valued multimap stored as a map from each key to its list, with the list type supplied by
 * createCollection. get returns a WrappedList that holds only the key and looks the list up in the
 * map on every call, so it reflects puts and removals made after it was obtained. Adding through a
 * view or its iterator creates and stores the key's list when none exists. Removals through them
 * that leave the list empty delete the key.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class KeyedListMultimap<K, V> extends MapBackedMultimap<K, V> implements ListValuedMultimap {

    public class WrappedList extends MapBackedMultimap<K, V>.KeyedCollection implements List<V> {
        public WrappedList(K k) {
            super(k);
        }

        @Override
        public void add(int i, V v) {
            List<V> delegate = getMapping();
            // On the first insert for this key, the new list is put in the map before the element
            // is added, so the map shows the element at once.
            if (delegate == null) {
                delegate = KeyedListMultimap.this.createCollection();
                KeyedListMultimap.this.getMap().put(this.key, delegate);
            }
            delegate.add(i, v);
        }

        @Override
        public boolean addAll(int i, Collection<? extends V> collection) {
            List<V> list = getMapping();
            if (list != null) {
                return list.addAll(i, collection);
            }
            List<V> createdList = KeyedListMultimap.this.createCollection();
            boolean added = createdList.addAll(i, collection);
            // The created list is stored only if addAll changed it, so adding an empty collection
            // leaves the key unmapped.
            if (added) {
                KeyedListMultimap.this.getMap().put(this.key, createdList);
            }
            return added;
        }

        @Override
        public List<V> getMapping() {
            return (List) KeyedListMultimap.this.getMap().get(this.key);
        }

        @Override
        public boolean equals(Object obj) {
            List<V> list = getMapping();
            // An unmapped key compares like Collections.emptyList(), so its view equals any empty
            // List.
            return list == null ? Collections.emptyList().equals(obj) : (obj instanceof List) && ListHelpers.listsEqual(list, (List) obj);
        }

        @Override
        public V get(int i) {
            // Reads go through ListHelpers.emptyIfNull rather than the mapped list directly,
            // because the key may have no list.
            return (V) ListHelpers.emptyIfNull(getMapping()).get(i);
        }

        @Override
        public int hashCode() {
            return ListHelpers.listHashCode(getMapping());
        }

        @Override
        public int indexOf(Object obj) {
            return ListHelpers.emptyIfNull(getMapping()).indexOf(obj);
        }

        @Override
        public int lastIndexOf(Object obj) {
            return ListHelpers.emptyIfNull(getMapping()).lastIndexOf(obj);
        }

        @Override
        public ListIterator<V> listIterator() {
            return new WrappedListIterator(this.key);
        }

        @Override
        public ListIterator<V> listIterator(int i) {
            return new WrappedListIterator(this.key, i);
        }

        @Override
        public V remove(int i) {
            List list = ListHelpers.emptyIfNull(getMapping());
            V v = (V) list.remove(i);
            // Removing the last element drops the key through removeAll, so the map keeps no empty
            // list for it.
            if (list.isEmpty()) {
                KeyedListMultimap.this.removeAll(this.key);
            }
            return v;
        }

        @Override
        public V set(int i, V v) {
            return (V) ListHelpers.emptyIfNull(getMapping()).set(i, v);
        }

        @Override
        public List<V> subList(int i, int i2) {
            return ListHelpers.emptyIfNull(getMapping()).subList(i, i2);
        }
    }

    /**
     * Iterator bound to the list mapped for the key when it was created; list and delegate are
     * replaced only when add finds no mapping.
     */
    public class WrappedListIterator implements ListIterator<V> {
        public ListIterator<V> delegate;
        public List<V> list;
        public final K key;

        @Override
        public void add(V v) {
            // With no mapping, add stores a new list and restarts the delegate on it, so the
            // element lands at index 0 of that list.
            if (KeyedListMultimap.this.getMap().get(this.key) == null) {
                List<V> createdList = KeyedListMultimap.this.createCollection();
                KeyedListMultimap.this.getMap().put(this.key, createdList);
                this.list = createdList;
                this.delegate = createdList.listIterator();
            }
            this.delegate.add(v);
        }

        @Override
        public boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override
        public boolean hasPrevious() {
            return this.delegate.hasPrevious();
        }

        @Override
        public V next() {
            return this.delegate.next();
        }

        @Override
        public int nextIndex() {
            return this.delegate.nextIndex();
        }

        @Override
        public V previous() {
            return this.delegate.previous();
        }

        @Override
        public int previousIndex() {
            return this.delegate.previousIndex();
        }

        @Override
        public void remove() {
            this.delegate.remove();
            // this.list is the list the delegate walks, so checking it after the removal tells
            // whether the key's last element is gone.
            if (this.list.isEmpty()) {
                KeyedListMultimap.this.getMap().remove(this.key);
            }
        }

        @Override
        public void set(V v) {
            this.delegate.set(v);
        }

        public WrappedListIterator(K k) {
            this.key = k;
            // The list is captured once, and lists mapped to the key later are not seen unless add
            // finds no mapping.
            List<V> list = ListHelpers.emptyIfNull((List) KeyedListMultimap.this.getMap().get(k));
            this.list = list;
            this.delegate = list.listIterator();
        }

        public WrappedListIterator(K k, int i) {
            this.key = k;
            List<V> list = ListHelpers.emptyIfNull((List) KeyedListMultimap.this.getMap().get(k));
            this.list = list;
            this.delegate = list.listIterator(i);
        }
    }

    public KeyedListMultimap() {
    }

    @Override
    public Map<K, List<V>> getMap() {
        // Narrows the superclass map to list values, which come from createCollection or the
        // constructor's map of lists.
        return (Map) super.getMap();
    }

    public abstract List<V> createCollection();

    @Override
    public List<V> get(K k) {
        return wrapCollection(k);
    }

    @Override
    public List<V> removeAll(Object obj) {
        return ListHelpers.emptyIfNull((List) getMap().remove(obj));
    }

    @Override
    public List<V> wrapCollection(K k) {
        // Each call builds a fresh view, and views for the same key share state only through the
        // map.
        return new WrappedList(k);
    }

    public KeyedListMultimap(Map<K, ? extends List<V>> map) {
        super(map);
    }
}
