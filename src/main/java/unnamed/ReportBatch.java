package unnamed;

/** A batch of transactions reported to the payments screen. */
public class ReportBatch {
}
