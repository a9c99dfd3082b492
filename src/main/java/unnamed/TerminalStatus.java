/*
 * Holds one process-wide set of terminal session flags, a numeric level and the card reader's
 * settings, all reached through the single instance that getInstance returns. Every instance
 * method is synchronized on that instance, so a value one thread sets is seen by a later read on
 * another thread. Nothing else orders the calls. Booleans start false, the level 0 and the reader
 * fields null until a setter runs.
 */
package unnamed;

/** The terminal's process-wide session flags (installments, tips, payment level, persisted setting, activation, NFC). */
public class TerminalStatus {
    /**
     * Created eagerly when the class loads, so getInstance needs no lock and every caller shares
     * the same object.
     */
    private static final TerminalStatus INSTANCE = new TerminalStatus();

    private boolean installmentsFlag;
    private boolean tipsFlag;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    /**
     * setLevel stores any int without a range check, and the value stays 0 until it is called.
     */
    private int level;
    private boolean persistedSetting;
    private boolean activated;
    private boolean nfcEnabled;
    private boolean nfc;

    public static TerminalStatus getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInstallmentsFlag() {
        return installmentsFlag;
    }

    public synchronized void setInstallmentsFlag(boolean installmentsFlag) {
        this.installmentsFlag = installmentsFlag;
    }

    public synchronized boolean isTipsFlag() {
        return tipsFlag;
    }

    public synchronized void setTipsFlag(boolean tipsFlag) {
        this.tipsFlag = tipsFlag;
    }

    public synchronized boolean isFlagOne() {
        return flagOne;
    }

    public synchronized void setFlagOne(boolean flagOne) {
        this.flagOne = flagOne;
    }

    public synchronized boolean isFlagTwo() {
        return flagTwo;
    }

    public synchronized void setFlagTwo(boolean flagTwo) {
        this.flagTwo = flagTwo;
    }

    public synchronized boolean isFlagThree() {
        return flagThree;
    }

    public synchronized void setFlagThree(boolean flagThree) {
        this.flagThree = flagThree;
    }

    public synchronized int getLevel() {
        return level;
    }

    public synchronized void setLevel(int level) {
        this.level = level;
    }

    public synchronized boolean isPersistedSetting() {
        return persistedSetting;
    }

    public synchronized void setPersistedSetting(boolean persistedSetting) {
        this.persistedSetting = persistedSetting;
    }

    public synchronized void setActivated(boolean activated) {
        this.activated = activated;
    }

    /** Whether the device's NFC is switched on. */
    public synchronized boolean isNfcEnabled() {
        return nfcEnabled;
    }

    /** Whether the device has NFC hardware. */
    public synchronized boolean hasNfc() {
        return nfc;
    }

    /** The card reader settings a request from another app carries, kept while it is served. */
    public synchronized void setReaderConfig(String readerConfig) {
        this.readerConfig = readerConfig;
    }

    public synchronized void setReaderMode(Integer readerMode) {
        this.readerMode = readerMode;
    }

    private String readerConfig;
    /**
     * Boxed so it can hold null, which it does until setReaderMode runs; passing null clears it
     * again.
     */
    private Integer readerMode;
}
