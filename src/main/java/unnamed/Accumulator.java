package unnamed;

/**
 * A TInput item/state is updated (returned) given the input value TResult.
 */
public interface Accumulator<TInput, TResult> {
    /**
     * The returned value is the new state; item itself need not change.
     */
    TInput accumulate(TInput item, TResult result);
}
