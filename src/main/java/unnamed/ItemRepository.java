package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Item operations on an entity within a database context; each one takes the ConstructorCall it
 * acts for.
 */
public interface ItemRepository {

    /**
     * Shared defaults, reachable directly from the interface.
     */
    Defaults DEFAULTS = Defaults.INSTANCE;

    void loadAll(DbContext dbs,
                 List<ConstructorDescriptor> constructors,
                 ConstructorCall construct);

    void register(DbContext dbs,
                  Identifier entityId,
                  List<DbContext> contexts,
                  ConstructorCall c);


    ItemUpdate transform(DbContext dbs,
                   ItemUpdate update,
                   ConstructorCall c);


    List<Identifier> getLinks(DbContext dbs,
                             ConstructorCall c);


    void addItems(DbContext dbs,
                  Identifier entityId,
                  Collection<PropertyName> props,
                  ConstructorCall c);


    void removeItems(DbContext dbs,
                     Identifier entityId,
                     Collection<PropertyName> props,
                     ConstructorCall c);


    List<Identifier> getItems(DbContext dbs,
                             ConstructorCall c);


    List<Identifier> getPaths(DbContext dbs,
                         ConstructorCall c);

    public static final class Defaults {

        public static final ItemRepository.Defaults INSTANCE = new ItemRepository.Defaults();

        /**
         * Built over an empty collection and shared by every caller through INSTANCE.
         */
        public static final ItemStore defaultStore;

        public final ItemStore getDefaultStore() {
            return defaultStore;
        }

        static {
            // Assigned once when Defaults is loaded, so all callers get the same store.
            defaultStore = new ItemStore(EmptyCollections.empty());
        }
    }
}
