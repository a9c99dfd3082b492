package unnamed;

import android.content.Context;

import com.daltatec.spoc.payapp.R;

/** Formats the signed-in account's details for the settings menu's account row. */
public class AccountFormatter {
    public final AccountDetails accountDetails;

    public AccountFormatter(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }

    /** The account's name and merchant id, as the account list shows them; empty without an account. */
    public String format(Context context) {
        return accountDetails == null ? "" : context.getString(R.string.auth_account_item, accountDetails.getName(), accountDetails.getMerchantId());
    }
}
