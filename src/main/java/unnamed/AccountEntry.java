package unnamed;

/** One merchant account that the signed-in user may use. */
public class AccountEntry {
    public String accountId;
    /** The account's name; null when the account list does not give it. */
    public String name;

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    /** The account's name as the receipt header prints it: the name. */
    public String getValue() {
        return getName();
    }
}
