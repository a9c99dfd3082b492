package unnamed;

import java.util.List;

/** The signed-in user's account information, with the merchant accounts open to them. */
public class AccountDetails {
    public List<AccountEntry> accounts;

    public List<AccountEntry> getAccounts() {
        return accounts;
    }
}
