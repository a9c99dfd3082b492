package unnamed;

import java.util.Currency;

/**
 * One of the merchant's profiles that the payments screen lists and the controller switches to.
 * The screen only passes profiles on. ReceiptFormatter prints its header and currency from it.
 */
public class MerchantProfile {
    /** The merchant's company name, printed at the top of the receipt; null for none. */
    public String companyName;
    /** The merchant's address; null for none. */
    public String address;
    /** The merchant's VAT number; null for none. */
    public String vatNumber;
    /** The currency the profile takes payments in; must be set (not null) for a profile in use. */
    public Currency currency;
}
