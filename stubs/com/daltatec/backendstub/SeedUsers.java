// Stands in for the payment back end's user accounts: the users that BackendStub, the stand-in
// for the back end, knows when it starts, the actions each may take and the merchant accounts
// each belongs to, the POS activation codes each merchant account holds and its terminals' parameters
// (with the sale's options: tips, installments, cashback, surcharge, DCC, MOTO and loyalty) and the
// loyalty programs the merchant accounts run.
package com.daltatec.backendstub;

import java.util.List;
import java.util.Map;

/**
 * The seed users (user name to password), their allowed actions and their merchant accounts, the
 * accounts' terminal parameters and loyalty programs.
 */
public final class SeedUsers {
    public static final String MERCHANT_USERNAME = "merchant@shop.test";
    public static final String MERCHANT_PASSWORD = "Till-2024";
    /** A user with one merchant account. */
    public static final String CASHIER_USERNAME = "cashier@shop.test";
    public static final String CASHIER_PASSWORD = "Drawer-77";
    /** A user with one merchant account whose terminals have the sale's options on. */
    public static final String WAITER_USERNAME = "waiter@cafe.test";
    public static final String WAITER_PASSWORD = "Table-12";
    /** A user with one merchant account whose terminals have loyalty on, and which runs a loyalty program. */
    public static final String BOOKSELLER_USERNAME = "bookseller@books.test";
    public static final String BOOKSELLER_PASSWORD = "Shelf-7";
    /**
     * A user with four merchant accounts: three whose terminals take the domestic schemes, in France,
     * Italy and Denmark, and one in Bulgaria, whose terminals show amounts in leva too.
     */
    public static final String BISTRO_USERNAME = "manager@bistro.test";
    public static final String BISTRO_PASSWORD = "Menu-2025";
    /** A user whose one merchant account is a demo account: its terminals sell in demo mode. */
    public static final String DEMO_USERNAME = "demo@trial.test";
    public static final String DEMO_PASSWORD = "Try-it-5";
    /** A user of one merchant account who may neither take payments nor manage the account (only see reports). */
    public static final String AUDITOR_USERNAME = "auditor@shop.test";
    public static final String AUDITOR_PASSWORD = "Ledger-5";

    /** One merchant account a user belongs to: its merchant id, name, type (2 a merchant account) and whether it is a demo account. */
    public record MerchantAccount(String merchantId, String name, int type, boolean demo) {
        /** A merchant account that is not a demo account. */
        public MerchantAccount(String merchantId, String name, int type) {
            this(merchantId, name, type, false);
        }
    }

    public static final Map<String, String> USERS = Map.of(
        DEMO_USERNAME, DEMO_PASSWORD,
        MERCHANT_USERNAME, MERCHANT_PASSWORD,
        CASHIER_USERNAME, CASHIER_PASSWORD,
        WAITER_USERNAME, WAITER_PASSWORD,
        BOOKSELLER_USERNAME, BOOKSELLER_PASSWORD,
        BISTRO_USERNAME, BISTRO_PASSWORD,
        AUDITOR_USERNAME, AUDITOR_PASSWORD);

    /** The actions each user may take. */
    public static final Map<String, List<String>> ACTIONS = Map.of(
        DEMO_USERNAME, List.of("AllowPayment"),
        MERCHANT_USERNAME, List.of("AllowPayment", "ManageAccount"),
        CASHIER_USERNAME, List.of("AllowPayment"),
        WAITER_USERNAME, List.of("AllowPayment"),
        BOOKSELLER_USERNAME, List.of("AllowPayment"),
        BISTRO_USERNAME, List.of("AllowPayment", "ManageAccount"),
        AUDITOR_USERNAME, List.of("ViewReports"));

