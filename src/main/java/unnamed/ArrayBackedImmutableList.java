/*
 * Exposes the first length slots of a backing array as a read-only list. The etk superclass is
 * given that array, a start offset of zero and the end index length. The constructor stores the
 * array as given, without copying it. EMPTY is one shared instance over a zero-length array.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedImmutableList extends etk {
   public static final etk EMPTY = new ArrayBackedImmutableList(new Object[0], 0);
   public final transient Object[] array;
   public final transient int length;

   public ArrayBackedImmutableList(Object[] array, int length) {
      this.array = array;
      this.length = length;
   }

   @Override
   public final Object[] getInternalArray() {
      return this.array;
   }

   @Override
   public final int getInternalArrayOffset() {
      return 0;
   }

   @Override
   public final int getArrayEnd() {
      return this.length;
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final int copyIntoArray(Object[] destination, int offset) {
      // Copies exactly length elements, so destination needs room from offset to offset+length.
      // The result is the next free position: offset 3 with length 4 returns 7.
      System.arraycopy(this.array, 0, destination, offset, this.length);
      return offset + this.length;
   }

   @Override
   public final Object get(int index) {
      // index, length and the label "index" go to hsk.a before the slot is read. Then a null slot
      // is rejected with NullPointerException, so slots 0 to length-1 must hold non-null elements.
      hsk.a(index, this.length, "index");
      Object element = this.array[index];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
