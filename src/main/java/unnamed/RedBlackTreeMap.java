/*
 * An immutable sorted map backed by a red-black tree of TreeNode values. Lookups walk down from
 * the root using the comparator. insert and remove2 return a new map whose root is recolored
 * black. Builder turns a key list into a tree: it sorts the list, then forms a chain of nodes from
 * the binary digits of size + 1. Each node in the chain carries a perfect all-black subtree on its
 * right, and each value is found in a map through a key mapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RedBlackTreeMap<K, V> extends PersistentTreeMap<K, V> {
    public Comparator<K> comparator;
    public TreeNode<K, V> root;

    /**
     * The key list is sorted in place by the comparator before building, so the caller's list
     * order changes.
     */
    public static <A, B, C> RedBlackTreeMap<A, C> fromSortedList(List<A> list, Map<B, C> map, PersistentTreeMap.Factory.KeyMapper<A, B> keyMapper, Comparator<A> comparator) {
        return Builder.build(list, map, keyMapper, comparator);
    }

    public static <A, B> RedBlackTreeMap<A, B> fromMap(Map<A, B> map, Comparator<A> comparator) {
        // Keys are copied into a new list so sorting does not touch the map. The identity mapper
        // looks each value up by its own key.
        return Builder.build(new ArrayList<>(map.keySet()), map, PersistentTreeMap.Factory.identity(), comparator);
    }

    public RedBlackTreeMap(TreeNode<K, V> root, Comparator<K> comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    @Override
    public boolean containsKey(K k) {
        return findNode(k) != null;
    }

    @Override
    public Comparator<K> comparator() {
        return this.comparator;
    }

    @Override
    public K firstKey() {
        return (K) this.root.getMin().getKey();
    }

    @Override
    public K lastKey() {
        return (K) this.root.getMax().getKey();
    }

    @Override
    public PersistentTreeMap<K, V> insert(K k, V v) {
        TreeNode<K, V> node = this.root;
        // The copy recolors the new root black, which keeps the red-black rule that the root is
        // black.
        return new RedBlackTreeMap(node.insert(k, v, this.comparator).copy(null, null, TreeNode.Color.BLACK, null, null), this.comparator);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iteratorFrom(K k) {
        return new TreeIterator(this.root, k, this.comparator, false);
    }

    @Override
    public V get(K k) {
        // A missing key and a key mapped to null both return null.
        TreeNode<K, V> foundNode = findNode(k);
        if (foundNode != null) {
            return foundNode.getValue();
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return this.root.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new TreeIterator(this.root, null, this.comparator, false);
    }

    @Override
    public PersistentTreeMap<K, V> remove2(K k) {
        // Returning this for a missing key skips both the node removal and the creation of a new
        // map.
        if (!containsKey(k)) {
            return this;
        }
        TreeNode<K, V> node = this.root;
        return new RedBlackTreeMap(node.remove(k, this.comparator).copy(null, null, TreeNode.Color.BLACK, null, null), this.comparator);
    }

    /**
     * A plain binary search: a negative compare goes left and a positive one goes right. Reaching
     * an empty node means the key is absent and gives null.
     */
    public final TreeNode<K, V> findNode(K k) {
        TreeNode<K, V> node = this.root;
        while (!node.isEmpty()) {
            int compare = this.comparator.compare(k, node.getKey());
            if (compare < 0) {
                node = node.getLeft();
            } else if (compare == 0) {
                return node;
            } else {
                node = node.getRight();
            }
        }
        return null;
    }

    @Override
    public int size() {
        return this.root.size();
    }

    public static class Builder<A, B, C> {
        public final List<A> keys;
        public final PersistentTreeMap.Factory.KeyMapper<A, B> keyExtractor;
        public ValueTreeNode<A, C> last;
        public ValueTreeNode<A, C> root;
        public final Map<B, C> values;

        // Walks the binary digits of size + 1 below its highest bit, largest first.
        public static class BitSequence implements Iterable<Step> {
            public long bits;
            public final int logSize;

            /**
             * For 5 keys, i2 = 6: logSize = floor(log2 6) = 2, and bits = (4 - 1) & 6 = 2, which
             * is binary 10.
             */
            public BitSequence(int i) {
                int i2 = i + 1;
                this.logSize = (int) Math.floor(Math.log((double) i2) / Math.log(2.0d));
                this.bits = (long) Math.pow(2.0d, (double) this.logSize) - 1L & i2;
            }

            @Override
            public Iterator<Step> iterator() {
                return new Iterator<Step>() {
                    public int index = BitSequence.this.logSize - 1;

                    @Override
                    public void remove() {
                    }

                    @Override
                    public boolean hasNext() {
                        return this.index >= 0;
                    }

                    @Override
                    public Step next() {
                        // The steps for 5 keys are index 1 (bit set, so red, size 2) and then
                        // index 0 (bit clear, so black, size 1).
                        long bit = BitSequence.this.bits & 1 << this.index;
                        Step step = new Step();
                        step.black = bit == 0L;
                        step.size = (int) Math.pow(2.0d, (double) this.index);
                        this.index--;
                        return step;
                    }
                };
            }
        }

        public static class Step {
            public boolean black;
            public int size;
        }

        public Builder(List<A> list, Map<B, C> map, PersistentTreeMap.Factory.KeyMapper<A, B> keyMapper) {
            this.keys = list;
            this.values = map;
            this.keyExtractor = keyMapper;
        }

        /**
         * Works backwards from the end of the sorted list. Each step takes a key index and puts
         * the step.size - 1 keys after it into that node's right subtree. For 5 keys, the red step
         * of size 2 adds black key 3 (right subtree key 4) and red key 1 (right subtree key 2).
         * The black step of size 1 then adds black key 0 with an empty subtree, so all five keys
         * are used.
         */
        public static <A, B, C> RedBlackTreeMap<A, C> build(List<A> list, Map<B, C> map, PersistentTreeMap.Factory.KeyMapper<A, B> keyMapper, Comparator<A> comparator) {
            Builder builder = new Builder(list, map, keyMapper);
            Collections.sort(list, comparator);
            Iterator<Step> it = new BitSequence(list.size()).iterator();
            int size = list.size();
            while (it.hasNext()) {
                Step next = it.next();
                int i = size - next.size;
                // A clear bit places one black node. A set bit places a black node and then a red
                // node, each with a subtree of the same size, so that step uses 2 * size keys.
                if (next.black) {
                    builder.appendNode(TreeNode.Color.BLACK, next.size, i);
                } else {
                    builder.appendNode(TreeNode.Color.BLACK, next.size, i);
                    i -= next.size;
                    builder.appendNode(TreeNode.Color.RED, next.size, i);
                }
                size = i;
            }
            // An empty key list appends nothing, leaving root null, so the shared empty node is
            // used.
            return new RedBlackTreeMap(builder.root == null ? EmptyTreeNode.getInstance() : builder.root, comparator);
        }

        /**
         * Builds a perfect all-black tree from count keys starting at index start. The count is
         * always 2^k - 1 here, so halving splits evenly: buildSubtree(0, 3) puts key 1 at the top,
         * with keys 0 and 2 as leaves.
         */
        public final TreeNode<A, C> buildSubtree(int i, int i2) {
            if (i2 == 0) {
                return EmptyTreeNode.getInstance();
            }
            if (i2 == 1) {
                A key = this.keys.get(i);
                return new BlackTreeNode(key, valueOf(key), null, null);
            }
            int i3 = i2 / 2;
            int i4 = i + i3;
            TreeNode<A, C> left = buildSubtree(i, i3);
            TreeNode<A, C> right = buildSubtree(i4 + 1, i3);
            A key = this.keys.get(i4);
            return new BlackTreeNode(key, valueOf(key), left, right);
        }

        public final void appendNode(TreeNode.Color color, int i, int i2) {
            ValueTreeNode<A, C> node;
            // The new node's right subtree holds the i - 1 keys just after index i2, and its left
            // stays null until the next node is attached.
            TreeNode<A, C> subtree = buildSubtree(i2 + 1, i - 1);
            A key = this.keys.get(i2);
            if (color == TreeNode.Color.RED) {
                node = new RedTreeNode<>(key, valueOf(key), null, subtree);
            } else {
                node = new BlackTreeNode<>(key, valueOf(key), null, subtree);
            }
            if (this.root == null) {
                this.root = node;
                this.last = node;
                return;
            }
            // Later nodes have smaller keys and are linked below the previous node through attach,
            // forming the left-hand chain.
            this.last.attach(node);
            this.last = node;
        }

        public final C valueOf(A key) {
            // The value is looked up under the mapped key, so the map must be keyed by what
            // keyExtractor returns, not by the list element itself.
            return this.values.get(this.keyExtractor.map(key));
        }
    }
}
