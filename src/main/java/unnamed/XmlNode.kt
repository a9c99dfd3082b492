/*
 * Describes a DOM-style XML node whose kotlinx serialization goes through xmlutil's node
 * serializer. The file-wide suppression covers the companion's use of NodeSerializerAccess, whose
 * serializer is cast to KSerializer<XmlNode>. nodeType and parentElement are computed from
 * typeInfo and parentNode rather than stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.dom2.Document
import nl.adaptivity.xmlutil.dom2.Element
import nl.adaptivity.xmlutil.dom2.NodeList
import nl.adaptivity.xmlutil.dom2.NodeSerializerAccess
import nl.adaptivity.xmlutil.dom2.NodeSerializer as XmlNodeSerializer
import nl.adaptivity.xmlutil.dom2.NodeType as TypeInfo

@Serializable(with = XmlNodeSerializer::class)
interface XmlNode {
    companion object {
        fun serializer(): KSerializer<XmlNode> {
            @Suppress("UNCHECKED_CAST")
            return NodeSerializerAccess.serializer() as KSerializer<XmlNode>
        }
    }

    /**
     * Reports the numeric code held by typeInfo, so implementers only supply typeInfo.
     */
    val nodeType: Short
        get() = typeInfo.value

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
