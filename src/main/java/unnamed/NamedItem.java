package unnamed;

/**
 * Adds a name accessor, returning an Identifier, to BaseInterface.
 */
public interface NamedItem extends BaseInterface {
    Identifier getName();
}
