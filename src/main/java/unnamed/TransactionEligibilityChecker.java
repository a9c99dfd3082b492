package unnamed;

/** Tells whether a transaction request may be carried out. */
public class TransactionEligibilityChecker {

    public boolean isEligible(TransactionRequest request) {
        throw new UnsupportedOperationException("the eligibility rules come with their job");
    }
}
