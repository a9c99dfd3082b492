/*
 * Holds the item list a fiscal registration declares; FiscalData.getDetails builds one with a
 * single item, and toString prints that list.
 */
package unnamed;

import java.util.List;

/** What a fiscal registration declares: its items. */
public class FiscalDetails {
    public final List<FiscalItem> items;

    public FiscalDetails(List<FiscalItem> items) {
        this.items = items;
    }

    public List<FiscalItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
