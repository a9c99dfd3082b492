package unnamed;

import java.io.File;
import java.util.List;

/** What the history's flows deliver. */
public abstract class TaskResult {

    /** A flow that delivers nothing but its success. */
    public static final class Empty extends TaskResult {
    }

    /** A page of the history: its transactions, the page's number and how many pages there are. */
    public static final class Transactions extends TaskResult {
        public final List<? extends Selectable> transactions;
        public final int page;
        public final int totalPages;

        public Transactions(List<? extends Selectable> transactions, int page, int totalPages) {
            this.transactions = transactions;
            this.page = page;
            this.totalPages = totalPages;
        }

        /** All the transactions found, on one page. */
        public Transactions(List<? extends Selectable> transactions) {
            this(transactions, 1, 1);
        }
    }

    /** One transaction with its details. */
    public static final class Details extends TaskResult {
        public final Transaction2.OrderItem transaction;

        public Details(Transaction2.OrderItem transaction) {
            this.transaction = transaction;
        }
    }

    /** An exported file. */
    public static final class Export extends TaskResult {
        public final File file;

        public Export(File file) {
            this.file = file;
        }
    }

    /** The totals of a period. */
    public static final class Summary extends TaskResult {
        public final TransactionSummary summary;

        public Summary(TransactionSummary summary) {
            this.summary = summary;
        }
    }
}
