package unnamed;

import java.util.List;

/**
 * The signed-in user's account information, with the merchant accounts open to them. The account
 * service lists a user's accounts with their type (1 the primary account, 2 and 4 merchant
 * accounts) and merchant id.
 */
public class AccountDetails {
    /** The user's person id, sent as the PersonId header of the payment requests. */
    public String id;
    public List<AccountEntry> accounts;
    public int type;
    public String merchantId;
    /** The merchant account's name, as the account list shows it. */
    public String name;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public List<AccountEntry> getAccounts() {
        return accounts;
    }
}
