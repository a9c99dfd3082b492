package com.daltatec.devicestub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

/**
 * Stand-in for the terminal's contactless card reader, a piece of hardware that is not rebuilt
 * here: the app arms it for a transaction (amount and currency), and a card held to it while it
 * waits is read into EMV data (BER-TLV) that it hands to the app's listener. It keeps each card's
 * application transaction counter for as long as the process runs.
 */
public final class CardReaderDevice {
    private static final CardReaderDevice INSTANCE = new CardReaderDevice();

    /** Each card's application transaction counter, under its card number. */
    private final Map<String, Integer> counters = new HashMap<>();
    private Listener listener;
    private long amount;
    private String currencyCode;

    /** Gets the EMV data of a card the reader read. */
    public interface Listener {
        /** A card was read: its EMV data, BER-TLV in uppercase hex. */
        void onCardRead(String emvData);
    }

    private CardReaderDevice() {
    }

    /** The terminal's one card reader. */
    public static CardReaderDevice get() {
        return INSTANCE;
    }

    /**
     * Arms the reader for a transaction of amount (minor units) in currencyCode (ISO 4217 numeric,
     * e.g. "978"); the listener gets the next card read. Replaces an earlier wait.
     */
    public synchronized void waitForCard(long amount, String currencyCode, Listener listener) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.listener = listener;
    }

    /** Disarms the reader. */
    public synchronized void cancel() {
        listener = null;
    }

    /** Whether the reader waits for a card. */
    public synchronized boolean isWaiting() {
        return listener != null;
    }

    /**
     * A card (expiry YYMM) is held to the reader: when it waits, it reads the card, disarms, hands
     * the EMV data to the listener on the calling thread and returns true; otherwise it reads
     * nothing and returns false. The EMV data holds, in order: 4F (AID), 5A (PAN, BCD, padded with F),
     * 5F24 (expiry YYMMDD, the month's last day), 5F20 (holder), 9F02 (amount, 6-byte BCD), 5F2A
     * (currency, 2-byte BCD), 9F36 (the card's transaction counter, from 1) and 9F26 (the first 8
     * bytes of SHA-256 over the values of 5A, 9F02, 5F2A and 9F36).
     */
    public boolean present(String pan, String expiry, String holder, String aid) {
        Listener reader;
        String emv;
        synchronized (this) {
            if (listener == null) {
                return false;
            }
            reader = listener;
            listener = null;
            int counter = counters.merge(pan, 1, Integer::sum);
            HexFormat hex = HexFormat.of();
            byte[] panBytes = hex.parseHex(pan.length() % 2 == 0 ? pan : pan + "F");
            YearMonth month = YearMonth.of(2000 + Integer.parseInt(expiry.substring(0, 2)), Integer.parseInt(expiry.substring(2, 4)));
            byte[] amountBytes = hex.parseHex(String.format("%012d", amount));
            byte[] currencyBytes = hex.parseHex(String.format("%04d", Integer.parseInt(currencyCode)));
            byte[] counterBytes = {(byte) (counter >> 8), (byte) counter};
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            tlv(out, "4F", hex.parseHex(aid));
            tlv(out, "5A", panBytes);
            tlv(out, "5F24", hex.parseHex(expiry.substring(0, 4) + String.format("%02d", month.lengthOfMonth())));
            tlv(out, "5F20", holder.getBytes(StandardCharsets.US_ASCII));
            tlv(out, "9F02", amountBytes);
            tlv(out, "5F2A", currencyBytes);
            tlv(out, "9F36", counterBytes);
            tlv(out, "9F26", cryptogram(panBytes, amountBytes, currencyBytes, counterBytes));
            emv = HexFormat.of().withUpperCase().formatHex(out.toByteArray());
        }
        reader.onCardRead(emv);
        return true;
    }

    private static void tlv(ByteArrayOutputStream out, String tag, byte[] value) {
        out.writeBytes(HexFormat.of().parseHex(tag));
        out.write(value.length);
        out.writeBytes(value);
    }

    private static byte[] cryptogram(byte[]... values) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            for (byte[] value : values) {
                sha256.update(value);
            }
            return Arrays.copyOf(sha256.digest(), 8);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
