package unnamed;

/** One merchant account that the signed-in user may use. */
public class AccountEntry {
    public String accountId;

    public String getAccountId() {
        return accountId;
    }
}
