package unnamed

import javax.xml.namespace.QName

/**
 * Wraps a [TypeDescriptor] and adds the XML qualified name used during serialization.
 */
public class XmlSerialDescriptor(
    private val delegate: TypeDescriptor,
    private val serialQName: QName?,
) : TypeDescriptor by delegate, XmlQNameDescriptor {
    override fun xmlDescriptor(): TypeDescriptor = this
    override val qName: QName? get() = serialQName
    override val originalDescriptor: TypeDescriptor get() = delegate

    // A negative index stands for this descriptor itself
    override fun getElementDescriptor(index: Int): TypeDescriptor =
        if (index < 0) xmlDescriptor() else originalDescriptor.getElementDescriptor(index)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XmlSerialDescriptor) return false
        if (originalDescriptor != other.originalDescriptor) return false
        if (qName != other.qName) return false

        // Element names of both wrapped descriptors must also match, so equal delegates alone are
        // not enough.
        for (i in 0 until getElementCount()) {
            if (originalDescriptor.getElementName(i) != other.originalDescriptor.getElementName(i))
                return false
        }
        return true
    }

    /**
     * Element names are left out, which still gives equal objects equal hashes.
     */
    override fun hashCode(): Int {
        var result = originalDescriptor.hashCode()
        result = 31 * result + (qName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BaseXmlSerialDescriptor<${qName}>($originalDescriptor)"

    /**
     * The Marker annotation always comes first, before the wrapped descriptor's annotations.
     */
    override fun getAnnotations(): List<Annotation> =
        listOf(XmlQNameDescriptor.Marker()) + originalDescriptor.getAnnotations()
}
