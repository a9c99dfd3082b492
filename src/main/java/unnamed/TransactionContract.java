/*
 * Joins view, list and named-item contracts, adding access to a ViewProvider.
 */
package unnamed;

public interface TransactionContract extends ViewContract, ListContract, NamedItem {
    ViewProvider getViewProvider();
}
