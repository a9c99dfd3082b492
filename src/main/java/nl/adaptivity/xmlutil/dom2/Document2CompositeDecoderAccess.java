// Project file (not library code): a bridge placed in xmlutil's package nl.adaptivity.xmlutil.dom2
// so that the library copy unnamed/DocumentSerialDecoder.kt can construct xmlutil's private
// (package-private on the JVM) class Document2CompositeDecoder. It only calls that constructor.
package nl.adaptivity.xmlutil.dom2;

import kotlinx.serialization.encoding.CompositeDecoder;

public final class Document2CompositeDecoderAccess {
    private Document2CompositeDecoderAccess() {}

    public static CompositeDecoder create(CompositeDecoder delegate, Document document) {
        return new Document2CompositeDecoder(delegate, document);
    }
}
