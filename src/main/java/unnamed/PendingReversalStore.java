package unnamed;

import java.util.List;

/**
 * The reversals of failed transactions waiting to be sent. The stored reversals come with the
 * reversal job.
 */
public class PendingReversalStore {

    public List<?> getAll() {
        throw new UnsupportedOperationException("the pending reversals come with the reversal job");
    }
}
