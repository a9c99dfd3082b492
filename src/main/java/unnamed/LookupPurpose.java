package unnamed;

/**
 * Why a transaction is looked up by its order code; handed back with the loaded transaction. No
 * caller names a purpose yet, so it has no constants.
 */
public enum LookupPurpose {
}