    /**
     * The merchant accounts each user belongs to: the merchant user has two, the bistro manager four,
     * the cashier, the waiter, the bookseller, the auditor and the demo user one each (the demo user's a demo account).
     */
    public static final Map<String, List<MerchantAccount>> ACCOUNTS = Map.of(
        DEMO_USERNAME, List.of(
            new MerchantAccount("M-10005", "Demo Shop", 2, true)),
        MERCHANT_USERNAME, List.of(
            new MerchantAccount("M-10001", "Corner Shop", 2),
            new MerchantAccount("M-10002", "Market Stall", 2)),
        CASHIER_USERNAME, List.of(
            new MerchantAccount("M-10001", "Corner Shop", 2)),
        WAITER_USERNAME, List.of(
            new MerchantAccount("M-10003", "Garden Cafe", 2)),
        BOOKSELLER_USERNAME, List.of(
            new MerchantAccount("M-10004", "Book Corner", 2)),
        BISTRO_USERNAME, List.of(
            new MerchantAccount("M-20001", "Bistro Paris", 2),
            new MerchantAccount("M-20002", "Bistro Milano", 2),
            new MerchantAccount("M-20003", "Bistro Copenhagen", 2),
            new MerchantAccount("M-20004", "Bistro Sofia", 2)),
        AUDITOR_USERNAME, List.of(
            new MerchantAccount("M-10001", "Corner Shop", 2)));

    /** The POS activation codes each merchant account holds (merchant id to codes). */
    public static final Map<String, List<String>> ACTIVATION_CODES = Map.of(
        "M-10005", List.of("DS-7000-0001"),
        "M-10001", List.of("CS-4821-7730"),
        "M-10002", List.of("MS-1190-5524", "MS-1190-5525"),
        "M-10003", List.of("GC-3300-7781"),
        "M-10004", List.of("BC-5120-0093"),
        "M-20001", List.of("BP-7501-0001"),
        "M-20002", List.of("BM-2012-0002"),
        "M-20003", List.of("BK-1050-0003"),
        "M-20004", List.of("BS-3590-0004"));

    /**
     * The terminal parameters of each merchant account's terminals: company and trade name,
     * currency (ISO 4217 numeric code), country (ISO 3166 numeric code), culture and the card
     * schemes the terminals accept; and the sale's options: whether they are on at all
     * (featureEnabled), the tip percentages offered, whether installments, cashback, a surcharge,
     * dynamic currency conversion (DCC), mail or telephone orders (MOTO, a card typed in) and
     * loyalty are on, the most cashback (minor units) and the surcharge rate (percent).
     */
    public record TerminalParameters(String companyName, String tradeName, String currencyCode, int countryId, String culture,
                                     List<String> schemes, boolean featureEnabled, List<Integer> tipPercentages,
                                     boolean installmentsEnabled, boolean cashbackEnabled, long cashbackLimit,
                                     boolean surchargeEnabled, double surchargeRate, boolean dccEnabled, boolean motoEnabled,
                                     boolean loyaltyEnabled) {
        /** Terminal parameters with the sale's options off. */
        public TerminalParameters(String companyName, String tradeName, String currencyCode, int countryId, String culture,
                                  List<String> schemes) {
            this(companyName, tradeName, currencyCode, countryId, culture, schemes, false, List.of(), false, false, 0L,
                false, 0, false, false, false);
        }
    }

    public static final Map<String, TerminalParameters> TERMINAL_PARAMETERS = Map.of(
        "M-10005", new TerminalParameters("Demo Shop Ltd", "Demo Shop", "978", 300, "en-GB", List.of("Visa", "Mastercard")),
        "M-10001", new TerminalParameters("Corner Shop Ltd", "Corner Shop", "978", 300, "el-GR", List.of("Visa", "Mastercard")),
        "M-10002", new TerminalParameters("Market Stall Ltd", "Market Stall", "978", 300, "en-GB", List.of("Visa", "Mastercard")),
        "M-10003", new TerminalParameters("Garden Cafe Ltd", "Garden Cafe", "978", 300, "en-GB", List.of("Visa", "Mastercard"),
            true, List.of(5, 10, 15), true, true, 5000L, true, 1.5, true, true, true),
        "M-10004", new TerminalParameters("Book Corner Ltd", "Book Corner", "978", 300, "el-GR", List.of("Visa", "Mastercard"),
            true, List.of(), false, false, 0L, false, 0, false, false, true),
        "M-20001", new TerminalParameters("Bistro Paris SARL", "Bistro Paris", "978", 250, "fr-FR",
            List.of("Visa", "Mastercard", "Cartes Bancaires", "Conecs")),
        "M-20002", new TerminalParameters("Bistro Milano Srl", "Bistro Milano", "978", 380, "it-IT",
            List.of("Visa", "Mastercard", "PagoBANCOMAT")),
        "M-20003", new TerminalParameters("Bistro Copenhagen ApS", "Bistro Copenhagen", "208", 208, "da-DK",
            List.of("Visa", "Mastercard", "Dankort")),
        "M-20004", new TerminalParameters("Bistro Sofia EOOD", "Bistro Sofia", "978", 100, "bg-BG", List.of("Visa", "Mastercard")));

