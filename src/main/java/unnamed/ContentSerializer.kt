/*
 * Converts a Content to a structure of three strings and back. serialize writes the label, the
 * source's name and the content's characters as elements 0, 1 and 2. deserialize reads elements in
 * whatever order the decoder reports until DECODE_DONE, then builds a new anonymous Content.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Writes a Content as its label, its source's name and its content's text, and reads it back. */
object ContentSerializer : KSerializer<Content> {
    /**
     * The declaration order fixes the indices 0, 1 and 2 that both methods use, so reordering
     * these elements breaks both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.Content") {
        element<String>("label")
        element<String>("source")
        element<String>("content")
    }

    override fun serialize(encoder: Encoder, value: Content) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.label)
        encodeStringElement(descriptor, 1, value.source.name)
        encodeStringElement(descriptor, 2, String(value.content))
    }

    override fun deserialize(decoder: Decoder): Content = decoder.decodeStructure(descriptor) {
        // An element the input lacks stays an empty string instead of failing the read.
        var label = ""
        var source = ""
        var content = ""
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> label = decodeStringElement(descriptor, 0)
                1 -> source = decodeStringElement(descriptor, 1)
                2 -> content = decodeStringElement(descriptor, 2)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        object : Content {
            override val label = label
            override val source = ContentSource(source)
            override val content = content.toCharArray()
        }
    }
}
