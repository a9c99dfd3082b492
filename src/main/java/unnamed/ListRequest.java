package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A request that sends a list of items. */
public class ListRequest {
    private final List<ListItem> items = new ArrayList<>();

    public List<ListItem> getItems() {
        return items;
    }
}
