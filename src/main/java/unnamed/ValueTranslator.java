package unnamed;

/** A translator kept in a TranslatorRegistry. */
public interface ValueTranslator {
}
