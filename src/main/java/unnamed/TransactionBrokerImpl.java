package unnamed;

public class TransactionBrokerImpl {
}
