package unnamed;

/**
 * A filter on one field of the transactions list (its type id, the value and the field's name),
 * sent with the payment request and report queries.
 */
public class TypeFilter {
    private int typeId;
    private String filterValue;
    private String filterName;

    public TypeFilter() {
    }

    public int getTypeId() {
        return typeId;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public String getFilterName() {
        return filterName;
    }
}
