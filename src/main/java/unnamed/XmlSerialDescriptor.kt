/*
 * Wraps a serialization descriptor with an XML qualified name. Every member not overridden
 * delegates to the wrapped descriptor. xmlDescriptor and a negative element index resolve to the
 * wrapper itself, and annotations gain a leading marker.
 */
@file:OptIn(nl.adaptivity.xmlutil.XmlUtilInternal::class, kotlinx.serialization.SealedSerializationApi::class)

package unnamed

import javax.xml.namespace.QName
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import nl.adaptivity.xmlutil.XmlSerialDescriptor as XmlQNameDescriptor
import nl.adaptivity.xmlutil.XmlSerialDescriptorMarker

/**
 * Wraps a [TypeDescriptor] and adds the XML qualified name used during serialization.
 */
public class XmlSerialDescriptor(
    override val delegate: TypeDescriptor,
    override val serialQName: QName?,
) : TypeDescriptor by delegate, XmlQNameDescriptor {
    override val xmlDescriptor: TypeDescriptor get() = this
    val qName: QName? get() = serialQName
    val originalDescriptor: TypeDescriptor get() = delegate

    // A negative index stands for this descriptor itself
    override fun getElementDescriptor(index: Int): TypeDescriptor =
        if (index < 0) xmlDescriptor else originalDescriptor.getElementDescriptor(index)

    /**
     * Two wrappers are equal only when they wrap equal descriptors and carry equal qName values,
     * with two nulls counting as equal. They must also have the same element name at every index
     * below elementsCount, which comes from the wrapped descriptor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XmlSerialDescriptor) return false
        if (originalDescriptor != other.originalDescriptor) return false
        if (qName != other.qName) return false

        for (i in 0 until elementsCount) {
            if (originalDescriptor.getElementName(i) != other.originalDescriptor.getElementName(i))
                return false
        }
        return true
    }

    /**
     * Hashes only the wrapped descriptor and qName. Equal wrappers share both, so the element-name
     * check in equals never makes equal objects hash differently.
     */
    override fun hashCode(): Int {
        var result = originalDescriptor.hashCode()
        result = 31 * result + (qName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BaseXmlSerialDescriptor<${qName}>($originalDescriptor)"

    /**
     * The XmlSerialDescriptorMarker annotation always comes first, before the wrapped descriptor's annotations.
     */
    override val annotations: List<Annotation>
        get() = listOf(XmlSerialDescriptorMarker()) + originalDescriptor.annotations
}
