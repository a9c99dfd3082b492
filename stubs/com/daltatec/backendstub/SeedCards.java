// Stands in for the payment back end's card accounts and the cards their cardholders hold: the
// cards a cardholder can hold to the terminal's reader (CardReaderDevice, through the start's
// "card" command), and the accounts behind them that BackendStub, the stand-in for the back end,
// knows when it starts.
package com.daltatec.backendstub;

import java.util.Map;

/** The seed payment cards (by name) and the bank's accounts behind them (by card number). */
public final class SeedCards {

    /** A payment card: its name here, card number (PAN), expiry (YYMM), cardholder name and application id (AID). */
    public record Card(String name, String pan, String expiry, String holder, String aid) {
    }

    /** The seed cards by name; the "unknown" card is one the bank does not know: it has no account. */
    public static final Map<String, Card> CARDS = Map.of(
        "visa", new Card("visa", "4111111111111111", "2812", "J. SMITH", "A0000000031010"),
        "mastercard", new Card("mastercard", "5555555555554444", "2711", "M. JONES", "A0000000041010"),
        "expired", new Card("expired", "4000000000000002", "2012", "A. OLD", "A0000000031010"),
        "unknown", new Card("unknown", "4000000000000010", "2901", "U. KNOWN", "A0000000031010"));

    /** A card account: its balance in minor units (cents) and the card's PIN. */
    public record Account(long balance, String pin) {
    }

    /** The card accounts by card number (PAN): 1000.00 on the visa card, 50.00 on the mastercard, 1000.00 on the expired card. */
    public static final Map<String, Account> ACCOUNTS = Map.of(
        "4111111111111111", new Account(100000L, "1234"),
        "5555555555554444", new Account(5000L, "4321"),
        "4000000000000002", new Account(100000L, "0000"));

    private SeedCards() {
    }
}
