package unnamed;

import java.util.Objects;

/** A transaction selected in the list for a batch action: its id and its kind. */
public class SelectedTransaction {

    /** Decides which batch action processSelectedTransactions runs for the selection. */
    public enum Type {
        CLASSIC_AADE_SALE,
        INTEGRATED_WITH_AADE_COMPLETION
    }

    private final String id;
    private final Type type;

    public SelectedTransaction(String id, Type type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectedTransaction that && Objects.equals(id, that.id) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }
}
