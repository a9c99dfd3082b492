package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The end-of-day summary of a batch: its batch totals and, per group ("Totals", "Sale", "PreAuth",
 * "Capture", "Void", "Refund", "tips"), the lines printed on the end-of-day receipt.
 */
public class TransactionSummary {
    private final List<Batch> batches;
    private final Map<String, List<Line>> lines;

    public TransactionSummary(List<Batch> batches, Map<String, List<Line>> lines) {
        this.batches = batches;
        this.lines = lines;
    }

    public List<Batch> getBatches() {
        return batches;
    }

    /** The lines of one group, by its exact key; an empty list when the group is absent. */
    public List<Line> getLines(String group) {
        if (lines == null) {
            return Collections.emptyList();
        }
        List<Line> groupLines = lines.get(group);
        return groupLines == null ? Collections.emptyList() : groupLines;
    }

    /** The totals of one batch: the count, two amounts and their currency. */
    public static class Batch {
        private final Double firstAmount;
        private final Double secondAmount;
        private final String currencyCode;
        private final long count;

        public Batch(Double firstAmount, Double secondAmount, String currencyCode, long count) {
            this.firstAmount = firstAmount;
            this.secondAmount = secondAmount;
            this.currencyCode = currencyCode;
            this.count = count;
        }

        public Double getFirstAmount() {
            return firstAmount;
        }

        public Double getSecondAmount() {
            return secondAmount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public long getCount() {
            return count;
        }
    }

    /** One printed line: an amount, its currency and how many transactions it counts. */
    public static class Line {
        private Double amount;
        private String currencyCode;
        private long count;

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }
    }
}
