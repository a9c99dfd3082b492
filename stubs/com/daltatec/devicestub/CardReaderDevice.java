package com.daltatec.devicestub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the terminal's contactless card reader, a piece of hardware that is not rebuilt
 * here. The app configures its EMV kernels (which kernels run, all until switched off, and the
 * AIDs each accepts) and arms
 * it for a transaction (amount and currency); a card held to it while it waits offers its
 * applications: those of no running kernel are refused (the reader keeps waiting), several
 * accepted ones are offered to the app to choose from, and the chosen (or only) one is read into
 * EMV data (BER-TLV) that it hands to the app's listener. It keeps each card's application
 * transaction counter for as long as the process runs.
 */
public final class CardReaderDevice {
    private static final CardReaderDevice INSTANCE = new CardReaderDevice();

    /** Each card's application transaction counter, under its card number. */
    private final Map<String, Integer> counters = new HashMap<>();
    /** The kernels switched off (every kernel runs until switched off), and the AIDs (or AID prefixes) each accepts. */
    private final Set<String> disabledKernels = new HashSet<>();
    private final Map<String, Set<String>> kernelAids = new HashMap<>();
    /** The tags written into each kernel (kernel and tag to value, hex). */
    private final Map<String, String> kernelTags = new HashMap<>();
    private Listener listener;
    private long amount;
    private String currencyCode;
    /** The card whose applications wait for the app's choice. */
    private Runnable pendingCard;
    private String chosenAid;

    /** Gets what the reader reads. */
    public interface Listener {
        /** A card was read: its EMV data, BER-TLV in uppercase hex. */
        void onCardRead(String emvData);

        /** The card offers several applications the reader accepts: the app chooses one (selectApplication). */
        void onApplications(List<String> aids);

        /** None of the card's applications runs on the reader's kernels; the reader waits for another card. */
        void onCardRefused(List<String> aids);
    }

    private CardReaderDevice() {
    }

    /** The terminal's one card reader. */
    public static CardReaderDevice get() {
        return INSTANCE;
    }

    /** Switches a kernel on or off. */
    public synchronized void enableKernel(String kernel, boolean enabled) {
        if (enabled) {
            disabledKernels.remove(kernel);
        } else {
            disabledKernels.add(kernel);
        }
    }

    /** Adds an AID (or the prefix of AIDs) that the kernel accepts. */
    public synchronized void addAid(String kernel, String aid) {
        kernelAids.computeIfAbsent(kernel, k -> new HashSet<>()).add(aid.toUpperCase());
    }

    /** Forgets the kernel's AIDs. */
    public synchronized void clearAids(String kernel) {
        kernelAids.remove(kernel);
    }

    /** Writes a tag's value into a kernel. */
    public synchronized void writeTag(String kernel, String tag, String value) {
        kernelTags.put(kernel + "/" + tag.toUpperCase(), value.toUpperCase());
    }

    /**
     * Arms the reader for a transaction of amount (minor units) in currencyCode (ISO 4217 numeric,
     * e.g. "978"); the listener gets the next card read. Replaces an earlier wait.
     */
    /** Whether this reader is a secondary one, paired with the terminal, rather than the terminal's own: this stand-in is the terminal's own. */
    public boolean isSecondary() {
        return false;
    }

    public synchronized void waitForCard(long amount, String currencyCode, Listener listener) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.listener = listener;
        this.pendingCard = null;
    }

    /** Disarms the reader. */
    public synchronized void cancel() {
        listener = null;
        pendingCard = null;
    }

    /** Whether the reader waits for a card. */
    public synchronized boolean isWaiting() {
        return listener != null;
    }

    /**
     * A card (expiry YYMM) is held to the reader with its applications' AIDs; it needs online PIN
     * when onlinePin is set. When the reader does not wait, it reads nothing and returns false.
     * Else the applications are matched with the running kernels' AIDs: none refuses the card,
     * several wait for selectApplication, one is read at once. The EMV data holds, in order: 4F
     * (AID), 5A (PAN, BCD, padded with F), 5F24 (expiry YYMMDD, the month's last day), 5F20
     * (holder), 9F02 (amount, 6-byte BCD), 5F2A (currency, 2-byte BCD), 9F34 (CVM results: 420300
     * online PIN, 1F0302 no CVM), 9F1A (the terminal country code written into the application's
     * kernel, when written), 9F36 (the card's transaction counter, from 1) and 9F26 (the first
     * 8 bytes of SHA-256 over the values of 5A, 9F02, 5F2A and 9F36).
     */
    public boolean present(String pan, String expiry, String holder, boolean onlinePin, List<String> aids) {
        Listener reader;
        List<String> accepted = new ArrayList<>();
        synchronized (this) {
            if (listener == null) {
                return false;
            }
            reader = listener;
            for (String aid : aids) {
                if (kernelOf(aid) != null) {
                    accepted.add(aid);
                }
            }
            if (accepted.size() > 1) {
                pendingCard = () -> read(pan, expiry, holder, onlinePin, chosenAid);
            }
        }
        if (accepted.isEmpty()) {
            reader.onCardRefused(aids);
        } else if (accepted.size() > 1) {
            reader.onApplications(accepted);
        } else {
            read(pan, expiry, holder, onlinePin, accepted.get(0));
        }
        return true;
    }

    /** The app's choice among the applications offered: the card is read with that AID. */
    public void selectApplication(String aid) {
        Runnable card;
        synchronized (this) {
            card = pendingCard;
            pendingCard = null;
            chosenAid = aid;
        }
        if (card != null) {
            card.run();
        }
    }

    /** The running kernel that accepts the AID, or null. */
    private String kernelOf(String aid) {
        for (Map.Entry<String, Set<String>> kernel : kernelAids.entrySet()) {
            if (disabledKernels.contains(kernel.getKey())) {
                continue;
            }
            for (String accepted : kernel.getValue()) {
                if (aid.toUpperCase().startsWith(accepted)) {
                    return kernel.getKey();
                }
            }
        }
        return null;
    }

    private void read(String pan, String expiry, String holder, boolean onlinePin, String aid) {
        Listener reader;
        String emv;
        synchronized (this) {
            reader = listener;
            if (reader == null) {
                return;
            }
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
            tlv(out, "9F34", hex.parseHex(onlinePin ? "420300" : "1F0302"));
            String country = kernelTags.get(kernelOf(aid) + "/9F1A");
            if (country != null) {
                tlv(out, "9F1A", hex.parseHex(country));
            }
            tlv(out, "9F36", counterBytes);
            tlv(out, "9F26", cryptogram(panBytes, amountBytes, currencyBytes, counterBytes));
            emv = HexFormat.of().withUpperCase().formatHex(out.toByteArray());
        }
        reader.onCardRead(emv);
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
