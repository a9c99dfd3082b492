package unnamed;

import java.util.Set;

/** Names of the attributes to leave out. */
public class AttributeFilter {
    public final Set<String> ignoredNames;

    public AttributeFilter(Set<String> ignoredNames) {
        this.ignoredNames = ignoredNames;
    }

    public Set<String> getIgnoredNames() {
        return ignoredNames;
    }
}
