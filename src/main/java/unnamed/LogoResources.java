package unnamed;

import com.daltatec.spoc.payapp.R;

/**
 * Scheme ids used to pick a scheme's logo. 0 (defaultLogo) means unknown, which is why
 * SchemeAidUtils.getDistinctSchemeIds skips id 0. headerLogo and contactlessLogo are drawable
 * resources (ImageUtils.loadImage), not scheme ids.
 */
public final class LogoResources {
    public static final int defaultLogo = 0;
    public static final int mastercard = 1;
    public static final int visa = 2;
    public static final int diners = 3;
    public static final int amex = 4;
    public static final int cartesBancaires = 5;
    public static final int pagoBancomat = 6;
    public static final int bancontact = 7;
    public static final int conecs = 8;
    public static final int dankort = 9;
    public static final int multibanco = 10;
    public static final int monizze = 11;
    public static final int sodexo = 12;
    public static final int edenred = 13;
    public static final int chinaUnionPay = 14;
    /** The logo printed at the top of receipts. */
    public static final int receiptLogo = 15;
    /** The drawable of the logo at the top of payment receipts. */
    public static final int headerLogo = R.drawable.receipt_header_logo;
    /** The drawable of the contactless mark on receipts of contactless payments. */
    public static final int contactlessLogo = R.drawable.receipt_contactless_logo;

    private LogoResources() {
    }
}
