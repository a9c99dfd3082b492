/*
 * Wraps a kotlinx.serialization Decoder so that decoding also carries an xmlutil dom2 Document.
 * Every Decoder method is delegated except beginStructure, which wraps the delegate's composite
 * decoder together with the document so that nested structures can reach it. The secondary
 * constructor supplies an empty document.
 */
@file:OptIn(nl.adaptivity.xmlutil.XmlUtilInternal::class)

package unnamed

import javax.xml.namespace.QName
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import kotlinx.serialization.encoding.CompositeDecoder as StructureDecoder
import kotlinx.serialization.encoding.Decoder as ValueDecoder
import nl.adaptivity.xmlutil.dom2.Document as XmlDocument
import nl.adaptivity.xmlutil.dom2.Document2CompositeDecoderAccess
import nl.adaptivity.xmlutil.util.impl.createDocument

class DocumentSerialDecoder(
    private val delegate: ValueDecoder,
    private val document: XmlDocument,
) : ValueDecoder by delegate {
    constructor(delegate: ValueDecoder) : this(delegate, createDummyDocument())
    fun getDocument(): XmlDocument = document

    // Nested structures are decoded with the same document attached
    override fun beginStructure(descriptor: TypeDescriptor): StructureDecoder =
        Document2CompositeDecoderAccess.create(delegate.beginStructure(descriptor), document)

    companion object {
        // Makes a document with a "dummy" root and then removes that root, which leaves an empty
        // document.
        private fun createDummyDocument(): XmlDocument =
            createDocument(QName("dummy"))
                .apply {
                    // Remove the dummy element
                    documentElement?.let { element -> removeChild(element) }
                }
    }
}
