@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.NoSuchElementException
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator as IndexedListIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.indexSegment as levelIndex

/**
 * Walks a trie of 32-way nodes: each level takes 5 bits of the index, and d holds the path from
 * the root to the current leaf.
 */
internal class TrieIterator<E>(
    // root node of the trie
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) :
    IndexedListIterator<E>(index, size) {

    // height of the trie
    private var c = height

    // nodes on the path from the root down to the current leaf
    var d = arrayOfNulls<Any?>(height)

    // set while the iterator stands at the end of the list
    private var e = index == size

    init {
        d[0] = root
        // At the end of the list the path points at the last element's leaf, so previous() can
        // read it without moving.
        h(this.index - if (e) 1 else 0, 1)
    }

    /**
     * Retrieves the element from the previously set leaf
     */
    @Suppress("UNCHECKED_CAST")
    fun g(): E {
        // The low 5 bits pick the slot inside the leaf.
        val index = index and 0x1f
        val array = d[c - 1] as Array<E>
        return array[index]
    }

    /**
     * Initializes the path from the root to a leaf node that contains the next element
     * Must be invoked when iterator needs to iterate over a different leaf node
     */
    private fun h(index: Int, startLevel: Int) {
        // Descend to a leaf, do not fill the root node in the path
        var bitOffset = 5 * (c - startLevel)
        var i = startLevel
        while (i < c) {
            val buffer = d[i - 1]
            val localIndex = levelIndex(index, bitOffset)
            @Suppress("UNCHECKED_CAST")
            d[i] = (buffer as Array<Any?>)[localIndex]
            bitOffset -= 5
            i++
        }
    }

    /**
     * After finishing with a leaf shifts the path to the neighbouring leaf
     * Backtracks while the index segment equals [indexPredicate]
     * After that, descends to the leaf
     */
    private fun j(indexPredicate: Int) {
        var backtrackAt = 0
        // Counts the trailing 5-bit segments equal to indexPredicate. After next(), zeros mean the
        // index crossed into a new subtree; after previous(), 31 means it left one.
        while (levelIndex(index, backtrackAt) == indexPredicate) {
            backtrackAt += 5
        }
        if (backtrackAt > 0) {
            val backtrackTo = c - 1 - (backtrackAt / 5)
            // Fills the path from the backtrackTo node to the new leaf
            h(this.index, backtrackTo + 1)
        }
    }

    fun k(
        // root node of the trie
        root: Array<Any?>,
        index: Int,
        size: Int,
        height: Int
    ) {
        this.index = index
        this.size = size
        this.c = height
        // The path array is reused when it is already tall enough.
        if (d.size < height) d = arrayOfNulls<Any?>(height)
        d[0] = root
        this.e = index == size
        h((if (e) index - 1 else index), 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val element: E = g()
        index = index + 1
        if (index == size) {
            e = true
        } else {
            // Moves rightwards
            j(0)
        }
        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index = index - 1
        // The path already points at the last leaf, so no move is needed.
        if (e) {
            e = false
            return g()
        }
        // Moves leftwards
        j(31)
        return g()
    }
}
