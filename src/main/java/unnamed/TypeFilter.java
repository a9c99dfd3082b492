package unnamed;

/**
 * A filter on one field of the transactions list (its type id, the value and the field's name),
 * sent with the payment request and report queries.
 */
public class TypeFilter {
    private int typeId;
    private String filterValue;
    private String filterName;
    private DateRange dateFilter;
    private boolean forExport;

    public TypeFilter() {
    }

    /** The name of the filtered field (e.g. "TransactionType"). */
    public void setField(String field) {
        this.filterName = field;
    }

    /** The type ids the field may take, sent comma-separated. */
    public void setValues(int[] values) {
        StringBuilder joined = new StringBuilder();
        for (int value : values) {
            joined.append(joined.length() == 0 ? "" : ",").append(value);
        }
        this.filterValue = joined.toString();
    }

    /** The dates the filter covers; null for all. */
    public void setDateFilter(DateRange dateFilter) {
        this.dateFilter = dateFilter;
    }

    public DateRange getDateFilter() {
        return dateFilter;
    }

    /** Whether the filter is for a file export rather than a screen. */
    public void setForExport(boolean forExport) {
        this.forExport = forExport;
    }

    public boolean isForExport() {
        return forExport;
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
