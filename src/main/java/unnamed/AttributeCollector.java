package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects attributes by ordinal and counts the changes. */
public class AttributeCollector {
    public final List<Attribute> attributes = new ArrayList<>();
    public int changeCount;

    /** Puts the attribute at the ordinal, growing the list with empty slots as needed. */
    public static void addAttribute(AttributeCollector collector, int ordinal, Attribute attribute) {
        while (collector.attributes.size() <= ordinal) {
            collector.attributes.add(null);
        }
        collector.attributes.set(ordinal, attribute);
    }

    public static void onAttributesChanged(AttributeCollector collector) {
        collector.changeCount++;
    }
}
