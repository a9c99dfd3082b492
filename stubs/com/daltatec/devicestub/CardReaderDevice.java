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
 * Stand-in for the terminal's card reader (a contactless field and a chip slot), a piece of
 * hardware that is not rebuilt here. The app configures its EMV kernels (which kernels run, all
 * until switched off, and the AIDs each accepts, the contactless ones each up to a limit) and arms
 * it for a transaction (amount and currency); a card held to it (or inserted, into the contact
 * kernel, K_CONTACT) while it waits is reported as seen (the READ_CARD status) and offers its
 * applications: those of no running kernel are refused (the reader keeps waiting), several
 * accepted ones are offered to the app to choose from (a chip card's directory is offered whole,
 * for the app to filter), and the chosen (or only) one is read (READ_CARD_COMPLETED) into EMV
 * data (BER-TLV) that it hands to the app's listener. An application over its contactless limit
 * is not read: the reader asks for the chip and waits for the card inserted. A card taken away
 * before its read ends is reported removed, and the reader waits on; while a card's read is in
 * progress the reader cannot be stopped. It keeps each card's application transaction counter for
 * as long as the process runs.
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
    /** The most an AID may be read for contactless (minor units), under its kernel and AID. */
    private final Map<String, Long> contactlessLimits = new HashMap<>();
    /** The card held to the reader (or inserted) whose read has begun and not ended; null for none. */
    private Card heldCard;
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

        /** The reader's state: READ_CARD when it sees a card, READ_CARD_COMPLETED when the card is read. */
        default void onStatus(String status) {
        }

        /** The card was taken away before its read ended; the reader waits for a card again. */
        default void onCardRemoved() {
        }

        /** The card cannot be read contactless for the amount: the reader waits for it inserted. */
        default void onUseChip() {
        }

        /** A chip card's applications as its directory lists them, not matched with the kernels: the app keeps those it takes and chooses one. */
        default void onCardApplications(List<String> aids) {
            onApplications(aids);
        }
    }

    /** A card at the reader: its number, expiry (YYMM), holder, whether it asks for the PIN online and its AIDs. */
    private record Card(String pan, String expiry, String holder, boolean onlinePin, List<String> aids) {
    }

    /** The kernel of the chip slot; the others read the contactless field. */
    public static final String CONTACT_KERNEL = "K_CONTACT";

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
        addAid(kernel, aid, 0);
    }

    /** Adds an AID that the kernel accepts contactless up to the limit (minor units; 0 for no limit). */
    public synchronized void addAid(String kernel, String aid, long contactlessLimit) {
        kernelAids.computeIfAbsent(kernel, k -> new HashSet<>()).add(aid.toUpperCase());
        if (contactlessLimit > 0) {
            contactlessLimits.put(kernel + "/" + aid.toUpperCase(), contactlessLimit);
        }
    }

    /** Forgets the kernel's AIDs and their limits. */
    public synchronized void clearAids(String kernel) {
        kernelAids.remove(kernel);
        contactlessLimits.keySet().removeIf(key -> key.startsWith(kernel + "/"));
    }

    /** Whether the kernels are configured: some kernel holds AIDs. */
    public synchronized boolean isConfigured() {
        return !kernelAids.isEmpty();
    }

    /** Whether the reader has a chip slot: it has. */
    public boolean hasChipSlot() {
        return true;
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
        this.heldCard = null;
    }

    /** Disarms the reader; false, and it goes on, while a card's read is in progress. */
    public synchronized boolean cancel() {
        if (heldCard != null) {
            return false;
        }
        listener = null;
        pendingCard = null;
        return true;
    }

    /** Whether the reader waits for a card. */
    public synchronized boolean isWaiting() {
        return listener != null;
    }

    /**
     * A card (expiry YYMM) is held to the reader with its applications' AIDs; it needs online PIN
     * when onlinePin is set. When the reader does not wait, it reads nothing and returns false.
     * Else the applications are matched with the running contactless kernels' AIDs: none refuses
     * the card, several wait for selectApplication, one is read at once. The EMV data holds, in
     * order: 4F (AID), 5A (PAN, BCD, padded with F), 5F24 (expiry YYMMDD, the month's last day),
     * 5F20 (holder), 9F02 (amount, 6-byte BCD), 5F2A (currency, 2-byte BCD), 9F34 (CVM results:
     * 420300 online PIN, 1F0302 no CVM), 9F39 (POS entry mode: 07 contactless, 05 chip), 9F1A
     * (the terminal country code written into the application's kernel, when written), 9F36 (the
     * card's transaction counter, from 1) and 9F26 (the first 8 bytes of SHA-256 over the values
     * of 5A, 9F02, 5F2A and 9F36).
     */
    public boolean present(String pan, String expiry, String holder, boolean onlinePin, List<String> aids) {
        return read(new Card(pan, expiry, holder, onlinePin, aids), false);
    }

    /**
     * The card is inserted into the chip slot: as present, on the contact kernel, with no
     * contactless limit; a card with several applications offers its directory whole
     * (onCardApplications).
     */
    public boolean insert(String pan, String expiry, String holder, boolean onlinePin, List<String> aids) {
        return read(new Card(pan, expiry, holder, onlinePin, aids), true);
    }

    /** The card is held to the reader and stays: its read begins and is in progress until it is read (present) or taken away (remove). */
    public boolean hold(String pan, String expiry, String holder, boolean onlinePin, List<String> aids) {
        Listener reader;
        synchronized (this) {
            if (listener == null) {
                return false;
            }
            reader = listener;
            heldCard = new Card(pan, expiry, holder, onlinePin, aids);
        }
        reader.onStatus("READ_CARD");
        return true;
    }

    /** The card held to the reader is taken away before its read ends; false when none is held. */
    public boolean remove() {
        Listener reader;
        synchronized (this) {
            if (heldCard == null || listener == null) {
                return false;
            }
            heldCard = null;
            reader = listener;
        }
        reader.onCardRemoved();
        return true;
    }

    private boolean read(Card card, boolean chip) {
        Listener reader;
        List<String> accepted = new ArrayList<>();
        boolean held;
        synchronized (this) {
            if (listener == null) {
                return false;
            }
            reader = listener;
            held = heldCard != null && heldCard.pan().equals(card.pan()) && !chip;
            heldCard = null;
            for (String aid : card.aids()) {
                if (kernelOf(aid, chip) != null) {
                    accepted.add(aid);
                }
            }
            if (accepted.size() > 1 || chip && card.aids().size() > 1) {
                pendingCard = () -> read(card, chosenAid, chip);
            }
        }
        if (!held) {
            reader.onStatus("READ_CARD");
        }
        if (chip && card.aids().size() > 1) {
            reader.onCardApplications(card.aids());
        } else if (accepted.isEmpty()) {
            reader.onCardRefused(card.aids());
        } else if (accepted.size() > 1) {
            reader.onApplications(accepted);
        } else {
            read(card, accepted.get(0), chip);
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

    /** The running kernel, of the chip slot or of the contactless field, that accepts the AID, or null. */
    private String kernelOf(String aid, boolean chip) {
        for (Map.Entry<String, Set<String>> kernel : kernelAids.entrySet()) {
            if (disabledKernels.contains(kernel.getKey()) || kernel.getKey().equals(CONTACT_KERNEL) != chip) {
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

    /** Whether the amount is over a contactless limit of the kernel's AIDs that start the AID. */
    private boolean overContactlessLimit(String kernel, String aid) {
        for (Map.Entry<String, Long> limit : contactlessLimits.entrySet()) {
            if (limit.getKey().startsWith(kernel + "/") && aid.toUpperCase().startsWith(limit.getKey().substring(kernel.length() + 1))
                    && amount > limit.getValue()) {
                return true;
            }
        }
        return false;
    }

    private void read(Card card, String aid, boolean chip) {
        Listener reader;
        String emv = null;
        boolean useChip;
        String pan = card.pan();
        String expiry = card.expiry();
        synchronized (this) {
            reader = listener;
            if (reader == null) {
                return;
            }
            String kernel = kernelOf(aid, chip);
            // Over the contactless limit the reader asks for the chip and waits on, for the card inserted.
            useChip = kernel != null && !chip && overContactlessLimit(kernel, aid);
            if (kernel != null && !useChip) {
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
                tlv(out, "5F20", card.holder().getBytes(StandardCharsets.US_ASCII));
                tlv(out, "9F02", amountBytes);
                tlv(out, "5F2A", currencyBytes);
                tlv(out, "9F34", hex.parseHex(card.onlinePin() ? "420300" : "1F0302"));
                tlv(out, "9F39", hex.parseHex(chip ? "05" : "07"));
                String country = kernelTags.get(kernel + "/9F1A");
                if (country != null) {
                    tlv(out, "9F1A", hex.parseHex(country));
                }
                tlv(out, "9F36", counterBytes);
                tlv(out, "9F26", cryptogram(panBytes, amountBytes, currencyBytes, counterBytes));
                emv = HexFormat.of().withUpperCase().formatHex(out.toByteArray());
            }
        }
        if (useChip) {
            reader.onUseChip();
        } else if (emv == null) {
            reader.onCardRefused(List.of(aid));
        } else {
            reader.onStatus("READ_CARD_COMPLETED");
            reader.onCardRead(emv);
        }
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
