/*
 * Holds a list of value translators. The constructor casts the wildcard list and keeps the same
 * reference, so later changes to the caller's list show through.
 */
package unnamed;

import java.util.List;

public final class TranslatorRegistry {

    public final List<ValueTranslator> translators;

    public TranslatorRegistry(List<? extends ValueTranslator> translators) {
        this.translators = (List<ValueTranslator>) translators;
    }

    public final List<ValueTranslator> getTranslators() {
        return this.translators;
    }
}
