/*
 * Declares labelled content with a source and raw characters, serialized through
 * ContentSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ContentSerializer::class)
interface Content : ContentBase {
    val label: String
    val source: ContentSource
    val content: CharArray
    
    companion object {
        fun serializer(): KSerializer<Content> = ContentSerializer
    }
}
