package unnamed;

import java.util.Currency;

/** Read access to the stored terminal, merchant and token settings. */
public interface PreferenceSource {
    String getMerchantId();

    int getSourceTerminalId();

    AccountEntry getFirstAccount();

    boolean clearIsvToken();

    String getUniqueDeviceId();

    boolean isReseller();

    ResellerParams getTerminalParams();

    AuthToken2 getIsvToken();

    Currency getCurrency();

    ResellerParams getResellerParams();
}
