package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization always goes through XmlNodeSerializer. The companion serializer() returns that
 * same object, so no concrete node type is needed.
 */
@Serializable(with = XmlNodeSerializer::class)
interface XmlNode {
    companion object {
        fun serializer(): KSerializer<XmlNode> {
            return XmlNodeSerializer
        }
    }

    /**
     * Derived from typeInfo, so implementations supply only typeInfo.
     */
    val nodeType: Short
        get() = typeInfo.nodeType

    val nodeName: String

    val parentNode: XmlNode?
    val firstChild: XmlNode?
    val nextSibling: XmlNode?

    val parentElement: Element?
        get() = parentNode as? Element

    val textContent: String?

    val childNodes: NodeList

    val typeInfo: TypeInfo

    val ownerDocument: Document?

    fun appendChild(newChild: XmlNode): XmlNode

    fun removeChild(oldChild: XmlNode): XmlNode

    fun lookupPrefix(namespace: String): String?

    fun lookupNamespaceURI(prefix: String?): String?
}
