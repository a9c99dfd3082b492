package unnamed

import java.util.Comparator

internal class LayoutNodeQueue {
    companion object  {
        /**
         * Deeper nodes sort first. Equal depths are ordered by hash code, so the comparator
         * returns 0 only when both depth and hash code match.
         */
        private val DepthComparator = Comparator<ky8> { a, b ->
            // order by depth descending then by hash code ascending
            b.T().compareTo(a.T()).takeIf {
                it != 0
            } ?: a.hashCode().compareTo(b.hashCode())
        }

        private const val DEFAULT_CAPACITY = 16
    }


    /**
     * The nodes to process.
     */
    private val nodes = saa<ky8>(arrayOfNulls(DEFAULT_CAPACITY), 0)

    /**
     * Array reused between [processNodes] calls.
     */
    private var cache: Array<ky8?>? = null


    fun processNodes(){
        nodes.y(DepthComparator)
        val listSize = nodes.l()
        // The cached array is reused if it can hold every node. Otherwise a new one is made with
        // at least 16 slots. For example, 20 nodes and a 16-slot cache give a new 20-slot array.
        val array = cache?.run {
            if (size < listSize){
                null
            }else{
                this
            }
        } ?: arrayOfNulls(listSize.coerceAtLeast(DEFAULT_CAPACITY))
        // The cache is cleared while the array is in use, so a nested call allocates its own
        // array.
        cache = null
        for (index in 0 until listSize) {
            array[index] = nodes.a[index]
        }
        // The queue is emptied before the nodes are processed, so nodes enqueued during processing
        // wait for the next call.
        nodes.i()
        // walk from the end, so the nodes with the lowest depth come first
        for (index in listSize - 1 downTo 0) {
            val node = array[index]!!
            if (node.u0()) detachSubtree(node)
            // Slots are nulled so the cached array does not keep processed nodes alive.
            array[index] = null
        }
        cache = array
    }

    /**
     * Calls H() on [node] and, recursively, on its children, setting Y1 to false;
     * only nodes with a positive V() are handled.
     */
    private fun detachSubtree(node: ky8) {
        if (node.V() > 0) {
            node.H()
            node.Y1(false)
            val children = node.J0()
            val array = children.a
            for (index in 0 until children.l()) {
                detachSubtree(array[index] as ky8)
            }
        }
    }

    fun hasNodes(): Boolean {
        return nodes.l() != 0
    }

    fun enqueue(node: ky8) {
        if (node.V() > 0) {
            nodes.b(node)
            node.Y1(true)
        }
    }

    fun enqueueRoot(rootNode: ky8) {
        if (rootNode.V() > 0) {
            nodes.i()
            nodes.b(rootNode)
            rootNode.Y1(true)
        }
    }

    fun remove(node: ky8) {
        nodes.p(node)
    }
}
