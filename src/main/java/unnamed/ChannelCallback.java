package unnamed;

/** Gets the transaction options of a channel request once its reply has arrived. */
public interface ChannelCallback extends Callback<TransactionOptions> {
}
