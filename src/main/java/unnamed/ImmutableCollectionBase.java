/*
 * A base for read-only collections. Every mutator throws UnsupportedOperationException, and
 * subclasses supply iteration through createIterator. toArray fills arrays through copyInto, or
 * copies a range directly when a subclass exposes a backing array.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {

  public static final Object[] EMPTY_ARRAY = {};

  @Deprecated
  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }
  
	@Override
	public abstract boolean contains(Object object);
	
  public ImmutableList<E> toImmutableList() {
    return isEmpty() ? ImmutableList.of() : ImmutableList.copyOf((E[]) toArray());
  }

  @Deprecated
  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  /**
   * Only called when internalArray returns non-null, so a subclass that returns an array must
   * override this and endOffset.
   */
  public int startOffset() {
    throw new UnsupportedOperationException();
  }

  public int endOffset() {
    throw new UnsupportedOperationException();
  }

  public Object[] internalArray() {
    return null;
  }

  @Override
	public Iterator<E> iterator() {
		return createIterator();
	}
  
  @Override
  public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  /**
   * If the array given is too small, the result is a backing-array range when internalArray is
   * available, or otherwise a new array of the same runtime type. If the array is larger, the slot
   * just past the elements is set to null. For example, with size 3 and an array of length 5,
   * slots 0 to 2 are filled and slot 3 is null.
   */
  @Override
  public final <T> T[] toArray(T[] other) {
    Preconditions.checkNotNull(other);
    int size = size();
    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        return Arrays.copyOfRange(internal, startOffset(), endOffset(), (Class<? extends T[]>) other.getClass());
      }
      if (other.length != 0) {
        // Shrinking to length 0 first means the later copyOf keeps only the runtime type and no
        // stale elements.
        other = Arrays.copyOf(other, 0);
      }
      other = Arrays.copyOf(other, size);
    } else if (other.length > size) {
      other[size] = null;
    }
    copyInto(other, 0);
    return other;
  }

  /**
   * Writes the elements in iteration order starting at offset and returns the next free index, so
   * an empty collection returns offset unchanged.
   */
  public int copyInto(Object[] dst, int offset) {
		for (Iterator<E> itr = iterator(); itr.hasNext();) {
      dst[offset++] = itr.next();
    }
    return offset;
  }

  @Override
  public Spliterator<E> spliterator() {
    return Spliterators.spliterator(this, 1296);
  }

	public abstract UnmodifiableIterator<E> createIterator();
}
