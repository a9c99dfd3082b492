/*
 * Declares a factory for typed StoredValue objects from an id, type, Dispatcher and byte
 * Converter.
 */
package unnamed;

public interface ValueStoreFactory {

    <T>
    StoredValue<T> create(final String id, Class<T> type, Dispatcher dispatcher, Converter<T, byte[]> encryptionCon);
}
