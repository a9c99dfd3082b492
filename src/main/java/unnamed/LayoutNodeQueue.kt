@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.LayoutNode
import java.util.Comparator

internal class LayoutNodeQueue {
    companion object  {
        /**
         * Deeper nodes sort first. Equal depths are ordered by hash code, so the comparator
         * returns 0 only when both depth and hash code match.
         */
        private val DepthComparator = Comparator<LayoutNode> { a, b ->
            // order by depth descending then by hash code ascending
            b.depth.compareTo(a.depth).takeIf {
                it != 0
            } ?: a.hashCode().compareTo(b.hashCode())
        }

        private const val DEFAULT_CAPACITY = 16
    }


    /**
     * The nodes to process.
     */
    private val nodes = MutableVector<LayoutNode>(arrayOfNulls(DEFAULT_CAPACITY), 0)

    /**
     * Array reused between [processNodes] calls.
     */
    private var cache: Array<LayoutNode?>? = null


    fun processNodes(){
        nodes.sortWith(DepthComparator)
        val listSize = nodes.size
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
            array[index] = nodes.content[index]
        }
        // The queue is emptied before the nodes are processed, so nodes enqueued during processing
        // wait for the next call.
        nodes.clear()
        // walk from the end, so the nodes with the lowest depth come first
        for (index in listSize - 1 downTo 0) {
            val node = array[index]!!
            if (node.needsOnGloballyPositionedDispatch) detachSubtree(node)
            // Slots are nulled so the cached array does not keep processed nodes alive.
            array[index] = null
        }
        cache = array
    }

    /**
     * Calls H() on [node] and, recursively, on its children, setting Y1 to false;
     * only nodes with a positive V() are handled.
     */
    private fun detachSubtree(node: LayoutNode) {
        if (node.globallyPositionedObservers > 0) {
            node.dispatchOnPositionedCallbacks()
            node.needsOnGloballyPositionedDispatch = false
            val children = node._children
            val array = children.content
            for (index in 0 until children.size) {
                detachSubtree(array[index] as LayoutNode)
            }
        }
    }

    fun hasNodes(): Boolean {
        return nodes.size != 0
    }

    fun enqueue(node: LayoutNode) {
        if (node.globallyPositionedObservers > 0) {
            nodes.add(node)
            node.needsOnGloballyPositionedDispatch = true
        }
    }

    fun enqueueRoot(rootNode: LayoutNode) {
        if (rootNode.globallyPositionedObservers > 0) {
            nodes.clear()
            nodes.add(rootNode)
            rootNode.needsOnGloballyPositionedDispatch = true
        }
    }

    fun remove(node: LayoutNode) {
        nodes.remove(node)
    }
}
