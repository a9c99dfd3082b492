/*
 * Supplies the serializers module and XmlConfig that descriptor holders and name resolution read
 * while XML descriptors are built. Inner holders reach the enclosing codec's module and config;
 * the nested holder has no codec access and only exposes its descriptor's tag name. Companion
 * helpers turn a serial descriptor into a QName through the config's policy, where an annotation
 * can override the result. Two more helpers expand or shorten dotted type names relative to a
 * parent type's package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(nl.adaptivity.xmlutil.XmlUtilInternal::class)

package unnamed

import javax.xml.namespace.QName
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.modules.SerializersModule
import nl.adaptivity.xmlutil.Namespace
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig
import nl.adaptivity.xmlutil.serialization.copy
import nl.adaptivity.xmlutil.serialization.XmlSerialName as XmlNameAnnotation
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.structure.SafeXmlDescriptor as TaggedDescriptor
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor
import nl.adaptivity.xmlutil.serialization.toQName

abstract class AbstractXmlCodec internal constructor(
    override val serializersModule: SerializersModule,
    override val config: XmlConfig,
) : XML.XmlCodecConfig {

    /**
     * Declared inner so that serializersModule and config below can delegate to the codec instance
     * that created the holder.
     */
    abstract inner class InnerDescriptorHolder<out D : XmlDescriptor>(val descriptor: D) {

        val tagName get() = descriptor.tagName
        /**
         * Returns the same QName when the prefix is already empty, and otherwise a copy with the
         * prefix set to empty.
         */
        fun QName.stripEmptyPrefix(): QName = when {
            prefix.isEmpty() -> this
            else -> copy(prefix = "")
        }

        val serializersModule get() = this@AbstractXmlCodec.serializersModule
        val config get() = this@AbstractXmlCodec.config
    }
    /**
     * Nested rather than inner, so it holds no reference to a codec.
     */
    abstract class AbstractDescriptorHolder<out D : TaggedDescriptor>(val descriptor: D) {
        val tagName get() = descriptor.tagName
    }

    companion object {
        fun TypeDescriptor.resolveQName(
            codecConfig: XML.XmlCodecConfig,
            parentNamespace: Namespace,
            annotation: XmlNameAnnotation?
        ): QName {
            // The policy builds the default name from the descriptor's serialName within the
            // parent namespace.
            var name = codecConfig.config.policy.serialTypeNameToQName(XmlSerializationPolicy.DeclaredNameInfo(serialName), parentNamespace)
            // The annotation replaces the policy name, with the policy's local part passed along
            // XmlSerialName.toQName.
            if (annotation != null) {
                name = annotation.toQName(name.localPart, parentNamespace)
            }
            return name
        }

        /**
         * Expands a name starting with '.' using the package of the parent type.
         */
        fun String.resolveDottedName(parentType: String?): String {
            // Example: ".Foo" with parent "a.b.Bar" gives "a.b.Foo", and with parent "Bar" gives
            // "Foo"; a null parent or an undotted name is returned unchanged.
            return when {
                parentType == null -> this
                startsWith('.') -> {
                    val lastDot = parentType.lastIndexOf('.')
                    if (lastDot < 0) {
                        substring(1)
                    } else {
                        parentType.substring(0, lastDot) + this
                    }
                }

                else -> this
            }
        }

        /**
         * Reverses resolveDottedName for direct members of the parent's package: "a.b.Foo" with
         * parent "a.b.Bar" gives ".Foo", while "a.b.c.Foo" is kept because another dot follows the
         * package.
         */
        fun String.stripParentPrefix(parentType: String?): String {
            if (parentType != null) {
                val lastDot = parentType.lastIndexOf('.')
                if (lastDot >= 0) {
                    val parentPackage = parentType.substring(0, lastDot)
                    if (startsWith(parentPackage) && indexOf('.', parentPackage.length + 1) < 0) {
                        return substring(parentPackage.length)
                    }
                }
            }
            return this
        }
    }
}
