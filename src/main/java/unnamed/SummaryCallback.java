package unnamed;

/** Hears the answer to the summary request. */
public interface SummaryCallback extends Callback<SummaryResponse> {
}
