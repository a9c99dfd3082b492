package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Adds a name accessor, returning an Name, to JavaElement.
 */
public interface NamedItem extends JavaElement {
    Name getName();
}
