package unnamed;

/** Formats the signed-in account's details for the settings menu's account row. */
public class AccountFormatter {
    public final AccountDetails accountDetails;

    public AccountFormatter(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }
}
