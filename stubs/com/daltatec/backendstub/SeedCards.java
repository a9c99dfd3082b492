// Stands in for the payment back end's card accounts and the cards their cardholders hold: the
// cards a cardholder can hold to the terminal's reader (CardReaderDevice, through the start's
// "card" command), and the accounts behind them and the cards' loyalty accounts that BackendStub,
// the stand-in for the back end, knows when it starts.
package com.daltatec.backendstub;

import java.util.List;
import java.util.Map;

/**
 * The seed payment cards (by name), the bank's accounts behind them (by card number) and the cards'
 * loyalty accounts (by loyalty program and card number).
 */
public final class SeedCards {

    /**
     * A payment card: its name here, card number (PAN), expiry (YYMM), cardholder name, whether it
     * asks for the PIN online, and its applications' ids (AIDs).
     */
    public record Card(String name, String pan, String expiry, String holder, boolean onlinePin, List<String> aids) {
    }

    /**
     * The domestic schemes' cards by name: a Cartes Bancaires card ("cb"), a Conecs meal voucher
     * card ("conecs"), a PagoBANCOMAT card co-badged with Maestro ("pagobancomat") and a Dankort
     * card ("dankort").
     */
    private static final Map<String, Card> DOMESTIC_CARDS = Map.of(
        "cb", new Card("cb", "4970100000000154", "2811", "C. BLEU", false, List.of("A0000000421010")),
        "conecs", new Card("conecs", "5029200000000036", "2809", "R. TICKET", false, List.of("D2500000121010")),
        "pagobancomat", new Card("pagobancomat", "6725000000000019", "2810", "G. ROSSI", false, List.of("A0000001410001", "A0000000043060")),
        "dankort", new Card("dankort", "5019717010103742", "2812", "K. HANSEN", false, List.of("A0000001211010")));

    /**
     * The seed cards by name, the domestic schemes' with them. The "unknown" card is one the bank does not know: it has no account.
     * The "maestro" card asks for the PIN, the "dual" card offers two applications (Mastercard and
     * Maestro), the "amex" card's scheme is not among the terminals' schemes and the "foreign"
     * card's account is in US dollars.
     */
    public static final Map<String, Card> CARDS = joined(DOMESTIC_CARDS, Map.of(
        "visa", new Card("visa", "4111111111111111", "2812", "J. SMITH", false, List.of("A0000000031010")),
        "mastercard", new Card("mastercard", "5555555555554444", "2711", "M. JONES", false, List.of("A0000000041010")),
        "expired", new Card("expired", "4000000000000002", "2012", "A. OLD", false, List.of("A0000000031010")),
        "unknown", new Card("unknown", "4000000000000010", "2901", "U. KNOWN", false, List.of("A0000000031010")),
        "maestro", new Card("maestro", "6759649826438453", "2712", "P. CARDHOLDER", true, List.of("A0000000043060")),
        "dual", new Card("dual", "5413330089600010", "2810", "D. DUAL", false, List.of("A0000000041010", "A0000000043060")),
        "amex", new Card("amex", "374245455400126", "2805", "A. EXPRESS", false, List.of("A000000025010801")),
        "foreign", new Card("foreign", "4000056655665556", "2910", "F. VISITOR", false, List.of("A0000000031010"))));

    /**
     * A card account: its balance in minor units (cents), the card's PIN, whether it is a credit
     * (else a debit) account and its currency (ISO 4217 numeric code).
     */
    public record Account(long balance, String pin, boolean credit, String currencyCode) {
    }

    /**
     * The domestic schemes' cards' accounts: debit accounts with 800.00 on the cb card, 150.00 on
     * the conecs card and 600.00 on the pagobancomat card, and 5000.00 kroner (208) on the dankort card.
     */
    private static final Map<String, Account> DOMESTIC_ACCOUNTS = Map.of(
        "4970100000000154", new Account(80000L, "1111", false, "978"),
        "5029200000000036", new Account(15000L, "2222", false, "978"),
        "6725000000000019", new Account(60000L, "3333", false, "978"),
        "5019717010103742", new Account(500000L, "4444", false, "208"));

    /**
     * The card accounts by card number (PAN), the domestic cards' with them, in euros (978) but the last: credit accounts with
     * 1000.00 on the visa card, 50.00 on the mastercard, 1000.00 on the expired card, 300.00 on the
     * dual card and 500.00 on the amex card, a debit account with 200.00 on the maestro card (PIN
     * 2468), and a credit account in US dollars (840) with 1000.00 on the foreign card (PIN 5556).
     */
    public static final Map<String, Account> ACCOUNTS = joined(DOMESTIC_ACCOUNTS, Map.of(
        "4111111111111111", new Account(100000L, "1234", true, "978"),
        "5555555555554444", new Account(5000L, "4321", true, "978"),
        "4000000000000002", new Account(100000L, "0000", true, "978"),
        "6759649826438453", new Account(20000L, "2468", false, "978"),
        "5413330089600010", new Account(30000L, "1357", true, "978"),
        "374245455400126", new Account(50000L, "9999", true, "978"),
        "4000056655665556", new Account(100000L, "5556", true, "840")));

    /** A loyalty voucher: its code, description and the amount it pays (minor units). */
    public record Voucher(String code, String description, long amount) {
    }

    /** A card's loyalty account: its points, whether it is suspended and the vouchers it holds. */
    public record LoyaltyAccount(long points, boolean suspended, List<Voucher> vouchers) {
    }

    /**
     * The loyalty accounts, under the merchant id of the account that runs the program
     * (SeedUsers.LOYALTY_PROGRAMS), by card number (PAN): in the Book Corner's program (M-10004),
     * 2500 points on the visa card, 800 points and the voucher BOOK5 (5.00 off) on the mastercard,
     * and 1000 points on the foreign card, whose loyalty account is suspended. The other cards are
     * in no program.
     */
    public static final Map<String, Map<String, LoyaltyAccount>> LOYALTY_ACCOUNTS = Map.of(
        "M-10004", Map.of(
            "4111111111111111", new LoyaltyAccount(2500L, false, List.of()),
            "5555555555554444", new LoyaltyAccount(800L, false, List.of(new Voucher("BOOK5", "5.00 off", 500L))),
            "4000056655665556", new LoyaltyAccount(1000L, true, List.of())));

    private SeedCards() {
    }

    /** The entries of both maps. */
    private static <V> Map<String, V> joined(Map<String, V> first, Map<String, V> second) {
        Map<String, V> all = new java.util.HashMap<>(first);
        all.putAll(second);
        return Map.copyOf(all);
    }
}
