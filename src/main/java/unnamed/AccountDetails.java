package unnamed;

import java.util.List;

/**
 * The signed-in user's account information, with the merchant accounts open to them. The account
 * service lists a user's accounts with their type (1 the primary account, 2 and 4 merchant
 * accounts) and merchant id, and the mode a merchant account runs in (AccountMode): a demo
 * account's sales reach no back end, a limited merchant's profile is limited.
 */
public class AccountDetails implements AccountMode {
    /** The user's person id, sent as the PersonId header of the payment requests. */
    public String id;
    public List<AccountEntry> accounts;
    public int type;
    public String merchantId;
    /** The merchant account's name, as the account list shows it. */
    public String name;
    /** Whether the merchant account is a demo account (demo mode). */
    public boolean demo;
    /** Whether the merchant account is a limited merchant profile. */
    public boolean limitedMerchant;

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

    @Override
    public boolean isDemo() {
        return demo;
    }

    @Override
    public boolean isLimitedMerchant() {
        return limitedMerchant;
    }
}
