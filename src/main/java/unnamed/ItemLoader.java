/*
 * Fetches the list of items that match the given query.
 */
package unnamed;

import java.util.List;

public interface ItemLoader {
    public List<Item> fetchItems(ItemQuery query);
}
