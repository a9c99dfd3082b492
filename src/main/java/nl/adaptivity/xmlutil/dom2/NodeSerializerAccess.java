// Project file (not library code): a bridge placed in xmlutil's package nl.adaptivity.xmlutil.dom2
// so that the library copy unnamed/XmlNode.kt can reach xmlutil's private (package-private on the
// JVM) object NodeSerializer. It only hands out that object's instance.
package nl.adaptivity.xmlutil.dom2;

import kotlinx.serialization.KSerializer;

public final class NodeSerializerAccess {
    private NodeSerializerAccess() {}

    public static KSerializer<Node> serializer() {
        return NodeSerializer.INSTANCE;
    }
}
