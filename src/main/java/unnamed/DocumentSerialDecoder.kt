package unnamed

import javax.xml.namespace.QName

class DocumentSerialDecoder(
    private val delegate: ValueDecoder,
    private val document: XmlDocument,
) : ValueDecoder by delegate {
    /**
     * Without a given document, an empty placeholder document is attached.
     */
    constructor(delegate: ValueDecoder) : this(delegate, createDummyDocument())
    fun getDocument(): XmlDocument = document

    // Nested structures are decoded with the same document attached
    override fun beginStructure(descriptor: TypeDescriptor): StructureDecoder =
        DocumentStructureDecoder(delegate.beginStructure(descriptor), document)

    companion object {
        // The placeholder root element is removed, leaving a document without a document element.
        private fun createDummyDocument(): XmlDocument =
            DocumentFactory
                .createDocument(QName("dummy"))
                .apply {
                    // Remove the dummy element
                    documentElement?.let { element -> removeChild(element) }
                }
    }
}
