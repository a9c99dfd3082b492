/*
 * Lets a Compose stack trace builder read source information and group keys for anchors inside one
 * slot reader's table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.GroupSourceInformation
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.tooling.ComposeStackTraceBuilder

internal class AnchorReader(
    /**
     * The reader this instance is scoped to.
     */
    private val reader: SlotReader
) : ComposeStackTraceBuilder() {

    override fun sourceInformationOf(anchor: Anchor): GroupSourceInformation? {
        // Each anchor is first resolved to its current group index in the table; both lookups
        // below use that index.
        val index = reader.table.anchorIndex(anchor)
        return reader.table.sourceInformationOf(index)
    }

    override fun groupKeyOf(anchor: Anchor): Int {
        return reader.groupKey(
            reader.table.anchorIndex(anchor)
        )
    }
}