    /**
     * A merchant account's loyalty program: its name and what one point is worth (minor units of the
     * terminals' currency). The cards' accounts in it are SeedCards.LOYALTY_ACCOUNTS.
     */
    public record LoyaltyProgram(String name, long pointValue) {
    }

    /** The loyalty programs, under the merchant id of the account that runs each: only the Book Corner runs one. */
    public static final Map<String, LoyaltyProgram> LOYALTY_PROGRAMS = Map.of(
        "M-10004", new LoyaltyProgram("Book Points", 1L));

    /** A merchant's receipts: which copies a sale prints, and whether the cashier is asked first. */
    public record ReceiptSettings(boolean merchantCopy, boolean customerCopy, boolean prompt) {
    }

    /**
     * The receipt settings, under the merchant id: the Corner Shop prints both copies, asking first,
     * the Bistro Sofia the customer's copy without asking; the others print none.
     */
    public static final Map<String, ReceiptSettings> RECEIPT_SETTINGS = Map.of(
        "M-10001", new ReceiptSettings(true, true, true),
        "M-20004", new ReceiptSettings(false, true, false));

    /**
     * A terminal's limits for the sales it takes offline (store and forward) while the back end
     * cannot be reached: the most one sale may be, and the most all those kept may add up to (minor units).
     */
    public record OfflineLimits(long singleAmount, long totalAmount) {
    }

    /** The offline limits, under the merchant id: only the Market Stall's terminals sell offline. */
    public static final Map<String, OfflineLimits> OFFLINE_LIMITS = Map.of(
        "M-10002", new OfflineLimits(5000L, 10000L));

    /**
     * The alternative payment methods (besides the card) a merchant's terminals offer, and the
     * merchant's send-money features: only the Market Stall's, which sends fast refunds (no rebates).
     */
    public static final Map<String, List<String>> PAYMENT_METHODS = Map.of(
        "M-10002", List.of("IRIS", "SATISPAY", "BLIK", "MULTIBANCO", "SEND_MONEY_MERCHANT_FAST_REFUND"));

    /** The Multibanco entity each merchant with Multibanco (MB WAY) is identified by. */
    public static final Map<String, String> MULTIBANCO_IDENTIFIERS = Map.of("M-10002", "21098");

    /**
     * The BLIK codes the customers' banking apps show now, each good for one payment, with what the
     * customer's account holds (minor units).
     */
    public static final Map<String, Long> BLIK_CODES = Map.of("777123", 50000L);

    /**
     * The card limits of the French domestic schemes (Cartes Bancaires and Conecs) at a merchant's
     * terminals: the contactless limit (major units) and the card and Conecs modes (0 both
     * interfaces, 1 none, 2 contactless only, 3 contact only).
     */
    public record CardLimits(double limitAmount, int cardMode, int conecsMode) {
    }

    /** The card limits, under the merchant id: the Bistro Paris reads CB and Conecs both ways, contactless up to 50.00. */
    public static final Map<String, CardLimits> CARD_LIMITS = Map.of("M-20001", new CardLimits(50.0, 0, 0));

    /**
     * The card parameters of the domestic schemes CB and CONECS that a terminal listing the scheme
     * downloads: the applications (AIDs) they accept, by contact and contactless alike.
     */
    public static final Map<String, List<String>> SCHEME_AIDS = Map.of(
        "CB", List.of("A0000000421010"),
        "CONECS", List.of("D2500000121010"));

    /** A merchant's PagoBANCOMAT configuration and profile, as the Italian acquirer gives them. */
    public record Bancomat(String config, String profile) {
    }

    /** The PagoBANCOMAT settings, under the merchant id: only the Bistro Milano's. */
    public static final Map<String, Bancomat> BANCOMAT = Map.of("M-20002", new Bancomat("ABI-03069-T0042", "ATTENDED"));

    /** A merchant's Dankort setting ("ON", or "LIMIT": on, with a contactless limit) and that limit (major units). */
    public record Dankort(String setting, String limit) {
    }

    /** The Dankort settings, under the merchant id: the Bistro Copenhagen reads Dankort contactless up to 350.00 kroner. */
    public static final Map<String, Dankort> DANKORT = Map.of("M-20003", new Dankort("LIMIT", "350.00"));

    private SeedUsers() {
    }
}
